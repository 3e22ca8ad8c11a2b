package com.solravo.gagaliang.evaluate;

import static com.solravo.gagaliang.index.BrowseTest.click;
import static com.solravo.gagaliang.index.BrowseTest.count;
import static com.solravo.gagaliang.index.BrowseTest.next;
import static com.solravo.gagaliang.index.BrowseTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.activities.ActivitiesActivity;
import com.solravo.gagaliang.index.details.DetailsTest;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.show_off.ReportActivity;
import com.solravo.gagaliang.show_off.ReportSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    @Test
    public void scratch() throws Exception {
        ShopServer server = Backend.start();
        DetailsTest.login();
        LaunchMainActivity main = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
        Backend.waitFor(() -> count(main, R.id.rv_popular_activities) > 0);
        row(main, R.id.rv_popular_activities, 0).performClick();
        ActivitiesActivity act = next(main, ActivitiesActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Backend.waitFor(() -> count(act, R.id.rlv_content) > 0);
        Thread.sleep(1200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("ACT " + ((TextView) act.findViewById(R.id.tvTitle)).getText() + " | " + ((TextView) act.findViewById(R.id.tv_acitvities_explain)).getText()
                + " | " + ((TextView) act.findViewById(R.id.tv_acitvities_surplus_quantity)).getText() + " | " + count(act, R.id.rlv_content));
        System.out.println("countdown " + ((TextView) row(main, R.id.rv_popular_activities, 0).findViewById(R.id.tv_count_down)).getText());
        row(act, R.id.rlv_content, 0).findViewById(R.id.btn_shopping).performClick();
        System.out.println("buy dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // carousel
        android.view.ViewGroup banner = main.findViewById(R.id.banner_ad);
        androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        vp.getChildAt(0).performClick();
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null && shadowOf(main).peekNextStartedActivity().getComponent() != null);
        System.out.println("carousel -> " + shadowOf(main).getNextStartedActivity());
        // show-off
        main.goPage(2);
        Backend.waitFor(() -> count(main, R.id.rlv_content) > 0);
        System.out.println("showoff " + count(main, R.id.rlv_content));
        com.flyco.tablayout.SlidingTabLayout tabs = main.findViewById(R.id.tabLayout);
        Backend.waitFor(() -> tabs.getTabCount() > 1);
        System.out.println("tabs " + tabs.getTabCount());
        tabs.setCurrentTab(1);
        ((com.flyco.tablayout.listener.OnTabSelectListener) main.getSupportFragmentManager().getFragments().get(2)).onTabSelect(1);
        Thread.sleep(300);
        Backend.waitFor(() -> true);
        Thread.sleep(300);
        Backend.waitFor(() -> true);
        System.out.println("showoff tab1 " + count(main, R.id.rlv_content));
    }
}
