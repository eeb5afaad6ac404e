/*
 * Touch listener for the index fragment that never consumes events, because returning false lets
 * the view go on handling each touch normally.
 */
package com.renvefen.wxkeyboad.fragment;

import android.view.MotionEvent;
import android.view.View;

class IndexTouchListener implements View.OnTouchListener {
	final IndexFragment fragment;

	IndexTouchListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return false;
	}
}
