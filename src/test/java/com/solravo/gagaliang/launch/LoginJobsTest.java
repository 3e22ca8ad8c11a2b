/*
 * Walks the account flows (password and SMS-code login, two third-party logins with phone binding,
 * registration and password reset) plus their rejections, each against a fresh backend started in
 * setUp. The helpers in the mine package's Ui class type into fields, tap views, start screens and
 * read captchas and SMS codes from the server. A completed flow is judged by a non-empty session
 * id from UserUtils, by finishing screens and by rows in the server's users table.
 * codeThenPassword stores the phone and code screens in fields so that the registration test can
 * step back through them afterwards.
 */
package com.solravo.gagaliang.launch;

import static com.solravo.gagaliang.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.mine.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopbackend.ShopServer;

/** Account jobs on the login screens: password and SMS-code login, WeChat and Alipay with phone binding, register, reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private ShopServer server;
    /**
     * Set by codeThenPassword or by a test, and read back when the screens are closed in order.
     */
    private LaunchRegisterPhoneOrForgetPwdActivity phoneScreen;
    private LaunchInputCodeActivity codeScreen;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void passwordLoginFromMineTabShowsProfile() {
        ActivityController<LaunchMainActivity> main = mineTab();
        click(mine(main), R.id.ll_head_portrait);
        LaunchLoginActivity login = next(main.get(), LaunchLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        Backend.waitFor(login::isFinishing);
        back(login, main.get());
        // Pausing and resuming the main screen makes the mine tab read the new session and show
        // the profile name.
        main.pause().resume();
        Backend.waitFor(() -> "嘎嘎用户".equals(text(mine(main), R.id.tv_name)));
        assertFalse(UserUtils.getSessionId().isEmpty());
    }

    @Test
    public void smsCodeLogin() {
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        // Switching to code login reuses the password field for the SMS code, which is why that
        // code is typed into et_pwd.
        click(login, R.id.tv_code_or_login);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_vcode, captcha(login, server));
        click(login, R.id.tv_get_verification_code);
        type(login, R.id.et_pwd, sms(login, R.id.tv_get_verification_code, server, PHONE));
        click(login, R.id.btn_login);
        Backend.waitFor(login::isFinishing);
        // Result code 1 is what a successful login hands back to the screen that opened login.
        assertEquals(1, shadowOf(login).getResultCode());
        assertFalse(UserUtils.getSessionId().isEmpty());
    }

    @Test
    public void wechatLoginBindsPhoneFirstTime() {
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        click(login, R.id.iv_wechat_login);
        bindPhone(login, "WEI_XIN_APP");
        assertEquals("WEI_XIN_APP", UserUtils.getAccountMobileType());
    }

    @Test
    public void alipayLoginBindsPhoneThenLogsInDirectly() {
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        click(login, R.id.iv_alipay_login);
        bindPhone(login, "ALI_PAY_APP");

        // After logout the third-party account stays bound on the server, so the second login
        // finishes without a bind screen.
        UserUtils.logout(login);
        LaunchLoginActivity again = open(LaunchLoginActivity.class, null).get();
        click(again, R.id.iv_alipay_login);
        Backend.waitFor(again::isFinishing);
        assertFalse(UserUtils.getSessionId().isEmpty());
    }

    /** On the bind screen the third-party login opened: captcha, SMS code, consent, bind. */
    private void bindPhone(LaunchLoginActivity login, String type) {
        // The bind screen is started only after the third-party step answers, so the wait comes
        // before next.
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        LaunchLoginBindPhoneActivity bind = next(login, LaunchLoginBindPhoneActivity.class);
        type(bind, R.id.et_phone, PHONE);
        type(bind, R.id.et_vcode, captcha(bind, server));
        click(bind, R.id.tv_get_verification_code);
        type(bind, R.id.et_code, sms(bind, R.id.tv_get_verification_code, server, PHONE));
        click(bind, R.id.ll_agree);
        click(bind, R.id.btn_login);
        Backend.waitFor(bind::isFinishing);
        back(bind, login);
        assertTrue(login.isFinishing());
        assertEquals(1, shadowOf(login).getResultCode());
        assertFalse(UserUtils.getSessionId().isEmpty());
        // The seeded user is row 0, and a bind on the seeded phone records the login type on that
        // user.
        assertTrue(server.rows("users").get(0).get("third").toString().contains(type));
    }

    @Test
    public void registerEndsLoggedIn() {
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        click(login, R.id.tvMore);
        LaunchSetPwdActivity setPwd = codeThenPassword(login, "13912345678");
        click(setPwd, R.id.btn_bottom);
        Backend.waitFor(setPwd::isFinishing);
        // Each screen is closed back to the one before it, ending at the login screen, which must
        // also finish.
        back(setPwd, codeScreen);
        back(codeScreen, phoneScreen);
        back(phoneScreen, login);
        assertTrue(login.isFinishing());
        assertFalse(UserUtils.getSessionId().isEmpty());
        // The seeded account is row 0, so the new registration is row 1.
        assertEquals("13912345678", server.rows("users").get(1).get("mobile").getAsString());
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        click(login, R.id.tv_forge_pwd);
        LaunchSetPwdActivity setPwd = codeThenPassword(login, PHONE);
        click(setPwd, R.id.btn_bottom);
        Backend.waitFor(setPwd::isFinishing);
        // A completed reset opens a fresh login screen, where the new password must work.
        LaunchLoginActivity again = next(setPwd, LaunchLoginActivity.class);
        type(again, R.id.et_phone, PHONE);
        type(again, R.id.et_pwd, "newpass123");
        click(again, R.id.btn_login);
        Backend.waitFor(() -> !UserUtils.getSessionId().isEmpty());
    }

    /** Phone and captcha, then the SMS code screen, then the password screen with "newpass123" typed. */
    private LaunchSetPwdActivity codeThenPassword(LaunchLoginActivity login, String phone) {
        phoneScreen = next(login, LaunchRegisterPhoneOrForgetPwdActivity.class);
        type(phoneScreen, R.id.et_phone, phone);
        type(phoneScreen, R.id.et_vcode, captcha(phoneScreen, server));
        click(phoneScreen, R.id.btn_bottom);
        Backend.waitFor(() -> shadowOf(phoneScreen).peekNextStartedActivity() != null);
        codeScreen = next(phoneScreen, LaunchInputCodeActivity.class);
        // Entering a correct code moves on without a tap, so next finds the password screen
        // straight away.
        type(codeScreen, R.id.vce_input_code, sms(codeScreen, R.id.tv_get_verification_code, server, phone));
        LaunchSetPwdActivity setPwd = next(codeScreen, LaunchSetPwdActivity.class);
        type(setPwd, R.id.et_phone, "newpass123");
        return setPwd;
    }

    @Test
    public void loginRejectsInvalidPhoneWrongPasswordAndEmptyCode() {
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        type(login, R.id.et_phone, "1380000");
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        // A 7-digit phone is rejected on the device, so the toast is checked without waiting.
        assertEquals(string(R.string.launch_login_tip_phone), toast());

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "wrongpass1");
        click(login, R.id.btn_login);
        // The wrong password passes local checks and is refused by the server, so its toast needs
        // a wait.
        Backend.waitFor(() -> "密码错误".equals(toast()));

        click(login, R.id.tv_code_or_login);
        click(login, R.id.btn_login);
        // In code mode, an empty code is refused before any request, so the session id stays
        // empty.
        assertEquals(string(R.string.launch_login_tip_code_null), toast());
        assertTrue(UserUtils.getSessionId().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void codeScreenRejectsWrongCodeAndSendsANewOneAfterCountdown() {
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        click(login, R.id.tv_forge_pwd);
        phoneScreen = next(login, LaunchRegisterPhoneOrForgetPwdActivity.class);
        type(phoneScreen, R.id.et_phone, PHONE);
        type(phoneScreen, R.id.et_vcode, captcha(phoneScreen, server));
        click(phoneScreen, R.id.btn_bottom);
        codeScreen = next(phoneScreen, LaunchInputCodeActivity.class);
        String first = sms(codeScreen, R.id.tv_get_verification_code, server, PHONE);
        // Picks a code that differs from the real one: "2222" if the code is "1111", otherwise
        // "1111".
        type(codeScreen, R.id.vce_input_code, first.equals("1111") ? "2222" : "1111");
        assertEquals(string(R.string.launch_input_code_error), toast());
        assertEquals(null, shadowOf(codeScreen).peekNextStartedActivity());

        // Moving the clock 61 seconds ahead outlasts the resend countdown, after which the send
        // button is enabled again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(codeScreen.findViewById(R.id.tv_get_verification_code).isEnabled());
        click(codeScreen, R.id.tv_get_verification_code);
        // The newly sent code is accepted, which shows the resend produced a valid code.
        type(codeScreen, R.id.vce_input_code, sms(codeScreen, R.id.tv_get_verification_code, server, PHONE));
        next(codeScreen, LaunchSetPwdActivity.class);
    }

    @Test
    public void bindingNeedsAFourDigitCodeAndConsent() {
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        click(login, R.id.iv_wechat_login);
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        LaunchLoginBindPhoneActivity bind = next(login, LaunchLoginBindPhoneActivity.class);
        type(bind, R.id.et_phone, PHONE);
        type(bind, R.id.et_vcode, captcha(bind, server));
        // A two-digit code is rejected by length. A four-digit one passes that check, but binding
        // still stops until consent is given.
        type(bind, R.id.et_code, "12");
        click(bind, R.id.btn_login);
        assertEquals(string(R.string.launch_input_code_error), toast());
        type(bind, R.id.et_code, "1234");
        click(bind, R.id.btn_login);
        assertEquals(string(R.string.launch_login_tip_agree), toast());
        assertFalse(bind.isFinishing());
        assertTrue(UserUtils.getSessionId().isEmpty());
    }

    @Test
    public void registeredPhoneCannotRegisterAgain() {
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        click(login, R.id.tvMore);
        phoneScreen = next(login, LaunchRegisterPhoneOrForgetPwdActivity.class);
        type(phoneScreen, R.id.et_phone, PHONE);
        type(phoneScreen, R.id.et_vcode, captcha(phoneScreen, server));
        click(phoneScreen, R.id.btn_bottom);
        // The seeded phone already has an account, so the server refuses to register it again and
        // no code screen opens.
        Backend.waitFor(() -> string(R.string.launch_register_phone_exist).equals(toast()));
        assertEquals(null, shadowOf(phoneScreen).peekNextStartedActivity());
    }
}
