// Stand-in for MMKV (the served artifact needs native code): only the members this app calls, stored in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * One key-value store over the SharedPreferences file "mmkv.default" of the context given to
 * initialize. The file is opened on first use, so a store made before initialize works once it
 * has run. Writes are applied at once and read back from memory.
 */
public class MMKV {

    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;

    private SharedPreferences preferences;

    private MMKV() {
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new File(MMKV.context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    /** The mode is not needed by SharedPreferences and the key is not used: values are stored in clear. */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return new MMKV();
    }

    private synchronized SharedPreferences prefs() {
        if (preferences == null) {
            if (context == null) {
                throw new IllegalStateException("MMKV.initialize(context) has not been called");
            }
            preferences = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    private static SharedPreferences.Editor apply(SharedPreferences.Editor editor) {
        editor.apply();
        return editor;
    }

    public SharedPreferences.Editor putString(String key, String value) {
        return apply(prefs().edit().putString(key, value));
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public SharedPreferences.Editor putStringSet(String key, Set<String> value) {
        return apply(prefs().edit().putStringSet(key, value));
    }

    /** A copy, so changing it does not touch the stored set. */
    public Set<String> decodeStringSet(String key) {
        Set<String> stored = prefs().getStringSet(key, null);
        return stored == null ? null : new HashSet<>(stored);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return apply(prefs().edit().putBoolean(key, value));
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        return apply(prefs().edit().putLong(key, value));
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return apply(prefs().edit().putInt(key, value));
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    /** Removed at once; commit on the returned editor has nothing left to write. */
    public SharedPreferences.Editor remove(String key) {
        return apply(prefs().edit().remove(key));
    }
}
