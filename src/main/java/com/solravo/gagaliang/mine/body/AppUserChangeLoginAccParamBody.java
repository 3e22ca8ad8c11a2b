package com.solravo.gagaliang.mine.body;

/**
 * Rebinds the login phone: the old phone with its code, the new phone with its code.
 */
public class AppUserChangeLoginAccParamBody {

    private String mobile;
    private String validCode;
    private String newMobile;
    private String newValidCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setNewValidCode(String newValidCode) {
        this.newValidCode = newValidCode;
    }
}
