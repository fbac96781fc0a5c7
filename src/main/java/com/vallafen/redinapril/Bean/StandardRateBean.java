/*
 * Carries a code, a message and a list of WorkerformBean records, each made only of String fields
 * with direct getters and setters. The list is stored and returned by the same reference and stays
 * null until it is set. No field is validated.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

public class StandardRateBean {

    private String msg;
    private String code;
    private List<WorkerformBean> workerform;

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

    public List<WorkerformBean> getWorkerform() {
        return workerform;
    }

    public void setWorkerform(List<WorkerformBean> workerform) {
        this.workerform = workerform;
    }

    /**
     * Shares SALE_CODE, CONFIRM_STATE, PHONE, ADDRESS, FORM_TYPE, CONTACTS and DEPART_NAME with
     * StandardDetailBean.WfBean, but has none of its int counts and adds DOOR_TIME.
     */
    public static class WorkerformBean {

        /**
         * Each accessor repeats its upper-case field name exactly, so renaming a field means
         * renaming its getter and setter to keep them paired.
         */
        private String SALE_CODE;
        private String CONFIRM_STATE;
        private String PHONE;
        private String ADDRESS;
        private String FORM_TYPE;
        private String CONTACTS;
        private String DEPART_NAME;
        /**
         * Stored as raw text; nothing here parses it or checks its format.
         */
        private String DOOR_TIME;

        public String getSALE_CODE() {
            return SALE_CODE;
        }

        public void setSALE_CODE(String SALE_CODE) {
            this.SALE_CODE = SALE_CODE;
        }

        public String getCONFIRM_STATE() {
            return CONFIRM_STATE;
        }

        public void setCONFIRM_STATE(String CONFIRM_STATE) {
            this.CONFIRM_STATE = CONFIRM_STATE;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getFORM_TYPE() {
            return FORM_TYPE;
        }

        public void setFORM_TYPE(String FORM_TYPE) {
            this.FORM_TYPE = FORM_TYPE;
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

        public String getDOOR_TIME() {
            return DOOR_TIME;
        }

        public void setDOOR_TIME(String DOOR_TIME) {
            this.DOOR_TIME = DOOR_TIME;
        }
    }
}
