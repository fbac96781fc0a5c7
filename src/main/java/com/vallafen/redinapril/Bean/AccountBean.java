/*
 * Mutable holder for six String values with plain getters and setters; nothing is validated, so
 * each value is null until it is set.
 */
package com.vallafen.redinapril.Bean;

public class AccountBean {

    private String msg;
    private String code;
    /**
     * Amounts and counts are kept as text, so any arithmetic needs the caller to parse them and to
     * handle null.
     */
    private String amount;
    private String txSumAmount;
    private String txCounts;
    private String fCounts;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTxSumAmount() {
        return txSumAmount;
    }

    public void setTxSumAmount(String txSumAmount) {
        this.txSumAmount = txSumAmount;
    }

    public String getTxCounts() {
        return txCounts;
    }

    public void setTxCounts(String txCounts) {
        this.txCounts = txCounts;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The accessors keep the field's lowercase f after get and set.
     */
    public String getfCounts() {
        return fCounts;
    }

    public void setfCounts(String fCounts) {
        this.fCounts = fCounts;
    }
}
