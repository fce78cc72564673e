/*
 * Draws a row of equally spaced dots as a pager navigator, with one dot in the selected color over
 * the unselected ones. prepareCirclePoints works out the dot centers from the count, radius,
 * spacing, padding and height; it runs on every layout and after any change to those values.
 * Page-scroll callbacks move the selected dot between neighbouring centers (or, with mFollowTouch
 * off, page selection jumps it), and onDraw paints all dots first and the selected one on top.
 * Once a click listener is set, taps within the touch slop report the index of the horizontally
 * nearest dot.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleDotNavigator extends View implements IPagerNavigator {
    /**
     * One paint is shared by both drawing passes; each pass sets its own color before drawing.
     */
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mCircleColor;
    /**
     * Dot centers in drawing order; empty until a layout or rebuild runs with a count above zero.
     */
    public List<PointF> mCirclePoints = new ArrayList<>();
    /**
     * X of the selected dot's center; its y is always the rounded vertical center, the same as
     * every dot's.
     */
    public float mIndicatorX;
    public int mRadius;
    public int mCircleSpacing;
    public Interpolator mStartInterpolator = new LinearInterpolator();
    /**
     * Turned on only by setCircleClickListener; while false, ACTION_DOWN is not claimed, so no tap
     * is detected.
     */
    public boolean mTouchable;
    public float mDownX;
    public float mDownY;
    public int mTouchSlop;
    /**
     * True makes the selected dot follow scroll offsets; false makes it jump only when a page is
     * selected.
     */
    public boolean mFollowTouch = true;
    public OnCircleClickListener mCircleClickListener;
    public int mTotalCount;
    public int mCurrentIndex;
    public int unSelectedColor;
    public CircleDotNavigator(Context context) {
        super(context);
        init(context);
    }

    public CircleDotNavigator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleDotNavigator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Defaults are a 3dp radius and an 8dp gap between dot edges.
     */
    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRadius = UIUtil.dip2px(context, 3);
        mCircleSpacing = UIUtil.dip2px(context, 8);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Under EXACTLY the given size is used; otherwise the natural width is returned and any
     * AT_MOST bound is ignored. With 5 dots, radius 6px, spacing 16px and no padding: 5*12 + 4*16
     * = 124px.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int val = MeasureSpec.getSize(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
            {
                result = val;
                break;
            }

            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
            {
                result = mTotalCount * mRadius * 2 + (mTotalCount - 1) * mCircleSpacing + getPaddingLeft() + getPaddingRight();
                break;
            }
        }
        return result;
    }

    /**
     * The natural height is one dot diameter plus the vertical padding.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int val = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
            {
                result = val;
                break;
            }

            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
            {
                result = mRadius * 2 + getPaddingTop() + getPaddingBottom();
                break;
            }
        }
        return result;
    }

    /**
     * The unselected dots are drawn first so the selected dot covers the one at its position.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawCircles(canvas);
        drawIndicator(canvas);
    }

    private void drawIndicator(Canvas canvas) {
        mPaint.setColor(mCircleColor);
        if (mCirclePoints.size() > 0) {
            canvas.drawCircle(mIndicatorX, (int) (getHeight() / 2.0f + 0.5f), mRadius, mPaint);
        }
    }

    private void drawCircles(Canvas canvas) {
        mPaint.setColor(unSelectedColor);
        for (int i = 0, j = mCirclePoints.size(); i < j; i++) {
            PointF point = mCirclePoints.get(i);
            canvas.drawCircle(point.x, point.y, mRadius, mPaint);
        }
    }

    /**
     * Interpolates between the current page's dot and the next one. With centers 6, 34 and 62,
     * position 1 and offset 0.25 give 34 + 28*0.25 = 41. On the last page both indexes clamp to
     * the same dot, so the selected dot stays put.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mFollowTouch) {
            if (mCirclePoints.isEmpty()) {
                return;
            }
            int currentPosition = Math.min(mCirclePoints.size() - 1, position);
            int nextPosition = Math.min(mCirclePoints.size() - 1, position + 1);
            PointF current = mCirclePoints.get(currentPosition);
            PointF next = mCirclePoints.get(nextPosition);
            mIndicatorX = current.x + (next.x - current.x) * mStartInterpolator.getInterpolation(positionOffset);
            invalidate();
        }
    }

    /**
     * The stored index is reused by prepareCirclePoints; when mFollowTouch is false, position is
     * looked up directly, so it must be a valid dot index.
     */
    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (!mFollowTouch) {
            mIndicatorX = mCirclePoints.get(position).x;
            invalidate();
        }
    }

    /**
     * Claiming ACTION_DOWN is what lets this view receive the matching ACTION_UP. A tap counts
     * only if the finger moved no more than the touch slop on both axes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = 0;
        float y = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                if (mTouchable) {
                    mDownX = x;
                    mDownY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCircleClickListener != null) {
                    x = event.getX();
                    y = event.getY();
                    if (Math.abs(x - mDownX) <= mTouchSlop && Math.abs(y - mDownY) <= mTouchSlop) {
                        // pick the dot whose center is horizontally closest to the tap
                        float max = Float.MAX_VALUE;
                        int index = 0;
                        // Because the comparison is strict, a tap exactly between two dots picks
                        // the lower index; with no dots at all, index 0 is reported.
                        for (int i = 0, j = mCirclePoints.size(); i < j; i++) {
                            PointF point = mCirclePoints.get(i);
                            float offset = Math.abs(point.x - x);
                            if (offset < max) {
                                max = offset;
                                index = i;
                            }
                        }
                        mCircleClickListener.onClick(index);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    /**
     * Centers are rebuilt on every layout because their y depends on the current height.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        prepareCirclePoints();
    }

    /**
     * The first center sits one radius inside the left padding, and each later one is a diameter
     * plus the spacing further right. With radius 6, spacing 16 and no padding, the x values are
     * 6, 34, 62. mCurrentIndex must be below mTotalCount when this runs with a positive count.
     */
    private void prepareCirclePoints() {
        mCirclePoints.clear();
        if (mTotalCount > 0) {
            int hPadding = getPaddingLeft() + mRadius;
            int vPadding = (int) (getHeight() / 2.0f + 0.5f);
            int centerSpacing = mRadius * 2 + mCircleSpacing;
            int x = (int) (hPadding + 0.5f);
            int y = vPadding;
            for (int i = 0; i < mTotalCount; i++) {
                PointF point = new PointF(x, y);
                mCirclePoints.add(point);
                x += centerSpacing;
            }
            // Snaps the selected dot back onto the current page's center after any rebuild.
            mIndicatorX = mCirclePoints.get(mCurrentIndex).x;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        prepareCirclePoints();
        // The natural width follows the count, so a changed count needs a new measure.
        requestLayout();
        invalidate();
    }

    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
        prepareCirclePoints();
        invalidate();
    }


    /**
     * Only stores the count; notifyDataSetChanged is needed to rebuild the centers and measure
     * again.
     */
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    /**
     * Rebuilds the centers and redraws, but requests no new measure, so the natural size changes
     * only on a later measure pass.
     */
    public void setRadius(int radius) {
        mRadius = radius;
        prepareCirclePoints();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
        invalidate();
    }

    public OnCircleClickListener getCircleClickListener() {
        return mCircleClickListener;
    }

    /**
     * Setting a listener, even a null one, turns touch handling on, and nothing shown turns it off
     * again.
     */
    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        if (!mTouchable) {
            mTouchable = true;
        }
        mCircleClickListener = circleClickListener;
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
