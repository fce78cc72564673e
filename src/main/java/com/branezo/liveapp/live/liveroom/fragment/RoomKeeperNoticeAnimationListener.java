/*
 * Holds the chat fragment and the notice view it was built for, and reacts only to the end event.
 * Start and repeat are no-ops, so a repeating animation leaves the notice in place until it
 * finishes. Removal goes through the fragment's mRoot field.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.animation.Animation;

import com.branezo.liveapp.widget.RoomKeeperNotice;

/* Removes the room keeper notice from the chat root once its animation ends. */
public class RoomKeeperNoticeAnimationListener implements Animation.AnimationListener {
    public final ChatFragment fragment;
    public final RoomKeeperNotice roomKeeperNotice;

    public RoomKeeperNoticeAnimationListener(ChatFragment fragment, RoomKeeperNotice roomKeeperNotice) {
        this.fragment = fragment;
        this.roomKeeperNotice = roomKeeperNotice;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.mRoot.removeView(this.roomKeeperNotice);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
