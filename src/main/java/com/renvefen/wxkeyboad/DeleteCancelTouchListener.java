package com.renvefen.wxkeyboad;

import android.view.MotionEvent;
import android.view.View;

import com.orhanobut.logger.Logger;

class DeleteCancelTouchListener implements View.OnTouchListener {
    final IMEService service;

    DeleteCancelTouchListener(IMEService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Same press-and-hold handling as DeleteTouchListener. A press starts the delete timer,
        // and release or a cancelled gesture stops and clears it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Logger.d("ACTION_DOWN");
            service.createDeleteTimer();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            Logger.d("ACTION_CANCEL");
            if (service.deleteTimer != null) {
                service.deleteTimer.cancel();
                service.deleteTimer = null;
            }
        }
        // Returning false leaves the event unconsumed for the view's own click handling.
        return false;
    }
}
