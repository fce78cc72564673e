// Stand-in for the MPAndroidChart library (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

/** Draws bars from 0 to each entry's value, side by side per x slot once grouped. */
public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mHighlightFullBarEnabled = false;
    protected boolean mDrawBarShadow = false;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mGrouped = false;
    protected float mGroupFromX, mGroupSpace, mBarSpace;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /** A grey column the full height of the chart behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Value texts above the bar ends instead of inside them. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /**
     * Places the i-th bar of every set next to each other in group i, starting at fromX; each
     * group is BarData.getGroupWidth(groupSpace, barSpace) wide.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Only the spacing is stored and applied at draw time, so entries keep their own x values;
        // MPAndroidChart's groupBars instead moves each entry's x in the BarData to its group
        // slot.
        mGrouped = true;
        mGroupFromX = fromX;
        mGroupSpace = groupSpace;
        mBarSpace = barSpace;
        invalidate();
    }

    private int maxEntryCount() {
        int max = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) max = Math.max(max, mData.set(i).getEntryCount());
        return max;
    }

    @Override
    protected float dataXMin() {
        return mGrouped ? mGroupFromX : mData.getXMin() - mData.getBarWidth() / 2;
    }

    @Override
    protected float dataXMax() {
        if (mGrouped) return mGroupFromX + mData.getGroupWidth(mGroupSpace, mBarSpace) * maxEntryCount();
        return mData.getXMax() + mData.getBarWidth() / 2;
    }

    @Override
    protected float dataYMin() {
        return Math.min(0, mData.getYMin());
    }

    @Override
    protected float dataYMax() {
        return Math.max(0, mData.getYMax());
    }

    @Override
    protected void drawData(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        float groupWidth = mData.getGroupWidth(mGroupSpace, mBarSpace);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            DataSet<BarEntry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = mGrouped
                        ? mGroupFromX + i * groupWidth + mGroupSpace / 2 + s * (barWidth + mBarSpace) + mBarSpace / 2
                        : e.getX() - barWidth / 2;
                float l = px(left), r = px(left + barWidth);
                if (mDrawBarShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(0x33000000);
                    canvas.drawRect(l, mContent.top, r, mContent.bottom, mPaint);
                }
                float top = py(Math.max(0, e.getY())), bottom = py(Math.min(0, e.getY()));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(l, top, r, bottom, mPaint);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setColor(set.getValueTextColor(i));
                    // For a negative value, top is the zero line, so its text sits at 0 rather
                    // than at the bar's end; MPAndroidChart places values of negative bars past
                    // their lower end.
                    float y = mDrawValueAboveBar ? top - dp(4) : top + mTextPaint.getTextSize() + dp(2);
                    canvas.drawText(set.formatValue(e.getY()), (l + r) / 2, y, mTextPaint);
                }
            }
        }
    }
}
