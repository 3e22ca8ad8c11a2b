/*
 * Collects the fields of one after-sale application through setters and is turned into the JSON
 * request body. Unset String and list fields stay null, and Gson leaves them out by default. Unset
 * int fields such as refundReasonId, refundPrice and count are still sent as 0.
 */
package com.solravo.gagaliang.mine.order.return_goods.body;

import java.util.List;

/**
 * Body of POST app/refund/apply. refundType is PRICE_PRODUCT (return and refund) or PRICE_ONLY.
 */
public class AfterSaleBody {
    private String refundType;
    private int refundReasonId;
    private int refundPrice;
    private String buyerPhone;
    private int count;
    private String description;
    private String orderCode;
    private String productName;
    private List<CertificateImageListBean> certificateImageList;

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setRefundReasonId(int refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public void setRefundPrice(int refundPrice) {
        this.refundPrice = refundPrice;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCertificateImageList(List<CertificateImageListBean> certificateImageList) {
        this.certificateImageList = certificateImageList;
    }

    /**
     * An uploaded voucher photo: its file key and download address.
     */
    public static class CertificateImageListBean {
        private String fileKey;
        private String downloadUrl;

        public CertificateImageListBean(String fileKey, String downloadUrl) {
            this.fileKey = fileKey;
            this.downloadUrl = downloadUrl;
        }
    }
}
