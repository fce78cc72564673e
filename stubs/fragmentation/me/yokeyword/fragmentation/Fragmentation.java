// Stand-in for the Fragmentation library (not served by any registry here): only the members this app calls.
package me.yokeyword.fragmentation;

import android.util.Log;

/** Global settings, set once by the application through the builder. */
public class Fragmentation {
    public static final int NONE = 0;

    private static volatile Fragmentation sInstance;
    private final boolean mDebug;

    private Fragmentation(FragmentationBuilder builder) {
        mDebug = builder.mDebug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    static void log(String message) {
        Fragmentation instance = sInstance;
        if (instance != null && instance.mDebug) {
            Log.d("Fragmentation", message);
        }
    }

    public static class FragmentationBuilder {
        private boolean mDebug;

        /** Only NONE (no debug stack view) is supported. */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
