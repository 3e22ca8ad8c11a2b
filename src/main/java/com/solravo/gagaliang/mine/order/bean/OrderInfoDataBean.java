/*
 * Response wrapper whose bussData holds one OrderInfoData, the type nested in
 * OrderInfoListDataBaen.
 */
package com.solravo.gagaliang.mine.order.bean;

import com.solravo.gagaliang.net.BaseData;

public class OrderInfoDataBean extends BaseData {
  private OrderInfoListDataBaen.OrderInfoData bussData;

  public OrderInfoListDataBaen.OrderInfoData getBussData() {
    return bussData;
  }

  public void setBussData(OrderInfoListDataBaen.OrderInfoData bussData) {
    this.bussData = bussData;
  }
}
