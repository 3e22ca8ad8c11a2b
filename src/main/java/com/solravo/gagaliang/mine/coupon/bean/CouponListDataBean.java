/*
 * Holds one page of coupons as a BaseData payload, along with a count and a page count. Each
 * coupon is Serializable and has an id, an int price, a name and an end time kept as text.
 */
package com.solravo.gagaliang.mine.coupon.bean;

import com.solravo.gagaliang.net.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's coupons.
 */
public class CouponListDataBean extends BaseData {

    private List<CouponData> bussData;
    /**
     * count sits beside pageCount; the response reports them as two separate values.
     */
    private int count;
    private int pageCount;

    public List<CouponData> getBussData() {
        return bussData;
    }

    public int getCount() {
        return count;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class CouponData implements Serializable {
        private long id;
        private int couponPrice;
        private String couponName;
        private String endTime;

        public long getId() {
            return id;
        }

        public int getCouponPrice() {
            return couponPrice;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
