/*
 * Listens to ShareDialog's out animation. At its end, HideShareRunnable is posted to the content
 * view, so removal and the dismiss callback happen after this animation callback has returned.
 */
package com.renvefen.wxkeyboad.custom;

import android.view.animation.Animation;

class ShareDismissListener implements Animation.AnimationListener {
    final ShareDialog owner;

    ShareDismissListener(ShareDialog owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.contentView.post(new HideShareRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
