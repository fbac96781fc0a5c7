/*
 * call forwards its varargs unchanged to the subclass's callback.
 */
package com.vallafen.redinapril.Tools.address.widget;

public abstract class XCallbackListener {
    public void call(Object... result) {
        callback(result);
    }
    protected abstract void callback(Object... result);
}
