/*
 * Shows an animated tip banner over an activity's content, plays a notification sound with it, and
 * later removes both. The tip view, the MediaPlayer and isLastTipDestroy are static, so one tip
 * and one player exist at a time, whichever activity is showing. showPermissionDesc detaches any
 * previous tip before adding a new one. When it had to detach an attached tip, the next
 * hidePermissionDesc only clears the flag, and a second hide is needed to remove the new tip.
 */
package com.branezo.liveapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;

/**
 * 推送权限相关，显示，播放声音，消失
 */

public class PermissionUtils {
    public static View newMessageTip;
    public static MediaPlayer mediaPlayer;
    /**
     * True only right after showPermissionDesc detached a still-attached tip; it makes the next
     * hidePermissionDesc skip removal.
     */
    public static boolean isLastTipDestroy;

    // 显示权限提示
    public static void showPermissionDesc(final Activity activity, CharSequence content) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        isLastTipDestroy = false;
        if (newMessageTip != null) {
            ViewGroup parent = (ViewGroup) newMessageTip.getParent();
            if (parent != null) {
                isLastTipDestroy = true;
                parent.removeView(newMessageTip);
            }
            newMessageTip = null;
        }
        int realHeight = ImmersionBar.getActionBarHeight(activity);
        // Inflated with a null root, so only the full-width, wrap-height params passed to
        // addContentView below size the tip.
        newMessageTip = LayoutInflater.from(activity).inflate(R.layout.new_message_simple_tip, null, false);
        TextView message = (TextView) newMessageTip.findViewById(R.id.tv_content);
        message.setText(content);
        activity.addContentView(newMessageTip, layoutParams);

        // Example: an action bar height of 112 px moves the tip from 0 to 56 px down, while alpha
        // and scaleX rise from 0 to 1 over the same 1000 ms.
        ObjectAnimator objAniOne = ObjectAnimator.ofFloat(newMessageTip, "translationY", 0, realHeight / 2f);
        ObjectAnimator objAniTwo = ObjectAnimator.ofFloat(newMessageTip, "alpha", 0f, 1f);
        ObjectAnimator objAniThree = ObjectAnimator.ofFloat(newMessageTip, "scaleX", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.setDuration(1000);
        // This interpolator first pulls back slightly and overshoots the end values before
        // settling.
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.play(objAniOne).with(objAniTwo).with(objAniThree);//三个动画同时开始
        animatorSet.start();

        // If an earlier sound is still playing, this only stops it, so the tip shows
        // silently.
        playSound(activity, R.raw.msg_tip, false);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    // 播放声音，已在播放时则停止
    public static void playSound(Activity activity, int resourcesId, boolean looping) {
        // Acts as a toggle. A playing player is released and nothing plays; otherwise any finished
        // player is released and a new one is created.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlay();
        } else {
            if (mediaPlayer != null) stopPlay();
            // MediaPlayer.create returns an already prepared player, which is why start can follow
            // directly.
            mediaPlayer = MediaPlayer.create(activity, resourcesId);
            mediaPlayer.setLooping(looping);
            mediaPlayer.start();
        }
    }

    // 停止播放
    public static void stopPlay() {
        // Precondition: mediaPlayer must be non-null. Every caller here checks that before
        // calling.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    // 隐藏view,去掉权限提示
    public static void hidePermissionDesc() {
        if (!isLastTipDestroy) {
            if (newMessageTip != null) Utils.removeViewFormParent(newMessageTip);
            newMessageTip = null;
            // Also ends the sound started with the tip if it is still playing.
            if (mediaPlayer != null) stopPlay();
        }
        isLastTipDestroy = false;
    }
}
