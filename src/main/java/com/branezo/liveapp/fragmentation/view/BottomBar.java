/*
 * Lays out tabs side by side and keeps track of which one is selected. addItem gives each tab its
 * index and a click handler that calls select, which setCurrentItem also uses. select ignores
 * out-of-range positions and reports a click on the current tab only as a reselect. Otherwise it
 * unselects the old tab, selects the new one and then tells the listener, in that order.
 */
package com.branezo.liveapp.fragmentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: a row of equally wide {@link BottomBarTab}s, one selected at a time.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * -1 means nothing is selected yet; the first select passes it on as prePosition and skips the
     * unselect step.
     */
    private int currentPosition = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The index is fixed when the tab is added and is captured by the click handler.
        final int position = tabs.size();
        tab.setTabPosition(position);
        tab.setOnClickListener(v -> select(position));
        // Width 0 with weight 1 gives each tab an equal share of the bar's width.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        addView(tab, params);
        tabs.add(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        select(position);
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public BottomBarTab getItem(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int pre = currentPosition;
        if (pre >= 0) {
            tabs.get(pre).setSelected(false);
            if (listener != null) {
                listener.onTabUnselected(pre);
            }
        }
        tabs.get(position).setSelected(true);
        currentPosition = position;
        if (listener != null) {
            listener.onTabSelected(position, pre);
        }
    }
}
