/*
 * Generic envelope for a server reply: payload of type T in bussData, message in errMsg and a
 * numeric resultCode, with accessors and a toString for logging.
 */
package com.solravo.gagaliang.net;

public class CommonNetBean<T> {

    private T bussData;
    private String errMsg;
    private int resultCode;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public T getBussData() {
        return bussData;
    }

    public void setBussData(T bussData) {
        this.bussData = bussData;
    }

    @Override
    public String toString() {
        // Prints the literal null for a missing payload instead of calling toString on it.
        return "CommonNetBean{" +
                "bussData=" + (bussData == null ?  "null": bussData.toString()) +
                ", errMsg='" + errMsg + '\'' +
                ", resultCode=" + resultCode +
                '}';
    }
}
