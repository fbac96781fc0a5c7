/*
 * Shows the list of orders for an id passed in the fragment arguments, refreshed by pulling, by a
 * broadcast or after changeSuccess. newInstans stores the id, and initView reads it back,
 * registers a receiver on the host activity and binds the views. Every refresh sends the same id
 * to presenter.getList, and OnSuccess replaces the whole list. Load-more is turned off, so each
 * request returns the full list. The receiver registered in initView is removed in onDestroyView.
 */
package com.vallafen.redinapril.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Activity.OrderDetailActivity;
import com.vallafen.redinapril.Adapter.SendOrderAdapter;
import com.vallafen.redinapril.Base.BaseMvpFragment;
import com.vallafen.redinapril.Bean.OrderBean;
import com.vallafen.redinapril.Mvp.Contract.OrderFragmentContract;
import com.vallafen.redinapril.Mvp.Presenter.OrderFragmentPresenterImpl;
import com.vallafen.redinapril.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderFragment extends BaseMvpFragment<OrderFragmentContract.IOrderFragmentPresenter> implements OrderFragmentContract.IOrderFragmentView {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    Unbinder unbinder;
    private String id;
    private SendOrderAdapter adapter;
    private Mybrocast receiver;

    /**
     * The id goes into the arguments under "id". initView reads it from there, so the fragment
     * needs to be built through this method for getArguments to hold it.
     */
    public static OrderFragment newInstans(String id) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected OrderFragmentContract.IOrderFragmentPresenter createPresenter() {
        return new OrderFragmentPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_fr_layout;
    }

    @Override
    protected void initView() {
        id = getArguments().getString("id");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.vallafen.redinapril.listrefrsh");
        receiver = new Mybrocast();
        // Registered on the host activity, not the fragment, so it has to be undone there in
        // onDestroyView to avoid leaking the receiver.
        getActivity().registerReceiver(receiver, filter);
        unbinder = ButterKnife.bind(this, getContent());
        // No paging: the whole list arrives in one getList call.
        smartRefresh.setEnableLoadmore(false);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SendOrderAdapter(getActivity(), R.layout.query_no_complete_item_layout, null);
        adapter.bindToRecyclerView(recycleview);
        recycleview.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every refresh reloads with the id fixed at initView.
                presenter.getList(getActivity(), id);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // Only the tapped row's ORDERID is passed; the detail screen loads the rest
                // itself.
                intent.putExtra("orderid", OrderFragment.this.adapter.getData().get(position).getORDERID());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderFragment.this.adapter.getData().get(position);
                view.getId();
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener, so the first load goes through presenter.getList
        // like a pull.
        smartRefresh.autoRefresh();
    }

    @Override
    public void OnSuccess(OrderBean orderBean) {
        smartRefresh.finishRefresh();
        adapter.setNewData(orderBean.getList());
        // Set after the new data, so an empty result shows the nodata layout.
        adapter.setEmptyView(R.layout.nodata_layout);
    }

    @Override
    public void getError() {
        // Ends the spinner marked as failed and leaves the rows already shown.
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void changeSuccess() {
        // After a change goes through, the list is reloaded so it shows the new state.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // receiver is set only in initView, so the null check covers a view torn down before that
        // ran.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    class Mybrocast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, so this check repeats it.
            if (intent.getAction().equals("com.vallafen.redinapril.listrefrsh")) {
                smartRefresh.autoRefresh();
            }
        }
    }
}
