/*
 * Bundles three order requests with no shared state: getList posts to Port.isorder, selectOrder to
 * Port.orderSelect and changeStutus to Port.updateStatus. Each uses the OkHttpUtils post overload
 * without files or a session id. Each relays the reply string or the HttpResultErrorBean to the
 * caller's HttpCallback.
 */
package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Port;

import java.util.Map;

public class QueryOrderModel {
    public void getList(Context context, Map<String,String>params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.isorder,params, new OkHttpUtils.XCallBack() {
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
     * The map contents are up to the caller; nothing here adds or checks keys before the post.
     */
    public void selectOrder(Context context, Map<String,String>map, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.orderSelect, map, new OkHttpUtils.XCallBack() {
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
     * Same code as OrderDetailModel.changeStutus, so the two send identical requests for identical
     * maps.
     */
    public void changeStutus(Context context, Map<String,String>map, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(context, Port.updateStatus, map, new OkHttpUtils.XCallBack() {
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
