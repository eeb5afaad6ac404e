/*
 * Supplies the index fragment's banner with page holders, making a fresh BannerImageHolder on
 * every createHolder call.
 */
package com.renvefen.wxkeyboad.fragment;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.renvefen.wxkeyboad.holder.BannerImageHolder;

class BannerHolderCreator implements CBViewHolderCreator<BannerImageHolder> {

	final IndexFragment fragment;

	BannerHolderCreator(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public BannerImageHolder createHolder() {
		return new BannerImageHolder();
	}
}
