/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask (sign-in service, not rebuilt): it grants the
 * authorisation at once with an auth code of its own making, the same on every sign-in from one device,
 * so that the app's own login flow goes on to the backend.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers "9000" with a result string that carries {@code &auth_code=...&} as Alipay's does. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String code = UUID.nameUUIDFromBytes(("alipay:" + device).getBytes()).toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=" + code + "&user_id=2088" + code.substring(0, 12));
        return result;
    }
}
