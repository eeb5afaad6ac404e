/*
 * Reports download progress of an app promoted by a reward video ad, mostly as log lines. It
 * reaches MainActivity through the MainRewardAdListener that created it. It uses the activity's
 * downloadActiveShown flag so the "downloading" message is logged once per active stretch.
 */
package com.renvefen.wxkeyboad.activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.orhanobut.logger.Logger;

class AppDownloadListener implements TTAppDownloadListener {
    final MainRewardAdListener outer;
    AppDownloadListener(MainRewardAdListener outer) {
        this.outer = outer;
    }
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Show the "downloading" hint only once until the download goes idle again
        if (!outer.activity.downloadActiveShown) {
            outer.activity.downloadActiveShown = true;
            Logger.d("下载中，点击下载区域暂停", 1);
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.d("下载暂停，点击下载区域继续", 1);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.d("下载失败，点击下载区域重新下载", 1);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.d("下载完成，点击下载区域重新下载", 1);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.d("安装完成，点击下载区域打开", 1);
    }

    @Override
    public void onIdle() {
        // Clearing the flag here lets the next onDownloadActive log its message again.
        outer.activity.downloadActiveShown = false;
    }
}
