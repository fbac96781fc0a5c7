/*
 * submit posts params together with a list of UpfileBean files and filekey to Port.submitUpload,
 * using the OkHttpUtils overload that takes files. It then relays the reply or the error to the
 * HttpCallback.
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

public class ConfirmModel {
    public void submit(Context context, Map<String,String>params, List<UpfileBean>files,String filekey, final HttpCallback callback) {
        // files and filekey go to post in the same order that submit receives them, unlike
        // CompleteModel, which swaps its key and list.
        OkHttpUtils.getInstance().post(context, Port.submitUpload,params,files,filekey, new OkHttpUtils.XCallBack() {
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
