/*
 * Tests mine-tab jobs for a user whom setUp logs in, reading results both from views and from the
 * server's rows. Each test opens its screen, drives its views, then waits on Backend.waitFor until
 * a view or a server row changes. User fields come from the first row of the users table, and the
 * order badge is checked against the server's own count of unpaid orders. The phone test is
 * order-bound: it changes the phone, reaches the password screen with the new number, then logs
 * out and expects login to prefill that number.
 */
package com.solravo.gagaliang.mine;

import static com.solravo.gagaliang.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.personal.PersonalInfoActivity;
import com.solravo.gagaliang.mine.setting.AccountSafeActivity;
import com.solravo.gagaliang.mine.setting.SettingActivity;
import com.solravo.gagaliang.mine.setting.SettingNickNameActivity;
import com.solravo.gagaliang.mine.setting.SettingPhoneActivity;
import com.solravo.gagaliang.mine.setting.SettingPwdActivity;
import com.solravo.gagaliang.mine.setting.VerifyIdentityCodeActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import shopbackend.ShopServer;

/** The mine tab's jobs for a logged-in user: profile, avatar, nickname, logout, settings, account security. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        login();
    }

    /**
     * Looked up on each call rather than kept, so the waits below read the row again every time.
     */
    private JsonObject user() {
        return server.rows("users").get(0);
    }

    @Test
    public void mineTabShowsNameAvatarAndOrderBadges() {
        View mine = mine(mineTab());
        Backend.waitFor(() -> "嘎嘎用户".equals(text(mine, R.id.tv_name)));
        // Counts WAIT_PAY orders on the server. The payment entry's last child is taken as its
        // badge, which must show that count.
        long waitPay = server.rows("orders").stream().filter(o -> "WAIT_PAY".equals(o.get("orderStatus").getAsString())).count();
        ViewGroup payment = mine.findViewById(R.id.rl_payment);
        TextView badge = (TextView) payment.getChildAt(payment.getChildCount() - 1);
        Backend.waitFor(() -> String.valueOf(waitPay).contentEquals(badge.getText()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Requires at least one unpaid order in the seed, so the badge check compares a non-zero
        // count.
        assertTrue(waitPay > 0);
        ImageView avatar = mine.findViewById(R.id.iv_head_portrait);
        // The placeholder's ConstantState identifies the default avatar. The wait holds until the
        // view shows some other drawable.
        Drawable.ConstantState placeholder = mine.getResources().getDrawable(R.drawable.mine_header, null).getConstantState();
        Backend.waitFor(() -> avatar.getDrawable() != null && !placeholder.equals(avatar.getDrawable().getConstantState()));
    }

    /**
     * Picks the camera entry from the avatar dialog and answers the recorded camera request with a
     * 40 by 40 bitmap in the data extra. The server must then store a .jpg avatar key, and the
     * view must swap its drawable.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs the app
    public void changeAvatarWithCameraPicture() {
        PersonalInfoActivity info = open(PersonalInfoActivity.class, null).get();
        ImageView avatar = info.findViewById(R.id.iv_head_portrait);
        Backend.waitFor(() -> avatar.getDrawable() != null);
        Drawable before = avatar.getDrawable();
        click(info, R.id.ll_head_portrait);
        find(dialog().getWindow().getDecorView(), string(R.string.dialog_camera_text)).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, shot);
        // One second of looper time lets delayed work after the result run before the server is
        // polled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitFor(() -> user().get("avatarKey").getAsString().endsWith(".jpg"));
        Backend.waitFor(() -> avatar.getDrawable() != before);
    }

    @Test
    public void editNicknameFromProfile() {
        ActivityController<PersonalInfoActivity> info = open(PersonalInfoActivity.class, null);
        click(info.get(), R.id.ll_name);
        SettingNickNameActivity nick = next(info.get(), SettingNickNameActivity.class);
        // The clear icon stays invisible while the field is empty and shows once text is typed.
        assertEquals(View.INVISIBLE, nick.findViewById(R.id.ivClear).getVisibility());
        type(nick, R.id.etNickName, "小明");
        assertEquals(View.VISIBLE, nick.findViewById(R.id.ivClear).getVisibility());
        click(nick, R.id.btnSave);
        Backend.waitFor(nick::isFinishing);
        // Pausing and resuming runs the profile's resume path again before its name is read.
        info.pause().resume();
        Backend.waitFor(() -> "小明".equals(text(info.get(), R.id.tv_name)));
    }

    @Test
    public void logOutFromProfile() {
        PersonalInfoActivity info = open(PersonalInfoActivity.class, null).get();
        click(info, R.id.ll_exit_login);
        // Logging out finishes the profile and leaves the session id empty.
        Backend.waitFor(info::isFinishing);
        assertTrue(UserUtils.getSessionId().isEmpty());
    }

    @Test
    public void settingsShowVersionAndClearTheCache() throws Exception {
        ActivityController<LaunchMainActivity> main = mineTab();
        // A 300,000-byte file in the cache dir makes the shown size change on clearing, and lets
        // the test check that the file is removed.
        try (FileOutputStream out = new FileOutputStream(new File(main.get().getCacheDir(), "old.bin"))) {
            out.write(new byte[300_000]);
        }
        click(mine(main), R.id.iv_setting);
        SettingActivity settings = next(main.get(), SettingActivity.class);
        // The label ends with the same 1.1.1 that the update test has the server offer as the
        // app's own version.
        assertTrue(text(settings, R.id.tvVersion).endsWith("1.1.1"));
        String before = text(settings, R.id.tv_cache);
        click(settings, R.id.rlCache);
        click(dialog().getWindow().getDecorView(), R.id.btnSure);
        assertNotEquals(before, text(settings, R.id.tv_cache));
        assertTrue(!new File(settings.getCacheDir(), "old.bin").exists());
    }

    @Test
    public void accountSecurityShowsNicknameAndMaskedPhone() {
        AccountSafeActivity safe = open(AccountSafeActivity.class, null).get();
        Backend.waitFor(() -> "嘎嘎用户".equals(text(safe, R.id.tvNickName)));
        // The middle four digits of the stored number are masked.
        assertEquals("138****0000", text(safe, R.id.tvPhone));
    }

    @Test
    public void changeLoginPhoneWithBothCodesThenPassword() {
        ActivityController<AccountSafeActivity> safe = open(AccountSafeActivity.class, null);
        click(safe.get(), R.id.rlPhone);
        SettingPhoneActivity phone = next(safe.get(), SettingPhoneActivity.class);
        // The first code round confirms the current number and the second the new one; btnSure
        // moves past each round.
        sendAndTypeCode(phone, PHONE);
        ((android.widget.ImageView) phone.findViewById(R.id.iv_vcode_show)).setImageDrawable(null);
        click(phone, R.id.btnSure);
        type(phone, R.id.etPhone, "13911112222");
        sendAndTypeCode(phone, "13911112222");
        click(phone, R.id.btnSure);
        Backend.waitFor(phone::isFinishing);
        // Resuming makes the security screen show the new number, masked.
        safe.pause().resume();
        Backend.waitFor(() -> "139****2222".equals(text(safe.get(), R.id.tvPhone)));
        click(safe.get(), R.id.tvModifyPwd);
        VerifyIdentityCodeActivity verify = next(safe.get(), VerifyIdentityCodeActivity.class);
        // Opening the password screen needs a captcha, then an SMS code sent to the new number.
        type(verify, R.id.et_vcode, captcha(verify, server));
        click(verify, R.id.tv_get_verification_code);
        type(verify, R.id.vce_input_code, sms(verify, R.id.tv_get_verification_code, server, "13911112222"));
        next(verify, SettingPwdActivity.class);

        // Logs out through the app's own call. The login screen must then prefill the changed
        // number and accept PASSWORD unchanged.
        UserUtils.logout(phone);
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        assertEquals("13911112222", text(login, R.id.et_phone));
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        Backend.waitFor(login::isFinishing);
    }

    private void sendAndTypeCode(SettingPhoneActivity phone, String number) {
        // Types the server's captcha, taps vCode to send an SMS, then types the code the server
        // sent to number, in that order.
        type(phone, R.id.et_vcode, captcha(phone, server));
        click(phone, R.id.vCode);
        type(phone, R.id.etCode, sms(phone, R.id.vCode, server, number));
    }

    @Test
    public void changePasswordAfterSmsCheck() {
        ActivityController<LaunchMainActivity> main = mineTab();
        // Waits until the account mobile is known before entering the settings flow.
        Backend.waitFor(() -> !UserUtils.getAccountMobile().isEmpty());
        click(mine(main), R.id.iv_setting);
        SettingActivity settings = next(main.get(), SettingActivity.class);
        click(settings, R.id.rlAccount);
        AccountSafeActivity safe = next(settings, AccountSafeActivity.class);
        click(safe, R.id.tvModifyPwd);
        VerifyIdentityCodeActivity verify = next(safe, VerifyIdentityCodeActivity.class);
        type(verify, R.id.et_vcode, captcha(verify, server));
        click(verify, R.id.tv_get_verification_code);
        type(verify, R.id.vce_input_code, sms(verify, R.id.tv_get_verification_code, server, PHONE));
        SettingPwdActivity pwd = next(verify, SettingPwdActivity.class);
        type(pwd, R.id.etPwd, "newpass123");
        type(pwd, R.id.etPwdAgain, "newpass123");
        click(pwd, R.id.btnSure);
        Backend.waitFor(pwd::isFinishing);
        // The stored password field must equal the typed text.
        assertEquals("newpass123", user().get("password").getAsString());
    }
}
