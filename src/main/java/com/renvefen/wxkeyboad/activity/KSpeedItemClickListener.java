package com.renvefen.wxkeyboad.activity;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

class KSpeedItemClickListener implements ItemSelectListener {
    final KSpeedActivity activity;

    KSpeedItemClickListener(KSpeedActivity kSpeedActivity) {
        this.activity = kSpeedActivity;
    }

    @Override
    public void onItemClick(Object obj, int i) {
    }
}
