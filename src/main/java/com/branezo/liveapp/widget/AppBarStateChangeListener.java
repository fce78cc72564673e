/*
 * Turns each AppBarLayout offset callback into two hooks: a raw-offset hook on every call, and a
 * state hook fired only when the derived state differs from the last one. An offset of 0 means
 * EXPANDED, an offset whose magnitude reaches the total scroll range means COLLAPSED, and anything
 * between means IDLE. mCurrentState remembers the last state so that repeats are suppressed.
 */
package com.branezo.liveapp.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * 当前状态
     */
    public State mCurrentState = State.IDLE;

    /**
     * onOffsetChanged里面进行状态的判断
     *
     * @param appBarLayout AppBarLayout
     * @param verticalOffset AppBarLayout 偏移量
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The raw offset is forwarded on every call, before any state check and even when the
        // state is unchanged.
        onOffsetChanged(verticalOffset);
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            // The field starts as IDLE, so a first callback in the middle range fires no
            // onStateChanged.
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onOffsetChanged(int verticalOffset);

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * 定义一个枚举来描述当前的状态
     */
    public enum State {
        /**
         * 展开状态
         */
        EXPANDED,
        /**
         * 折叠状态
         */
        COLLAPSED,
        /**
         * 中间状态
         */
        IDLE
    }
}
