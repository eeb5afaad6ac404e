/*
 * Defers a fragment's real setup until the user can see it. initView either runs onLazyInit at
 * once or installs an empty FrameLayout and keeps the saved state. A later
 * setUserVisibleHint(true) then runs onLazyInit with that state, and the subclass's setContentView
 * calls fill the placeholder. The flags loaded and started let the onLazy* hooks run only after
 * init, and stop visibility changes and lifecycle callbacks from starting or stopping twice. The
 * argument "intent_boolean_lazyLoad" set to false turns the deferral off.
 */
package com.renvefen.wxkeyboad.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.renvefen.wxkeyboad.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

import com.orhanobut.logger.Logger;

/**
 * 使用此方法便不用在自己处理userVisibleHint的代码
 * 用户可见的时候这个fragment才用完全处理，用户不可见的时候这个fragment是有和没有一样
 */
public class LazyFragment extends BaseFragment {
    /**
     * True once onLazyInit has run for the current view, and cleared again in onDestroyView.
     */
    private boolean loaded = false;
    private boolean lazyLoad = true;
    private FrameLayout container;
    /**
     * savedInstanceState from initView, kept so a deferred onLazyInit still receives it.
     */
    private Bundle pendingBundle;
    /**
     * Guards onLazyStart and onLazyStop so each runs once per visible period.
     */
    private boolean started = false;

    @Override
    protected final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            lazyLoad = arguments.getBoolean("intent_boolean_lazyLoad", lazyLoad);
        }
        Logger.d("是否是懒加载:" + lazyLoad);
        if (lazyLoad) {
            pendingBundle = savedInstanceState;
            // Already visible, for example as the first page shown, so init runs right away and no
            // placeholder is made.
            if (getUserVisibleHint() && !loaded) {
                onLazyInit(savedInstanceState);
                loaded = true;
            } else {
                container = new FrameLayout(getApplicationContext());
                container.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Goes through the base class directly, so this placeholder becomes the content
                // view that the overrides below later fill.
                super.setContentView(container);
            }
        } else {
            onLazyInit(savedInstanceState);
            loaded = true;
        }
    }

    @Deprecated
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loaded) {
            onLazyDestroyView();
        }
        // Reset so a recreated view waits to be visible again before onLazyInit runs.
        loaded = false;
    }

    @Deprecated
    @Override
    public void onPause() {
        super.onPause();
        if (loaded)
            onLazyPause();
    }

    @Deprecated
    @Override
    public void onResume() {
        super.onResume();
        if (loaded)
            onLazyResume();
    }

    @Deprecated
    @Override
    public final void onStart() {
        super.onStart();
        // Also needs the fragment to be visible, so a page that is off screen does not start when
        // the activity starts.
        if (loaded && !started && getUserVisibleHint()) {
            started = true;
            onLazyStart();
        }
    }

    @Deprecated
    @Override
    public final void onStop() {
        super.onStop();
        if (loaded && started && getUserVisibleHint()) {
            started = false;
            onLazyStop();
        }
    }

    protected void onLazyDestroyView() {

    }

    protected void onLazyInit(Bundle savedInstanceState) {

    }

    protected void onLazyPause() {

    }

    protected void onLazyResume() {

    }

    protected void onLazyStart() {

    }

    protected void onLazyStop() {

    }

    @Override
    public void setContentView(int layoutResID) {
        // True only once the placeholder is the content view and attached to a parent. Layouts set
        // during a deferred onLazyInit then replace the placeholder's children instead of the
        // content view. EventBus and ButterKnife are bound here against the placeholder.
        if (lazyLoad && getContentView() != null && getContentView().getParent() != null) {
            container.removeAllViews();
            View curContentView = this.layoutInflater.inflate(layoutResID, container, false);
            container.addView(curContentView);
            EventBusUtil.register(this);
            ButterKnife.bind(this, getContentView());

        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("setUserVisibleHint==");
        // getContentView() is null when the hint arrives before initView. In that case initView
        // itself checks getUserVisibleHint.
        if (isVisibleToUser && !loaded && getContentView() != null) {
            onLazyInit(pendingBundle);
            loaded = true;
            // Called right after a deferred init so the subclass sees the same init-then-resume
            // order as an eager fragment.
            onLazyResume();
        }
        if (loaded && getContentView() != null) {
            if (isVisibleToUser) {
                started = true;
                onLazyStart();
            } else {
                started = false;
                onLazyStop();
            }
        }
    }

    @Override
    public void setContentView(View view) {
        // Same rule as setContentView(int), for a view the caller has already built.
        if (lazyLoad && getContentView() != null && getContentView().getParent() != null) {
            container.removeAllViews();
            container.addView(view);
            EventBusUtil.register(this);
            ButterKnife.bind(this, getContentView());
        } else {
            super.setContentView(view);
        }
    }

    @Override
    @Subscribe
    public void onEmptyEvent(Object object) {
    }
}
