/*
 * Receives download callbacks for the loaded reward video ad and logs a status line for each
 * stage. It reaches the fragment through the RewardVideoListener that created it.
 */
package com.renvefen.wxkeyboad.fragment;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.orhanobut.logger.Logger;

/**
 * Relays the reward ad's download events as messages. The fragment's downloadActiveShown flag
 * makes the in-progress message appear once per download.
 */
class RewardDownloadListener implements TTAppDownloadListener {
    final RewardVideoListener rewardListener;

    RewardDownloadListener(RewardVideoListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The flag is set before the message is logged, so later progress callbacks skip the
        // message until onIdle clears the flag.
        if (!this.rewardListener.fragment.downloadActiveShown) {
            this.rewardListener.fragment.downloadActiveShown = true;
            Logger.d("下载中，点击下载区域暂停", 1);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Failure, finish, pause and install log on every callback, unlike the in-progress
        // message.
        Logger.d("下载失败，点击下载区域重新下载", 1);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.d("下载完成，点击下载区域重新下载", 1);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.d("下载暂停，点击下载区域继续", 1);
    }

    @Override
    public void onIdle() {
        // Clearing the flag lets the next download's first progress callback log again.
        this.rewardListener.fragment.downloadActiveShown = false;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.d("安装完成，点击下载区域打开", 1);
    }
}
