/*
 * Calls a presenter makes on its screen: show or hide loading and show a message.
 */
package com.vallafen.redinapril.Base;

public interface MvpView {
    void showDialog();

    void hideDialog();

    void showMessage(String msg);
}
