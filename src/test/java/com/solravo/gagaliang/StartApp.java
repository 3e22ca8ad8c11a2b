/*
 * Runs the three launch screens one after another in a single Robolectric test. Each activity is
 * built from the intent that the previous screen started, after the main looper's clock is moved
 * on by that screen's delay. The main screen is captured only once its recommended-products list
 * has items and two more seconds of looping have let the image loads arrive. Each screenshot draws
 * the decor view into a bitmap, which gives real pixels because of the native graphics mode.
 */
package com.solravo.gagaliang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.solravo.gagaliang.launch.LaunchGuideActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.launch.LaunchStartActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopbackend.ShopServer;

/**
 * Starts the app as Android does (launcher intent, BaseApplication) against the backend stand-in on
 * this machine: splash, first-run guide, main screen; saves target/start-splash.png,
 * target/start-guide.png and target/start-home.png.
 * Run: mvn -B -o test -Dtest=StartApp -DfailIfNoTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity, so that shop.api.host already points at the local test
        // backend when the app first builds its network client.
        ShopServer server = Backend.start();
        System.out.println("backend stand-in at " + System.getProperty("shop.api.host") + " (port " + server.port() + ")");
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent makes the first screen start the same way a tap on the app icon
        // would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity splash = Robolectric.buildActivity(LaunchStartActivity.class, launcher).setup().get();
        shot(splash, "target/start-splash.png");
        // Moving the clock 3 s and then 4 s lets the splash's and the guide's delayed navigation
        // run without real waiting.
        Activity guide = Robolectric.buildActivity(LaunchGuideActivity.class, next(splash, 3)).setup().get();
        shot(guide, "target/start-guide.png");
        Activity main = Robolectric.buildActivity(LaunchMainActivity.class, next(guide, 4)).setup().get();
        RecyclerView products = main.findViewById(R.id.rv_recommend_products);
        // Backend.waitFor keeps running the looper, so the response from the local test backend
        // can reach the adapter.
        Backend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        long end = System.currentTimeMillis() + 2000; // let the images arrive
        while (System.currentTimeMillis() < end) {
            // Real sleeps give the image threads time to work, and each idle delivers whatever
            // they posted to the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shot(main, "target/start-home.png");
    }

    private static Intent next(Activity screen, int seconds) {
        // idleFor advances the paused looper's clock. getNextStartedActivity returns the intent
        // the screen started in that time, or null if it started none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void shot(Activity screen, String file) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        // The decor size follows the qualifiers: 360x640 dp at xhdpi gives a 720x1280 px bitmap.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + file);
    }
}
