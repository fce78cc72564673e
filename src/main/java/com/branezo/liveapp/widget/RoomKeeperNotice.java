/*
 * Reuses the chat module's notice bar for the live room and adds a show variant that slides the
 * bar across the screen with an ObjectAnimator on translationX, reporting to an AnimatorListener.
 */
package com.branezo.liveapp.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.branezo.liveapp.utils.ResourceUtils;

/**
 * The live room's scrolling notice bar is the chat module's ({@link com.dralario.chat.widget.RoomKeeperNotice}).
 */
public class RoomKeeperNotice extends com.dralario.chat.widget.RoomKeeperNotice {

    public RoomKeeperNotice(Context context, String notice) {
        super(context, notice);
    }

    public RoomKeeperNotice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The same slide as show(Animation.AnimationListener), run as an animator for callers that
     * listen to animators.
     */
    public void show(Animator.AnimatorListener listener) {
        tvNotice.setText(notice);
        if (width == 0) {
            // Computed only while the inherited width is zero, as the text's drawn width plus 78
            // dp; after that the stored value is reused.
            width = (int) (tvNotice.getPaint().measureText(notice) + ResourceUtils.dp2px(78));
        }
        int screenWidth = ResourceUtils.getScreenWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", screenWidth * 3 / 4f, -width);
        // Duration is 5000 ms scaled by (screen width + bar width) / screen width; e.g. a 1080 px
        // screen and a 540 px bar give 1620 / 1080 × 5000 = 7500 ms.
        animator.setDuration((long) ((screenWidth + width) * 1.0f / screenWidth * 5000));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(listener);
        animator.start();
    }
}
