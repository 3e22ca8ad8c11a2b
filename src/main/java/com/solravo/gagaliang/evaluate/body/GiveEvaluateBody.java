/*
 * Request body naming one order comment, by order code and comment id, sent as the @Body of the
 * like and unlike calls in EvaluateNetService.
 */
package com.solravo.gagaliang.evaluate.body;

public class GiveEvaluateBody {
    private String orderCode;
    private long orderCommentId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public long getOrderCommentId() {
        return orderCommentId;
    }

    public void setOrderCommentId(long orderCommentId) {
        this.orderCommentId = orderCommentId;
    }
}
