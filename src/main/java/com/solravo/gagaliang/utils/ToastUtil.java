/*
 * Shows toasts through one shared Toast object, created on first use and reused after that.
 * Because it is reused, a new message replaces the current one instead of queuing behind it. init
 * must run before any show call, since the first call builds the toast from the stored context.
 */
package com.solravo.gagaliang.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast mToast;
    private static Context mContext;

    public static void init(Context context) {
        // Stored as given, so an Activity passed here stays referenced for as long as the class
        // lives.
        mContext = context;
    }

    public static void showShortToast(String message) {
        // On reuse, the duration and text are reset before showing, so a long toast after a short
        // one takes the new length.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(message);
        }
        mToast.show();
    }

    public static void showLongToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(message);
        }
        mToast.show();
    }

    public static void showShortToast(int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(resId);
        }
        mToast.show();
    }

    public static void showLongToast(int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, resId, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(resId);
        }
        mToast.show();
    }

    public static void closeToast() {
        if (mToast != null) {
            // Dropping the reference makes the next show call build a fresh toast.
            mToast.cancel();
            mToast = null;
        }
    }
}
