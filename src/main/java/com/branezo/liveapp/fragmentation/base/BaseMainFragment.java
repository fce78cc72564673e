/*
 * Base for main fragments that gathers shared helpers: UI-thread toasts, a socket-message
 * broadcast receiver, a reusable loading dialog, and top margins sized to the status bar. The view
 * lifecycle keeps isViewDestroyed in step, so async callbacks can check whether the view still
 * exists, and onDestroy closes any loading dialog. Most helpers return without effect when the
 * fragment has no activity. They post their UI work through runOnUiThread, so they may be called
 * from background threads.
 */
package com.branezo.liveapp.fragmentation.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.AppUtil;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseMainFragment extends SupportFragment {
    /**
     * Set true in onDestroyView and back to false in onViewCreated, so it tracks the current view
     * across back-stack re-creation.
     */
    public boolean isViewDestroyed = false;
    /**
     * Receiver registered by initBroadcast_BB and cleared by deleteBroadcast_BB. Pair each
     * register with one delete, since only the latest reference is kept.
     */
    public BBSocketReceiver BBbroadcastReceiver;
    /**
     * Created once by showLoading and reused afterwards, so context arguments passed on later
     * calls are ignored.
     */
    public GlobalLoadingDialog globalLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewDestroyed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
    }

    @Override
    public void onDestroy() {
        // Runs before super so the dialog is closed while the activity is normally still attached.
        // dismissLoading does nothing once getActivity is null.
        dismissLoading();
        super.onDestroy();
    }

    public void toast(final String msg) {
        ViseLog.i(msg);
        // The message is logged even when detached; only the toast is skipped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), msg, Toast.LENGTH_SHORT).show());
    }

    public void toastError() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show());
    }


    public void toastCenter(final String msg) {
        ViseLog.i(msg);
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), msg, Toast.LENGTH_SHORT).show());
    }

    public void toastLong(final String msg) {
        ViseLog.i(msg);
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), msg, Toast.LENGTH_LONG).show());
    }

    /**
     * 注册广播
     */
    public void initBroadcast_BB(BBSocketReceiver.Message message) {
        try {
            if (getActivity() != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
                // Listens only for the SOCKET_MSG_BB action on the host activity, and the message
                // callback is attached after registration.
                BBbroadcastReceiver = new BBSocketReceiver();
                getActivity().registerReceiver(BBbroadcastReceiver, intentFilter);
                BBbroadcastReceiver.setMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteBroadcast_BB() {
        try {
            if (getActivity() != null) {
                if (BBbroadcastReceiver != null) {
                    getActivity().unregisterReceiver(BBbroadcastReceiver);
                }
            }
            // Cleared even when no activity is available to unregister from.
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(Context context) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                // This already runs on the UI thread, so the nested dismiss executes at once,
                // closing a visible dialog before show is called on it again.
                dismissLoading();
                if (globalLoadingDialog == null)
                    globalLoadingDialog = new GlobalLoadingDialog(context);
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });


    }

    public void dismissLoading() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing())
                    globalLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void initStatusBarHeight_LinearLayout(View mView, int id) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top margin equals the status-bar height, pushing the view below it. The replaced params
        // are full width and wrap-content height, and the view's parent must be a LinearLayout.
        layoutParams.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());
        mView.findViewById(id).setLayoutParams(layoutParams);
    }

    public void initStatusBarHeight_RelativeLayout(View mView, int id) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());
        mView.findViewById(id).setLayoutParams(layoutParams);
    }

    public void initStatusBarHeight_FrameLayout(View mView, int id) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());
        mView.findViewById(id).setLayoutParams(layoutParams);
    }
}
