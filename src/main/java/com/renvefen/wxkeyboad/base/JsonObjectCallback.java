package com.renvefen.wxkeyboad.base;

import com.alibaba.fastjson.JSON;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.util.StringUtils;

import b.c.a.a_2;

class JsonObjectCallback extends ResultCallback {
    final RequestHandler owner;
    final ResultCallback delegate;

    JsonObjectCallback(RequestHandler owner, ResultCallback delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String msg) {
        delegate.onFailure(msg);
    }

    /**
     * A non-empty body reaches the delegate parsed as a JSON object. An empty body is passed
     * through unchanged. Failures are forwarded as they are.
     */
    @Override
    public void onSuccess(String body) {
        a_2.d("cccc=====" + body);
        if (!StringUtils.isEmpty(body)) {
            delegate.onSuccess(JSON.parseObject(body));
        } else {
            delegate.onSuccess(body);
        }
    }
}
