/*
 * getData posts params to Port.serviceDetailItem via OkHttpUtils and forwards the response string
 * or the HttpResultErrorBean to the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class DoorMessageModel {
    public void getData(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.serviceDetailItem,params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // The response is forwarded as one string; no fields are picked out here.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
