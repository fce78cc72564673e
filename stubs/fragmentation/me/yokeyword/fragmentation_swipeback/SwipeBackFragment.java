// Stand-in for the Fragmentation library's swipe-back module (not served by any registry here): only the members this app calls.
package me.yokeyword.fragmentation_swipeback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A fragment that closes when its page is dragged from the left edge past a third of its width.
 * While dragging, the page follows the finger; the parallax offset is how far the page below
 * trails behind it.
 */
public class SwipeBackFragment extends SupportFragment {
    private float mParallaxOffset = 0.33f;
    private float mDownX = -1;

    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final float edge = 24 * view.getResources().getDisplayMetrics().density;
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX() <= edge ? event.getRawX() : -1;
                    return mDownX >= 0;
                case MotionEvent.ACTION_MOVE:
                    if (mDownX >= 0) {
                        v.setTranslationX(Math.max(0, event.getRawX() - mDownX));
                        trailPageBelow(v);
                    }
                    return mDownX >= 0;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDownX < 0) {
                        return false;
                    }
                    mDownX = -1;
                    if (v.getTranslationX() > v.getWidth() / 3f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        requireActivity().onBackPressed();
                    } else {
                        v.setTranslationX(0);
                        trailPageBelow(v);
                    }
                    return true;
                default:
                    return false;
            }
        });
    }

    /** Moves the sibling below this page by the parallax share of the remaining distance. */
    private void trailPageBelow(View page) {
        if (!(page.getParent() instanceof android.view.ViewGroup)) {
            return;
        }
        android.view.ViewGroup parent = (android.view.ViewGroup) page.getParent();
        int index = parent.indexOfChild(page);
        if (index > 0) {
            View below = parent.getChildAt(index - 1);
            float remaining = page.getWidth() - page.getTranslationX();
            below.setTranslationX(page.getTranslationX() >= page.getWidth() || page.getTranslationX() == 0 ? 0 : -remaining * mParallaxOffset);
        }
    }
}
