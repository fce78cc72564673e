// Stand-in for the wuhenzhizao TitleBar library (not served by any registry here): only the members this app calls.
package com.wuhenzhizao.titlebar.statusbar;

import android.content.Context;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** The system status bar's height in pixels, or 0 where the platform defines none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
