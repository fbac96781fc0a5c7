/*
 * Binds a list of booleans to a row of star images through BaseQuickAdapter: each element becomes
 * one item view, so the list's length sets how many stars the row shows.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.R;

import java.util.List;

/**
 * One star of a rating row: filled for true, empty for false.
 */
public class CommAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {
    /**
     * layoutResId must name an item layout that has a view with id image, since convert looks it
     * up there.
     */
    public CommAdapter(int layoutResId, @Nullable List<Boolean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        ImageView star = helper.getView(R.id.image);
        // item is unboxed here, so a null element throws a NullPointerException. Example: [true,
        // true, false] gives two filled stars, then one empty.
        star.setImageResource(item ? R.mipmap.select_icon : R.mipmap.select_un_icon);
    }
}
