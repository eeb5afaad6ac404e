/*
 * Adds a ShareDialog's overlay to the content frame and plays the in animation on its card;
 * ShareDialog runs it on the UI thread.
 */
package com.renvefen.wxkeyboad.custom;

import android.view.View;

class ShowShareRunnable implements Runnable {
    final ShareDialog owner;
    final View view;

    ShowShareRunnable(ShareDialog owner, View view){
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        owner.contentView.addView(view);
        owner.contentContainer.startAnimation(owner.inAnimation);
    }
}
