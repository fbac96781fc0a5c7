/*
 * Builds a product list for a report and submits it. Products picked in ProductListActivity return
 * as JSON under request code 101. A pick either adds one to the row with the same spbm or is
 * appended as a new row. Each row's checkbox and plus/minus buttons edit its SubmitBean in place.
 * The top-level remove button drops all checked rows. Submit serialises the whole list and sends
 * it with the MessageBean from the "message" extra, getting a session id first when the stored one
 * is not usable. On success this screen and NewPaperActivity are closed.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Adapter.MessageSubmitAdapter;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.MessageBean;
import com.vallafen.redinapril.Bean.SubmitBean;
import com.vallafen.redinapril.Mvp.Contract.MessageSubmitContract;
import com.vallafen.redinapril.Mvp.Presenter.MessageSubmitPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MessageSubmitActivity extends BaseMvpActivity<MessageSubmitContract.IMessageSubmitPresenter> implements MessageSubmitContract.IMessageSubmitView {

    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.red)
    ImageView red;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    private MessageSubmitAdapter adapter;

    @Override
    protected MessageSubmitContract.IMessageSubmitPresenter createPresenter() {
        return new MessageSubmitPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_submit_layout;
    }

    @Override
    protected void init() {

        initTitle("新建上报", false, true, null, null);
        setTitleType(BaseActivity.Type.RED);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageSubmitAdapter(R.layout.product_item_layout, null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                // This is the adapter's own backing list, so edits made here are what submit later
                // serialises.
                SubmitBean bean = adapter.getData().get(position);
                switch (view.getId()) {

                    case R.id.cb:
                        // The checkbox has already toggled when this fires, so its current state
                        // is copied into the bean rather than flipped.
                        CheckBox cb = (CheckBox) adapter.getViewByPosition(recyclerView, position, R.id.cb);

                        bean.setIsselect(cb.isChecked());
                        break;
                    case R.id.add:
                        // Plus adds one to xl with no upper limit and redraws only that row.
                        bean.setXl(bean.getXl() + 1);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.red:
                        // Minus stops at 1: with xl at 1 the row is left unchanged, and with xl at
                        // 3 it becomes 2.
                        if (bean.getXl() < 2) {
                            return;
                        }
                        bean.setXl(bean.getXl() - 1);
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        });

    }

    @OnClick({R.id.add, R.id.btn_submit, R.id.red})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                Intent intent = new Intent(this, ProductListActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.btn_submit:
                List<SubmitBean> list = adapter.getData();
                // An empty list is rejected before any request is made.
                if (list.size() == 0) {
                    showMessage("请选择商品后提交");
                    return;
                }
                String json = GsonUtils.getInstance().getGson().toJson(list);
                String message = getIntent().getStringExtra("message");
                MessageBean messageBean = GsonUtils.getInstance().getGson().fromJson(message, MessageBean.class);
                Logger.e("json:" + json);
                // If the session is not usable, only a session request is sent. getSessionid below
                // rebuilds the JSON and message bean and submits, so the list is read again at
                // that point.
                if (isSessionUserful()) {
                    presenter.getList(this, json, messageBean, getSessionid());
                } else {
                    presenter.getSessionid(this);
                }
                break;
            case R.id.red:
                List<SubmitBean> list1 = adapter.getData();
                // The loop walks backwards so that removing index i does not shift the indexes
                // still to be checked. For example, with rows 0 and 1 both checked, row 1 is
                // removed first, then row 0.
                for (int i = list1.size() - 1; i >= 0; i--) {
                    Logger.e(i + "---" + list1.get(i).isIsselect());
                    if (list1.get(i).isIsselect() == true) {
                        list1.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 101 is handled. data and its "result" extra are then
        // used without null checks, so the picker must set both.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Logger.e(requestCode + "---" + resultCode + "--" + data.getStringExtra("result"));
            String result = data.getStringExtra("result");
            SubmitBean bean = GsonUtils.getInstance().getGson().fromJson(result, SubmitBean.class);
            List<SubmitBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                SubmitBean mbean = list.get(i);
                // Rows match by spbm. A match adds one to that row's xl, the picked bean is
                // discarded, and the return skips the append.
                if (bean.getSpbm().equals(mbean.getSpbm())) {
                    mbean.setXl(mbean.getXl() + 1);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }

            adapter.addData(bean);

        }
    }

    @Override
    public void getSessionid(String sessionid) {
        AppData.keepSessionid(this, sessionid);
        AppData.keepTime(this, Tool.getTime());
        List<SubmitBean> list = adapter.getData();
        // The empty check is repeated because the list is read again after the session request
        // returns.
        if (list.size() == 0) {
            showMessage("请选择商品后提交");
            return;
        }
        String json = GsonUtils.getInstance().getGson().toJson(list);
        String message = getIntent().getStringExtra("message");
        MessageBean messageBean = GsonUtils.getInstance().getGson().fromJson(message, MessageBean.class);
        presenter.getList(this, json, messageBean, getSessionid());
    }

    @Override
    public void onSuccess() {
        showMessage("提交成功");
        // Both this screen and NewPaperActivity are closed through App's activity tracking.
        App.getInstance().finishActivity(this);
        App.getInstance().finishActivity(NewPaperActivity.class);
    }
}
