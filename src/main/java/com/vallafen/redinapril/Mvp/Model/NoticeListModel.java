/*
 * List posts params to Port.menu1List, the same endpoint field that Menu1FModel.List uses; the two
 * run identical code, so their requests differ only by what callers put in params.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class NoticeListModel {
    public void List(Context context, Map<String,String>params, final HttpCallback callback) {
        // The reply string goes to onSuccess and the HttpResultErrorBean to onFail, both as
        // received.
        OkHttpUtils.getInstance().post(context, Port.menu1List, params, new OkHttpUtils.XCallBack() {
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
