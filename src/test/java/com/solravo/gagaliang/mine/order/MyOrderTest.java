/*
 * Robolectric tests of the order screens reached from the mine tab and the cart, checked against
 * what the backend lists through Shop.orders and Shop.call. setUp calls Shop.start and opens the
 * main screen on its mine tab. openOrders taps a mine entry and keeps the MyOrderActivity it
 * opens. tab then taps a title on that screen's tab strip and waits until that state's list holds
 * a given number of rows. The tests cover cancel and confirm-receipt from list rows, order details
 * with paying and cancelling, a two-line cart checkout with a coupon, and posting a review with a
 * photo that then appears on the show-off tab.
 */
package com.solravo.gagaliang.mine.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.MineFragment;
import com.solravo.gagaliang.mine.coupon.CouponListActivity;
import com.solravo.gagaliang.mine.order.info.OrderInfoActivity;
import com.solravo.gagaliang.mine.order.logistics.SeeLogisticsActivity;
import com.solravo.gagaliang.show_off.AddShowOffActivity;
import com.solravo.gagaliang.show_off.ShowOffFragment;
import com.solravo.gagaliang.shopping.ShoppingCartFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My orders by state with their row actions; an order's details, paying it, and tracking its parcel. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    /**
     * Built in setUp. The cart and show-off tests switch its bottom tabs directly.
     */
    private LaunchMainActivity main;
    /**
     * Set by openOrders, or by taking the screen that checkout opens. tab reads from it.
     */
    private MyOrderActivity orders;

    @Before
    public void setUp() {
        Shop.start();
        main = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
        main.findViewById(R.id.navigation_mine).performClick();
    }

    /** Taps an entry of the mine tab and takes the order screen it opens. */
    private void openOrders(int entry) {
        Shop.click(Shop.fragment(main, MineFragment.class).getView().findViewById(entry));
        orders = Shop.next(main, MyOrderActivity.class);
    }

    /** The list of the tab showing the given state (tapping its title), once it holds rows rows. */
    private RecyclerView tab(String state, int rows) {
        // The title index follows this fixed list of states, so the list must match the order of
        // the tab strip. An unknown state gives -1.
        int index = java.util.Arrays.asList("ORDER_STATE_ALL", "WAIT_PAY", "WAIT_SEND", "WAIT_GET", "EVALUATION").indexOf(state);
        // Child 0 of the sliding tab layout is the strip that holds one title view per tab.
        android.view.ViewGroup titles = (android.view.ViewGroup) ((android.view.ViewGroup) orders.findViewById(R.id.stl_sliding_tabs)).getChildAt(0);
        Shop.click(titles.getChildAt(index));
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Finds the fragment whose PARTS_TYPE matches and waits until its list holds exactly
            // the given number of rows. For example, tab("WAIT_PAY", 0) after a cancel waits until
            // that list is empty.
            if (f instanceof MyOrderFragment && state.equals(f.getArguments().getString("PARTS_TYPE"))) {
                RecyclerView rv = f.getView().findViewById(R.id.rlv_content);
                Shop.waitFor(() -> rv.getAdapter().getItemCount() == rows);
                return rv;
            }
        }
        // Reached when no attached fragment shows that state.
        throw new AssertionError(state);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersByStateCancelAndConfirmReceipt() {
        // The payment entry opens the orders screen already on page 1, the WAIT_PAY tab.
        openOrders(R.id.rl_payment);
        assertEquals(1, orders.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).getCurrentItem());
        RecyclerView toPay = tab("WAIT_PAY", 1);
        assertEquals(orders.getString(R.string.order_order_state_payment), text(Shop.row(toPay, 0), R.id.tv_order_state));
        // The cancel button on a to-pay row needs a confirm. Afterwards the list is empty and the
        // backend lists the order as CANCEL_USER.
        Shop.click(Shop.row(toPay, 0).findViewById(R.id.btn_order_cancel));
        Shop.confirmDialog();
        tab("WAIT_PAY", 0);
        assertEquals("CANCEL_USER", Shop.orders("CANCEL_USER").get(0).getAsJsonObject().get("orderStatus").getAsString());

        RecyclerView toReceive = tab("WAIT_GET", 1);
        // On a to-receive row, the btn_go_pay view confirms receipt. It shows the receiving tip
        // dialog and, once confirmed, a success toast.
        Shop.click(Shop.row(toReceive, 0).findViewById(R.id.btn_go_pay));
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertEquals(orders.getString(R.string.order_confirm_receiving_tip), prompt.getText().toString());
        Shop.confirmDialog();
        Shop.waitFor(() -> orders.getString(R.string.order_confirm_receiving_su).equals(Shop.toast()));
        // After receipt is confirmed, the pager is on page 4, EVALUATION, which then holds two
        // orders. The all tab still holds all six.
        assertEquals(4, orders.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).getCurrentItem());
        tab("EVALUATION", 2);
        tab("ORDER_STATE_ALL", 6);
    }

    @Test
    public void orderDetailsPayPendingAndTrackParcel() {
        openOrders(R.id.ll_my_order);
        RecyclerView all = tab("ORDER_STATE_ALL", 6);
        // Finds the list positions of a to-pay order and a to-receive order from the backend's
        // list, assuming the screen shows orders in the same order. When several orders share a
        // state the last one wins, and the position stays 0 when none has it.
        com.google.gson.JsonArray listed = Shop.orders(null);
        int pending = 0;
        int shipped = 0;
        for (int i = 0; i < listed.size(); i++) {
            String status = listed.get(i).getAsJsonObject().get("orderStatus").getAsString();
            if ("WAIT_PAY".equals(status)) pending = i;
            if ("WAIT_GET".equals(status)) shipped = i;
        }
        Shop.click(Shop.row(all, pending));
        OrderInfoActivity info = Shop.next(orders, OrderInfoActivity.class);
        assertEquals(info.getString(R.string.order_order_state_payment), text(info.getWindow().getDecorView(), R.id.tv_order_state));
        // Waits for the address line to load before acting on the screen.
        Shop.waitFor(() -> text(info.getWindow().getDecorView(), R.id.tv_name_phone).startsWith("张三"));
        // On a to-pay order, btn_comfirm_received opens the pay dialog. Paying through the dialog
        // ends with the toast the test waits for, and the order stays WAIT_PAY.
        Shop.click(info.findViewById(R.id.btn_comfirm_received));
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        Shop.waitFor(() -> "用户中途取消".equals(Shop.toast()));
        assertEquals("WAIT_PAY", Shop.orders("WAIT_PAY").get(0).getAsJsonObject().get("orderStatus").getAsString());
        // On an unpaid order, btn_apply_for_return cancels it after a confirm. The state then
        // reads as cancelled and the bottom buttons are hidden.
        Shop.click(info.findViewById(R.id.btn_apply_for_return));
        Shop.confirmDialog();
        Shop.waitFor(() -> info.getString(R.string.order_order_state_cancel).equals(text(info.getWindow().getDecorView(), R.id.tv_order_state)));
        assertEquals(View.GONE, info.findViewById(R.id.ll_bottom_layout).getVisibility());

        Shop.click(Shop.row(all, shipped));
        OrderInfoActivity sent = Shop.next(orders, OrderInfoActivity.class);
        // On a shipped order, the same button asks to confirm receipt. The dialog is closed with
        // cancel so the order stays shipped, and then tracking is opened.
        Shop.click(sent.findViewById(R.id.btn_comfirm_received));
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertEquals(sent.getString(R.string.order_confirm_receiving_tip), prompt.getText().toString());
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        Shop.click(sent.findViewById(R.id.btn_see_logistics));
        SeeLogisticsActivity parcel = Shop.next(sent, SeeLogisticsActivity.class);
        RecyclerView steps = parcel.findViewById(R.id.rv_content);
        // The parcel has three tracking steps, and row 0 holds the latest one.
        Shop.waitFor(() -> steps.getAdapter().getItemCount() == 3);
        assertEquals("派件", text(parcel.getWindow().getDecorView(), R.id.tv_logistics_state));
        assertEquals("顺丰速运", text(parcel.getWindow().getDecorView(), R.id.tv_logistics_company));
        assertEquals("快件已到达 广州天河营业点，派送中", text(Shop.row(steps, 0), R.id.tv_logistics_content));
    }

    @Test
    public void cartCheckoutOfTwoLinesWithCouponMakesAnOrderPerLinePaidByTheHeadCode() {
        // Switches the bottom bar to the cart tab.
        main.findViewById(R.id.navigation_shopping_cart).performClick();
        View cart = Shop.fragment(main, ShoppingCartFragment.class).getView();
        // The cart loads when the main screen starts; a pull while that load runs is ignored.
        Shop.waitFor(() -> ((RecyclerView) cart.findViewById(R.id.rlv_content)).getAdapter().getItemCount() == 1);
        // Adds product 101 on the backend, then pulls to refresh so the cart shows two lines.
        Shop.call("POST", "app/shopping/cart/add", "{\"count\":1,\"productId\":101}");
        ((SmartRefreshLayout) cart.findViewById(R.id.srl_regresh)).autoRefresh();
        Shop.waitFor(() -> ((RecyclerView) cart.findViewById(R.id.rlv_content)).getAdapter().getItemCount() == 2);
        // Taps the selection icon in the bar that holds the settle button, so the lines are
        // selected before settling.
        Shop.click(((View) cart.findViewById(R.id.btn_settlement).getParent()).findViewById(R.id.iv_selection));
        Shop.click(cart.findViewById(R.id.btn_settlement));
        ConfirmOrderActivity confirm = Shop.next(main, ConfirmOrderActivity.class);
        RecyclerView lines = confirm.findViewById(R.id.rv_order_info);
        Shop.waitFor(() -> lines.getAdapter().getItemCount() == 2);
        Shop.click(Shop.row(lines, 1).findViewById(R.id.ll_coupon));
        CouponListActivity coupons = Shop.next(confirm, CouponListActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rlv_content);
        Shop.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Shop.click(Shop.row(list, 0));
        Shop.back(confirm, coupons);
        Shop.waitFor(() -> text(confirm.getWindow().getDecorView(), R.id.tv_name_phone).startsWith("张三"));
        // Paying creates the orders and ends with the toast the test waits for. The newest order
        // carries the pay type asserted next.
        Shop.click(confirm.findViewById(R.id.btn_pay_order));
        Shop.waitFor(() -> "用户中途取消".equals(Shop.toast()));
        assertEquals("ALIPAY", Shop.orders(null).get(0).getAsJsonObject().get("payType").getAsString());

        // The confirm screen then opens MyOrderActivity. The all tab holds eight orders: the six
        // from before plus one for each cart line.
        orders = Shop.next(confirm, MyOrderActivity.class);
        RecyclerView all = tab("ORDER_STATE_ALL", 8);
        // Row 1 shows 59. Row 0's details show 3799, which is 3999 less the 200 coupon on that
        // line.
        assertEquals("59", text(Shop.row(all, 1), R.id.tv_order_money));
        Shop.click(Shop.row(all, 0));
        OrderInfoActivity info = Shop.next(orders, OrderInfoActivity.class);
        Shop.waitFor(() -> info.getString(R.string.index_parts_money, "3799").equals(text(info.getWindow().getDecorView(), R.id.tv_order_money)));
    }

    @Test
    public void showOffReviewWithPhotoAppearsInShowOffTab() throws Exception {
        openOrders(R.id.rl_show_off);
        // The show-off entry lists one order awaiting review, and its row button reads go show
        // off.
        View toReview = Shop.row(tab("EVALUATION", 1), 0);
        assertEquals(orders.getString(R.string.order_go_show_off), text(toReview, R.id.btn_order_cancel));
        Shop.click(toReview);
        OrderInfoActivity info = Shop.next(orders, OrderInfoActivity.class);
        Shop.waitFor(() -> info.getString(R.string.order_state_completed).equals(text(info.getWindow().getDecorView(), R.id.tv_order_state)));
        // The row view kept from the list is used again after the details screen was checked, and
        // its button opens the review screen.
        Shop.click(toReview.findViewById(R.id.btn_order_cancel));
        AddShowOffActivity showOff = Shop.next(orders, AddShowOffActivity.class);
        ((EditText) showOff.findViewById(R.id.et_input_contnt)).setText("线很结实，充电快");
        RecyclerView photos = showOff.findViewById(R.id.rv_image_list);
        // After one photo is added, the grid holds two rows.
        Shop.addPhoto(showOff, Shop.row(photos, 0));
        Shop.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        // Submitting finishes the screen and shows the success toast.
        Shop.click(showOff.findViewById(R.id.btn_submit));
        Shop.waitFor(showOff::isFinishing);
        assertEquals(showOff.getString(R.string.show_off_send_su), Shop.toast());

        // Switches to the show-off tab and pulls to refresh. Row 0 must then be the review just
        // posted.
        main.findViewById(R.id.navigation_sun_machine).performClick();
        View tabView = Shop.fragment(main, ShowOffFragment.class).getView();
        ((SmartRefreshLayout) tabView.findViewById(R.id.srl_regresh)).autoRefresh();
        RecyclerView reviews = tabView.findViewById(R.id.rlv_content);
        Shop.waitFor(() -> "线很结实，充电快".equals(text(Shop.row(reviews, 0), R.id.tv_evaluate_content)));
    }
}
