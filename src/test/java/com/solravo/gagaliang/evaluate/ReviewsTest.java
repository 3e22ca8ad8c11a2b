/*
 * Tests two user flows against the local test backend, reusing BrowseTest's helpers to log in,
 * open home, follow started activities, click and find rows. Each step is checked both on screen
 * and in the server's stored rows. readLikeAndReportReviews opens product 102, goes from its
 * single friend review to the review list, likes and unlikes that review, then reports it and
 * checks the stored complaint. showOffTab opens the show-off tab, filters by its second tab and
 * waits for the recent-buyers note. Every wait goes through Backend.waitFor, which runs the main
 * looper so network callbacks reach the views.
 */
package com.solravo.gagaliang.evaluate;

import static com.solravo.gagaliang.index.BrowseTest.click;
import static com.solravo.gagaliang.index.BrowseTest.count;
import static com.solravo.gagaliang.index.BrowseTest.home;
import static com.solravo.gagaliang.index.BrowseTest.login;
import static com.solravo.gagaliang.index.BrowseTest.next;
import static com.solravo.gagaliang.index.BrowseTest.row;
import static com.solravo.gagaliang.index.BrowseTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.show_off.ReportActivity;
import com.solravo.gagaliang.show_off.ReportSuccessActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopServer;

/** Jobs: a product's reviews (read, like, report), the show-off tab. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    /**
     * Returns the first stored comment by the given user, or null when there is none.
     */
    static JsonObject comment(ShopServer server, String user) {
        for (JsonObject c : server.rows("comments")) {
            // Rows without a userName field are skipped rather than read.
            if (c.has("userName") && user.equals(c.get("userName").getAsString())) return c;
        }
        return null;
    }

    @Test
    public void readLikeAndReportReviews() {
        // start reloads the starting data, which is what makes the fixed counts below hold (1
        // friend review, 4 posts, 1 after filtering) in any test order.
        ShopServer server = Backend.start();
        login();
        LaunchMainActivity main = home();
        CommodityDetailsActivity.goToCommodityDetails(main, 102);
        CommodityDetailsActivity details = next(main, CommodityDetailsActivity.class);
        // Waits until the details page has loaded its review, before the review header is clicked.
        Backend.waitFor(() -> count(details, R.id.rv_friend_evaluation) == 1);
        click(details.findViewById(R.id.rl_friend_evaluation));
        EvaluateActivity list = next(details, EvaluateActivity.class);
        Backend.waitFor(() -> count(list, R.id.rlv_content) == 1);
        View review = row(list, R.id.rlv_content, 0);
        assertEquals("发货快，屏幕无划痕", ((TextView) review.findViewById(R.id.tv_evaluate_content)).getText().toString());

        click(review.findViewById(R.id.tv_fabulous));
        Backend.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is looked up again after each change, because the adapter may rebind and leave
        // an earlier reference stale.
        assertEquals("1", ((TextView) row(list, R.id.rlv_content, 0).findViewById(R.id.tv_fabulous)).getText().toString());
        // A like adds one entry to the comment's praisers array on the server, and an unlike
        // removes it again.
        assertEquals(1, comment(server, "阿杰").getAsJsonArray("praisers").size());
        click(row(list, R.id.rlv_content, 0).findViewById(R.id.tv_fabulous));
        Backend.waitFor(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, comment(server, "阿杰").getAsJsonArray("praisers").size());

        click(row(list, R.id.rlv_content, 0).findViewById(R.id.tv_report));
        ReportActivity report = next(list, ReportActivity.class);
        // Row 4 of the report reasons is the one stored as the subject "虚假信息", checked below.
        click(row(report, R.id.recyclerView, 4));
        ((EditText) report.findViewById(R.id.etContent)).setText("与实物不符");
        click(report.findViewById(R.id.tvSubmit));
        // The report screen closes itself once the server has accepted the complaint.
        Backend.waitFor(report::isFinishing);
        JsonObject complaint = server.rows("complaints").get(0);
        assertEquals("虚假信息", complaint.get("subject").getAsString());
        // The complaint is tied to the reported review through its id.
        assertEquals(comment(server, "阿杰").get("id").getAsLong(), complaint.get("orderCommentId").getAsLong());
        ReportSuccessActivity done = next(report, ReportSuccessActivity.class);
        // The success screen also finishes on its own, and the wait ends only when it does.
        Backend.waitFor(done::isFinishing);
    }

    @Test
    public void showOffTab() {
        Backend.start();
        LaunchMainActivity main = home();
        click(main.findViewById(R.id.navigation_sun_machine));
        // Without a filter the tab lists all 4 posts.
        Backend.waitFor(() -> count(main, R.id.rlv_content) == 4);
        // The TabLayout's first child is the strip that holds the tab views, which are filled in
        // once the categories arrive.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0);
        Backend.waitFor(() -> tabs.getChildCount() == 4);
        // The second tab narrows the list to a single post.
        click(tabs.getChildAt(1));
        Backend.waitFor(() -> count(main, R.id.rlv_content) == 1);
        assertEquals("iPhone 13 256G 星光色", ((TextView) row(main, R.id.rlv_content, 0).findViewById(R.id.tv_phone_type)).getText().toString());

        // the recent-buyers note comes up every 10 s, the first after 4 s
        Backend.waitFor(() -> {
            // Each pass moves the clock on 1 s, so the note's first showing at 4 s is reached
            // after about four passes of looper time rather than real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return main.findViewById(R.id.rlayShowMessage).getVisibility() == View.VISIBLE;
        });
        // The note must carry a comment text, not only become visible.
        assertEquals(false, text(main, R.id.tvComment).isEmpty());
    }
}
