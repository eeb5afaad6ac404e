/*
 * Receives KSpeedActivity's action-sheet selections and takes no action for any position or
 * selected object.
 */
package com.renvefen.wxkeyboad.activity;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

class KSpeedItemClickListener implements ItemSelectListener {
    final KSpeedActivity activity;

    KSpeedItemClickListener(KSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object object, int position) {
    }
}
