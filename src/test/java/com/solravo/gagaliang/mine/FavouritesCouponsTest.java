/*
 * Covers the favourites and coupon lists opened from the mine tab, each read through its
 * RecyclerView once the expected item count arrives. The favourites test checks the not-for-sale
 * toast, opening details and deleting from the row menu, then reads the server's favourites rows
 * back. The coupon test uses a padded copy of the stub data so the list must page. The last test
 * calls server.reset after the mine tab opens, and each list must then show the login-expired
 * toast and hide its content.
 */
package com.solravo.gagaliang.mine;

import static com.solravo.gagaliang.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.address.AddressListActivity;
import com.solravo.gagaliang.mine.collection.CollectionActivity;
import com.solravo.gagaliang.mine.coupon.CouponListActivity;
import com.solravo.gagaliang.mine.order.Shop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import shopbackend.ShopServer;

/** Favourites and coupons from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesCouponsTest {

    @Test
    public void favouritesOpenAndDeleteBySwipeMenu() {
        ShopServer server = Backend.start();
        Shop.start();
        // Adds product 204. Together with product 102, already stored, this gives the two rows
        // awaited below, with 204 listed first.
        Shop.call("POST", "app/product/collection", "{\"productId\":204}");
        ActivityController<LaunchMainActivity> main = mineTab();
        click(mine(main), R.id.ll_collection);
        CollectionActivity list = next(main.get(), CollectionActivity.class);
        RecyclerView rv = list.findViewById(R.id.rlv_content);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("磁吸无线充电器", text(Shop.row(rv, 0), R.id.tv_commodity_title));

        // The first row is not for sale, so tapping it only toasts; the second row opens the
        // product's details.
        click(Shop.row(rv, 0), R.id.rl_view);
        assertEquals(string(R.string.collection_not_sale), toast());
        click(Shop.row(rv, 1), R.id.rl_view);
        CommodityDetailsActivity details = next(list, CommodityDetailsActivity.class);
        Backend.waitFor(() -> "iPhone 13 256G 星光色".equals(text(details, R.id.tvTitle)));

        ((View) find(Shop.row(rv, 0), string(R.string.collection_del)).getParent()).performClick();
        // The click goes to the delete label's parent. The server must then keep only product 102.
        Backend.waitFor(() -> string(R.string.collection_cancel_su).equals(toast()));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(102, server.rows("favourites").get(0).get("productId").getAsLong());
        assertEquals(1, server.rows("favourites").size());
    }

    @Test
    public void couponsPageAndShowTheirRules() throws Exception {
        // Pads the stub's coupon list with the value 3 up to 52 entries, two past a first page of
        // 50, so loading more must add exactly two rows.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/shop-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray coupons = data.getAsJsonObject("account").getAsJsonArray("coupons");
        while (coupons.size() < 52) coupons.add(3);
        Path file = Files.createTempFile("shop-data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set only around Shop.start and cleared in finally, so other tests do not
        // read the copy.
        System.setProperty("shop.data", file.toString());
        try {
            Shop.start();
        } finally {
            System.clearProperty("shop.data");
        }
        ActivityController<LaunchMainActivity> main = mineTab();
        click(mine(main), R.id.ll_coupon);
        CouponListActivity list = next(main.get(), CouponListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rlv_content);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 50);
        assertEquals("手机满 3000 减 200", text(Shop.row(rv, 0), R.id.tv_coupon_content));
        ((SmartRefreshLayout) list.findViewById(R.id.srl_regresh)).autoLoadMore();
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 52);
        // Scrolling binds row 51 before its text is read.
        rv.scrollToPosition(51);
        assertEquals("新人 20 元券", text(Shop.row(rv, 51), R.id.tv_coupon_content));

        click(list, R.id.tvMore);
        View rules = dialog().getWindow().getDecorView();
        assertEquals(string(R.string.coupon_preferential_rules), text(rules, R.id.tv_title));
        assertEquals(string(R.string.coupon_rules_text), text(rules, R.id.tv_content));

        // Tapping a coupon returns to the main activity with the classification tab selected, and
        // the coupon list finishes.
        Shop.click(Shop.row(rv, 51));
        LaunchMainActivity shop = next(list, LaunchMainActivity.class);
        assertEquals(R.id.navigation_classification, ((BottomNavigationView) shop.findViewById(R.id.bnv_navigation)).getSelectedItemId());
        assertTrue(list.isFinishing());
    }

    @Test
    public void expiredSessionListsShowTheServersMessage() {
        ShopServer server = Backend.start();
        Shop.start();
        ActivityController<LaunchMainActivity> main = mineTab();
        // Reset after the mine tab is open, so the app still holds a session while the server's
        // state is cleared. Each list must then toast the expiry message and keep its RecyclerView
        // gone.
        server.reset();
        int[] entries = {R.id.ll_address, R.id.ll_collection, R.id.ll_coupon};
        Class<?>[] screens = {AddressListActivity.class, CollectionActivity.class, CouponListActivity.class};
        for (int k = 0; k < entries.length; k++) {
            // Cleared on every pass so a toast from the previous list cannot satisfy the next
            // wait.
            ShadowToast.reset();
            click(mine(main), entries[k]);
            // The cast is unchecked because the screens array is typed Class<?>.
            @SuppressWarnings("unchecked")
            Activity list = next(main.get(), (Class<Activity>) screens[k]);
            Backend.waitFor(() -> "登录已失效，请重新登录".equals(toast()));
            assertEquals(View.GONE, list.findViewById(R.id.rlv_content).getVisibility());
        }
    }
}
