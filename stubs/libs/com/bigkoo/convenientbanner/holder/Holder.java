/*
 * Stand-in for the ConvenientBanner Android library (com.bigkoo.convenientbanner), which is not
 * served by Maven Central. Written from how the app calls it: holder-made pages in a support
 * ViewPager with a row of indicator dots.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes one page's view and fills it with that page's data. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
