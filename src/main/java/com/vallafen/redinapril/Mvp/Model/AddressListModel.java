/*
 * Loads an address list: getList posts params to Port.addressBook via OkHttpUtils. It forwards the
 * reply string or the error bean to the caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class AddressListModel {
    public void getList(Context context, Map<String,String> params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.addressBook, params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                // The utility's onError is renamed onFail here, so callers implement HttpCallback
                // rather than OkHttpUtils.XCallBack.
                callback.onFail(t);
            }
        });
    }
}
