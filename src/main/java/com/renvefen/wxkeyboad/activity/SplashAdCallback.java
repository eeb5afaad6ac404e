package com.renvefen.wxkeyboad.activity;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdCallback implements TTAdNative.SplashAdListener {
    final SplashADActivity activity;

    SplashAdCallback(SplashADActivity splashADActivity) {
        this.activity = splashADActivity;
    }

    @Override
    public void onError(int i, String str) {
        Log.d("SplashActivity", str);
        this.activity.jumped = true;
        this.activity.jumpToNext();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd tTSplashAd) {
        Log.d("SplashActivity", "开屏广告请求成功");
        this.activity.jumped = true;
        this.activity.handler.removeCallbacksAndMessages(null);
        if (tTSplashAd == null) {
            return;
        }
        View splashView = tTSplashAd.getSplashView();
        if (splashView != null) {
            this.activity.splashContainer.removeAllViews();
            this.activity.splashContainer.addView(splashView);
        } else {
            this.activity.jumpToNext();
        }
        tTSplashAd.setSplashInteractionListener(new SplashAdListener(this));
        if (tTSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            tTSplashAd.setDownloadListener(new SplashDownloadListener(this));
        }
    }

    @Override
    public void onTimeout() {
        this.activity.jumped = true;
        this.activity.jumpToNext();
    }
}
