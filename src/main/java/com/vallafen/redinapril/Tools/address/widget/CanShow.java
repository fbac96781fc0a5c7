/*
 * Contract for widgets that report visibility and can hide themselves.
 */
package com.vallafen.redinapril.Tools.address.widget;

public interface CanShow {
    boolean isShow();
    void hide();
}
