// Stand-in for the AndPermission library (not served by any registry here): only the members this app calls.
package com.yanzhenjie.permission;

import android.content.Context;

/** Explains a request to the user, then continues it (execute) or drops it (cancel). */
public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
