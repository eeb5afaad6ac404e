/*
 * Routes the buy VIP control's clicks to MainActivity.onViewClicked, with butterknife's debouncing
 * base class ignoring rapid repeat taps.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to MainActivity.onViewClicked. The binding reference is stored but
 * never read here.
 */
class BuyVipClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    BuyVipClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // The view is forwarded unchanged, so onViewClicked can match its id.
        activity.onViewClicked(view);
    }
}
