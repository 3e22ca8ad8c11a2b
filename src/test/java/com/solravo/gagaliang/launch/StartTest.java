/*
 * Drives the launch flow end to end under Robolectric. After Backend.start it checks the preload
 * service, then builds the splash from the package's launch intent. It moves from screen to screen
 * by advancing the main looper's clock and reading the next started activity. The same launch
 * intent is reused for a second start after a stale session id is stored, and that start is
 * expected to skip the guide.
 */
package com.solravo.gagaliang.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.service.PreLoadX5Service;
import com.solravo.gagaliang.utils.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's splash leads through the guide on the first start and straight to the five tabs later.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Lets the screen's timers run for the given seconds and returns the screen it opened. */
    static Intent after(Activity screen, int seconds) {
        // Advances the main looper's clock so the screen's delayed posts run. The assert then
        // requires that they finished the screen, and the returned intent is the activity they
        // started; if none was started it is null and the caller fails on getComponent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void launcherGuideOnFirstStartThenMainTabs() {
        Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        // the application started the X5 preloading service, which runs in the foreground
        Intent x5 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PreLoadX5Service.class.getName(), x5.getComponent().getClassName());
        // Creating the service must leave a foreground notification, which shows that the service
        // called startForeground.
        assertNotNull(shadowOf(Robolectric.buildService(PreLoadX5Service.class, x5).create().get()).getLastForegroundNotification());
        // The intent comes from the package manager, so it carries the launch component the
        // manifest declares; the second start below reuses it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(LaunchStartActivity.class, launcher).setup().get();
        // On the first start, three seconds of looper time must be enough for the splash to finish
        // and open the guide; the guide then gets four.
        Intent guide = after(splash, 3);
        assertEquals(LaunchGuideActivity.class.getName(), guide.getComponent().getClassName());
        Intent main = after(Robolectric.buildActivity(LaunchGuideActivity.class, guide).setup().get(), 4);
        assertEquals(LaunchMainActivity.class.getName(), main.getComponent().getClassName());

        LaunchMainActivity tabs = Robolectric.buildActivity(LaunchMainActivity.class, main).setup().get();
        ViewPager pager = tabs.findViewById(R.id.vp_content);
        BottomNavigationView nav = tabs.findViewById(R.id.bnv_navigation);
        // The pager has five pages and the mine tab is index 4. Tapping its menu item must move
        // the pager, and moving the pager to page 1 must select the classification item, so the
        // sync is checked both ways.
        assertEquals(5, pager.getAdapter().getCount());
        tabs.findViewById(R.id.navigation_mine).performClick();
        assertEquals(4, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.navigation_classification, nav.getSelectedItemId());

        // a later start, with a session the server no longer knows: straight to the tabs, logged out
        SPUtils.put(app, "sessionId", "gone");
        Activity again = Robolectric.buildActivity(LaunchStartActivity.class, launcher).setup().get();
        // The wait holds until the app has emptied the stored session id, which the server does
        // not recognise.
        Backend.waitFor(() -> UserUtils.getSessionId().isEmpty());
        // This time there is no guide: after the same three seconds the splash opens the main
        // activity directly.
        assertEquals(LaunchMainActivity.class.getName(), after(again, 3).getComponent().getClassName());
    }
}
