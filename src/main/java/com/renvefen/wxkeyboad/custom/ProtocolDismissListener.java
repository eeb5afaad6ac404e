/*
 * Listens to ProtocolDialog's out animation. When it ends, HideDialogRunnable is posted to the
 * content view, so the overlay is removed on a later UI-loop pass after this callback returns.
 */
package com.renvefen.wxkeyboad.custom;

import android.view.animation.Animation;

class ProtocolDismissListener implements Animation.AnimationListener {
    final ProtocolDialog owner;

    ProtocolDismissListener(ProtocolDialog owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.contentView.post(new HideDialogRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
