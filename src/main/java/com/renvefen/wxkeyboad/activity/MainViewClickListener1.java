package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to MainActivity.onViewClicked. The binding reference is stored but
 * never read here.
 */
class MainViewClickListener1 extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MainViewClickListener1(MainActivity_ViewBinding mainActivity_viewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_viewBinding;
        this.activity = mainActivity;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
