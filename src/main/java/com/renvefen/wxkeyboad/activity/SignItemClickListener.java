/*
 * Returns the tapped preset signature from AddSignAC to the screen that opened it for a result,
 * then closes AddSignAC.
 */
package com.renvefen.wxkeyboad.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped preset signature back to AddCustomSignAC as the "sign" extra.
 */
class SignItemClickListener implements AdapterView.OnItemClickListener {
    final AddSignAC activity;

    SignItemClickListener(AddSignAC activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes signs directly, so the list must keep the adapter's order.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("sign", activity.signs.get(position)));
        activity.finish();
    }
}
