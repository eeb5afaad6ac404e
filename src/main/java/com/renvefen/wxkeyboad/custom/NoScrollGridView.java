/*
 * Grid that measures itself tall enough for every row, so it does not scroll on its own and can
 * sit inside a scrolling parent.
 */
package com.renvefen.wxkeyboad.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 *
 * 自定义Gridview，不能滚动
 */

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoScrollGridView(Context context) {
        super(context);
    }
    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in a MeasureSpec's size bits. With
        // AT_MOST the grid takes its full content height and ignores the height the parent
        // offered. The width spec passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
