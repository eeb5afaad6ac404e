/*
 * Receives reward video load results for MineFragment. A loaded ad is stored on the fragment and
 * given interaction and download listeners. An error logs its code and message and asks the
 * fragment to load another ad.
 */
package com.renvefen.wxkeyboad.fragment;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import com.orhanobut.logger.Logger;

class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    final MineFragment fragment;

    RewardVideoListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        Logger.d("=====rewardVideoAd " + code + message);
        // Every error triggers a new load request straight away.
        fragment.loadRewardAd();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.d("rewardVideoAd loaded");
        //这里拿到的是穿山甲广告
        fragment.rewardVideoAd = ad;
        // Both listeners receive this object so they can reach the fragment through its field.
        fragment.rewardVideoAd.setRewardAdInteractionListener(new RewardAdListener(this));
        fragment.rewardVideoAd.setDownloadListener(new RewardDownloadListener(this));
    }

    @Override
    public void onRewardVideoCached() {
        Logger.d("rewardVideoAd video cached");
    }

}
