/*
 * Builds a list of completed items. Each row holds a title, a quantity and a nested horizontal
 * strip of pictures from PicInfoAdapter. Taps inside the strip are turned into a parent and child
 * position and passed to two host-set listeners: one for a cell that is not yet a picture, one for
 * the remove button. Both listeners are read at tap time, so they can be set after the adapter is
 * attached.
 */
package com.vallafen.redinapril.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.CompleteItemBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class CompleteAdapter extends BaseQuickAdapter<CompleteItemBean, BaseViewHolder> {
    Context ctx;
    /**
     * Holds only the strip adapter of the row bound most recently; each bind replaces it, so it
     * cannot be used to reach a given row.
     */
    private PicInfoAdapter adapter;

    public CompleteAdapter(int layoutResId, @Nullable List<CompleteItemBean> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompleteItemBean item) {
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_content, "数量：" + item.getNumber());
        RecyclerView itemcycleview = helper.getView(R.id.item_recycleview);
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemcycleview.setLayoutManager(manager);
        // A fresh strip adapter per bind keeps a recycled row from showing another item's
        // pictures.
        adapter = new PicInfoAdapter(R.layout.pic_item_layout, item.getInfos(), ctx);
        itemcycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.iv:

                        // Only cells whose picture flag is false raise the add callback; tapping a
                        // cell that already holds a picture does nothing.
                        boolean ispic = ((PicInfoAdapter) adapter).getData().get(position).isIspic();
                        if (!ispic) {
                            if (clickListener != null) {

                                // The row position is read at tap time, so it reflects the row's
                                // current place even if the list shifted after binding; the child
                                // position indexes the item's infos list.
                                clickListener.onClick(view, helper.getAdapterPosition(), position);
                            }
                        }

                        break;
                    case R.id.iv_remove:
                        if (delClickListener != null) {
                            // Both positions let the host find the item in this adapter's data and
                            // the picture inside its infos list.
                            delClickListener.onDelClick(helper.getAdapterPosition(), position);
                        }
                        break;
                }
            }
        });


    }

    /**
     * Stays null until setAddItemClick is called; taps on add cells are dropped until then.
     */
    private OnItemChildItemClickListener clickListener;

    public void setAddItemClick(OnItemChildItemClickListener onItemChildItemClickListener) {
        this.clickListener = onItemChildItemClickListener;
    }


    public interface OnItemChildItemClickListener {
        void onClick(View view, int parentPostion, int childPosition);
    }

    /**
     * Stays null until delItemClick is called; remove taps are dropped until then.
     */
    private OnItemChildItemDelClickListener delClickListener;

    public void delItemClick(OnItemChildItemDelClickListener onItemChildItemDelClickListener) {
        this.delClickListener = onItemChildItemDelClickListener;
    }


    public interface OnItemChildItemDelClickListener {
        void onDelClick(int parentPostion, int childPosition);
    }


}
