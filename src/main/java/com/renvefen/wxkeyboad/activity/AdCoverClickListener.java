/*
 * Forwards a click on the ad cover to MainActivity.onViewClicked. The butterknife base class drops
 * a click that comes right after another one, until it re-enables.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls MainActivity.onViewClicked with the clicked view. The binding field
 * is unused here.
 */
class AdCoverClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    AdCoverClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // The clicked view's id lets onViewClicked tell which control was pressed.
        activity.onViewClicked(view);
    }
}
