/*
 * Runs as a foreground service with a notification and starts the X5 web engine through QbSdk. All
 * the work happens in onCreate, in a fixed order: the notification, then initX5Environment with
 * callbacks that only log, then preInit if the core is not yet initialised. onBind returns null,
 * so the service can be started but not bound.
 */
package com.solravo.gagaliang.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.utils.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

public class PreLoadX5Service extends Service {

    private Context context;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // This is assigned before the helpers run, because createForgroundNotification reads it.
        context = this;

        createForgroundNotification();

        initX5();

        preinitX5WebCore();
    }

    private void createForgroundNotification() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // 通道 id 和 通道名称
        String channelId = "icebar_tech";
        String channelName = getString(R.string.app_name);
        // 8.0 以上需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(ContextCompat.getColor(context, R.color.themeColor));
            channel.setDescription(getString(R.string.server_name));
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, LaunchMainActivity.class);
        // Tapping the notification opens LaunchMainActivity. Request code 0 is the only request
        // code this service uses.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        Log.d("ContentValues", "restartService: not enter");

        Log.d("ContentValues", "restartService: enter");

        // The large icon is decoded from resources each time the service is created.
        Bitmap bitmap = BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.icon_logo);

        // startForeground requires a nonzero notification id. Reusing the same id updates that one
        // notification instead of adding another.
        startForeground(0x123456,
                new NotificationCompat.Builder(context)
                        .setTicker(getString(R.string.app_name))
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.server_name))
                        .setSmallIcon(R.drawable.icon_white)
                        .setLargeIcon(bitmap)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setChannelId(channelId)
                        .build());
    }

    private void initX5() {
        // Results arrive later through preInitCallback, so the log line below runs right after the
        // call returns, not after initialisation ends.
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
        LogUtils.e("x5", "预加载中...");
    }

    /**
     * As a field initializer, this is created with the instance, before onCreate runs, so it
     * already exists when initX5 passes it on.
     */
    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished(boolean isX5) {

            LogUtils.e("x5", " onViewInitFinished is " + isX5);
        }

        @Override
        public void onCoreInitFinished() {
            LogUtils.e("x5", "预加载中...onCoreInitFinished");
        }
    };

    private void preinitX5WebCore() {
        // preInit is skipped when the core reports it is already initialised. The null callback
        // means no completion is reported back.
        if (!QbSdk.isTbsCoreInited()) {
            LogUtils.e("x5", "预加载中...preinitX5WebCore");
            QbSdk.preInit(getApplicationContext(), null);
        }
    }
}
