/*
 * Loads one order's details. getDetail posts the order id under orderId, with the token from
 * Tool.getToken, to OrderDetailModel and shows the dialog during the request. It passes the parsed
 * OrderDetailsBean to the view's getDetailData. On failure it hides the dialog and shows the error
 * message.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.OrderDetailsBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.OrderDetailContract;
import com.vallafen.redinapril.Mvp.Model.OrderDetailModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class OrderDetailPresenterImpl extends BaseMvpPresenter<OrderDetailContract.IOrderDetailView> implements OrderDetailContract.IOrderDetailPresenter {
    OrderDetailModel model = new OrderDetailModel();
    @Override
    public void getDetail(Context context, String id) {
        // With no attached view the method does nothing.
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("orderId",id);
            map.put("token",Tool.getToken(context));
            model.getDetail(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // Parsed with the shared GsonUtils Gson into OrderDetailsBean.
                    OrderDetailsBean json = GsonUtils.getInstance().getGson().fromJson(result, OrderDetailsBean.class);
                    getView().getDetailData(json);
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
