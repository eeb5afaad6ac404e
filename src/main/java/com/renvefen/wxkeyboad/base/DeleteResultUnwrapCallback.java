/*
 * Adapts a caller's ResultCallback to the backend envelope. onSuccess parses the raw body as an
 * ApiResponse and forwards either its data, reparsed into a map, or its msg as a failure.
 * onFailure passes transport errors through untouched.
 */
package com.renvefen.wxkeyboad.base;

import com.alibaba.fastjson.JSON;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.model2.ApiResponse;
import com.renvefen.wxkeyboad.util.StringUtils;

class DeleteResultUnwrapCallback extends ResultCallback {
    final ApiClient owner;
    final ResultCallback delegate;

    DeleteResultUnwrapCallback(ApiClient owner, ResultCallback delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String msg) {
        delegate.onFailure(msg);
    }

    /**
     * Unwraps the err/msg/data envelope. For err 0, data is reparsed as a JSON object, so
     * {"err":0,"data":{"id":1}} gives {"id":1}. Any other err sends msg to onFailure, and an empty
     * body goes to onSuccess as it is.
     */
    @Override
    public void onSuccess(String body) {

        if (!StringUtils.isEmpty(body)) {
            ApiResponse apiResponse = JSON.parseObject(body, ApiResponse.class);
            if (0 == apiResponse.getErr()) {
                // Adding "" calls the data's toString, which for a JSON object parsed by fastjson
                // is its JSON text. parseObject then returns a JSONObject, so the Map overload of
                // onSuccess is the one chosen.
                delegate.onSuccess(JSON.parseObject("" + apiResponse.getData()));
            } else {
                delegate.onFailure(apiResponse.getMsg());
            }
        } else {
            delegate.onSuccess(body);
        }
    }
}
