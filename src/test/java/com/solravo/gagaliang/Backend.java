package com.solravo.gagaliang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import shopbackend.ShopServer;

/**
 * Test support: the backend stand-in in-process, and a wait that lets the main looper run.
 * NetworkRequest builds its Retrofit once per class loader from the first host, so one server per
 * sandbox is kept and each start() gives it back with its starting data loaded again.
 */
public final class Backend {

    private static ShopServer server;

    /** The stand-in on a free port with fresh starting data; shop.api.host points at it. */
    public static ShopServer start() {
        // ButterKnife ignores clicks until its re-enable message runs; a test that ended right after
        // a click leaves that message unrun, so each test starts with clicks enabled again.
        try {
            java.lang.reflect.Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = ShopServer.start(0);
        } else {
            server.reset();
        }
        System.setProperty("shop.api.host", "http://127.0.0.1:" + server.port() + "/api/");
        return server;
    }

    /** Runs the main looper, with short sleeps for the network threads, until cond holds (10 s at most). */
    public static void waitFor(BooleanSupplier cond) {
        waitFor(cond, 10);
    }

    /** As waitFor(cond), for at most the given seconds. */
    public static void waitFor(BooleanSupplier cond, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + seconds + " s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
