/*
 * Holds two independent order requests: getDetail posts to Port.orderDetail and changeStutus posts
 * to Port.updateStatus, each through OkHttpUtils. Reply strings are relayed to onSuccess and error
 * beans to onFail of the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class OrderDetailModel {
    public void getDetail(Context context, Map<String,String>map, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.orderDetail, map, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }

    /**
     * QueryOrderModel.changeStutus and CompleteModel.submit also target Port.updateStatus; this
     * call sends params only, with no files.
     */
    public void changeStutus(Context context, Map<String,String>map, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.updateStatus, map, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
