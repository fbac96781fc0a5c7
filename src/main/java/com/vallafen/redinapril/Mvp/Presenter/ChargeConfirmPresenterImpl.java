/*
 * Drives a charge confirmation screen in two parts. showDialog opens a bottom sheet with two
 * mutually exclusive checkbox images and reports the chosen option to the view as 1 or 0 when
 * submit is tapped. submit posts the charge details with the stored token through
 * ChargeConfirmModel, showing a progress dialog until the reply arrives, and passes the parsed
 * ChargeConfirmUrlBean to the view. The image views and the selected type are fields shared
 * between the layer callbacks.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.ChargeConfirmUrlBean;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.ChargeConfirmContract;
import com.vallafen.redinapril.Mvp.Model.ChargeConfirmModel;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class ChargeConfirmPresenterImpl extends BaseMvpPresenter<ChargeConfirmContract.IChargeConfirmView>
        implements ChargeConfirmContract.IChargeConfirmPresenter {
    /**
     * Assigned in bindData from the layer's content view, then read by the item click listeners to
     * swap the checked and unchecked images.
     */
    private ImageView iv_item1;
    private ImageView iv_item2;
    private EditText et;
    /**
     * The currently selected option: 1 for the first item, 0 for the second. It outlives a single
     * dialog, and bindData resets it from the types argument each time a dialog opens.
     */
    private int type = 1;
    ChargeConfirmModel model = new ChargeConfirmModel();


    @Override
    public void showDialog(Activity activity, int types) {
        AnyLayer.with(activity)
                .contentView(R.layout.qr_bottom_layout)
                .backgroundColorRes(R.color.color_33000000)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public long inAnim(View target) {
                        // The helper animates for 300 ms, and the same duration is returned as the
                        // length of the transition.
                        AnimHelper.startBottomInAnim(target, 300);
                        return 300;
                    }

                    @Override
                    public long outAnim(View target) {
                        AnimHelper.startBottomOutAnim(target, 300);
                        return 300;
                    }
                })
                .onClick(R.id.submit, new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // The layer is dismissed before the selection is reported. type holds
                        // whatever the user tapped last; for example, it is 0 after tapping the
                        // second item.
                        anyLayer.dismiss();

                        getView().getType(type);
                    }
                }).onClick(R.id.iv_item1, new AnyLayer.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                iv_item1.setImageResource(R.mipmap.cb_select);
                iv_item2.setImageResource(R.mipmap.cb_unselect);
                type = 1;
            }
        }).onClick(R.id.iv_item2, new AnyLayer.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                iv_item1.setImageResource(R.mipmap.cb_unselect);
                iv_item2.setImageResource(R.mipmap.cb_select);
                type = 0;
            }
        })
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        iv_item1 = anyLayer.getView(R.id.iv_item1);
                        iv_item2 = anyLayer.getView(R.id.iv_item2);
                        et = anyLayer.getView(R.id.et);
                        // Any types value other than 1, such as 0 or 2, preselects the second item
                        // and sets type to 0.
                        if (types == 1) {
                            iv_item1.setImageResource(R.mipmap.cb_select);
                            iv_item2.setImageResource(R.mipmap.cb_unselect);
                            type = 1;
                        } else {
                            iv_item1.setImageResource(R.mipmap.cb_unselect);
                            iv_item2.setImageResource(R.mipmap.cb_select);
                            type = 0;
                        }
                    }
                })
                .show();
    }

    @Override
    public void submit(Context context, String id, String money, String type, String count, String items) {
       // Inside this method, type is the String parameter and shadows the int field. The value
       // sent as fi.collectType is therefore the caller's argument, not the selection from
       // showDialog.
       if (isViewAttached()){
        getView().showDialog();
        HashMap<String,String> map=new HashMap<>();
        map.put("token",Tool.getToken(context));
        map.put("saleCode",id);
        map.put("fi.collectMoney",money);
        map.put("fi.collectType",type);
        map.put("fi.confirmCount",count);
        map.put("item",items);
        model.submit(context, map, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
             // The progress dialog is hidden first on both the success and failure paths.
             getView().hideDialog();
             ChargeConfirmUrlBean json=GsonUtils.getInstance().getGson().fromJson(result,ChargeConfirmUrlBean.class);
             getView().getUrl(json);
            }

            @Override
            public void onFail(HttpResultErrorBean errorBean) {
             getView().hideDialog();
             getView().showMessage(errorBean.getMessage());
            }
        });
       }
    }
}
