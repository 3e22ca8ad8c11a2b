/*
 * Holds the account and the verification-code type sent as a verification code request body; the
 * constructor sets both, and each can later be replaced through its setter.
 */
package com.solravo.gagaliang.net.body;

/**
 * 验证码请求参数
 */
public class VerifyCodeBody {
    private String account;
    private String verifyCodeType;

    public VerifyCodeBody(String account, String verifyCodeType) {
        this.account = account;
        this.verifyCodeType = verifyCodeType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getVerifyCodeType() {
        return verifyCodeType;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }
}
