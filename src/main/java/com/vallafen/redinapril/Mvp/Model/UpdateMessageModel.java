/*
 * Sends profile update requests through the shared OkHttpUtils instance and relays each outcome to
 * the caller's HttpCallback. Each of the three methods posts the caller's parameter map to its own
 * Port endpoint and adapts the OkHttpUtils.XCallBack result: a success string goes to onSuccess
 * unchanged, and an error bean goes to onFail. The class holds no state, so the methods can be
 * called in any order.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.UpfileBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.List;
import java.util.Map;

public class UpdateMessageModel {
    /**
     * Uses the post overload that also carries the file list and imageKey alongside the form map.
     * No parsing happens here; the raw result string is passed straight through.
     */
    public void uploadHeader(Context context, Map<String,String> map, List<UpfileBean> files,
                             String imageKey,final HttpCallback callback){
        OkHttpUtils.getInstance().post(context, Port.uploadHeader, map,
                files, imageKey, new OkHttpUtils.XCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(HttpResultErrorBean errorBean) {
                     callback.onFail(errorBean);
                    }


                });
    }
    public void updateNickName(Context context, Map<String,String> map,final HttpCallback callback){
        OkHttpUtils.getInstance().post(context, Port.updateNickName, map, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(HttpResultErrorBean errorBean) {
                callback.onFail(errorBean);
            }
        });
    }
    public void updatePhone(Context context, Map<String,String> map,final HttpCallback callback){
        OkHttpUtils.getInstance().post(context, Port.updatePhone, map, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(HttpResultErrorBean errorBean) {
                callback.onFail(errorBean);
            }
        });
    }
}
