// Stand-in for the zxing-lib library (com.uuzuche.lib_zxing; not served by any registry here): only the members this app calls. QR work is done by com.google.zxing:core.
package com.uuzuche.lib_zxing;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
