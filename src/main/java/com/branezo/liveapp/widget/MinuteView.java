/*
 * Shows a match-minute number centred in the view, optionally followed by a prime mark that
 * blinks. setMinute turns the blink on and setText turns it off; the blink is an ObjectAnimator
 * driving alphaMinute, whose setter stores the alpha and invalidates so onDraw repaints the prime
 * at that opacity. Measurement sizes wrap-content views from the current text, which is why each
 * text change requests a new layout. The animator is cancelled on detach and restarted on attach
 * while the blink is on.
 */
package com.branezo.liveapp.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class MinuteView extends View {
    /**
     * -1 as an ARGB int is opaque white; it is also the fallback for the colour attributes.
     */
    public int textColor = -1;
    public int minuteColor = -1;
    public float textSize = 20.0f;
    public float minuteSize = 20.0f;
    public String minute = "0";
    public int width;
    public int height;

    public Paint textPaint;
    public Paint minutePaint;

    public int alphaMinute = 0;
    public ObjectAnimator mAnimator;
    public boolean showAnim = true;

    /**
     * Created in code, attributes are skipped, so both sizes stay 20px and both colours stay
     * white.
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

    private void initParams(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MinuteView);
        textSize = ta.getDimensionPixelSize(R.styleable.MinuteView_mvTextSize, ResourceUtils.sp2px(12));
        minuteSize = ta.getDimensionPixelSize(R.styleable.MinuteView_mvMinuteSize, ResourceUtils.sp2px(12));
        textColor = ta.getColor(R.styleable.MinuteView_mvTextColor, -1);
        minuteColor = ta.getColor(R.styleable.MinuteView_mvMinuteColor, -1);
        ta.recycle();
    }

    private void init() {
        textPaint = createPaint(textColor, textSize);
        minutePaint = createPaint(minuteColor, minuteSize);
    }

    /**
     * The animator in start finds this getter and setter by the name "alphaMinute" through
     * reflection, so renaming them stops the blink.
     */
    public int getAlphaMinute() {
        return alphaMinute;
    }

    public void setAlphaMinute(int alphaMinute) {
        this.alphaMinute = alphaMinute;
        invalidate();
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
        //获得baseline的值，为控件高的一半减去字体高度的一半
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Offset from the vertical centre to the baseline: half the font's full height minus its
        // bottom; for example top -20 and bottom 5 give 12.5 - 5 = 7.5, so drawing at height/2 +
        // 7.5 centres the glyphs.
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(minute, (width - textWidth) / 2, height / 2.0f + baseline, textPaint);
        if (showAnim) {
            minutePaint.setAlpha(alphaMinute);
            // The prime sits right after the number on the same baseline, at the animated alpha.
            canvas.drawText("′", (width - textWidth) / 2 + textWidth, height / 2.0f + baseline, minutePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = getSuggestedMinimumWidth();
        int mih = getSuggestedMinimumHeight();
        width = measureWidth(min, widthMeasureSpec);
        height = measureHeight(mih, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureHeight(int measureHeight, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                measureHeight = Math.max(measureHeight, specSize);
                break;
            case MeasureSpec.AT_MOST:
                // Wrap-content height is the text paint's ascent-to-descent span plus vertical
                // padding, without checking the parent's limit.
                measureHeight = (int) (-textPaint.ascent() + textPaint.descent())
                        + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                measureHeight = specSize;
                break;
        }
        return measureHeight;
    }

    private int measureWidth(int minimumWidth, int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                minimumWidth = Math.max(minimumWidth, specSize);
                break;
            case MeasureSpec.AT_MOST:
                // Wrap-content width reserves room for the prime whether or not it is drawn, so
                // the width does not change when the blink is switched on or off.
                minimumWidth = (int) (textPaint.measureText(minute) + minutePaint.measureText("′")
                        + getPaddingLeft() + getPaddingRight());
                break;
            case MeasureSpec.EXACTLY:
                minimumWidth = specSize;
                break;
        }
        return minimumWidth;
    }

    public void setMinute(String minutes){
        setText(minutes,true);
    }

    public void setText(String minute) {
        setText(minute, false);
    }

    public void setText(String minute, boolean animate) {
        this.minute = minute;
        this.showAnim = animate;
        if (showAnim) {
            // No invalidate is needed on this branch because every animated value goes through
            // setAlphaMinute, which redraws; requestLayout still runs since the width depends on
            // the text.
            start(500);
            requestLayout();
        } else {
            // Without the blink, the animator is stopped and the view redrawn at once, because no
            // animation will repaint it and onDraw now skips the prime.
            cancel();
            requestLayout();
            invalidate();
        }
    }

    public void start(long time) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Alpha runs from 255 to 0 and back forever, so one full blink takes twice the given time;
        // any earlier animator is cancelled first so two never run together.
        mAnimator = ObjectAnimator.ofInt(this, "alphaMinute", 255, 0);
        mAnimator.setDuration(time);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }

    public void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the blink after reattachment, since onDetachedFromWindow cancels the animator
        // but keeps the reference.
        if (showAnim && mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
