/*
 * Binds one work-form record to a list row: sale code, form type, confirm state, department,
 * contact, phone, visit time and address. The phone button reports taps through the adapter's
 * child-click listener, so the host handles the call.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.StandardRateBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class StandardRateAdapter extends BaseQuickAdapter<StandardRateBean.WorkerformBean, BaseViewHolder> {
    public StandardRateAdapter(int layoutResId, @Nullable List<StandardRateBean.WorkerformBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StandardRateBean.WorkerformBean item) {
        helper.setText(R.id.standar_order_id,item.getSALE_CODE());
        helper.setText(R.id.standar_type,item.getFORM_TYPE());

            // CONFIRM_STATE must not be null. "0", "1" and "2" map to unconfirmed, partly
            // confirmed and confirmed. Any other value leaves the status view's text unchanged by
            // this bind.
            String state = item.getCONFIRM_STATE();
            if (state.equals("0")){
                helper.setText(R.id.standar_status, "未确认");
            }else if (state.equals("1")){
                helper.setText(R.id.standar_status, "部分确认");
            }else if( state.equals("2")){
                helper.setText(R.id.standar_status, "已确认");
            }
        helper.setText(R.id.standar_name,item.getDEPART_NAME());
        helper.setText(R.id.standar_username,item.getCONTACTS());
        helper.setText(R.id.standar_phone,item.getPHONE());
        helper.setText(R.id.standar_time,item.getDOOR_TIME());
        helper.setText(R.id.standar_address,item.getADDRESS());
        // The host tells this tap apart by the view id standar_btn_phone.
        helper.addOnClickListener(R.id.standar_btn_phone);

    }
}
