/*
 * Shows a short match-event reminder in one of two ways, and asks for the overlay permission that
 * the first way needs. showPopupWindow stores the activity and checks the permission. When the
 * permission is granted, show() adds an untouchable system overlay window, and autoHide removes
 * every stacked overlay 3500 ms after the latest one. Without the permission, showNewTip adds one
 * animated view into the activity's own content instead. All state lives in static fields shared
 * by both paths: the activity, the window manager, the overlay list, the timer and the current
 * in-page tip. dismiss repeats the permission check to choose which of the two paths to undo.
 */
package com.branezo.liveapp.commom.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 比赛提醒通知管理器
 */
public class FBProcessResultDateDialog {

    /**
     * Kept static so that a second requestPermission call while the dialog is still showing
     * returns early instead of stacking another dialog.
     */
    public static CustomDialog customDialog;
    /**
     * The single in-page tip attached by showNewTip, or null when none is attached.
     */
    public static View newMessageTip;
    public static void requestPermission(Context con) {
        //创建对话框Dialog
        if (customDialog != null && customDialog.isShowing()) {
            return;
        }
        customDialog = new CustomDialog(con);
        customDialog.setMessage("接收比赛事件提醒需要您授予“显示悬浮窗”权限");
        customDialog.setConfirm("去授权", v -> {
            Intent intent = new Intent();
            // The overlay-settings action exists only from API 23, so on older versions the intent
            // carries only the package data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            }
            intent.setData(Uri.parse("package:com.bf839178.f9291ae1"));
            con.startActivity(intent);
        });
        // Cancelling only shows a long toast saying reminders can't arrive without the permission;
        // nothing else changes.
        customDialog.setCancel("取消", v -> Toast.makeText(con, "没有用户授权无法接收比赛事件提醒", Toast.LENGTH_LONG).show());
        customDialog.show();
    }

    /**
     * Set by show() and used by hidePopupWindow to remove views. hidePopupWindow is safe before
     * any show() only because viewList is then empty.
     */
    public static WindowManager mWindowManager;
    // 判断是否已经弹出了悬浮窗
    public static Boolean isShown = false;

    /**
     * Only the latest timer and task are kept; autoHide cancels the previous pair so at most one
     * hide is pending.
     */
    public static Timer timer;

    public static TimerTask task;

