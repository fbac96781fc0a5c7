/*
 * getDetail posts params to Port.noticeDetail through OkHttpUtils and passes the response string
 * or the error bean on to the HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class NoticeDetailModel {
    public void getDetail(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.noticeDetail, params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                // The detail arrives as plain text for the callback to parse.
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
               callback.onFail(t);
            }
        });
    }
}
