// Stand-in for the AllenVersionChecker library (not served by any registry here): told when the user cancels the update.
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel();
}
