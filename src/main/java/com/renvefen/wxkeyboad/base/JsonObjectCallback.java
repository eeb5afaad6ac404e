/*
 * Turns a non-empty response string into a fastjson JSONObject before handing it to the wrapped
 * callback, and passes empty bodies and failures through unchanged.
 */
package com.renvefen.wxkeyboad.base;

import com.alibaba.fastjson.JSON;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.util.StringUtils;

import com.orhanobut.logger.Logger;

class JsonObjectCallback extends ResultCallback {
    final ApiClient owner;
    final ResultCallback delegate;

    JsonObjectCallback(ApiClient owner, ResultCallback delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String msg) {
        delegate.onFailure(msg);
    }

    @Override
    public void onSuccess(String body) {
        // Logs the whole raw body.
        Logger.d("cccc=====" + body);
        if (!StringUtils.isEmpty(body)) {
            // JSON.parseObject throws if the body is not valid JSON.
            delegate.onSuccess(JSON.parseObject(body));
        } else {
            delegate.onSuccess(body);
        }
    }
}
