/*
 * Converts between dp and px using the display density. For example, 10 dp at density 2.75 gives
 * 27.5 + 0.5 = 28 px.
 */
package com.renvefen.wxkeyboad.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive values half up.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** px to dp. */
    public static float px2dp(Context context, float pxVal) {
        return pxVal / context.getResources().getDisplayMetrics().density;
    }
}
