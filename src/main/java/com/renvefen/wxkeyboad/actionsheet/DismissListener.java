package com.renvefen.wxkeyboad.actionsheet;

/**
 * For a callback to be notified when the dialog {@link #onDismiss(Object)}
 */
public interface DismissListener {
    /**
     * Called when the dialog is dismissed.
     *
     * @param object the dialog which listens to the dismissal.
     */
    void onDismiss(Object object);
}
