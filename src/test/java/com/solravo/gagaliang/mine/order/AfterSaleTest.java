/*
 * Robolectric tests that walk the after-sale flow through real screens. Each result is checked on
 * screen and also through backend calls made with Shop.call. setUp calls Shop.start, builds the
 * main screen and taps the mine item, so each test starts on the mine page. refund reads one row
 * from the first page of refund requests. The first test applies for a return on an order waiting
 * to ship, with a reason, a description and three photos. The second follows an approved request
 * through its return address, return parcel entry and tracking, and then files a new request and
 * cancels it.
 */
package com.solravo.gagaliang.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.MineFragment;
import com.solravo.gagaliang.mine.order.aftersales.ApplyAfterSaleActivity;
import com.solravo.gagaliang.mine.order.info.OrderInfoActivity;
import com.solravo.gagaliang.mine.order.logistics.SeeLogisticsActivity;
import com.solravo.gagaliang.mine.order.return_goods.ReturnGoodsActivity;
import com.solravo.gagaliang.mine.order.return_goods.ReturnGoodsLogisticsActivity;
import com.solravo.gagaliang.mine.order.return_goods.info.ReturnGoodsInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Applying for after-sale on an order, and following the requests: states, cancel, return parcel, details. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /**
     * The main screen each test starts from, built fresh in setUp.
     */
    private LaunchMainActivity main;

    @Before
    public void setUp() {
        Shop.start();
        main = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
        // Taps the bottom bar's mine item, so MineFragment is shown before the tests look up its
        // views.
        main.findViewById(R.id.navigation_mine).performClick();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The i-th request on the first page, which holds at most ten, read from bussData. The tests
     * rely on index 0 being the request they just created or changed.
     */
    private static JsonObject refund(int i) {
        return Shop.call("POST", "app/refund/page", "{\"pageIndex\":1,\"pageSize\":10}").getAsJsonArray("bussData").get(i).getAsJsonObject();
    }

    @Test
    public void applyForRefundWithReasonDescriptionAndPhotos() throws Exception {
        // Gets an upload URL before the restart, so the photo URLs the app uploads later can be
        // compared with it.
        String earlier = Shop.call("GET", "base/app/getOSSUploadUrl/jpg", null).getAsJsonObject("bussData").get("downloadUrl").getAsString();
        Shop.start(); // the stand-in starts again: a new upload must not take the name an earlier run's had
        // The mine tab's to-ship entry opens MyOrderActivity.
        Shop.click(Shop.fragment(main, MineFragment.class).getView().findViewById(R.id.rl_shipped));
        MyOrderActivity orders = Shop.next(main, MyOrderActivity.class);
        RecyclerView toShip = null;
        // Each state tab is its own MyOrderFragment, and its PARTS_TYPE argument tells it which
        // state it shows. The list of the WAIT_SEND fragment is kept; if several fragments
        // matched, the last one would win.
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment && "WAIT_SEND".equals(f.getArguments().getString("PARTS_TYPE"))) {
                toShip = f.getView().findViewById(R.id.rlv_content);
            }
        }
        // Copied into an effectively final local so that the lambdas below can use it.
        RecyclerView list = toShip;
        // The wait expects exactly one order waiting to ship.
        Shop.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = Shop.row(list, 0);
        assertEquals("20W 快充充电器", text(row, R.id.tv_commodity_title));
        Shop.click(row);
        OrderInfoActivity info = Shop.next(orders, OrderInfoActivity.class);
        Shop.click(info.findViewById(R.id.btn_apply_for_return));
        ApplyAfterSaleActivity apply = Shop.next(info, ApplyAfterSaleActivity.class);
        // The price shown is the amount formatted through index_parts_money, 118 here.
        assertEquals(apply.getString(R.string.index_parts_money, "118"), text(apply.getWindow().getDecorView(), R.id.tv_after_sale_price));

        // Picks the return kind first. Then item 2 of the reason picker is chosen, and it must be
        // the reason asserted right after.
        Shop.click(apply.findViewById(R.id.tvSalesReturn));
        Shop.openPickerWith(apply.findViewById(R.id.rl_after_sale_reason), "质量问题");
        Shop.pick(2);
        assertEquals("质量问题", text(apply.getWindow().getDecorView(), R.id.tv_choice));
        ((EditText) apply.findViewById(R.id.edtReason)).setText("充电很慢");
        RecyclerView photos = apply.findViewById(R.id.rv_image_list);
        // Taps row 0 of the image grid three times to add three photos. The wait then expects
        // three rows in the grid.
        for (int n = 0; n < 3; n++) {
            Shop.addPhoto(apply, Shop.row(photos, 0));
        }
        Shop.waitFor(() -> photos.getAdapter().getItemCount() == 3);

        // Waiting for the dialog's commit button means the submit has completed, so the refund can
        // then be read from the backend.
        Shop.click(apply.findViewById(R.id.btn_submit));
        Shop.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit) != null);
        JsonObject r = refund(0);
        assertEquals("WAIT_AUDIT", r.get("refundStatus").getAsString());
        assertEquals("质量问题", r.get("refundReason").getAsString());
        assertEquals("充电很慢", r.get("description").getAsString());
        assertEquals(3, r.getAsJsonArray("certificateImageUrl").size());
        // The first photo's URL must differ from the one issued before the restart, which shows
        // that upload names are not reused after a restart.
        assertNotEquals(earlier, r.getAsJsonArray("certificateImageUrl").get(0).getAsJsonObject().get("fileUrl").getAsString());
        // Confirming the dialog opens the request list. The list then holds the new request and
        // the one that was already there, with the new one in row 0.
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit));
        ReturnGoodsActivity requests = Shop.next(apply, ReturnGoodsActivity.class);
        RecyclerView rows = requests.findViewById(R.id.rlv_content);
        Shop.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(requests.getString(R.string.refund_state_wait_audit), text(Shop.row(rows, 0), R.id.tv_order_state));
    }

    @Test
    public void followRequestsCancelEnterReturnParcelAndTrackIt() {
        // The after-sale entry of the mine tab opens the request list directly. The list starts
        // with one approved request.
        Shop.click(Shop.fragment(main, MineFragment.class).getView().findViewById(R.id.rl_after_salet));
        ReturnGoodsActivity requests = Shop.next(main, ReturnGoodsActivity.class);
        RecyclerView rows = requests.findViewById(R.id.rlv_content);
        Shop.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View agreed = Shop.row(rows, 0);
        assertEquals(requests.getString(R.string.refund_state_agree), text(agreed, R.id.tv_order_state));

        Shop.click(agreed);
        ReturnGoodsInfoActivity info = Shop.next(requests, ReturnGoodsInfoActivity.class);
        View page = info.getWindow().getDecorView();
        // The details load after the screen opens, so the test waits for the approved request's
        // return address to appear.
        Shop.waitFor(() -> text(page, R.id.tv_address).equals("广东省广州市天河区体育西路 100 号 售后中心"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_address_info).getVisibility());

        Shop.click(info.findViewById(R.id.btn_logistics_id));
        ReturnGoodsLogisticsActivity parcel = Shop.next(info, ReturnGoodsLogisticsActivity.class);
        ((EditText) parcel.findViewById(R.id.et_logistics_id)).setText("SF2024000001");
        Shop.click(parcel.findViewById(R.id.ll_logistics_com));
        Shop.pick(0);
        ((EditText) parcel.findViewById(R.id.et_phone)).setText("13912345678");
        Shop.click(parcel.findViewById(R.id.btn_commit));
        Shop.waitFor(parcel::isFinishing);
        // After the save, isFillLogistics is y and the buyer phone is stored on the request.
        assertEquals("y", refund(0).get("isFillLogistics").getAsString());
        assertEquals("13912345678", refund(0).get("buyerPhone").getAsString());

        // Resumes the details screen and waits for its logistics line to show the parcel as sent.
        // The trace screen then shows one step.
        Shop.resume(info);
        Shop.waitFor(() -> text(page, R.id.tv_logistics_state).equals("买家已寄出，等待快递揽收"));
        Shop.click(info.findViewById(R.id.rl_logistics_info));
        SeeLogisticsActivity trace = Shop.next(info, SeeLogisticsActivity.class);
        RecyclerView steps = trace.findViewById(R.id.rv_content);
        Shop.waitFor(() -> steps.getAdapter().getItemCount() == 1);
        assertEquals("已发货", text(trace.getWindow().getDecorView(), R.id.tv_logistics_state));

        // Files a price-only refund on the backend for the order waiting to ship, so the request
        // list shows a second, pending row after it is resumed.
        Shop.call("POST", "app/refund/apply", "{\"orderCode\":\"" + Shop.orders("WAIT_SEND").get(0).getAsJsonObject().get("orderCode").getAsString()
                + "\",\"refundType\":\"PRICE_ONLY\",\"refundReasonId\":1,\"refundPrice\":59,\"count\":1}");
        Shop.resume(requests);
        Shop.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View waiting = Shop.row(rows, 0);
        assertEquals(requests.getString(R.string.refund_state_wait_audit), text(waiting, R.id.tv_order_state));
        // On a pending row, the view with the btn_see_logistics id cancels the request after a
        // confirm dialog. The row then shows the cancelled state, and the backend status is
        // CANCEL.
        Shop.click(waiting.findViewById(R.id.btn_see_logistics));
        Shop.confirmDialog();
        Shop.waitFor(() -> requests.getString(R.string.refund_state_cancel).equals(text(Shop.row(rows, 0), R.id.tv_order_state)));
        assertEquals("CANCEL", refund(0).get("refundStatus").getAsString());
    }
}
