/*
 * Holds one page of favourite products and the page count as a BaseData payload. Each entry is
 * read-only and carries its own id, the product id, a sale flag, the cover, the name, two int
 * prices and its labels.
 */
package com.solravo.gagaliang.mine.collection.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

/**
 * One page of the user's favourite products.
 */
public class CollectionDataBean extends BaseData {

    private List<CollectionInfo> bussData;
    private int pageCount;

    public List<CollectionInfo> getBussData() {
        return bussData;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class CollectionInfo {
        /**
         * The id of the favourite entry itself, separate from productId below.
         */
        private long id;
        private long productId;
        private boolean sale;
        private String coverImage;
        private String productName;
        private int salePrice;
        private int oldPrice;
        /**
         * Labels arrive both as a list and as one prebuilt string; nothing here keeps the two in
         * step.
         */
        private List<String> labelList;
        private String labelStr;

        public long getId() {
            return id;
        }

        public long getProductId() {
            return productId;
        }

        public boolean isSale() {
            return sale;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getProductName() {
            return productName;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public int getOldPrice() {
            return oldPrice;
        }

        public List<String> getLabelList() {
            return labelList;
        }

        public String getLabelStr() {
            return labelStr;
        }
    }
}
