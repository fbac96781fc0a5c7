/*
 * Holds the completion photos of an order, one ProImgJsonBean per product with its id, name,
 * quantity, time and image strings, read only through getters.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * The completion photos of an order, one entry per product.
 */
public class ConfirmMessageBean {

    private List<ProImgJsonBean> proImgJson;

    public List<ProImgJsonBean> getProImgJson() {
        return proImgJson;
    }

    public static class ProImgJsonBean {

        private String createTime;
        private String projectId;
        private String projectName;
        /**
         * projectNum is text, not a number.
         */
        private String projectNum;
        /**
         * Holds one string per photo of this product. It stays null if the reply lacks it.
         */
        private List<String> imgList;

        public String getCreateTime() {
            return createTime;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
