package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horSize between columns, verSize between rows, drawn in a
 * colour; the outer edges get the left/right margin and no gap.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horSize;
    private final int verSize;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        this.horSize = builder.horSize;
        this.verSize = builder.verSize;
        this.marginLeft = builder.marginLeft;
        this.marginRight = builder.marginRight;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = spanCount(parent);
        int column = position % spans;
        // Each cell gives up an equal share of the gaps and outer margins, so all cells stay as
        // wide: left of column i = marginLeft + i * (horSize - share), right = share - left.
        int share = (marginLeft + marginRight + horSize * (spans - 1)) / spans;
        int left = marginLeft + column * (horSize - share);
        int right = share - left;
        outRect.set(left, position >= spans ? verSize : 0, right, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + horSize, child.getBottom(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + horSize, child.getBottom() + verSize, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horSize;
        private int verSize;
        private int marginLeft;
        private int marginRight;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** Outer left and right margin of the grid, in px. */
        public Builder margin(int left, int right) {
            this.marginLeft = left;
            this.marginRight = right;
            return this;
        }

        /** Colour resource of the gaps. */
        public Builder color(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Gap between columns, in px. */
        public Builder horSize(int size) {
            this.horSize = size;
            return this;
        }

        /** Gap between rows, in px. */
        public Builder verSize(int size) {
            this.verSize = size;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
