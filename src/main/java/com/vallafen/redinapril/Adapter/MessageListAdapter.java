/*
 * Fills each message-list row with the dealer code, customer name, submission time and note. The
 * text fields pass through Tool.isnull, and the time is formatted by Tool.formatTime as
 * year/month/day hour:minute:second.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.MessageListBean;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Tool;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.ListBean, BaseViewHolder> {

    public MessageListAdapter(int layoutResId, @Nullable List<MessageListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.ListBean item) {
        helper.setText(R.id.number, Tool.isnull(item.getJxsbm()));
        helper.setText(R.id.nickname, Tool.isnull(item.getCustName()));
        helper.setText(R.id.time, Tool.formatTime(item.getSbrq(), "yyyy/MM/dd HH:mm:ss"));
        helper.setText(R.id.note, Tool.isnull(item.getBz()));

    }


}
