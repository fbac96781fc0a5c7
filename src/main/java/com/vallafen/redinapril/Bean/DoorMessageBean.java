/*
 * Holds an order's visit: itemJson carries its creation time, address and image strings, read only
 * through getters.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * The on-site visit of an order.
 */
public class DoorMessageBean {

    /**
     * Stays null if the reply lacks it, so getItemJson().getAddress() needs a null check first.
     */
    private ItemJsonBean itemJson;

    public ItemJsonBean getItemJson() {
        return itemJson;
    }

    public static class ItemJsonBean {

        private String createTime;
        private String address;
        private List<String> imgList;

        public String getCreateTime() {
            return createTime;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
