package com.solravo.gagaliang.mine.coupon.bean;

import com.solravo.gagaliang.net.BaseData;

/**
 * Answer of GET app/coupon/today; nothing reads more than the envelope.
 */
public class CouponToDayDataBean extends BaseData {
}
