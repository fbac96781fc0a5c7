/*
 * Wraps two requests that share one callback shape: getList posts to Port.chargeItem and submit
 * posts to Port.confirmWorkerForm. Each goes through the OkHttpUtils instance, sending the reply
 * string to onSuccess and the error bean to onFail.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class ChargeListModel {
    public void getList(Context context, Map<String, String> params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.chargeItem, params, new OkHttpUtils.XCallBack() {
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
     * Unlike getList, this targets Port.confirmWorkerForm; the two methods share no state, so they
     * can be called in any order and any number of times.
     */
    public void submit(Context context, Map<String, String> params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.confirmWorkerForm, params, new OkHttpUtils.XCallBack() {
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
