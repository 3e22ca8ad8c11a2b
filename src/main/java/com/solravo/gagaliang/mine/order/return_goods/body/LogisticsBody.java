package com.solravo.gagaliang.mine.order.return_goods.body;

/**
 * Body of POST app/refund/logistics: the return parcel of an after-sale request.
 * logisticsCompany is a LogisticsCompanyType textCode.
 */
public class LogisticsBody {
    private String refundCode;
    private String logisticsCompany;
    private String logisticsNumber;
    private String buyerPhone;

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }
}
