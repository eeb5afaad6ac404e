/*
 * Handles the online config response for the splash screen and decides whether a splash ad is
 * loaded. A failure shows the message as a long toast and still loads the ad, and an empty result
 * also loads it. Otherwise the "appParams" object is wrapped in VersionInfo and stored app-wide,
 * and the ad loads only when isReviewByChannel is false.
 */
package com.renvefen.wxkeyboad.activity;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.model2.VersionInfo;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;

import java.util.Map;

class SplashConfigCallback extends ResultCallback {
  final SplashADActivity activity;

  SplashConfigCallback(SplashADActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String msg) {
    ToastUtils.showLong(activity.getContext(), msg);
    activity.loadSplashAd();
  }

  @Override
  public void onSuccess(Map<?, ?> map) {
    super.onSuccess(map);
    if (!StringUtils.isEmpty(map)) {
      JSONObject appParams = (JSONObject) map.get("appParams");
      VersionInfo versionInfo = new VersionInfo(appParams, activity.getContext());
      YCApplication.getInstance().setAppParam(versionInfo);
      if (!versionInfo.isReviewByChannel()) {
        activity.loadSplashAd();
      }
    } else {
      activity.loadSplashAd();
    }
  }
}
