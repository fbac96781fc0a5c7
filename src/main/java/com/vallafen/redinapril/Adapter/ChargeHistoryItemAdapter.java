/*
 * Child adapter used inside each charge-history row; it writes one line item into a single text
 * view.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.ChargeHistoryBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class ChargeHistoryItemAdapter extends BaseQuickAdapter<ChargeHistoryBean.FormItemBean.FormItemChildListBean, BaseViewHolder> {
    public ChargeHistoryItemAdapter(int layoutResId, @Nullable List<ChargeHistoryBean.FormItemBean.FormItemChildListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeHistoryBean.FormItemBean.FormItemChildListBean item) {
        // Parts are joined without separators: name "X", money 20, price 10, count 2 and type "pc"
        // give "X20(10*2pc)".
        helper.setText(R.id.tv_right, item.getITEM_NAME() + item.getMONEY() + "(" + item.getPRICE() + "*" + item.getITEM_COUNT() + item.getTYPE() + ")");
    }
}
