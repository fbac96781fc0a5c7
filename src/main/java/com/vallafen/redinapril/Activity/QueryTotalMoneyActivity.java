/*
 * Shows account totals. Each time the screen becomes visible it asks the presenter for the
 * account, and onSuccess writes four values from AccountBean into four text views. These views are
 * assigned by QueryTotalMoneyActivity_ViewBinding rather than by annotations in this class, so
 * that binding must have run before onSuccess.
 */
package com.vallafen.redinapril.Activity;

import android.widget.TextView;


import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.AccountBean;
import com.vallafen.redinapril.Mvp.Contract.QueryTotalMoneyContract;
import com.vallafen.redinapril.Mvp.Presenter.QueryTotalMoneyPresenterImpl;
import com.vallafen.redinapril.R;

/**
 * 描述：余额查询
 */
public class QueryTotalMoneyActivity extends BaseMvpActivity<QueryTotalMoneyContract.IQueryTotalMoneyPresenter> implements QueryTotalMoneyContract.IQueryTotalMoneyView {
    TextView money;
    TextView accountMoney;
    TextView txCount;
    TextView count;
    @Override
    protected QueryTotalMoneyContract.IQueryTotalMoneyPresenter createPresenter() {
        return new QueryTotalMoneyPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.query_total_money_layout;
    }

    @Override
    protected void init() {
        initTitle("查询总账", false, true, null, null);
        setTitleType(BaseActivity.Type.RED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called in onStart rather than init so the figures are fetched again on every return to
        // the screen.
        presenter.getAccount(QueryTotalMoneyActivity.this);
    }

    @Override
    public void onSuccess(AccountBean bean) {
        money.setText(bean.getAmount());
        accountMoney.setText(bean.getTxSumAmount());
        txCount.setText(bean.getTxCounts());
        count.setText(bean.getfCounts());
    }
}
