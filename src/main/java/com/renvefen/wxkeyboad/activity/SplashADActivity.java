/*
 * Shows a splash screen that fetches online config, may load a splash ad, and then opens
 * MainActivity when a token is stored or WXLoginActivity otherwise. onCreate queues a 3-second
 * fallback message and starts the config request. SplashConfigCallback then decides whether to
 * load the ad, and jumpToNext is called by either the fallback or the ad listener on skip or
 * time-over. If the activity was stopped and comes back, onResume cancels pending messages and
 * moves on at once.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jaeger.library.StatusBarUtil;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.base.ApiClient;
import com.renvefen.wxkeyboad.base.BaseActivity;
import com.renvefen.wxkeyboad.util.AdManager;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.WeakHandler;

import java.util.HashMap;

public class SplashADActivity extends BaseActivity implements WeakHandler.MessageListener {

    final WeakHandler handler = new WeakHandler(this);
    /**
     * The timeout message is ignored while this is true.
     */
    boolean jumped;
    FrameLayout splashContainer;
    private TTAdNative adNative;
    /**
     * Set in onStop so that onResume can tell a return to this screen apart from its first resume.
     */
    private boolean stopped;

    /**
     * Read from the launching intent's "index" extra, defaulting to 0, and passed through
     * unchanged to MainActivity.
     */
    private int targetIndex;

    @Override
    public void handleMsg(Message message) {
        // Message 1 is the splash timeout fallback
        if (message.what == 1 && !jumped) {
            jumpToNext();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarUtil.setLightMode(this);
        splashContainer = findViewById(R.id.splash_container);

        adNative = AdManager.get().createAdNative(this);

        // Queues message 1 for 3000 ms later; handleMsg then calls jumpToNext unless jumped is
        // set, which limits how long the splash can stay up.
        handler.sendEmptyMessageDelayed(1, 3000L);

        requestOnlineData();

        targetIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void onResume() {
        // stopped only becomes true after onStop, so this branch runs on a return to the splash,
        // not on first display. Pending messages are removed first so the timeout cannot trigger a
        // second navigation.
        if (stopped) {
            handler.removeCallbacksAndMessages(null);
            jumpToNext();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    final void jumpToNext() {
        // A non-empty stored "token" preference selects MainActivity; an empty or missing one
        // selects the login screen.
        if (!StringUtils.isEmpty(PrefsUtils.getString(SplashADActivity.this, "token"))) {
            Intent intent = new Intent(SplashADActivity.this, MainActivity.class);
            intent.putExtra("index", targetIndex);
            startActivity(intent);
        } else {
            startActivity(new Intent(SplashADActivity.this, WXLoginActivity.class));
        }
        // Empties the ad container before the activity finishes.
        splashContainer.removeAllViews();
        finish();
    }

    private void requestOnlineData() {
        HashMap<String, String> map = new HashMap<>();
        // The result arrives in SplashConfigCallback, which calls loadSplashAd on failure, on an
        // empty result, or when the config says the channel is not under review.
        ApiClient.newInstance().queryJsonData(new SplashConfigCallback(this), getContext(), map, "online/index");
    }

    final void loadSplashAd() {
        // Asks for a 1080x1920 splash image with deep links supported.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The 3000 ms fetch timeout equals the fallback delay queued in onCreate; SplashAdCallback
        // receives the load result.
        adNative.loadSplashAd(adSlot, new SplashAdCallback(this), 3000);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

}
