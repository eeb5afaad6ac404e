/*
 * Handles the server reply to WXLoginActivity's login/mp request. A failure shows the message in a
 * long toast. A success with a non-empty map saves the token to preferences and builds the
 * app-wide UserInfo from the member object. It then opens MainActivity and closes the login
 * screen.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.model2.UserInfo;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;

import com.orhanobut.logger.Logger;

import java.util.Map;

class WxLoginCallback extends ResultCallback {
    final WXLoginActivity activity;

    WxLoginCallback(WXLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showLong(this.activity.getContext(), message);
    }

    @Override
    public void onSuccess(Map<?,?> map) {
        // The base handling runs first, before the map is inspected.
        super.onSuccess(map);
        if (!StringUtils.isEmpty(map)) {
            Logger.d("=================");
            PrefsUtils.put(this.activity.getContext(), "token", "" + map.get("token"));
            // member must be a fastjson JSONObject, or the cast fails.
            UserInfo userInfo = new UserInfo((JSONObject) map.get("member"), this.activity.getContext());
            YCApplication.getInstance().setMember(userInfo);
            this.activity.startActivity(new Intent(this.activity.getContext(), MainActivity.class));
            // Finishing removes the login screen from the back stack, so Back from MainActivity
            // does not return here.
            this.activity.finish();
        }
    }
}
