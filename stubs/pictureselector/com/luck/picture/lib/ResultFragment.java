// Stand-in for PictureSelector 2.x (no served version has the members this app calls): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/** A view-less fragment that starts the picker, passes its answer to the listener, then leaves. */
public class ResultFragment extends Fragment {
    private static final int REQUEST_CODE = 0x2B71;
    private OnResultCallbackListener<LocalMedia> mListener;

    static void start(FragmentManager fm, Intent intent, OnResultCallbackListener<LocalMedia> listener) {
        ResultFragment fragment = new ResultFragment();
        fragment.mListener = listener;
        // The listener lives only in this instance's field. A fragment rebuilt after the host is
        // recreated therefore has no listener, and the result is dropped without any callback.
        fm.beginTransaction().add(fragment, "picture-selector").commitNowAllowingStateLoss();
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            fragment.deliver(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE) {
            deliver(resultCode == Activity.RESULT_OK ? data : null);
        }
    }

    private void deliver(Intent data) {
        OnResultCallbackListener<LocalMedia> listener = mListener;
        mListener = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (listener == null) {
            return;
        }
        List<LocalMedia> result = data == null ? null : PictureSelector.obtainMultipleResult(data);
        if (result == null || result.isEmpty()) {
            listener.onCancel();
        } else {
            listener.onResult(result);
        }
    }
}
