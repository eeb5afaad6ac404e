/*
 * Adapts OkHttp's Callback, which runs on a background thread, to ResultCallback on the main
 * thread. Both outcomes are posted through a main-looper Handler: a failure as a FailureNotifier,
 * and a response as a ResponseNotifier. Before posting, a "token" response header is saved to
 * preferences. With a null callback nothing is posted, but that header is still saved.
 */
package com.renvefen.wxkeyboad.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;

import java.io.IOException;

import com.orhanobut.logger.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class MainThreadCallback implements Callback {
    private Context context;
    ResultCallback callback;
    private Handler handler;
    private Request request;

    public MainThreadCallback(Request request, ResultCallback callback, Context context) {
        this.request = request;
        this.callback = callback;
        this.context = context;
        // Main looper, so every notifier this handler posts runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (callback != null)
            handler.post(new FailureNotifier(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read here on the background thread because string() loads the whole body and can be used
        // only once. The Runnable then gets the text, not the stream.
        String body = response.body().string();
        String headerToken = response.header("token");
        Logger.d("javaHeadertoken======" + (StringUtils.isEmpty(headerToken) ? headerToken : "***"));
        if (!StringUtils.isEmpty(headerToken))
            PrefsUtils.put(context, "javaLoginToken", headerToken);

        if (callback != null)
            handler.post(new ResponseNotifier(this, body, response));
    }
}
