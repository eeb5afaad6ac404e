/*
 * List that measures every item at once instead of scrolling, so it can be nested in another
 * scrolling view.
 */
package com.renvefen.wxkeyboad.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/***************************************************************
 * *自定义listview，让里面的 listview 不可滚动
 *
 */
public class NoScrollListView extends ListView {

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The AT_MOST bound of 536870911 (Integer.MAX_VALUE >> 2, within the MeasureSpec size
        // bits) lets the list report the summed height of all its rows. The parent's height limit
        // is replaced, while the width spec is kept.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
