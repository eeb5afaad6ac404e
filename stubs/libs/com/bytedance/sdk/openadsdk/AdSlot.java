/*
 * Stand-in for the ByteDance open ad SDK (com.bytedance.sdk.openadsdk), which is not served by
 * Maven Central. Written from how the app calls it: it serves one plain local "AD" and reports
 * the usual callbacks on the main looper, so the app runs without the ad service.
 */
package com.bytedance.sdk.openadsdk;

/**
 * What an ad request asks for. Only the builder is used by the app; the local ad keeps the banner
 * size and the reward, and the other settings, which only the ad service reads, are dropped.
 */
public class AdSlot {
    float expressWidthDp;
    float expressHeightDp;
    String rewardName;
    int rewardAmount;

    AdSlot() {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressWidthDp = widthDp;
            slot.expressHeightDp = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
