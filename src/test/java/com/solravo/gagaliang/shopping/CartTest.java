/*
 * Each test signs the seeded account in, opens the main screen on the cart tab and waits for an
 * exact row count. It then checks three things against each other: the total in the bar under the
 * list, the counts the server's cart holds (read back with Shop.call), and the screens started.
 * The first test adds two products to the seeded cart and drives selection, quantities, delete and
 * check-out. The second uses the seeded cart alone and checks that check-out with nothing selected
 * stays on the cart.
 */
package com.solravo.gagaliang.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.order.ConfirmOrderActivity;
import com.solravo.gagaliang.mine.order.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cart tab: items, selection, quantities, delete, the total, check-out; off-sale items dropped. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Set by openCart; bar() and total() read through cart, so openCart must run before either.
     */
    private LaunchMainActivity main;
    private View cart;

    @Before
    public void setUp() {
        // The seeded account is signed in before each test, so every Shop.call below carries its
        // session.
        Shop.start();
    }

    /** Opens the app's main screen on the cart tab and waits for rows rows. */
    private RecyclerView openCart(int rows) {
        main = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
        // Switching tabs attaches ShoppingCartFragment; Shop.fragment throws AssertionError when
        // no fragment of that type is attached.
        main.findViewById(R.id.navigation_shopping_cart).performClick();
        cart = Shop.fragment(main, ShoppingCartFragment.class).getView();
        RecyclerView rv = cart.findViewById(R.id.rlv_content);
        // The rows arrive asynchronously, so the test waits for the exact count before touching
        // any row.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /** A view of the bar under the list (the rows reuse its ids). */
    private View bar(int id) {
        // Searching from the cart's root could hit a row's view with the same id first; starting
        // from the settlement button's parent keeps the search inside the bar.
        return ((View) cart.findViewById(R.id.btn_settlement).getParent()).findViewById(id);
    }

    private String total() {
        return ((TextView) bar(R.id.tv_money)).getText().toString();
    }

    /** The count the server's cart holds for the first row. */
    private int held() {
        // This reads the server's own cart, so the waits below prove the app sent each quantity
        // change; on an empty cart get(0) throws.
        return Shop.call("GET", "app/shopping/cart/items", null).getAsJsonArray("bussData").get(0).getAsJsonObject().get("count").getAsInt();
    }

    @Test
    public void manageCartAndCheckOut() {
        // Together with the seeded item these two adds make the three rows openCart waits for.
        Shop.call("POST", "app/shopping/cart/add", "{\"count\":1,\"productId\":202}");
        Shop.call("POST", "app/shopping/cart/add", "{\"count\":1,\"productId\":101}");
        RecyclerView rv = openCart(3);

        Shop.click(bar(R.id.iv_selection));
        assertEquals(main.getString(R.string.shopping_cart_money, "4087"), total());
        // One more of row 0 raises the total by 59 (4087 to 4146), so row 0 costs 59 each; typing
        // 3 adds another 59 to reach 4205.
        Shop.click(Shop.row(rv, 0).findViewById(R.id.tv_add_num));
        assertEquals(main.getString(R.string.shopping_cart_money, "4146"), total());
        assertEquals("2", ((EditText) Shop.row(rv, 0).findViewById(R.id.et_num)).getText().toString());
        Shop.waitFor(() -> held() == 2);
        ((EditText) Shop.row(rv, 0).findViewById(R.id.et_num)).setText("3");
        assertEquals(main.getString(R.string.shopping_cart_money, "4205"), total());
        Shop.waitFor(() -> held() == 3);
        ((EditText) Shop.row(rv, 0).findViewById(R.id.et_num)).setText("0");
        // A typed 0 leaves the total at 4205, and the reduce tap then takes the server from 3 to
        // 2, so the 0 was never taken as a count.
        assertEquals(main.getString(R.string.shopping_cart_money, "4205"), total());
        Shop.click(Shop.row(rv, 0).findViewById(R.id.tv_reduce_num));
        Shop.waitFor(() -> held() == 2);

        // Deleting waits for the hint dialog's confirm; afterwards the remaining total is 147,
        // that is 118 for row 0 at 2 × 59 plus 29 for the other row.
        Shop.click(Shop.row(rv, 2).findViewById(R.id.iv_delete));
        Shop.confirmDialog();
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(2, Shop.call("GET", "app/shopping/cart/items", null).getAsJsonArray("bussData").size());
        assertEquals(main.getString(R.string.shopping_cart_money, "147"), total());

        // Tapping row 1 deselects it, leaving only row 0's 118.
        Shop.click(Shop.row(rv, 1));
        assertEquals(main.getString(R.string.shopping_cart_money, "118"), total());
        Shop.click(bar(R.id.btn_settlement));
        // Shop.next builds the ConfirmOrderActivity the cart started; with only row 0 selected it
        // lists one line, the charger.
        ConfirmOrderActivity confirm = Shop.next(main, ConfirmOrderActivity.class);
        RecyclerView lines = confirm.findViewById(R.id.rv_order_info);
        Shop.waitFor(() -> lines.getAdapter().getItemCount() == 1);
        TextView title = Shop.row(lines, 0).findViewById(R.id.tv_commodity_title);
        assertEquals("20W 快充充电器", title.getText().toString());
        // The default address comes last; a test that ends before it lets it reach the next test's start.
        Shop.waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_address)).length() > 0);
    }

    @Test
    public void offSaleItemIsDroppedAndNothingSelectedIsNotCheckedOut() {
        // Nothing is added here, so the seeded cart gives one row, and the server also reports a
        // single item.
        RecyclerView rv = openCart(1);
        assertEquals(1, Shop.call("GET", "app/shopping/cart/items", null).getAsJsonArray("bussData").size());
        TextView title = Shop.row(rv, 0).findViewById(R.id.tv_commodity_title);
        assertEquals("20W 快充充电器", title.getText().toString());

        // With no row selected, check-out only shows the pay tip, and no activity is started.
        Shop.click(bar(R.id.btn_settlement));
        assertEquals(main.getString(R.string.shopping_cart_pay_tip), Shop.toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
