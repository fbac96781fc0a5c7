/*
 * Shows the charge confirmation history for one order in a pull-to-refresh list. Every refresh,
 * manual or automatic, asks the presenter for the list using the orderid intent extra. The
 * presenter answers with getData or getError, and both end the refresh animation.
 */
package com.vallafen.redinapril.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.vallafen.redinapril.Adapter.ChargeHistoryAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.ChargeHistoryBean;
import com.vallafen.redinapril.Mvp.Contract.ChargeHistoryContract;
import com.vallafen.redinapril.Mvp.Presenter.ChargeHistoryPresenterImpl;
import com.vallafen.redinapril.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ChargeHistoryActivity extends BaseMvpActivity<ChargeHistoryContract.IChargeHistoryPresenter>
     implements ChargeHistoryContract.IChargeHistoryView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private ChargeHistoryAdapter adapter;

    @Override
    protected ChargeHistoryContract.IChargeHistoryPresenter createPresenter() {
        return new ChargeHistoryPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.charge_history_layout;
    }

    @Override
    protected void init() {
        initTitle("确认详情",false, true,null,null);
        setTitleType(BaseActivity.Type.WHITE);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is disabled because each result replaces the list through setNewData.
        smartRefresh.setEnableLoadmore(false);
        adapter = new ChargeHistoryAdapter(R.layout.charge_history_item_layout, null,this);
        recycleview.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getHistoryList(ChargeHistoryActivity.this, getIntent().getStringExtra("orderid"));
            }
        });
    }
   /**
    * This flag makes the automatic refresh run on the first onStart only. When the user returns to
    * this screen later, the shown data stays until they pull to refresh.
    */
   private boolean isfirst=true;
    @Override
    protected void onStart() {
        super.onStart();
        if(isfirst){
            isfirst = false;
            // The refresh is started from onStart rather than init, so the load begins as the
            // screen becomes visible, after the refresh listener is already in place.
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void getData(ChargeHistoryBean bean) {
        smartRefresh.finishRefresh();
         adapter.setNewData(bean.getFormItem());
    }

    @Override
    public void getError() {
        smartRefresh.finishRefresh(false);
    }
}
