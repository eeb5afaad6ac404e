/*
 * Shows the splash layout, reads the saved token, and after two seconds runs SplashNavigateTask,
 * which picks the next screen from that token.
 */
package com.renvefen.wxkeyboad.activity;

import android.os.Bundle;
import android.os.Handler;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.base.BaseActivity;
import com.renvefen.wxkeyboad.util.PrefsUtils;

/**
 * Splash screen without an ad. After a moment SplashNavigateTask opens MainActivity when a login
 * token is saved, and the login screen otherwise.
 */
public class SplashActivity extends BaseActivity {
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Read before the post, so the task finds it set when it runs.
        token = PrefsUtils.getString(this, "token");
        // The Handler is bound to the main thread's looper here, so the task runs on the UI thread
        // after 2000 ms.
        new Handler().postDelayed(new SplashNavigateTask(this), 2000L);
    }
}
