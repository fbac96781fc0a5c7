/*
 * getAccount posts the map to Port.account via OkHttpUtils and relays the reply string or the
 * error bean to the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class QueryTotalMoneyModel {
    public void getAccount(Context context, Map<String,String>map, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.account, map, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // The account data comes back as one raw string, not parsed here.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
