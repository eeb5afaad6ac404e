/*
 * Action-sheet listener that ignores every selection: onItemClick has an empty body, so picking
 * any item has no effect.
 */
package com.renvefen.wxkeyboad.fragment;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

class EmptyItemClickListener implements ItemSelectListener {
    final MineFragment fragment;

    EmptyItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object obj, int which) {

    }
}
