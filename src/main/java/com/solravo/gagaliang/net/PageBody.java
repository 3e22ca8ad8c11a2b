/*
 * Builds the paging and filter fields for list requests. Paging defaults to index 1 with size 10.
 * Each filter is a boxed type, so it stays null until its setter is called.
 */
package com.solravo.gagaliang.net;

/**
 * Paged list request body; filters left unset are null and so not sent.
 */
public class PageBody {

    /**
     * The no-arg constructor keeps these defaults, while the two-argument constructor replaces
     * both.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Passing null to any filter setter clears that filter again.
     */
    private Long productId;
    private Integer categoryId;
    private Integer categoryParentId;
    private Long activityId;
    /**
     * orderStatus and queryWaitForCommentOrder are plain strings, so any value the caller sets is
     * sent unchanged.
     */
    private String orderStatus;
    private String queryWaitForCommentOrder;

    public PageBody() {
    }

    public PageBody(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryParentId(Integer categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setQueryWaitForCommentOrder(String queryWaitForCommentOrder) {
        this.queryWaitForCommentOrder = queryWaitForCommentOrder;
    }
}
