/*
 * Holds the detail reply of one order in three parts: orderDetail has contact, times, address,
 * status and products, itemJson the visit images and gradeJson the rating. Each part may be null
 * if the reply lacks it. The product rows are the element type that App.getAdapterData hands
 * between screens.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * One order with its products, its visit photos (itemJson) and its rating (gradeJson).
 */
public class OrderDetailsBean {

    private OrderDetailBean orderDetail;
    private ItemJsonBean itemJson;
    private GradeJsonBean gradeJson;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public ItemJsonBean getItemJson() {
        return itemJson;
    }

    public GradeJsonBean getGradeJson() {
        return gradeJson;
    }

    public static class OrderDetailBean {

        private String orderId;
        /**
         * orderStatus is a string and must be compared with equals.
         */
        private String orderStatus;
        private String linkMan;
        private String phone;
        private String orderTime;
        private String acceptTime;
        private String address;
        private String serviceTime;
        /**
         * The list's element type matches App.setAdapterData's parameter, so it can be stored
         * there as is.
         */
        private List<ProListBean> proList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getPhone() {
            return phone;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAddress() {
            return address;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public List<ProListBean> getProList() {
            return proList;
        }

        /**
         * projectId is the file name prefix of the product's completion photos.
         */
        public static class ProListBean {

            /**
             * Joined to an upload with "_": projectId "12" and photo a.jpg give the part name
             * 12_a.jpg.
             */
            private String projectId;
            private String projectName;
            /**
             * projectNum is text, not a number.
             */
            private String projectNum;

            public String getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectNum() {
                return projectNum;
            }
        }
    }

    public static class ItemJsonBean {

        /**
         * Stays null when the order has no visit images.
         */
        private List<String> imgList;

        public List<String> getImgList() {
            return imgList;
        }
    }

    /**
     * type1 and type2 are star counts, type3 the customer's text.
     */
    public static class GradeJsonBean {

        /**
         * The star counts come as text. For a CommAdapter row, parse them, e.g. "3" becomes a list
         * whose first three entries are true, giving three filled stars.
         */
        private String type1;
        private String type2;
        /**
         * type3 is free text and needs no parsing.
         */
        private String type3;

        public String getType1() {
            return type1;
        }

        public String getType2() {
            return type2;
        }

        public String getType3() {
            return type3;
        }
    }
}
