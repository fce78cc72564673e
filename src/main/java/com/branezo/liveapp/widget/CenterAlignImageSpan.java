/*
 * An ImageSpan that centers its drawable vertically in the line. getSize reports ascent and
 * descent that together span the drawable's height. draw then places the drawable midway between
 * the line's top and bottom.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import org.jetbrains.annotations.NotNull;

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(@NotNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        Rect rect = getDrawable().getBounds();
        if (fmi != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // Example: a drawable 40 high with a font 20 high gives ascent -25 and descent 15,
            // which spans the 40px drawable; the returned width is the bounds' right edge.
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // shift the drawable's vertical center by a quarter of the font height
            int centerY = drHeight / 2 - fontHeight / 4;

            fmi.ascent = -(drHeight / 2 + fontHeight / 4);
            fmi.descent = centerY;

            fmi.bottom = fmi.descent;
            fmi.top = fmi.ascent;
        }
        return rect.right;
    }

    @Override
    public void draw(@NotNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        int drawableHeight = drawable.getBounds().bottom;
        // Example: with top 0, bottom 60 and a drawable 40 high, transY is 10, leaving 10px above
        // and below.
        int transY = ((bottom - top - drawableHeight) / 2) + top;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
