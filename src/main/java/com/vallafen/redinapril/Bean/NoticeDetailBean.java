/*
 * Holds one notice's detail: notice carries its title, update time and content as strings, read
 * through getters.
 */
package com.vallafen.redinapril.Bean;

public class NoticeDetailBean {

    /**
     * Stays null if the reply lacks it, so check it before reading the fields.
     */
    private NoticeBean notice;

    public NoticeBean getNotice() {
        return notice;
    }

    public static class NoticeBean {

        private String TITLE;
        private String UPDATE_TIME;
        private String CONTENT;

        public String getTITLE() {
            return TITLE;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public String getCONTENT() {
            return CONTENT;
        }
    }
}
