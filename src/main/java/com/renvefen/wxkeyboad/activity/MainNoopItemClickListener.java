/*
 * Action-sheet listener for MainActivity whose onItemClick does nothing, whatever the item or
 * position selected.
 */
package com.renvefen.wxkeyboad.activity;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

class MainNoopItemClickListener implements ItemSelectListener{
    final MainActivity activity;

    MainNoopItemClickListener(MainActivity activity){
        this.activity=activity;

    }
    @Override
    public void onItemClick(Object obj, int position) {

    }
}
