/*
 * Response page of categories: pageCount plus the rows in bussData, all read through getters only.
 */
package com.solravo.gagaliang.classify.bean.response;

import com.solravo.gagaliang.net.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of categories (brands, models or part kinds).
 */
public class ClassifyPhoneBandDataBean extends BaseData {
    private int pageCount;
    private List<BussDataBean> bussData;

    public int getPageCount() {
        return pageCount;
    }

    public List<BussDataBean> getBussData() {
        return bussData;
    }

    /**
     * One category row, read-only once parsed; parentId holds the id of the category it sits
     * under, matching the request's parentId, which is 0 at the top level.
     */
    public static class BussDataBean implements Serializable {
        private int id;
        private int parentId;
        private String categoryName;
        /**
         * "PHONE" or "FITTING".
         */
        private String categoryType;
        private String imageUrl;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
