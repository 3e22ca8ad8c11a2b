package com.solravo.gagaliang.net;

/**
 * A failed request and the message to show (see ExceptionHandler).
 */
public class ApiException extends Exception {

    private String message;

    public ApiException(Throwable cause, int code) {
        super(cause);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
