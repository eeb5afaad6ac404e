package com.renvefen.wxkeyboad.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.renvefen.wxkeyboad.model2.VersionInfo;

class DownloadClickListener implements android.content.DialogInterface.OnClickListener{
    final VersionInfo versionInfo;
    final MainActivity activity;

    DownloadClickListener(MainActivity mainActivity, VersionInfo versionInfo0) {
        activity=mainActivity;
        versionInfo=versionInfo0;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // 设置intent的data属性。
        intent.setData(Uri.parse(versionInfo.getDownUrl()));
        activity.startActivity(intent);
    }
}
