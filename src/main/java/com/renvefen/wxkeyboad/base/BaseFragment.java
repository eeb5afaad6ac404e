/*
 * Common base for the app's fragments. onCreateView stores the inflater, container and activity
 * context, then calls initView, where a subclass must call one of the setContentView forms; the
 * view that form stores is what onCreateView returns. Without that call, contentView stays null
 * and the fragment shows no view.
 */
package com.renvefen.wxkeyboad.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvefen.wxkeyboad.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's fragments. initView sets the content through setContentView, which registers
 * the fragment with EventBus (onDestroyView unregisters it); the layout form also binds the views,
 * the view form not, as LazyFragment hands it its empty placeholder.
 */
public class BaseFragment extends Fragment {
    protected LayoutInflater layoutInflater;
    /**
     * Set to the hosting activity in onCreateView, so it is null before the first view is created.
     */
    public Context context;
    private ViewGroup container;
    private View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;
        this.context = getActivity();
        initView(savedInstanceState);
        // Returns whatever setContentView stored during initView.
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in setContentView, so each created view registers once and
        // unregisters when it goes.
        EventBusUtil.unregister(this);
    }

    protected void initView(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutResID) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        contentView = layoutInflater.inflate(layoutResID, container, false);
        ButterKnife.bind(this, contentView);
        EventBusUtil.register(this);
    }

    public void setContentView(View view) {
        contentView = view;
        EventBusUtil.register(this);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getApplicationContext() {
        // Depends on context, which is set only from onCreateView onward.
        return context.getApplicationContext();
    }

    /**
     * EventBus refuses to register a class without any @Subscribe method, so every fragment has
     * this one.
     */
    @Subscribe
    public void onEmptyEvent(Object object) {
    }
}
