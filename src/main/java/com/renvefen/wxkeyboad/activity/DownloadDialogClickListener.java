/*
 * Opens the download link of a VersionInfo, through an ACTION_VIEW intent, when the dialog button
 * carrying this listener is pressed.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.renvefen.wxkeyboad.model2.VersionInfo;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final VersionInfo info;

    DownloadDialogClickListener( MainActivity  mainActivity, VersionInfo versionInfo)
    {
        this.activity = mainActivity;
        this.info = versionInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so any button given this listener opens the download
        // link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownUrl())));
    }
}
