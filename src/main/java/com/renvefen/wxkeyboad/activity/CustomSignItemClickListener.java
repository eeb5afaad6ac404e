/*
 * Handles an action-sheet choice for MainActivity: position 0 opens AddCustomSignAC with the
 * boolean extra "isSet" set to true, and any other position does nothing.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.Intent;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

class CustomSignItemClickListener implements ItemSelectListener {
    final MainActivity activity;

    CustomSignItemClickListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(Object obj, int position) {
        switch (position) {
            case 0: {
                activity.startActivity(new Intent(activity.getContext(), AddCustomSignAC.class).putExtra("isSet", true));

            }
            break;
        }
    }
}
