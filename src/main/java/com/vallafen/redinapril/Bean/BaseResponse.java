package com.vallafen.redinapril.Bean;

/**
 * The envelope of every reply: code "200" is success, any other numeric code an error with msg.
 */
public class BaseResponse {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
