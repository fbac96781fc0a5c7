/*
 * Delivers an HTTP result as raw JSON text or an error bean.
 */
package com.vallafen.redinapril.Callback;

import com.vallafen.redinapril.Bean.HttpResultErrorBean;

public interface HttpCallback {


    void onSuccess(String jsonStr);

    void onFail(HttpResultErrorBean bean);
}
