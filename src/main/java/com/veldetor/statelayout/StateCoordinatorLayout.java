/*
 * Shows one of four states inside a CoordinatorLayout: loading (0), content (1), empty (2) and
 * error (3). Every public show method funnels into one of two switchState overloads, chosen by
 * whether the image is a resource id or a Drawable. Each switch records the state, hides the three
 * state views and restores the original background. It then either shows the tracked content
 * children, or hides them and lazily inflates the requested state view. The addView override is
 * what builds the content list, so state views must be tagged before they are added, and styling
 * read from XML in init is applied once, when a state view is first inflated.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可以自动切换视图状态的 {@link CoordinatorLayout}
 * <p>
 * 状态值：0 加载中，1 内容，2 空页面，3 错误页面
 */
public class StateCoordinatorLayout extends CoordinatorLayout implements StateLayout {

    /**
     * Starts at 0, so getCurrentState and isLoadingCurrentState report loading before any show
     * method runs, even though no loading view exists yet.
     */
    public int state = 0;
    /**
     * Filled only by the addView override with every child not tagged 0, 2 or 3, in the order the
     * children were added.
     */
    public List<View> contentViews = new ArrayList<>();
    public LayoutInflater inflater;

    /**
     * Null until the first switch to loading; the hide and inflate helpers check for that before
     * touching it.
     */
    public View loadingState;
    public int loadingStateImageWidth;
    public int loadingStateImageHeight;
    public int loadingStateBackgroundColor;
    public int loadingTextColor;

    public View emptyState;
    /**
     * Set together with emptyState on the first empty switch and reused afterwards, so a title set
     * by one call stays until a later call passes another non-null title.
     */
    public ImageView emptyStateImageView;
    public TextView emptyStateTitleTextView;
    public int emptyStateImageWidth;
    public int emptyStateImageHeight;
    public int emptyStateTitleTextSize;
    public int emptyStateTitleTextColor;
    public int emptyStateBackgroundColor;

    public View errorState;
    public ImageView errorStateImageView;
    public TextView errorStateTitleTextView;
    /**
     * Its click listener is replaced on every switch to the error state, so passing null removes a
     * previously set listener.
     */
    public FrameLayout errorStateButton;
    public TextView tvRefresh;
    public int errorStateImageWidth;
    public int errorStateImageHeight;
    public int errorStateTitleTextSize;
    public int errorStateTitleTextColor;
    public int errorStateButtonTextColor;
    public Drawable errorStateButtonBackground;
    public int errorStateBackgroundColor;

    /**
     * Captured at the end of init; hideAllStates puts it back on every switch so an empty or error
     * background color does not carry over into other states.
     */
    public Drawable defaultBackground;


    public StateCoordinatorLayout(@NonNull Context context) {
        super(context);
        init(null);
    }

    public StateCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attrs is null from the one-argument constructor; obtainStyledAttributes then yields no
        // values and each read below falls back to its default.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StateLayout);
        // Zero means unset: the inflate helpers resize an image only when both width and height
        // are non-zero, so a width of 48dp with no height leaves the layout's own size.
        this.loadingStateImageWidth = ta.getDimensionPixelSize(R.styleable.StateLayout_loadingProgressBarWidth, 0);
        this.loadingStateImageHeight = ta.getDimensionPixelSize(R.styleable.StateLayout_loadingProgressBarHeight, 0);
        // A color of 0 is treated as no color, so an explicit fully transparent color (0x00000000)
        // behaves as if the attribute were absent.
        this.loadingStateBackgroundColor = ta.getColor(R.styleable.StateLayout_loadingBackgroundColor, 0);
        this.loadingTextColor = ta.getColor(R.styleable.StateLayout_loadingTextColor, Color.parseColor("#191B22"));

        this.emptyStateImageWidth = ta.getDimensionPixelSize(R.styleable.StateLayout_emptyImageWidth, 0);
        this.emptyStateImageHeight = ta.getDimensionPixelSize(R.styleable.StateLayout_emptyImageHeight, 0);
        // The title sizes are in pixels; the default is 14sp in pixels.
        final int defaultTitleTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        this.emptyStateTitleTextSize = ta.getDimensionPixelSize(R.styleable.StateLayout_emptyTitleTextSize, defaultTitleTextSize);
        this.emptyStateTitleTextColor = ta.getColor(R.styleable.StateLayout_emptyTitleTextColor, defaultTipTextColor);
        this.emptyStateBackgroundColor = ta.getColor(R.styleable.StateLayout_emptyBackgroundColor, 0);

