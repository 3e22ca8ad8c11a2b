package com.solravo.gagaliang.utils.payutils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment or authorisation off the main thread and posts its result map to the
 * handler: what 1 for doOrder, what 3 for doLogin. The context must be an Activity.
 */
public class AlipayManager {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 3;

    private final Activity mActivity;
    private final String mInfo;
    private final Handler mHandler;

    private AlipayManager(Context context, String info, Handler handler) {
        mActivity = (Activity) context;
        mInfo = info;
        mHandler = handler;
    }

    /**
     * @param info the signed order string (doOrder) or auth string (doLogin) from the server
     */
    public static AlipayManager getInstance(Context context, String info, Handler handler) {
        return new AlipayManager(context, info, handler);
    }

    public void doOrder() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(SDK_PAY_FLAG, new PayTask(mActivity).payV2(mInfo, true));
            }
        }).start();
    }

    public void doLogin() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(SDK_AUTH_FLAG, new AuthTask(mActivity).authV2(mInfo, true));
            }
        }).start();
    }

    private void send(int what, Map<String, String> result) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }
}
