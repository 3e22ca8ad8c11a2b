/*
 * Drives the app's browsing screens under Robolectric against a shop backend started fresh by
 * Backend.start in each test, checking what each list, label and started activity shows. The
 * public static helpers near the top are also imported by other test classes. count reads a list's
 * adapter size, row forces a layout so a row view exists, click taps and drains the main looper,
 * and next turns the last started intent into a running activity. Most checks wait through
 * Backend.waitFor, because the screens fill in only after their requests answer. The last test
 * swaps in a larger data file through a system property read at backend start.
 */
package com.solravo.gagaliang.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.ClassifyWithTypeActivity;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.index.parts.PartsActivity;
import com.solravo.gagaliang.index.parts.PartsInfoActivity;
import com.solravo.gagaliang.index.search.SearchActivity;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs: the home tab, search, a phone category, parts; then the paging and search rules. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Returns 0 rather than failing while the list has no adapter yet, so waits can poll it before
     * the first answer arrives.
     */
    public static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view at position i of a list, laid out tall enough to hold it. */
    public static View row(Activity a, int id, int i) {
        // Without an explicit measure and layout the layout manager has created no child views,
        // and findViewByPosition would return null. A fixed 1080 by 8000 pixel box is tall enough
        // to lay out every row these tests reach.
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per frame). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the app asked for last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so calling next twice checks two
        // separate starts in the order they happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the target with the app's own intent, so extras such as ids reach it as they
        // would on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen, as the launcher opens it (with the permissions it asks for granted). */
    public static LaunchMainActivity home() {
        // Granting these before the main screen is built keeps the screen from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchMainActivity main = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
        // Returning only once the recommended list has rows gives callers a screen whose first
        // load has answered.
        Backend.waitFor(() -> count(main, R.id.rv_recommend_products) > 0);
        return main;
    }

    /** Logs the seeded account in through the login screen. */
    public static void login() {
        LaunchLoginActivity login = Robolectric.buildActivity(LaunchLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("shop1234");
        click(login.findViewById(R.id.btn_login));
        // The login screen closing is the sign that the backend accepted the login.
        Backend.waitFor(login::isFinishing);
    }

    @Test
    public void homeTab() {
        Backend.start();
        LaunchMainActivity main = home();
        // The banner and bulletin widgets wrap their real views, so the test reaches the first
        // child of each container.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_ad)).getChildAt(0);
        TextView bulletin = (TextView) ((ViewGroup) main.findViewById(R.id.tv_banner_msg)).getChildAt(0);
        // All five parts load separately, so one combined wait holds until each has arrived.
        Backend.waitFor(() -> count(main, R.id.rv_popular_activities) == 2 && count(main, R.id.rv_functions) == 3
                && banner.getAdapter() != null && banner.getAdapter().getCount() == 2
                && "全场二手机 7 天无理由退货".equals(bulletin.getText().toString())
                && "iPhone 13".equals(String.valueOf(((EditText) main.findViewById(R.id.et_explore)).getHint())));
        // The home grid holds all 8 products in the default seed data, well under one page.
        assertEquals(8, count(main, R.id.rv_recommend_products));
        assertTrue(((TextView) row(main, R.id.rv_popular_activities, 0).findViewById(R.id.tv_count_down)).getText().toString().startsWith("距结束"));
        // Scrolling the content 200 pixels is enough to show the back-to-top button.
        main.findViewById(R.id.nslv_content).scrollTo(0, 200);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_go_top).getVisibility());

        // No test here logs in first, so the customer-service entry sends the user to the login
        // screen.
        click(main.findViewById(R.id.tv_customer_service));
        assertEquals(LaunchLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.tv_classification));
        // The category shortcut changes the main pager to its second page, index 1, instead of
        // starting a new activity.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void searchByName() {
        Backend.start();
        LaunchMainActivity main = home();
        // Tapping the home search field opens a separate search screen; it does not search in
        // place.
        click(main.findViewById(R.id.et_explore));
        SearchActivity search = next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.et_explore);
        box.setText("iPhone");
        // Sending IME_ACTION_SEARCH stands in for the keyboard's search key, which is what starts
        // the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> count(search, R.id.rv_explore_content) == 3);
        assertEquals("共找到 3 件商品", text(search, R.id.tv_explore_count));
        assertEquals("iPhone", text(search, R.id.tv_explore));
        click(row(search, R.id.rv_explore_content, 0));
        next(search, CommodityDetailsActivity.class);
        // Tapping the label that shows the current term returns to editing, so the same box can
        // take a second term.
        click(search.findViewById(R.id.tv_explore));
        box.setText("耳机");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> count(search, R.id.rv_explore_content) == 1);
        click(row(search, R.id.rv_explore_content, 0));
        // A result that is a part opens part details, not phone details, so a result's target
        // depends on its kind.
        next(search, PartsInfoActivity.class);

        // The category tab holds its own search field, which opens the same search screen.
        click(main.findViewById(R.id.navigation_classification));
        click(main.findViewById(R.id.et_search));
        next(main, SearchActivity.class);
    }

    @Test
    public void phoneCategorySortedByPriceAndSwitchedInTheDrawer() {
        Backend.start();
        LaunchMainActivity main = home();
        // Switching pages directly skips the bottom navigation tap.
        main.goPage(LaunchMainActivity.SHOW_PAGE_CLASSIFY);
        Backend.waitFor(() -> count(main, R.id.rlv_phone_detail) == 2);
        click(row(main, R.id.rlv_phone_detail, 0));
        ClassifyWithTypeActivity list = next(main, ClassifyWithTypeActivity.class);
        Backend.waitFor(() -> count(list, R.id.rlv_phoneDetail) == 2);

        // With only two phones, the top row shows the order. The first price tap puts 4599 first,
        // the second puts 3999 first, so each tap reverses the sort.
        click(list.findViewById(R.id.tv_price));
        Backend.waitFor(() -> count(list, R.id.rlv_phoneDetail) == 2 && "￥4599".equals(((TextView) row(list, R.id.rlv_phoneDetail, 0).findViewById(R.id.tv_money)).getText().toString()));
        click(list.findViewById(R.id.tv_price));
        Backend.waitFor(() -> count(list, R.id.rlv_phoneDetail) == 2 && "￥3999".equals(((TextView) row(list, R.id.rlv_phoneDetail, 0).findViewById(R.id.tv_money)).getText().toString()));

        // The type label opens the brand drawer. Choosing brand index 1 narrows the model list to
        // one entry and the phone list to that brand.
        click(list.findViewById(R.id.tv_phoneType));
        Backend.waitFor(() -> count(list, R.id.rlv_band) == 3);
        click(row(list, R.id.rlv_band, 1));
        Backend.waitFor(() -> count(list, R.id.rlv_phoneList) == 1 && count(list, R.id.rlv_phoneDetail) == 2
                && ((TextView) row(list, R.id.rlv_phoneDetail, 0).findViewById(R.id.tv_title)).getText().toString().startsWith("华为"));
        // Picking the single model keeps both phones, because both belong to that model.
        click(row(list, R.id.rlv_phoneList, 0));
        Backend.waitFor(() -> count(list, R.id.rlv_phoneDetail) == 2);
        assertEquals("华为 Mate 40 8+128G 亮黑", ((TextView) row(list, R.id.rlv_phoneDetail, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void partsByKind() {
        Backend.start();
        LaunchMainActivity main = home();
        // Index 2 of the three function shortcuts opens the parts screen.
        Backend.waitFor(() -> count(main, R.id.rv_functions) == 3);
        click(row(main, R.id.rv_functions, 2));
        PartsActivity parts = next(main, PartsActivity.class);
        // The tab strip's first child holds one view per tab, so its child count equals the number
        // of part kinds.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) parts.findViewById(R.id.stl_sliding_tabs)).getChildAt(0);
        Backend.waitFor(() -> tabs.getChildCount() == 2 && count(parts, R.id.rlv_content) > 0);
        assertEquals("充电", ((TextView) tabs.getChildAt(0).findViewById(com.flyco.tablayout.R.id.tv_tab_title)).getText().toString());
        click(tabs.getChildAt(1));
        ViewPager pager = parts.findViewById(R.id.viewPager);
        RecyclerView earphones = pager.getChildAt(1).findViewById(R.id.rlv_content);
        // The second page's list belongs to that page's fragment, and it fills only after the tab
        // switch asks for that kind.
        Backend.waitFor(() -> pager.getCurrentItem() == 1 && earphones.getAdapter().getItemCount() == 1);
        click(earphones.getLayoutManager().findViewByPosition(0));
        PartsInfoActivity part = next(parts, PartsInfoActivity.class);
        Backend.waitFor(() -> "3.5mm 有线耳机".equals(text(part, R.id.tvTitle)));
    }

    @Test
    public void pagingStopsAtTheLastPageAndAnEmptySearchSaysSo() throws Exception {
        // Reads the default seed file and appends 25 copies of the first product under ids 500 to
        // 524. The default 8 products become 33, so paging has more than one page to show.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/shop-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray products = data.getAsJsonArray("products");
        for (int i = 0; i < 25; i++) {
            JsonObject p = products.get(0).getAsJsonObject().deepCopy();
            p.addProperty("id", 500 + i);
            products.add(p);
        }
        Path file = Files.createTempFile("shop-data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The backend reads this property only at start, and clearing it in finally keeps the
        // larger data out of tests that run later.
        System.setProperty("shop.data", file.toString());
        try {
            Backend.start();
        } finally {
            System.clearProperty("shop.data");
        }
        LaunchMainActivity main = home();
        SmartRefreshLayout homeList = main.findViewById(R.id.srl_regresh);
        // The home grid loads 20 per page. Loading more adds the remaining 13, for 33.
        assertEquals(20, count(main, R.id.rv_recommend_products));
        assertTrue(homeList.autoLoadMore());
        Backend.waitFor(() -> count(main, R.id.rv_recommend_products) == 33);
        // After the last page, the half-second pause and looper drain leave time for any extra
        // load to arrive; the count must stay 33.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(33, count(main, R.id.rv_recommend_products));
        // autoLoadMore returning false shows the layout started no further load once the last page
        // was reached.
        assertFalse(homeList.autoLoadMore());
        assertTrue(homeList.autoRefresh());
        // Refresh goes back to the first page of 20 instead of adding rows.
        Backend.waitFor(() -> count(main, R.id.rv_recommend_products) == 20);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_explore);
        box.setText("iPhone");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Search pages hold 10. The 3 default matches plus the 25 copies make 28 matches, so pages
        // give 10, 20, then 28.
        Backend.waitFor(() -> count(search, R.id.rv_explore_content) == 10);
        SmartRefreshLayout results = search.findViewById(R.id.srl_regresh);
        // The third load stays at 28, which shows that a request past the end adds no rows.
        for (int n : new int[]{20, 28, 28}) {
            results.autoLoadMore();
            Backend.waitFor(() -> count(search, R.id.rv_explore_content) == n);
        }

        click(search.findViewById(R.id.tv_explore));
        box.setText("Nokia");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term with no matches shows the empty-result view and hides the list.
        Backend.waitFor(() -> search.findViewById(R.id.ll_not_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.rv_explore_content).getVisibility());
    }
}
