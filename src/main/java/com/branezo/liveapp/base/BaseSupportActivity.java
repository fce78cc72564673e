/*
 * Base activity built on Fragmentation's SupportActivity. onCreate reports app start to the push
 * agent, inflates the subclass's layout and then calls initViews, so initViews can already find
 * its views. The toast helpers post to the UI thread, which lets any thread call them. The
 * status-bar helpers give a view a top margin for a LinearLayout, RelativeLayout or FrameLayout
 * parent. One loading dialog, created once and reused, is shown and hidden through showLoading and
 * dismissLoading.
 */
package com.branezo.liveapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.umeng.message.PushAgent;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseSupportActivity extends SupportActivity {


    /**
     * Created on the first showLoading call and reused after that, always with the context passed
     * to that first call.
     */
    public GlobalLoadingDialog globalLoadingDialog;

    public abstract int getLayoutId();

    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        // The layout must be inflated before initViews so that view lookups in subclasses succeed.
        setContentView(getLayoutId());
        initViews();
    }

    /**
     * 在UI线程中显示
     */
    public void toast(final String message) {
        // Logged at info level on the calling thread before the toast is posted.
        ViseLog.i(message);
        runOnUiThread(new Runnable() {
            public void run() {
                // Built from the application context rather than the activity.
                ToastUtil toast = new ToastUtil(getApplicationContext(), message, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * 在UI线程中显示错误提示
     */
    public void toastError() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Fixed message; unlike the other helpers, this one logs nothing.
                ToastUtil toast = new ToastUtil(getApplicationContext(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * 在UI线程中显示长时间
     */
    public void toastLong(final String message) {
        ViseLog.i(message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil toast = new ToastUtil(getApplicationContext(), message, Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    /**
     * 在UI线程中显示
     */
    public void toastCenter(final String message) {
        ViseLog.i(message);
        runOnUiThread(new Runnable() {
            public void run() {
                // Builds the same short-duration toast as toast(); nothing in this method sets its
                // position.
                ToastUtil toast = new ToastUtil(getApplicationContext(), message,
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public void log(final String message) {
        // Debug-level log with a fixed prefix, so these lines can be filtered together.
        ViseLog.d(" MILE : " + message);
    }

    /**
     * 设置LinearLayout顶部内容状态栏高度
     */
    public void initStatusBarHeight_LinearLayout(int layoutId) {
        // Replaces the view's whole layout params with MATCH_PARENT width, WRAP_CONTENT height and
        // a top margin equal to the status-bar height, so any other margins or sizes from XML are
        // lost. Use the variant that matches the view's parent type.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AppUtil.getStatusBarHeight(this);
        findViewById(layoutId).setLayoutParams(lp);
    }

    /**
     * 设置RelativeLayout顶部内容状态栏高度
     */
    public void initStatusBarHeight_RelativeLayout(int layoutId) {
        // RelativeLayout-parent version of the same replacement; any rules from XML, such as
        // alignment, are dropped with the old params.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AppUtil.getStatusBarHeight(this);
        findViewById(layoutId).setLayoutParams(lp);
    }

    /**
     * 设置FrameLayout顶部内容状态栏高度
     */
    public void initStatusBarHeight_FrameLayout(int layoutId) {
        // FrameLayout-parent version; any gravity from XML is dropped with the old params.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AppUtil.getStatusBarHeight(this);
        findViewById(layoutId).setLayoutParams(lp);
    }
    public void showLoading(final Context context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Already on the UI thread here, so runOnUiThread inside dismissLoading runs
                    // at once and the dialog is hidden before it is shown again. A second
                    // showLoading therefore reshows the same dialog rather than stacking another
                    // one.
                    dismissLoading();
                    if (globalLoadingDialog == null) {
                        globalLoadingDialog = new GlobalLoadingDialog(context);
                    }
                    globalLoadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only dismisses a dialog that is showing; any exception from dismiss is
                    // printed and swallowed.
                    if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                        globalLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
