/*
 * Completes a MessageDialog dismissal when its exit animation ends by calling dismissImmediately;
 * start and repeat events are ignored.
 */
package com.renvefen.wxkeyboad.actionsheet;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final MessageDialog dialog;

    DismissAnimationListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Waiting for the end keeps the dialog on screen until the animation has played out.
        dialog.dismissImmediately();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
