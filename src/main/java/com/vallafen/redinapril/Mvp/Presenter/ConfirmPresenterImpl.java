/*
 * Uploads files for an order together with a position and an address. It also offers the same
 * bottom sheet as the completion screen for choosing how photos are picked. showPop reports the
 * choice through photoType as 0 or 1. submit builds the form fields and calls the model. It then
 * turns the HTTP callback into hideDialog followed by either sumbitSuccess or showMessage.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.UpfileBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.ConfirmContract;
import com.vallafen.redinapril.Mvp.Model.ConfirmModel;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class ConfirmPresenterImpl extends BaseMvpPresenter<ConfirmContract.IConfirmView> implements ConfirmContract.IConfirmPresenter {
    /**
     * One model instance is created with the presenter and reused by every submit call.
     */
    ConfirmModel model = new ConfirmModel();

    @Override
    public void showPop(Context ctx) {
        // Background taps do not close the sheet. The back key, the cancel entry and both menu
        // entries do.
        AnyLayer.with(ctx)
                .contentView(R.layout.pop_select_type)
                .backgroundColorRes(R.color.color_33000000)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public long inAnim(View content) {
                        // The returned 300 serves as the animation length and must match the
                        // duration given to the helper. The same holds in outAnim.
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
                        // The sheet is dismissed before the view hears the choice. This entry
                        // reports 0 and the second entry reports 1.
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
    public void submit(Context ctx, String orderid, String lat, String lon, String address, List<UpfileBean> files) {
        // Without an attached view nothing is sent and no dialog is shown.
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> map = new HashMap<>();
            // Latitude goes out under "x" and longitude under "y", both as the strings the caller
            // passed in.
            map.put("x", lat);
            map.put("y", lon);
            map.put("token", Tool.getToken(ctx));
            map.put("address", address);
            map.put("orderId", orderid);
            // The file list comes before the "file" string here, which is the reverse of
            // CompleteModel.submit. Check the argument order when moving code between the two.
            model.submit(ctx, map, files, "file", new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // The dialog is hidden on both outcomes before the view is told the result.
                    getView().hideDialog();
                    getView().sumbitSuccess();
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
