/*
 * Turns the raw vertical offsets of an AppBarLayout into three states and forwards each offset to
 * the subclass. An offset of 0 means expanded, a magnitude at or beyond the total scroll range
 * means collapsed, and anything between is idle.
 */
package com.dralario.chat.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * appBarLayout滑动事件监听
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,//展开状态
        COLLAPSED,//折叠状态
        IDLE;       //中间状态
    }

    public State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        onOffsetChanged(i);
        // onStateChanged fires only on a transition, because mCurrentState is compared first.
        // Example: with a scroll range of 300, offsets of -150 then -200 report IDLE once, and
        // -300 then reports COLLAPSED.
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }
    /**
     * Receives every offset, before the state check, even when the state does not change.
     */
    public abstract void onOffsetChanged(int verticalOffset);
    /**
     * 状态改变，由子类实现
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
