/*
 * Fetches account detail data: getList posts the caller's map to Port.accountDetail through the
 * shared OkHttpUtils instance. It then relays either outcome to the supplied HttpCallback without
 * changing it.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class AccountDetailModel {
    public void getList(Context context, Map<String,String>map, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.accountDetail, map, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // The raw response string goes straight to the caller; nothing here parses or
                // checks it.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                callback.onFail(t);
            }
        });
    }
}