        this.errorStateImageWidth = ta.getDimensionPixelSize(R.styleable.StateLayout_errorImageWidth, 0);
        this.errorStateImageHeight = ta.getDimensionPixelSize(R.styleable.StateLayout_errorImageHeight, 0);
        this.errorStateTitleTextSize = ta.getDimensionPixelSize(R.styleable.StateLayout_errorTitleTextSize, defaultTitleTextSize);
        this.errorStateTitleTextColor = ta.getColor(R.styleable.StateLayout_errorTitleTextColor, defaultTipTextColor);
        this.errorStateButtonTextColor = ta.getColor(R.styleable.StateLayout_errorButtonTextColor, defaultErrorBtnTextColor);
        // Null when the attribute is absent; inflateErrorView then keeps the button background
        // from the layout.
        this.errorStateButtonBackground = ta.getDrawable(R.styleable.StateLayout_errorButtonBackground);
        this.errorStateBackgroundColor = ta.getColor(R.styleable.StateLayout_errorBackgroundColor, 0);
        // Recycled once every value has been copied into fields; the TypedArray must not be read
        // after this.
        ta.recycle();
        // Read after super has applied the XML attributes, so this is the background declared on
        // this layout, possibly null.
        defaultBackground = getBackground();
    }

    @Override
    public void showContent() {
        // Passing 0 selects the resource-id overload of switchState; the image, title and button
        // values are ignored for the content state.
        switchState(1, 0, null, null, null, Collections.emptyList());
    }

    @Override
    public void showContent(Integer... viewIds) {
        List<Integer> viewIdList = new ArrayList<>();
        // The varargs ids are copied into a list because setContentVisibility checks membership
        // with List.contains.
        Collections.addAll(viewIdList, viewIds);
        switchState(1, 0, null, null, null, viewIdList);
    }

    @Override
    public void showContent(List<Integer> exceptViewIds) {
        switchState(1, 0, null, null, null, exceptViewIds);
    }

    @Override
    public void showLoading() {
        switchState(0, 0, null, null, null, Collections.emptyList());
    }

    @Override
    public void showLoading(Integer... exceptViewIds) {
        List<Integer> viewIds = new ArrayList<>();
        Collections.addAll(viewIds, exceptViewIds);
        switchState(0, 0, null, null, null, viewIds);
    }

    @Override
    public void showLoading(ViewGroup.LayoutParams layoutParams) {
        // Layout params reach the state view only through the seven-argument switchState; they
        // replace the MATCH_PARENT, centered params given when the view was first added.
        switchState(0, 0, null, null, null, layoutParams, Collections.emptyList());
    }

    @Override
    public void showLoading(List<Integer> exceptViewIds) {
        switchState(0, 0, null, null, null, exceptViewIds);
    }

    @Override
    public void showEmpty(ViewGroup.LayoutParams layoutParams) {
        switchState(2, 0, null, null, null, layoutParams, Collections.emptyList());
    }

    @Override
    public void showEmpty() {
        // null cannot bind to an int, so this call resolves to the Drawable overload; with a null
        // drawable and title the empty view keeps whatever image and title it already shows.
        switchState(2, null, null, null, null, Collections.emptyList());
    }

    @Override
    public void showEmpty(Integer... exceptViewIds) {
        List<Integer> viewIds = new ArrayList<>();
        Collections.addAll(viewIds, exceptViewIds);
        switchState(2, null, null, null, null, viewIds);
    }

    @Override
    public void showEmpty(List<Integer> exceptViewIds) {
        switchState(2, null, null, null, null, exceptViewIds);
    }

    @Override
    public void showEmpty(int drawableResId, CharSequence title, CharSequence buttonText, OnClickListener onClickListener) {
        // A drawableResId of 0 keeps the current image; any other id replaces it.
        switchState(2, drawableResId, title, buttonText, onClickListener, Collections.emptyList());
    }

    @Override
    public void showEmpty(Drawable drawable, CharSequence title, CharSequence buttonText, OnClickListener onClickListener) {
        switchState(2, drawable, title, buttonText, onClickListener, Collections.emptyList());
    }

    @Override
    public void showEmpty(int drawableResId, CharSequence title) {
        switchState(2, drawableResId, title, null, null, Collections.emptyList());
    }

    @Override
    public void showEmpty(int drawableResId, CharSequence title, Integer... exceptViewIds) {
        List<Integer> viewIds = new ArrayList<>();
        Collections.addAll(viewIds, exceptViewIds);
        switchState(2, drawableResId, title, null, null, viewIds);
    }

    @Override
    public void showEmpty(Drawable drawable, CharSequence title) {
        switchState(2, drawable, title, null, null, Collections.emptyList());
    }

    @Override
    public void showEmpty(Drawable drawable, CharSequence title, Integer... exceptViewIds) {
        List<Integer> viewIds = new ArrayList<>();
        Collections.addAll(viewIds, exceptViewIds);
        switchState(2, drawable, title, null, null, viewIds);
    }

    @Override
    public void showEmpty(int drawableResId, CharSequence title, List<Integer> exceptViewIds) {
        switchState(2, drawableResId, title, null, null, exceptViewIds);
    }

    @Override
    public void showEmpty(Drawable drawable, CharSequence title, List<Integer> exceptViewIds) {
        switchState(2, drawable, title, null, null, exceptViewIds);
    }

    @Override
    public void showError() {
        switchState(3, null, null, null, null, Collections.emptyList());
    }

    @Override
    public void showError(CharSequence title) {
        // Only the title changes; the null drawable keeps the current image, and the null listener
        // clears any refresh listener set before.
        switchState(3, null, title, null, null, Collections.emptyList());
    }

    @Override
    public void showError(ViewGroup.LayoutParams layoutParams) {
        switchState(3, 0, null, null, null, layoutParams, Collections.emptyList());
    }

    @Override
    public void showError(int drawableResId, CharSequence title, CharSequence buttonText, OnClickListener onClickListener) {
        switchState(3, drawableResId, title, buttonText, onClickListener, Collections.emptyList());
    }

    @Override
    public void showError(View.OnClickListener onClickListener) {
        // Uses the resource-id overload with 0, so the image, title and button text from earlier
        // calls remain and only the listener is replaced.
        switchState(3, 0, null, null, onClickListener, Collections.emptyList());
    }

    @Override
    public void showError(Drawable drawable, CharSequence title, CharSequence buttonText, OnClickListener onClickListener) {
        switchState(3, drawable, title, buttonText, onClickListener, Collections.emptyList());
    }

    @Override
    public void showError(int drawableResId, CharSequence title, CharSequence buttonText, View.OnClickListener onClickListener, List<Integer> exceptViewIds) {
        switchState(3, drawableResId, title, buttonText, onClickListener, exceptViewIds);
    }

    @Override
    public void showError(int drawableResId, CharSequence title, CharSequence buttonText, View.OnClickListener onClickListener, Integer... exceptViewIds) {
        List<Integer> viewIds = new ArrayList<>();
        Collections.addAll(viewIds, exceptViewIds);
        switchState(3, drawableResId, title, buttonText, onClickListener, viewIds);
    }

    @Override
    public void showError(Drawable drawable, CharSequence title, CharSequence buttonText, View.OnClickListener onClickListener, List<Integer> exceptViewIds) {
        switchState(3, drawable, title, buttonText, onClickListener, exceptViewIds);
    }

    @Override
    public void showError(Drawable drawable, CharSequence title, CharSequence buttonText, View.OnClickListener onClickListener, Integer... exceptViewIds) {
        List<Integer> viewIds = new ArrayList<>();
        Collections.addAll(viewIds, exceptViewIds);
        switchState(3, drawable, title, buttonText, onClickListener, viewIds);
    }

    /**
     * 状态切换，内容、加载中、空页面、错误页面
     * <h4>注：统一设置{StateLayout}中包含的子控件在某种状态下的显隐性状态。</h4>
     *
     * @param state            状态，0 加载、1 内容、2 空、3 错误
     * @param params           切换到指定状态后的布局参数
     * @param exceptViewIdList 在切换状态时，不需要设置显隐性的控件Id列表
     */
    private void switchState(int state, int drawableResId, CharSequence title, CharSequence text,
                             OnClickListener onClickListener, ViewGroup.LayoutParams params, List<Integer> exceptViewIdList) {
        // Set before any view work; the state getters read only this field.
        this.state = state;
        // Hides whichever state view was visible and restores the original background first, so
        // after a switch at most one state view is visible.
        hideAllStates();
        switch (state) {
            case 1:
                // Content is shown again except for the listed ids, which keep their current
                // visibility.
                setContentVisibility(true, exceptViewIdList);
                break;
            case 2:
                setContentVisibility(false, exceptViewIdList);
                // Must run before the image and title are set: on the first empty switch it
                // creates emptyStateImageView and emptyStateTitleTextView, which are null until
                // then.
                inflateEmptyView();
                if (drawableResId != 0) {
                    emptyStateImageView.setImageResource(drawableResId);
                }
                if (title != null) {
                    emptyStateTitleTextView.setText(title);
                }
                // Replaces the MATCH_PARENT, centered params set when the view was added, and
                // requestLayout makes the new size take effect; the params persist for later
                // switches that pass none.
                if (params != null) {
                    emptyState.setLayoutParams(params);
                    emptyState.requestLayout();
                }
                break;
            case 3:
                setContentVisibility(false, exceptViewIdList);
                inflateErrorView();
                if (drawableResId != 0) {
                    errorStateImageView.setImageResource(drawableResId);
                }
                if (title != null) {
                    errorStateTitleTextView.setText(title);
                }
                if (text != null) {
                    tvRefresh.setText(text);
                }
                // Set unconditionally, so every error switch replaces the listener, and a null
                // listener leaves the button without one.
                errorStateButton.setOnClickListener(onClickListener);
                if (params != null) {
                    errorState.setLayoutParams(params);
                    errorState.requestLayout();
                }
                break;
            // A state outside 0–3 matches no case and only hides the state views; the public
            // methods pass only these four values.
            case 0:
                setContentVisibility(false, exceptViewIdList);
                inflateLoadingView();
                if (params != null) {
                    loadingState.setLayoutParams(params);
                    loadingState.requestLayout();
                }
                break;
        }
    }

    /**
     * 状态切换，内容、加载中、空页面、错误页面。
     * <h4>注：统一设置{StateLayout}中包含的子控件在某种状态下的显隐性状态。</h4>
     *
     * @param state            状态，0 加载、1 内容、2 空、3 错误
     * @param exceptViewIdList 在切换状态时，不需要设置显隐性的控件Id列表
     */
    private void switchState(int state, int drawableResId, CharSequence title,
                             CharSequence text, OnClickListener onClickListener,
                             List<Integer> exceptViewIdList) {
        // Delegates with null layout params so the state view keeps its current params.
        switchState(state, drawableResId, title, text, onClickListener, null, exceptViewIdList);
    }

    /**
     * 状态切换，内容、加载中、空页面、错误页面。
     * <h4>注：统一设置{StateLayout}中包含的子控件的显隐性状态。</h4>
     *
     * @param state            状态，0 加载、1 内容、2 空、3 错误
     * @param params           切换到指定状态后的布局参数
     * @param exceptViewIdList 在切换状态时，不需要设置显隐性的控件Id列表
     */
    private void switchState(int state, Drawable drawable, CharSequence title,
                             CharSequence text, OnClickListener onClickListener,
                             ViewGroup.LayoutParams params, List<Integer> exceptViewIdList) {
        // Same sequence as the resource-id overload, except that a null drawable rather than 0
        // keeps the current image, and the listener is set after the layout params.
        this.state = state;
        hideAllStates();
        switch (state) {
            case 1:
                setContentVisibility(true, exceptViewIdList);
                break;
            case 2:
                setContentVisibility(false, exceptViewIdList);
                inflateEmptyView();
                if (drawable != null) {
                    emptyStateImageView.setImageDrawable(drawable);
                }
                if (title != null) {
                    emptyStateTitleTextView.setText(title);
                }
                if (params != null) {
                    emptyState.setLayoutParams(params);
                    emptyState.requestLayout();
                }
                break;
            case 3:
                setContentVisibility(false, exceptViewIdList);
                inflateErrorView();
                if (drawable != null) {
                    errorStateImageView.setImageDrawable(drawable);
                }
                if (title != null) {
                    errorStateTitleTextView.setText(title);
                }
                if (text != null) {
                    tvRefresh.setText(text);
                }
                if (params != null) {
                    errorState.setLayoutParams(params);
                    errorState.requestLayout();
                }
                errorStateButton.setOnClickListener(onClickListener);
                break;
            case 0:
                setContentVisibility(false, exceptViewIdList);
                inflateLoadingView();
                if (params != null) {
                    loadingState.setLayoutParams(params);
                    loadingState.requestLayout();
                }
                break;
        }
    }

    /**
     * 状态切换，内容、加载中、空页面、错误页面。
     * <h4>注：统一设置{StateLayout}中包含的子控件的显隐性状态。</h4>
     *
     * @param state            状态，0 加载、1 内容、2 空、3 错误
     * @param drawable         图片
     * @param title            标题
     * @param text             按钮文本内容
     * @param onClickListener  按钮事件回调
     * @param exceptViewIdList 在切换状态时，不需要设置显隐性的控件Id列表
     */
    private void switchState(int state, Drawable drawable, CharSequence title,
                             CharSequence text, OnClickListener onClickListener,
                             List<Integer> exceptViewIdList) {
        // Delegates with null params, as the resource-id variant does.
        switchState(state, drawable, title, text, onClickListener, null, exceptViewIdList);
    }


    /**
     * 隐藏所有状态
     */
    private void hideAllStates() {
        hideLoadingView();
        hideEmptyView();
        hideErrorView();
        // Runs on every switch, so the empty and error background colors must be reapplied each
        // time those states are shown, which the else branches of the inflate helpers do.
        restoreDefaultBackground();
    }

    /**
     * 隐藏加载中视图
     */
    private void hideLoadingView() {
        if (loadingState != null) {
            loadingState.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏空视图
     */
    private void hideEmptyView() {
        if (emptyState != null) {
            emptyState.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏错误视图
     */
    private void hideErrorView() {
        if (errorState != null) {
            errorState.setVisibility(View.GONE);
        }
    }

    /**
     * 恢复默认背景
     */
    private void restoreDefaultBackground() {
        // setBackgroundDrawable accepts null, which clears the background when the layout declared
        // none.
        setBackgroundDrawable(defaultBackground);
    }

    /**
     * 设置内容视图显示状态
     *
     * @param visibility       控件的显隐性
     * @param exceptViewIdList 不需要设置显隐性的视图Id列表
     */
    private void setContentVisibility(boolean visibility, List<Integer> exceptViewIdList) {
        // Iterates the tracked children only; the state views are not in this list because the
        // addView override skips their tags.
        for (View view : contentViews) {
            // view.getId() is boxed to Integer for contains; a child without an id has View.NO_ID
            // (-1) and is excepted only if -1 is listed. The list must not be null, which is why
            // the show methods pass an empty list when there are no exceptions.
            if (exceptViewIdList.contains(view.getId())) {
                continue;
            }
            // GONE rather than INVISIBLE, so hidden content takes no space while a state view is
            // shown.
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 初始化加载中视图控件
     */
    private void inflateLoadingView() {
        if (loadingState == null) {
            // Inflated with a null parent, so the layout root's own layout_ attributes are not
            // applied; addView below supplies MATCH_PARENT params instead.
            loadingState = inflater.inflate(R.layout.view_loading, null);
            // Tagged before addView so the override does not record it as content; moving this
            // after addView would make setContentVisibility show and hide the loading view as
            // well.
            loadingState.setTag(0);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(loadingState, layoutParams);

            View view = loadingState.findViewById(R.id.loading);
            // Resizes the view with id loading only when both dimensions were given, editing its
            // params in place before its first layout pass.
            if (loadingStateImageWidth != 0 && loadingStateImageHeight != 0) {
                view.getLayoutParams().width = loadingStateImageWidth;
                view.getLayoutParams().height = loadingStateImageHeight;
            }

            // This color goes on the loading view itself rather than on this layout, so
            // restoreDefaultBackground does not undo it.
            if (loadingStateBackgroundColor != 0) {
                view.setBackgroundColor(loadingStateBackgroundColor);
            }
        }
        // Needed on both first and later calls, since the hide helpers leave the view GONE.
        loadingState.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化空视图控件。
     */
    private void inflateEmptyView() {
        if (emptyState == null) {
            emptyState = inflater.inflate(R.layout.view_empty, null);
            // Tag 2 keeps the empty view out of contentViews; it must be set before the addView
            // below.
            emptyState.setTag(2);
            emptyStateImageView = (ImageView) emptyState.findViewById(R.id.iv_no_data);
            emptyStateTitleTextView = (TextView) emptyState.findViewById(R.id.tv_no_data);

            if (emptyStateImageWidth != 0 && emptyStateImageHeight != 0) {
                emptyStateImageView.getLayoutParams().width = emptyStateImageWidth;
                emptyStateImageView.getLayoutParams().height = emptyStateImageHeight;
            }

            // The stored value is in pixels and is applied as pixels.
            // When the attribute is missing, the default 14sp is used.
            emptyStateTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyStateTitleTextSize);
            emptyStateTitleTextView.setTextColor(emptyStateTitleTextColor);

            // Applied to this layout on first inflation; later shows reapply it in the else branch
            // because hideAllStates restores the default background.
            if (emptyStateBackgroundColor != 0) {
                setBackgroundColor(emptyStateBackgroundColor);
            }

            // Added last, after all styling; a freshly inflated view is visible unless its layout
            // says otherwise, so this branch makes no setVisibility call.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(emptyState, layoutParams);
        } else {
            emptyState.setVisibility(View.VISIBLE);
            // 切换状态时背景已被恢复，重新显示时需再次设置
            if (emptyStateBackgroundColor != 0) {
                setBackgroundColor(emptyStateBackgroundColor);
            }
        }
    }

    /**
     * 初始化错误视图控件。
     */
    private void inflateErrorView() {
        if (errorState == null) {
            errorState = inflater.inflate(R.layout.view_error, null);
            // Tag 3 keeps the error view out of contentViews and must be set before the addView
            // below.
            errorState.setTag(3);
            errorStateImageView = (ImageView) errorState.findViewById(R.id.iv_error);
            errorStateTitleTextView = (TextView) errorState.findViewById(R.id.tv_tips);
            errorStateButton = (FrameLayout) errorState.findViewById(R.id.fl_refresh);
            // tvRefresh is the text inside the errorStateButton frame: switchState sets its text,
            // while the click listener goes on the frame.
            tvRefresh = (TextView) errorState.findViewById(R.id.tv_btn);

            if (errorStateImageWidth != 0 && errorStateImageHeight != 0) {
                errorStateImageView.getLayoutParams().width = errorStateImageWidth;
                errorStateImageView.getLayoutParams().height = errorStateImageHeight;
            }

            // errorStateTitleTextSize is already in pixels, so COMPLEX_UNIT_PX applies it
            // unscaled; the 42 px default from the example in init stays 42 px.
            errorStateTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorStateTitleTextSize);
            errorStateTitleTextView.setTextColor(errorStateTitleTextColor);

            tvRefresh.setTextColor(errorStateButtonTextColor);

            // Overrides the layout's own button background only when the attribute supplied one.
            if (errorStateButtonBackground != null) {
                errorStateButton.setBackground(errorStateButtonBackground);
            }

            if (errorStateBackgroundColor != 0) {
                setBackgroundColor(errorStateBackgroundColor);
            }

            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(errorState, layoutParams);
        } else {
            errorState.setVisibility(View.VISIBLE);
            // 切换状态时背景已被恢复，重新显示时需再次设置
            if (errorStateBackgroundColor != 0) {
                setBackgroundColor(errorStateBackgroundColor);
            }
        }
    }

    /**
     * 重写 {@link ViewGroup }的 addView方法，{@link StateLayout}中新增的子View默认是内容视图，
     * 需要我们去控制它们的显示态和隐藏态。
     *
     * @param child       子View
     * @param index       下标
     * @param params      布局属性
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Calls super first so every child is attached, tracked or not; children declared in XML
        // under this layout also pass through here during inflation.
        super.addView(child, index, params);

        // equals(0) compares against a boxed Integer, so only Integer tags 0, 2 or 3 are excluded.
        // A content child given one of those Integer tags would also be skipped, while a String
        // tag such as "2" still counts as content.
        if (child.getTag() == null
                || (!child.getTag().equals(0)
                && !child.getTag().equals(2)
                && !child.getTag().equals(3))) {
            contentViews.add(child);
        }
    }

    @Override
    public int getCurrentState() {
        // Returns the last state passed to switchState, or 0 before any switch.
        return state;
    }

    @Override
    public boolean isContentCurrentState() {
        return state == 1;
    }

    @Override
    public boolean isLoadingCurrentState() {
        return state == 0;
    }

    @Override
    public boolean isEmptyCurrentState() {
        return state == 2;
    }

    @Override
    public boolean isErrorCurrentState() {
        return state == 3;
    }

}
