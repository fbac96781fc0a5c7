/*
 * Holds only a payment state string, read through a getter.
 */
package com.vallafen.redinapril.Bean;

/**
 * payState "1" is paid.
 */
public class CollectMoenyBean {

    private String payState;

    public String getPayState() {
        return payState;
    }
}
