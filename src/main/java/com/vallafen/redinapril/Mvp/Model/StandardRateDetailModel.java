/*
 * getDetail posts params to Port.workerFormDetails through OkHttpUtils and forwards the reply
 * string or the error bean to the HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class StandardRateDetailModel {
    public void getDetail(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.workerFormDetails, params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // The detail text passes through unchanged for the callback to parse.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
