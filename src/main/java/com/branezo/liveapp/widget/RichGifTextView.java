/*
 * Builds a read-only column of content pieces in a vertical LinearLayout. Each text piece is a
 * full-width GifTextView, and each image piece is a full-width ImageView that keeps its aspect
 * ratio and is filled through ImageUtils.load. Callers append by passing getLastIndex() as the
 * index, and clearAllLayout drops every piece before a rebuild.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * Read-only rich content: a vertical run of text blocks (GifTextView, so emoji animate) and
 * full-width images, appended piece by piece.
 */
public class RichGifTextView extends LinearLayout {

    public RichGifTextView(Context context) {
        this(context, null);
    }

    public RichGifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Index after the last piece, where the next one is appended. */
    public int getLastIndex() {
        return getChildCount();
    }

    public void clearAllLayout() {
        removeAllViews();
    }

    public void addTextViewAtIndex(int index, CharSequence text) {
        GifTextView textView = new GifTextView(getContext());
        textView.setSpanText(text, true);
        // An index past the end is clamped to the child count, so the piece is appended instead of
        // the call failing.
        addView(textView, Math.min(index, getChildCount()),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Six dp above and below separate an image from neighbouring text; e.g. at density 3 that
        // is 18 px on each side.
        params.topMargin = (int) (6 * getResources().getDisplayMetrics().density);
        params.bottomMargin = params.topMargin;
        addView(imageView, Math.min(index, getChildCount()), params);
        ImageUtils.load(imagePath, imageView);
    }
}
