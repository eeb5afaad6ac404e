/*
 * Receives the result of a splash ad request made for SplashADActivity through the ByteDance open
 * ad SDK. Error and timeout go straight to the next screen. A successful load cancels the
 * activity's pending handler work and puts the ad view into splashContainer. It also attaches an
 * interaction listener and, for download-type ads, a download listener. Every path sets the
 * activity's jumped flag before navigating.
 */
package com.renvefen.wxkeyboad.activity;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdCallback implements TTAdNative.SplashAdListener {
    final SplashADActivity activity;

    SplashAdCallback(SplashADActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.d("SplashActivity", message);
        this.activity.jumped = true;
        this.activity.jumpToNext();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd splashAd) {
        Log.d("SplashActivity", "开屏广告请求成功");
        this.activity.jumped = true;
        // Passing null clears every queued callback and message on the handler, so nothing posted
        // earlier runs while the ad is displayed.
        this.activity.handler.removeCallbacksAndMessages(null);
        // A null ad returns here without calling jumpToNext.
        if (splashAd == null) {
            return;
        }
        View splashView = splashAd.getSplashView();
        if (splashView != null) {
            this.activity.splashContainer.removeAllViews();
            this.activity.splashContainer.addView(splashView);
        } else {
            // With no view to show, navigation happens at once, yet the listeners below are still
            // attached.
            this.activity.jumpToNext();
        }
        splashAd.setSplashInteractionListener(new SplashAdListener(this));
        if (splashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            splashAd.setDownloadListener(new SplashDownloadListener(this));
        }
    }

    @Override
    public void onTimeout() {
        this.activity.jumped = true;
        this.activity.jumpToNext();
    }
}
