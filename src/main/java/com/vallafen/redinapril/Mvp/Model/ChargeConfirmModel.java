/*
 * submit posts the caller's params to Port.confirmItemForm through OkHttpUtils. It passes the
 * reply string or the error bean unchanged to the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class ChargeConfirmModel {
    public void submit(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.confirmItemForm, params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // callback is declared final so this anonymous XCallBack can capture it and call
                // it whenever OkHttpUtils reports back.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
