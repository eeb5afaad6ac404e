/*
 * Last step of a ShareDialog dismissal: removes the overlay from the content frame, clears
 * dismissing so dismiss can run again, and calls the dismiss listener if one is set.
 */
package com.renvefen.wxkeyboad.custom;

class HideShareRunnable implements Runnable {
    final ShareDismissListener listener;

    HideShareRunnable(ShareDismissListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.contentView.removeView(listener.owner.dialogView);
        listener.owner.dismissing = false;
        if(listener.owner.dismissListener != null){
            listener.owner.dismissListener.onDismiss(listener.owner);
        }
    }
}
