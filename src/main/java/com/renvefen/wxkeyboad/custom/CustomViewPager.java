/*
 * Wraps ViewPager with a swipe switch: while canScroll is false, both touch hooks return false, so
 * user drags neither turn pages nor get taken from child views. Pages then change only through
 * setCurrentItem.
 */
package com.renvefen.wxkeyboad.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定viewpager:是否可以滑动
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts false, so a newly created pager ignores swipes until setCanScroll(true) is called.
     */
    private boolean canScroll = false; // 默认不可以滚动

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewPager(Context context) {
        super(context);

    }

    @Override
    public void scrollTo(int x, int y) {

        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {// 当可以滚动时调用基类的方法，反居不处理
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the whole touch stream to child views instead of capturing a
        // horizontal drag.
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    /***
     * 设置是否可以滚动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

}
