/*
 * Holds one page of activity products: bussData is a list of the ProductDTOBean items nested under
 * IndexActivityPageDataBean, with count and pageCount alongside BaseData's fields. Each setter
 * returns this, so calls can be chained.
 */
package com.solravo.gagaliang.index.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

public class IndexActivityProductPageDataBean extends BaseData {

    /**
     * Both counters stay 0 when never set, and nothing checks them against the size of bussData.
     */
    private int count;
    private int pageCount;
    private List<IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean> bussData;

    public int getCount() {
        return count;
    }

    public IndexActivityProductPageDataBean setCount(int count) {
        this.count = count;
        return this;
    }

    public int getPageCount() {
        return pageCount;
    }

    public IndexActivityProductPageDataBean setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public List<IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean> getBussData() {
        return bussData;
    }

    public IndexActivityProductPageDataBean setBussData(List<IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean> bussData) {
        this.bussData = bussData;
        return this;
    }
}
