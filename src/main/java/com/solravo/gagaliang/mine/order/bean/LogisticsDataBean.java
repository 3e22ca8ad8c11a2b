package com.solravo.gagaliang.mine.order.bean;

/**
 * A parcel trace of kd/push/findKuaidiTraces; the same shape as LogisticsDataBean2.
 */
public class LogisticsDataBean extends LogisticsDataBean2 {
}
