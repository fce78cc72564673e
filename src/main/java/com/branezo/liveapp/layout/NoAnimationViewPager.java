/*
 * Makes every one-argument setCurrentItem call jump straight to the page by forwarding it with
 * smoothScroll set to false.
 */
package com.branezo.liveapp.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that switches pages without the slide animation.
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context) {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument setCurrentItem is not overridden, so a caller passing true still gets
        // the animation.
        super.setCurrentItem(item, false);
    }
}
