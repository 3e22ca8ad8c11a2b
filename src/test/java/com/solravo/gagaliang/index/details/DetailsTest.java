package com.solravo.gagaliang.index.details;

import static com.solravo.gagaliang.index.BrowseTest.click;
import static com.solravo.gagaliang.index.BrowseTest.count;
import static com.solravo.gagaliang.index.BrowseTest.next;
import static com.solravo.gagaliang.index.BrowseTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    public static void login() {
        LaunchLoginActivity login = Robolectric.buildActivity(LaunchLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("shop1234");
        login.findViewById(R.id.btn_login).performClick();
        Backend.waitFor(login::isFinishing);
    }

    @Test
    public void scratch() {
        ShopServer server = Backend.start();
        login();
        LaunchMainActivity main = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
        Backend.waitFor(() -> count(main, R.id.rv_recommend_products) > 0);
        row(main, R.id.rv_recommend_products, 0).performClick();
        CommodityDetailsActivity d = next(main, CommodityDetailsActivity.class);
        Backend.waitFor(() -> count(d, R.id.rv_friend_evaluation) > 0);
        for (int id : new int[]{R.id.tvTitle, R.id.tv_money_discount_price, R.id.tv_imei, R.id.tv_detection_result, R.id.tv_fun_pass_content, R.id.tv_fun_not_pass_content, R.id.tv_packing_pass_content, R.id.tv_explanation_content, R.id.tv_friend_evaluation})
            System.out.println("D " + d.getResources().getResourceEntryName(id) + " = " + ((TextView) d.findViewById(id)).getText());
        System.out.println("counts base " + count(d, R.id.tl_quality_testing) + " fun " + count(d, R.id.rv_fun_info) + " pack " + count(d, R.id.rv_packing_info) + " shots " + count(d, R.id.rv_real_machine_real_shot));
        click(d, R.id.btn_copy_imei);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        click(d, R.id.tv_more_config);
        System.out.println("dialog " + ShadowDialog.getLatestDialog() + " rows " + ((androidx.recyclerview.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_config)).getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();
        click(d, R.id.ll_explanation);
        System.out.println("next " + shadowOf(d).getNextStartedActivity());
        click(d, R.id.rl_service_guarantee);
        System.out.println("next " + shadowOf(d).getNextStartedActivity());
        row(d, R.id.rv_real_machine_real_shot, 0).performClick();
        System.out.println("next " + shadowOf(d).getNextStartedActivity());
        click(d, R.id.tv_collection);
        Backend.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()) || ShadowToast.getTextOfLatestToast().contains("收藏"));
        System.out.println("fav " + server.rows("favourites") + " " + ShadowToast.getTextOfLatestToast());
        click(d, R.id.tv_collection);
        Backend.waitFor(() -> server.rows("favourites").isEmpty());
        click(d, R.id.btn_add_shopping_cart);
        Backend.waitFor(() -> !server.rows("cart").isEmpty());
        System.out.println("cart " + server.rows("cart") + " " + ShadowToast.getTextOfLatestToast());
        click(d, R.id.rl_friend_evaluation);
        System.out.println("next " + shadowOf(d).getNextStartedActivity());
    }
}
