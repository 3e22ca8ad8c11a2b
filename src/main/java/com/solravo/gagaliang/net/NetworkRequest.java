/*
 * Builds Retrofit service objects on top of one shared OkHttpClient that the static initializer
 * creates. That client logs traffic and adds a Cookie header whose name and value come from
 * SPUtils keys COOKIE_KEY and COOKIE_VALUE. The cookie pair is cached in static fields and re-read
 * from storage only while one of them is empty; resetCookie blanks both to force that re-read. Two
 * Retrofit instances are kept, a general one and an upload one. Each is built on its first request
 * and reused afterwards, so the baseUrl of later calls is ignored.
 */
package com.solravo.gagaliang.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.solravo.gagaliang.base.BaseApplication;
import com.solravo.gagaliang.utils.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkRequest {

    /**
     * Built on the first non-upload createApi call, using that call's baseUrl passed through
     * host().
     */
    private static Retrofit retrofit;
    /**
     * Built on the first upload call; its baseUrl is used as given, without host().
     */
    private static Retrofit retrofitUpload;
    private static String cookieName;
    private static String cookieValue;

    private static OkHttpClient mOkHttpClient;

    static {
        // Runs when the class is first used, so BaseApplication.mContext must already be set for
        // the debuggable check and the cookie lookup.
        initOkHttpClient();
    }

    /**
     * After this, the interceptor's next request reloads the pair from SPUtils, so newly stored
     * cookie values take effect.
     */
    public static void resetCookie(){
        cookieName = "";
        cookieValue = "";
    }

    /**
     * The API host: the system property shop.api.host when set, else the given address.
     */
    public static String host(String fallback) {
        // System.getProperty returns the fallback when shop.api.host is unset.
        return System.getProperty("shop.api.host", fallback);
    }

    public static <T> T getNetService(Context context, Class<T> cls, String baseUrl) {
        return createApi(context, cls, baseUrl, false);
    }

    public static <T> T getUploadNetService(Context context, Class<T> cls, String baseUrl) {
        return createApi(context, cls, baseUrl, true);
    }

    private static <T> T createApi(Context context, Class<T> cls, String baseUrl, boolean isUpload){
        // Only warns with a toast; the service is still created and returned.
        if (! NetUtils.isNetworkAvailable(context)){
            Toast.makeText(context, "网络异常，请检测一下网络", Toast.LENGTH_SHORT).show();
        }

        // Example: a first call with isUpload false builds retrofit and falls through to the last
        // return; a later upload call builds retrofitUpload and returns from the second branch.
        // Every non-upload call ends at the final return.
        if(retrofit == null && ! isUpload){
            retrofit = new Retrofit.Builder()
                    .baseUrl(host(baseUrl))
                    .client(mOkHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }else if(retrofitUpload == null && isUpload) {
            retrofitUpload = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mOkHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            return retrofitUpload.create(cls);
        }else if(retrofitUpload != null && isUpload) {
            return retrofitUpload.create(cls);
        }
        return retrofit.create(cls);
    }

    private static void initOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // In debuggable builds, BODY level logs full requests and responses. Being added first, it
        // sees requests before the Cookie header is added.
        boolean debuggable = BaseApplication.mContext != null
                && (BaseApplication.mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);


        // Called only from the static initializer; the null check means the client is built at
        // most once.
        if (mOkHttpClient == null) {
            synchronized (NetworkRequest.class) {
                if (mOkHttpClient == null) {
                    OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                            .addInterceptor(logging)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(7, TimeUnit.SECONDS)//设置超时时间
                            .writeTimeout(30, TimeUnit.SECONDS)//设置写入超时时间
                            .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    // Storage is read only while either value is empty; once both
                                    // are set, later changes in storage are ignored until
                                    // resetCookie runs.
                                    if (TextUtils.isEmpty(cookieName) || TextUtils.isEmpty(cookieValue)) {
                                        cookieName = (String) SPUtils.get(BaseApplication.mContext, "COOKIE_KEY", "");
                                        cookieValue = (String) SPUtils.get(BaseApplication.mContext, "COOKIE_VALUE", "");
                                    }
                                    Request original = chain.request();
                                    // The header is added only when both parts are non-empty: name
                                    // "sid" and value "abc" give "Cookie: sid=abc".
                                    if (!TextUtils.isEmpty(cookieName) && !TextUtils.isEmpty(cookieValue)) {
                                        Request request = original.newBuilder()
                                                .addHeader("Cookie", cookieName + "=" + cookieValue)
                                                .build();
                                        return chain.proceed(request);
                                    }
                                    return chain.proceed(original);
                                }
                            });

                    mOkHttpClient = httpClient.build();
                }
            }
        }
    }
}
