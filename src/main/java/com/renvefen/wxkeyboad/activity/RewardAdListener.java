/*
 * Listens to a rewarded video ad for MainActivity, reaching it through the activity field of
 * MainRewardAdListener. Most callbacks only log. onRewardVerify adds the granted amount to the
 * stored rewardTimes and refreshes the remaining-uses label, and onAdClose lets the activity react
 * and shows a status naming the amount.
 */
package com.renvefen.wxkeyboad.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.orhanobut.logger.Logger;
import com.renvefen.wxkeyboad.util.PrefsUtils;

class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener{
    final MainRewardAdListener activity;

    RewardAdListener(MainRewardAdListener mainRewardAdListener) {
        activity=mainRewardAdListener;
    }

    @Override
    public void onAdShow() {
        Logger.d("rewardVideoAd show");

    }

    @Override
    public void onAdVideoBarClick() {

        Logger.d("rewardVideoAd bar click");

    }

    @Override
    public void onAdClose() {

        Logger.d("rewardVideoAd close");
        activity.activity.handleRewardAdClose();
        // rewardAmount holds the value from the last onRewardVerify, so the message shows the
        // current grant only when verification arrived before close.
        activity.activity.progressHud.showInfoWithStatus("领取免费使用次数" + activity.activity.rewardAmount + "成功");

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

        Logger.d("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
        activity.activity.rewardAmount = rewardAmount;
        // Stored values are turned into text and parsed back to int, so they must hold integer
        // text. For example, a stored 2 plus a reward of 3 saves 5.
        int rewardTimes = Integer.parseInt(PrefsUtils.get(activity.activity.getApplicationContext(), "rewardTimes", 0) + "") + rewardAmount;
        PrefsUtils.put(activity.activity.getApplicationContext(),"rewardTimes",rewardTimes);
        int maxFreeTimes = Integer.parseInt(PrefsUtils.get(activity.activity.getContext(), "maxFreeTimes", 3) + "");
        int useTimes = Integer.parseInt(PrefsUtils.get(activity.activity.getContext(), "useTimes", 0) + "");
        // Remaining uses are (maxFreeTimes, default 3, + rewardTimes) - useTimes, so 3 + 5 - 4
        // shows "4次".
        activity.activity.tvUseCount.setText("" + ((maxFreeTimes + rewardTimes) - useTimes) + "次");

    }

    @Override
    public void onVideoComplete() {
        Logger.d("rewardVideoAd complete");
    }

    @Override
    public void onVideoError() {
        Logger.d("rewardVideoAd error");
    }

    @Override
    public void onSkippedVideo() {
        Logger.d("rewardVideoAd has onSkippedVideo");
    }
}
