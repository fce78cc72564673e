// Stand-in for the AndPermission library (not served by any registry here): only the members this app calls.
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
