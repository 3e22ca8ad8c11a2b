/*
 * A Serializable record of one order line, nested in the orders of OrderInfoListDataBaen. The
 * product id, type and deleted flag have setters; the name, image, two int prices and count are
 * read-only.
 */
package com.solravo.gagaliang.mine.order.bean;

import java.io.Serializable;

/**
 * One line of an order. Prices are whole yuan.
 */
public class OrderInfoItemListBean implements Serializable {
    private long productId;
    private String productType;
    /**
     * The deleted flag is a String, not a boolean, so compare its text.
     */
    private String isDeleted;
    private String productName;
    private String productImageUrl;
    private int salePrice;
    private int oldPrice;
    /**
     * The quantity of this line; it has no setter, so it stays as parsed.
     */
    private int count;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public int getCount() {
        return count;
    }
}
