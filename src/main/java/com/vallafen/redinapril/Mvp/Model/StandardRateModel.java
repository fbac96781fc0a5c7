/*
 * getListData posts params to Port.getWorkerForm through OkHttpUtils and relays the reply string
 * or the HttpResultErrorBean to the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class StandardRateModel {
    public void getListData(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.getWorkerForm, params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // List data is delivered as one unparsed string.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }

}
