/*
 * Binds message rows with title, update time and content, plus a status badge whose colour and
 * text depend on the read status.
 */
package com.vallafen.redinapril.Adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.Menu1ListBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class Menu1FAdapter extends BaseQuickAdapter<Menu1ListBean.DataBean, BaseViewHolder> {
    public Menu1FAdapter(int layoutResId, @Nullable List<Menu1ListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Menu1ListBean.DataBean item) {
        helper.setText(R.id.title, item.getTITLE());
        helper.setText(R.id.time, item.getUPDATETIME());
        helper.setText(R.id.message, item.getCONTENT());

        TextView type = helper.getView(R.id.message_type);

        // Read status 0 means unread and gets a red badge reading "NEW"; any other value gets a
        // grey badge with the read label.
        if (item.getREADSTATUS() == 0) {
            type.setBackgroundColor(Color.parseColor("#ff294d"));
            type.setText("NEW");
        } else {
            type.setBackgroundColor(Color.parseColor("#999999"));
            type.setText("已读");

        }


    }


}
