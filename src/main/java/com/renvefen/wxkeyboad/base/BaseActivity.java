/*
 * Common base for the app's activities: it applies the status bar style before the subclass sets
 * its layout, and keeps the activity registered with EventBus for its whole life. getContext gives
 * the activity itself, for callers that need a Context from a BaseActivity reference.
 */
package com.renvefen.wxkeyboad.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.renvefen.wxkeyboad.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's activities. Each one is registered with EventBus from onCreate to onDestroy,
 * so its @Subscribe methods receive the events posted elsewhere.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before registration and before the subclass's own onCreate code, so an override of
        // initStatusBar takes effect before any layout is set.
        initStatusBar();
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops posts to this activity once it is destroyed.
        EventBusUtil.unregister(this);
    }

    /**
     * Runs before the subclass sets its content. Dark status bar icons by default; subclasses
     * override it for a translucent bar.
     */
    protected void initStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    public Context getContext() {
        // Returns the activity itself, not the application context.
        return this;
    }

    public void setStatusBarColor(int color) {
        // Changes only the bar's colour; the icon style stays as initStatusBar left it.
        getWindow().setStatusBarColor(color);
    }

    /**
     * EventBus refuses to register a class without any @Subscribe method, so every activity has
     * this one.
     */
    @Subscribe
    public void onEmptyEvent(Object object) {
    }
}
