/*
 * Shows a bottom sheet for choosing how photos are picked, and uploads the chosen files for an
 * order. The view is kept informed throughout. The sheet reports its choice through photoType as 0
 * or 1. submit sends the stored token, the order id and the file list through the model. It then
 * turns the HTTP callback into hideDialog followed by either submitOnsuccess or showMessage.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.UpfileBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.CompleteContract;
import com.vallafen.redinapril.Mvp.Model.CompleteModel;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class CompletePresenterImpl extends BaseMvpPresenter<CompleteContract.ICompleteView> implements CompleteContract.ICompletePresenter {
    /**
     * One model instance is created with the presenter and reused by every submit call.
     */
    CompleteModel model = new CompleteModel();

    @Override
    public void showPop(Context ctx) {
        // Tapping the dimmed background leaves the sheet open. Only the back key, the cancel entry
        // or one of the two menu entries closes it.
        AnyLayer.with(ctx)
                .contentView(R.layout.pop_select_type)
                .backgroundColorRes(R.color.color_33000000)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public long inAnim(View content) {
                        // The layer reads the returned 300 as the animation length, so it must
                        // stay equal to the duration passed to the helper, both here and in
                        // outAnim.
                        AnimHelper.startBottomInAnim(content, 300);
                        return 300;
                    }

                    @Override
                    public long outAnim(View content) {
                        AnimHelper.startBottomOutAnim(content, 300);
                        return 300;
                    }
                })
                .onClick(R.id.pop_menu1, new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The sheet is dismissed before photoType is called. The first entry
                        // reports 0 and the second reports 1.
                        layer.dismiss();
                        getView().photoType(0);
                    }
                })
                .onClick(R.id.pop_menu2, new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        getView().photoType(1);
                    }
                })
                .onClick(R.id.pop_cancel, new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void submit(Context ctx, String orderId, List<UpfileBean> list) {
        // When no view is attached, no dialog appears and no request is sent, so the call is
        // dropped.
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", Tool.getToken(ctx));
            map.put("orderId", orderId);
            // The string "file" comes before the list here. ConfirmModel.submit takes the same two
            // arguments in the opposite order.
            model.submit(ctx, map, "file", list, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // The dialog shown before the request is hidden on both outcomes before the
                    // result reaches the view.
                    getView().hideDialog();
                    getView().submitOnsuccess();
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    getView().hideDialog();
                    getView().showMessage(error.getMessage());
                }
            });
        }
    }
}
