/*
 * Sends the app's HTTP requests and hands each result back to a ResultCallback. Backend calls go
 * through sendRequest, which turns the caller's map into one JSON object, adds a fixed set of
 * headers including a time-based token from createToken, and enqueues the call on one shared
 * OkHttpClient; MainThreadCallback then delivers the outcome on the main thread. The two WeChat
 * OAuth calls instead go through OkHttpUtils with a full URL, via StringResponseCallback and then
 * JsonObjectCallback. The class is a lazily built singleton, so the client and its timeouts are
 * shared by every caller. deleteJsonData, putJsonData, queryJsonData and sendJsonData only pick
 * the HTTP verb and wrap the callback.
 */
package com.renvefen.wxkeyboad.base;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.util.AppUtils;
import com.renvefen.wxkeyboad.util.HashUtil;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.orhanobut.logger.Logger;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ApiClient {
    /**
     * Media type of the JSON body that sendRequest builds for every verb.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * volatile so that the double-checked locking in newInstance hands other threads a fully
     * constructed client.
     */
    private static volatile ApiClient instance = null;
    /**
     * Shared by every sendRequest call, with 10 s to connect and 20 s to read. It is separate from
     * the OkHttpUtils client that requestGet(url, callback, context) uses.
     */
    private OkHttpClient httpClient;

    /**
     * Chooses the branch in sendRequest, and each constant maps to the OkHttp builder call of the
     * same name.
     */
    enum HttpMethod {
        post,
        put,
        delete,
        get
    }

    private ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        httpClient = builder.build();
    }

    /**
     * Sends a value that changes over time, not a fixed one. It takes the millisecond clock as a
     * decimal string, splits off the first six digits and the next two, and sorts those two parts
     * with the key as strings before joining them and taking SHA-1. The sort compares characters,
     * not numbers, so "123456" comes before "78". With a 13-digit clock value the digit parts
     * change every 100 000 ms, so the token stays the same for up to 100 seconds.
     */
    private String createToken() {
        long nowTime = System.currentTimeMillis();
        String source = "" + nowTime;
        String time = source.substring(0, 6);
        String ran = source.substring(6, 8);
        String key = "YOUR_APP_TOKEN_SALT";
        String[] arr = {time, ran, key};
        Arrays.sort(arr);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            buffer.append(arr[i]);
        }
        return HashUtil.SHA1(buffer.toString());
    }

    /**
     * The check outside the lock skips locking once the client exists. The second check inside the
     * lock stops two threads that both saw null from each building a client.
     */
    public static ApiClient newInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * 取消网络请求
     *
     * @param context
     */
    public void cancelRequest(Context context) {
        // Cancels the OkHttpUtils calls tagged with this context, which are the ones started by
        // requestGet(url, callback, context). Calls from sendRequest run on this class's own
        // client without a tag.
        OkHttpUtils.getInstance().cancelTag(context);
    }

    /**
     * 开始deleteJsonData请求 void
     *
     * @param callback
     * @param context
     * @param params
     * @param path
     */
    public void deleteJsonData(ResultCallback callback, Context context, Map<String, String> params, String path) {
        // Sends a DELETE with params as the JSON body, and the callback is wrapped in
        // DeleteResultUnwrapCallback before the result reaches it.
        requestDelete(path, params, new DeleteResultUnwrapCallback(this, callback), context);
    }

    /**
     * 开始putJsonData请求 void
     *
     * @param callback
     * @param context
     * @param params
     * @param path
     */
    public void putJsonData(ResultCallback callback, Context context, Map<String, String> params, String path) {
        // Sends a PUT with params as the JSON body, and the callback is wrapped in
        // PutResultUnwrapCallback.
        requestPut(path, params, new PutResultUnwrapCallback(this, callback), context);
    }

    /**
     * 通过code换取网页授权access_token
     */
    public void queryAccessToken(ResultCallback callback, Context context, String code) {
        // Exchanges the one-time OAuth code given by the caller. The code is appended to the query
        // as is, with no encoding.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret" +
                "=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        // Logs only the text before '?', so the query and its parameters stay out of the log.
        Logger.d("requestGet URL:" + url.split("\\?")[0]);
        // The reply passes through StringResponseCallback and then JsonObjectCallback, so callback
        // gets a parsed JSONObject, or the body unchanged when it is empty.
        requestGet(url, new JsonObjectCallback(this, callback), context);
    }

    /**
     * Sends a GET to the backend, with params turned into the query string by sendRequest. The
     * result goes through QueryResultUnwrapCallback.
     */
    public void queryJsonData(ResultCallback callback, Context context, Map<String, String> params, String path) {
        requestGet(path, params, new QueryResultUnwrapCallback(this, callback), context);
    }

    public void queryUserInfo(ResultCallback callback, Context context, String accessToken, String openId) {
        // accessToken and openId come from the earlier code exchange and are appended without
        // encoding.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        Logger.d("requestGet URL:" + url.split("\\?")[0]);
        requestGet(url, new JsonObjectCallback(this, callback), context);
    }

    /**
     * Writes the common fields into the caller's map and returns that same map, so Map.put
     * overwrites any key the caller already set with one of these names.
     * YCApplication.getInstance() must already be set, which happens in YCApplication.onCreate.
     * apptoken is computed fresh on each call, and cpcode falls back to "Ssc" when nothing is
     * stored.
     */
    public Map<String, String> reqParams(Map<String, String> params, Context context, String type) {
        params.put("appver", AppUtils.getVersionName(YCApplication.getInstance().getApplicationContext()));
        params.put("appcode", "WEM");
        params.put("cpcode", PrefsUtils.get(YCApplication.getInstance().getApplicationContext(), "cpCode", "Ssc").toString());
        params.put("appdevice", "android");
        params.put("responsetype", type);
        // Read from the given context, while the other preference lookups use the application
        // context. With no stored token the default "" gives an empty logintoken.
        Object token = PrefsUtils.get(context, "token", "");
        params.put("apptoken", createToken());
        params.put("logintoken", "" + token);
        return params;
    }

    /**
     * The four request methods differ only in the HttpMethod they pass, and path is joined to
     * ServerConfig.getServerHost() in sendRequest.
     */
    public void requestDelete(String path, Map<String, String> map, ResultCallback callback, Context context) {
        sendRequest(path, map, callback, context, HttpMethod.delete);
    }

    public void requestGet(String url, Map<String, String> map, ResultCallback callback, Context context) {
        sendRequest(url, map, callback, context, HttpMethod.get);
    }

    public void requestPost(String path, Map<String, String> map, ResultCallback callback, Context context) {
        sendRequest(path, map, callback, context, HttpMethod.post);
    }

    public void requestPut(String path, Map<String, String> map, ResultCallback callback, Context context) {
        sendRequest(path, map, callback, context, HttpMethod.put);
    }

    /**
     * 开始sendJsonData请求 void
     *
     * @param callback
     * @param context
     * @param params
     * @param path
     */
    public void sendJsonData(ResultCallback callback, Context context, Map<String, String> params, String path) {
        // Sends a POST with params as the JSON body, and the callback is wrapped in
        // SendResultUnwrapCallback.
        requestPost(path, params, new SendResultUnwrapCallback(this, callback), context);
    }

    /**
     * Takes a full URL that is not joined to the server host and sends none of sendRequest's
     * headers. It runs on OkHttpUtils with 30 s connect, read and write timeouts, tagged with
     * context so cancelRequest can stop it.
     */
    public void requestGet(String url, ResultCallback callback, Context context) {
        Logger.d("requestGet URL:" + (url == null ? null : url.split("\\?")[0]));
        OkHttpUtils
                .get()
                .url(url)
                .tag(context)
                .build()
                .connTimeOut(30000)
                .readTimeOut(30000)
                .writeTimeOut(30000)
                .execute(new StringResponseCallback(this, callback));
    }


    /**
     * Builds and enqueues one backend call. The URL is host + "/" + path, so path "user/info"
     * gives host/user/info. Each request carries the stored token as Authorization and a fresh
     * apptoken. The call returns at once, and the result arrives later through callback.
     */
    private void sendRequest(String path, Map<String, String> map, ResultCallback callback, Context context, HttpMethod method) {
        JSONObject body = new JSONObject();
        body.putAll(map);
        // The same JSON object is the body for post, put and delete, and the source of the query
        // string for get.
        RequestBody requestBody = RequestBody.create(jsonMediaType, body.toJSONString());
        // Read once, so all headers of this request use the same stored token.
        String token = PrefsUtils.getString(context, "token");
        Request request = null;
        String url = "";
        switch (method) {
            case post:
                Logger.d("post==================");
                url = ServerConfig.getServerHost() + "/" + path;
                request = new Request.Builder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Authorization", token)
                        .addHeader("appdevice", "android")
                        .addHeader("appversion", AppUtils.getVersionName(context))
                        .addHeader("apptoken", createToken())
                        .url(url)
                        .post(requestBody)
                        .build();
                break;
            case put:
                Logger.d("put==================");
                url = ServerConfig.getServerHost() + "/" + path;
                request = new Request.Builder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Authorization", token)
                        .addHeader("appdevice", "android")
                        .addHeader("appversion", AppUtils.getVersionName(context))
                        .addHeader("apptoken", createToken())
                        .url(url)
                        .put(requestBody)
                        .build();
                break;
            case delete:
                Logger.d("delete==================");
                url = ServerConfig.getServerHost() + "/" + path;
                request = new Request.Builder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Authorization", token)
                        .addHeader("appdevice", "android")
                        .addHeader("appversion", AppUtils.getVersionName(context))
                        .addHeader("apptoken", createToken())
                        .url(url)
                        .delete(requestBody)
                        .build();
                break;
            case get:
                Logger.d("get==================");
                // turn the JSON body into a query string
                HttpUrl.Builder urlBuilder = HttpUrl.get(ServerConfig.getServerHost() + "/" + path).newBuilder();
                // Example: {"a":"1","b":"2"} becomes ?a=1&b=2, each name and value percent-encoded.
                // An empty map adds no query.
                for (String name : body.keySet()) {
                    urlBuilder.addQueryParameter(name, body.getString(name));
                }
                url = urlBuilder.build().toString();
                request = new Request.Builder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Authorization", token)
                        .addHeader("appdevice", "android")
                        .addHeader("appversion", AppUtils.getVersionName(context))
                        .addHeader("apptoken", createToken())
                        .url(url)
                        .get()
                        .build();
                break;
        }
        // Logs the URL, only the header names and not their values, and the body. The token is
        // logged as "***" when present and as empty otherwise.
        Logger.d(url);
        Logger.d(request.headers().names());
        Logger.json(body.toJSONString());
        Logger.d("======token:" + (token == null || token.isEmpty() ? "" : "***"));
        // enqueue runs the call on OkHttp's dispatcher threads, and MainThreadCallback moves the
        // outcome to the main thread.
        Call call = httpClient.newCall(request);
        call.enqueue(new MainThreadCallback(request, callback, context));
    }
}
