package com.solravo.gagaliang.net;

/**
 * A failed request: an app code and the message to show (see ExceptionHandler).
 */
public class ApiException extends Exception {

    private final int code;
    private String message;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
