/*
 * Fills one product row with its name and a summary line built from three other fields of the same
 * ListBean.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.ProductListBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductListBean.ListBean, BaseViewHolder> {


    public ProductListAdapter(int layoutResId, @Nullable List<ProductListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.ListBean item) {
        helper.setText(R.id.name, item.getSpmc());
        // Fields are joined by " ; " with a trailing " ;", so codes A1, B and C show as "A1 ; B ;
        // C ;". A null field prints as the text null.
        helper.setText(R.id.type, item.getSpbm()+" ; "
                +item.getSpxlmc() +" ; "+item.getSpflmc()+" ;");
    }

}
