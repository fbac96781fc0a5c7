/*
 * Renders each line of a message detail: the name, three code fields joined by " ; " with a
 * trailing " ;", and the quantity after "x".
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.MessageDetailBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class MessageDetailAdapter extends BaseQuickAdapter<MessageDetailBean.ListBean, BaseViewHolder> {

    public MessageDetailAdapter(int layoutResId, @Nullable List<MessageDetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailBean.ListBean item) {
        helper.setText(R.id.name, item.getSpmc());
        // For example, values A, B and C produce "A ; B ; C ;".
        helper.setText(R.id.type, item.getSpbm() + " ; " + item.getSpxlmc() + " ; " + item.getSpflmc() + " ;");
        helper.setText(R.id.number, "x" + item.getXl());

    }
}