    /**
     * Synchronized on the class. It records the activity so that dismiss can later repeat the same
     * permission check without an argument.
     */
    public synchronized static void showPopupWindow(Activity mContext, String tip) {
        FBProcessResultDateDialog.mContext = mContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mContext)) {
                showNewTip(mContext, tip);
            } else {
                show(mContext, tip);
            }
        } else {
            showNewTip(mContext, tip);
        }

    }

    /**
     * Milliseconds after the most recent overlay popup before all overlay popups are removed
     * together.
     */
    public static final int TIME_SHOW = 3500;
    /**
     * Offset in dp from the bottom edge. The first popup sits at 52, and each extra popup added
     * while others are shown goes 85 higher: 52, 137, 222.
     */
    public static int height = 52;

    /**
     * While isShown is true, each new popup is placed above the previous ones rather than
     * replacing them. The next slot resets only after hidePopupWindow clears isShown.
     */
    public static void show(final Activity activity, String tip) {
        if (isShown) {
            height += 85;
        } else {
            height = 52;
        }
        isShown = true;
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        final View popupWindow = setUpView(activity);

        // A null or empty tip leaves the layout's default text in place.
        if (StringUtils.isNotNull(tip)) {
            TextView textView = popupWindow.findViewById(R.id.date);
            textView.setText(tip);
        }


        final LayoutParams params = new LayoutParams();
        //总是出现在应用程序窗口之上.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // The overlay takes no touches or focus, so input passes through to the app underneath.
        params.flags = LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSPARENT; // 设置图片格式，效果为背景透明
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        // With Gravity.BOTTOM, y is measured upward from the bottom of the screen.
        params.y = AppUtil.dp2px(activity, height);
        params.gravity = Gravity.BOTTOM;
        mWindowManager.addView(popupWindow, params);
        autoHide(popupWindow);
    }

    /**
     * Overlay views currently added to the window manager; they are removed as one batch.
     */
    public static List<View> viewList = new ArrayList<>();

    /**
     * Each call restarts the countdown, so three popups shown a second apart all vanish together
     * 3500 ms after the third. TimerTask runs off the main thread, so the removal is posted back
     * to it.
     */
    public static void autoHide(View popupWindow) {
        viewList.add(popupWindow);
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so removal is posted to the main thread.
                new Handler(Looper.getMainLooper()).post(() -> hidePopupWindow());
            }
        };
        timer.schedule(task, TIME_SHOW);
    }

    /**
     * Clearing the list and isShown means the next show() starts again at the 52 dp slot.
     */
    public static void hidePopupWindow() {
        for (View view : viewList) {
            mWindowManager.removeView(view);
        }
        viewList.clear();
        isShown = false;
    }

    public static synchronized View setUpView(final Context context) {
        // Inflated with a null parent, because the layout params come from the
        // WindowManager.LayoutParams set in show().
        View popupWindow = LayoutInflater.from(context).inflate(R.layout.dialog_fb_process_result_date, null);
        // Consumes the back key and lets every other key pass through.
        popupWindow.setOnKeyListener((v, keyCode, event) -> {
            /**
             * 屏蔽返回键
             */
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return popupWindow;
    }

    /**
     * The last activity given to showPopupWindow. While it is null, dismiss does nothing.
     */
    public static Activity mContext;

    /**
     * Mirrors the branch in showPopupWindow: the in-page tip when the overlay permission is
     * missing or below API 23, and the overlay popups otherwise.
     */
    public static void dismiss() {
        if (mContext == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mContext)) {
                dismissNewTip();
            } else {
                hidePopupWindow();
            }
        } else {
            dismissNewTip();
        }
    }

    // 移除页面内的提醒浮窗
    public static void dismissNewTip() {
        // Clearing the field makes a repeated call a no-op.
        if (newMessageTip != null) {
            ViewGroup vp = (ViewGroup) newMessageTip.getParent();
            vp.removeView(newMessageTip);
            newMessageTip = null;
        }
    }

    /**
     * Removes any earlier tip first, so at most one in-page tip exists per activity content.
     */
    public static void showNewTip(Activity mContext, String date) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // The tip starts 126 dp above the bottom (50 + 76). The 67 dp downward slide below leaves
        // it about 59 dp up.
        params.bottomMargin = ResourceUtils.dp2px(50) + ResourceUtils.dp2px(76);
        dismissNewTip();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        newMessageTip = inflater.inflate(R.layout.dialog_fb_process_result_date, null, false);
        TextView textView = newMessageTip.findViewById(R.id.date);
        textView.setText(date);
        mContext.addContentView(newMessageTip, params);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(newMessageTip, "translationY",
                new float[]{0, ResourceUtils.dp2px(67)});
        ObjectAnimator fadeInOut = ObjectAnimator.ofFloat(newMessageTip, "alpha", 0, 1);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(newMessageTip, "scaleX", 0, 1);
        ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(newMessageTip, "scaleX", 1f, 0f);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(newMessageTip, "alpha", 1f, 0f);
        ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(newMessageTip, "scaleY", 1f, 0f);

        // Exit animation: shrink and fade over 500 ms. Because it starts only when the entry ends,
        // it begins 8000 ms after the one-second entry, about 9.5 s in total.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setStartDelay(8000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        //动画同时执行
        animatorSet.play(scaleXOut).with(alphaOut).with(scaleYOut);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.setInterpolator(new AnticipateOvershootInterpolator());
        // The entry slides down, fades in and grows horizontally at once over 1000 ms; the
        // overshoot interpolator makes it bounce past its final size.
        set.play(translationY).with(fadeInOut).with(scaleX);
        set.start();
        // Adding the listener just after start() still works, because onAnimationEnd fires only
        // when the 1000 ms entry finishes.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The exit animation only makes the view invisible. It stays attached until
                // dismissNewTip or the next showNewTip removes it.
                animatorSet.start();
            }
        });

    }

}
