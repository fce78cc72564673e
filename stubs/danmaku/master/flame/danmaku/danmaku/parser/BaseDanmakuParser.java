// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/** Turns a loaded data source into danmaku for a view; subclasses write parse(). */
public abstract class BaseDanmakuParser {
    protected IDataSource<?> mDataSource;
    protected DanmakuContext mContext;
    protected AndroidDisplayer mDisp;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    public BaseDanmakuParser setDisplayer(AndroidDisplayer displayer) {
        mDisp = displayer;
        return this;
    }

    public AndroidDisplayer getDisplayer() {
        return mDisp;
    }

    public IDanmakus getDanmakus() {
        return parse();
    }

    public abstract IDanmakus parse();
}
