/*
 * Response wrapper holding one after-sale record on top of BaseData's result fields; its setter
 * returns the bean, so calls can be chained.
 */
package com.solravo.gagaliang.mine.order.return_goods.bean;

import com.solravo.gagaliang.net.BaseData;

public class AfterSaleDataBean extends BaseData {

    private AfterSaleListDataBean.AfterSaleInfo bussData;

    public AfterSaleListDataBean.AfterSaleInfo getBussData() {
        return bussData;
    }

    public AfterSaleDataBean setBussData(AfterSaleListDataBean.AfterSaleInfo bussData) {
        this.bussData = bussData;
        return this;
    }
}
