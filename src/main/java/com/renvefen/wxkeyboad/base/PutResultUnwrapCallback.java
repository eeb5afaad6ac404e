/*
 * Sits between ApiClient's request and the caller's callback and turns each reply body into one
 * delegate call. That call carries data as a map for err 0, msg as a failure otherwise, and the
 * body itself when it is empty; failures reach the delegate unchanged.
 */
package com.renvefen.wxkeyboad.base;

import com.alibaba.fastjson.JSON;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.model2.ApiResponse;
import com.renvefen.wxkeyboad.util.StringUtils;

class PutResultUnwrapCallback extends ResultCallback {
    final ApiClient owner;
    final ResultCallback delegate;

    PutResultUnwrapCallback(ApiClient owner, ResultCallback delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String msg) {
        delegate.onFailure(msg);
    }

    /**
     * For err 0, the stringified data is parsed again and passed as a JSON object. A non-zero err
     * hands msg to onFailure. An empty body reaches onSuccess unchanged. Example:
     * {"err":0,"data":{"a":2}} gives {"a":2}.
     */
    @Override
    public void onSuccess(String body) {

        if (!StringUtils.isEmpty(body)) {
            // fastjson fills ApiResponse through its setters, so an envelope with no err field
            // reads as 0 and takes the success path.
            ApiResponse apiResponse = JSON.parseObject(body, ApiResponse.class);
            if (0 == apiResponse.getErr()) {
                delegate.onSuccess(JSON.parseObject("" + apiResponse.getData()));
            } else {
                delegate.onFailure(apiResponse.getMsg());
            }
        } else {
            delegate.onSuccess(body);
        }
    }
}
