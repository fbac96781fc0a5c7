/*
 * Shows each charge-history record with its time, confirmed count, amount and collection method.
 * Inside the row it nests a vertical list of the record's line items, rendered by
 * ChargeHistoryItemAdapter.
 */
package com.vallafen.redinapril.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.ChargeHistoryBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class ChargeHistoryAdapter extends BaseQuickAdapter<ChargeHistoryBean.FormItemBean, BaseViewHolder> {
    Context ctx;

    public ChargeHistoryAdapter(int layoutResId, @Nullable List<ChargeHistoryBean.FormItemBean> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    private RecyclerView item_recycleview;

    @Override
    protected void convert(BaseViewHolder helper, ChargeHistoryBean.FormItemBean item) {
        helper.setText(R.id.tv_time, item.getConfirmTime());
        // Appending an empty string turns the value into text, so the CharSequence setText is used
        // rather than an int overload that would read it as a string resource id.
        helper.setText(R.id.tv_qrsl, item.getConfirmCount() + "");
        helper.setText(R.id.tv_ewsfje, "￥" + item.getCollectMoney());

        TextView type = helper.getView(R.id.tv_sf_type);

        // A null collect type leaves the label blank; "1" shows the QR-code label and any other
        // value shows cash.
        if (item.getCollectType() == null) {
            type.setText("");
        } else {
            type.setText(item.getCollectType().equals("1") ? "二维码" : "现金");
        }


        // A new layout manager and child adapter are set on every bind, so a recycled row shows
        // the current record's line items, not the ones it showed before.
        RecyclerView item_recycleview = helper.getView(R.id.item_recycleview);
        item_recycleview.setLayoutManager(new LinearLayoutManager(ctx));
        item_recycleview.setAdapter(new ChargeHistoryItemAdapter(R.layout.tv_right_layout, item.getFormItemChildList()));
    }
}
