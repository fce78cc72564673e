/*
 * Draws a two-colour ring whose progress arc covers the clamped percentage of a full circle. Each
 * setter stores its value and calls invalidate, so onDraw repaints with the new state.
 */
package com.branezo.liveapp.score.football.detail.imdl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring gauge: the background colour all round, and the percentage drawn over it in the
 * progress colour, clockwise from the top.
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int bgColor = Color.parseColor("#4486FE");
    private int progressColor = Color.parseColor("#FD6F6F");
    private float strokeWidth;
    private int percentage;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A width of 4 density-independent pixels converted to pixels, for example 12 px at
        // density 3.
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getPercentage() {
        return percentage;
    }

    /** Percentage 0–100 of the ring drawn in the progress colour. */
    public void setPercentage(int percentage) {
        // Out-of-range input is clamped rather than rejected: 150 becomes 100 and -5 becomes 0.
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the whole stroke inside the view instead of
        // cutting it at the edges.
        float half = strokeWidth / 2;
        // The square is taken from the top-left corner, so in a non-square view the ring sits at
        // the left or top rather than in the centre.
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(bgColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        // Starting at -90 degrees begins at the top; a percentage of 25 sweeps 360 × 25 / 100 = 90
        // degrees, ending at the three o'clock position.
        canvas.drawArc(oval, -90, 360f * percentage / 100, false, paint);
    }
}
