/*
 * getMessage posts params to Port.proImgDetail through OkHttpUtils and passes the reply string or
 * the error bean to the caller's HttpCallback unchanged.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class ConfirmMessageModel {
    public void getMessage(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context,Port.proImgDetail,params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // Success carries only the response text; the caller must parse it.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
