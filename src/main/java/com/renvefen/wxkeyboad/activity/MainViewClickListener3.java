package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each debounced click on to MainActivity.onViewClicked. The binding field is kept but
 * never read.
 */
class MainViewClickListener3 extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MainViewClickListener3(MainActivity_ViewBinding mainActivity_viewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_viewBinding;
        this.activity = mainActivity;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
