// Stand-in for the ViseLog library (not served by any registry here): the log settings this app sets.
package com.vise.log;

import android.util.Log;

/** Settings read by ViseLog: whether to log and the lowest level logged. Borders and tag format are kept only. */
public class LogConfig {

    boolean allowLog = true;
    boolean showBorders;
    String formatTag;
    int level = Log.VERBOSE;

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        return this;
    }

    public LogConfig configFormatTag(String formatTag) {
        this.formatTag = formatTag;
        return this;
    }

    public LogConfig configLevel(int level) {
        this.level = level;
        return this;
    }
}
