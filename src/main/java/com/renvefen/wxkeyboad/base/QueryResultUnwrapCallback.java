/*
 * Decorates a ResultCallback for query replies. The raw text is parsed once into an ApiResponse to
 * read err, then data is parsed again so the caller receives a map. Failure messages from the
 * transport and from msg share the delegate's onFailure.
 */
package com.renvefen.wxkeyboad.base;

import com.alibaba.fastjson.JSON;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.model2.ApiResponse;
import com.renvefen.wxkeyboad.util.StringUtils;

class QueryResultUnwrapCallback extends ResultCallback {
    final ApiClient owner;
    final ResultCallback delegate;

    QueryResultUnwrapCallback(ApiClient owner, ResultCallback delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String msg) {
        delegate.onFailure(msg);
    }

    /**
     * Success requires err to equal 0. data is then turned into text and reparsed as a JSON
     * object, so {"err":0,"data":{"k":5}} delivers {"k":5}. Other err values report msg. An empty
     * body passes through.
     */
    @Override
    public void onSuccess(String body) {

        // isEmpty also treats blank text and the text "null" as empty, so such bodies reach the
        // String overload without being parsed.
        if (!StringUtils.isEmpty(body)) {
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
