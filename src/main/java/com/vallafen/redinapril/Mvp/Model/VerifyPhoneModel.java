/*
 * Posts phone verification requests and relays their outcome unchanged to an HttpCallback. Both
 * methods share one shape: the caller's map goes to a Port endpoint through the shared OkHttpUtils
 * instance, success strings go to onSuccess and error beans go to onFail. Nothing is stored
 * between calls.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class VerifyPhoneModel {
    public void getCode(Context context, Map<String,String> map,final HttpCallback callback){
        OkHttpUtils.getInstance().post(context, Port.toCode, map, new OkHttpUtils.XCallBack() {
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
    /**
     * Posts to Port.toUpdPwd rather than Port.toCode, so it is a separate request from getCode.
     */
    public void VerCode(Context context, Map<String,String> map,final HttpCallback callback){
        OkHttpUtils.getInstance().post(context, Port.toUpdPwd, map, new OkHttpUtils.XCallBack() {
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
