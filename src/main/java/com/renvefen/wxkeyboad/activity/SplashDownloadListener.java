/*
 * Receives download progress callbacks for an app advertised in the splash ad and logs each stage.
 * Only the active stage keeps state, so that repeated progress callbacks log a single line.
 */
package com.renvefen.wxkeyboad.activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.orhanobut.logger.Logger;

/**
 * Download listener for the splash ad. It only logs, as AppDownloadListener does for the reward
 * video.
 */
class SplashDownloadListener implements TTAppDownloadListener {
    final SplashAdCallback callback;
    /**
     * Set by the first active callback and cleared by onIdle; it is the only state between
     * callbacks.
     */
    private boolean downloadActiveShown;

    SplashDownloadListener(SplashAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Logged once until the download goes idle again
        if (!downloadActiveShown) {
            downloadActiveShown = true;
            // Progress callbacks arrive many times during a download, so without the flag this
            // line would be logged on each one.
            Logger.d("下载中，点击下载区域暂停", 1);
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // Paused, failed, finished and installed log on every call, with no flag.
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
        // Clearing the flag lets the next active download log again.
        downloadActiveShown = false;
    }
}
