/*
 * Lists the projects of an order detail, each with its name and a line giving its quantity.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.OrderDetailsBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderDetailBean.ProListBean, BaseViewHolder> {
    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderDetailsBean.OrderDetailBean.ProListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderDetailBean.ProListBean item) {

        helper.setText(R.id.title, item.getProjectName());
        helper.setText(R.id.number, "数量：" + item.getProjectNum());
    }
}
