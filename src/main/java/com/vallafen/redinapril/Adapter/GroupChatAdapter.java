/*
 * Lists groups with their name and avatar, loading the avatar through Glide with the shared
 * center-crop options.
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
import com.vallafen.redinapril.Bean.GroupListBean;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GlideUtils;

import java.util.List;

public class GroupChatAdapter extends BaseQuickAdapter<GroupListBean.GroupBean, BaseViewHolder> {
    Context ctx;

    public GroupChatAdapter(int layoutResId, @Nullable List<GroupListBean.GroupBean> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.GroupBean item) {
        helper.setText(R.id.tv_name, item.getGroupName());
        ImageView header = helper.getView(R.id.iv_header);
        RequestOptions options = GlideUtils.getInstance().getcenterCrop();
        // String concatenation turns a null photo into the text "null", so Uri.parse always
        // receives a string.
        Glide.with(ctx).load(Uri.parse(item.getHeadPhoto() + "")).apply(options).into(header);
    }
}
