/*
 * Shows dispatched orders not yet taken, fetched by the presenter with the filter "2", and lets
 * the user accept or refuse each one. Pull-to-refresh and autoRefresh both call presenter.getList,
 * and OnSuccess or getError ends the refresh. Accepting sends orderSubmit with "4" at once;
 * refusing sends "5" only after a confirm dialog. onSubmitSuccess receives that same string back
 * and either shows a success dialog whose button refreshes the list, or refreshes immediately.
 */
package com.vallafen.redinapril.Activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Adapter.OrderAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.OrderBean;
import com.vallafen.redinapril.Mvp.Contract.QueryOrderContract;
import com.vallafen.redinapril.Mvp.Presenter.QueryOrderPresenterImpl;
import com.vallafen.redinapril.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 描述：未接派单
 */
public class QueryOrderActivity extends BaseMvpActivity<QueryOrderContract.IQueryOrderPresenter> implements QueryOrderContract.IQueryOrderView {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private OrderAdapter adapter;

    @Override
    protected QueryOrderContract.IQueryOrderPresenter createPresenter() {
        return new QueryOrderPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.query_order_layout;
    }

    @Override
    protected void init() {
        initTitle("未接派单", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
        //禁用加载更多
        smartRefresh.setEnableLoadmore(false);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(this, R.layout.query_no_complete_item_layout, null);
        adapter.bindToRecyclerView(recycleview);
        recycleview.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every refresh, whether the user pulls or autoRefresh starts it, reloads the
                // whole list with filter "2".
                presenter.getList(QueryOrderActivity.this, "2");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the activity's adapter field instead of the callback parameter, so
                // the element is typed OrderBean.ListBean without a cast.
                OrderBean.ListBean bean = QueryOrderActivity.this.adapter.getData().get(position);
                // Only the accept and refuse buttons are handled; taps on any other child view
                // fall through and do nothing.
                switch (view.getId()) {
                    case R.id.btn_accept:
                        //接单
                        presenter.orderSubmit(QueryOrderActivity.this, "4", bean.getORDERID());
                        break;
                    case R.id.btn_refused:
                        //拒绝
                        dialogCancel(bean.getORDERID());
                        break;
                }
            }
        });
    }

    //接单成功
    private void dialogSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("接单成功，可在我的工单里查看此单");
        // The dialog cannot be cancelled, so the list refresh in the button handler runs only when
        // the user confirms.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                smartRefresh.autoRefresh();
            }
        });
        builder.create().show();
    }

    //拒绝接单
    private void dialogCancel(final String id) {
        // id is final so the anonymous click listener can capture it and submit the refusal for
        // that exact order.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定拒接此单?");
        builder.setCancelable(false);
        // Cancel has no listener, so the dialog just closes and no request is sent.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.orderSubmit(QueryOrderActivity.this, "5", id);
            }
        });
        builder.create().show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing in onStart reloads the list each time the screen becomes visible, including
        // after returning from another screen.
        smartRefresh.autoRefresh();
    }

    @Override
    public void OnSuccess(OrderBean bean) {
        // The refresh header is closed before the data is swapped. setEmptyView after setNewData
        // shows the no-data layout when the list is empty.
        smartRefresh.finishRefresh();
        adapter.setNewData(bean.getList());
        adapter.setEmptyView(R.layout.nodata_layout);
    }

    @Override
    public void getError() {
        // Passing false ends the refresh as failed; the list already shown stays unchanged.
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void onSubmitSuccess(String type) {
        // "4" matches the accept submit and "5" the refuse submit; any other value does nothing.
        // After an accept, the refresh waits for the dialog button; after a refuse, it starts at
        // once.
        if (type.equals("4")) {
            dialogSuccess();
        } else if (type.equals("5")) {
            smartRefresh.autoRefresh();
        }
    }
}
