/*
 * Receives JPush broadcasts and dispatches on the intent action. A custom message is posted as a
 * local notification; tapping it sends an explicit ONCLICK broadcast back to this receiver
 * carrying the message, extras and content type. That broadcast parses the extras JSON for an
 * activity id and opens ActivitiesActivity with it. Pushed notifications are only logged, as are
 * registration, opened-notification and unrecognised actions. The notification helpers are created
 * when their fields are null and then reused.
 */
package com.solravo.gagaliang.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.activities.ActivitiesActivity;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * 自定义消息点击的广播Action
     */
    public final static String ONCLICK = "com.aclass.musicalinstruments.onclick";

    private static final String TAG = "JPushReceiver";
    private NotificationManager nm;
    /**
     * Used only below Android 8; from O on, NotificationUtils posts the notification instead.
     */
    private NotificationCompat.Builder notifyBuilder = null;
    private NotificationUtils notificationUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == notificationUtils) {
            notificationUtils = new NotificationUtils(context);
        }

        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (null == notifyBuilder) {
            notifyBuilder = new NotificationCompat.Builder(context);
        }

        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle);
        // Actions are compared as literal strings, so a null action matches none of them and falls
        // to the last branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // 获取ID成功
            Log.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 接收到推送下来的自定义消息
            Log.d(TAG, "接受到推送下来的自定义消息");
            receivingMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            //接收到推送下来的通知
            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // 用户点击打开了通知
            Log.d(TAG, "用户点击打开了通知");

        } else if (ONCLICK.equals(intent.getAction())) {
            //自定义消息点击
            openNotification(context, bundle);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void receivingMessage(Context context, Bundle bundle) {
        Log.d(TAG, "receivingMessage ");
        // Any of these may be null when absent; they are copied unchanged into the tap intent so
        // openNotification can read the same keys back.
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
        String type = bundle.getString("cn.jpush.android.CONTENT_TYPE");
        Log.d(TAG, "type : " + type);

        Bundle notificationBundle = new Bundle();
        notificationBundle.putString("cn.jpush.android.MESSAGE", message);
        notificationBundle.putString("cn.jpush.android.EXTRA", extras);
        notificationBundle.putString("cn.jpush.android.CONTENT_TYPE", type);
        Intent intent = new Intent(ONCLICK);
        // Explicit, so the tap reaches this manifest receiver (implicit broadcasts do not on Android 8+).
        intent.setClass(context, JPushReceiver.class);
        intent.putExtras(notificationBundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, and notification id 1 is fixed, so each new message replaces the previous
        // notification and its tap data.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationUtils.sendNotification(1,context.getString(R.string.app_name),message,pendingIntent);
        } else {
            // Pre-O path: the message becomes the title, the body text is empty, the default sound
            // plays, and a tap dismisses the notification.
            notifyBuilder.setContentText("")
                    .setSmallIcon(R.drawable.icon_logo)
                    .setContentTitle(message);
            notifyBuilder.setDefaults(Notification.DEFAULT_SOUND);
            notifyBuilder.setContentIntent(pendingIntent);
            notifyBuilder.setAutoCancel(true);
            nm.notify(1, notifyBuilder.build());
        }

    }

    /**
     * Only logs the pushed fields; no notification is posted here.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.d(TAG, "alert : " + message);

        String message2 = bundle.getString("cn.jpush.android.MESSAGE");
        Log.d(TAG, "message : " + message2);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
        String type = bundle.getString("cn.jpush.android.CONTENT_TYPE");
        Log.d(TAG, "type : " + type);
    }

    private void openNotification(Context context, Bundle bundle) {
        Log.d(TAG, "openNotification !");
        //打开自定义的Activity
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
        String type = bundle.getString("cn.jpush.android.CONTENT_TYPE");
        Log.d(TAG, "type : " + type);
        Gson gson =new Gson();
        // The extras must be a JSON object whose activityId field holds the id; Gson returns null
        // for a null string and throws on malformed JSON.
        JPushIdMsg idMsg = gson.fromJson(extras,JPushIdMsg.class);

        if (idMsg != null && idMsg.getId() != null) {

            Bundle activitiesInfo = new Bundle();
            // Long.parseLong turns "42" into 42L under ACTIVITIES_INFO, but throws
            // NumberFormatException for a non-numeric id such as "12a".
            activitiesInfo.putLong("ACTIVITIES_INFO", Long.parseLong(idMsg.getId()));
            //activity_id
            Intent i = new Intent(context, ActivitiesActivity.class);
            i.putExtras(activitiesInfo);
            // NEW_TASK is needed because a receiver's context is not an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }


    /**
     * Gson fills activityId by reflection from the JSON key of the same name; the getId and setId
     * names play no part in that.
     */
    private static class JPushIdMsg {
        private String activityId;

        public String getId() {
            return activityId;
        }

        public void setId(String id) {
            this.activityId = id;
        }
    }
}
