// Stand-in for the AndPermission library (not served by any registry here): only the members this app calls.
package com.yanzhenjie.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

/** Entry point: asks the platform for runtime permissions or the overlay permission. */
public final class AndPermission {
    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static Options with(Fragment fragment) {
        return new Options(fragment.requireActivity());
    }

    /** True if the platform has granted every one of the permissions. */
    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionRequest.denied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static boolean hasPermissions(Fragment fragment, String... permissions) {
        return hasPermissions(fragment.requireContext(), permissions);
    }

    public static class Options {
        private final Context mContext;

        Options(Context context) {
            mContext = context;
        }

        public RuntimeOption runtime() {
            return new RuntimeOption(mContext);
        }

        public OverlayRequest overlay() {
            return new OverlayRequest(mContext);
        }
    }

    public static class RuntimeOption {
        private final Context mContext;

        RuntimeOption(Context context) {
            mContext = context;
        }

        public PermissionRequest permission(String... permissions) {
            return new PermissionRequest(mContext, Arrays.asList(permissions));
        }
    }

    static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
