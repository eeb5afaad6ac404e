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
        if (ads == null || ads.size() == 0) {
            return;
        }
        activity.bannerAd = ads.get(0);
        activity.bannerAd.setSlideIntervalTime(30 * 1000);
        activity.bindDislike(activity.bannerAd);
        activity.bannerAd.render();
    }
}
