// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI), not served on Maven Central.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Third-party sign-in without the third party: getPlatformInfo completes, on the main thread, with
 * an identity of its own making that stays the same for this device and app id. It keeps no
 * authorisation, so deleteOauth has nothing to drop and only reports completion.
 */
public class UMShareAPI {

    private static UMShareAPI instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = platform.getName() + ":" + PlatformConfig.weixinId + ":" + device;
        String openid = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        Map<String, String> info = new HashMap<>();
        info.put("openid", openid);
        info.put("uid", openid);
        info.put("name", platform.getName() + "_" + openid.substring(0, 6));
        handler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, 2, info);
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onComplete(platform, 1, Collections.emptyMap()));
        }
    }
}
