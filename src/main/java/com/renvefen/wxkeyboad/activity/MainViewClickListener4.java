package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls MainActivity.onViewClicked with the clicked view. The binding field
 * is unused here.
 */
class MainViewClickListener4 extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MainViewClickListener4(MainActivity_ViewBinding mainActivity_viewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_viewBinding;
        this.activity = mainActivity;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
