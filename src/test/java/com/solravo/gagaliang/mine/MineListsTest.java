package com.solravo.gagaliang.mine;

import static com.solravo.gagaliang.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.mine.address.AddAddressActivity;
import com.solravo.gagaliang.mine.address.AddressListActivity;
import com.solravo.gagaliang.mine.collection.CollectionActivity;
import com.solravo.gagaliang.mine.coupon.CouponListActivity;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import shopbackend.ShopServer;

/** The mine tab's lists: shipping addresses, favourites, coupons. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    private ShopServer server;

    private void start() {
        server = Backend.start();
        login();
    }

    /** The list's row at position, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void manageShippingAddresses() {
        start();
        AddressListActivity addresses = open(AddressListActivity.class, null).get();
        RecyclerView list = addresses.findViewById(R.id.rlv_content);
        Backend.waitFor(() -> count(list) == 1);

        find(addresses.getWindow().getDecorView(), string(R.string.address_add)).performClick();
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13700000000");
        type(add, R.id.et_address, "中山路 8 号");
        click(add, R.id.ll_region);
        find(dialog().getWindow().getDecorView(), string(R.string.confirm)).performClick();
        click(add, R.id.btn_sava_address);
        Backend.waitFor(add::isFinishing);
        back(add, addresses);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Backend.waitFor(() -> count(list) == 2);
        List<JsonObject> rows = server.rows("addresses");
        assertEquals(rows.get(0).get("completeAddress").getAsString(), ((TextView) row(list, 0).findViewById(R.id.tv_address)).getText().toString());
        int province = rows.get(1).get("provinceCode").getAsInt();
        assertTrue(province > 0);

        row(list, 1).findViewById(R.id.iv_update).performClick();
        AddAddressActivity edit = next(addresses, AddAddressActivity.class);
        type(edit, R.id.et_name, "李四四");
        click(edit, R.id.btn_sava_address);
        Backend.waitFor(edit::isFinishing);
        assertEquals("李四四", server.rows("addresses").get(1).get("contactName").getAsString());
        assertEquals(province, server.rows("addresses").get(1).get("provinceCode").getAsInt());
        back(edit, addresses);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Backend.waitFor(() -> "李四四".contentEquals(((TextView) row(list, 1).findViewById(R.id.tv_name)).getText()));

        row(list, 1).findViewById(R.id.checkbox_def).performClick();
        Backend.waitFor(() -> "y".equals(server.rows("addresses").get(1).get("isDefault").getAsString()));

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        click(dialog().getWindow().getDecorView(), R.id.btnSure);
        Backend.waitFor(() -> count(list) == 1 && server.rows("addresses").size() == 1);
        assertEquals("李四四", server.rows("addresses").get(0).get("contactName").getAsString());
    }

    @Test
    public void favouritesOpenAndDeleteBySwipeMenu() {
        start();
        CollectionActivity favourites = open(CollectionActivity.class, null).get();
        RecyclerView list = favourites.findViewById(R.id.rlv_content);
        Backend.waitFor(() -> count(list) == 1);

        row(list, 0).findViewById(R.id.rl_view).performClick();
        Intent details = shadowOf(favourites).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());

        SwipeMenuLayout item = (SwipeMenuLayout) row(list, 0);
        item.smoothOpenRightMenu();
        ((View) find(item, string(R.string.collection_del)).getParent()).performClick();
        Backend.waitFor(() -> count(list) == 0);
        assertTrue(server.rows("favourites").isEmpty());
    }

    @Test
    public void couponsPageByPageAndTheirRules() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/shop-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray coupons = new JsonArray();
        for (int i = 0; i < 60; i++) coupons.add(1);
        data.getAsJsonObject("account").add("coupons", coupons);
        File file = File.createTempFile("shop-data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("shop.data", file.getPath());
        try {
            start();
        } finally {
            System.clearProperty("shop.data");
        }
        CouponListActivity coupon = open(CouponListActivity.class, null).get();
        RecyclerView list = coupon.findViewById(R.id.rlv_content);
        Backend.waitFor(() -> count(list) == 50);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) coupon.findViewById(R.id.srl_regresh)).autoLoadMore();
        Backend.waitFor(() -> count(list) == 60);

        click(coupon, R.id.tvMore);
        assertTrue(dialog().isShowing());
        assertEquals(string(R.string.coupon_rules_text), ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
