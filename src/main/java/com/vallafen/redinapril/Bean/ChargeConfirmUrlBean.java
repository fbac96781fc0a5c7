package com.vallafen.redinapril.Bean;

/**
 * Reply of a QR charge: the QR image URL, the amount and the trade number to poll.
 */
public class ChargeConfirmUrlBean {

    private String codeUrl;
    private String money;
    private String outTradeNo;

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getMoney() {
        return money;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
