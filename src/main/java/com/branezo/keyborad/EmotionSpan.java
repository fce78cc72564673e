/*
 * An ImageSpan that draws an inline emoji drawable centred a quarter font height above the
 * baseline and reports that placement to the line's metrics.
 */
package com.branezo.keyborad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.style.ImageSpan;

public class EmotionSpan extends ImageSpan {

    public EmotionSpan(Drawable drawable) {
        super(drawable);
    }

    public EmotionSpan(Context context, int resoureceId) {
        super(context, resoureceId);
    }

    public EmotionSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect drawableRect;
        Drawable drawable = getDrawable();

        // From Lollipop the dirty bounds are used for sizing; older versions use the plain bounds.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawableRect = drawable.getDirtyBounds();
        } else {
            drawableRect = drawable.getBounds();
        }

        // fm is null when only the width is asked for. For example, a drawable 40 px high and a
        // font height of 48 give ascent -32 and descent 8, centring the image 12 px above the
        // baseline.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int halfDrHeight = (drawableRect.bottom - drawableRect.top) / 2;
            int quarterFontHeight = fontHeight / 4;

            // 图片中心位于基线上方四分之一字高处
            fm.ascent = -(halfDrHeight + quarterFontHeight);
            fm.top = -(halfDrHeight + quarterFontHeight);
            fm.bottom = halfDrHeight - quarterFontHeight;
            fm.descent = halfDrHeight - quarterFontHeight;
        }

        // The width is the bounds' right edge, so a drawable with a left offset is wider by that
        // offset.
        return drawableRect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = 0;
        // Centres the drawable between the line's top and bottom; for example, top 0, bottom 60
        // and drawable bottom 40 give a shift of 10.
        transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
