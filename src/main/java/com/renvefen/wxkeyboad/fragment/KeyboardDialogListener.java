/*
 * Handles the choice in a dialog shown by the index fragment: index 0, the first button, starts
 * the fragment's keyboard selection, and other indexes are ignored.
 */
package com.renvefen.wxkeyboad.fragment;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;

class KeyboardDialogListener implements ItemSelectListener {
	final IndexFragment fragment;

	KeyboardDialogListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(Object data, int position) {
		if (position == 0) {
			fragment.handleSelectKeyboard();
		}
	}
}
