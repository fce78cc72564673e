/*
 * Draws three bottom-aligned vertical bars whose tops rise and fall while an ObjectAnimator loops
 * the transY property from 0 to twice the content height. onMeasure fixes the width from bar width
 * and spacing and takes the height from the parent. onSizeChanged sets the shared bottom and the
 * base heights (40%, 20% and 60% of it), and start reads that bottom for its range. Before the
 * first size change the range is 0 to 0. The width, spacing and color setters either restart a
 * running animation or just redraw.
 */
package com.branezo.liveapp.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 频谱动画
 */
public class SpectrumView extends View {
    public Paint mPaint;
    public long duration;
    public int lineColor;
    public float mLineWidth, lineSpace;
    public float mLineFirstHeight, mLineSendHeight, mLineThridHeight;
    /**
     * Content height; it is both the y of every bar's bottom and half the animation range.
     */
    public float mBottom;
    /**
     * Animated offset in pixels, from 0 to twice mBottom.
     */
    public float transY;
    public ObjectAnimator mTranslationY;

    public SpectrumView(Context context) {
        super(context);
        // The default of 1000 ms applies until start supplies a duration.
        duration = 1000L;
        lineColor = Color.WHITE;
        mLineWidth = ResourceUtils.dp2px(1.5F);
        lineSpace = ResourceUtils.dp2px(2.0F);
        init();
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        duration = 1000L;
        mLineWidth = ResourceUtils.dp2px(1.5F);
        lineSpace = ResourceUtils.dp2px(2.0F);
        // Styled attributes override the spacing and width set just above.
        initParams(attrs);
        init();
    }

    public SpectrumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        duration = 1000L;
        mLineWidth = ResourceUtils.dp2px(1.5F);
        lineSpace = ResourceUtils.dp2px(2.0F);
        initParams(attrs);
        init();
    }

    private void initParams(AttributeSet attrs) {
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.SpectrumView);
        // The int default shows dp2px returns whole pixels here, so both sizes are integral.
        lineSpace = (float) a.getDimensionPixelSize(R.styleable.SpectrumView_line_space, ResourceUtils.dp2px(2F));
        mLineWidth = (float) a.getDimensionPixelSize(R.styleable.SpectrumView_line_width, ResourceUtils.dp2px(1.5F));
        this.lineColor = a.getColor(R.styleable.SpectrumView_line_color, Color.WHITE);
        a.recycle();
    }

    private void init() {
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        // FILL_AND_STROKE with the stroke width equal to mLineWidth makes each drawLine a bar of
        // that width, centred on its x.
        this.mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The single-argument constructor sets lineColor to white, the default the styled
        // constructors read when line_color is not given.
        this.mPaint.setColor(this.lineColor);
        this.mPaint.setStrokeWidth(this.mLineWidth);
    }

    public float getTransY() {
        return this.transY;
    }

    /**
     * ObjectAnimator finds this setter by reflection from the name transY, so it must keep its
     * name.
     */
    @Keep
    public void setTransY(float transY) {
        this.transY = transY;
        // Each animation frame lands here, and invalidate schedules the redraw.
        this.invalidate();
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 30-px height with no padding gives mBottom 30 and base heights 12, 6 and
        // 18.
        this.mBottom = (float) (this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom());
        this.mLineFirstHeight = this.mBottom * 0.4F;
        this.mLineSendHeight = this.mBottom * 0.2F;
        this.mLineThridHeight = this.mBottom * 0.6F;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three bar widths plus two gaps plus horizontal padding; width 4 and space 6 give 24 px.
        // The height ignores the spec mode.
        this.setMeasuredDimension((int) (this.mLineWidth * 3.0F + this.lineSpace * 2.0F + (float) (this.getPaddingLeft() + this.getPaddingRight())), MeasureSpec.getSize(heightMeasureSpec));
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar centres sit at 0.5w, 1.5w+s and 2.5w+2s; the first and third bars start by
        // rising, the second by falling.
        canvas.drawLine(this.mLineWidth * 0.5F, this.getUpHeight(this.mLineFirstHeight), this.mLineWidth * 0.5F, this.mBottom, this.mPaint);
        canvas.drawLine(this.mLineWidth * 1.5F + this.lineSpace, this.getDownHeight(this.mLineSendHeight), this.mLineWidth * 1.5F + this.lineSpace, this.mBottom, this.mPaint);
        canvas.drawLine(this.mLineWidth * 2.5F + this.lineSpace * 2.0F, this.getUpHeight(this.mLineThridHeight), this.mLineWidth * 2.5F + this.lineSpace * 2.0F, this.mBottom, this.mPaint);
    }

    private float getUpHeight(float mLineHeight) {
        // The top is the distance from the base height, reflected off mBottom. With mBottom 30 and
        // h 12: t 0 gives 12, t 12 gives 0, t 42 gives 30, t 50 gives 22 and t 60 gives 12 again,
        // each plus w/2.
        return Math.abs(mLineHeight - this.transY) > this.mBottom ? this.mBottom * 2.0F - (this.transY - mLineHeight) + this.mLineWidth / 2.0F : Math.abs(mLineHeight - this.transY) + this.mLineWidth / 2.0F;
    }

    private float getDownHeight(float mLineHeight) {
        // The top drops by t and reflects off mBottom. With h 6: t 0 gives 6, t 24 gives 30, t 40
        // gives 14 and t 60 gives 6, each plus w/2.
        return this.transY + mLineHeight > this.mBottom ? Math.abs(this.mBottom * 2.0F - (this.transY + mLineHeight)) + this.mLineWidth / 2.0F : this.transY + mLineHeight + this.mLineWidth / 2.0F;
    }

    public void start(long duration) {
        this.duration = duration;
        if (this.mTranslationY != null) {
            // Cancelling first keeps two animators from both driving transY.
            this.mTranslationY.cancel();
        }

        // The end value brings every bar back to its starting height, so each repeat joins without
        // a jump.
        this.mTranslationY = ObjectAnimator.ofFloat(this, "transY", new float[]{0.0F, this.mBottom * 2.0F});
        this.mTranslationY.setDuration(duration);
        // 1 is ValueAnimator.RESTART and -1 is INFINITE, so the loop runs until cancel.
        this.mTranslationY.setRepeatMode(1);
        this.mTranslationY.setRepeatCount(-1);
        this.mTranslationY.setInterpolator(new LinearInterpolator());
        this.mTranslationY.start();
    }

    public void cancel() {
        if (this.mTranslationY != null) {
            this.mTranslationY.cancel();
        }

        // Cancel leaves transY at its last value, so the bars freeze where they are.
        this.clearAnimation();
    }

    public void setLineWidth(float lineWidth) {
        this.mLineWidth = lineWidth;
        this.mPaint.setStrokeWidth(lineWidth);
        // Restarting sets transY back to 0, so the bars jump to their base heights.
        if (this.mTranslationY != null && this.mTranslationY.isStarted()) {
            // This restarts only while the animator is still started.
            this.start(this.duration);
        } else {
            this.invalidate();
        }

    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        // Only a redraw or a restart follows; the width onMeasure derives from lineSpace changes
        // only at the next measure pass.
        if (this.mTranslationY != null && this.mTranslationY.isStarted()) {
            this.start(this.duration);
        } else {
            this.invalidate();
        }

    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.mPaint.setColor(lineColor);
        // A color change alone would need only a redraw, yet a running animation still restarts
        // from transY 0.
        if (this.mTranslationY != null && this.mTranslationY.isStarted()) {
            this.start(this.duration);
        } else {
            this.invalidate();
        }

    }
}
