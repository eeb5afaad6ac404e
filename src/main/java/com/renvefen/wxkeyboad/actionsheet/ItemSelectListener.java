package com.renvefen.wxkeyboad.actionsheet;

/**
 * A callback to be invoked when an item in this AdapterView has been
 * selected.
 */
public interface ItemSelectListener {

    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been selected.
     *
     * @param object the caller of this operation
     * @param which  the int value
     */
    void onItemClick(Object object, int which);
}
