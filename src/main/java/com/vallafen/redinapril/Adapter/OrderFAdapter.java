/*
 * The bind step writes no item data, so each row shows its layout exactly as inflated.
 */
package com.vallafen.redinapril.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.OrderBean;

import java.util.List;

public class OrderFAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {
    Context ctx;

    public OrderFAdapter(Context ctx, int layoutResId, @Nullable List<OrderBean.ListBean> data) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListBean item) {
    }
}
