package com.vallafen.redinapril.Mvp.Model;

import android.content.Context;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Tools.OkHttpUtils;

import java.util.Map;

public class ChargeHistoryModel {
    /**
     * Posts params to formItemDetails; cotext is only passed on to OkHttpUtils, never read here.
     */
    public void getHistory(Context cotext, Map<String, String> params, final HttpCallback callback) {
        OkHttpUtils.getInstance().post(cotext, "https://api.service.example/app/toll/workerForm/formItemDetails", params, new OkHttpUtils.XCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(HttpResultErrorBean t) {
                // Errors reach the caller through onFail unchanged.
                callback.onFail(t);
            }
        });
    }
}
