// Stand-in for the EasyFloat library (not served by any registry here): only the members this app calls.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.lang.ref.WeakReference;

/**
 * A view floating over one activity's content at a gravity and offset, optionally draggable.
 * Only one float is kept: showing another, or dismiss(), removes the current one.
 */
public class EasyFloat {
    /**
     * Only one float is held at a time, so show() replaces whatever is showing and dismiss() takes
     * no tag. The EasyFloat library keys each float by a tag and can show several at once.
     */
    private static WeakReference<View> sCurrent = new WeakReference<>(null);

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Removes the float that is showing, if any. */
    public static void dismiss() {
        View v = sCurrent.get();
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        sCurrent = new WeakReference<>(null);
    }

    public static class Builder {
        private final Activity activity;
        private boolean dragEnable = true;
        private int gravity = android.view.Gravity.TOP | android.view.Gravity.START;
        private int offsetX, offsetY;
        private boolean widthMatch, heightMatch;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDragEnable(boolean enable) {
            dragEnable = enable;
            return this;
        }

        /** Where it sits (a Gravity value), moved by offsetX/offsetY pixels. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public void show() {
            dismiss();
            ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            View view = LayoutInflater.from(activity).inflate(layoutId, content, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity);
            view.setTranslationX(offsetX);
            view.setTranslationY(offsetY);
            if (invokeView != null) invokeView.invoke(view);
            if (dragEnable) view.setOnTouchListener(new Drag());
            content.addView(view, lp);
            sCurrent = new WeakReference<>(view);
        }
    }

    /** Moves the float with the finger; a touch that does not move stays a click. */
    private static class Drag implements View.OnTouchListener {
        private float lastX, lastY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = e.getRawX();
                    lastY = e.getRawY();
                    moved = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getRawX() - lastX, dy = e.getRawY() - lastY;
                    if (moved || Math.abs(dx) + Math.abs(dy) > 8) {
                        moved = true;
                        v.setTranslationX(v.getTranslationX() + dx);
                        v.setTranslationY(v.getTranslationY() + dy);
                        lastX = e.getRawX();
                        lastY = e.getRawY();
                    }
                    return moved;
                default:
                    return moved;
            }
        }
    }
}
