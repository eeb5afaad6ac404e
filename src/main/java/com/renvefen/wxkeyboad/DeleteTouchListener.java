package com.renvefen.wxkeyboad;

import android.view.MotionEvent;
import android.view.View;

import com.orhanobut.logger.Logger;

class DeleteTouchListener implements View.OnTouchListener {
    final IMEService service;

    DeleteTouchListener(IMEService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press starts the repeating delete timer. Release, or a gesture the system cancels, stops
        // it and nulls the field so the next press starts a fresh one.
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
        // Returns false so the view still gets its normal click handling.
        return false;
    }
}
