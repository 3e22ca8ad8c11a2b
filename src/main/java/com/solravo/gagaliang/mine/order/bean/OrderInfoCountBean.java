/*
 * Response wrapper whose bussData holds order counts per state, alongside whatever BaseData
 * carries. All counts are plain fields reached through getters and setters.
 */
package com.solravo.gagaliang.mine.order.bean;

import com.solravo.gagaliang.net.BaseData;

public class OrderInfoCountBean extends BaseData {


  /**
   * Stays null until it is set, so getBussData returns null when no data was supplied.
   */
  private OrderStateCount bussData;

  public OrderStateCount getBussData() {
    return bussData;
  }

  public void setBussData(OrderStateCount bussData) {
    this.bussData = bussData;
  }

  /**
   * A static nested class, so it can be created without an OrderInfoCountBean instance.
   */
  public static class OrderStateCount {

    /**
     * Each count is a primitive that defaults to 0, so an unset count reads as 0, the same as a
     * real zero.
     */
    private int refundCount;
    private int waitEvaluateCount;
    private int waitGetCount;
    private int waitPayCount;
    private int waitSendCount;

    public int getRefundCount() {
      return refundCount;
    }

    public void setRefundCount(int refundCount) {
      this.refundCount = refundCount;
    }

    public int getWaitEvaluateCount() {
      return waitEvaluateCount;
    }

    public void setWaitEvaluateCount(int waitEvaluateCount) {
      this.waitEvaluateCount = waitEvaluateCount;
    }

    public int getWaitGetCount() {
      return waitGetCount;
    }

    public void setWaitGetCount(int waitGetCount) {
      this.waitGetCount = waitGetCount;
    }

    public int getWaitPayCount() {
      return waitPayCount;
    }

    public void setWaitPayCount(int waitPayCount) {
      this.waitPayCount = waitPayCount;
    }

    public int getWaitSendCount() {
      return waitSendCount;
    }

    public void setWaitSendCount(int waitSendCount) {
      this.waitSendCount = waitSendCount;
    }
  }
}
