/*
 * Logs the user out when the first action-sheet item is chosen: clears the stored token and VIP
 * fields, opens the login screen, then finishes the hosting activity.
 */
package com.renvefen.wxkeyboad.fragment;

import android.content.Intent;

import com.renvefen.wxkeyboad.activity.WXLoginActivity;
import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.util.PrefsUtils;

class LogoutClickListener implements ItemSelectListener {
    final MineFragment fragment;

    LogoutClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object obj, int which) {
        // Only index 0 acts; any other index leaves the stored session untouched.
        if (which == 0) {
            PrefsUtils.remove(fragment.getContext(), "token");
            PrefsUtils.remove(fragment.getContext(), "isForeverVIP");
            PrefsUtils.remove(fragment.getContext(), "vipValidDate");
            fragment.startActivity(new Intent(fragment.getContext(), WXLoginActivity.class));
            // Finishing after the login activity starts takes the current screen off the back
            // stack, so Back cannot return to it.
            fragment.getActivity().finish();
        }
    }
}
