// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Shows danmaku over its area: scrolling ones cross from the right edge to the left in lines,
 * fixed-top ones stay centred in the top lines for a while. Runs on its own clock between
 * start/pause/resume; a danmaku waits until its time has come and a line has room.
 */
public class DanmakuView extends View {
    private static final long FRAME_MS = 16;

    private static class Item {
        final BaseDanmaku d;
        final SpannedCacheStuffer stuffer;
        final TextPaint paint;
        long shownAt = -1;
        int line;

        Item(BaseDanmaku d, SpannedCacheStuffer stuffer, TextPaint paint) {
            this.d = d;
            this.stuffer = stuffer;
            this.paint = paint;
        }
    }

    /**
     * Timing, drawing and every callback run on the main thread here; the library drives them from
     * its own handler thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Item> pending = new ArrayList<>();
    private final List<Item> onScreen = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private BaseDanmakuParser parser;
    private DanmakuContext config;
    private boolean prepared, started, paused;
    private boolean showFps, drawingCache;
    private long clockBase, pausedAt;
    private final Runnable frame = this::tick;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the flag; nothing draws a frame rate here, while the library paints an FPS
     * counter on the view.
     */
    public void showFPS(boolean show) {
        showFps = show;
    }

    /**
     * Stored but never read; each frame redraws every danmaku, whereas the library can cache drawn
     * danmaku in bitmaps.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    /** Takes the parser's danmaku and settings; the callback hears prepared() right after. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.parser = parser;
        this.config = config;
        // The parser runs synchronously on the calling thread here; the library parses while
        // preparing on its drawing thread.
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) for (BaseDanmaku d : parsed.items()) addDanmaku(d);
        prepared = true;
        handler.post(() -> {
            if (prepared && callback != null) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        start(0);
    }

    public void start(long position) {
        if (!prepared) return;
        started = true;
        paused = false;
        clockBase = SystemClock.uptimeMillis() - position;
        schedule();
    }

    public void pause() {
        if (!started || paused) return;
        pausedAt = getCurrentTime();
        paused = true;
        handler.removeCallbacks(frame);
    }

    public void resume() {
        if (!prepared || !paused) return;
        paused = false;
        clockBase = SystemClock.uptimeMillis() - pausedAt;
        started = true;
        schedule();
    }

    public boolean isPaused() {
        return !started || paused;
    }

    /** Clears the screen and starts the clock from 0 again. */
    public void restart() {
        onScreen.clear();
        start(0);
        invalidate();
    }

    /** Stops and drops everything; prepare() is needed again. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        started = false;
        paused = false;
        pending.clear();
        onScreen.clear();
        invalidate();
    }

    /** Stops the clock and clears everything, as release() does. */
    public void stop() {
        release();
    }

    /** Shows the danmaku layer again. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Hides the danmaku layer; danmaku keep running behind it. */
    public void hide() {
        // Changes the view's visibility here; the library keeps the view visible and only stops
        // drawing the danmaku.
        setVisibility(INVISIBLE);
    }

    /** Drops the danmaku still waiting to be shown. */
    public void clear() {
        pending.clear();
    }

    /** Removes the danmaku now on screen. */
    public void clearDanmakusOnScreen() {
        onScreen.clear();
        invalidate();
    }

    /** The engine's clock in milliseconds. */
    public long getCurrentTime() {
        if (!started) return 0;
        return paused ? pausedAt : SystemClock.uptimeMillis() - clockBase;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null) return;
        DanmakuContext c = config != null ? config : new DanmakuContext();
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        float size = danmaku.textSize > 0 ? danmaku.textSize
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(size * c.scaleTextSize);
        paint.setColor(danmaku.textColor);
        if (danmaku.duration <= 0) danmaku.duration = (long) (3800 * c.scrollSpeedFactor);
        SpannedCacheStuffer stuffer = c.cacheStuffer;
        stuffer.measure(danmaku, paint, false);
        Item item = new Item(danmaku, stuffer, paint);
        int i = pending.size();
        while (i > 0 && pending.get(i - 1).d.getTime() > danmaku.getTime()) i--;
        pending.add(i, item);
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(frame);
        if (started && !paused && (!pending.isEmpty() || !onScreen.isEmpty())) handler.postDelayed(frame, FRAME_MS);
    }

    private int areaHeight() {
        int h = parser != null && parser.getDisplayer() != null ? parser.getDisplayer().getHeight() : 0;
        return h > 0 ? h : getHeight();
    }

    private float lineHeight() {
        float h = 0;
        for (Item it : onScreen) h = Math.max(h, it.d.paintHeight);
        for (Item it : pending) h = Math.max(h, it.d.paintHeight);
        return Math.max(1f, h);
    }

    private int lineCount(int type) {
        int lines = Math.max(1, (int) (areaHeight() / lineHeight()));
        Integer max = config == null ? null : config.maximumLines.get(type);
        return max != null && max > 0 ? Math.min(lines, max) : lines;
    }

    private float x(Item it, long now) {
        if (it.d.getType() != BaseDanmaku.TYPE_SCROLL_RL) return (getWidth() - it.d.paintWidth) / 2f;
        float distance = getWidth() + it.d.paintWidth;
        return getWidth() - (now - it.shownAt) * distance / it.d.duration;
    }

    /** A free line for the danmaku, or -1 while every line it may use is busy. */
    private int freeLine(Item item, long now) {
        int type = item.d.getType();
        boolean noOverlap = config != null && Boolean.TRUE.equals(config.preventOverlapping.get(type));
        int margin = config == null ? 0 : config.danmakuMargin;
        int lines = lineCount(type);
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (Item it : onScreen) {
                if (it.line != line || it.d.getType() != type) continue;
                if (type != BaseDanmaku.TYPE_SCROLL_RL || x(it, now) + it.d.paintWidth + margin > getWidth()) free = false;
            }
            if (free) return line;
        }
        return noOverlap ? -1 : (int) (now / 100 % lines);
    }

    private boolean duplicate(Item item) {
        if (config == null || !config.duplicateMergingEnabled) return false;
        String text = String.valueOf(item.d.text);
        for (Item it : onScreen) if (text.equals(String.valueOf(it.d.text))) return true;
        return false;
    }

    private void tick() {
        long now = getCurrentTime();
        timer.update(now);
        for (Iterator<Item> i = onScreen.iterator(); i.hasNext(); ) {
            Item it = i.next();
            if (now - it.shownAt >= it.d.duration) i.remove();
        }
        for (Iterator<Item> i = pending.iterator(); i.hasNext(); ) {
            Item it = i.next();
            if (it.d.getTime() > now) break;
            if (duplicate(it) || now - it.d.getTime() > it.d.duration) {
                i.remove();
                continue;
            }
            int line = freeLine(it, now);
            if (line < 0) continue;
            it.line = line;
            it.shownAt = now;
            onScreen.add(it);
            i.remove();
            if (callback != null) callback.danmakuShown(it.d);
        }
        if (callback != null) callback.updateTimer(timer);
        invalidate();
        if (pending.isEmpty() && onScreen.isEmpty() && callback != null) callback.drawingFinished();
        schedule();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (onScreen.isEmpty()) return;
        long now = getCurrentTime();
        float lineHeight = lineHeight();
        int alpha = config == null ? 255 : (int) (config.transparency * 255);
        for (Item it : onScreen) {
            int save = alpha < 255
                    ? canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), alpha)
                    : canvas.save();
            canvas.translate(x(it, now), it.line * lineHeight);
            it.stuffer.drawDanmaku(it.d, canvas, it.paint);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }
}
