/*
 * Logs splash ad events under the "SplashActivity" tag. When the user skips the ad or its display
 * time runs out, it leaves the splash through the owning SplashADActivity's jumpToNext. Clicks and
 * shows are only logged.
 */
package com.renvefen.wxkeyboad.activity;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdListener implements TTSplashAd.AdInteractionListener {
  final SplashAdCallback loader;

  SplashAdListener(SplashAdCallback loader) {
    this.loader = loader;
  }

  @Override
  public void onAdClicked(View view, int type) {
    Log.d("SplashActivity", "onAdClicked");
  }

  @Override
  public void onAdShow(View view, int type) {
    Log.d("SplashActivity", "onAdShow");
  }

  @Override
  public void onAdSkip() {
    Log.d("SplashActivity", "onAdSkip");
    loader.activity.jumpToNext();
  }

  @Override
  public void onAdTimeOver() {
    Log.d("SplashActivity", "onAdTimeOver");
    loader.activity.jumpToNext();
  }
}
