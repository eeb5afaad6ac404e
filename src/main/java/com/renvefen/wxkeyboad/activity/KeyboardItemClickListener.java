/*
 * Action-sheet handler for MainActivity: choosing position 0 calls handleSelectKeyboard, and every
 * other position is ignored.
 */
package com.renvefen.wxkeyboad.activity;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

class KeyboardItemClickListener implements ItemSelectListener{
    final MainActivity activity;

    KeyboardItemClickListener(MainActivity activity){
        this.activity=activity;

    }
    /**
     * The obj argument is unused, and only the index decides the action.
     */
    @Override
    public void onItemClick(Object obj, int position) {
        switch (position) {
            case 0: {
                activity.handleSelectKeyboard();
            }
            break;

        }
    }
}
