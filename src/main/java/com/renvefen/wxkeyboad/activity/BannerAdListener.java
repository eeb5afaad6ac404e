/*
 * Handles the result of a native express banner ad load for MainActivity. On error it clears the
 * banner container; on success it stores the first ad on the activity, then binds and renders it.
 */
package com.renvefen.wxkeyboad.activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class BannerAdListener implements TTAdNative.NativeExpressAdListener{
    final MainActivity activity;

    BannerAdListener(MainActivity mainActivity) {
        activity=mainActivity;
    }
    @Override
    public void onError(int code, String message) {
        activity.bannerView.removeAllViews();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list changes nothing, so the banner view keeps whatever it showed
        // before.
        if (ads == null || ads.size() == 0) {
            return;
        }
        activity.expressAd = ads.get(0);
        // 30 * 1000 gives a 30000 ms slide interval.
        activity.expressAd.setSlideIntervalTime(30 * 1000);
        activity.bindExpressAd(activity.expressAd);
        activity.expressAd.render();
    }
}
