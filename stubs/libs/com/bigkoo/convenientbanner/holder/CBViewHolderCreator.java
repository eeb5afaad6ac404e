/*
 * Stand-in for the ConvenientBanner Android library (com.bigkoo.convenientbanner), which is not
 * served by Maven Central. Written from how the app calls it: holder-made pages in a support
 * ViewPager with a row of indicator dots.
 */
package com.bigkoo.convenientbanner.holder;

/** Makes a fresh holder for each page. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
