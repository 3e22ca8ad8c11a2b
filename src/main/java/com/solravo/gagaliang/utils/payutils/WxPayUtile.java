/*
 * Builds a WeChat PayReq from the server's prepay fields and sends it through an IWXAPI created
 * for the order's app id, which hands the payment to the WeChat app. Nothing in this class
 * receives the payment's outcome. checkInstallWXAPP lets a caller test for the WeChat app before
 * constructing the object.
 */
package com.solravo.gagaliang.utils.payutils;

import android.content.Context;

import com.solravo.gagaliang.utils.payutils.response.PrepayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a server-signed prepay order to the WeChat app.
 */
public class WxPayUtile {
    private final Context mContext;
    private final PrepayBean.WXPayInfoBean mPayInfo;

    public WxPayUtile(Context context, PrepayBean.WXPayInfoBean payInfo) {
        mContext = context;
        mPayInfo = payInfo;
    }

    public static boolean checkInstallWXAPP(Context context, String appId) {
        return WXAPIFactory.createWXAPI(context, appId).isWXAppInstalled();
    }

    public void doPay() {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, mPayInfo.getAppId());
        // The app id is registered with WeChat before sendReq, so that the request is accepted for
        // that app.
        api.registerApp(mPayInfo.getAppId());
        PayReq req = new PayReq();
        // Every field is copied unchanged, because the sign was computed by the server over these
        // exact values.
        req.appId = mPayInfo.getAppId();
        req.partnerId = mPayInfo.getPartnerId();
        req.prepayId = mPayInfo.getPrepayId();
        req.packageValue = mPayInfo.getPackageValue();
        req.nonceStr = mPayInfo.getNonceStr();
        req.timeStamp = mPayInfo.getTimeStamp();
        req.sign = mPayInfo.getSign();
        api.sendReq(req);
    }
}
