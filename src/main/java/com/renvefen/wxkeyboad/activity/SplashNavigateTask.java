/*
 * Chooses SplashActivity's exit route: a non-empty token opens MainActivity, otherwise
 * WXLoginActivity opens, and the splash is finished in both cases so Back does not return to it.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.Intent;

import com.renvefen.wxkeyboad.util.StringUtils;

class SplashNavigateTask implements Runnable {
    final SplashActivity activity;

    SplashNavigateTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        // The token field is read when run executes, not when the task is built.
        if (!StringUtils.isEmpty(this.activity.token)) {
            this.activity.startActivity(new Intent(this.activity.getContext(), MainActivity.class));
            this.activity.finish();
            return;
        }
        this.activity.startActivity(new Intent(this.activity.getContext(), WXLoginActivity.class));
        this.activity.finish();
    }
}
