package com.solravo.gagaliang.launch;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.azhon.appupdate.manager.DownloadManager;
import com.solravo.gagaliang.Backend;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopServer;

/**
 * The main screen asks for the latest version: a newer one is downloaded, the app's own is not.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void newerVersionIsDownloadedSameVersionIsNot() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File apk = new File(DownloadManager.getInstance(app).getDownloadPath(), "gagaliang.apk");

        ShopServer server = Backend.start(); // offers the app's own version, 1.1.1
        Robolectric.buildActivity(LaunchMainActivity.class).setup();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(apk.exists());

        server.setVersion("1.2.0");
        Robolectric.buildActivity(LaunchMainActivity.class).setup();
        Backend.waitFor(() -> apk.length() > 0);
    }
}
