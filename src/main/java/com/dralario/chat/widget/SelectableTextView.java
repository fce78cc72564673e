/*
 * A text view that reports a confirmed single tap through its own listener while touches still
 * reach the normal text handling. An OnTouchListener feeds each event to a GestureDetector, and
 * onSingleTapConfirmed calls onSingleTapListener. The overridden onTouchEvent requests focus when
 * the finger lifts, then delegates to the superclass.
 */
package com.dralario.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class SelectableTextView extends AppCompatTextView {

    /**
     * Detects single taps so they can be reported through onSingleTapListener.
     */
    public GestureDetector gestureDetector;
    /**
     * Called with this view on each confirmed single tap; it may be null.
     */
    public OnClickListener onSingleTapListener;

    public SelectableTextView(Context context) {
        super(context);
        init();
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // SingleTap means ONE TIME. ONE TOUCH.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // onSingleTapConfirmed fires only after the double-tap timeout passes without a
                // second tap, so a double tap never reaches this listener.
                if (onSingleTapListener != null) {
                    onSingleTapListener.onClick(SelectableTextView.this);
                }
                return true;
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector reports an event as handled, the touch listener consumes it
                // and onTouchEvent is not called for that event.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.requestFocus();
        }
        return super.onTouchEvent(event);
    }

    public void setOnSingleTapListener(OnClickListener l) {
        // Setting a listener also makes the view clickable if it was not already.
        if (!isClickable()) {
            setClickable(true);
        }
        onSingleTapListener = l;
    }


}
