// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.danmaku.parser;

/** Raw danmaku data a loader read. */
public interface IDataSource<T> {
    T data();

    void release();
}
