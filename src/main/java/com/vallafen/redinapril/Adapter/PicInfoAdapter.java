/*
 * Binds each Picinfo item to one tile of a picture grid. A tile shows a remote image, a local file
 * image, or an upload icon when the item is not a picture. Taps on the image and on the remove
 * button go to the adapter's child-click listener, so the host screen decides what each tap does.
 */
package com.vallafen.redinapril.Adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.Picinfo;
import com.vallafen.redinapril.R;

import java.io.File;
import java.util.List;

public class PicInfoAdapter extends BaseQuickAdapter<Picinfo, BaseViewHolder> {
    Context ctx;


    public PicInfoAdapter(int layoutResId, @Nullable List<Picinfo> data,Context ctx) {
        super(layoutResId, data);
        this.ctx=ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, Picinfo item) {
        ImageView imageView = helper.getView(R.id.iv);
        ImageView remove = helper.getView(R.id.iv_remove);
        // Both ids report through the same child-click callback, so the host must tell them apart
        // by the clicked view's id.
        helper.addOnClickListener(R.id.iv_remove);
        helper.addOnClickListener(R.id.iv);
        if (item.isIspic()){
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            // Remote pictures get placeholder and error drawables and no remove button; local
            // files have neither drawable but can be removed.
            if ( item.isIsurl()){
                options.placeholder(R.drawable.load);
                options.error(R.drawable.error);
                Glide.with(ctx).load(Uri.parse(item.getPath())).apply(options).into(imageView);
                remove.setVisibility(View.INVISIBLE);
            }else {
                Glide.with(ctx).load(new File(item.getPath())).apply(options).into(imageView);
                remove.setVisibility(View.VISIBLE);
            }
        }else {
            // A load still pending from an earlier bind of this tile would replace the icon.
            Glide.with(ctx).clear(imageView);
            // A non-picture item acts as the add-picture slot, so it always shows the upload icon
            // and never a remove button.
            imageView.setImageResource(R.mipmap.upload_icon);
            remove.setVisibility(View.INVISIBLE);
        }
    }


}
