/*
 * Holds a page of reports: jxsbm and jxsmc at the top, plus list, one ListBean per report. Each
 * row repeats jxsbm and jxsmc and adds sbdh, customer name, phone, sbrq, bz, location and address,
 * all as strings read through getters.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * A page of the dealer's reports; jxsbm/jxsmc are the dealer's code and name.
 */
public class MessageListBean {

    private String jxsbm;
    private String jxsmc;
    /**
     * Stays null when the page has no rows, so check it before iterating.
     */
    private List<ListBean> list;

    public String getJxsbm() {
        return jxsbm;
    }

    public String getJxsmc() {
        return jxsmc;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * sbrq is the report date in epoch milliseconds.
     */
    public static class ListBean {

        private String sbdh;
        private String jxsbm;
        private String jxsmc;
        private String custName;
        private String phoneNum;
        /**
         * The value must be parsed as a long before display, e.g. "86400000" is one day after the
         * epoch. Long.parseLong throws NumberFormatException on null or non-numeric text.
         */
        private String sbrq;
        private String bz;
        private String location;
        private String address;

        public String getSbdh() {
            return sbdh;
        }

        public String getJxsbm() {
            return jxsbm;
        }

        public String getJxsmc() {
            return jxsmc;
        }

        public String getCustName() {
            return custName;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getSbrq() {
            return sbrq;
        }

        public String getBz() {
            return bz;
        }

        public String getLocation() {
            return location;
        }

        public String getAddress() {
            return address;
        }
    }
}
