// Stand-in for the ViseLog library (not served by any registry here): only the members this app calls.
package com.vise.log;

import android.util.Log;

import com.vise.log.inner.Tree;

import java.util.ArrayList;
import java.util.List;

/** Hands each message to the planted trees when logging is allowed and the level is reached. */
public final class ViseLog {

    private static final LogConfig CONFIG = new LogConfig();
    private static final List<Tree> TREES = new ArrayList<>();

    private ViseLog() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static synchronized void plant(Tree tree) {
        TREES.add(tree);
    }

    public static void d(Object... parts) {
        log(Log.DEBUG, parts);
    }

    public static void i(Object... parts) {
        log(Log.INFO, parts);
    }

    public static void w(Object... parts) {
        log(Log.WARN, parts);
    }

    public static void e(Object... parts) {
        log(Log.ERROR, parts);
    }

    private static synchronized void log(int priority, Object[] parts) {
        if (!CONFIG.allowLog || priority < CONFIG.level || TREES.isEmpty()) {
            return;
        }
        StringBuilder message = new StringBuilder();
        if (parts == null) {
            message.append("null");
        } else {
            for (Object part : parts) {
                if (message.length() > 0) {
                    message.append(' ');
                }
                message.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part));
            }
        }
        String tag = callerTag();
        for (Tree tree : TREES) {
            tree.log(priority, tag, message.toString());
        }
    }

    /** The simple name of the class that called ViseLog. */
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (!name.equals(ViseLog.class.getName())) {
                String simple = name.substring(name.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "ViseLog";
    }
}
