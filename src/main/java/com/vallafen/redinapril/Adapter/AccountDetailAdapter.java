/*
 * Binds each account-detail record into a list row: order id, creation time, amount after a yuan
 * sign, and an income or withdrawal label chosen from the record type.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.AccountDetailBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class AccountDetailAdapter extends BaseQuickAdapter<AccountDetailBean.DataBean, BaseViewHolder> {

    public AccountDetailAdapter(int layoutResId, @Nullable List<AccountDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailBean.DataBean item) {
        helper.setText(R.id.number, item.getORDERID());
        helper.setText(R.id.time, item.getCREATETIME());
        helper.setText(R.id.money, "￥ " + item.getMONEY());

        TextView type = helper.getView(R.id.type);
        // Only the exact string "add" shows the income label; every other value shows the
        // withdrawal label, and a null type throws here.
        type.setText(item.getTYPE().equals("add") ? "收入" : "提现");
    }
}
