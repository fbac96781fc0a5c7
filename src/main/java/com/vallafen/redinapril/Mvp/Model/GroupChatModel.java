/*
 * getList posts params to Port.getGroup through OkHttpUtils and relays the reply string or the
 * error bean to the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class GroupChatModel {
    public void getList(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.getGroup, params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // Parsing of the returned list is left entirely to the callback.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
