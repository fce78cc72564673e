/*
 * Draws a pager tab indicator as a rounded rectangle whose left and right edges are interpolated
 * between the current tab and the next one while the pager scrolls. onPositionDataProvide supplies
 * the tab geometry. onPageScrolled recomputes the rectangle, the colour blended between per-tab
 * colours and an optional gradient, then invalidates, and onDraw paints an optional full
 * background and then the rectangle. The setters only store values, so a change shows from the
 * next scroll callback.
 */
package com.branezo.liveapp.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A tab indicator: a rounded bar under (or, with a tall line height, behind) the selected title
 * that slides with the pager. Optionally drawn over a background colour, and with a horizontal
 * gradient instead of a solid colour. Modes as LinePagerIndicator: 0 title width, 1 content width,
 * 2 fixed lineWidth centred.
 */
public class RoundCornerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    public Paint mPaint;
    public Paint mBgPaint;
    public RectF mLineRect = new RectF();
    public float mRoundRadius;
    public float mLineHeight;
    public float mLineWidth;
    public float mYOffset;
    public float mXOffset;
    public int mMode = MODE_MATCH_EDGE;
    public boolean mDrawBg = true;
    public List<Integer> mColors;
    public int[] mShaderColors;
    public float[] mShaderPositions;
    public Interpolator mStartInterpolator = new LinearInterpolator();
    public Interpolator mEndInterpolator = new LinearInterpolator();
    public List<PositionData> mPositionDataList;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public RoundCornerIndicator(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        // A colour of zero means no background: onDraw skips it until setBgColor gives a non-zero
        // colour.
        mBgPaint.setColor(0);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        // This width is used only in MODE_EXACTLY.
        mLineWidth = 10 * density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mDrawBg && mBgPaint.getColor() != 0) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mBgPaint);
        }
        // mLineRect is empty until the first onPageScrolled, so nothing visible is drawn before
        // then.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int size = mPositionDataList.size();
        // Both indexes are clamped into the list, so on the last tab next equals current and the
        // bar stays put; e.g. with 4 tabs, position 3 gives current and next both at 3.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, size - 1)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, size - 1)));
        if (mColors != null && !mColors.isEmpty()) {
            // Colours cycle by position modulo the list size and are blended at the scroll
            // fraction; e.g. with three colours, position 4 at offset 0.5 mixes colours 1 and 2
            // equally.
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) argbEvaluator.evaluate(positionOffset, currentColor, nextColor));
        }
        float left = lineLeft(current);
        float right = lineRight(current);
        // Separate start and end interpolators let the leading and trailing edges move at
        // different rates, so the bar stretches and shrinks mid-swipe; with both linear, both
        // edges move by the same fraction.
        mLineRect.left = left + (lineLeft(next) - left) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = right + (lineRight(next) - right) * mEndInterpolator.getInterpolation(positionOffset);
        // The bar hangs from the bottom edge; e.g. a 40 px view with a 9 px line and a 2 px offset
        // gives top 29 and bottom 38.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        if (mShaderColors != null) {
            // The gradient is rebuilt on every scroll over the bar's current span, so it stretches
            // with the bar; null positions spread the colours evenly.
            mPaint.setShader(new LinearGradient(mLineRect.left, 0, mLineRect.right, 0, mShaderColors, mShaderPositions, Shader.TileMode.CLAMP));
        }
        invalidate();
    }

    private float lineLeft(PositionData data) {
        // Match-edge mode insets each side by mXOffset from the tab's edges, and wrap-content mode
        // does the same from its content edges.
        if (mMode == MODE_MATCH_EDGE) {
            return data.mLeft + mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentLeft + mXOffset;
        }
        // MODE_EXACTLY, and any other mode value, centres a bar of mLineWidth in the tab and
        // ignores mXOffset; e.g. a tab from 100 to 200 with a 30 px width gives 135 to 165.
        return data.mLeft + (data.width() - mLineWidth) / 2;
    }

    private float lineRight(PositionData data) {
        if (mMode == MODE_MATCH_EDGE) {
            return data.mRight - mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentRight - mXOffset;
        }
        return data.mLeft + (data.width() + mLineWidth) / 2;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setColors(Integer... colors) {
        // Called with no arguments, this leaves an empty list, which onPageScrolled treats as no
        // colour cycling.
        mColors = Arrays.asList(colors);
    }

    public void setBgColor(int color) {
        mBgPaint.setColor(color);
    }

    public void setDrawBg(boolean drawBg) {
        mDrawBg = drawBg;
    }

    /**
     * Fills the bar with a left-to-right gradient of these colours at these positions (0..1).
     */
    public void setPaintShader(int[] colors, float[] positions) {
        mShaderColors = colors;
        mShaderPositions = positions;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to linear, so onPageScrolled can always call the interpolator.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public Paint getPaint() {
        return mPaint;
    }
}
