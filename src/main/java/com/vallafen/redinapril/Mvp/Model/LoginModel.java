/*
 * Login posts the caller-built params to Port.loginUrl through OkHttpUtils and relays the reply
 * string or the error bean to the HttpCallback. Nothing here checks or stores any values.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class LoginModel {
    public void Login(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.loginUrl, params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // The login reply is handed on unparsed, so whatever it contains must be read by
                // the callback.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
