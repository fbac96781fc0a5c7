/*
 * Holds a code, a message, an int surcharge and a single nested WfBean record rather than a list.
 * WfBean mixes three int counts, one Object-typed member and many String members, all plain
 * mutable fields with no checks. The int fields read as 0 when never set, so a missing value
 * cannot be told apart from a real zero, while the String and Object fields read as null.
 */
package com.vallafen.redinapril.Bean;

public class StandardDetailBean {

    private String code;
    private String msg;
    /**
     * A single object, not a list. It is null until setWf runs, so callers must check for null
     * before reading its members.
     */
    private WfBean wf;
    /**
     * Being an int, this is 0 until set, and no range or sign is enforced.
     */
    private int surcharge;

    public int getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(int surcharge) {
        this.surcharge = surcharge;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public WfBean getWf() {
        return wf;
    }

    public void setWf(WfBean wf) {
        this.wf = wf;
    }

    public static class WfBean {

        /**
         * No relation among SUM_INSTALL, NOT_INSTALL and CONFIRMED_INSTALL is checked here;
         * setting one leaves the others unchanged.
         */
        private int SUM_INSTALL;
        private String SALE_CODE;
        private int NOT_INSTALL;
        private String CONFIRM_STATE;
        /**
         * Declared Object, so any value can be stored, and readers must check its type before
         * casting.
         */
        private Object TAGGING;
        private String PHONE;
        /**
         * Dates and times are held as raw strings with no parsing or format check.
         */
        private String CREATE_DATE;
        private String ADDRESS;
        private String SERVICE_TIME;
        private String CONTACTS;
        private String DEPART_NAME;
        private int CONFIRMED_INSTALL;
        private String FORM_TYPE;

        public int getSUM_INSTALL() {
            return SUM_INSTALL;
        }

        public void setSUM_INSTALL(int SUM_INSTALL) {
            this.SUM_INSTALL = SUM_INSTALL;
        }

        public String getSALE_CODE() {
            return SALE_CODE;
        }

        public void setSALE_CODE(String SALE_CODE) {
            this.SALE_CODE = SALE_CODE;
        }

        public int getNOT_INSTALL() {
            return NOT_INSTALL;
        }

        public void setNOT_INSTALL(int NOT_INSTALL) {
            this.NOT_INSTALL = NOT_INSTALL;
        }

        public String getCONFIRM_STATE() {
            return CONFIRM_STATE;
        }

        public void setCONFIRM_STATE(String CONFIRM_STATE) {
            this.CONFIRM_STATE = CONFIRM_STATE;
        }

        public Object getTAGGING() {
            return TAGGING;
        }

        public void setTAGGING(Object TAGGING) {
            this.TAGGING = TAGGING;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getSERVICE_TIME() {
            return SERVICE_TIME;
        }

        public void setSERVICE_TIME(String SERVICE_TIME) {
            this.SERVICE_TIME = SERVICE_TIME;
        }

        public String getCONTACTS() {
            return CONTACTS;
        }

        public void setCONTACTS(String CONTACTS) {
            this.CONTACTS = CONTACTS;
        }

        public String getDEPART_NAME() {
            return DEPART_NAME;
        }

        public void setDEPART_NAME(String DEPART_NAME) {
            this.DEPART_NAME = DEPART_NAME;
        }

        public int getCONFIRMED_INSTALL() {
            return CONFIRMED_INSTALL;
        }

        public void setCONFIRMED_INSTALL(int CONFIRMED_INSTALL) {
            this.CONFIRMED_INSTALL = CONFIRMED_INSTALL;
        }

        public String getFORM_TYPE() {
            return FORM_TYPE;
        }

        public void setFORM_TYPE(String FORM_TYPE) {
            this.FORM_TYPE = FORM_TYPE;
        }
    }
}
