/*
 * Both onSuccess overloads do nothing by default. The unwrap callbacks call the Map form with
 * reparsed data and the String form with an empty body.
 */
package com.renvefen.wxkeyboad.callback;

import java.util.Map;

/**
 * Answer of an ApiClient request: the raw text (an empty body) or the body parsed as a JSON
 * object, or the failure message. A caller overrides the success it expects.
 */
public abstract class ResultCallback {

    public void onSuccess(String result) {
    }

    public void onSuccess(Map<?, ?> result) {
    }

    public abstract void onFailure(String msg);
}
