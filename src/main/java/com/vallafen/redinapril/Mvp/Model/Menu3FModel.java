/*
 * getMsg posts params to Port.centerMsg through OkHttpUtils and forwards the reply string or the
 * error bean to the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class Menu3FModel {
    public void getMsg(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context,Port.centerMsg,params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // Only the raw text is delivered; the callback decides what it means.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
