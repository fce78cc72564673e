// Stand-in for the AllenVersionChecker library (not served by any registry here): told when a forced update is refused.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
