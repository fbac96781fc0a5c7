/*
 * Holds two shared string constants naming list-refresh actions, each prefixed with the package
 * name.
 */
package com.vallafen.redinapril.Tools;

public class Action {
    public final static String refreshList = "com.vallafen.redinapril.listrefrsh";
    public final static String refreshStandarList = "com.vallafen.redinapril.refreshStandarList";
}
