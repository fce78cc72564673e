// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Settings of a DanmakuView: speed, text scale, lines, overlap, margins, transparency, drawer. */
public class DanmakuContext {

    /** Makes new danmaku of a kind; scrolling ones last 3.8 s (shorter when sped up). */
    public class DanmakuFactory {
        public BaseDanmaku createDanmaku(int type) {
            if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_TOP) return null;
            BaseDanmaku d = new BaseDanmaku(type);
            d.duration = type == BaseDanmaku.TYPE_SCROLL_RL ? (long) (3800 * scrollSpeedFactor) : 4000;
            return d;
        }
    }

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public boolean duplicateMergingEnabled = false;
    /** Above 1 a danmaku crosses the screen more slowly. */
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public Map<Integer, Integer> maximumLines = new HashMap<>();
    public Map<Integer, Boolean> preventOverlapping = new HashMap<>();
    public int danmakuMargin = 4;
    public float transparency = 1f;
    public SpannedCacheStuffer cacheStuffer = new SpannedCacheStuffer();

    public DanmakuContext() {
    }

    /** true: a text already on screen is not shown again. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** Most lines each kind may use (kind to count); a danmaku waits while all are busy. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines = lines == null ? new HashMap<>() : lines;
        return this;
    }

    /** For each kind set true, a danmaku only enters a line once the previous one there has room. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        preventOverlapping = prevent == null ? new HashMap<>() : prevent;
        return this;
    }

    /** Horizontal room (px) kept between danmaku in one line. */
    public DanmakuContext setDanmakuMargin(int margin) {
        danmakuMargin = margin;
        return this;
    }

    /** 0 (invisible) .. 1 (opaque). */
    public DanmakuContext setDanmakuTransparency(float alpha) {
        transparency = Math.max(0f, Math.min(1f, alpha));
        return this;
    }

    /** The drawer used for the danmaku added from now on. */
    public DanmakuContext setCacheStuffer(SpannedCacheStuffer stuffer, Object proxy) {
        cacheStuffer = stuffer == null ? new SpannedCacheStuffer() : stuffer;
        return this;
    }
}
