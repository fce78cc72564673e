/*
 * Declares the contract for a container that shows content, loading, empty or error views. It
 * holds four state codes, default colors for tip and button text, and overloads that take an
 * optional image, title, button text, click listener, layout params, or IDs of content views to
 * leave untouched. Query methods report the last state requested.
 */
package com.veldetor.statelayout;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 加载状态视图接口
 */
public interface StateLayout {
    /**
     * The codes double as view tags on the overlays in StateFrameLayout, so the four values must
     * stay distinct.
     */
    int LOADING = 0;
    int CONTENT = 1;
    int EMPTY = 2;
    int ERROR = 3;

    /**
     * Interface fields are implicitly public static final, so these colors are parsed once when
     * the interface is initialized. This one is the default title color for the empty and error
     * views; the next is the default error button text color.
     */
    int defaultTipTextColor = Color.parseColor("#666666");
    int defaultErrorBtnTextColor = Color.parseColor("#FFFFFF");

    void showContent();

    /**
     * The varargs and List overloads carry the same exclusion IDs; an empty list excludes nothing.
     */
    void showContent(Integer... excludeIds);

    void showContent(List<Integer> excludeIds);

    void showLoading();

    void showLoading(Integer... excludeIds);

    /**
     * The params replace the loading view's layout params and stay on it for later calls.
     */
    void showLoading(ViewGroup.LayoutParams params);

    void showLoading(List<Integer> excludeIds);

    void showEmpty(List<Integer> excludeIds);

    void showEmpty(ViewGroup.LayoutParams params);

    void showEmpty();

    void showEmpty(Integer... excludeIds);

    void showEmpty(int imgSrcRes, CharSequence emptyTitle);

    void showEmpty(int imgSrcRes, CharSequence emptyTitle, Integer... excludeIds);

    void showEmpty(Drawable imgDrawable, CharSequence emptyTitle);

    void showEmpty(Drawable imgDrawable, CharSequence emptyTitle, Integer... excludeIds);

    void showEmpty(int imgSrcRes, CharSequence emptyTitle, List<Integer> excludeIds);

    void showEmpty(Drawable imgDrawable, CharSequence emptyTitle, List<Integer> excludeIds);

    void showEmpty(int imgSrcRes, CharSequence emptyTitle, CharSequence errorBtnText, View.OnClickListener refreshListener);

    void showEmpty(Drawable imgDrawable, CharSequence emptyTitle, CharSequence errorBtnText, View.OnClickListener refreshListener);

    void showError();

    void showError(CharSequence emptyTitle);

    void showError(ViewGroup.LayoutParams params);

    void showError(int imgSrcRes, CharSequence emptyTitle, CharSequence errorBtnText, View.OnClickListener refreshListener);

    void showError(View.OnClickListener refreshListener);

    void showError(Drawable imgDrawable, CharSequence emptyTitle, CharSequence errorBtnText, View.OnClickListener refreshListener);

    void showError(int imgSrcRes, CharSequence emptyTitle, CharSequence errorBtnText, View.OnClickListener refreshListener, List<Integer> excludeIds);

    void showError(int imgSrcRes, CharSequence emptyTitle, CharSequence errorBtnText, View.OnClickListener refreshListener, Integer... excludeIds);

    void showError(Drawable imgDrawable, CharSequence emptyTitle, CharSequence errorBtnText, View.OnClickListener refreshListener, List<Integer> excludeIds);

    void showError(Drawable imgDrawable, CharSequence emptyTitle, CharSequence errorBtnText, View.OnClickListener refreshListener, Integer... excludeIds);

    /**
     * Returns one of the four codes above.
     */
    int getCurrentState();

    boolean isContentCurrentState();

    boolean isLoadingCurrentState();

    boolean isEmptyCurrentState();

    boolean isErrorCurrentState();
}
