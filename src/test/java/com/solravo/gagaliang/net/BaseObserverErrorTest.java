package com.solravo.gagaliang.net;

import static org.junit.Assert.assertEquals;

import com.solravo.gagaliang.richtext.net.RichTextNetService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * A request's failure reaches the app's callbacks as the ApiException that ExceptionHandler gives,
 * through BaseObserver; a good answer arrives whole as BaseResponse.getData().
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverErrorTest {

    /** Runs the app's rich-text call against base and returns what BaseObserver handed on. */
    private static Object call(String base) {
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(1, TimeUnit.SECONDS).build();
        RichTextNetService service = new Retrofit.Builder().baseUrl(base).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(RichTextNetService.class);
        final Object[] got = new Object[1];
        service.getRichText("app/privacypolicy").blockingSubscribe(
                new BaseObserver<BaseResponse<CommonNetBean<String>>>(null, false) {
                    @Override
                    public void onError(ApiException e) {
                        got[0] = e;
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<String>> response) {
                        got[0] = response.getData();
                    }
                });
        return got[0];
    }

    private static HttpServer server(final int status, final String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void errorsBecomeApiExceptions() throws Exception {
        HttpServer ok = server(200, "{\"resultCode\":200,\"errMsg\":\"\",\"bussData\":\"<p>policy</p>\"}");
        HttpServer failing = server(500, "oops");
        try {
            CommonNetBean<?> bean = (CommonNetBean<?>) call("http://127.0.0.1:" + ok.getAddress().getPort() + "/api/");
            assertEquals(200, bean.getResultCode());
            assertEquals("<p>policy</p>", bean.getBussData());

            ApiException http = (ApiException) call("http://127.0.0.1:" + failing.getAddress().getPort() + "/api/");
            assertEquals(1003, http.getCode());
            assertEquals("网络错误", http.getMessage());
        } finally {
            ok.stop(0);
            failing.stop(0);
        }

        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        ApiException refused = (ApiException) call("http://127.0.0.1:" + closedPort + "/api/");
        assertEquals(1002, refused.getCode());
        assertEquals("连接失败", refused.getMessage());

        // accepts the connection but never answers
        try (ServerSocket silent = new ServerSocket(0)) {
            ApiException timeout = (ApiException) call("http://127.0.0.1:" + silent.getLocalPort() + "/api/");
            assertEquals(1006, timeout.getCode());
            assertEquals("连接超时", timeout.getMessage());
        }
    }
}
