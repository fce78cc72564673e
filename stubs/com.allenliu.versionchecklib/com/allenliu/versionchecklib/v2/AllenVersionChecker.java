// Stand-in for the AllenVersionChecker library (not served by any registry here): only the members this app calls.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

/** Holds the one update mission that runs at a time. */
public final class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private DownloadBuilder current;

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    /** Stops the running download and closes its screen, without calling the cancel listeners. */
    public synchronized void cancelAllMission() {
        if (current != null) {
            current.stop();
            current = null;
        }
    }

    public synchronized void setCurrent(DownloadBuilder builder) {
        if (current != null && current != builder) {
            current.stop();
        }
        current = builder;
    }

    public synchronized DownloadBuilder getCurrent() {
        return current;
    }
}
