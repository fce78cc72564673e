// Stand-in for the ByteDance ads conversion SDK (service not rebuilt): only the members this app calls; nothing is sent.
package com.bytedance.ads.convert;

import android.content.Context;

public final class BDConvert {

    private static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
