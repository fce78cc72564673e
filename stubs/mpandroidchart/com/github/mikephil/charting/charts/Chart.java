// Stand-in for the MPAndroidChart library (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Base of the charts: holds the data, description and legend, draws the "no data" text or the
 * chart, and the legend row below it.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Area left for the data once padding and legend are taken off. */
    protected final RectF mContent = new RectF();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) data.notifyDataChanged();
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Takes in changed data and redraws. */
    public void notifyDataSetChanged() {
        // Nothing is recalculated here, because the axis ranges and content area are worked out
        // afresh on each draw; MPAndroidChart recalculates min, max and offsets in this call.
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * The listener is stored but never called, and highlights are never drawn, since this stub
     * handles no touches; MPAndroidChart reports taps on values through this listener.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Marks these entries as selected; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** Draws at once; the stand-in does not animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mContent.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (!hasData()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        // The description is never drawn here, while MPAndroidChart draws it at the bottom right
        // by default.
        if (mLegend.isEnabled()) drawLegend(canvas);
        drawChart(canvas);
    }

    /** Draws the data inside mContent. */
    protected abstract void drawChart(Canvas canvas);

    /** One colour key per set (per slice for a pie), centred in a row at the bottom. */
    protected void drawLegend(Canvas canvas) {
        float form = dp(mLegend.getFormSize());
        float space = dp(mLegend.getXEntrySpace());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        java.util.List<String> labels = new java.util.ArrayList<>();
        java.util.List<Integer> colors = new java.util.ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.set(i);
            if (set instanceof PieDataSet) {
                for (int j = 0; j < set.getEntryCount(); j++) {
                    labels.add(((PieEntry) set.getEntryForIndex(j)).getLabel());
                    colors.add(set.getColor(j));
                }
            } else {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
        float total = 0;
        for (String label : labels) total += form + space / 2 + mTextPaint.measureText(label == null ? "" : label) + space;
        // The row is centred here, whereas MPAndroidChart's legend defaults to the bottom left.
        float x = Math.max(mContent.left, mContent.centerX() - total / 2);
        float rowHeight = Math.max(form, mTextPaint.getTextSize()) + dp(4);
        float y = mContent.bottom - rowHeight / 2;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors.get(i));
            canvas.drawRect(x, y - form / 2, x + form, y + form / 2, mPaint);
            x += form + space / 2;
            canvas.drawText(label, x, y + mTextPaint.getTextSize() / 3, mTextPaint);
            x += mTextPaint.measureText(label) + space;
        }
        if (!mLegend.isDrawInsideEnabled()) mContent.bottom -= rowHeight;
    }
}
