/*
 * Immutable request body: its three strings are set once in the constructor and have no getters.
 */
package com.solravo.gagaliang.mine.body;

/**
 * Register body.
 */
public class RegisterBody {

    private String mobile;
    private String password;
    private String validCode;

    public RegisterBody(String mobile, String password, String validCode) {
        this.mobile = mobile;
        this.password = password;
        this.validCode = validCode;
    }
}
