/*
 * Exercises the address list reached from the mine tab, against a server that setUp seeds with ten
 * more addresses. The first page shows ten rows and the server holds eleven, so loading more must
 * bring the eleventh. Add and edit go through AddAddressActivity and end in saveAndReload; delete
 * and default act on the first row. Results are read back from the server's addresses rows by
 * index.
 */
package com.solravo.gagaliang.mine;

import static com.solravo.gagaliang.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.address.AddAddressActivity;
import com.solravo.gagaliang.mine.address.AddressListActivity;
import com.solravo.gagaliang.mine.order.Shop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import shopbackend.ShopServer;

/** Shipping addresses from the mine tab: pages, add with the region picker, edit, delete, default. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private ShopServer server;
    private AddressListActivity list;
    private RecyclerView rv;

    @Before
    public void setUp() {
        server = Backend.start();
        Shop.start();
        ActivityController<LaunchMainActivity> main = mineTab();
        // Ten addresses are saved straight to the server before the list opens. They differ only
        // by k in name and street and share the same region codes.
        for (int k = 0; k < 10; k++) {
            Shop.call("POST", "app/address/save", "{\"contactName\":\"收件人" + k + "\",\"telNumber\":\"13900000000\","
                    + "\"detailedAddress\":\"中山路 " + k + " 号\",\"provinceCode\":440000,\"cityCode\":440300,\"districtCode\":440303}");
        }
        click(mine(main), R.id.ll_address);
        list = next(main.get(), AddressListActivity.class);
        rv = list.findViewById(R.id.rlv_content);
        // The first page holds exactly ten rows, even though the server keeps eleven, as the form
        // test asserts.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void pagesAddEditDeleteAndDefault() {
        ((SmartRefreshLayout) list.findViewById(R.id.srl_regresh)).autoLoadMore();
        // Loading more fetches the one stored address the first page left out.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 11);

        AddAddressActivity add = open(list, find(list.getWindow().getDecorView(), string(R.string.address_add)));
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13700000000");
        type(add, R.id.et_address, "北京路 5 号");
        click(add, R.id.ll_region);
        // Confirms the picker with its preset selection; the next assert fixes what that selection
        // shows.
        find(dialog().getWindow().getDecorView(), string(R.string.confirm)).performClick();
        assertEquals("广东省 广州市 越秀区", text(add, R.id.tv_region));
        saveAndReload(add, "王五");
        // The row joins region and street with no spaces, unlike the region field, which separates
        // the three names with spaces.
        assertEquals("广东省广州市越秀区北京路 5 号", text(Shop.row(rv, 0), R.id.tv_address));

        // The newly added address is listed first, and tapping the row itself opens it in the
        // form, filled with the saved name.
        AddAddressActivity edit = open(list, Shop.row(rv, 0));
        assertEquals("王五", ((android.widget.EditText) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_name, "王小五");
        saveAndReload(edit, "王小五");
        // Index 11 is the row just added after the eleven stored ones, so the edit changed it in
        // place rather than adding a row. Its district code is the one the picker chose.
        JsonObject saved = addresses().get(11);
        assertEquals("王小五", saved.get("contactName").getAsString());
        assertEquals(440104, saved.get("districtCode").getAsInt());

        // Deleting needs the confirm dialog. Afterwards the server is back to eleven rows and the
        // top row is the last seeded one.
        click(Shop.row(rv, 0), R.id.iv_delete);
        Shop.confirmDialog();
        Backend.waitFor(() -> string(R.string.address_del_su).equals(toast()));
        assertEquals(11, addresses().size());
        assertEquals("收件人9", text(Shop.row(rv, 0), R.id.tv_name));

        click(Shop.row(rv, 0), R.id.checkbox_def);
        Backend.waitFor(() -> Shop.row(rv, 0).findViewById(R.id.tv_def_text).getVisibility() == View.VISIBLE);
        // With the default label shown, the delete icon must still end at its parent's right edge.
        View delete = Shop.row(rv, 0).findViewById(R.id.iv_delete);
        assertEquals(((View) delete.getParent()).getWidth(), delete.getRight());
        // The server stores the default flag as y or n on each row.
        assertEquals("y", addresses().get(10).get("isDefault").getAsString());
        assertEquals("n", addresses().get(0).get("isDefault").getAsString());
    }

    @Test
    public void formRulesStopTheSave() {
        AddAddressActivity add = open(list, find(list.getWindow().getDecorView(), string(R.string.address_add)));
        click(add, R.id.btn_sava_address);
        assertEquals(string(R.string.address_name_null), toast());
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "12345");
        click(add, R.id.btn_sava_address);
        assertEquals(string(R.string.address_phone_error), toast());
        type(add, R.id.et_phone, "13700000000");
        click(add, R.id.btn_sava_address);
        assertEquals(string(R.string.address_region_null), toast());
        assertEquals(11, addresses().size());
    }

    /** Taps the view and opens the address form it starts. */
    private static AddAddressActivity open(AddressListActivity list, View tap) {
        tap.performClick();
        idle();
        return next(list, AddAddressActivity.class);
    }

    /** Saves the form, hands its result back and lets the list reload (it waits 500 ms first). */
    private void saveAndReload(AddAddressActivity form, String name) {
        click(form, R.id.btn_sava_address);
        // The form must finish before its result is handed back to the list.
        Backend.waitFor(form::isFinishing);
        back(form, list);
        // Releases the list's 500 ms delayed reload. The wait also requires ten rows, because the
        // reload fetches only the first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 10 && name.equals(text(Shop.row(rv, 0), R.id.tv_name)));
    }

    private List<JsonObject> addresses() {
        return server.rows("addresses");
    }
}
