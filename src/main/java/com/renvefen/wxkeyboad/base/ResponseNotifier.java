package com.renvefen.wxkeyboad.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.util.StringUtils;

import com.orhanobut.logger.Logger;
import okhttp3.Response;

/**
 * Runs on the main thread. A 2xx status hands over the raw body. Otherwise the body's "msg" field
 * is passed, and a body that is empty or not JSON is passed unchanged.
 */
class ResponseNotifier implements Runnable {
    final String body;
    final MainThreadCallback callback;
    final Response response;

    ResponseNotifier(MainThreadCallback callback, String body, Response response) {
        this.callback = callback;
        this.body = body;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.json(body);
        if (response.isSuccessful()) {
            Logger.d("====");
            callback.callback.onSuccess(body);
        } else {
            try {
                JSONObject jsonObject = JSON.parseObject(body);
                if (!StringUtils.isEmpty(jsonObject)) {
                    // The "" + turns an absent msg into the text "null".
                    callback.callback.onFailure("" + jsonObject.getString("msg"));
                } else {
                    callback.callback.onFailure(body);
                }
            } catch (Exception e) {
                callback.callback.onFailure(body);
            }
        }
    }
}
