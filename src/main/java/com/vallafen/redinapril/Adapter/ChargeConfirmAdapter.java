/*
 * Fills each row of the charge confirmation list with the item name and type, the unit price after
 * a yuan sign, and the quantity after "x". Unlike ChargeListAdapter over the same item type, it
 * registers no click listeners, so rows are display-only.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.ChargeListBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class ChargeConfirmAdapter extends BaseQuickAdapter<ChargeListBean.ChargeItemBean, BaseViewHolder> {
    public ChargeConfirmAdapter(int layoutResId, @Nullable List<ChargeListBean.ChargeItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeListBean.ChargeItemBean item) {
        helper.setText(R.id.charge_con_title, item.getITEM_NAME() + "(" + item.getTYPE() + ")");
        helper.setText(R.id.charge_con_price, "￥" + item.getPRICE());
        helper.setText(R.id.charge_con_number, "x" + item.getNumber());


    }

}
