/*
 * Keeps the signed-in user's session in preferences through SPUtils, using the Context given to
 * init, so init must run before any other call. login stores the session id, phone and account
 * type. isLogin treats any non-empty session id as signed in. logout blanks the session id and,
 * for the WEI_XIN_APP type, also removes the WeChat authorization through UMShareAPI.
 */
package com.solravo.gagaliang.mine.utils;

import android.app.Activity;
import android.content.Context;

import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.utils.SPUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UserUtils {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 获取token
     */
    public static String getSessionId() {
        return (String) SPUtils.get(mContext, "sessionId","");
    }

    public static String getAccountPhone() {
        return (String) SPUtils.get(mContext, "ACCOUNT_PHONE","");
    }

    /**
     * Writes ACCOUNT_MOBILE, a key separate from the ACCOUNT_PHONE key that login fills, so the
     * two values can differ.
     */
    public static void setAccountMobile(String mobile) {
        SPUtils.put(mContext, "ACCOUNT_MOBILE", mobile);
    }

    public static String getAccountMobile() {
        return (String) SPUtils.get(mContext, "ACCOUNT_MOBILE", "");
    }

    /**
     * 判断是否登陆
     */
    public static boolean isLogin() {
        return !StringUtilis.isEmpty(getSessionId());
    }

    /**
     * Opens the login screen before returning false, so a caller can simply stop when this returns
     * false.
     */
    public static boolean isLogin(final Activity activity) {
        if (!isLogin()) {
            LaunchLoginActivity.goToLanchLogin(activity);
            return false;
        }
        return true;
    }

    public static void login(String sessionId, String accountPhone, String mobileType) {
        SPUtils.put(mContext, "sessionId", sessionId);
        SPUtils.put(mContext, "ACCOUNT_PHONE", accountPhone);
        SPUtils.put(mContext, "ACCOUNT_MOBILE_TYPE", mobileType);
    }

    public static String getAccountMobileType() {
        // Falls back to ACCOUNT_MOBILE_TYPE_PHONE when login never stored a type.
        return (String) SPUtils.get(mContext, "ACCOUNT_MOBILE_TYPE", "ACCOUNT_MOBILE_TYPE_PHONE");
    }

    public static void logout(Activity activity) {
        // Only the session id is blanked; phone and account type stay stored, which lets the next
        // line still read the type.
        SPUtils.put(mContext, "sessionId", "");
        String mobileType = getAccountMobileType();
        if ("WEI_XIN_APP".equals(mobileType)) {
            UMShareAPI.get(mContext).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
        }
    }


}
