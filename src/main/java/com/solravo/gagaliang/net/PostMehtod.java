/*
 * Sends asynchronous POST requests with its own OkHttpClient, either as a form built by reflection
 * over an object's fields or as a JSON body serialized with Gson. Every URL is
 * NetworkRequest.host(HOST) plus the given path. The sessionId header is read again from SPUtils
 * before each request and added only when hasHeader is true. One shared instance comes from
 * getInstance.
 */
package com.solravo.gagaliang.net;

import com.google.gson.Gson;
import com.solravo.gagaliang.base.BaseApplication;
import com.solravo.gagaliang.utils.SPUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostMehtod {
    private static final String METHOND_NAME = "方法名：";
    private static final String GET_DATA_EXECTION = "获取数据异常";
    private static final String TAG = "SHOP_APP";
    private static final String SESSION_ID = "sessionId";
    private OkHttpClient client = new OkHttpClient();
    /**
     * Re-read from storage before each request, so a later login changes the header this
     * instance sends.
     */
    String sessionId = (String) SPUtils.get(BaseApplication.mContext, SESSION_ID, "");
    private static PostMehtod postMehtod;
    public static PostMehtod getInstance() {
        if (postMehtod == null) {
            postMehtod = new PostMehtod();
        }
        return postMehtod;
    }

    /**
     * 获取请求body对象
     * @param object
     * @return
     */
    public RequestBody createFormBody(Object object) throws Exception {
        // Uses only fields declared on the object's own class, since getDeclaredFields skips
        // inherited ones; a null object throws at getClass.
        FormBody.Builder builder = new FormBody.Builder();
        Class<?> cls = object.getClass();
        Field[] declaredFields = cls.getDeclaredFields();
        for (int index = 0; index < declaredFields.length; index++ ) {
            Field f = declaredFields[index];
            // Skips static fields and compiler-added synthetic ones, such as an inner class's
            // reference to its outer instance.
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                continue;
            }
            // Needed so that private fields can be read.
            f.setAccessible(true);
            Object value = f.get(object);
            // Null fields are left out of the form; any other value is sent as its string form, so
            // an int field age holding 3 becomes age=3.
            if (value != null) {
                builder.add(f.getName(), value + "");
            }
        }
        return builder.build();
    }

    /**
     * 异步提交表单
     * @param url
     * @param hasHeader
     * @param object
     * @param callback
     * @throws Exception
     */
    public void headerFormEnqueue(String url, Boolean hasHeader, Object object, Callback callback) throws Exception{
        sessionId = (String) SPUtils.get(BaseApplication.mContext, SESSION_ID, "");
        RequestBody formBody = createFormBody(object);
        Request.Builder builder = new Request.Builder();
        Request request;
        // hasHeader is a Boolean unboxed here; passing null throws NullPointerException.
        if (hasHeader) {
            request = builder
                    .url(NetworkRequest.host(ApiManager.HOST) + url)
                    .addHeader(SESSION_ID, sessionId)
                    .post(formBody)
                    .build();
        } else {
            request = builder
                    .url(NetworkRequest.host(ApiManager.HOST) + url)
                    .post(formBody)
                    .build();
        }
        client.newCall(request).enqueue(callback);
    }

    /**
     * Content type of every JSON body sent by headerJsonEnqueue.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public void headerJsonEnqueue(String url, Boolean hasHeader, Object object, Callback callback){
        Gson gson = new Gson();
        // Serializes the whole object, including any null handling that Gson applies by default.
        String s = gson.toJson(object);
        sessionId = (String) SPUtils.get(BaseApplication.mContext, SESSION_ID, "");
        RequestBody body = RequestBody.create(JSON, s);
        Request.Builder builder = new Request.Builder();
        Request request;
        if (hasHeader) {
            request = builder
                    .url(NetworkRequest.host(ApiManager.HOST) + url)
                    .addHeader(SESSION_ID, sessionId)
                    .post(body)
                    .build();
        } else {
            request = builder
                    .url(NetworkRequest.host(ApiManager.HOST) + url)
                    .post(body)
                    .build();
        }
        // The callback runs on an OkHttp worker thread once the request finishes or fails.
        client.newCall(request).enqueue(callback);
    }

}
