/*
 * Pairs a code and a message with a list of ListBean rows, each a plain mutable record. The list
 * is kept and returned by the same reference and is null until it is set.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

public class ProductListBean {

    private String code;
    private String message;
    private List<ListBean> list;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
     * Row fields are split between Strings and Object-typed members. jxsbm, jxsmc and packageUnit
     * accept any value, so code that reads them must test the runtime type before casting, while
     * the String members default to null.
     */
    public static class ListBean {

        private String id;
        /**
         * These rows carry spflbm, spflmc, spmc, spxlmc and spbm like SubmitBean but have no int
         * xl, so they lack that one of its values.
         */
        private String spflbm;
        private Object jxsbm;
        private String spmc;
        private String spxlmc;
        private String spbm;
        private Object jxsmc;
        private String spflmc;
        private Object packageUnit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public Object getJxsbm() {
            return jxsbm;
        }

        public void setJxsbm(Object jxsbm) {
            this.jxsbm = jxsbm;
        }

        public Object getJxsmc() {
            return jxsmc;
        }

        public void setJxsmc(Object jxsmc) {
            this.jxsmc = jxsmc;
        }

        public String getSpbm() {
            return spbm;
        }

        public void setSpbm(String spbm) {
            this.spbm = spbm;
        }

        public Object getPackageUnit() {
            return packageUnit;
        }

        public void setPackageUnit(Object packageUnit) {
            this.packageUnit = packageUnit;
        }
    }
}
