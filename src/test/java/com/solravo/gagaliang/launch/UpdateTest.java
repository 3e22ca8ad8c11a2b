/*
 * Checks the main activity's update prompt against the local shop server. First the server reports
 * the app's own version, and neither a dialog nor an apk may appear. Then it reports a higher
 * version: the dialog must name that version, and a positive tap must write the apk to the
 * download manager's path.
 */
package com.solravo.gagaliang.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.azhon.appupdate.manager.DownloadManager;
import com.solravo.gagaliang.Backend;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shopbackend.ShopServer;

/**
 * The main screen asks for the latest version: a newer one is offered in a prompt and downloaded
 * once the user agrees; the app's own is not.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void newerVersionIsDownloadedSameVersionIsNot() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved up front so the test can check that nothing is downloaded early and, at the
        // end, that the file has content.
        File apk = new File(DownloadManager.getInstance(app).getDownloadPath(), "gagaliang.apk");

        ShopServer server = Backend.start(); // offers the app's own version, 1.1.1
        Robolectric.buildActivity(LaunchMainActivity.class).setup();
        // Sleeps and drains the main looper for about a second, because no event signals that a
        // prompt will not appear.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(apk.exists());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server.setVersion("1.2.0");
        Robolectric.buildActivity(LaunchMainActivity.class).setup();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(prompt).getTitle().toString().contains("1.2.0"));
        assertEquals("为了更好的体验，请更新版本", shadowOf(prompt).getMessage().toString());
        // The prompt must offer a visible way to decline, and tapping nothing yet must not start a
        // download.
        assertEquals(View.VISIBLE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(apk.exists());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the positive tap leads to a non-empty file at the resolved path.
        Backend.waitFor(() -> apk.length() > 0);
    }
}
