/*
 * Reacts to an action-sheet item selection for AddCustomSignAC: choosing the first item (position
 * 0) saves the custom sign, and any other position is ignored.
 */
package com.renvefen.wxkeyboad.activity;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

class AddCustomSignItemClickListener implements ItemSelectListener {
    final AddCustomSignAC activity;

    AddCustomSignItemClickListener(AddCustomSignAC activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The selected object is never consulted; only the index matters.
        if (position == 0) {
            this.activity.saveCustomSign();
        }
    }
}
