// Stand-in for the WheelView library (not served by any registry here): only the members this app calls.
package com.shengrendan.wheelview.util;

import java.text.DecimalFormat;

/** Byte counts as short texts. */
public class ConvertUtils {

    /** E.g. 512 gives "512B", 1536 gives "1.50KB", 5 MiB gives "5.00MB". */
    public static String toFileSizeString(long fileSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileSize < 1024) return fileSize + "B";
        if (fileSize < 1024L * 1024) return df.format(fileSize / 1024.0) + "KB";
        if (fileSize < 1024L * 1024 * 1024) return df.format(fileSize / (1024.0 * 1024)) + "MB";
        return df.format(fileSize / (1024.0 * 1024 * 1024)) + "GB";
    }
}
