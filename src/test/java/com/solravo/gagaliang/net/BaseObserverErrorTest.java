package com.solravo.gagaliang.net;

import static com.solravo.gagaliang.mine.Ui.*;
import static org.junit.Assert.assertEquals;

import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A request's failure reaches the user as the message ExceptionHandler gives, through the app's own
 * request path: the login screen's UserDao call through NetworkRequest and BaseObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverErrorTest {

    /** NetworkRequest keeps the Retrofit of the first host it saw; dropping it makes it read shop.api.host again. */
    @After
    public void forgetHost() throws Exception {
        Field retrofit = NetworkRequest.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    /** Logs in on the login screen against the API at port and returns the message the screen shows. */
    private String loginAgainst(int port) throws Exception {
        forgetHost();
        System.setProperty("shop.api.host", "http://127.0.0.1:" + port + "/api/");
        LaunchLoginActivity login = open(LaunchLoginActivity.class, null).get();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        ShadowToast.reset();
        click(login, R.id.btn_login);
        Backend.waitFor(() -> ShadowToast.shownToastCount() > 0, 40); // the app's read time-out is 30 s
        return toast();
    }

    @Test
    public void failuresShowTheirMessage() throws Exception {
        Backend.start();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            assertEquals(string(R.string.net_error, "网络错误"), loginAgainst(failing.getAddress().getPort()));
        } finally {
            failing.stop(0);
        }

        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        assertEquals(string(R.string.net_error, "连接失败"), loginAgainst(closedPort));

        // accepts the connection but never answers
        try (ServerSocket silent = new ServerSocket(0)) {
            assertEquals(string(R.string.net_error, "连接超时"), loginAgainst(silent.getLocalPort()));
        }
    }
}
