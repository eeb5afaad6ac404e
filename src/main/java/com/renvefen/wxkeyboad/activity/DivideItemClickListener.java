/*
 * Returns the chosen divider from SysDivideAc to the screen that opened it for a result, then
 * closes SysDivideAc.
 */
package com.renvefen.wxkeyboad.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped divider back to AddCustomSignAC as the "divide" extra.
 */
class DivideItemClickListener implements AdapterView.OnItemClickListener {
    final SysDivideAc activity;

    DivideItemClickListener(SysDivideAc activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes divideItems directly, which matches the adapter's row order.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("divide", activity.divideItems.get(position)));
        activity.finish();
    }
}
