/*
 * submit posts params together with a list of UpfileBean files and a key to Port.updateStatus. It
 * uses the OkHttpUtils overload that accepts files, and relays the reply or the error to the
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

public class CompleteModel {
    public void submit(Context context, Map<String,String>params,String imgkey,List<UpfileBean>filepath, final HttpCallback callback) {
        // This overload takes the file list before the key, the reverse of submit's own
        // parameters; the types differ, so swapping them would not compile.
        OkHttpUtils.getInstance().post(context, Port.updateStatus, params,filepath,imgkey,new OkHttpUtils.XCallBack() {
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
