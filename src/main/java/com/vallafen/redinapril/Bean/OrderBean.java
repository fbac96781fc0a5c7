/*
 * Holds an order list, one ListBean per order with id, status, send and service times, contact
 * name and phone, and address. All are strings read only through getters.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * An order list.
 */
public class OrderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * ORDERSTATUS: 2 dispatched, 4 accepted, 5 refused, 9 visited, 6 completed, 7 rated, 10-12 refund states.
     */
    public static class ListBean {

        private String ORDERID;
        /**
         * The status is a string, so it must be compared with equals against the codes, e.g.
         * "6".equals(getORDERSTATUS()), not with ==.
         */
        private String ORDERSTATUS;
        private String SENDTIME;
        private String LINKMAN;
        private String LINKPHONE;
        /**
         * SENDTIME and SERVICETIME are plain text. Any date arithmetic needs the caller to parse
         * them.
         */
        private String SERVICETIME;
        private String ADDRESS;

        public String getORDERID() {
            return ORDERID;
        }

        public String getORDERSTATUS() {
            return ORDERSTATUS;
        }

        public String getSENDTIME() {
            return SENDTIME;
        }

        public String getLINKMAN() {
            return LINKMAN;
        }

        public String getLINKPHONE() {
            return LINKPHONE;
        }

        public String getSERVICETIME() {
            return SERVICETIME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }
    }
}
