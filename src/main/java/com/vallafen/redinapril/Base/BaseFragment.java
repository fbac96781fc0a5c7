/*
 * Serves as the base for the app's lazily loaded fragments. onCreateView inflates getLayoutId()
 * and runs initView() at once, while initData() runs only once the view exists and the fragment
 * has been marked visible through setUserVisibleHint. Either event may come first, so both call
 * lazyLoadData. The class also carries the same stacked loading dialogs and Tool-backed token and
 * session helpers as the activity base, plus a per-view lookup cache.
 */
package com.vallafen.redinapril.Base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vallafen.redinapril.Bean.UserBean;
import com.vallafen.redinapril.Tools.Tool;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment implements MvpView {
    /**
     * A cache of views by id, rebuilt in each onCreateView so ids never resolve to views of an
     * earlier layout.
     */
    private SparseArray<View> mViews;
    private View convertView;
    private Bundle savedInstanceState;
    private boolean isVisible = false;
    private boolean isInitView = false;
    /**
     * Cleared after the first initData and never set back, so initData runs once per fragment
     * instance even if its view is recreated.
     */
    private boolean isFirstLoad = true;
    private List<ZLoadingDialog> progress = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(getLayoutId(), container, false);
        this.savedInstanceState = savedInstanceState;
        mViews = new SparseArray<>();
        initView();
        // isInitView is set only after initView finishes. The call below covers the case where the
        // visible hint came before the view existed. For example, with hint true, then
        // onCreateView, the hint call is skipped and this one loads.
        isInitView = true;
        lazyLoadData();
        return convertView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public View getContent() {
        return convertView;
    }

    public Bundle getSavedInstanceState() {
        return this.savedInstanceState;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a true hint can trigger loading. A fragment that never gets a true hint keeps
        // isVisible false and never runs initData.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
        } else {
            isVisible = false;
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    protected boolean getVisible() {
        return isVisible;
    }

    private void lazyLoadData() {
        if (isFirstLoad && isVisible && isInitView) {
            initData();
            isFirstLoad = false;
        }
    }

    protected abstract void initData();

    @Override
    public void showDialog() {
        // Needs the fragment to be attached, since the dialog is built on getActivity().
        ZLoadingDialog dialog = new ZLoadingDialog(getActivity());
        dialog.setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintText("Loading...")//提示文字
                .setCanceledOnTouchOutside(false)
                .show();
        progress.add(dialog);
    }

    @Override
    public void hideDialog() {
        if (progress.size() != 0) {
            progress.get(progress.size() - 1).dismiss();
            progress.remove(progress.size() - 1);
        }
    }

    public String getToken() {
        return Tool.getToken(getActivity());
    }

    public String getSessionid() {
        return Tool.getSessionid(getActivity());
    }

    public boolean isSessionUserful() {
        // Uses the same 29-minute window as the activity's check, measured against the time saved
        // through Tool.
        return  Tool.getTime()-Tool.getTime(getActivity())<1000*30*58;
    }

    public UserBean getUserInfo() {
        return Tool.getUserInfo(getActivity());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void toIntent(Class<?> cls, Boolean isclose) {
        Tool.toInteng(getActivity(), cls, isclose);
    }

    protected <E extends View> E findView(int viewId) {
        // Returns null before onCreateView. The cast is unchecked, so asking for the wrong view
        // type throws ClassCastException at the caller. A missing id caches null, which is
        // searched again on the next call.
        if (convertView != null) {
            E view = (E) mViews.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return view;
        }
        return null;
    }
}
