package com.solravo.gagaliang.mine.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.mine.utils.UserUtils;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Test support for the cart, order and after-sale tests: the seeded account's session, rows, dialogs. */
public final class Shop {

    public static String session;

    /** Grants what the main screen asks for, starts the backend stand-in and signs the seeded account in, as the login screen would. */
    public static void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION");
        Backend.start();
        session = call("POST", "app/user/login", "{\"mobile\":\"13800000000\",\"password\":\"shop1234\"}").get("bussData").getAsString();
        UserUtils.login(session, "13800000000", "PHONE");
    }

    /** One request to the stand-in with the session, for setting up state the job starts from. */
    public static JsonObject call(String method, String path, String json) {
        try {
            RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
            Request.Builder rb = new Request.Builder().url(System.getProperty("shop.api.host") + path).method(method, body);
            if (session != null) rb.header("sessionId", session);
            String s = new OkHttpClient().newCall(rb.build()).execute().body().string();
            return new Gson().fromJson(s, JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per loop). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier cond) {
        Backend.waitFor(cond);
    }

    /** Lays the list out and returns its row at position i once it is there. */
    public static View row(RecyclerView rv, int i) {
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the confirm button of the hint dialog now showing. */
    public static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.btnSure));
    }

    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Starts the activity the given one started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) throw new AssertionError("did not start " + type.getSimpleName());
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.put(c.get(), c);
        return c.get();
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> screens = new java.util.WeakHashMap<>();

    /** Brings a screen opened by next() back to the front, as when the user returns to it. */
    public static void resume(Activity a) {
        screens.get(a).pause().resume();
    }

    /** Hands the finished callee's result back to the caller that started it for a result. */
    public static void back(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The user's orders on the stand-in, newest first. */
    public static com.google.gson.JsonArray orders(String status) {
        return call("POST", "app/order/page", "{\"pageIndex\":1,\"pageSize\":50" + (status == null ? "" : ",\"orderStatus\":\"" + status + "\"") + "}")
                .getAsJsonArray("bussData");
    }

    /** Chooses the option at index on the options picker now showing and submits it. */
    public static void pick(int index) {
        pickerWheel().setValue(index);
        click(((android.view.ViewGroup) pickerRoot().getChildAt(0)).getChildAt(2));
    }

    /** Opens the picker behind opener until it offers option (its list may still be loading), then leaves it open. */
    public static void openPickerWith(View opener, String option) {
        waitFor(() -> {
            click(opener);
            if (java.util.Arrays.asList(pickerWheel().getDisplayedValues()).contains(option)) return true;
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
    }

    private static android.view.ViewGroup pickerRoot() {
        return (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
    }

    private static android.widget.NumberPicker pickerWheel() {
        return (android.widget.NumberPicker) ((android.view.ViewGroup) pickerRoot().getChildAt(1)).getChildAt(0);
    }

    /** Taps the add tile, chooses the gallery and answers the gallery with one new picture. */
    public static void addPhoto(Activity screen, View addTile) throws java.io.IOException {
        click(addTile);
        android.view.ViewGroup sheet = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        click(sheet.getChildAt(0));
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        java.io.File file = new java.io.File(screen.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
