/*
 * Carries a code, a message, a status code and a list of ListBean rows, all as plain mutable
 * fields with direct getters and setters. The list is stored and returned as the same reference
 * and stays null until it is set. No field is checked.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

public class MessageDetailBean {

    private String code;
    private String message;
    /**
     * Kept separate from code; nothing here relates the two values.
     */
    private String statusCode;
    private List<ListBean> list;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Row type that mixes typed and untyped members. xl is an int that defaults to 0, and the
     * String members default to null. dh, dz, xm and bz are declared Object, so any value type can
     * be stored in them, and readers must check the runtime type before casting.
     */
    public static class ListBean {

        private int xl;
        private Object dh;
        private String sbdh;
        private String id;
        private Object dz;
        private Object xm;
        /**
         * spflbm, spflmc, spmc, spxlmc and spbm match SubmitBean's fields by name and String type,
         * and xl matches its int.
         */
        private String spflbm;
        private String spflmc;
        private String spmc;
        private String spxlmc;
        private String spbm;
        private Object bz;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getXl() {
            return xl;
        }

        public void setXl(int xl) {
            this.xl = xl;
        }

        public Object getXm() {
            return xm;
        }

        public void setXm(Object xm) {
            this.xm = xm;
        }

        public Object getDh() {
            return dh;
        }

        public void setDh(Object dh) {
            this.dh = dh;
        }

        public String getSbdh() {
            return sbdh;
        }

        public void setSbdh(String sbdh) {
            this.sbdh = sbdh;
        }

        public Object getDz() {
            return dz;
        }

        public void setDz(Object dz) {
            this.dz = dz;
        }

        public String getSpflbm() {
            return spflbm;
        }

        public void setSpflbm(String spflbm) {
            this.spflbm = spflbm;
        }

        public String getSpflmc() {
            return spflmc;
        }

        public void setSpflmc(String spflmc) {
            this.spflmc = spflmc;
        }

        public String getSpmc() {
            return spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
        }

        public String getSpxlmc() {
            return spxlmc;
        }

        public void setSpxlmc(String spxlmc) {
            this.spxlmc = spxlmc;
        }

        public String getSpbm() {
            return spbm;
        }

        public void setSpbm(String spbm) {
            this.spbm = spbm;
        }

        public Object getBz() {
            return bz;
        }

        public void setBz(Object bz) {
            this.bz = bz;
        }
    }
}
