/*
 * Holds a code, a message and a list of FormItemBean entries, each of which holds its own list of
 * FormItemChildListBean entries, giving a two-level tree of plain getters and setters. Nothing is
 * validated or copied: each list is stored and returned as the same reference, so changes made
 * through a returned list show up in the bean. Any list is null until it is set.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

public class ChargeHistoryBean {

    private String code;
    private String msg;
    /**
     * Stays null until setFormItem runs, so code that iterates it must check for null first.
     */
    private List<FormItemBean> formItem;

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

    public List<FormItemBean> getFormItem() {
        return formItem;
    }

    public void setFormItem(List<FormItemBean> formItem) {
        this.formItem = formItem;
    }

    /**
     * One entry of the outer list. Its count and money are ints, so they read as 0 rather than
     * null when never set.
     */
    public static class FormItemBean {

        private String collectType;
        private String confirmTime;
        private int confirmCount;
        private int collectMoney;
        private List<FormItemChildListBean> formItemChildList;

        public String getCollectType() {
            return collectType;
        }

        public void setCollectType(String collectType) {
            this.collectType = collectType;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public int getConfirmCount() {
            return confirmCount;
        }

        public void setConfirmCount(int confirmCount) {
            this.confirmCount = confirmCount;
        }

        public int getCollectMoney() {
            return collectMoney;
        }

        public void setCollectMoney(int collectMoney) {
            this.collectMoney = collectMoney;
        }

        public List<FormItemChildListBean> getFormItemChildList() {
            return formItemChildList;
        }

        public void setFormItemChildList(List<FormItemChildListBean> formItemChildList) {
            this.formItemChildList = formItemChildList;
        }

        /**
         * One entry of an inner list. Unlike its parent, every value here, including price and
         * money, is a String, so totals cannot be summed without parsing each value first.
         */
        public static class FormItemChildListBean {

            /**
             * Each accessor repeats its upper-case field name exactly, as in getITEM_COUNT, so a
             * rename must change the field and both accessors together.
             */
            private String ID;
            private String TYPE;
            private String PRICE;
            private String ITEM_COUNT;
            private String ITEM_NAME;
            private String MONEY;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getITEM_COUNT() {
                return ITEM_COUNT;
            }

            public void setITEM_COUNT(String ITEM_COUNT) {
                this.ITEM_COUNT = ITEM_COUNT;
            }

            public String getITEM_NAME() {
                return ITEM_NAME;
            }

            public void setITEM_NAME(String ITEM_NAME) {
                this.ITEM_NAME = ITEM_NAME;
            }

            public String getMONEY() {
                return MONEY;
            }

            public void setMONEY(String MONEY) {
                this.MONEY = MONEY;
            }

            public String getPRICE() {
                return PRICE;
            }

            public void setPRICE(String PRICE) {
                this.PRICE = PRICE;
            }

            public String getTYPE() {
                return TYPE;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }
        }
    }
}
