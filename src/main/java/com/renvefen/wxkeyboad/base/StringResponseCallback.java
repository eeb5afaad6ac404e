package com.renvefen.wxkeyboad.base;

import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import b.c.a.a_2;
import okhttp3.Call;

/**
 * Adapts an OkHttpUtils StringCallback to ResultCallback. Errors pass on the exception's localized
 * message, and responses pass the raw string.
 */
class StringResponseCallback extends StringCallback {
    final RequestHandler owner;
    final ResultCallback delegate;

    StringResponseCallback(RequestHandler owner, ResultCallback delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onError(Call call, Exception e) {
        a_2.e("requestGet onError:" + e.getLocalizedMessage());
        delegate.onFailure(e.getLocalizedMessage());
    }

    @Override
    public void onResponse(String response) {
        a_2.json(response);
        delegate.onSuccess(response);
    }
}
