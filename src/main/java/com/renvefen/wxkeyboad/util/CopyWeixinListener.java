/*
 * Action-sheet item listener that reaches the Context through its PayCallback's owner. It writes a
 * fixed number to the clipboard as plain text and confirms with a short toast.
 */
package com.renvefen.wxkeyboad.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

/**
 * Copies the WeChat number that PayCallback's dialog shows to the clipboard.
 */
class CopyWeixinListener implements ItemSelectListener {
    final PayCallback callback;

    CopyWeixinListener(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * Any item of the sheet triggers the copy, since obj and which are not read.
     */
    @Override
    public void onItemClick(Object obj, int which) {
        ClipboardManager cmb = (ClipboardManager) callback.owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", "13800000000"));
        ToastUtils.showShort(callback.owner.context, "复制成功");
    }
}
