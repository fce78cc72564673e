/*
 * Makes the pager's height follow the page whose position was last given to resetHeight. Pages
 * store their root view by position in a map. resetHeight records that position, then on the UI
 * thread measures the stored view at the pager's width with unbounded height and writes the result
 * into the layout params. onMeasure repeats this measurement for the recorded position on every
 * layout pass.
 */
package com.branezo.liveapp.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager inside a ScrollView: it takes the height of the current page's view. Pages register
 * their root view with setObjectForPosition; resetHeight re-measures for a page (from any thread).
 */
public class ViewPagerForScrollView extends ViewPager {

    /**
     * Registering a view again for the same position replaces the earlier view.
     */
    private final Map<Integer, View> pageViews = new HashMap<>();
    /**
     * current defaults to 0, so before any resetHeight call onMeasure sizes the pager to the view
     * registered for position 0, if there is one.
     */
    private int current;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /**
     * Sizes the pager to page position's view; runs on the activity's UI thread.
     */
    public void resetHeight(Activity activity, int position) {
        current = position;
        Runnable apply = () -> {
            View page = pageViews.get(position);
            int height = 0;
            if (page != null) {
                // An UNSPECIFIED height lets the page report its full content height. For example,
                // 20 rows of 50px measure 1000px even if the screen is shorter.
                page.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = page.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = getLayoutParams();
            // A missing view or a height of 0 leaves the previous height in place instead of
            // collapsing the pager.
            if (params != null && height > 0) {
                params.height = height;
                setLayoutParams(params);
            }
        };
        // Without an activity, the work is posted to this view's own queue, which also runs it on
        // the UI thread.
        if (activity != null) {
            activity.runOnUiThread(apply);
        } else {
            post(apply);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(current);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight();
            if (height > 0) {
                // EXACTLY forces the pager to the page's height. If the page measures 0, the
                // parent's spec is passed on unchanged.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
