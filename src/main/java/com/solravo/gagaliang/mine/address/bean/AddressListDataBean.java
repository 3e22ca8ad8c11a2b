/*
 * Holds one page of shipping addresses, reusing the record type of AddressInfoDataBean, together
 * with the pageCount value the response reports.
 */
package com.solravo.gagaliang.mine.address.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

/**
 * One page of the user's shipping addresses.
 */
public class AddressListDataBean extends BaseData {

    private List<AddressInfoDataBean.AddressInfo> bussData;
    private int pageCount;

    public List<AddressInfoDataBean.AddressInfo> getBussData() {
        return bussData;
    }

    public int getPageCount() {
        return pageCount;
    }
}
