/*
 * Forwards every outcome of a send to the delegate in unwrapped form, and the raw body is handed
 * on only when it is empty. onFailure cannot tell a transport error from a non-zero err, since
 * both arrive as plain text.
 */
package com.renvefen.wxkeyboad.base;

import com.alibaba.fastjson.JSON;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.model2.ApiResponse;
import com.renvefen.wxkeyboad.util.StringUtils;

class SendResultUnwrapCallback extends ResultCallback {
    final ApiClient owner;
    final ResultCallback delegate;

    SendResultUnwrapCallback(ApiClient owner, ResultCallback delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String msg) {
        delegate.onFailure(msg);
    }

    /**
     * The delegate sees only the data of a response with err 0, reparsed as a JSON object. For
     * example, {"err":0,"data":{"n":7}} gives {"n":7}. A non-zero err reports msg, and an empty
     * body is passed as it is.
     */
    @Override
    public void onSuccess(String body) {

        if (!StringUtils.isEmpty(body)) {
            ApiResponse apiResponse = JSON.parseObject(body, ApiResponse.class);
            if (0 == apiResponse.getErr()) {
                // The JSONObject that parseObject returns is a Map, so the delegate's Map overload
                // of onSuccess receives it, not the String one.
                delegate.onSuccess(JSON.parseObject("" + apiResponse.getData()));
            } else {
                delegate.onFailure(apiResponse.getMsg());
            }
        } else {
            delegate.onSuccess(body);
        }
    }
}
