// Stand-in for the StackLayout library (lwy stacklib; not served by any registry here): only the members this app calls.
package com.lwy.stacklib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards from an adapter, either stacked (status 0: the first card on top, the next ones peeking
 * out below it, smaller) or expanded (status 1: all cards one under another).
 */
public class StackLayout extends ViewGroup {
    public static final int STATUS_STACKED = 0;
    public static final int STATUS_EXPANDED = 1;
    private static final int PEEK_CARDS = 2;

    public interface StackStatusListener {
        void onStatusChangedStart(int oldStatus, int newStatus);

        void onStatusChangedEnd(int oldStatus, int newStatus);

        void onStatusChangedProgress(float progress, int oldStatus, int newStatus, int stackSelectedIndex);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }

    /** Makes and binds the cards; notifyChanged rebinds them all. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private StackLayout view;

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** The StackLayout this adapter is set on. */
        public StackLayout getView() {
            return view;
        }

        public void notifyChanged() {
            if (view != null) view.rebuild();
        }
    }

    private Adapter<?> adapter;
    private int status = STATUS_STACKED;
    private final List<StackStatusListener> listeners = new ArrayList<>();

    public StackLayout(Context context) {
        super(context);
    }

    public StackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.view = this;
        rebuild();
    }

    public void addListener(StackStatusListener listener) {
        listeners.add(listener);
    }

    public int getStatus() {
        return status;
    }

    /** Expands a stacked layout, stacks an expanded one. */
    public void switchStatus() {
        setStatus(status == STATUS_STACKED ? STATUS_EXPANDED : STATUS_STACKED);
    }

    public void collapse() {
        if (status != STATUS_STACKED) setStatus(STATUS_STACKED);
    }

    public void expand() {
        if (status != STATUS_EXPANDED) setStatus(STATUS_EXPANDED);
    }

    private void setStatus(int newStatus) {
        int old = status;
        for (StackStatusListener l : new ArrayList<>(listeners)) l.onStatusChangedStart(old, newStatus);
        status = newStatus;
        for (StackStatusListener l : new ArrayList<>(listeners)) l.onStatusChangedProgress(1f, old, newStatus, 0);
        rebuild();
        for (StackStatusListener l : new ArrayList<>(listeners)) l.onStatusChangedEnd(old, newStatus);
    }

    private <VH extends ViewHolder> void bindAll(Adapter<VH> a) {
        for (int i = 0; i < a.getItemCount(); i++) {
            VH holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(holder, i);
            // The first card is drawn last so it stays on top of the stack.
            addView(holder.itemView, 0);
        }
    }

    private void rebuild() {
        removeAllViews();
        if (adapter != null) bindAll(adapter);
        requestLayout();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Card at adapter position i (children are kept in reverse order). */
    private View card(int position) {
        return getChildAt(getChildCount() - 1 - position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int total = 0, first = 0, maxWidth = 0;
        for (int i = 0; i < n; i++) {
            View c = card(i);
            c.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            total += c.getMeasuredHeight();
            if (i == 0) first = c.getMeasuredHeight();
            maxWidth = Math.max(maxWidth, c.getMeasuredWidth());
        }
        int peeks = Math.min(PEEK_CARDS, Math.max(0, n - 1));
        int height = status == STATUS_EXPANDED ? total : first + (int) (peeks * dp(6));
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        int y = getPaddingTop();
        for (int i = 0; i < n; i++) {
            View c = card(i);
            int left = getPaddingLeft();
            if (status == STATUS_EXPANDED) {
                c.setVisibility(VISIBLE);
                c.setScaleX(1f);
                c.layout(left, y, left + c.getMeasuredWidth(), y + c.getMeasuredHeight());
                y += c.getMeasuredHeight();
            } else {
                c.setVisibility(i <= PEEK_CARDS ? VISIBLE : INVISIBLE);
                int top = getPaddingTop() + (int) (Math.min(i, PEEK_CARDS) * dp(6));
                c.setScaleX(1f - Math.min(i, PEEK_CARDS) * 0.05f);
                c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
            }
        }
    }
}
