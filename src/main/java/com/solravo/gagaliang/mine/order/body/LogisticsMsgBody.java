/*
 * Serializable holder for a shipment's carrier type, tracking number and optional phone number,
 * each of which can be read and replaced through plain getters and setters.
 */
package com.solravo.gagaliang.mine.order.body;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, so the whole object can be written with
 * standard Java serialization.
 */
public class LogisticsMsgBody implements Serializable {
    private String logisticsCompanyType;
    private String logisticsNumber;
    private String phone;

    /**
     * This form leaves phone null until setPhone is called or the three-argument constructor is
     * used instead.
     */
    public LogisticsMsgBody(String logisticsCompanyType, String logisticsNumber) {
        this.logisticsCompanyType = logisticsCompanyType;
        this.logisticsNumber = logisticsNumber;
    }

    public LogisticsMsgBody(String logisticsCompanyType, String logisticsNumber, String phone) {
        this.logisticsCompanyType = logisticsCompanyType;
        this.logisticsNumber = logisticsNumber;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogisticsCompanyType() {
        return logisticsCompanyType;
    }

    public void setLogisticsCompanyType(String logisticsCompanyType) {
        this.logisticsCompanyType = logisticsCompanyType;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }
}
