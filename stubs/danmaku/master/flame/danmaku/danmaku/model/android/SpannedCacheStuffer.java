// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Measures and draws one danmaku: background, outline, then the text (spans such as images
 * included). Subclasses change any of the three steps. Drawing is relative to the danmaku's own
 * top-left corner.
 */
public class SpannedCacheStuffer {

    public SpannedCacheStuffer() {
    }

    private StaticLayout layout(BaseDanmaku danmaku, TextPaint paint) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width)).build();
    }

    /** Sets paintWidth and paintHeight: the text's size plus padding on every side. */
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        StaticLayout l = layout(danmaku, paint);
        danmaku.paintWidth = l.getWidth() + danmaku.padding * 2;
        danmaku.paintHeight = l.getHeight() + danmaku.padding * 2;
    }

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /** A thin shadow-coloured outline around plain text. */
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        if (danmaku.text instanceof Spanned || danmaku.textShadowColor == 0) return;
        TextPaint stroke = new TextPaint(paint);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(2f);
        stroke.setColor(danmaku.textShadowColor);
        canvas.drawText(lineText, left, top - stroke.ascent(), stroke);
    }

    /** Draws the danmaku with its top-left corner at (0, 0) of the canvas. */
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, TextPaint paint) {
        drawBackground(danmaku, canvas, 0, 0);
        String line = danmaku.text == null ? "" : danmaku.text.toString();
        drawStroke(danmaku, line, canvas, danmaku.padding, danmaku.padding, paint);
        canvas.save();
        canvas.translate(danmaku.padding, danmaku.padding);
        layout(danmaku, paint).draw(canvas);
        canvas.restore();
    }
}
