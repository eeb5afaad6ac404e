/*
 * Reacts to playback events of a shown reward video. Verified rewards are added to the stored
 * "rewardTimes" counter and the remaining-uses label is refreshed; on close it loads the next ad
 * and reports the amount. It reaches the fragment through the RewardVideoListener that created it.
 */
package com.renvefen.wxkeyboad.fragment;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvefen.wxkeyboad.util.PrefsUtils;

import com.orhanobut.logger.Logger;

class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
	final RewardVideoListener owner;

	RewardAdListener(RewardVideoListener owner) {
		this.owner = owner;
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
		// A replacement is loaded now because MineFragment.handleVideoReward discards each ad once
		// shown.
		owner.fragment.loadRewardAd();
		// rewardAmount comes from the latest verified reward, so it keeps its earlier value (0 if
		// none) when this video was not verified.
		owner.fragment.progressDialog.showInfoWithStatus("领取免费使用次数" + owner.fragment.rewardAmount + "成功");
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
	public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
		Logger.d("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
		// Unverified rewards add nothing.
		if (!rewardVerify) {
			return;
		}
		owner.fragment.rewardAmount = rewardAmount;
		// Example: a stored 2 plus an amount of 3 gives 5; with maxFreeTimes 3 and useTimes 4 the
		// label then shows 4次.
		int times = Integer.parseInt(PrefsUtils.get(owner.fragment.getApplicationContext(), "rewardTimes", 0)+"") + rewardAmount;
		PrefsUtils.put(owner.fragment.getApplicationContext(), "rewardTimes", times);
		int initCount = Integer.parseInt(PrefsUtils.get(owner.fragment.context, "maxFreeTimes", 3)+"");
		int useCount = Integer.parseInt(PrefsUtils.get(owner.fragment.context, "useTimes", 0)+"");
		owner.fragment.tvUseCount.setText((initCount + times - useCount) + "次");
	}

	@Override
	public void onSkippedVideo() {
		Logger.d("rewardVideoAd has onSkippedVideo");
	}
}
