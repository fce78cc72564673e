// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.danmaku.loader;

/** The data given to a loader could not be read. */
public class IllegalDataException extends Exception {
    public IllegalDataException(String message) {
        super(message);
    }

    public IllegalDataException(Throwable cause) {
        super(cause);
    }
}
