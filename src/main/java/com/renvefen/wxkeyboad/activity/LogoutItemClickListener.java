/*
 * Logs out from an action-sheet choice: position 0 removes the token and VIP preferences, opens
 * WXLoginActivity and finishes MainActivity, so pressing back does not return to it.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.Intent;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.util.PrefsUtils;

class LogoutItemClickListener implements ItemSelectListener {
    final MainActivity activity;

    LogoutItemClickListener(MainActivity activity){
        this.activity=activity;

    }
    @Override
    public void onItemClick(Object obj, int position) {
      switch (position){
          case 0:{
              // All three keys are removed before navigating, and other positions leave the
              // preferences untouched.
              PrefsUtils.remove(activity.getContext(), "token");
              PrefsUtils.remove(activity.getContext(), "isForeverVIP");
              PrefsUtils.remove(activity.getContext(), "vipValidDate");
              activity.startActivity(new Intent(activity.getContext(), WXLoginActivity.class));
              activity.finish();
          }break;
      }

    }
}
