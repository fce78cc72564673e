// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

/** Reads danmaku data from a stream into a data source. */
public interface ILoader {
    void load(InputStream in) throws IllegalDataException;

    IDataSource<?> getDataSource();
}
