/*
 * Editable list for submitting items. It shows the same descriptive line as the detail view, a
 * quantity and a checkbox. Taps on plus, minus and the checkbox go to the host's item-child click
 * listener, which must change the bean and rebind the row.
 */
package com.vallafen.redinapril.Adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.Bean.SubmitBean;
import com.vallafen.redinapril.R;

import java.util.List;

public class MessageSubmitAdapter extends BaseQuickAdapter<SubmitBean, BaseViewHolder> {
    public MessageSubmitAdapter(int layoutResId, @Nullable List<SubmitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitBean item) {
        helper.setText(R.id.name, item.getSpmc());
        helper.setText(R.id.content, item.getSpbm() + " ; " + item.getSpxlmc() + " ; " + item.getSpflmc() + " ;");
        helper.setText(R.id.size, item.getXl() + "");
        helper.addOnClickListener(R.id.add);
        helper.addOnClickListener(R.id.red);
        helper.addOnClickListener(R.id.cb);
        CheckBox cb = helper.getView(R.id.cb);
        // The checked state is set on every bind, so a recycled checkbox never keeps the previous
        // row's state.
        cb.setChecked(item.isIsselect());

    }
}
