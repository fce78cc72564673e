package com.branezo.liveapp.live.pip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Keeps the live room's player alive across screens. The one VideoView is registered with
 * VideoViewManager under the tag "pip"; the room screen borrows it, and on back it moves into a
 * small floating window over other apps. Tapping the window reopens the room screen with the
 * saved bundle; its close button stops and releases the player.
 */
public class PIPManager {

    public static final String TAG_PIP = "pip";

    private static PIPManager instance;

    private final VideoView mVideoView;
    private final FrameLayout mFloatView;
    private WindowManager.LayoutParams mParams;
    private boolean mIsShowing;
    private Class<?> mActClass;
    private Bundle mBundle;

    private PIPManager() {
        Context context = MyApp.getContext();
        mVideoView = new VideoView(context);
        VideoViewManager.instance().add(mVideoView, TAG_PIP);
        mFloatView = createFloatView(context);
    }

    public static synchronized PIPManager getInstance() {
        if (instance == null) {
            instance = new PIPManager();
        }
        return instance;
    }

    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void setActClass(Class<?> actClass) {
        mActClass = actClass;
    }

    public boolean isStartFloatWindow() {
        return mIsShowing;
    }

    /**
     * Moves the player out of its screen into the floating window. The screen's controller is
     * dropped with it, since the screen is about to finish.
     */
    public void startFloatWindow() {
        if (mIsShowing) return;
        Utils.removeViewFormParent(mVideoView);
        mVideoView.setVideoController(null);
        mFloatView.addView(mVideoView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            windowManager().addView(mFloatView, floatParams());
            mIsShowing = true;
        } catch (RuntimeException e) {
            // No overlay permission: the window cannot be shown.
            mFloatView.removeView(mVideoView);
        }
    }

    /**
     * Takes the player out of the floating window; the caller adds it to its own layout.
     */
    public void stopFloatWindow() {
        if (!mIsShowing) return;
        try {
            windowManager().removeView(mFloatView);
        } catch (RuntimeException ignored) {
        }
        mFloatView.removeView(mVideoView);
        mIsShowing = false;
    }

    /** While the floating window shows, the player keeps playing whatever screen pauses. */
    public void pause() {
        if (mIsShowing) return;
        mVideoView.pause();
    }

    public void resume() {
        if (mIsShowing) return;
        mVideoView.resume();
    }

    /**
     * Releases the player unless it plays in the floating window.
     */
    public void reset() {
        if (mIsShowing) return;
        Utils.removeViewFormParent(mVideoView);
        mVideoView.release();
        mVideoView.setVideoController(null);
        mActClass = null;
    }

    public boolean onBackPress() {
        return !mIsShowing && mVideoView.onBackPressed();
    }

    private WindowManager windowManager() {
        return (WindowManager) MyApp.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    private WindowManager.LayoutParams floatParams() {
        if (mParams == null) {
            mParams = new WindowManager.LayoutParams();
            mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            mParams.format = PixelFormat.TRANSLUCENT;
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            mParams.gravity = Gravity.TOP | Gravity.START;
            // Half the screen width, 16:9, near the lower right corner.
            mParams.width = ResourceUtils.getScreenWidth() / 2;
            mParams.height = mParams.width * 9 / 16;
            mParams.x = ResourceUtils.getScreenWidth() - mParams.width - ResourceUtils.dp2px(10);
            mParams.y = ResourceUtils.getScreenHeight() - mParams.height - ResourceUtils.dp2px(120);
        }
        return mParams;
    }

    @SuppressLint("ClickableViewAccessibility")
    private FrameLayout createFloatView(Context context) {
        FrameLayout floatView = new FrameLayout(context);
        floatView.setBackgroundColor(Color.BLACK);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int size = ResourceUtils.dp2px(24);
        floatView.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> {
            stopFloatWindow();
            reset();
        });
        // A drag moves the window; a touch that does not move is a tap and reopens the screen.
        floatView.setOnTouchListener(new android.view.View.OnTouchListener() {
            float downX, downY;
            int startX, startY;
            boolean moved;

            @Override
            public boolean onTouch(android.view.View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getRawX();
                        downY = e.getRawY();
                        startX = floatParams().x;
                        startY = floatParams().y;
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (e.getRawX() - downX), dy = (int) (e.getRawY() - downY);
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) moved = true;
                        if (moved && mIsShowing) {
                            floatParams().x = startX + dx;
                            floatParams().y = startY + dy;
                            windowManager().updateViewLayout(mFloatView, floatParams());
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!moved) openActivity();
                        return true;
                    default:
                        return false;
                }
            }
        });
        return floatView;
    }

    private void openActivity() {
        if (mActClass == null) return;
        Intent intent = new Intent(MyApp.getContext(), mActClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        MyApp.getContext().startActivity(intent);
    }
}
