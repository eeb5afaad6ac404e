/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which is not served by Maven
 * Central. Written from how the app calls it: a thin layer over a real okhttp3 OkHttpClient that
 * answers on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Entry: OkHttpUtils.get().url(u).tag(t).build().xxxTimeOut(ms).execute(callback). */
public class OkHttpUtils {
    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Cancels the queued and running calls whose request carries this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        List<Call> calls = new ArrayList<Call>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Builds a GET request. */
    public static class GetBuilder {
        private String url;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url, tag);
        }
    }

    /** A request ready to run, with optional timeouts in milliseconds (0 keeps the default). */
    public static class RequestCall {
        private final String url;
        private final Object tag;
        private long connTimeOut;
        private long readTimeOut;
        private long writeTimeOut;

        RequestCall(String url, Object tag) {
            this.url = url;
            this.tag = tag;
        }

        public RequestCall connTimeOut(long ms) {
            connTimeOut = ms;
            return this;
        }

        public RequestCall readTimeOut(long ms) {
            readTimeOut = ms;
            return this;
        }

        public RequestCall writeTimeOut(long ms) {
            writeTimeOut = ms;
            return this;
        }

        /** Runs the request; a non-2xx status is an error. Cancelled calls report nothing. */
        public void execute(final StringCallback callback) {
            final OkHttpUtils utils = getInstance();
            Request request;
            try {
                request = new Request.Builder().url(url).tag(tag).get().build();
            } catch (RuntimeException e) {
                // A bad or null url is reported through onError here, while the library throws
                // instead.
                utils.postError(callback, null, e);
                return;
            }
            OkHttpClient.Builder builder = utils.client.newBuilder();
            if (connTimeOut > 0) {
                builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            if (readTimeOut > 0) {
                builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            builder.build().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Cancelled calls stay silent here, while the library still reports them
                    // through onError, passing a cancel seen in onResponse as an IOException.
                    if (!call.isCanceled()) {
                        utils.postError(callback, call, e);
                    }
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (call.isCanceled()) {
                            return;
                        }
                        if (!response.isSuccessful()) {
                            utils.postError(callback, call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        ResponseBody body = response.body();
                        final String text = body == null ? "" : body.string();
                        utils.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!call.isCanceled()) {
                                    callback.onResponse(text);
                                }
                            }
                        });
                    } catch (IOException e) {
                        utils.postError(callback, call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }

    private void postError(final StringCallback callback, final Call call, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }
}
