/*
 * Stand-in for the ConvenientBanner Android library (com.bigkoo.convenientbanner), which is not
 * served by Maven Central. Written from how the app calls it: holder-made pages in a support
 * ViewPager with a row of indicator dots.
 */
package com.bigkoo.convenientbanner.listener;

/** Told the position of a clicked page. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
