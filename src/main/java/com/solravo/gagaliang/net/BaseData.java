package com.solravo.gagaliang.net;

/**
 * Base of the response envelopes {resultCode, errMsg, bussData}; subclasses add bussData.
 */
public class BaseData {

    private int resultCode;
    private String errMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
