/*
 * Copies a fixed plain-text id to the clipboard and shows a short toast whenever the dialog opened
 * by PrepayCallback reports a tap.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.util.ToastUtils;

/**
 * Copies the WeChat number that PrepayCallback's dialog shows. That dialog has only this button.
 */
class CopyWechatDialogListener implements ItemSelectListener {
    final PrepayCallback callback;

    CopyWechatDialogListener(PrepayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(Object obj, int position) {
        // The position is not checked, so any reported position copies.
        ClipboardManager cmb = (ClipboardManager) callback.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", "demo_service01"));
        // The activity's context is used for the toast, reached through the callback.
        ToastUtils.showShort(callback.activity.getContext(), "复制成功");
    }
}
