/*
 * Switches a FrameLayout between its own content children and three overlay views for loading,
 * empty and error, each inflated on first use. init reads sizes, colors and a button background
 * from the StateLayout styleable once. Every public show method funnels into one of two
 * switchState overloads, one taking an image resource and one a Drawable. Each records the state,
 * hides every overlay, restores the original background, then hides or shows the content children
 * and reveals the requested overlay. The addView override keeps the list of content children by
 * leaving out the tagged overlays, and exclusion IDs are matched against that list.
 */
package com.veldetor.statelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StateFrameLayout extends FrameLayout implements StateLayout {
    /**
     * Obtained once in init from the context's system service and reused by each inflate method.
     */
    public LayoutInflater inflater;

    /**
     * Null until the first loading switch; afterwards the same view is reused and only toggled
     * between VISIBLE and GONE, never removed. emptyState and errorState follow the same pattern.
     */
    public View loadingState;
    /**
     * Pixel size for the view with id loading inside the loading overlay. It is applied only when
     * both width and height are nonzero; otherwise the layout file's size stays.
     */
    public int loadingStateImageWidth;
    public int loadingStateImageHeight;
    /**
     * A value of 0, fully transparent, counts as unset, so a transparent color cannot be requested
     * through this attribute. The same holds for the empty and error background colors.
     */
    public int loadingStateBackgroundColor;
    public int loadingTextColor;

    public View emptyState;
    /**
     * Looked up from the inflated empty layout. It stays null until inflateEmptyView first runs,
     * which switchState always calls before touching it.
     */
    public ImageView emptyStateImageView;
    public TextView emptyStateTitleTextView;
    public int emptyStateImageWidth;
    public int emptyStateImageHeight;
    /**
     * Pixel values, later applied with COMPLEX_UNIT_PX so they are not scaled a second time.
     */
    public int emptyStateTitleTextSize;
    public int emptyStateTitleTextColor;
    public int emptyStateBackgroundColor;

    public View errorState;
    public ImageView errorStateImageView;
    /**
     * Clickable container whose listener is replaced on every error switch; tvRefresh inside it
     * carries the button label.
     */
    public FrameLayout errorStateButton;
    public TextView errorStateTitleTextView;
    public TextView tvRefresh;
    public int errorStateImageWidth;
    public int errorStateImageHeight;
    public int errorStateTitleTextSize;
    public int errorStateTitleTextColor;
    public int errorStateButtonTextColor;
    /**
     * Null when the attribute is absent, in which case the button keeps the layout file's own
     * background.
     */
    public Drawable errorStateButtonBackground;
    public int errorStateBackgroundColor;

    /**
     * Background the layout had at the end of init. Every switch puts it back, so a background set
     * later through setBackground is overwritten on the next show call.
     */
    public Drawable defaultBackground;

    /**
     * Each child added through addView that is not one of the three tagged overlays, in insertion
     * order. Children inflated from XML also land here, because ViewGroup's other addView
     * overloads delegate to the overridden one.
     */
    public List<View> contentViews = new ArrayList<>();
    /**
     * Starts as LOADING even though no overlay exists until a show method runs, so getCurrentState
     * reports LOADING while only the content children are visible.
     */
    public int state = LOADING;

    public StateFrameLayout(@NonNull Context context) {
        super(context);
        init(null);
    }

    public StateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Sizes, text colors and the button background are applied only when an overlay is first
        // inflated, so changing these fields afterwards affects only overlays not yet created. The
        // background colors are applied again on every show.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.StateLayout);
        loadingStateImageWidth = array.getDimensionPixelSize(R.styleable.StateLayout_loadingProgressBarWidth, 0);
        loadingStateImageHeight= array.getDimensionPixelSize(R.styleable.StateLayout_loadingProgressBarHeight, 0);
        loadingStateBackgroundColor = array.getColor(R.styleable.StateLayout_loadingBackgroundColor, 0);
        loadingTextColor = array.getColor(R.styleable.StateLayout_loadingTextColor, Color.parseColor("#191B22"));
        emptyStateImageWidth = array.getDimensionPixelSize(R.styleable.StateLayout_emptyImageWidth, 0);
        emptyStateImageHeight = array.getDimensionPixelSize(R.styleable.StateLayout_emptyImageHeight, 0);
        // The title sizes are in pixels; the default is 14sp in pixels.
        final int defaultTitleTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        emptyStateTitleTextSize = array.getDimensionPixelSize(R.styleable.StateLayout_emptyTitleTextSize, defaultTitleTextSize);
        // Defaults come from the color constants declared on the StateLayout interface.
        emptyStateTitleTextColor = array.getColor(R.styleable.StateLayout_emptyTitleTextColor, defaultTipTextColor);
        emptyStateBackgroundColor = array.getColor(R.styleable.StateLayout_emptyBackgroundColor, 0);
        errorStateImageWidth = array.getDimensionPixelSize(R.styleable.StateLayout_errorImageWidth, 0);
        errorStateImageHeight = array.getDimensionPixelSize(R.styleable.StateLayout_errorImageHeight, 0);
        errorStateTitleTextSize = array.getDimensionPixelSize(R.styleable.StateLayout_errorTitleTextSize, defaultTitleTextSize);
        errorStateTitleTextColor = array.getColor(R.styleable.StateLayout_errorTitleTextColor, defaultTipTextColor);
        errorStateButtonTextColor = array.getColor(R.styleable.StateLayout_errorButtonTextColor, defaultErrorBtnTextColor);
        errorStateButtonBackground = array.getDrawable(R.styleable.StateLayout_errorButtonBackground);
        errorStateBackgroundColor = array.getColor(R.styleable.StateLayout_errorBackgroundColor, 0);
        array.recycle();

        // Read after the superclass constructor has applied any XML background, so it holds that
        // drawable or null.
        defaultBackground = getBackground();
    }

    @Override
    public void showContent() {
        // An empty exclusion list skips no child, so every content child becomes visible.
        switchState(CONTENT, 0, null, null, null, Collections.emptyList());
    }

    /**
     * 显示内容视图
     *
     * @param excludeIds 不需要隐藏的视图ID列表
     */
    @Override
    public void showContent(Integer... excludeIds) {
        // Copies the varargs into a list so switchState can test membership. Calling with no
        // arguments behaves like showContent(), and listed views keep whatever visibility they
        // already had.
        List<Integer> excludes = new ArrayList<>();
        Collections.addAll(excludes, excludeIds);
        switchState(CONTENT, 0, null, null, null, excludes);
    }

    /**
     * 显示内容视图
     *
     * @param excludeIds 不需要隐藏的视图ID列表
     */
    @Override
    public void showContent(List<Integer> excludeIds) {
        switchState(CONTENT, 0, null, null, null, excludeIds);
    }

    @Override
    public void showLoading() {
        switchState(LOADING, 0, null, null, null, Collections.emptyList());
    }

    @Override
    public void showLoading(Integer... excludeIds) {
        // For example, showLoading(R.id.toolbar) hides every other content child but leaves the
        // toolbar child as it was while the loading overlay is shown.
        List<Integer> excludes = new ArrayList<>();
        Collections.addAll(excludes, excludeIds);
        switchState(LOADING, 0, null, null, null, excludes);
    }

    @Override
    public void showLoading(ViewGroup.LayoutParams params) {
        // Passes 0 so the call resolves to the image-resource overload, where 0 means no image is
        // set.
        switchState(LOADING, 0, null, null, null, params, Collections.emptyList());
    }

    @Override
    public void showLoading(List<Integer> excludeIds) {
        switchState(LOADING, 0, null, null, null, excludeIds);
    }

    @Override
    public void showEmpty(List<Integer> excludeIds) {
        // A null image cannot convert to int, so this resolves to the Drawable overload, where
        // null leaves the current image in place.
        switchState(EMPTY, null, null, null, null, excludeIds);
    }

    @Override
    public void showEmpty(ViewGroup.LayoutParams params) {
        switchState(EMPTY, 0, null, null, null, params, Collections.emptyList());
    }

    @Override
    public void showEmpty() {
        switchState(EMPTY, null, null, null, null, Collections.emptyList());
    }

    @Override
    public void showEmpty(Integer... excludeIds) {
        List<Integer> excludes = new ArrayList<>();
        Collections.addAll(excludes, excludeIds);
        switchState(EMPTY, null, null, null, null, excludes);
    }

    @Override
    public void showEmpty(int imageRes, CharSequence title) {
        // An imageRes of 0 keeps the image already in the empty view, and a null title keeps its
        // text. Because the overlay is reused, a title set by an earlier call, say "No orders",
        // still shows after a later showEmpty().
        switchState(EMPTY, imageRes, title, null, null, Collections.emptyList());
    }

    @Override
    public void showEmpty(int imageRes, CharSequence title, Integer... excludeIds) {
        List<Integer> excludes = new ArrayList<>();
        Collections.addAll(excludes, excludeIds);
        switchState(EMPTY, imageRes, title, null, null, excludes);
    }

    @Override
    public void showEmpty(Drawable imageDrawable, CharSequence title) {
        switchState(EMPTY, imageDrawable, title, null, null, Collections.emptyList());
    }

    @Override
    public void showEmpty(Drawable imageDrawable, CharSequence title, Integer... excludeIds) {
        List<Integer> excludes = new ArrayList<>();
        Collections.addAll(excludes, excludeIds);
        switchState(EMPTY, imageDrawable, title, null, null, excludes);
    }

    @Override
    public void showEmpty(int imageRes, CharSequence title, List<Integer> excludeIds) {
        switchState(EMPTY, imageRes, title, null, null, excludeIds);
    }

    @Override
    public void showEmpty(Drawable imageDrawable, CharSequence title, List<Integer> excludeIds) {
        switchState(EMPTY, imageDrawable, title, null, null, excludeIds);
    }

    @Override
    public void showEmpty(int imageRes, CharSequence title, CharSequence buttonText, OnClickListener onClickListener) {
        switchState(EMPTY, imageRes, title, buttonText, onClickListener, Collections.emptyList());
    }

    @Override
    public void showEmpty(Drawable imageDrawable, CharSequence title, CharSequence buttonText, OnClickListener onClickListener) {
        switchState(EMPTY, imageDrawable, title, buttonText, onClickListener, Collections.emptyList());
    }

    @Override
    public void showError() {
        // Resolves to the Drawable overload with a null listener, which clears any listener an
        // earlier error call put on the button.
        switchState(ERROR, null, null, null, null, Collections.emptyList());
    }

    @Override
    public void showError(CharSequence title) {
        switchState(ERROR, null, title, null, null, Collections.emptyList());
    }

    @Override
    public void showError(ViewGroup.LayoutParams params) {
        // Also passes a null listener, so the retry button loses any earlier click action.
        switchState(ERROR, 0, null, null, null, params, Collections.emptyList());
    }

    @Override
    public void showError(int imageRes, CharSequence title, CharSequence buttonText, OnClickListener onClickListener) {
        switchState(ERROR, imageRes, title, buttonText, onClickListener, Collections.emptyList());
    }

    @Override
    public void showError(OnClickListener onClickListener) {
        // Only the listener changes; the image, title and button text keep their values from
        // earlier error calls or the layout file.
        switchState(ERROR, 0, null, null, onClickListener, Collections.emptyList());
    }

    @Override
    public void showError(Drawable imageDrawable, CharSequence title, CharSequence buttonText, OnClickListener onClickListener) {
        switchState(ERROR, imageDrawable, title, buttonText, onClickListener, Collections.emptyList());
    }

    @Override
    public void showError(int imageRes, CharSequence title, CharSequence buttonText, OnClickListener onClickListener, List<Integer> excludeIds) {
        switchState(ERROR, imageRes, title, buttonText, onClickListener, excludeIds);
    }

    @Override
    public void showError(int imageRes, CharSequence title, CharSequence buttonText, OnClickListener onClickListener, Integer... excludeIds) {
        List<Integer> excludes = new ArrayList<>();
        Collections.addAll(excludes, excludeIds);
        switchState(ERROR, imageRes, title, buttonText, onClickListener, excludes);
    }

    @Override
    public void showError(Drawable imageDrawable, CharSequence title, CharSequence buttonText, OnClickListener onClickListener, List<Integer> excludeIds) {
        switchState(ERROR, imageDrawable, title, buttonText, onClickListener, excludeIds);
    }

    @Override
    public void showError(Drawable imageDrawable, CharSequence title, CharSequence buttonText, OnClickListener onClickListener, Integer... excludeIds) {
        List<Integer> excludes = new ArrayList<>();
        Collections.addAll(excludes, excludeIds);
        switchState(ERROR, imageDrawable, title, buttonText, onClickListener, excludes);
    }

    /**
     * The order matters. The state is recorded, every overlay is hidden and the background is
     * restored before the target is shown, so only one overlay is visible and a background color
     * from a previous empty or error switch does not carry over. An image of 0 or a null title or
     * button text keeps what the reused view already shows. For example, showError(img, "Failed",
     * null, l) after an empty switch hides the empty view, resets the background, hides the
     * content and sets the image and title, but keeps the earlier button label.
     */
    private void switchState(int switchTo, int contentImgSrc, CharSequence emptyTitle, CharSequence errorBtnText, OnClickListener refreshListener, ViewGroup.LayoutParams params, List<Integer> excludeIds) {
        state = switchTo;
        hideAllStates();
        switch (switchTo) {
            // No overlay is needed here; hideAllStates above has already hidden all three.
            case CONTENT:
                setContentVisibility(true, excludeIds);
                break;
            case LOADING:
                setContentVisibility(false, excludeIds);
                // Inflates on first use; otherwise it just makes the existing view visible again.
                inflateLoadingView();
                if (params != null) {
                    // The new params stay on the reused view, so later showLoading calls without
                    // params keep this size.
                    loadingState.setLayoutParams(params);
                    loadingState.requestLayout();
                }
                break;
            case EMPTY:
                setContentVisibility(false, excludeIds);
                inflateEmptyView();
                if (contentImgSrc != 0) {
                    emptyStateImageView.setImageResource(contentImgSrc);
                }
                if (emptyTitle != null) {
                    emptyStateTitleTextView.setText(emptyTitle);
                }
                if (params != null) {
                    emptyState.setLayoutParams(params);
                    emptyState.requestLayout();
                }
                break;
            case ERROR:
                setContentVisibility(false, excludeIds);
                inflateErrorView();
                if (contentImgSrc != 0) {
                    errorStateImageView.setImageResource(contentImgSrc);
                }
                if (emptyTitle != null) {
                    errorStateTitleTextView.setText(emptyTitle);
                }
                if (errorBtnText != null) {
                    tvRefresh.setText(errorBtnText);
                }
                // Called even when refreshListener is null, so every error switch replaces the
                // previous listener.
                errorStateButton.setOnClickListener(refreshListener);
                if (params != null) {
                    errorState.setLayoutParams(params);
                    errorState.requestLayout();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes null params, so each state view keeps the layout params it already has.
     */
    private void switchState(int switchTo, int contentImgSrc, CharSequence emptyTitle, CharSequence errorBtnText, OnClickListener refreshListener, List<Integer> excludeIds) {
        switchState(switchTo, contentImgSrc, emptyTitle, errorBtnText, refreshListener, null, excludeIds);
    }

    /**
     * Mirrors the image-resource overload but takes a Drawable, where null rather than 0 keeps the
     * current image.
     */
    private void switchState(int switchTo, Drawable imageDrawable, CharSequence emptyTitle, CharSequence errorBtnText, OnClickListener refreshListener, ViewGroup.LayoutParams params, List<Integer> excludeIds) {
        state = switchTo;
        hideAllStates();
        switch (switchTo) {
            case CONTENT:
                setContentVisibility(true, excludeIds);
                break;
            case LOADING:
                setContentVisibility(false, excludeIds);
                inflateLoadingView();
                if (params != null) {
                    loadingState.setLayoutParams(params);
                    loadingState.requestLayout();
                }
                break;
            case EMPTY:
                setContentVisibility(false, excludeIds);
                inflateEmptyView();
                if (imageDrawable != null) {
                    emptyStateImageView.setImageDrawable(imageDrawable);
                }
                if (emptyTitle != null) {
                    emptyStateTitleTextView.setText(emptyTitle);
                }
                if (params != null) {
                    emptyState.setLayoutParams(params);
                    emptyState.requestLayout();
                }
                break;
            case ERROR:
                setContentVisibility(false, excludeIds);
                inflateErrorView();
                if (imageDrawable != null) {
                    errorStateImageView.setImageDrawable(imageDrawable);
                }
                if (emptyTitle != null) {
                    errorStateTitleTextView.setText(emptyTitle);
                }
                if (errorBtnText != null) {
                    tvRefresh.setText(errorBtnText);
                }
                if (params != null) {
                    errorState.setLayoutParams(params);
                    errorState.requestLayout();
                }
                errorStateButton.setOnClickListener(refreshListener);
                break;
            default:
                break;
        }
    }

    private void switchState(int switchTo, Drawable imageDrawable, CharSequence emptyTitle, CharSequence errorBtnText, OnClickListener refreshListener, List<Integer> excludeIds) {
        switchState(switchTo, imageDrawable, emptyTitle, errorBtnText, refreshListener, null, excludeIds);
    }

    /*隐藏所有状态视图*/
    private void hideAllStates() {
        // Each hide helper does nothing for an overlay that has never been inflated.
        hideLoadingView();
        hideEmptyView();
        hideErrorView();
        restoreDefaultBackground();
    }

    private void hideLoadingView() {
        if (null != loadingState) {
            loadingState.setVisibility(GONE);
        }
    }

    private void hideEmptyView() {
        if (null != emptyState) {
            emptyState.setVisibility(GONE);
        }
    }

    private void hideErrorView() {
        if (null != errorState) {
            errorState.setVisibility(GONE);
        }
    }

    private void restoreDefaultBackground() {
        // Applies the background captured in init. A null defaultBackground removes any color set
        // by inflateEmptyView or inflateErrorView.
        setBackgroundDrawable(defaultBackground);
    }

    private void setContentVisibility(boolean visible, List<Integer> excludeIds) {
        // Only children tracked in contentViews are touched, so the overlays are never affected
        // here.
        for (View view : contentViews) {
            // view.getId() is boxed to Integer, so List.contains compares by value. A child
            // without an ID reports View.NO_ID and is skipped only if that value is in the list.
            if (!excludeIds.contains(view.getId())) {
                view.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    private void inflateLoadingView() {
        if (null == loadingState) {
            // Inflated with a null parent, so the root params from the layout file are dropped and
            // the MATCH_PARENT, centered params below are used instead.
            loadingState = inflater.inflate(R.layout.view_loading, null);
            // The tag must be set before addView, because the addView override uses it to keep
            // this view out of contentViews.
            loadingState.setTag(LOADING);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(loadingState, params);
            View loading = loadingState.findViewById(R.id.loading);
            // Both sizes must be nonzero. Setting only the width, say 48px with a height of 0,
            // leaves the layout file's size unchanged.
            if (loadingStateImageWidth != 0 && loadingStateImageHeight != 0) {
                loading.getLayoutParams().width = loadingStateImageWidth;
                loading.getLayoutParams().height = loadingStateImageHeight;
            }
            // The color goes on the inner loading view, unlike the empty and error states, which
            // color this layout itself.
            if (loadingStateBackgroundColor != 0) {
                loading.setBackgroundColor(loadingStateBackgroundColor);
            }
        }
        // Runs for both new and reused views. A new view is already visible, so this matters only
        // after hideLoadingView.
        loadingState.setVisibility(VISIBLE);
    }

    private void inflateEmptyView() {
        if (null == emptyState) {
            emptyState = inflater.inflate(R.layout.view_empty, null);
            emptyState.setTag(EMPTY);
            emptyStateImageView = emptyState.findViewById(R.id.iv_no_data);
            emptyStateTitleTextView = emptyState.findViewById(R.id.tv_no_data);
            if (emptyStateImageWidth != 0 && emptyStateImageHeight != 0) {
                emptyStateImageView.getLayoutParams().width = emptyStateImageWidth;
                emptyStateImageView.getLayoutParams().height = emptyStateImageHeight;
            }
            // The sizes read from XML are already in pixels, hence COMPLEX_UNIT_PX.
            emptyStateTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyStateTitleTextSize);
            emptyStateTitleTextView.setTextColor(emptyStateTitleTextColor);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(emptyState, params);
        } else {
            // A newly added view is visible by default, so only a reused view needs this.
            emptyState.setVisibility(VISIBLE);
        }
        if (emptyStateBackgroundColor != 0) {
            // Paints this layout itself rather than the empty view, on every showEmpty, which is
            // why restoreDefaultBackground runs on every switch.
            setBackgroundColor(emptyStateBackgroundColor);
        }
    }

    private void inflateErrorView() {
        if (null == errorState) {
            errorState = inflater.inflate(R.layout.view_error, null);
            errorState.setTag(ERROR);
            errorStateImageView = errorState.findViewById(R.id.iv_error);
            errorStateTitleTextView = errorState.findViewById(R.id.tv_tips);
            errorStateButton = errorState.findViewById(R.id.fl_refresh);
            // The label TextView sits inside the clickable container, so showError's button text
            // is set here while the click goes to errorStateButton.
            tvRefresh = errorState.findViewById(R.id.tv_btn);
            if (errorStateImageWidth != 0 && errorStateImageHeight != 0) {
                errorStateImageView.getLayoutParams().width = errorStateImageWidth;
                errorStateImageView.getLayoutParams().height = errorStateImageHeight;
            }
            errorStateTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorStateTitleTextSize);
            errorStateTitleTextView.setTextColor(errorStateTitleTextColor);
            tvRefresh.setTextColor(errorStateButtonTextColor);
            if (null != errorStateButtonBackground) {
                errorStateButton.setBackground(errorStateButtonBackground);
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(errorState, params);
        } else {
            errorState.setVisibility(VISIBLE);
        }
        // Like the empty state, this colors the whole layout, and restoreDefaultBackground undoes
        // it on the next switch.
        if (errorStateBackgroundColor != 0) {
            setBackgroundColor(errorStateBackgroundColor);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads delegate to this one, so children added from XML or
        // code pass through here.
        super.addView(child, index, params);
        // Tags are compared with equals against boxed Integers. A content child whose tag is an
        // Integer from 0 to 3 would therefore count as an overlay and be left out of contentViews,
        // while a child with any other tag or none is tracked.
        if (child.getTag() == null ||
                (!child.getTag().equals(LOADING) &&
                        !child.getTag().equals(EMPTY) &&
                        !child.getTag().equals(ERROR))) {
            contentViews.add(child);
        }
    }

    @Override
    public int getCurrentState() {
        // Reflects the last show call, not what is on screen. A content child added after a switch
        // is visible even when this reports LOADING.
        return state;
    }

    @Override
    public boolean isContentCurrentState() {
        return state == CONTENT;
    }

    @Override
    public boolean isLoadingCurrentState() {
        return state == LOADING;
    }

    @Override
    public boolean isEmptyCurrentState() {
        return state == EMPTY;
    }

    @Override
    public boolean isErrorCurrentState() {
        return state == ERROR;
    }
}
