/*
 * Dialog button handler that opens the download URL of a VersionInfo through an ACTION_VIEW intent
 * started from MainActivity, so whichever installed app handles that URI takes over.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.renvefen.wxkeyboad.model2.VersionInfo;

class DownloadClickListener implements android.content.DialogInterface.OnClickListener{
    final VersionInfo versionInfo;
    final MainActivity activity;

    /**
     * The VersionInfo is kept by reference, so the URL used is what getDownUrl returns at click
     * time.
     */
    DownloadClickListener(MainActivity activity, VersionInfo versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 设置intent的data属性。
        intent.setData(Uri.parse(versionInfo.getDownUrl()));
        activity.startActivity(intent);
    }
}
