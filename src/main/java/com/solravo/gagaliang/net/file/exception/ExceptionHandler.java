/*
 * Maps any Throwable from a request to an ApiException with a numeric code and a user-facing
 * message. HTTP errors get 1003, a ServerException keeps its own code and message, JSON and parse
 * errors get 1001, refused connections 1002, SSL handshake failures 1005, connect and socket
 * timeouts 1006, and anything else 1000. The checks run in order, and the first type that matches
 * wins.
 */
package com.solravo.gagaliang.net.file.exception;

import com.google.gson.JsonParseException;
import com.solravo.gagaliang.net.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常类
 */
public class ExceptionHandler {

    //对应HTTP的状态码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            ex = new ApiException(e, 1003);
            /**
             * 所有状态码均提示网络错误
             */
            switch (code) {
                // Every listed status falls through to default; the HTTP status only selects a
                // case and is never copied into the ApiException, whose code stays 1003.
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.setMessage("网络错误");
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {
            // The server's own code and message pass through unchanged instead of being replaced
            // by a fixed text.
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException, resultException.getCode());
            ex.setMessage(resultException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson's JsonParseException, org.json's JSONException and java.text's ParseException
            // all share code 1001.
            ex = new ApiException(e, 1001);
            ex.setMessage("解析错误");            //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, 1002);
            ex.setMessage("连接失败");  //均视为网络错误
            return ex;
        } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            ex = new ApiException(e, 1005);
            ex.setMessage("证书验证失败");  //SSL错误
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            // The Apache connect timeout and the socket timeout below share code 1006 and one
            // message.
            ex = new ApiException(e, 1006);
            ex.setMessage("连接超时");
            return ex;
        } else if (e instanceof java.net.SocketTimeoutException) {
            ex = new ApiException(e, 1006);
            ex.setMessage("连接超时");
            return ex;
        } else {
            // A null argument fails every instanceof test and also lands here.
            ex = new ApiException(e, 1000);
            ex.setMessage("未知错误");          //未知错误
            return ex;
        }
    }
}
