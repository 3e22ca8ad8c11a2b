/*
 * Request body filled field by field through setters and having no getters; any setter left
 * uncalled leaves its field null. It holds the third-party account and its type, plus the phone,
 * its code and a password.
 */
package com.solravo.gagaliang.mine.body;

/**
 * Binds a WeChat/Alipay identity to a phone account.
 */
public class OtherLoginBody {

    private String account;
    private String accountType;
    private String phone;
    private String validCode;
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
