package com.vallafen.redinapril.Bean;

/**
 * The portal session id, sent as JSESSIONID.
 */
public class MessageLoginBean {

    private String sessionid;

    public String getSessionid() {
        return sessionid;
    }
}
