package com.solravo.gagaliang.mine.body;

/**
 * Login body: a mobile number with either a password or an SMS code (the unset one is left out).
 */
public class LoginBody {

    private String mobile;
    private String password;
    private Integer verifyCode;

    public LoginBody(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public LoginBody(String mobile, int verifyCode) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }
}
