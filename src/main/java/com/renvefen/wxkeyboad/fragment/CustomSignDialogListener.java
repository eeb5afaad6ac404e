/*
 * Handles the button chosen in the prompt that IndexItemClickListener shows when no custom
 * signature is saved.
 */
package com.renvefen.wxkeyboad.fragment;

import android.content.Intent;

import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.activity.AddCustomSignAC;

class CustomSignDialogListener implements ItemSelectListener {
	final IndexItemClickListener owner;

	CustomSignDialogListener(IndexItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(Object data, int position) {
		// Index 0 is the first entry of the dialog's button array; any other index does nothing,
		// so the signature editor opens, with isSet true, only for that button.
		if (position == 0) {
			owner.fragment.startActivity(new Intent(owner.fragment.getContext(), AddCustomSignAC.class).putExtra("isSet", true));
		}
	}
}
