/*
 * Draws a minute value as centered text followed by a prime mark, and an ObjectAnimator cycles the
 * mark's transparency so it blinks. setMinute turns blinking on and setText turns it off. Both
 * store the text, remeasure, and then either start the animator or cancel it. The animator drives
 * setAlphaMinute through the "alphaMinute" property name, and each call triggers a redraw that
 * applies the alpha to the prime's paint. onMeasure stores width and height, which onDraw uses for
 * centering, and attaching to or detaching from the window restarts or cancels the blinking.
 */
package com.dralario.chat.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

/**
 * 分钟数
 */

public class MinuteView extends View {
    /**
     * init builds both paints once from the color and size fields, so assigning those public
     * fields afterwards does not change what is drawn.
     */
    public Paint textPaint;
    public Paint minutePaint;
    /** 文字颜色，默认白色 */
    public int textColor = Color.WHITE;
    public int minuteColor = Color.WHITE;
    /** 字体大小，单位px */
    public float textSize = 20;
    public float minuteSize = 20;

    /**
     * The text drawn at the center; onMeasure also measures it for a wrap_content width.
     */
    public String minute = "0";

    /**
     * Last measured size in px, written by onMeasure and read by onDraw for centering.
     */
    public int width;
    public int height;

    /**
     * Alpha in the range 0 to 255 for the prime mark; the animator moves it between 255 and 0.
     */
    public int alphaMinute = 0;
    public int getAlphaMinute() {
        return alphaMinute;
    }
    /**
     * The animator calls this through the "alphaMinute" property on every frame, and invalidate is
     * what makes each new alpha visible.
     */
    public void setAlphaMinute(int alphaMinute) {
        this.alphaMinute = alphaMinute;
        invalidate();
    }

    /**
     * When false, onDraw skips the prime and onAttachedToWindow leaves the animator stopped.
     */
    public boolean showAnim = true;

    /**
     * Without attributes initParams is skipped, so both paints keep the 20 px white defaults.
     */
    public MinuteView(Context context) {
        super(context);
        init();
    }

    public MinuteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
        init();
    }

    public MinuteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context, attrs);
        init();
    }

    /**
     * Reads sizes and colors from the MinuteView styleable, with 12sp (through sp2px) as the
     * default size and white as the default color. It must run before init so the paints pick up
     * these values, and recycle returns the TypedArray to the framework.
     */
    private void initParams(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MinuteView);
        textSize = ta.getDimensionPixelSize(R.styleable.MinuteView_mvTextSize, ResourceUtils.sp2px(12));
        minuteSize = ta.getDimensionPixelSize(R.styleable.MinuteView_mvMinuteSize, ResourceUtils.sp2px(12));
        textColor = ta.getColor(R.styleable.MinuteView_mvTextColor, Color.WHITE);
        minuteColor = ta.getColor(R.styleable.MinuteView_mvMinuteColor, Color.WHITE);
        ta.recycle();
    }

    private void init() {
        textPaint = createPaint(textColor, textSize);
        minutePaint = createPaint(minuteColor, minuteSize);
    }

    private Paint createPaint(int color, float textSize) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = textPaint.measureText(minute);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // Offset from the vertical center to the baseline that centers the font box. With top -20
        // and bottom 5, (25)/2 - 5 = 7.5, so the baseline sits 7.5 px below height/2.
        float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        // Only the digits are centered horizontally; the prime starts at their right edge and
        // extends past the center.
        canvas.drawText(minute, (width - textWidth) / 2, height / 2.0F + baseLine, textPaint);
        if(showAnim) {
            // The alpha is applied at draw time, so each redraw triggered by the animator uses the
            // current value.
            minutePaint.setAlpha(alphaMinute);
            canvas.drawText("\u2032", (width - textWidth) / 2 + textWidth, height / 2.0F + baseLine, minutePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minimumWidth = getSuggestedMinimumWidth();
        int minimumHeight = getSuggestedMinimumHeight();
        width = measureWidth(minimumWidth, widthMeasureSpec);
        height = measureHeight(minimumHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * 获取真实的View的高度
     *
     * @param defaultHeight 该View的默认高度(最小的高度)
     * @param measureSpec   参照MeasureSpec
     * @return 该View的真实的高度
     */
    private int measureHeight(int defaultHeight, int measureSpec) {
        int result = defaultHeight;

        int specMode = MeasureSpec.getMode(measureSpec);
        int speSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                // UNSPECIFIED takes the larger of the suggested minimum and the spec size.
                result = Math.max(defaultHeight, speSize);
                break;
            case MeasureSpec.AT_MOST://当把View中的属性改为wrap_content的时候，此处返回的都是最小值
                // Font ascent plus descent plus vertical padding; the parent's limit in speSize is
                // not consulted.
                result = (int) (-textPaint.ascent() + textPaint.descent()) + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY://match_parent或者100dp的时候，执行此处
                result = speSize;
                break;
        }
        return result;
    }

    /**
     * 获取真实的View的宽度
     *
     * @param defaultWidth 最小宽度
     * @param measureSpec  参照MeasureSpec
     * @return 该View的真实的宽度
     */
    private int measureWidth(int defaultWidth, int measureSpec) {
        int result = defaultWidth;

        int specMode = MeasureSpec.getMode(measureSpec);
        int speSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultWidth, speSize);
                break;
            case MeasureSpec.AT_MOST://当把View中的属性改为wrap_content的时候，此处返回的都是最小值
                // Digits plus one prime plus horizontal padding; the prime is counted even when
                // showAnim is false.
                result = (int) (textPaint.measureText(minute) + minutePaint.measureText("\u2032") + getPaddingLeft() + getPaddingRight());
                break;
            case MeasureSpec.EXACTLY://match_parent或者100dp的时候，执行此处
                result = speSize;
                break;
        }
        return result;
    }

    public void setMinute(String minute) {
        setText(minute, true);
    }

    public void setText(String minute) {
        setText(minute, false);
    }

    /**
     * With showAnim false the prime is hidden and blinking stops. Both branches remeasure for
     * the new text.
     */
    public void setText(String minute, boolean showAnim) {
        this.minute = minute;
        this.showAnim = showAnim;
        // requestLayout is needed because the wrap_content size depends on the text. No invalidate
        // is needed here because every animator frame calls setAlphaMinute.
        if(showAnim) {
            requestLayout();
            start(500);
        }
        else {
            // Once the animator is cancelled nothing else redraws, so the explicit invalidate is
            // what shows the new text.
            cancel();
            requestLayout();
            invalidate();
        }
    }

    public ObjectAnimator mAnimator;
    /**
     * 开始闪动
     * @param duration 持续时间
     */
    public void start(long duration) {
        // Any previous animator is cancelled first so that two animators never drive the alpha at
        // once.
        if (mAnimator != null)
            mAnimator.cancel();
        // Fades the prime from opaque to transparent over duration, then REVERSE brings it back,
        // repeating forever. With 500 ms, one full blink cycle takes 1 s.
        mAnimator = ObjectAnimator.ofInt(this, "alphaMinute", 255, 0);
        mAnimator.setDuration(duration);
        mAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }

    /**
     * 取消动画
     */
    public void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // clearAnimation only affects a view Animation, not the ObjectAnimator cancelled above.
        clearAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes blinking after onDetachedFromWindow cancelled it, as long as start has created
        // an animator and showAnim is still true.
        if (showAnim && mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling here stops the infinite animator from running while the view is off the
        // window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
