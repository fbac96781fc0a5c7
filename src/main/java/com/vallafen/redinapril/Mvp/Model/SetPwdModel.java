/*
 * setPwd posts params to Port.updPwd through OkHttpUtils, with the values in the map sent as given
 * and not checked here. The reply or the error goes to the HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class SetPwdModel {
    public void setPwd(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.updPwd, params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // Whether the change succeeded must be judged by the callback from this raw
                // string.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
