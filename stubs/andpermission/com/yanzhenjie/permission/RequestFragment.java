// Stand-in for the AndPermission library (not served by any registry here): only the members this app calls.
package com.yanzhenjie.permission;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A view-less fragment that asks the platform and reports back once, then removes itself. */
public class RequestFragment extends Fragment {
    private static final int REQUEST_CODE = 0x2A51;
    private Runnable mOnResult;

    static void requestPermissions(FragmentActivity activity, String[] permissions, Runnable onResult) {
        RequestFragment fragment = attach(activity, onResult);
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    static void startForResult(FragmentActivity activity, Intent intent, Runnable onResult) {
        RequestFragment fragment = attach(activity, onResult);
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            fragment.finish();
        }
    }

    private static RequestFragment attach(FragmentActivity activity, Runnable onResult) {
        RequestFragment fragment = new RequestFragment();
        fragment.mOnResult = onResult;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "and-permission").commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE) {
            finish();
        }
    }

    private void finish() {
        Runnable onResult = mOnResult;
        mOnResult = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (onResult != null) {
            onResult.run();
        }
    }
}
