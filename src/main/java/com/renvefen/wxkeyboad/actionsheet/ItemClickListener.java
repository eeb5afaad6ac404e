/*
 * Forwards a tap on a list row to the dialog's itemSelectListener, passing the dialog and the row
 * position, then dismisses the dialog.
 */
package com.renvefen.wxkeyboad.actionsheet;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MessageDialog popup;

    ItemClickListener(MessageDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // With no listener set, a tap still dismisses the dialog.
        if (popup.itemSelectListener != null) {
            popup.itemSelectListener.onItemClick(popup, position);
        }
        popup.dismiss();
    }
}
