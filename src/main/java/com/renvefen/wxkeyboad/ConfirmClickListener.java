/*
 * Handles the limit tip's confirm button: it hides the tip first, then starts MainActivity from
 * the keyboard service, reaching both through the CandidateListener's service field.
 */
package com.renvefen.wxkeyboad;

import android.content.Intent;
import android.view.View;

import com.renvefen.wxkeyboad.activity.MainActivity;

/**
 * Hides the limit tip and opens MainActivity, where the user can watch a reward video or buy VIP.
 */
class ConfirmClickListener implements View.OnClickListener {
    final CandidateListener listener;

    ConfirmClickListener(CandidateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.service.limitTipLayout.setVisibility(View.GONE);
        // The intent names MainActivity by class and is built on the application context, because
        // the service holds no activity.
        Intent intent = new Intent(listener.service.getApplicationContext(), MainActivity.class);
        // NEW_TASK because the activity is started from the input method service.
        listener.service.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
