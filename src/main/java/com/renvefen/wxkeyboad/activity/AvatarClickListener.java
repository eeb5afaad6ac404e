/*
 * Sends avatar clicks to MainActivity.onViewClicked; DebouncingOnClickListener keeps a quick
 * second tap from reaching doClick before it re-enables.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each debounced click on to MainActivity.onViewClicked. The binding field is kept but
 * never read.
 */
class AvatarClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    AvatarClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // Passes the view on, so one handler in the activity can switch on its id.
        activity.onViewClicked(view);
    }
}
