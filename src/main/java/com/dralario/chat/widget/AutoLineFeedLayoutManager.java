/*
 * Lays out RecyclerView items left to right in rows and wraps to a new row when the next item
 * would overflow the width. Each pass scraps all views and rebinds every item from position 0, and
 * row height is the tallest item in that row.
 */
package com.dralario.chat.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 首先将所有的view回收
        detachAndScrapAttachedViews(recycler);
        int top = 0;
        int maxHeight = 0;
        // Right edge of the current row, including this item once its width has been added.
        int leftSpaceWidth = 0; // 当前行已占用的宽度
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            leftSpaceWidth += width;
            // An item stays on the row if it fits, or if it is alone there (the sum equals its own
            // width), so an item wider than the view is still placed rather than wrapped. Example:
            // with a width of 300 and items of 120 each, the first two end at 240, and the third
            // reaches 360, so it starts a new row at x 0 and leftSpaceWidth resets to 120.
            if (leftSpaceWidth <= getWidth() || leftSpaceWidth == width) {
                layoutDecorated(view, leftSpaceWidth - width + params.leftMargin, top + params.topMargin, leftSpaceWidth - params.rightMargin, top + height - params.bottomMargin);
                maxHeight = Math.max(maxHeight, height);
            } else {
                leftSpaceWidth = width;
                // If the rows so far have no height, the next row starts below the current item's
                // own height.
                if (maxHeight == 0) {
                    top += height;
                } else {
                    top += maxHeight;
                }
                maxHeight = height;
                layoutDecorated(view, params.leftMargin, top + params.topMargin, leftSpaceWidth - params.rightMargin, top + height - params.bottomMargin);
            }
        }
    }

    // 启用自动测量
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
