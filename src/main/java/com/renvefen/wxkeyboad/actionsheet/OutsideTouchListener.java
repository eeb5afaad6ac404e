/*
 * Dismisses the MessageDialog as soon as a press starts on the view this listener is attached to.
 */
package com.renvefen.wxkeyboad.actionsheet;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
    final MessageDialog dialog;

    OutsideTouchListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dialog.dismiss();
        }

        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
