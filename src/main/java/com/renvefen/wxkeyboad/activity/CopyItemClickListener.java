package com.renvefen.wxkeyboad.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.util.ToastUtils;

class CopyItemClickListener implements ItemSelectListener {
    final KSpeedActivity activity;
    final String text;

    CopyItemClickListener(KSpeedActivity kSpeedActivity, String str) {
        this.activity = kSpeedActivity;
        this.text = str;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        if (i == 0) {
            ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", this.text));
            ToastUtils.showShort(this.activity.getContext(), "复制成功");
        }
    }
}
