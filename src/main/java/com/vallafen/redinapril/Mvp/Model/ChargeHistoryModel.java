/*
 * getHistory posts params to Port.formItemDetails via OkHttpUtils and hands the reply string or
 * the error bean to the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class ChargeHistoryModel {
    public void getHistory(Context cotext, Map<String, String> params, final HttpCallback callback) {
        // The Context is passed through to OkHttpUtils untouched; how it is used there is up to
        // that utility.
        OkHttpUtils.getInstance().post(cotext, Port.formItemDetails, params, new OkHttpUtils.XCallBack() {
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
