/*
 * Shows a floating overlay window holding a refresh button, placed near the bottom of the screen
 * above other apps. A tap on the button calls the registered RefreshCallback. showPopupWindow
 * inflates the view and adds it to the WindowManager; hidePopupWindow removes that same view. So
 * the two calls must alternate, and isShown records which state the window is in.
 */
package com.branezo.liveapp.commom.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

public class RefreshWindowUtils {

    /**
     * Set by showPopupWindow and read by hidePopupWindow, so hiding only works after a show.
     */
    public WindowManager mWindowManager = null;
    public Boolean isShown = false;
    public View view;

    public RefreshCallback refreshCallback;

    /**
     * Distance of the window from the bottom edge, in dp.
     */
    public int height = 85;

    public void showPopupWindow(Context context) {
        // Set before addView, so it reads true even if adding the window throws.
        isShown = true;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = setUpView(context);
        try {
            // A failure to find or set up the button is caught and printed, and the window is
            // still added.
            final ImageView refreshBtn=view.findViewById(R.id.refresh_btn);
            refreshBtn.setImageResource(R.mipmap.gif_refresh_btn);
            refreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setRefreshCallback must have been called before the user taps, or
                    // refreshCallback is null here.
                    refreshCallback.onRefresh();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_ALERT. Either way, the overlay permission must be granted for addView to
        // succeed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else{
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it;
        // without FLAG_NOT_FOCUSABLE the window can take key focus, which lets the Back listener
        // see key events.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.width =AppUtil.getScreenWidth(context)-AppUtil.dp2px(context,60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With Gravity.BOTTOM, y is the offset upward from the bottom edge.
        params.y=AppUtil.dp2px(context,height);
        params.gravity = Gravity.BOTTOM;

        mWindowManager.addView(view, params);
    }

    public void hidePopupWindow() {

        // WindowManager throws if the view is not currently attached, so this must follow a
        // successful showPopupWindow.
        mWindowManager.removeView(view);
        isShown = false;
    }
    private View setUpView(Context context) {

        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_refresh, null);
        // The listener consumes Back so that it isn't passed on while the overlay has focus; it
        // returns false for every other key.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 拦截返回键
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return view;
    }

    public void setRefreshCallback(RefreshCallback callback) {
        this.refreshCallback = callback;
    }

    public interface RefreshCallback {
        void onRefresh();
    }
}
