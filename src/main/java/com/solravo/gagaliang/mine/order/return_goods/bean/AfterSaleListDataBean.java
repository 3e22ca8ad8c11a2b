/*
 * Holds one parsed page of after-sale requests. bussData lists the requests, each with its order,
 * return parcel, refund amount, reason and voucher photos, and pageCount gives the number of
 * pages. Each request object can be written with Java serialization, so it can travel as a
 * serialized extra.
 */
package com.solravo.gagaliang.mine.order.return_goods.bean;

import com.solravo.gagaliang.mine.order.bean.OrderInfoListDataBaen;
import com.solravo.gagaliang.net.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of POST app/refund/page.
 */
public class AfterSaleListDataBean extends BaseData {

    private List<AfterSaleInfo> bussData;
    /**
     * Total number of pages; callers can compare it with the page index they asked for to tell
     * whether more pages remain.
     */
    private int pageCount;

    public List<AfterSaleInfo> getBussData() {
        return bussData;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * An after-sale request on an order. refundStatus is WAIT_AUDIT, AGREE, REFUSE, CANCEL,
     * AFTER_SALE_SUCCESS or NOT_REFUND; isFillLogistics "y" once the return parcel is entered.
     */
    public static class AfterSaleInfo implements Serializable {
        private long id;
        private String refundCode;
        private String refundStatus;
        /**
         * Compare with "y"; any other value, or null when the field is absent from the JSON, means
         * no parcel has been entered yet.
         */
        private String isFillLogistics;
        private OrderInfoListDataBaen.OrderInfoData orderInfo;
        private String logisticsCompany;
        private String logisticsNumber;
        private String buyerPhone;
        private int refundPrice;
        private String refundReason;
        private String gmtCreated;
        private String description;
        /**
         * Left null when the response has no such array, so check for null before iterating.
         */
        private List<CertificateImageUrlBean> certificateImageUrl;

        public long getId() {
            return id;
        }

        public String getRefundCode() {
            return refundCode;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getIsFillLogistics() {
            return isFillLogistics;
        }

        public OrderInfoListDataBaen.OrderInfoData getOrderInfo() {
            return orderInfo;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public int getRefundPrice() {
            return refundPrice;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getDescription() {
            return description;
        }

        public List<CertificateImageUrlBean> getCertificateImageUrl() {
            return certificateImageUrl;
        }

        /**
         * A voucher photo of the request.
         */
        public static class CertificateImageUrlBean implements Serializable {
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
