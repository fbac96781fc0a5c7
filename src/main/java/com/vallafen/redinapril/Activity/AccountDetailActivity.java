/*
 * Shows the account detail list in a pull-to-refresh RecyclerView. init sets the refresh listener
 * and then calls autoRefresh, so the first load takes the same path as a manual pull. The listener
 * asks the presenter for the list, and the presenter answers with getList on success or getError
 * on failure; both end the refresh animation.
 */
package com.vallafen.redinapril.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.vallafen.redinapril.Adapter.AccountDetailAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.AccountDetailBean;
import com.vallafen.redinapril.Mvp.Contract.AccountDetailContract;
import com.vallafen.redinapril.Mvp.Presenter.AccountDetailPresenterImpl;
import com.vallafen.redinapril.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AccountDetailActivity extends BaseMvpActivity<AccountDetailContract.IAccountDetailPresenter>
        implements AccountDetailContract.IAccountDetailView {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private AccountDetailAdapter adapter;

    @Override
    protected AccountDetailContract.IAccountDetailPresenter createPresenter() {
        return new AccountDetailPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_detail_layout;
    }

    @Override
    protected void init() {
        initTitle("账目明细", false, true, null, null);
        setTitleType(BaseActivity.Type.RED);
        // Load-more is off because each response replaces the whole list through setNewData.
        smartRefresh.setEnableLoadmore(false);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountDetailAdapter(R.layout.account_detail_item_layout, null);
        // Binding the adapter to the RecyclerView lets setEmptyView inflate its layout id against
        // this list later.
        adapter.bindToRecyclerView(recycleview);
        recycleview.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getList(AccountDetailActivity.this);
            }
        });
        // This must come after setOnRefreshListener, because autoRefresh starts the load by firing
        // that listener.
        smartRefresh.autoRefresh();
    }

    @Override
    public void getList(AccountDetailBean bean) {
        smartRefresh.finishRefresh();
        adapter.setNewData(bean.getData());
        // The no-data layout is attached only once a result has arrived, so it shows when the
        // server returns an empty list and not while the first load is still running.
        adapter.setEmptyView(R.layout.nodata_layout);
    }

    @Override
    public void getError() {
        smartRefresh.finishRefresh(false);
    }
}
