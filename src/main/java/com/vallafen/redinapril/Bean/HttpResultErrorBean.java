package com.vallafen.redinapril.Bean;

/**
 * A failed call: the HTTP or reply code (0 for an unreadable reply) and the message shown to the user.
 */
public class HttpResultErrorBean {

    private int status;
    private String message;

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
