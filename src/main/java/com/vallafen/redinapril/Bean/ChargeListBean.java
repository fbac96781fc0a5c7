/*
 * Holds the fee items of a form. Each ChargeItemBean carries the item's server fields (ID, name,
 * type, price) and two fields that only the screen changes, number and select. App.setList
 * collects these same item objects for the confirm screen.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * The chargeable items of a fee form.
 */
public class ChargeListBean {

    private List<ChargeItemBean> chargeItem;

    public List<ChargeItemBean> getChargeItem() {
        return chargeItem;
    }

    /**
     * number and select are the user's choice on the screen; number starts at "0".
     */
    public static class ChargeItemBean {

        private String ID;
        private String ITEM_NAME;
        private String TYPE;
        /**
         * PRICE is a double while the other server fields are strings, so computed amounts carry
         * binary floating-point rounding.
         */
        private double PRICE;
        /**
         * The count is kept as text, so it must be parsed before any arithmetic with PRICE.
         */
        private String number = "0";
        /**
         * select starts false, so an item counts as picked only after setSelect(true).
         */
        private boolean select;

        public String getID() {
            return ID;
        }

        public String getITEM_NAME() {
            return ITEM_NAME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public double getPRICE() {
            return PRICE;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
