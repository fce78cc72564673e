/*
 * Reports a tap on a RecyclerView's empty area, where no row lies under the touch point, to a
 * click listener. A GestureDetector is fed from a touch listener to find the tap.
 */
package com.branezo.liveapp.widget;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a RecyclerView that land outside every row (its empty margin), e.g. to hide
 * the keyboard.
 */
public class RecyclerMarginClickHelper {

    @SuppressLint("ClickableViewAccessibility")
    public static void setOnMarginClickListener(RecyclerView recyclerView, View.OnClickListener listener) {
        GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null && listener != null) {
                    listener.onClick(recyclerView);
                }
                return false;
            }
        });
        recyclerView.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            // Returning false leaves each touch to the RecyclerView's own scrolling and row
            // handling, so the detector only watches. The call replaces any touch listener already
            // set on the view.
            return false;
        });
    }
}
