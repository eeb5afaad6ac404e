/*
 * Hides the keyboard's limit tip when its cancel button is tapped, reaching the view through the
 * CandidateListener's service field.
 */
package com.renvefen.wxkeyboad;

import android.view.View;

/**
 * Hides the limit tip; nothing is committed.
 */
class CancelClickListener implements View.OnClickListener {
    final CandidateListener listener;

    CancelClickListener(CandidateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.service.limitTipLayout.setVisibility(View.GONE);
    }
}
