// Stand-in for the AndPermission library (not served by any registry here): only the members this app calls.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions. Already granted: onGranted at once. Otherwise the rationale (if set
 * and the platform says to explain) runs first, then the system dialog; the answer goes to
 * onGranted (all granted) or onDenied (the ones still denied).
 */
public class PermissionRequest {
    private final Context mContext;
    private final List<String> mPermissions;
    private Rationale<List<String>> mRationale;
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    PermissionRequest(Context context, List<String> permissions) {
        mContext = context;
        mPermissions = permissions;
    }

    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        mRationale = rationale;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    public void start() {
        List<String> denied = denied(mContext, mPermissions);
        if (denied.isEmpty()) {
            dispatch();
            return;
        }
        boolean explain = false;
        if (mContext instanceof Activity) {
            for (String permission : denied) {
                explain |= ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission);
            }
        }
        if (mRationale != null && explain) {
            mRationale.showRationale(mContext, denied, new RequestExecutor() {
                @Override
                public void execute() {
                    request(denied);
                }

                @Override
                public void cancel() {
                    dispatch();
                }
            });
        } else {
            request(denied);
        }
    }

    private void request(List<String> denied) {
        // Unlike AndPermission, which asks through its own activity and so can prompt from any
        // Context, this stub asks only from a FragmentActivity; from any other context it goes
        // straight to the result callbacks without showing a prompt.
        if (mContext instanceof FragmentActivity) {
            RequestFragment.requestPermissions((FragmentActivity) mContext, denied.toArray(new String[0]), this::dispatch);
        } else {
            dispatch();
        }
    }

    private void dispatch() {
        List<String> denied = denied(mContext, mPermissions);
        if (denied.isEmpty()) {
            if (mGranted != null) {
                mGranted.onAction(mPermissions);
            }
        } else if (mDenied != null) {
            mDenied.onAction(denied);
        }
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!AndPermission.granted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
