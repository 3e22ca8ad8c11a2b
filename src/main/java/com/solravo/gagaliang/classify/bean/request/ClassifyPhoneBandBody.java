package com.solravo.gagaliang.classify.bean.request;

/**
 * Body of a category page request: the categories under parentId (0 for the top level).
 */
public class ClassifyPhoneBandBody {
    private int parentId;
    private int pageIndex = 1;
    private int pageSize = 20;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
