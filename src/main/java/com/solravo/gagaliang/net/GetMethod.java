/*
 * Sends GET requests through OkHttp, blocking via getGetExecuteResponseData or queued via
 * getGetEnqueueResponseData. The other methods only join path segments with "/" and choose whether
 * to send the sessionId header. The session id is read again from SPUtils before each request. The
 * queued call with header prefixes NetworkRequest.host(HOST); the blocking call and the queued
 * call without header send the URL exactly as built, so those callers must pass a full address.
 * One shared instance comes from getInstance.
 */
package com.solravo.gagaliang.net;

import com.solravo.gagaliang.base.BaseApplication;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.SPUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetMethod {
    private static final String METHOND_NAME = "方法名：";
    private static final String GET_DATA_EXECTION = "获取数据异常";
    private static final String TAG = "SHOP_APP";
    public static final String SESSION_ID = "sessionId";
    /**
     * A separate client from NetworkRequest's, so its Cookie and logging interceptors do not apply
     * to these requests.
     */
    private OkHttpClient client = new OkHttpClient();
    /**
     * Re-read from storage before each request, so a later login changes the header this
     * instance sends.
     */
    String sessionId = (String) SPUtils.get(BaseApplication.mContext, SESSION_ID, "");
    private static GetMethod getMethod;
    /**
     * Creates the shared instance on the first call and returns it from then on.
     */
    public static GetMethod getInstance() {
        if (getMethod == null) {
            getMethod = new GetMethod();
        }
        return getMethod;
    }
    /**
     * Appends each list entry as a segment: path "app/x" with ["a","b"] becomes "app/x/a/b"; an
     * empty list leaves the path unchanged.
     */
    public String headerPathListExecute(List<String> pathList, String path, String methodName) throws IOException {
        for (String param : pathList) {
            path += "/"+param;
        }
        return getGetExecuteResponseData(path, methodName, true);
    }

    /**
     * Adds two segments in order: path p with "3" and "5" becomes "p/3/5".
     */
    public String header2PathExecute(String parem1, String parem2, String path, String methodName) throws Exception {
        String pathParems = parem1+"/"+parem2;
        return getGetExecuteResponseData((path+"/"+pathParems), methodName, true);
    }
    public String headerPathExecute(String parems, String path, String methodName) throws Exception {
        return getGetExecuteResponseData((path+"/"+parems), methodName, true);
    }
    public String headerExecute(String path, String methodName) throws IOException {
        return getGetExecuteResponseData(path, methodName, true);
    }
    public String pathExecute(String path, String parem, String methodName) throws IOException {
        return getGetExecuteResponseData((path+"/"+parem), methodName, false);
    }
    /**
     * Sends the URL as given, without the sessionId header.
     */
    public String apiExecute(String url, String methodName) throws IOException {
        return getGetExecuteResponseData(url, methodName, false);
    }

    /**
     * 同步请求
     */
    public String getGetExecuteResponseData(String url, String methodName, boolean hasHeader) throws IOException {
        sessionId = (String) SPUtils.get(BaseApplication.mContext, SESSION_ID, "");
        Request.Builder builder = new Request.Builder();
        Request request;
        if (hasHeader) {
            request = builder
                    .url(url)
                    .get()
                    .addHeader(SESSION_ID, sessionId)
                    .build();
        } else {
            request = builder
                    .url(url)
                    .get()
                    .build();
        }

        // execute blocks the calling thread until the reply arrives; on Android it must not run on
        // the main thread.
        Response response = client.newCall(request).execute();
        // The body is read before the status check, so the error body is consumed even when the
        // call fails.
        String data = response.body().string();
        if (response.isSuccessful()) {
            LogUtils.d(TAG+METHOND_NAME+methodName, data);
            return data;
        } else {
            // Any non-2xx status becomes an IOException whose message joins the tag, the method
            // name and the response summary.
            throw new IOException(TAG+METHOND_NAME+methodName+response);
        }
    }
    /**
     * Same joining as headerPathListExecute, but queued, and the host is added by
     * getGetEnqueueResponseData.
     */
    public void headerPathListEnqueue(List<String> pathList, String path, Callback callback) {
        for (String param : pathList) {
            path += "/"+param;
        }
        getGetEnqueueResponseData(path, true, callback);
    }

    public void header2PathEnqueue(String parem1, String parem2, String path, Callback callback) {
        String pathParems = parem1+"/"+parem2;
        getGetEnqueueResponseData((path+"/"+pathParems), true, callback);
    }
    public void headerPathEnqueue(String parem, String path, Callback callback) {
        getGetEnqueueResponseData((path+"/"+parem), true, callback);
    }
    public void headerEnqueue(String path, Callback callback) {
        getGetEnqueueResponseData(path,true, callback);
    }
    /**
     * Argument order is segment first, then path, the reverse of pathExecute.
     */
    public void pathEnqueue(String parem, String path, Callback callback) {
        getGetEnqueueResponseData((path+"/"+parem), false, callback);
    }
    /**
     * 异步请求
     */
    public void getGetEnqueueResponseData(String url, boolean hasHeader, Callback callback) {
        sessionId = (String) SPUtils.get(BaseApplication.mContext, SESSION_ID, "");
        Request.Builder builder = new Request.Builder();
        Request request;
        if (hasHeader) {
            // Only this branch adds the host, so paths sent with the header are relative to HOST.
            request = builder
                    .url(NetworkRequest.host(ApiManager.HOST) + url)
                    .get()
                    .addHeader(SESSION_ID, sessionId)
                    .build();
        } else {
            request = builder
                    .url(url)
                    .get()
                    .build();
        }
        // OkHttp runs the callback on its own worker thread, not on the UI thread.
        client.newCall(request).enqueue(callback);
    }
}
