/*
 * A ViewPager that the user cannot page: the key and touch handlers all return false, so only code
 * can change the page. setCurrentItem animates only when moving to a neighboring page.
 */
package com.dralario.chat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * @Description: 禁止滑动
 */
public final class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        int currItem = getCurrentItem();
        // Smooth scrolling happens only for a one-page move: from page 0 only to 1, from the last
        // page only to the one before it, and elsewhere when the distance is 1. From page 2, item
        // 3 scrolls smoothly and item 5 jumps.
        super.setCurrentItem(item, currItem == 0 ? item == currItem + 1 : currItem == getCount() - 1 ? item == currItem - 1 : Math.abs(currItem - item) == 1);
    }

    /**
     * The adapter's page count, or 0 when no adapter is set.
     */
    public int getCount() {
        PagerAdapter adapter = getAdapter();
        return adapter != null ? adapter.getCount() : 0;
    }
}
