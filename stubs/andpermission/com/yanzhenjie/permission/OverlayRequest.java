// Stand-in for the AndPermission library (not served by any registry here): only the members this app calls.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * Asks for the draw-over-other-apps permission: granted already, onGranted at once; otherwise the
 * rationale (if set) runs, then the system settings page, and on return onGranted or onDenied.
 */
public class OverlayRequest {
    private final Context mContext;
    private Rationale<Void> mRationale;
    private Action<Void> mGranted;
    private Action<Void> mDenied;

    OverlayRequest(Context context) {
        mContext = context;
    }

    public OverlayRequest rationale(Rationale<Void> rationale) {
        mRationale = rationale;
        return this;
    }

    public OverlayRequest onGranted(Action<Void> granted) {
        mGranted = granted;
        return this;
    }

    public OverlayRequest onDenied(Action<Void> denied) {
        mDenied = denied;
        return this;
    }

    public void start() {
        if (Settings.canDrawOverlays(mContext)) {
            dispatch();
        } else if (mRationale != null) {
            mRationale.showRationale(mContext, null, new RequestExecutor() {
                @Override
                public void execute() {
                    openSettings();
                }

                @Override
                public void cancel() {
                    dispatch();
                }
            });
        } else {
            openSettings();
        }
    }

    private void openSettings() {
        if (!(mContext instanceof FragmentActivity)) {
            dispatch();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
        RequestFragment.startForResult((FragmentActivity) mContext, intent, this::dispatch);
    }

    private void dispatch() {
        if (Settings.canDrawOverlays(mContext)) {
            if (mGranted != null) {
                mGranted.onAction(null);
            }
        } else if (mDenied != null) {
            mDenied.onAction(null);
        }
    }
}
