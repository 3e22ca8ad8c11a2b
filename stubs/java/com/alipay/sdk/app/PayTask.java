/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing service, not rebuilt): there is no
 * Alipay app or payment service here, so every payment answers unpaid, as a user who cancels would.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers "6001" (cancelled): the order stays unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
