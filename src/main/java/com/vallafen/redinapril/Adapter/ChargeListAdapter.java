/*
 * Binds selectable charge items, showing name and type, price, a quantity view and a select icon.
 * The adapter never changes the data itself. Taps on minus, plus, the select icon and the quantity
 * view go to the host's item-child click listener, which must update the item and rebind the row.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.ChargeListBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class ChargeListAdapter extends BaseQuickAdapter<ChargeListBean.ChargeItemBean, BaseViewHolder> {

    public ChargeListAdapter(int layoutResId, @Nullable List<ChargeListBean.ChargeItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeListBean.ChargeItemBean item) {
        helper.setText(R.id.charge_item_title, item.getITEM_NAME() + "(" + item.getTYPE() + ")");
        helper.setText(R.id.charge_item_price, "￥" + item.getPRICE());
        // The empty-string append makes the quantity text, so setText does not treat a number as a
        // string resource id.
        helper.setText(R.id.charge_item_et, item.getNumber() + "");
        ImageView issel = helper.getView(R.id.charge_item_isselect);
        // The icon only mirrors the item's select flag, so a toggle shows up only after the row is
        // rebound.
        issel.setImageResource(item.isSelect()?R.mipmap.select_icon:R.mipmap.select_un_icon);
        helper.addOnClickListener(R.id.charge_item_btn_red);
        helper.addOnClickListener(R.id.charge_item_btn_add);
        helper.addOnClickListener(R.id.charge_item_isselect);

        helper.addOnClickListener(R.id.charge_item_et);

    }


}
