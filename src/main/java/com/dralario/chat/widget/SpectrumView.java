/*
 * Draws three vertical bars whose tops rise and fall in a repeating loop. The bars stand on the
 * bottom of the content area. On each frame, the top of each bar is worked out from transY, which
 * start animates linearly from 0 to twice the content height and restarts forever. The outer bars
 * use getUpHeight and the middle bar uses getDownHeight, so they move in opposite directions.
 * Sizes are set in onSizeChanged, so start belongs after layout; before that mBottom is 0.
 */
package com.dralario.chat.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

public class SpectrumView extends View {

    /**
     * Stroke width of each bar in pixels, also used by onMeasure to size the view's width.
     */
    public float mLineWidth = ResourceUtils.dp2px(1.5f);
    /**
     * Resting top y coordinate of each of the three bars, as a fraction of the content height set
     * in onSizeChanged; a smaller value means a taller bar.
     */
    public float mLineFirstHeight;
    public float mLineSendHeight;
    public float mLineThridHeight;
    public Paint mPaint;
    /**
     * Canvas y where every bar ends, equal to the content height; the animation runs transY over
     * 0..2*mBottom.
     */
    public float mBottom;
    public float transY;
    /**
     * Horizontal gap between neighbouring bars in pixels.
     */
    public float lineSpace = ResourceUtils.dp2px(2f);
    public int lineColor = Color.WHITE;
    public ObjectAnimator mTranslationY;
    public long duration = 1000L;

    public SpectrumView(Context context) {
        super(context);
        // With no attributes, the field defaults for width, gap and color stay in place.
        init();
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initParams must run before init, because init copies lineColor and mLineWidth into the
        // paint.
        initParams(attrs);
        init();
    }

    public SpectrumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(attrs);
        init();
    }

    public float getTransY() {
        return transY;
    }

    @Keep
    public void setTransY(float transY) {
        this.transY = transY;
        // Redraw so that onDraw recomputes the bar tops from the new offset.
        invalidate();
    }

    /**
     * 初始化属性
     */
    private void initParams(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.SpectrumView);
        // The fallbacks match the field initializers, so an omitted attribute behaves like the
        // one-argument constructor.
        lineSpace = t.getDimensionPixelSize(R.styleable.SpectrumView_line_space, ResourceUtils.dp2px(2f));
        mLineWidth = t.getDimensionPixelSize(R.styleable.SpectrumView_line_width, ResourceUtils.dp2px(1.5f));
        lineColor = t.getColor(R.styleable.SpectrumView_line_color, Color.WHITE);
        t.recycle();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(mLineWidth);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height available to the bars once the vertical padding is taken off.
        float lineHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        mBottom = lineHeight;
        mLineFirstHeight = lineHeight * 0.4f;
        mLineSendHeight = lineHeight * 0.2f;
        mLineThridHeight = lineHeight * 0.6f;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits exactly three strokes, two gaps and the horizontal padding; the height
        // takes the spec size whatever its mode.
        setMeasuredDimension((int) (mLineWidth * 3 + 2 * lineSpace + getPaddingLeft() + getPaddingRight()), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // X values are stroke centres: half a width in, then one width plus one gap per bar, so
        // the first bar's left edge sits at x 0.
        canvas.drawLine(mLineWidth * 0.5f, getUpHeight(mLineFirstHeight), mLineWidth * 0.5f, mBottom, mPaint);
        canvas.drawLine(mLineWidth * 1.5f + lineSpace, getDownHeight(mLineSendHeight), mLineWidth * 1.5f + lineSpace, mBottom, mPaint);
        canvas.drawLine(mLineWidth * 2.5f + 2 * lineSpace, getUpHeight(mLineThridHeight), mLineWidth * 2.5f + 2 * lineSpace, mBottom, mPaint);
    }


    /**
     * 底部bar高度
     */
    private float getUpHeight(float barHeight) {
        //bar向下移动过程
        float currentHeight;
        //过了底线
        if (Math.abs(barHeight - transY) > mBottom) {
            // Example with mBottom 100 and barHeight 40: transY 0 gives 40; transY 140 gives
            // |40-140| = 100, so the top meets the bottom; transY 180 exceeds that, giving 200 -
            // 140 = 60; transY 200 gives 40 again, so the loop joins without a jump.
            currentHeight = 2 * mBottom - (transY - barHeight) + mLineWidth / 2;
        } else {
            currentHeight = Math.abs(barHeight - transY) + mLineWidth / 2;
        }
        return currentHeight;
    }

    private float getDownHeight(float barHeight) {
        float currentHeight;
        // Example with mBottom 100 and barHeight 20: transY 0 gives 20; transY 80 gives 100, a bar
        // of zero length; transY 150 gives |200-170| = 30; transY 200 gives |200-220| = 20, back
        // to the start.
        if (barHeight + transY > mBottom) {
            currentHeight = Math.abs(2 * mBottom - (barHeight + transY)) + mLineWidth / 2;
        } else {
            currentHeight = barHeight + transY + mLineWidth / 2;
        }
        return currentHeight;
    }

    public void start(long duration) {
        this.duration = duration;
        // Cancel any earlier animator so that two never drive transY at once.
        if (mTranslationY != null) { mTranslationY.cancel();}
        // The range is fixed from mBottom at call time; called before layout, it runs from 0 to 0.
        mTranslationY = ObjectAnimator.ofFloat(this, "transY", 0, 2 * mBottom);
        mTranslationY.setDuration(duration);
        mTranslationY.setRepeatMode(ValueAnimator.RESTART);
        mTranslationY.setRepeatCount(ValueAnimator.INFINITE);
        mTranslationY.setInterpolator(new LinearInterpolator());
        mTranslationY.start();

    }

    public void cancel() {
        if (mTranslationY != null) { mTranslationY.cancel();}
        // Cancelling leaves transY at its last animated value, so the bars stay where they
        // stopped.
        clearAnimation();
    }

    /**
     * 设置默认线宽
     */
    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        mPaint.setStrokeWidth(mLineWidth);
        // While animating, restart from transY 0 with the same duration rather than only
        // redrawing.
        if (mTranslationY != null && mTranslationY.isStarted()) { start(duration);} else {
            invalidate();
        }
    }

    /**
     * 设置默认线间距
     */
    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        if (mTranslationY != null && mTranslationY.isStarted()) { start(duration);} else {
            invalidate();
        }
    }

    /**
     * 设置默认线颜色
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        mPaint.setColor(lineColor);
        if (mTranslationY != null && mTranslationY.isStarted()) { start(duration);} else {
            invalidate();
        }
    }


}
