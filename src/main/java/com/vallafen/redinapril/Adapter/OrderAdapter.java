/*
 * Binds order rows with contact name and phone, order number, service time, address and send time.
 * Every row shows the start section and hides the complete section, whatever the order's status.
 * The refuse and accept buttons report clicks, and the address reports long clicks, to the host's
 * listeners.
 */
package com.vallafen.redinapril.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.OrderBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {
    Context ctx;

    public OrderAdapter(Context ctx, int layoutResId, @Nullable List<OrderBean.ListBean> data) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListBean item) {
        item.getORDERSTATUS();
        LinearLayout llt_isstart = helper.getView(R.id.llt_is_start);
        LinearLayout llt_iscomplete = helper.getView(R.id.llt_is_complete);
        // Set explicitly on every bind so a recycled row cannot keep another row's section
        // visibility.
        llt_isstart.setVisibility(View.VISIBLE);
        llt_iscomplete.setVisibility(View.GONE);

        helper.setText(R.id.status_tv, item.getSENDTIME());
        helper.addOnClickListener(R.id.btn_refused);
        helper.addOnClickListener(R.id.btn_accept);
        helper.addOnLongClickListener(R.id.address);

        // Name and phone are joined with no separator between them.
        helper.setText(R.id.title, item.getLINKMAN() + item.getLINKPHONE());
        helper.setText(R.id.number, "订单号：" + item.getORDERID());
        helper.setText(R.id.time, item.getSERVICETIME());
        helper.setText(R.id.address, item.getADDRESS());

    }
}
