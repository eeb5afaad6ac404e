/*
 * Last step of a ProtocolDialog dismissal, posted after the out animation ends: detaches the
 * overlay from the content frame, clears dismissing so dismiss works again, then notifies any
 * registered dismiss listener.
 */
package com.renvefen.wxkeyboad.custom;

class HideDialogRunnable implements Runnable {
    final ProtocolDismissListener listener;

    HideDialogRunnable(ProtocolDismissListener listener){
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
