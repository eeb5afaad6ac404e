/*
 * Copies a fixed contact ID to the clipboard and confirms with a short toast, whichever
 * action-sheet item index is passed in.
 */
package com.renvefen.wxkeyboad.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.util.ToastUtils;

class CopyWechatClickListener implements ItemSelectListener {
    final MineFragment fragment;

    CopyWechatClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object obj, int which) {
        ClipboardManager cmb = (ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; what the user pastes is the ID string.
        cmb.setPrimaryClip(ClipData.newPlainText("text", "wxid_example01"));
        ToastUtils.showShort(fragment.getContext(), "复制成功");
    }
}
