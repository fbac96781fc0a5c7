/*
 * Holds the reply listing the worker's account entries, one DataBean per entry with order id,
 * creation time, amount and type, all as strings and read only through getters.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * The worker's account entries.
 */
public class AccountDetailBean {

    /**
     * Nothing here sets data, so it stays null if the reply lacks it; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * TYPE "add" is income, anything else a withdrawal.
     */
    public static class DataBean {

        private String ORDERID;
        private String CREATETIME;
        private String MONEY;
        private String TYPE;

        public String getORDERID() {
            return ORDERID;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        /**
         * MONEY is text, so any sum or formatting needs the caller to parse it.
         */
        public String getMONEY() {
            return MONEY;
        }

        public String getTYPE() {
            return TYPE;
        }
    }
}
