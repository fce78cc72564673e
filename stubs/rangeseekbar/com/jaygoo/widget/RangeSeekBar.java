// Stand-in for the RangeSeekBar library (not served by any registry here): only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with a range (min..max) and one thumb at the progress value: the part up to the thumb is
 * coloured and the thumb's indicator text is drawn beside it. Drag the thumb while enabled.
 */
public class RangeSeekBar extends View {
    protected final SeekBar leftSeekBar = new SeekBar(this);
    protected boolean vertical = false;
    private float min = 0f, max = 100f, progress = 0f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int trackColor = 0xFFD7D7D7;
    private int progressColor = 0xFF4BD962;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRange(float min, float max) {
        this.min = min;
        // When max is not greater than min, this stub quietly widens the range to min..min+1 (for
        // example, setRange(5, 5) gives 5..6). The library's setRange throws
        // IllegalArgumentException in that case instead.
        this.max = max > min ? max : min + 1;
        progress = Math.max(this.min, Math.min(this.max, progress));
        invalidate();
    }

    /** Moves the thumb to value (kept inside the range). */
    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thick = (int) dp(40);
        if (vertical) {
            setMeasuredDimension(resolveSize(thick, widthMeasureSpec), resolveSize((int) dp(150), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize(thick, heightMeasureSpec));
        }
    }

    private float fraction() {
        return (progress - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thumb = dp(7), track = dp(4), textSize = dp(11);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = leftSeekBar.getIndicatorText(progress);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(track);
        if (vertical) {
            float cx = getWidth() / 2f;
            float top = getPaddingTop() + textSize + thumb + dp(4), bottom = getHeight() - getPaddingBottom() - thumb;
            float y = bottom - (bottom - top) * fraction();
            paint.setColor(trackColor);
            canvas.drawLine(cx, top, cx, bottom, paint);
            paint.setColor(progressColor);
            canvas.drawLine(cx, y, cx, bottom, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, y, thumb, paint);
            paint.setColor(progressColor);
            canvas.drawCircle(cx, y, thumb / 2, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(text, cx, y - thumb - dp(4), paint);
        } else {
            float cy = getHeight() - getPaddingBottom() - thumb - dp(2);
            float left = getPaddingLeft() + thumb, right = getWidth() - getPaddingRight() - thumb;
            float x = left + (right - left) * fraction();
            paint.setColor(trackColor);
            canvas.drawLine(left, cy, right, cy, paint);
            paint.setColor(progressColor);
            canvas.drawLine(left, cy, x, cy, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, cy, thumb, paint);
            paint.setColor(progressColor);
            canvas.drawCircle(x, cy, thumb / 2, paint);
            paint.setColor(Color.DKGRAY);
            float half = paint.measureText(text) / 2;
            canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, x)), cy - thumb - dp(4), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float thumb = dp(7);
        float f;
        if (vertical) {
            float top = getPaddingTop() + dp(11) + thumb + dp(4), bottom = getHeight() - getPaddingBottom() - thumb;
            f = (bottom - event.getY()) / (bottom - top);
        } else {
            float left = getPaddingLeft() + thumb, right = getWidth() - getPaddingRight() - thumb;
            f = (event.getX() - left) / (right - left);
        }
        setProgress(min + (max - min) * Math.max(0f, Math.min(1f, f)));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
