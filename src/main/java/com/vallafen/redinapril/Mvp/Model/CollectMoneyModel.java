/*
 * getStatus posts the caller's params to Port.confirmReceipt through OkHttpUtils. It forwards the
 * reply string or the HttpResultErrorBean to the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class CollectMoneyModel {
    public void getStatus(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.confirmReceipt, params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // No status is read here; the whole response string is given to the callback to
                // interpret.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
