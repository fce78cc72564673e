// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.danmaku.model;

/** One comment to show: text, look, kind (scrolling or fixed at the top) and when it appears. */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int borderColor;
    public int padding;
    public byte priority;
    public boolean isLive;
    /** Measured size, padding included. */
    public float paintWidth = -1;
    public float paintHeight = -1;
    /** How long it stays on screen, in milliseconds. */
    public long duration;
    /** Free for the caller: any object it wants to keep with this danmaku. */
    public Object tag;
    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
