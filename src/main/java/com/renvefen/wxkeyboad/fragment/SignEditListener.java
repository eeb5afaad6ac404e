/*
 * Called by the main list adapter when the user edits the signature; opens AddCustomSignAC with
 * isSet false, while the no-signature prompt opens the same screen with isSet true.
 */
package com.renvefen.wxkeyboad.fragment;

import android.content.Intent;

import com.renvefen.wxkeyboad.activity.AddCustomSignAC;
import com.renvefen.wxkeyboad.adapter.MainListAdapter;

class SignEditListener implements MainListAdapter.EditSignListener {
	final IndexFragment fragment;

	SignEditListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onEditSign() {
		fragment.startActivity(new Intent(fragment.getContext(), AddCustomSignAC.class).putExtra("isSet", false));
	}
}
