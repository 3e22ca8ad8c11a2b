/*
 * Response for the two prepay requests. bussData wraps a PrepayInfo, which carries the Alipay
 * order string through getPayInfo and the WeChat prepay fields through getWXPayInfoBean.
 * getPayInfo is the text handed to AlipayManager, and the WXPayInfoBean getters feed
 * WxPayUtile.doPay field for field.
 */
package com.solravo.gagaliang.utils.payutils.response;

import com.solravo.gagaliang.net.BaseData;

/**
 * Answer of ali/pay/{code} (payInfo, the signed Alipay order string) and wx/pay/{appid}/app/{code}
 * (wXPayInfoBean, the WeChat prepay order).
 */
public class PrepayBean extends BaseData {

    /**
     * Null when the response carried no bussData, in which case neither getter below can be
     * reached.
     */
    private PrepayInfo bussData;

    public PrepayInfo getBussData() {
        return bussData;
    }

    public static class PrepayInfo {
        private String payInfo;
        private WXPayInfoBean wXPayInfoBean;

        public String getPayInfo() {
            return payInfo;
        }

        public WXPayInfoBean getWXPayInfoBean() {
            return wXPayInfoBean;
        }
    }

    /**
     * The fields of a WeChat PayReq.
     */
    public static class WXPayInfoBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        /**
         * Kept as a String because PayReq.timeStamp is a String and is copied across as is.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
