/*
 * Draws a span's text inside a rounded outline. getSize reserves the text width plus two corner
 * radii, and draw uses that width for the outline and centers the text inside it with the span's
 * own color and size.
 */
package com.branezo.liveapp.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.branezo.liveapp.utils.ResourceUtils;

/**
 * @描述: 圆角边框Span
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    /**
     * getSize writes this and draw reads it, so draw depends on the span having been measured
     * first.
     */
    public int mSize;
    public int mColor;
    public int mTvColor;
    public float mRadius;
    public int mTvSize;
    public RadiusBackgroundSpan(int color, int textColor, int textSize) {
        this.mRadius = ResourceUtils.dp2px(2);
        this.mColor = color;
        this.mTvColor = textColor;
        this.mTvSize = textSize;
    }
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 50px wide with a 6px radius gives 62px.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        return mSize;
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE );

        RectF rectF = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        paint.setColor(mTvColor);
        paint.setTextSize(mTvSize);
        // The text starts at x + (mSize - width) / 2. Example: x = 10, mSize = 62 and width 40
        // give 21.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 文字在边框内水平居中
        canvas.drawText(text, start, end, (mSize - paint.measureText(text, start, end) + x * 2) / 2, y, paint);
    }
}
