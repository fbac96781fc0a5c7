/*
 * Lists items for a value passed in the fragment arguments, refreshed by pulling or by a
 * broadcast. Each refresh sends that value to presenter.getListData, and getData swaps in the
 * workerform list from the result. Tapping a row opens StandardRateDetailActivity with the row's
 * SALE_CODE. The row's phone button opens the dialer with its PHONE. The receiver is registered on
 * the host activity in initView and removed in onDestroyView.
 */
package com.vallafen.redinapril.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Activity.StandardRateDetailActivity;
import com.vallafen.redinapril.Adapter.StandardRateAdapter;
import com.vallafen.redinapril.Base.BaseMvpFragment;
import com.vallafen.redinapril.Bean.StandardRateBean;
import com.vallafen.redinapril.Mvp.Contract.StandardRateFContract;
import com.vallafen.redinapril.Mvp.Presenter.StandardRateFPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class StandardRateFragment extends BaseMvpFragment<StandardRateFContract.IStandardRateFPresenter> implements StandardRateFContract.IStandardRateFView {
    private String value;
    private StandardRateAdapter adapter;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MyBrocast brocast;


    /**
     * The value is kept under "value" and read back in initView, so the fragment should be created
     * here.
     */
    public static StandardRateFragment newInstance(String str) {
        StandardRateFragment standardRateFragment = new StandardRateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("value", str);
        standardRateFragment.setArguments(bundle);
        return standardRateFragment;
    }

    @Override
    protected StandardRateFContract.IStandardRateFPresenter createPresenter() {
        return new StandardRateFPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.standard_rate_fragment_layout;
    }

    Unbinder unbinder;

    @Override
    protected void initView() {
        value = getArguments().getString("value");
        unbinder = ButterKnife.bind(this, getContent());
        // No paging: one getListData call returns the whole list.
        smartRefresh.setEnableLoadmore(false);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StandardRateAdapter(R.layout.standar_item_layout, null);
        adapter.bindToRecyclerView(recycleview);
        recycleview.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getListData(getActivity(), value);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the phone button is handled; clicks on any other child view do nothing.
                if (view.getId() == R.id.standar_btn_phone) {
                    String phoneNum = Tool.isnull(StandardRateFragment.this.adapter.getData().get(position).getPHONE());
                    // An empty number shows a message and stops, so the dialer is never opened
                    // with a bare "tel:".
                    if (phoneNum.length() == 0) {
                        showMessage("无可拨打的手机号");
                        return;
                    }
                    // ACTION_DIAL opens the dialer with the number filled in and places no call,
                    // e.g. PHONE "123" gives the URI "tel:123".
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    StandardRateFragment.this.startActivity(intent);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StandardRateDetailActivity.class);
                // The extra key is "orderid" but carries SALE_CODE; the detail screen reads it by
                // that key.
                intent.putExtra("orderid", StandardRateFragment.this.adapter.getData().get(position).getSALE_CODE());
                startActivity(intent);
            }
        });
        // Registered on the host activity with each new view and removed in onDestroyView. A
        // broadcast with this action triggers autoRefresh.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.vallafen.redinapril.refreshStandarList");
        brocast = new MyBrocast();
        getActivity().registerReceiver(brocast, filter);
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener, so the first load takes the same path as a pull.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removes the receiver registered in initView. A new one is registered when the view is
        // rebuilt.
        getActivity().unregisterReceiver(brocast);
    }

    @Override
    public void getData(StandardRateBean standardRateBean) {
        smartRefresh.finishRefresh();
        // Replaces all rows. The empty view is set after, so an empty result shows the nodata
        // layout.
        adapter.setNewData(standardRateBean.getWorkerform());
        adapter.setEmptyView(R.layout.nodata_layout);
    }

    @Override
    public void getError() {
        // Ends the spinner marked as failed and keeps the rows already shown.
        smartRefresh.finishRefresh(false);
    }

    class MyBrocast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only this action, so this check repeats it.
            if (intent.getAction().equals("com.vallafen.redinapril.refreshStandarList")) {
                smartRefresh.autoRefresh();
            }
        }
    }
}
