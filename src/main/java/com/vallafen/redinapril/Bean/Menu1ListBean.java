/*
 * Holds the notice list, one DataBean per notice with id, title, update time, content and read
 * status.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * The notice list.
 */
public class Menu1ListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * READSTATUS 0 is unread.
     */
    public static class DataBean {

        /**
         * ID and READSTATUS are ints, so a value missing from the reply reads as 0. For READSTATUS
         * that is the same as unread.
         */
        private int ID;
        private String TITLE;
        private String UPDATETIME;
        private String CONTENT;
        private int READSTATUS;

        public int getID() {
            return ID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getUPDATETIME() {
            return UPDATETIME;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public int getREADSTATUS() {
            return READSTATUS;
        }
    }
}
