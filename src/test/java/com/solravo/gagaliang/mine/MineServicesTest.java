/*
 * Tests the mine tab's service entries with a shop server started and the mine tab opened in
 * setUp; tests log in only when they need to. When logged out, the cooperation entry leads to
 * login, and the privacy and agreement pages are opened from there. After logging in, the same
 * entry opens the cooperation page. Page content is read through the web view inside each
 * RichTextActivity: HTML loaded with a base URL for privacy and cooperation, and a loaded URL for
 * the agreement.
 */
package com.solravo.gagaliang.mine;

import static com.solravo.gagaliang.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.IndexFragment;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.launch.LaunchRegisterPhoneOrForgetPwdActivity;
import com.solravo.gagaliang.mine.customer_service.ArtificialCustomerServiceActivity;
import com.solravo.gagaliang.mine.share.ShareAppActivity;
import com.solravo.gagaliang.mine.share.ShareFriendsActivity;
import com.solravo.gagaliang.net.ApiManager;
import com.solravo.gagaliang.richtext.RichTextActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import shopbackend.ShopServer;

/** Mine-tab services: legal and cooperation pages, sharing, online customer service, the hotline. */
@RunWith(RobolectricTestRunner.class)
public class MineServicesTest {

    private ShopServer server;
    private ActivityController<LaunchMainActivity> main;

    @Before
    public void setUp() {
        server = Backend.start();
        main = mineTab();
    }

    @Test
    public void privacyCooperationAndAgreementPages() {
        // No one is logged in yet, so the cooperation entry opens the login screen instead of the
        // page.
        click(mine(main), R.id.ll_cooperation);
        LaunchLoginActivity login = next(main.get(), LaunchLoginActivity.class);
        click(login, R.id.tv_policy);
        RichTextActivity privacy = next(login, RichTextActivity.class);
        // The privacy text arrives asynchronously, so html is polled until the page has loaded
        // data.
        Backend.waitFor(() -> html(privacy) != null);
        assertTrue(html(privacy).contains("我们只为完成交易收集您的手机号与收货地址"));

        click(login, R.id.tvMore);
        LaunchRegisterPhoneOrForgetPwdActivity register = next(login, LaunchRegisterPhoneOrForgetPwdActivity.class);
        click(register, R.id.tv_policy);
        RichTextActivity agreement = next(register, RichTextActivity.class);
        // The register screen's policy link loads a fixed URL rather than HTML data.
        assertEquals("https://www.policy.example/app/yinsi.html", web(agreement).getLastLoadedUrl());

        // Once logged in, the same mine entry opens the cooperation page directly.
        Ui.login();
        click(mine(main), R.id.ll_cooperation);
        RichTextActivity cooperation = next(main.get(), RichTextActivity.class);
        Backend.waitFor(() -> html(cooperation) != null);
        assertEquals(string(R.string.mine_cooperation), text(cooperation, R.id.tvTitle));
        assertTrue(html(cooperation).contains("合作请联系 bd@shop.example"));
    }

    @Test
    public void shareTheAppFromMineAndHomeTabs() {
        Ui.login();
        click(mine(main), R.id.ll_share);
        ShareFriendsActivity share = next(main.get(), ShareFriendsActivity.class);
        click(share, R.id.btn_share);
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, and its
        // text must contain the share URL.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(ApiManager.SHARE_URL));

        ((BottomNavigationView) main.get().findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_index);
        // The switch to the home tab must settle before its fragment's title bar is looked up.
        idle();
        click(tab(main, IndexFragment.class).findViewById(R.id.rl_title_layout), R.id.iv_discount);
        ShareAppActivity shareApp = next(main.get(), ShareAppActivity.class);
        assertEquals(ApiManager.SHARE_URL, text(shareApp, R.id.tv_share_url));
    }

    @Test
    public void leaveMessageForCustomerService() {
        Ui.login();
        click(mine(main), R.id.ll_customer_service_on_line);
        ArtificialCustomerServiceActivity service = next(main.get(), ArtificialCustomerServiceActivity.class);
        type(service, R.id.et_content, "手机什么时候发货？");
        click(service, R.id.btn_send);
        Backend.waitFor(() -> string(R.string.mine_customer_service_sent).equals(toast()));
        // After sending, the field is cleared and the server's messages table holds the text as
        // typed.
        assertEquals("", text(service, R.id.et_content));
        assertEquals("手机什么时候发货？", server.rows("messages").get(0).get("content").getAsString());
    }

    @Test
    public void hotlineGoesToTheDialler() {
        click(mine(main), R.id.ll_customer_service_phone);
        assertEquals("400-800-8888", text(dialog().getWindow().getDecorView(), R.id.tv_phone));
        click(dialog().getWindow().getDecorView(), R.id.btn_call);
        // The dial intent is read from the application's shadow rather than an activity's. It must
        // be ACTION_DIAL with the tel URI, and the dialog must close.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8888", dial.getDataString());
        assertTrue(!dialog().isShowing());
    }

    @Test
    public void emptyMessageIsNotSent() {
        Ui.login();
        click(mine(main), R.id.ll_customer_service_on_line);
        ArtificialCustomerServiceActivity service = next(main.get(), ArtificialCustomerServiceActivity.class);
        // Whitespace alone counts as empty: sending only toasts and the server stores no message.
        type(service, R.id.et_content, "   ");
        click(service, R.id.btn_send);
        assertEquals(string(R.string.mine_customer_service_empty), toast());
        assertTrue(server.rows("messages").isEmpty());
    }

    /** The page's web view as Android draws it (X5 falls back to the system web view). */
    private static ShadowWebView web(Activity page) {
        ViewGroup content = page.findViewById(R.id.ll_content);
        // The X5 WebView is taken as the last child of ll_content. Its getView result is cast to
        // the platform WebView so that Robolectric's shadow, which records the loads, can be read.
        WebView x5 = (WebView) content.getChildAt(content.getChildCount() - 1);
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    private static String html(Activity page) {
        // Null until the page calls loadDataWithBaseURL, which lets callers poll on html.
        ShadowWebView.LoadDataWithBaseURL d = web(page).getLastLoadDataWithBaseURL();
        return d == null ? null : d.data;
    }
}
