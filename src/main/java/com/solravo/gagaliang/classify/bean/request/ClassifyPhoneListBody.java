/*
 * Request body for one page of products; it starts at page 1 with 20 rows and no filter set.
 */
package com.solravo.gagaliang.classify.bean.request;

/**
 * Body of a product page request. Unset (null) filters are left out of the JSON.
 */
public class ClassifyPhoneListBody {
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * The filters are boxed so that null, meaning no filter, stays distinct from 0.
     */
    private Integer categoryId;
    private Integer categoryParentId;
    private String sortWay;
    private String sort;
    private String productNameLike;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Among the filters, only categoryId, categoryParentId and productNameLike have getters;
     * sortWay and sort can be set but not read back.
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCategoryParentId() {
        return categoryParentId;
    }

    public void setCategoryParentId(Integer categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public void setSortWay(String sortWay) {
        this.sortWay = sortWay;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getProductNameLike() {
        return productNameLike;
    }

    public void setProductNameLike(String productNameLike) {
        this.productNameLike = productNameLike;
    }
}
