/*
 * Forwards every scroll change of a horizontal scroll view to one registered listener, passing the
 * view itself so that a single listener shared by several such views can tell which one moved and
 * copy its offset to the others. Only one listener is held at a time: setting another replaces it,
 * and setting null stops the reports.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

/**
 * A HorizontalScrollView that reports every scroll change, so that several of them (a table
 * header and its rows) can be kept at the same offset.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChange(@NonNull CustomHorizontalScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnCustomScrollChangeListener listener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first so the platform's own scroll-change handling, including a
        // standard OnScrollChangeListener, still happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onCustomScrollChange(this, l, t, oldl, oldt);
        }
    }
}
