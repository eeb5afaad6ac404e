/*
 * Attaches a ProtocolDialog's overlay to the content frame and starts the in animation on its
 * card; ProtocolDialog runs it on the UI thread.
 */
package com.renvefen.wxkeyboad.custom;

import android.view.View;

class ShowDialogRunnable implements Runnable {
    final ProtocolDialog owner;
    final View view;

    ShowDialogRunnable(ProtocolDialog owner, View view){
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        owner.contentView.addView(view);
        owner.contentContainer.startAnimation(owner.inAnimation);
    }
}
