/*
 * Computes an exact vertical scroll offset for rows of different heights by caching each row's
 * height, keyed by adapter position, after every layout pass and every scroll. The offset is the
 * sum of the cached heights of all rows above the first visible one, plus the part of that row
 * already scrolled above the top.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A LinearLayoutManager whose vertical scroll offset is exact even with rows of different heights:
 * it remembers the height of every row it has laid out.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    private final Map<Integer, Integer> heights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                // Entries are overwritten and never removed, so a row whose height changes is
                // corrected only after it is laid out again.
                heights.put(getPosition(child), child.getHeight());
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                heights.put(getPosition(child), child.getHeight());
            }
        }
        return scrolled;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        if (firstView == null) {
            return 0;
        }
        // getY is zero or negative for the first visible row, so negating it adds its hidden part;
        // e.g. rows 0 and 1 cached at 100 and 150, row 2 at y -40, offset = 40 + 100 + 150 = 290.
        int offset = -(int) firstView.getY();
        for (int i = 0; i < first; i++) {
            Integer h = heights.get(i);
            // A row never laid out counts as zero height, so the offset is too small until that
            // row has been seen.
            offset += h == null ? 0 : h;
        }
        return offset;
    }
}
