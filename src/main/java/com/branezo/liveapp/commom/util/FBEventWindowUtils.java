/*
 * Shows match-event banners that stack upward from the bottom of the screen and all vanish
 * together 3.5 seconds after the newest one. showPopupWindow picks the path: with overlay
 * permission on Android M and later, show adds a system overlay window; otherwise showNewTip adds
 * the banner into the activity's content. Both paths fill the banner through setView and register
 * it with autoHide, which restarts one shared timer whose expiry runs hidePopupWindow. All state
 * is static and shared: the flag, offsets, tracked views, timer, activity and window manager.
 */
package com.branezo.liveapp.commom.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.entity.Winner;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.utils.VoiceUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class FBEventWindowUtils {
    /**
     * Last activity given to showPopupWindow; hidePopupWindow posts removals through it and skips
     * every view while it is null, so show and showNewTip rely on an earlier showPopupWindow
     * having set it.
     */
    public static Activity mContext;

    public static WindowManager mWindowManager;
    /**
     * True while at least one banner awaits removal; it decides whether a new banner stacks above
     * the previous one or starts at the base offset.
     */
    public static Boolean isShown = false;//是否已有提示在显示

    /**
     * Bottom offset in dp for the overlay path, converted to pixels in show.
     */
    public static int height = 52;
    public static final int TIME_SHOW = 3500;
    public static Timer timer;
    public static TimerTask task;
    public static List<View> viewList = new ArrayList<>();
    /**
     * Bottom margin in pixels for the in-activity path: 120dp for the first banner, then 88dp more
     * for each stacked one (78dp banner plus 10dp gap).
     */
    public static int height_newTip;

    public static int getHeight_newTip() {
        return ResourceUtils.dp2px(120);
    }

    /**
     * Kept so that a second requestPermission call while the dialog is showing returns early
     * instead of opening another.
     */
    public static CustomDialog customDialog;

    public static void requestPermission(Context context) {
        if (customDialog != null && customDialog.isShowing()) return;
        customDialog = new CustomDialog(context);
        customDialog.setMessage("接收比赛事件提醒需要您授予“显示悬浮窗”权限");
        customDialog.setConfirm("去授权", (dialogInterface) -> {
            Intent intent = new Intent();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            }
            intent.setData(Uri.parse("package:" + "com.bf839178.f9291ae1"));
            context.startActivity(intent);
        });
        customDialog.setCancel("取消", (dialogInterface) -> {
            Toast.makeText(context, "没有用户授权无法接收比赛事件提醒", Toast.LENGTH_LONG).show();
        });
        customDialog.show();
    }


    /**
     * Synchronized so concurrent calls update the offsets and isShown one at a time; both paths
     * add views, so callers must be on the UI thread.
     */
    public synchronized static void showPopupWindow(Activity activity, Winner winner) {
        mContext = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(mContext)) {
                show(activity, winner);
            } else {
                showNewTip(activity, winner);
            }
        } else {
            showNewTip(activity, winner);
        }
    }

    public static void showNewTip(Activity activity, Winner winner) {
        // Example: the first tip sits 120dp from the bottom, the second 208dp and the third 296dp,
        // until hidePopupWindow resets isShown.
        if (isShown) {
            height_newTip += ResourceUtils.dp2px(78) + ResourceUtils.dp2px(10);
        } else {
            height_newTip = getHeight_newTip();
        }
        isShown = true;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_fb_event, null, false);
        // The banner is 78dp tall, matches the parent width less 24dp on each side, and is
        // anchored bottom-center.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, ResourceUtils.dp2px(78));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = height_newTip;
        layoutParams.leftMargin = ResourceUtils.dp2px(24);
        layoutParams.rightMargin = ResourceUtils.dp2px(24);
        setView(inflate, winner);
        activity.addContentView(inflate, layoutParams);
        autoHide(inflate);
    }

    public static void show(Activity activity, Winner winner) {
        // Same stacking in dp for overlays: 120, then 208, 296 and so on, since each step adds 88.
        if (isShown) {
            height += 88;
        } else {
            height = 84 + 36;
        }
        isShown = true;
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        View mView = setUpView(activity);
        setView(mView, winner);
        //设置布局参数
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Not touchable and not focusable, so touches and keys pass to whatever lies underneath
        // while the banner shows.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = AppUtil.getScreenWidth(activity) - AppUtil.dp2px(activity, 60);
        params.height = AppUtil.dp2px(activity, 78);
        params.y = AppUtil.dp2px(activity, height);
        params.gravity = Gravity.BOTTOM;
        mWindowManager.addView(mView, params);
        autoHide(mView);
    }


    /**
     * Fills a banner from a Winner and plays the matching sound; a null view or winner leaves it
     * untouched. Event 0 highlights the top team with its arrow and a bold name, event 1 the
     * bottom team, and any other value shows neither arrow. An exception, such as from a missing
     * view id, is printed and leaves the banner partly filled.
     */
    public static void setView(View mView, Winner winner) {
        if (mView == null || winner == null) return;
        try {

            GifImageView imgGif = mView.findViewById(R.id.img_gif);
            ImageView imgBall = mView.findViewById(R.id.img_ball);
            ImageView ivArrowTeamTop = mView.findViewById(R.id.iv_arrow_team_top);
            ImageView ivArrowTeamBottom = mView.findViewById(R.id.iv_arrow_team_bottom);
            TextView tvEvent = mView.findViewById(R.id.tv_event);
            TextView tvNameHome = mView.findViewById(R.id.tv_name_home);
            TextView tvNameAway = mView.findViewById(R.id.tv_name_away);
            TextView tvScoreHome = mView.findViewById(R.id.tv_score_home);
            TextView tvScoreAway = mView.findViewById(R.id.tv_score_away);
            RelativeLayout rlEventGif = mView.findViewById(R.id.rl_event_gif);
            tvEvent.setText(winner.getWinner());
            tvNameHome.setText(winner.getTeam_top());
            tvNameAway.setText(winner.getTeam_bottom());
            tvScoreHome.setText(winner.getScore_top());
            tvScoreAway.setText(winner.getScore_bottom());
            ivArrowTeamTop.setVisibility(winner.getEvent() == 0 ? View.VISIBLE : View.INVISIBLE);
            ivArrowTeamBottom.setVisibility(winner.getEvent() == 1 ? View.VISIBLE : View.INVISIBLE);

            if (StringUtils.isNotNull(winner.getTeam_top()) && winner.getTeam_top().length() > 10) {
                tvNameHome.setTextSize(10F);
            }
            if (StringUtils.isNotNull(winner.getTeam_bottom()) && winner.getTeam_bottom().length() > 10) {
                tvNameAway.setTextSize(10F);
            }
            if (winner.getEvent() == 0) {
                tvNameHome.setTypeface(Typeface.DEFAULT_BOLD);
                tvNameAway.setTypeface(Typeface.DEFAULT);
            } else if (winner.getEvent() == 1) {
                tvNameHome.setTypeface(Typeface.DEFAULT);
                tvNameAway.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // Match type 1: type 1 shows the gif with the goal sound, 50 the
            // ic_pop_goal_cancelball icon with the goal sound, 4 the red card with its own sound,
            // and 3 and 2 show the yellow card and corner icons silently; any other type keeps the
            // layout's default icons.
            if (winner.getMatchType() == 1) {
                if (winner.getType() == 1) {
                    imgGif.setVisibility(View.VISIBLE);
                    imgBall.setVisibility(View.GONE);
                    VoiceUtils.play(VoiceUtils.GOAL);
                } else if (winner.getType() == 50) {
                    imgBall.setVisibility(View.VISIBLE);
                    imgBall.setImageResource(R.drawable.ic_pop_goal_cancelball);
                    imgGif.setVisibility(View.GONE);
                    VoiceUtils.play(VoiceUtils.GOAL);
                } else if (winner.getType() == 4) {
                    VoiceUtils.play(VoiceUtils.REDCARD);
                    imgGif.setVisibility(View.GONE);
                    imgBall.setImageResource(R.drawable.ic_pop_goal_redcard);
                    imgBall.setVisibility(View.VISIBLE);
                } else if (winner.getType() == 3) {
                    imgGif.setVisibility(View.GONE);
                    imgBall.setImageResource(R.drawable.goal_yellow_card);
                    imgBall.setVisibility(View.VISIBLE);
                } else if (winner.getType() == 2) {
                    imgGif.setVisibility(View.GONE);
                    imgBall.setImageResource(R.drawable.icon_event_corner);
                    imgBall.setVisibility(View.VISIBLE);
                }
                rlEventGif.setVisibility(View.VISIBLE);
            } else if (winner.getMatchType() == 2) {
                if (winner.getType() == 1) {
                    VoiceUtils.scoreTipBB(VoiceUtils.GOAL);
                }
                rlEventGif.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every call cancels the pending timer and starts a new one, so banners shown at 0s and 2s
     * both disappear at 5.5s.
     */
    public static synchronized void autoHide(View mView) {
        viewList.add(mView);
        if (timer != null) timer.cancel();
        if (task != null) task.cancel();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                hidePopupWindow();
            }
        };
        timer.schedule(task, TIME_SHOW);
    }

    /**
     * Cancels a pending hide without removing views: viewList keeps them and isShown stays true,
     * so the next banner stacks above them.
     */
    public static void stopTaskTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }


    public static synchronized void hidePopupWindow() {
        for (View v : viewList) {
            if (mContext != null) {
                if (v != null) {
                    // A view whose parent is not a ViewGroup is treated as an overlay root and
                    // removed through WindowManager; an in-activity banner is removed from its
                    // parent.
                    if (mWindowManager != null && !(v.getParent() instanceof ViewGroup)) {
                        mContext.runOnUiThread(() -> mWindowManager.removeView(v));
                    } else {
                        mContext.runOnUiThread(() -> {
                            ViewGroup parent = (ViewGroup) v.getParent();
                            parent.removeView(v);
                        });
                    }
                }
            }
        }
        viewList.clear();
        // Reset so the next banner starts again at the base offset.
        isShown = false;
    }

    /**
     * Inflates a fresh, parentless banner for the overlay path; its key listener consumes the back
     * key and lets other keys through.
     */
    public static synchronized View setUpView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fb_event, null);
        // 消费返回键
        view.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return view;
    }
}
