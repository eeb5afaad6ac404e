/*
 * Debounced click listener that forwards a click to IndexFragment.onViewClicked with no view
 * argument, so the fragment gets no hint of which view was tapped.
 */
package com.renvefen.wxkeyboad.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexViewClickListener extends DebouncingOnClickListener {
	final IndexFragment_ViewBinding binding;
	final IndexFragment fragment;

	IndexViewClickListener(IndexFragment_ViewBinding binding, IndexFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onViewClicked();
	}
}
