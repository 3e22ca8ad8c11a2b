package com.solravo.gagaliang.evaluate.body;

/**
 * Body posted to save a show-off review of an order.
 */
public class EvaluateMsgBody {
    private long userId;
    private String comment;
    /**
     * File keys of the uploaded images, comma-joined.
     */
    private String extraImageKeys;
    private String orderCode;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setExtraImageKeys(String extraImageKeys) {
        this.extraImageKeys = extraImageKeys;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
