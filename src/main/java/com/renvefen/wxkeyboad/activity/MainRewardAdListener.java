/*
 * Receives the result of loading a reward video ad for MainActivity. A loaded ad is stored on the
 * activity and given a RewardAdListener and an AppDownloadListener, both of which reach the
 * activity back through this object. A load error is logged and passed to the activity's
 * handleRewardAdError.
 */
package com.renvefen.wxkeyboad.activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import com.orhanobut.logger.Logger;

class MainRewardAdListener implements TTAdNative.RewardVideoAdListener {
    final MainActivity activity;

    MainRewardAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.d("=====rewardVideoAd " + code + message);
        activity.handleRewardAdError();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.d("rewardVideoAd loaded");
        activity.rewardVideoAd = ad;
        activity.rewardVideoAd.setRewardAdInteractionListener(new RewardAdListener(this));
        activity.rewardVideoAd.setDownloadListener(new AppDownloadListener(this));
    }

    @Override
    public void onRewardVideoCached() {
        Logger.d("rewardVideoAd video cached");
    }
}
