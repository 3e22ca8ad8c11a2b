/*
 * Holds a single IndexActivityInfo payload, the nested type of IndexActivityPageDataBean, in
 * bussData alongside BaseData's own fields; the plain getter and setter do no checking.
 */
package com.solravo.gagaliang.index.bean;

import com.solravo.gagaliang.net.BaseData;

public class IndexActivityInfoDataBean extends BaseData {
    private IndexActivityPageDataBean.IndexActivityInfo bussData;

    public IndexActivityPageDataBean.IndexActivityInfo getBussData() {
        return bussData;
    }

    public void setBussData(IndexActivityPageDataBean.IndexActivityInfo bussData) {
        this.bussData = bussData;
    }
}
