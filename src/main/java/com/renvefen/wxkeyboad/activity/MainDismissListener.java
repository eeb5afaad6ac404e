/*
 * Finishes MainActivity whenever the dialog carrying this listener is dismissed, whether by a
 * button, the back key or code.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.DialogInterface;

class MainDismissListener implements android.content.DialogInterface.OnDismissListener{
    final MainActivity activity;
    MainDismissListener(MainActivity mainActivity) {
        activity=mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
