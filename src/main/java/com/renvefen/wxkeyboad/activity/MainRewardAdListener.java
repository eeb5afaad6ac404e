package com.renvefen.wxkeyboad.activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import b.c.a.a_2;

/**
 * Load callback for the reward video ad. It stores the loaded ad on MainActivity, then attaches
 * the interaction and download listeners.
 */
class MainRewardAdListener implements TTAdNative.RewardVideoAdListener {
    final MainActivity activity;

    MainRewardAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        a_2.d("=====rewardVideoAd " + i + s);
        activity.handleRewardAdError();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        a_2.d("rewardVideoAd loaded");
        activity.rewardVideoAd = ad;
        // Both listeners receive this instance, so they reach the same activity.
        activity.rewardVideoAd.setRewardAdInteractionListener(new RewardAdListener(this));
        activity.rewardVideoAd.setDownloadListener(new AppDownloadListener(this));
    }

    @Override
    public void onRewardVideoCached() {
        a_2.d("rewardVideoAd video cached");
    }
}
