/*
 * Handles an action-sheet choice for KSpeedActivity: selecting position 0 puts the text captured
 * at construction on the system clipboard as plain text and shows a short success toast. Other
 * positions do nothing.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.util.ToastUtils;

class CopyItemClickListener implements ItemSelectListener {
    final KSpeedActivity activity;
    /**
     * Fixed when the sheet is built, so the copy uses this snapshot rather than whatever is on
     * screen when the item is tapped.
     */
    final String text;

    CopyItemClickListener(KSpeedActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onItemClick(Object object, int position) {
        if (position == 0) {
            ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", this.text));
            ToastUtils.showShort(this.activity.getContext(), "复制成功");
        }
    }
}
