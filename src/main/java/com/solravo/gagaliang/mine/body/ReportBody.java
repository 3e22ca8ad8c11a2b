/*
 * Plain mutable holder for a report on an order comment, pairing the comment id with the ocntent
 * and subject strings; the strings stay null and the id stays 0 until their setters run.
 */
package com.solravo.gagaliang.mine.body;

/**
 * 点评举报body
 */
public class ReportBody {

    private String ocntent;
    private long orderCommentId;
    private String subject;

    public String getOcntent() {
        return ocntent;
    }

    public void setOcntent(String ocntent) {
        this.ocntent = ocntent;
    }

    public long getOrderCommentId() {
        return orderCommentId;
    }

    public void setOrderCommentId(long orderCommentId) {
        this.orderCommentId = orderCommentId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
