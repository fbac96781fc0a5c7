package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * The charged items sent as JSON (param item): each item's ID and number.
 */
public class ChargeSubmitBean {

    private List<ChargeItemListBean> chargeItemList;

    public void setChargeItemList(List<ChargeItemListBean> chargeItemList) {
        this.chargeItemList = chargeItemList;
    }

    public static class ChargeItemListBean {

        private String ID;
        private String number;

        public ChargeItemListBean(String ID, String number) {
            this.ID = ID;
            this.number = number;
        }
    }
}
