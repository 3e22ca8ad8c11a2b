/*
 * Carries the values for a password reset: the mobile number, a validation code and the new
 * password entered twice. The constructor fills all four at once, and each setter overwrites one
 * field.
 */
package com.solravo.gagaliang.mine.body;

/**
 * 重置密码body
 */
public class UpdUserPwdBody {

    private String confirmNewPWD;
    private String newPWD;
    private String mobile;
    private String validCode;

    /**
     * Stores each argument as given, with no comparison of the two password fields and no trimming
     * or null check.
     */
    public UpdUserPwdBody(String confirmNewPWD, String newPWD, String mobile, String validCode) {
        this.confirmNewPWD = confirmNewPWD;
        this.newPWD = newPWD;
        this.mobile = mobile;
        this.validCode = validCode;
    }

    public String getConfirmNewPWD() {
        return confirmNewPWD;
    }

    public void setConfirmNewPWD(String confirmNewPWD) {
        this.confirmNewPWD = confirmNewPWD;
    }

    public String getNewPWD() {
        return newPWD;
    }

    public void setNewPWD(String newPWD) {
        this.newPWD = newPWD;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
