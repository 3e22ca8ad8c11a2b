/*
 * Posts a notification with the app logo that opens the given PendingIntent when tapped and
 * removes itself afterwards. On Android 8 and later, every call first registers the channel.
 */
package com.solravo.gagaliang.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solravo.gagaliang.R;

/**
 * Posts push messages as notifications on the app's channel (Android 8+).
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "gagaliang_push";
    private final Context mContext;
    private final NotificationManager mManager;

    public NotificationUtils(Context context) {
        this.mContext = context;
        this.mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void sendNotification(int id, String title, String content, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel id does not create a second channel, but its name is
            // updated to this title. Importance keeps the value from when the channel was first
            // created.
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Posting again with the same id replaces the notification already shown.
        mManager.notify(id, builder.build());
    }
}
