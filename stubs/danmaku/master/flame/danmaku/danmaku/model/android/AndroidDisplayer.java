// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

/** The area danmaku lines are laid out in; 0 means the whole view. */
public class AndroidDisplayer {
    public AndroidDisplayer() {
    }

    public int getHeight() {
        return 0;
    }
}
