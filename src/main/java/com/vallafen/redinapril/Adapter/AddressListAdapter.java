/*
 * Renders a contact list grouped by an index string, with a name and a Glide-loaded avatar per
 * row. A row shows its index header only when its index differs from the previous item's. The data
 * must therefore already be ordered so that equal indexes sit next to each other.
 */
package com.vallafen.redinapril.Adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.AddressListBean;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GlideUtils;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {
    /**
     * Context handed to Glide.with when loading avatars.
     */
    Context ctx;

    public AddressListAdapter(int layoutResId, @Nullable List<AddressListBean> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        // The index header is shown only for the first entry of each index group
        if (helper.getAdapterPosition() != 0) {
            // Compares with the item directly above; for indexes A, A, B the header appears on
            // rows 0 and 2 only.
            if (getData().get(helper.getAdapterPosition() - 1).getIndex().equals(item.getIndex())) {
                // setGone's flag means visible, so false here hides the header.
                helper.setGone(R.id.tv_index, false);
            } else {
                helper.setGone(R.id.tv_index, true);
                helper.setText(R.id.tv_index, item.getIndex());
            }
        } else {
            helper.setGone(R.id.tv_index, true);
            helper.setText(R.id.tv_index, item.getIndex());
        }
        helper.setText(R.id.tv_name, item.getName());

        ImageView header = helper.getView(R.id.iv_header);
        RequestOptions options = GlideUtils.getInstance().getcenterCrop();
        // The avatar string is parsed into a URI and drawn with the shared center-crop options.
        Glide.with(ctx).load(Uri.parse(item.getHeader())).apply(options).into(header);


    }
}
