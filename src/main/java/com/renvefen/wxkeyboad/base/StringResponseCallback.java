/*
 * Passes OkHttpUtils string results straight to a ResultCallback, giving the raw text on success
 * and the exception's localized message on error.
 */
package com.renvefen.wxkeyboad.base;

import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import com.orhanobut.logger.Logger;
import okhttp3.Call;

class StringResponseCallback extends StringCallback {
    final ApiClient owner;
    final ResultCallback delegate;

    StringResponseCallback(ApiClient owner, ResultCallback delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onError(Call call, Exception e) {
        // Logged before delivery, so the error also shows up when the delegate ignores it.
        Logger.e("requestGet onError:" + e.getLocalizedMessage());
        delegate.onFailure(e.getLocalizedMessage());
    }

    @Override
    public void onResponse(String response) {
        // Logs the text formatted as JSON, and the delegate gets it unchanged.
        Logger.json(response);
        delegate.onSuccess(response);
    }
}
