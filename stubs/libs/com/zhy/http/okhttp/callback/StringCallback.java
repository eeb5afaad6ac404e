/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which is not served by Maven
 * Central. Written from how the app calls it: a thin layer over a real okhttp3 OkHttpClient that
 * answers on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/** Told, on the main thread, either the response body or the failure. */
public abstract class StringCallback {
    /** call is null when the request could not even be built (e.g. a bad url). */
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
