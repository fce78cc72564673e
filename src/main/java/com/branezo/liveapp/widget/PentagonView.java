/*
 * Draws a radar chart with n axes, where n is the longer of the label and score arrays and must be
 * at least three, centred in the view. The grid is three evenly spaced polygon rings plus n
 * spokes; over it goes a filled polygon whose vertex i lies at score i divided by the maximum
 * along axis i, and each label sits just beyond the outer ring. Each setter falls back on a
 * default for null or for a non-positive maximum, then redraws.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radar chart of a player's abilities: one axis per label (five for a pentagon), the scores
 * (0..maxScore) joined into a filled shape over three grid rings, labels outside the corners.
 */
public class PentagonView extends View {

    private String[] mAngleText = new String[0];
    private int[] mScoreData = new int[0];
    private int mMaxScore = 100;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PentagonView(Context context) {
        this(context, null);
    }

    public PentagonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        gridPaint.setStrokeWidth(density);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#804486FE"));
        textPaint.setColor(Color.parseColor("#333333"));
        // Multiplying by scaledDensity makes the size 11 follow the user's font scale, as sp
        // would.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMAngleText(String[] angleText) {
        mAngleText = angleText == null ? new String[0] : angleText;
        invalidate();
    }

    public void setMScoreData(int[] scoreData) {
        mScoreData = scoreData == null ? new int[0] : scoreData;
        invalidate();
    }

    public void setMMaxScore(int maxScore) {
        mMaxScore = maxScore <= 0 ? 100 : maxScore;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = Math.max(mAngleText.length, mScoreData.length);
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves 2.5 text heights of room for the labels inside the shorter side; e.g. a 300 by
        // 240 view with 33 px text gets radius 120 - 82.5 = 37.5.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2.5f;
        if (radius <= 0) {
            return;
        }
        for (int ring = 1; ring <= 3; ring++) {
            // The rings sit at one, two and three thirds of the radius; passing null scores makes
            // polygon use the full ring radius for every vertex.
            canvas.drawPath(polygon(n, cx, cy, radius * ring / 3f, null), gridPaint);
        }
        for (int i = 0; i < n; i++) {
            double angle = angle(i, n);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), gridPaint);
        }
        canvas.drawPath(polygon(n, cx, cy, radius, mScoreData), areaPaint);
        for (int i = 0; i < mAngleText.length; i++) {
            double angle = angle(i, n);
            // Labels sit 1.2 text heights past the outer ring, and a third of the text size moves
            // the baseline down so each label is roughly centred on its point.
            float r = radius + textPaint.getTextSize() * 1.2f;
            canvas.drawText(mAngleText[i], cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)) + textPaint.getTextSize() / 3, textPaint);
        }
    }

    private double angle(int i, int n) {
        // Axis 0 points straight up at -pi/2, and the rest follow clockwise on screen because y
        // grows downward.
        return -Math.PI / 2 + 2 * Math.PI * i / n;
    }

    private Path polygon(int n, float cx, float cy, float radius, int[] scores) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float r = radius;
            if (scores != null) {
                // A missing score counts as zero, and each score is clamped to 0..mMaxScore; e.g.
                // with max 100, a score of 120 reaches the full radius and -5 sits at the centre.
                int score = i < scores.length ? scores[i] : 0;
                r = radius * Math.max(0, Math.min(score, mMaxScore)) / mMaxScore;
            }
            double angle = angle(i, n);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
