/*
 * Groups five message requests behind one relay pattern. getsessionid posts to Port.messageLogin
 * with the plain post overload, while getList, getDetail, getProductList and submit each use the
 * overload that also takes a caller-supplied sessionid. The class keeps no state, so callers must
 * hold the session id themselves and pass it on each later call. Replies reach the HttpCallback as
 * raw strings, and errors arrive as HttpResultErrorBean.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class MessageModel {
    /**
     * Sends no session id, unlike the other four methods; any id in the reply has to be read by
     * the callback from the raw string.
     */
    public void getsessionid(Context context, Map<String, String> map, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.messageLogin, map, new OkHttpUtils.XCallBack() {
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

    /**
     * Posts to Port.messageList; sessionid is handed to OkHttpUtils as its own argument, not
     * placed inside the map.
     */
    public void getList(Context context, Map<String, String> map, String sessionid, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.messageList, map, sessionid, new OkHttpUtils.XCallBack() {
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

    /**
     * Same shape as getList, aimed at Port.messageDetail.
     */
    public void getDetail(Context context, Map<String, String> map, String sessionid, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.messageDetail, map, sessionid, new OkHttpUtils.XCallBack() {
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

    /**
     * Posts to Port.messageGoods with the caller's sessionid.
     */
    public void getProductList(Context context, Map<String, String> map, String sessionid, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.messageGoods, map, sessionid, new OkHttpUtils.XCallBack() {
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

    /**
     * Posts to Port.messageAdd; here too the map and the session id come entirely from the caller.
     */
    public void submit(Context context, Map<String, String> map, String sessionid, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.messageAdd, map, sessionid, new OkHttpUtils.XCallBack() {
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
