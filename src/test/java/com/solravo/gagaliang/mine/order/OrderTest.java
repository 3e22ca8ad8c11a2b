/*
 * Robolectric tests of the confirm-order screen opened for a single product. They check the total,
 * the chosen address and coupon, and what paying leaves on the backend. setUp calls Shop.start and
 * builds the main screen. buyNow starts ConfirmOrderActivity for one unit of product 101, waits
 * for its single line and keeps the screen in confirm, which line, text and total then read.
 * Totals are compared through money, which formats whole yuan with a trailing .0 through
 * index_parts_money.
 */
package com.solravo.gagaliang.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.address.AddressListActivity;
import com.solravo.gagaliang.mine.coupon.CouponListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Confirming an order and paying it (the billing stand-in answers unpaid), with its price and address rules. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private LaunchMainActivity main;
    /**
     * Set by buyNow, and each later helper reads from the screen it holds.
     */
    private ConfirmOrderActivity confirm;

    @Before
    public void setUp() {
        Shop.start();
        main = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
    }

    /** "Buy now" on product 101 (iPhone 13, 3999), as the details screen's purchase dialog does. */
    private View buyNow() {
        // Passes count 1 and product id 101. The screen is then taken from the intent that main
        // started.
        ConfirmOrderActivity.goToConfirmOrder(main, 1, 101L);
        confirm = Shop.next(main, ConfirmOrderActivity.class);
        RecyclerView lines = confirm.findViewById(R.id.rv_order_info);
        Shop.waitFor(() -> lines.getAdapter().getItemCount() == 1);
        return line();
    }

    /** The order line, laid out afresh. */
    private View line() {
        // Looks the row up again each time instead of keeping an older view, since the row's text
        // changes after a result comes back.
        return Shop.row(confirm.findViewById(R.id.rv_order_info), 0);
    }

    private String text(int id) {
        return ((TextView) confirm.findViewById(id)).getText().toString();
    }

    /** The total under the list (the rows reuse the tv_money id); the code prints it as a double. */
    private String total() {
        // Searches from the pay button's parent, so it finds the total's tv_money and not one from
        // a row.
        return ((TextView) ((View) confirm.findViewById(R.id.btn_pay_order).getParent()).findViewById(R.id.tv_money)).getText().toString();
    }

    private String money(int yuan) {
        // For example, money(3799) formats 3799.0, which matches a total printed as a double.
        return confirm.getString(R.string.index_parts_money, yuan + ".0");
    }

    @Test
    public void confirmBuyNowWithAnotherAddressAndPay() {
        // Saves a second address before opening the screen, so the picker later lists two.
        Shop.call("POST", "app/address/save", "{\"contactName\":\"李四\",\"telNumber\":\"13900000000\",\"detailedAddress\":\"中山路 8 号\","
                + "\"provinceCode\":440000,\"cityCode\":440100,\"districtCode\":440106}");
        View line = buyNow();
        assertEquals("iPhone 13 128G 午夜色", ((TextView) line.findViewById(R.id.tv_commodity_title)).getText().toString());
        assertTrue(line.findViewById(R.id.tv_commodity_title).isShown() && line.findViewById(R.id.tv_count).isShown());
        // Once loading is done, the default address and the full price of one unit are shown.
        Shop.waitFor(() -> text(R.id.tv_name_phone).startsWith("张三") && total().equals(money(3999)));

        Shop.click(confirm.findViewById(R.id.rl_address_msg));
        AddressListActivity picker = Shop.next(confirm, AddressListActivity.class);
        RecyclerView addresses = picker.findViewById(R.id.rlv_content);
        Shop.waitFor(() -> addresses.getAdapter().getItemCount() == 2);
        // Picks row 0 of the address list, then goes back so the choice reaches the confirm screen
        // through its result.
        Shop.click(Shop.row(addresses, 0));
        Shop.click(picker.findViewById(R.id.ivBack));
        Shop.back(confirm, picker);
        assertTrue(text(R.id.tv_name_phone).startsWith("李四"));

        // Paying creates an unpaid order that carries the chosen contact and the asserted pay
        // type, and then opens the order list.
        Shop.click(confirm.findViewById(R.id.btn_pay_order));
        Shop.waitFor(() -> "用户中途取消".equals(Shop.toast()));
        JsonObject order = Shop.orders(null).get(0).getAsJsonObject();
        assertEquals("WAIT_PAY", order.get("orderStatus").getAsString());
        assertEquals("李四", order.get("contactName").getAsString());
        assertEquals("ALIPAY", order.get("payType").getAsString());
        Shop.next(confirm, MyOrderActivity.class);
    }

    @Test
    public void totalWithAndWithoutCoupon() {
        View line = buyNow();
        Shop.waitFor(() -> total().equals(money(3999)));

        Shop.click(line.findViewById(R.id.ll_coupon));
        CouponListActivity coupons = Shop.next(confirm, CouponListActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rlv_content);
        Shop.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Shop.click(Shop.row(list, 0));
        Shop.back(confirm, coupons);
        // 3999 less the 200 coupon gives 3799, and the line shows -200.
        assertEquals(money(3799), total());
        assertEquals("-200", ((TextView) line().findViewById(R.id.tv_coupon_content)).getText().toString());

        Shop.click(line.findViewById(R.id.ll_coupon));
        coupons = Shop.next(confirm, CouponListActivity.class);
        android.view.ViewGroup content = coupons.findViewById(R.id.rl_content);
        // The last child of rl_content is the no-coupon choice. Picking it restores the full
        // price.
        View noCoupon = content.getChildAt(content.getChildCount() - 1);
        Shop.waitFor(() -> noCoupon.getVisibility() == View.VISIBLE);
        assertEquals(coupons.getString(R.string.coupon_not_choices), ((TextView) noCoupon).getText().toString());
        Shop.click(noCoupon);
        Shop.back(confirm, coupons);
        assertEquals(money(3999), total());
    }

    @Test
    public void noAddressNoOrderAndWeChatLeavesItUnpaid() {
        // Records the order count, then deletes every address on the first page, so the screen has
        // no address to show.
        int before = Shop.orders(null).size();
        for (com.google.gson.JsonElement a : Shop.call("POST", "app/address/page", "{\"pageIndex\":1,\"pageSize\":10}").getAsJsonArray("bussData")) {
            Shop.call("DELETE", "app/address/delete/" + a.getAsJsonObject().get("id").getAsLong(), null);
        }
        buyNow();
        // With no address, paying only shows a toast and the no-address view. The order count
        // stays the same.
        Shop.click(confirm.findViewById(R.id.btn_pay_order));
        assertEquals(confirm.getString(R.string.order_not_address), Shop.toast());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_not_address).getVisibility());
        assertEquals(before, Shop.orders(null).size());

        Shop.call("POST", "app/address/save", "{\"contactName\":\"李四\",\"telNumber\":\"13900000000\",\"detailedAddress\":\"中山路 8 号\","
                + "\"provinceCode\":440000,\"cityCode\":440100,\"districtCode\":440106}");
        // Finishes the old screen and opens a new one, so the newly saved address loads.
        confirm.finish();
        buyNow();
        Shop.waitFor(() -> text(R.id.tv_name_phone).startsWith("李四"));
        // ll_wx selects the other pay type. When that app cannot be used, the screen shows a
        // toast, and the order stays WAIT_PAY with pay type WEIXIN.
        Shop.click(confirm.findViewById(R.id.ll_wx));
        Shop.click(confirm.findViewById(R.id.btn_pay_order));
        Shop.waitFor(() -> confirm.getString(R.string.order_pay_not_wx_app).equals(Shop.toast()));
        JsonObject order = Shop.orders(null).get(0).getAsJsonObject();
        assertEquals("WAIT_PAY", order.get("orderStatus").getAsString());
        assertEquals("WEIXIN", order.get("payType").getAsString());
    }
}
