package com.renvefen.wxkeyboad.activity;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

class AddCustomSignItemClickListener implements ItemSelectListener {
    final AddCustomSignAC activity;

    AddCustomSignItemClickListener(AddCustomSignAC addCustomSignAC) {
        this.activity = addCustomSignAC;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        if (i == 0) {
            this.activity.saveCustomSign();
        }
    }
}
