/*
 * Test helpers that drive real app screens under Robolectric. open grants the runtime permissions
 * the screens check and then sets up an activity. next takes the intent an activity last started,
 * checks its target class and opens it the same way. back delivers a child's result to its parent.
 * type and click change views and then call idle, so work posted to the main looper has run before
 * the caller reads text, toasts or dialogs. login, captcha and sms work through real screens and
 * wait on session or ShopServer state before they return.
 */
package com.solravo.gagaliang.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopServer;

/** Drives the app's screens in tests: opens the screen an activity starts, hands results back, types and clicks. */
public final class Ui {

    /**
     * Credentials that login types into the phone and password fields. They must match an account
     * the backend accepts, because login then waits for a non-empty session id.
     */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "shop1234";

    /**
     * Grants camera, storage and coarse-location permissions first, so screens that check them do
     * not stop on a request. A null intent becomes an explicit intent for type. setup takes the
     * activity through create, start, resume and visible before it returns.
     */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(type, intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent).setup();
    }

    /** The main screen on its mine tab. */
    public static ActivityController<LaunchMainActivity> mineTab() {
        // Selects the mine item on the bottom bar and then idles, so the fragment change that
        // shows the tab has run before callers look for its views.
        ActivityController<LaunchMainActivity> main = open(LaunchMainActivity.class, null);
        ((BottomNavigationView) main.get().findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_mine);
        idle();
        return main;
    }

    /** The mine tab's own views. */
    public static View mine(ActivityController<LaunchMainActivity> main) {
        return tab(main, MineFragment.class);
    }

    /**
     * Returns the root view of the first attached fragment that is an instance of the class, so a
     * subclass also matches. Fails the test with an AssertionError when no fragment matches.
     */
    public static View tab(ActivityController<LaunchMainActivity> main, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + fragment);
    }

    /** Opens the screen that from started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so calling next a second time for
        // one start fails the null check. The type check compares the component's class name.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started intent is passed on unchanged, so the extras the parent put there reach the
        // new screen.
        return open(type, intent).get();
    }

    /** Hands the finished child's result to the screen that started it. */
    public static void back(Activity child, Activity parent) {
        // Uses the child's own starting intent as the request intent, so the parent must have
        // started the child for a result with that intent. The child must have called setResult
        // before this, because its result code and data are read here.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * Sets the whole text in one call rather than key by key. The idle afterwards lets any work
     * that text watchers post run.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    /**
     * Searches the activity's decor view. Views inside dialogs are not found, because dialogs have
     * windows of their own.
     */
    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * performClick runs the click listener at once, and idle then drains what the listener posted.
     * A missing id gives a NullPointerException.
     */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Casts to TextView, so EditText and Button ids work as well. Any other view type throws
     * ClassCastException.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Text of the latest toast shown in this test, or null if no toast has been shown.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Formats the resource with args in the same way the app does, so expected strings use the
     * app's own wording and number format.
     */
    public static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The view showing text, under root. */
    public static View find(View root, String text) {
        // Searches depth-first, with children in index order, so the first match in layout order
        // wins. Hidden views are searched as well. contentEquals compares the characters only, so
        // styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * The latest dialog that Robolectric recorded. It may already be dismissed.
     */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Logs in with the starting account through the login screen (job: password login). */
    public static void login() {
        // Opens a fresh login screen, types the account and taps login. It then waits until
        // UserUtils holds a non-empty session id.
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        Backend.waitFor(() -> !UserUtils.getSessionId().isEmpty());
    }

    /** The answer to the captcha image the screen shows, once it has loaded. */
    public static String captcha(Activity a, ShopServer server) {
        // The image view only gets a drawable once the screen has loaded its captcha. After that,
        // server.lastCaptcha is expected to be this screen's code and not an earlier one.
        ImageView image = a.findViewById(R.id.iv_vcode_show);
        Backend.waitFor(() -> image.getDrawable() != null);
        return server.lastCaptcha();
    }

    /** The SMS code sent to phone, once the screen has the answer too (its "get code" view counts down). */
    public static String sms(Activity a, int button, ShopServer server, String phone) {
        // Waits for two things: the server has a code for phone, and the button is disabled while
        // the screen counts down. Checking both shows the code exists and that the screen has
        // handled the reply.
        View view = a.findViewById(button);
        Backend.waitFor(() -> server.smsCode(phone) != null && !view.isEnabled());
        return server.smsCode(phone);
    }

    /**
     * Runs the tasks that are already due on the main looper. Tasks posted with a later delay,
     * such as countdown ticks, stay pending.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
