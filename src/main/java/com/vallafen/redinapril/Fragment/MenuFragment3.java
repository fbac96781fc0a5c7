/*
 * Shows the personal center: the user's avatar, name and ID, plus rows that open the profile-edit
 * and settings screens. MenuFragment3_ViewBinding fills the view fields and sends row clicks to
 * onViewClicked. The user details are read again from getUserInfo on every resume.
 */
package com.vallafen.redinapril.Fragment;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallafen.redinapril.Activity.SettingActivity;
import com.vallafen.redinapril.Activity.UpdateMessageActiviy;
import com.vallafen.redinapril.Base.BaseMvpFragment;
import com.vallafen.redinapril.Bean.UserBean;
import com.vallafen.redinapril.Mvp.Contract.MenuFragment3Contract;
import com.vallafen.redinapril.Mvp.Presenter.Menu3FPresenterImpl;
import com.vallafen.redinapril.R;

/**
 * 个人中心
 */
public class MenuFragment3 extends BaseMvpFragment<MenuFragment3Contract.IMenuFragment3Presenter> implements MenuFragment3Contract.IMenuFragment3View {


    /**
     * These fields are left non-private because MenuFragment3_ViewBinding assigns them directly.
     */
    ImageView centerHeader;
    TextView centerName;
    TextView centerId;
    LinearLayout centerLltUpdate;
    TextView centerIsrz;
    LinearLayout centerLltRz;
    LinearLayout setting;
    Unbinder unbinder;

    @Override
    protected MenuFragment3Contract.IMenuFragment3Presenter createPresenter() {
        return new Menu3FPresenterImpl();
    }


    public static MenuFragment3 newInstans() {
        return new MenuFragment3();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment3_layout;
    }

    @Override
    protected void initView() {
        // Creates MenuFragment3_ViewBinding, which sets every view field and click listener below.
        unbinder = ButterKnife.bind(this, getContent());
    }


    @Override
    public void onResume() {
        // Runs on every resume, so changes made on another screen show up after the user returns
        // here.
        super.onResume();
        UserBean info = getUserInfo();
        RequestOptions options = new RequestOptions();
        // Uses the local header image when loading fails, and crops the avatar to a circle.
        options.error(R.mipmap.header);
        options.circleCrop();
        Glide.with(this).load(Uri.parse(info.getHeadUrl())).apply(options).into(centerHeader);
        centerName.setText(info.getUserName());
        // Shows the ID with an "ID : " prefix, for example "ID : 42".
        centerId.setText("ID : " + info.getUserId());

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(UserBean bean) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called only by the debounced listeners set in MenuFragment3_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.center_llt_update:
                toIntent(UpdateMessageActiviy.class, false);
                break;
            case R.id.center_llt_rz:
                // The verification row is bound but does nothing when clicked.
                break;
            case R.id.setting:
                toIntent(SettingActivity.class, false);

                break;
        }
    }
}
