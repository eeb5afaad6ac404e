/*
 * Banner page-click listener tied to one IndexFragment, which it receives at construction and
 * keeps in a field.
 */
package com.renvefen.wxkeyboad.fragment;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

class BannerItemClickListener implements OnItemClickListener {
	final IndexFragment fragment;

	BannerItemClickListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int pos) {

	}
}
