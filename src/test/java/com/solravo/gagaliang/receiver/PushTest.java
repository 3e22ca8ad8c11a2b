package com.solravo.gagaliang.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.activities.ActivitiesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A JPush custom message becomes a notification; tapping it opens that activity's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void messageToNotificationToActivityPage() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // MESSAGE carries the text to show and EXTRA a JSON object whose activityId names the page
        // to open; setPackage keeps the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "苹果专场开始了")
                .putExtra("cn.jpush.android.EXTRA", "{\"activityId\":\"1\"}"));
        // Robolectric delivers the broadcast on the main looper, so the receiver has only run, and
        // posted its notification, after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver is expected to post under id 1; for an id that was never posted this
        // returns null and the next line fails.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("苹果专场开始了", notification.extras.getString(Notification.EXTRA_TEXT));

        // Sending the PendingIntent stands in for tapping the notification; the start it causes is
        // recorded on the application, which is why it is read from shadowOf(app).
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitiesActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the start, so the page is built by hand from that intent to
        // hand it the same extras.
        ActivitiesActivity page = Robolectric.buildActivity(ActivitiesActivity.class, open).setup().get();
        TextView title = page.findViewById(R.id.tvTitle);
        Backend.waitFor(() -> "苹果专场 限时特惠".contentEquals(title.getText()));
    }
}
