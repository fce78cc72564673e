// Stand-in for the MPAndroidChart library (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * Charts on x/y axes: works out the axis ranges, then draws grid, axis lines, the data (by the
 * subclass) and the axis labels. Drag and zoom are not offered; their switches are kept.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoom = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mHighlightPerDragEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** A light grey background behind the data area. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Data x range before the axis's own bounds apply. */
    protected float dataXMin() {
        return mData.getXMin();
    }

    protected float dataXMax() {
        return mData.getXMax();
    }

    protected float dataYMin() {
        return mData.getYMin();
    }

    protected float dataYMax() {
        return mData.getYMax();
    }

    protected float px(float x) {
        return mContent.left + (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mAxisLeft.mAxisMinimum) / (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mXAxis.calculate(dataXMin(), dataXMax());
        float yMin = dataYMin(), yMax = dataYMax();
        float span = Math.abs(yMax - yMin);
        // A range that starts at 0 keeps 0 at the bottom; otherwise 10% room on both sides.
        float below = yMin == 0 ? 0 : span * 0.1f;
        // MPAndroidChart adds its top and bottom space (10% each by default) even when the data
        // starts at 0, and works out the right axis from its own data sets rather than copying the
        // left axis's range.
        mAxisLeft.calculate(yMin - below, yMax + span * 0.1f);
        mAxisRight.calculate(yMin - below, yMax + span * 0.1f);

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        if (xLabels) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mContent.bottom -= mTextPaint.getTextSize() + dp(6);
        }
        mContent.top += dp(mXAxis.getTextSize());
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) mContent.left += labelWidth(mAxisLeft);
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) mContent.right -= labelWidth(mAxisRight);
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        // Grid lines use a fixed light grey and 0.5dp for every axis; MPAndroidChart takes each
        // axis's own grid colour and width, which default to grey and 1.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(0xFFCCCCCC);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float v : xPositions()) canvas.drawLine(px(v), mContent.top, px(v), mContent.bottom, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float v : yPositions(mAxisLeft)) canvas.drawLine(mContent.left, py(v), mContent.right, py(v), mPaint);
        }
        if (mAxisLeft.isDrawZeroLineEnabled() && mAxisLeft.mAxisMinimum < 0 && mAxisLeft.mAxisMaximum > 0) {
            mPaint.setColor(mAxisLeft.getZeroLineColor());
            canvas.drawLine(mContent.left, py(0), mContent.right, py(0), mPaint);
        }

        drawData(canvas);

        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        // X labels always go below the data here, while MPAndroidChart's XAxis defaults to the top
        // position.
        if (xLabels) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTypeface(mXAxis.getTypeface());
            for (float v : xPositions()) {
                String label = mXAxis.getFormattedLabel(v);
                float half = mTextPaint.measureText(label) / 2;
                float x = px(v);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) x = Math.max(half, Math.min(getWidth() - half, x));
                canvas.drawText(label, x, mContent.bottom + dp(4) + mTextPaint.getTextSize(), mTextPaint);
            }
        }
        // Only the x axis gets an axis line here; MPAndroidChart also draws a line along each
        // enabled y axis by default.
        drawYLabels(canvas, mAxisLeft, mContent.left - dp(4), Paint.Align.RIGHT);
        drawYLabels(canvas, mAxisRight, mContent.right + dp(4), Paint.Align.LEFT);
    }

    /** Draws the entries inside mContent, using px() and py(). */
    protected abstract void drawData(Canvas canvas);

    private float labelWidth(YAxis axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v : yPositions(axis)) width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        return width + dp(8);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setTextAlign(align);
        for (float v : yPositions(axis)) {
            canvas.drawText(axis.getFormattedLabel(v), x, py(v) + mTextPaint.getTextSize() / 3, mTextPaint);
        }
    }

    /** Label positions on the x axis: steps of at least the granularity, centred between steps if asked. */
    protected float[] xPositions() {
        float min = mXAxis.mAxisMinimum, max = mXAxis.mAxisMaximum;
        float step = (max - min) / mXAxis.getLabelCount();
        float g = mXAxis.getGranularity();
        if (g > 0) step = Math.max(g, (float) Math.ceil(step / g) * g);
        if (step <= 0) return new float[]{min};
        boolean center = mXAxis.isCenterAxisLabelsEnabled();
        float first = (float) Math.ceil(min / step) * step;
        java.util.List<Float> list = new java.util.ArrayList<>();
        for (float v = first; v <= max + step * 0.001f && list.size() < 100; v += step) {
            float p = center ? v + step / 2 : v;
            if (p <= max + step * 0.001f) list.add(p);
        }
        float[] out = new float[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    /** Label positions on a y axis: the label count spread evenly over its range. */
    protected float[] yPositions(YAxis axis) {
        int count = axis.getLabelCount();
        float[] out = new float[count];
        float step = (axis.mAxisMaximum - axis.mAxisMinimum) / (count - 1);
        for (int i = 0; i < count; i++) out[i] = axis.mAxisMinimum + step * i;
        return out;
    }
}
