/*
 * Exercises the phone and part detail screens, promotion pages, favourites and the cart against a
 * fresh backend for each test. It reuses the browsing helpers from BrowseTest and reads the
 * server's stored rows through ShopServer.rows to confirm that taps reached it. toast and has are
 * the shared predicates. phone, part and sheet open a screen or run the quantity sheet on one. One
 * test installs a held RxAndroid main-thread scheduler so that taps happen before any answers are
 * delivered, then restores the scheduler in finally.
 */
package com.solravo.gagaliang.index.details;

import static com.solravo.gagaliang.index.BrowseTest.click;
import static com.solravo.gagaliang.index.BrowseTest.count;
import static com.solravo.gagaliang.index.BrowseTest.home;
import static com.solravo.gagaliang.index.BrowseTest.login;
import static com.solravo.gagaliang.index.BrowseTest.next;
import static com.solravo.gagaliang.index.BrowseTest.row;
import static com.solravo.gagaliang.index.BrowseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.activities.ActivitiesActivity;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.index.parts.PartsInfoActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.order.ConfirmOrderActivity;
import com.solravo.gagaliang.richtext.RichTextActivity;
import com.solravo.photopreview.ImagePagerActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopServer;

/** Jobs: phone details, part details, a promotion, add to cart. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    static boolean toast(String text) {
        // ShadowToast keeps only the latest text, so a wait on a message that was already shown
        // matches at once.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * A count of 0 matches a row for the product whatever its count. For example, has(rows, 101,
     * 0) is true for any favourite of 101, while has(rows, 202, 2) needs a cart row of 202 with
     * count 2.
     */
    static boolean has(List<JsonObject> rows, long productId, int count) {
        for (JsonObject o : rows) {
            if (o.get("productId").getAsLong() == productId && (count == 0 || o.get("count").getAsInt() == count)) return true;
        }
        return false;
    }

    /** Opens a product's details from the home grid, after logging in. */
    static CommodityDetailsActivity phone(LaunchMainActivity main) {
        click(row(main, R.id.rv_recommend_products, 0));
        CommodityDetailsActivity d = next(main, CommodityDetailsActivity.class);
        // Waits for both the reviews and the two real-machine shots, because they arrive apart
        // from the main details.
        Backend.waitFor(() -> count(d, R.id.rv_friend_evaluation) > 0 && count(d, R.id.rv_real_machine_real_shot) == 2);
        return d;
    }

    /** Opens a part's details as the app does, from the home screen. */
    static PartsInfoActivity part(LaunchMainActivity main, long id) {
        PartsInfoActivity.goToPartsInfo(main, id);
        PartsInfoActivity p = next(main, PartsInfoActivity.class);
        // An empty title means the part's details have not been delivered yet.
        Backend.waitFor(() -> !text(p, R.id.tvTitle).isEmpty());
        return p;
    }

    /** Opens the quantity sheet with the given button, raises the count to 2 and confirms. */
    static void sheet(PartsInfoActivity p, int button) {
        click(p.findViewById(button));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // One tap on the increase button takes the sheet to 2, as the callers' checks for count 2
        // require.
        click(sheet.findViewById(R.id.tv_add_num));
        click(sheet.findViewById(R.id.btn_purchase));
    }

    @Test
    public void phoneDetails() {
        ShopServer server = Backend.start();
        // Favourites need a logged-in user, so login comes before opening the screen.
        login();
        CommodityDetailsActivity d = phone(home());
        assertEquals("iPhone 13 128G 午夜色", text(d, R.id.tvTitle));
        assertEquals("￥3999", text(d, R.id.tv_money_discount_price));
        assertEquals("检测结果：  优良品 无拆修", text(d, R.id.tv_detection_result));
        assertEquals("6 项通过", text(d, R.id.tv_fun_pass_content));
        assertEquals("1 项异常", text(d, R.id.tv_fun_not_pass_content));
        assertEquals("2 项通过", text(d, R.id.tv_packing_pass_content));
        assertEquals("赠送配件", text(d, R.id.tv_explanation_content));
        Backend.waitFor(() -> "机友评价(1)".equals(text(d, R.id.tv_friend_evaluation)));
        assertEquals(10, count(d, R.id.rv_fun_info));
        assertEquals(4, count(d, R.id.rv_packing_info));
        // Tapping the function row shows its ten-row list.
        click(d.findViewById(R.id.ll_function));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rv_fun_info).getVisibility());

        click(d.findViewById(R.id.btn_copy_imei));
        ClipboardManager clipboard = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the device's IMEI on the system clipboard as the first clip item.
        assertEquals("356780001000101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(d.findViewById(R.id.tv_more_config));
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_config)).getAdapter().getItemCount());
        // Dismissing the config dialog keeps it from being taken for a dialog that later taps
        // open.
        ShadowDialog.getLatestDialog().dismiss();
        for (int id : new int[]{R.id.ll_explanation, R.id.rl_service_guarantee, R.id.rl_common_problem}) {
            click(d.findViewById(id));
            // Each of the three entries opens the rich-text screen. next consumes each start, so
            // every loop pass checks its own tap.
            next(d, RichTextActivity.class);
        }
        click(row(d, R.id.rv_real_machine_real_shot, 1));
        // Tapping shot index 1 opens the preview at "2/2", since the index is shown counting from
        // one.
        assertEquals("2/2", text(next(d, ImagePagerActivity.class), R.id.tv_index));

        // The collection button toggles. The first tap stores a favourite row for product 101, and
        // the second removes it again.
        click(d.findViewById(R.id.tv_collection));
        Backend.waitFor(() -> toast("收藏成功"));
        assertTrue(has(server.rows("favourites"), 101, 0));
        click(d.findViewById(R.id.tv_collection));
        Backend.waitFor(() -> toast("已取消收藏"));
        assertTrue(!has(server.rows("favourites"), 101, 0));
    }

    @Test
    public void partDetailsWithQuantitySheet() {
        Backend.start();
        login();
        PartsInfoActivity p = part(home(), 201);
        assertEquals("20W 快充充电器", text(p, R.id.tvTitle));
        assertEquals("￥59", text(p, R.id.tv_money_discount_price));
        sheet(p, R.id.btn_immediate_purchase);
        // The purchase path passes the chosen count to the next screen as the
        // ORDER_COMMODITY_COUNT extra.
        assertEquals(2, shadowOf(p).getNextStartedActivity().getIntExtra("ORDER_COMMODITY_COUNT", 0));
    }

    @Test
    public void collectAddToCartAndLeaveBeforeTheDetailsArrive() {
        ShopServer server = Backend.start();
        login();
        LaunchMainActivity main = home();
        // Answers reach the screens only when held runs them, so each tap comes before the details.
        TestScheduler held = new TestScheduler();
        // The handler is applied when the app asks for the main-thread scheduler, so it must be
        // installed before the part screen is built.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> held);
        try {
            PartsInfoActivity.goToPartsInfo(main, 201);
            ActivityController<PartsInfoActivity> part = Robolectric.buildActivity(PartsInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            PartsInfoActivity p = part.get();
            Dialog before = ShadowDialog.getLatestDialog();
            click(p.findViewById(R.id.btn_add_shopping_cart));
            click(p.findViewById(R.id.btn_immediate_purchase));
            // With no details delivered yet, the cart and buy taps open no quantity sheet, so the
            // latest dialog stays the one seen before.
            assertSame(before, ShadowDialog.getLatestDialog());
            click(p.findViewById(R.id.tv_collection));
            // The user leaves the part before its details come.
            part.pause().stop().destroy();
            CommodityDetailsActivity.goToCommodityDetails(main, 103);
            CommodityDetailsActivity d = next(main, CommodityDetailsActivity.class);
            click(d.findViewById(R.id.tv_collection));
            click(d.findViewById(R.id.btn_add_shopping_cart));
            // Each check releases the held answers, so the part's late details reach a destroyed
            // screen. The requests still stored one favourite for the part, and a favourite and a
            // count-1 cart row for phone 103.
            Backend.waitFor(() -> {
                held.triggerActions();
                return has(server.rows("favourites"), 201, 0) && has(server.rows("favourites"), 103, 0) && has(server.rows("cart"), 103, 1);
            });
        } finally {
            // Resetting the plugins puts back the normal main-thread scheduler for any test that
            // runs later.
            RxAndroidPlugins.reset();
        }
    }

    @Test
    public void promotionFromTheListAndTheCarousel() {
        Backend.start();
        login();
        LaunchMainActivity main = home();
        Backend.waitFor(() -> count(main, R.id.rv_popular_activities) == 2);
        click(row(main, R.id.rv_popular_activities, 0));
        ActivitiesActivity act = next(main, ActivitiesActivity.class);
        // Moving the main looper's clock forward 300 ms runs posts the promotion screen delayed
        // before the wait begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.waitFor(() -> count(act, R.id.rlv_content) == 3);
        assertEquals("苹果专场 限时特惠", text(act, R.id.tvTitle));
        assertEquals("剩余 3 件", text(act, R.id.tv_acitvities_surplus_quantity));
        // The countdown text depends on the current time, so only its day and hour prefix is
        // compared.
        assertTrue(text(act, R.id.tv_acitvities_explain).startsWith("距活动结束还剩 2天23小时"));
        click(row(act, R.id.rlv_content, 0).findViewById(R.id.btn_shopping));
        // The item's buy button opens a quantity sheet, and confirming it leads to order
        // confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_purchase));
        next(act, ConfirmOrderActivity.class);

        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_ad)).getChildAt(0);
        click(banner.getChildAt(1));
        // The banner's second page starts its promotion only after a load, so the test waits for
        // the start to be queued.
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivitiesActivity second = next(main, ActivitiesActivity.class);
        Backend.waitFor(() -> count(second, R.id.rlv_content) == 2 && !text(second, R.id.tvTitle).isEmpty());
        assertEquals("华为专场 周末直降", text(second, R.id.tvTitle));
        click(row(second, R.id.rlv_content, 0));
        CommodityDetailsActivity phone = next(second, CommodityDetailsActivity.class);
        // The IMEI line comes from the app's format resource, so the expected text is built with
        // the same resource.
        Backend.waitFor(() -> phone.getString(R.string.details_imei, "861230001000104").equals(text(phone, R.id.tv_imei)));
        assertEquals("检测结果：  优良品 电池换新", text(phone, R.id.tv_detection_result));
    }

    @Test
    public void addToCartFromPhoneAndPartDetails() {
        ShopServer server = Backend.start();
        login();
        LaunchMainActivity main = home();
        click(phone(main).findViewById(R.id.btn_add_shopping_cart));
        Backend.waitFor(() -> toast("已加入购物车"));
        assertTrue(has(server.rows("cart"), 101, 1));

        // Clearing the toast record keeps the second wait from matching the first add's message.
        ShadowToast.reset();
        // The part's sheet confirms a count of 2, so the cart row for part 202 must hold 2.
        sheet(part(main, 202), R.id.btn_add_shopping_cart);
        Backend.waitFor(() -> toast("已加入购物车"));
        assertTrue(has(server.rows("cart"), 202, 2));
    }
}
