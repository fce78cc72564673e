// Stand-in for the MPAndroidChart library (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws the slices of its one set clockwise from the rotation angle, with an optional hole,
 * centre text, value texts and entry labels. A tap selects a slice (it moves out) when tapping
 * is on. Turning by drag is not offered.
 */
public class PieChart extends Chart<PieData> {
    protected boolean mUsePercentValues = false;
    protected boolean mDrawHole = true;
    protected int mHoleColor = Color.WHITE;
    protected float mHoleRadiusPercent = 50f;
    protected int mTransparentCircleColor = Color.WHITE;
    protected int mTransparentCircleAlpha = 100;
    protected float mTransparentCircleRadiusPercent = 55f;
    protected boolean mDrawCenterText = true;
    protected CharSequence mCenterText = "";
    protected int mCenterTextColor = Color.BLACK;
    protected float mCenterTextSize = 12f;
    protected boolean mRotationEnabled = true;
    protected float mRotationAngle = 270f;
    protected boolean mDrawEntryLabels = true;
    protected int mEntryLabelColor = Color.WHITE;
    protected float mEntryLabelTextSize = 13f;
    private final RectF mCircle = new RectF();
    private float[] mStartAngles = new float[0];
    private float[] mSweeps = new float[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Value texts show each slice's share of the total (0..100) instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        // A negative angle stays negative here (-90 stays -90), while the library normalises it
        // into 0..360 (-90 becomes 270). Drawing and the tap test in onTouchEvent treat both forms
        // the same way.
        mRotationAngle = angle % 360f;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    private boolean isSelected(int index) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) if (h != null && (int) h.getX() == index) return true;
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        int n = set.getEntryCount();
        float total = 0;
        for (int i = 0; i < n; i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE && set.isDrawValuesEnabled();
        float shift = dp(set.getSelectionShift());
        float room = outside ? dp(set.getValueTextSize()) * 2.5f : 0;
        float radius = Math.min(mContent.width(), mContent.height()) / 2f - Math.max(shift, room);
        if (radius <= 0) return;
        float cx = mContent.centerX(), cy = mContent.centerY();
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mStartAngles = new float[n];
        mSweeps = new float[n];
        float angle = mRotationAngle;
        float spaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getValue());
            float sweep = total == 0 ? 0 : value / total * 360f;
            mStartAngles[i] = angle;
            mSweeps[i] = sweep;
            if (sweep > 0) {
                mPaint.setColor(set.getColor(i));
                float mid = (float) Math.toRadians(angle + sweep / 2);
                float off = isSelected(i) ? shift : 0;
                canvas.save();
                canvas.translate((float) Math.cos(mid) * off, (float) Math.sin(mid) * off);
                float gap = sweep > spaceAngle ? spaceAngle : 0;
                canvas.drawArc(mCircle, angle + gap / 2, sweep - gap, true, mPaint);
                canvas.restore();
            }
            angle += sweep;
        }

        float holeRadius = radius * mHoleRadiusPercent / 100f;
        if (mDrawHole) {
            float transparent = radius * mTransparentCircleRadiusPercent / 100f;
            if (mTransparentCircleAlpha > 0 && transparent > holeRadius) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, transparent, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            if (mSweeps[i] <= 0) continue;
            PieEntry e = set.getEntryForIndex(i);
            float mid = (float) Math.toRadians(mStartAngles[i] + mSweeps[i] / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float inner = mDrawHole ? holeRadius : 0;
            float labelR = (inner + radius) / 2;
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && total != 0 ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = set.formatValue(value);
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor(i));
                if (outside) {
                    float r1 = radius * (1 + set.getValueLinePart1Length() / 2);
                    float ex = cx + cos * r1, ey = cy + sin * r1;
                    float tail = radius * set.getValueLinePart2Length() / 2 * (cos >= 0 ? 1 : -1);
                    if (Color.alpha(set.getValueLineColor()) > 0) {
                        mPaint.setStyle(Paint.Style.STROKE);
                        mPaint.setStrokeWidth(dp(1));
                        mPaint.setColor(set.getValueLineColor());
                        canvas.drawLine(cx + cos * radius, cy + sin * radius, ex, ey, mPaint);
                        canvas.drawLine(ex, ey, ex + tail, ey, mPaint);
                        mPaint.setStyle(Paint.Style.FILL);
                    }
                    mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, ex + tail + (cos >= 0 ? dp(2) : -dp(2)), ey + mTextPaint.getTextSize() / 3, mTextPaint);
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                } else {
                    canvas.drawText(text, cx + cos * labelR, cy + sin * labelR + mTextPaint.getTextSize() / 3, mTextPaint);
                }
            }
            if (mDrawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                mTextPaint.setColor(mEntryLabelColor);
                float y = cy + sin * labelR + (set.isDrawValuesEnabled() && !outside ? mTextPaint.getTextSize() * 1.3f : mTextPaint.getTextSize() / 3);
                canvas.drawText(e.getLabel(), cx + cos * labelR, y, mTextPaint);
            }
        }

        if (mDrawHole && mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setColor(mCenterTextColor);
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mTextPaint.getTextSize() * 1.2f;
            float y = cy - lineHeight * (lines.length - 1) / 2 + mTextPaint.getTextSize() / 3;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mTextPaint);
                y += lineHeight;
            }
        }
    }

    /** A tap on a slice selects it (or clears it when tapped again) and tells the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mHighlightPerTapEnabled || !hasData()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        // Every ACTION_UP counts as a tap here, even one that ends a drag. The library instead
        // detects single taps with a gesture detector, and there, with rotation enabled, a drag
        // turns the pie.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float dx = event.getX() - mCircle.centerX(), dy = event.getY() - mCircle.centerY();
        float dist = (float) Math.hypot(dx, dy);
        float inner = mDrawHole ? mCircle.width() / 2 * mHoleRadiusPercent / 100f : 0;
        int hit = -1;
        if (dist <= mCircle.width() / 2 && dist >= inner) {
            float a = (float) Math.toDegrees(Math.atan2(dy, dx));
            for (int i = 0; i < mSweeps.length; i++) {
                float rel = ((a - mStartAngles[i]) % 360 + 360) % 360;
                if (mSweeps[i] > 0 && rel < mSweeps[i]) hit = i;
            }
        }
        if (hit < 0 || isSelected(hit)) {
            highlightValues(null);
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            PieEntry e = mData.getDataSet().getEntryForIndex(hit);
            Highlight h = new Highlight(hit, e.getValue(), 0);
            highlightValues(new Highlight[]{h});
            if (mSelectionListener != null) mSelectionListener.onValueSelected(e, h);
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
