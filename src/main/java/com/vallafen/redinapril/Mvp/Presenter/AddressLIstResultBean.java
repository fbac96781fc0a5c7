/*
 * Holds the address-book reply: a data list whose entries carry a user id, a user name and an
 * avatar URL, all exposed only through getters, with no setters.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import java.util.List;

/**
 * The address book: the other workers.
 */
public class AddressLIstResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String USER_ID;
        private String USER_NAME;
        private String HEAD_URL;

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public String getHEAD_URL() {
            return HEAD_URL;
        }
    }
}
