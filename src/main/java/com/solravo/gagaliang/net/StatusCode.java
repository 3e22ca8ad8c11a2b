/*
 * Holds the numeric codes for no-login, success and server failure as shared constants.
 */
package com.solravo.gagaliang.net;

public class StatusCode {

    // 登陆出错状态码
    public static final int STATUS_CODE_NO_LOGIN = 401;
    // 请求成功状态码
    public static final int STATUS_CODE_SUCCESS = 200;
    //服务器内部异常
    public static final int STATUS_CODE_FAIL = 500;
}
