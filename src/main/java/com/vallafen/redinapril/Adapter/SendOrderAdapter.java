/*
 * Binds one service order to a list row: contact, order id, service time and address, plus a
 * status label chosen from the order's status code. The refuse and accept buttons report through
 * the child-click listener, and the address reports a long press. Both button rows are hidden on
 * every bind.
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

public class SendOrderAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {
    Context ctx;

    public SendOrderAdapter(Context ctx, int layoutResId, @Nullable List<OrderBean.ListBean> data) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListBean item) {
        String orderstatus = item.getORDERSTATUS();
        LinearLayout llt_isstart = helper.getView(R.id.llt_is_start);
        LinearLayout llt_iscomplete = helper.getView(R.id.llt_is_complete);


        // Both rows are reset on every bind, so a recycled row never keeps the visibility set for
        // an earlier order.
        llt_isstart.setVisibility(View.GONE);
        llt_iscomplete.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.btn_refused);
        helper.addOnClickListener(R.id.btn_accept);
        // ORDERSTATUS must not be null, because equals is called on it. Only codes 4, 9, 6, 7, 10,
        // 11 and 12 have labels. Any other code, such as "5", shows the not-fetched text.
        if (orderstatus.equals("4")) {
            helper.setText(R.id.status_tv,"已接单");
        }else if (orderstatus.equals("9")){
            helper.setText(R.id.status_tv,"已上门");
        }else if (orderstatus.equals("6")){
            helper.setText(R.id.status_tv,"待评价");
        }else if (orderstatus.equals("7")){
            helper.setText(R.id.status_tv,"已完成");
        }else if (orderstatus.equals("10")){
            helper.setText(R.id.status_tv,"退款中");
        }else if (orderstatus.equals("11")){
            helper.setText(R.id.status_tv,"已退款");
        }else if (orderstatus.equals("12"))
        {
            helper.setText(R.id.status_tv,"退款失败");
        }  else {
            helper.setText(R.id.status_tv,"未获取到状态");
        }
        // A long press on the address goes to the adapter's child long-click listener, which is
        // separate from the tap listeners above.
        helper.addOnLongClickListener(R.id.address);
        // Name and phone are joined with no separator.
        helper.setText(R.id.title, item.getLINKMAN() + item.getLINKPHONE());
        helper.setText(R.id.number, "订单号：" + item.getORDERID());
        helper.setText(R.id.time, item.getSERVICETIME());
        helper.setText(R.id.address, item.getADDRESS());
    }

}
