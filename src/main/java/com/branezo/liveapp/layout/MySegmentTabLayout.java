package com.branezo.liveapp.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * A SegmentTabLayout that also takes its indicator colour as a colour pair (start, end of a
 * gradient); the segment indicator is drawn in the end colour.
 */
public class MySegmentTabLayout extends SegmentTabLayout {

    public MySegmentTabLayout(Context context) {
        super(context);
    }

    public MySegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorColor(int[] colors) {
        if (colors != null && colors.length > 0) {
            setIndicatorColor(colors[colors.length - 1]);
        }
    }
}
