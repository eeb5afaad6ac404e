/*
 * Forwards debounced clicks to KSpeedActivity.onViewClicked with the tapped view, relying on
 * DebouncingOnClickListener to ignore quick repeated taps.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KSpeedClickListenerN extends DebouncingOnClickListener {
    final KSpeedActivity_ViewBinding binding;
    final KSpeedActivity activity;

    KSpeedClickListenerN(KSpeedActivity_ViewBinding binding, KSpeedActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
