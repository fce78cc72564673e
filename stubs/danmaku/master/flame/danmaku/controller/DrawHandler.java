// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Holds the callback a DanmakuView reports its engine's progress to. */
public class DrawHandler {
    public interface Callback {
        /** The engine is ready; start() may be called. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
