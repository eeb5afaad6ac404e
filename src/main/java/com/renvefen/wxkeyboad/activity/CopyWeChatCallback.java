/*
 * Handles the buttons of the customer service dialog: the copy button puts a fixed plain-text id
 * on the clipboard and shows a short toast, and the dialog's cancel report is ignored.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.util.ToastUtils;

/**
 * The "复制" button of the customer service dialog copies its WeChat number; cancel does nothing.
 */
class CopyWeChatCallback implements ItemSelectListener {
    final MainActivity activity;

    CopyWeChatCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object obj, int position) {
        // Position 0 is the first button; MessageDialog reports cancel as -1, so that report skips
        // this branch.
        if (position == 0) {
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // "text" is the clip's label, and the second argument is the text that gets pasted.
            cmb.setPrimaryClip(ClipData.newPlainText("text", "kefu_example"));
            ToastUtils.showShort(activity.getContext(), "复制成功");
        }
    }
}
