/*
 * Reads widthPixels from the Context's display metrics, which follow the current orientation.
 */
package com.renvefen.wxkeyboad.util;

import android.content.Context;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    /** The screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
