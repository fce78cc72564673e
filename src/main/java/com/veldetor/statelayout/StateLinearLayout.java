/*
 * Lets a LinearLayout switch between its own children, treated as content, and loading, empty and
 * error views that are inflated when first needed. Each public show method passes its arguments to
 * one of two private switchState overloads. switchState records the state code, hides every state
 * view and restores the background captured in init. It then hides or shows the content children
 * and reveals the chosen state view. The addView override sorts children: anything not tagged 0, 2
 * or 3 joins contentViews, so each state view is tagged before it is added.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State codes used throughout are 0 loading, 1 content, 2 empty and 3 error; any other code passed
 * to switchState just hides every state view and leaves the content as it was.
 */
public class StateLinearLayout extends LinearLayout implements StateLayout {

    //正在加载的状态布局
    public View loadingState;
    //空数据的状态布局
    public View emptyState;
    //异常的状态布局
    public View errorState;
    //默认的背景
    public Drawable defaultBackground;
    //布局填充器
    public LayoutInflater inflater;
    //被隐藏的内容布局view
    public List<View> contentViews = new ArrayList<>();
    /*** 默认的状态布局显示的配置 **/
    /* 正在加载时默认状态布局显示的图片宽高/背景颜色 */
    public int loadingStateImageWidth;
    public int loadingStateImageHeight;
    /**
     * Zero, the default, means no colour is set; a non-zero colour is applied to the R.id.loading
     * view inside the loading layout, not to this layout.
     */
    public int loadingStateBackgroundColor;
    public int loadingTextColor;
    /* 空数据时默认状态布局显示的图片的宽高/文字大小/文字颜色/背景颜色 */
    public int emptyStateImageWidth;
    public int emptyStateImageHeight;
    public int emptyStateTitleTextSize;
    public int emptyStateTitleTextColor;
    /**
     * Zero means the empty state keeps the default background, so a colour explicitly given as
     * fully transparent (value 0) behaves as if it were absent.
     */
    public int emptyStateBackgroundColor;
    /* 发生异常时默认状态布局显示的图片的宽高/文字大小/文字颜色/按钮文字颜色/按钮背景/背景色 */
    public int errorStateImageWidth;
    public int errorStateImageHeight;
    public int errorStateTitleTextSize;
    public int errorStateTitleTextColor;
    public int errorStateButtonTextColor;
    /**
     * Null when the attribute is absent, in which case the button keeps the background from its
     * layout file.
     */
    public Drawable errorStateButtonBackground;
    /**
     * Zero means the error state keeps the default background; as with the empty colour, a fully
     * transparent value counts as unset.
     */
    public int errorStateBackgroundColor;
    /** 空数据和异常状态布局 **/
    //空状态图片
    public ImageView emptyStateImageView;
    //空状态titleTextView
    public TextView emptyStateTitleTextView;
    //异常状态图片
    public ImageView errorStateImageView;
    //异常状态titleTextView
    public TextView errorStateTitleTextView;
    //空状态点击事件
    public OnEmptyBtnClickListener onEmptyBtnClickListener;
    //异常状态的按钮
    public FrameLayout errorStateButton;
    //按钮显示文字
    public TextView tvRefresh;
    //当前状态: 0 加载中, 1 内容, 2 空数据, 3 异常
    public int state = 0;
    public boolean stateFlag;

    /**
     * With a null attribute set, obtainStyledAttributes returns the fallback given for each
     * attribute, so every field still gets a value.
     */
    public StateLinearLayout(Context context) {
        super(context);
        init(null);
    }

    public StateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setEmptyStateImageWidth(int emptyStateImageWidth) {
        this.emptyStateImageWidth = emptyStateImageWidth;
    }

    public void setEmptyStateImageHeight(int emptyStateImageHeight) {
        this.emptyStateImageHeight = emptyStateImageHeight;
    }

    /**
     * Runs after the superclass constructor, so getBackground at the end already sees any
     * background from XML. Every read has a fallback, so a missing attribute never fails.
     */
    private void init(AttributeSet attrs) {
        inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The TypedArray must be recycled once all reads are done, which happens only after the
        // last attribute is read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StateLayout);
        // load data for loading state
        loadingStateImageWidth = a.getDimensionPixelSize(
                R.styleable.StateLayout_loadingProgressBarWidth, 0);
        loadingStateImageHeight = a.getDimensionPixelSize(
                R.styleable.StateLayout_loadingProgressBarHeight, 0);
        loadingStateBackgroundColor = a.getColor(R.styleable.StateLayout_loadingBackgroundColor, 0);
        loadingTextColor = a.getColor(R.styleable.StateLayout_loadingTextColor, Color.parseColor("#191B22"));
        // load data for empty state
        emptyStateImageWidth = a.getDimensionPixelSize(R.styleable.StateLayout_emptyImageWidth, LayoutParams.WRAP_CONTENT);
        emptyStateImageHeight = a.getDimensionPixelSize(R.styleable.StateLayout_emptyImageHeight, LayoutParams.WRAP_CONTENT);
        // TextView.setTextSize is given this number in pixels; the default is 14sp in pixels.
        final int defaultTitleTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        // Example: 14sp at a scaled density of 2.0 gives 28 pixels, which inflateEmptyView and
        // inflateErrorView later pass with unit PX.
        emptyStateTitleTextSize = a.getDimensionPixelSize(R.styleable.StateLayout_emptyTitleTextSize, defaultTitleTextSize);
        emptyStateTitleTextColor = a.getColor(R.styleable.StateLayout_emptyTitleTextColor,
                defaultTipTextColor);
        emptyStateBackgroundColor = a.getColor(R.styleable.StateLayout_emptyBackgroundColor, 0);
        // load data for error state
        errorStateImageWidth = a.getDimensionPixelSize(R.styleable.StateLayout_errorImageWidth, 0);
        errorStateImageHeight = a.getDimensionPixelSize(R.styleable.StateLayout_errorImageHeight, 0);
        errorStateTitleTextSize = a.getDimensionPixelSize(R.styleable.StateLayout_errorTitleTextSize, defaultTitleTextSize);
        errorStateTitleTextColor = a.getColor(R.styleable.StateLayout_errorTitleTextColor,
                defaultTipTextColor);
        errorStateButtonTextColor = a.getColor(R.styleable.StateLayout_errorButtonTextColor,
                defaultErrorBtnTextColor);
        errorStateButtonBackground = a.getDrawable(R.styleable.StateLayout_errorButtonBackground);
        errorStateBackgroundColor = a.getColor(R.styleable.StateLayout_errorBackgroundColor, 0);
        a.recycle();

        // Captured once here. Every switchState calls restoreDefaultBackground, so a background
        // set on this layout later is replaced by this one on the next switch.
        defaultBackground = getBackground();
    }

    @Override
    public void showContent() {
        // Case 1 reads only the visibility flag and exceptIds, so the 0 and nulls here have no
        // effect.
        switchState(1, 0, null, null, null, Collections.<Integer>emptyList());
    }

    @Override
    public void showContent(Integer... exceptIds) {
        // The varargs are copied into a list; contains in setContentVisibility matches the boxed
        // ids against view.getId() by equals.
        final List<Integer> extraExceptIds = new ArrayList<>();
        Collections.addAll(extraExceptIds, exceptIds);
        switchState(1, 0, null, null, null, extraExceptIds);
    }

    @Override
    public void showContent(List<Integer> exceptIds) {
        switchState(1, 0, null, null, null, exceptIds);
    }

    @Override
    public void showLoading() {
        switchState(0, 0, null, null, null, Collections.<Integer>emptyList());
    }

    @Override
    public void showLoading(Integer... exceptIds) {
        final List<Integer> extraExceptIds = new ArrayList<>();
        Collections.addAll(extraExceptIds, exceptIds);
        switchState(0, 0, null, null, null, extraExceptIds);
    }

    /**
     * The given params replace the loading view's own and stay in place for later calls that pass
     * none, because that overload leaves layoutParams untouched.
     */
    @Override
    public void showLoading(ViewGroup.LayoutParams layoutParams) {
        switchState(0, 0, null, null, null, layoutParams, Collections.<Integer>emptyList());
    }

    @Override
    public void showLoading(List<Integer> exceptIds) {
        switchState(0, 0, null, null, null, exceptIds);
    }

    @Override
    public void showEmpty(List<Integer> exceptIds) {
        switchState(2, 0, null, null, null, exceptIds);
    }

    @Override
    public void showEmpty(ViewGroup.LayoutParams layoutParams) {
        switchState(2, 0, null, null, null, layoutParams, Collections.<Integer>emptyList());
    }

    @Override
    public void showEmpty() {
        // A null literal cannot be an int, so this resolves to the Drawable overload; a null
        // drawable leaves the current image as it is.
        switchState(2, null, null, null, null, Collections.<Integer>emptyList());
    }

    @Override
    public void showEmpty(Integer... exceptIds) {
        final List<Integer> extraExceptIds = new ArrayList<>();
        Collections.addAll(extraExceptIds, exceptIds);
        switchState(2, null, null, null, null, extraExceptIds);
    }

    @Override
    public void showEmpty(int imageResId, CharSequence tips) {
        // Since the empty view is reused, a later call with null tips keeps this text, e.g.
        // showEmpty(res, "No items") followed by showEmpty() still shows "No items".
        switchState(2, imageResId, tips, null, null, Collections.<Integer>emptyList());
    }

    @Override
    public void showEmpty(int imageResId, CharSequence tips, Integer... exceptIds) {
        final List<Integer> extraExceptIds = new ArrayList<>();
        Collections.addAll(extraExceptIds, exceptIds);
        switchState(2, imageResId, tips, null, null, extraExceptIds);
    }

    @Override
    public void showEmpty(Drawable imageDrawable, CharSequence tips) {
        switchState(2, imageDrawable, tips, null, null, Collections.<Integer>emptyList());
    }

    @Override
    public void showEmpty(Drawable imageDrawable, CharSequence tips, Integer... exceptIds) {
        final List<Integer> extraExceptIds = new ArrayList<>();
        Collections.addAll(extraExceptIds, exceptIds);
        switchState(2, imageDrawable, tips, null, null, extraExceptIds);
    }

    @Override
    public void showEmpty(int imageResId, CharSequence tips, List<Integer> exceptIds) {
        switchState(2, imageResId, tips, null, null, exceptIds);
    }

    @Override
    public void showEmpty(int imageResId, CharSequence tips, CharSequence btnText,
                          OnClickListener onClickListener) {
        switchState(2, imageResId, tips, btnText, onClickListener, Collections.<Integer>emptyList());
    }

    @Override
    public void showEmpty(Drawable imageDrawable, CharSequence tips, CharSequence btnText,
                          OnClickListener onClickListener) {
        switchState(2, imageDrawable, tips, btnText, onClickListener, Collections.<Integer>emptyList());
    }

    @Override
    public void showEmpty(Drawable imageDrawable, CharSequence tips, List<Integer> exceptIds) {
        switchState(2, imageDrawable, tips, null, null, exceptIds);
    }

    @Override
    public void showError() {
        // A null listener goes through the Drawable overload, which always calls
        // setOnClickListener, so any earlier refresh listener is removed.
        switchState(3, null, null, null, null, Collections.<Integer>emptyList());
    }

    @Override
    public void showError(CharSequence tips) {
        switchState(3, null, tips, null, null, Collections.<Integer>emptyList());
    }

    @Override
    public void showError(ViewGroup.LayoutParams layoutParams) {
        // The 0 image id keeps the current error image; only the layout params change.
        switchState(3, 0, null, null, null, layoutParams, Collections.<Integer>emptyList());
    }

    @Override
    public void showError(int imageResId, CharSequence tips, CharSequence btnText, OnClickListener onClickListener) {
        switchState(3, imageResId, tips, btnText, onClickListener, Collections.<Integer>emptyList());
    }

    @Override
    public void showError(OnClickListener onClickListener) {
        // Image, tips and button text keep whatever the error view last showed; only the listener
        // is replaced.
        switchState(3, 0, null, null, onClickListener, Collections.<Integer>emptyList());
    }

    @Override
    public void showError(Drawable imageDrawable, CharSequence tips, CharSequence btnText, OnClickListener onClickListener) {
        switchState(3, imageDrawable, tips, btnText, onClickListener, Collections.<Integer>emptyList());
    }

    @Override
    public void showError(int imageResId, CharSequence tips, CharSequence btnText,
                          OnClickListener onClickListener, List<Integer> exceptIds) {
        switchState(3, imageResId, tips, btnText, onClickListener, exceptIds);
    }

    @Override
    public void showError(int imageResId, CharSequence tips, CharSequence btnText,
                          OnClickListener onClickListener, Integer... expectIds) {
        // The varargs named expectIds are copied into the list used as exceptIds.
        final List<Integer> exceptIds = new ArrayList<>();
        Collections.addAll(exceptIds, expectIds);
        switchState(3, imageResId, tips, btnText, onClickListener, exceptIds);
    }

    @Override
    public void showError(Drawable imageDrawable, CharSequence tips, CharSequence btnText,
                          OnClickListener onClickListener, List<Integer> exceptIds) {
        switchState(3, imageDrawable, tips, btnText, onClickListener, exceptIds);
    }

    @Override
    public void showError(Drawable imageDrawable, CharSequence tips, CharSequence btnText,
                          OnClickListener onClickListener, Integer... expectIds) {
        final List<Integer> exceptIds = new ArrayList<>();
        Collections.addAll(exceptIds, expectIds);
        switchState(3, imageDrawable, tips, btnText, onClickListener, exceptIds);
    }

    /**
     * 切换状态
     *
     * @param gotoState     要切换到的状态
     * @param imageResId    状态布局图片资源 id
     * @param tips          状态布局 tips
     * @param btnText       状态布局按钮 btnText
     * @param clickListener 状态布局按钮的点击事件
     * @param layoutParams  对应状态布局的宽高
     * @param exceptIds     除隐藏内容布局之外其他不隐藏的 view id 集合
     */
    private void switchState(int gotoState, int imageResId, CharSequence tips, CharSequence btnText,
                             OnClickListener clickListener, ViewGroup.LayoutParams layoutParams, List<Integer> exceptIds) {
        // Stored before any view work, so the state getters report the target state once this call
        // returns.
        state = gotoState;
        // Hiding every state view and restoring the background first means only the chosen state
        // view ends up visible and no colour from an earlier state carries over; e.g. error then
        // content ends with defaultBackground.
        hideAllStates();

        switch (gotoState) {
            case 2:
                // Content is hidden so the MATCH_PARENT state view gets the space; children listed
                // in exceptIds keep whatever visibility they had and share the layout with it.
                setContentVisibility(false, exceptIds);
                inflateEmptyView();
                // Zero keeps the image the view already shows, either from its layout or from an
                // earlier call.
                if (imageResId != 0) {
                    emptyStateImageView.setImageResource(imageResId);
                }
                if (tips != null) {
                    emptyStateTitleTextView.setText(tips);
                }
                if (layoutParams != null) {
                    emptyState.setLayoutParams(layoutParams);
                    emptyState.requestLayout();
                }
                break;
            case 3:
                setContentVisibility(false, exceptIds);
                inflateErrorView();
                if (imageResId != 0) {
                    errorStateImageView.setImageResource(imageResId);
                }
                if (tips != null) {
                    errorStateTitleTextView.setText(tips);
                }
                if (btnText != null) {
                    tvRefresh.setText(btnText);
                }
                // Called even when clickListener is null, which clears a listener set by an
                // earlier showError.
                errorStateButton.setOnClickListener(clickListener);
                if (layoutParams != null) {
                    errorState.setLayoutParams(layoutParams);
                    errorState.requestLayout();
                }
                break;
            case 0:
                setContentVisibility(false, exceptIds);
                inflateLoadingView();
                if (layoutParams != null) {
                    loadingState.setLayoutParams(layoutParams);
                    loadingState.requestLayout();
                }
                break;
            case 1:
                // The state views were already hidden by hideAllStates, so only the content needs
                // changing.
                setContentVisibility(true, exceptIds);
                break;
        }
    }

    private void switchState(int gotoState, int imageResId, CharSequence tips, CharSequence btnText,
                             OnClickListener clickListener, List<Integer> exceptIds) {
        // Passing null layoutParams leaves each state view's current params in place.
        switchState(gotoState, imageResId, tips, btnText, clickListener, null, exceptIds);
    }

    /**
     * Mirrors the int overload, but sets the image with setImageDrawable and treats null, not 0,
     * as keeping the current image.
     */
    private void switchState(int gotoState, Drawable imageDrawable, CharSequence tips, CharSequence btnText,
                             OnClickListener clickListener, ViewGroup.LayoutParams layoutParams, List<Integer> exceptIds) {
        state = gotoState;
        hideAllStates();

        switch (gotoState) {
            case 2:
                setContentVisibility(false, exceptIds);
                inflateEmptyView();
                if (imageDrawable != null) {
                    emptyStateImageView.setImageDrawable(imageDrawable);
                }
                if (tips != null) {
                    emptyStateTitleTextView.setText(tips);
                }
                if (layoutParams != null) {
                    emptyState.setLayoutParams(layoutParams);
                    emptyState.requestLayout();
                }
                break;
            case 3:
                setContentVisibility(false, exceptIds);
                inflateErrorView();
                if (imageDrawable != null) {
                    errorStateImageView.setImageDrawable(imageDrawable);
                }
                if (tips != null) {
                    errorStateTitleTextView.setText(tips);
                }
                if (btnText != null) {
                    tvRefresh.setText(btnText);
                }
                if (layoutParams != null) {
                    errorState.setLayoutParams(layoutParams);
                    errorState.requestLayout();
                }
                errorStateButton.setOnClickListener(clickListener);
                break;
            case 0:
                setContentVisibility(false, exceptIds);
                inflateLoadingView();
                if (layoutParams != null) {
                    loadingState.setLayoutParams(layoutParams);
                    loadingState.requestLayout();
                }
                break;
            case 1:
                setContentVisibility(true, exceptIds);
                break;
        }
    }

    private void switchState(int gotoState, Drawable imageDrawable, CharSequence tips,
                             CharSequence btnText, OnClickListener clickListener, List<Integer> exceptIds) {
        switchState(gotoState, imageDrawable, tips, btnText, clickListener, null, exceptIds);
    }

    /**
     * State views are set to GONE, not removed, so they and their current image and text are
     * reused on the next show.
     */
    private void hideAllStates() {
        hideLoadingView();
        hideEmptyView();
        hideErrorView();
        restoreDefaultBackground();
    }

    /**
     * hide loading view
     */
    private void hideLoadingView() {
        // Null until the loading state is first shown, so there is nothing to hide before then.
        if (loadingState != null) {
            loadingState.setVisibility(GONE);
        }
    }

    /**
     * hide empty view
     */
    private void hideEmptyView() {
        if (emptyState != null) {
            emptyState.setVisibility(GONE);
        }
    }

    /**
     * hide error view
     */
    private void hideErrorView() {
        if (errorState != null) {
            errorState.setVisibility(GONE);
        }
    }

    /**
     * 恢复默认背景
     */
    private void restoreDefaultBackground() {
        // When no background was present at construction this is null, which removes any
        // background.
        setBackgroundDrawable(defaultBackground);
    }

    /**
     * 设置内容视图的可见性
     *
     * @param visibility 为 <code>true</code> 则 view 可见，否则 view 不可见
     * @param exceptIds  不隐藏的 view id
     */
    private void setContentVisibility(boolean visibility, List<Integer> exceptIds) {
        // Only children registered by addView are here; the tagged state views never are.
        for (View view : contentViews) {
            final int id = view.getId();
            // Example: contentViews A (id 5) and B (id 7), exceptIds [7], visibility false: A
            // becomes GONE and B is left untouched. Children without an id report View.NO_ID (-1).
            if (!exceptIds.contains(id)) {
                view.setVisibility(visibility ? VISIBLE : GONE);
            }
        }
    }

    /**
     * inflate loading ui
     */
    private void inflateLoadingView() {
        // The tag is set before addView, so the addView override does not treat this view as
        // content; otherwise later setContentVisibility calls would hide or show it too.
        if (loadingState == null) {
            // With a null root the XML root's layout params are not used; the
            // LinearLayout.LayoutParams built below decide its size.
            loadingState = inflater.inflate(R.layout.view_loading, null);
            loadingState.setTag(0);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(loadingState, params);
            View loadingImg = loadingState.findViewById(R.id.loading);
            // Both values must be non-zero; with the default 0 the image keeps its layout size.
            if (loadingStateImageWidth != 0 && loadingStateImageHeight != 0) {
                loadingImg.getLayoutParams().width = loadingStateImageWidth;
                loadingImg.getLayoutParams().height = loadingStateImageHeight;
            }
            if (loadingStateBackgroundColor != 0) {
                loadingImg.setBackgroundColor(loadingStateBackgroundColor);
            }
        }
        // Made visible on every call, including right after the first inflation.
        loadingState.setVisibility(VISIBLE);
    }

    /**
     * inflate empty ui
     */
    private void inflateEmptyView() {
        // Inflated once and then reused. Image size and text style are applied only at inflation,
        // so attribute fields or setters changed after the first showEmpty do not reach the
        // existing view. The background colour is applied on every showEmpty.
        if (emptyState == null) {
            // Tagged 2 before addView for the same reason as the loading view.
            emptyState = inflater.inflate(R.layout.view_empty, null);
            emptyState.setTag(2);
            emptyStateImageView = (ImageView) emptyState.findViewById(R.id.iv_no_data);
            emptyStateTitleTextView = (TextView) emptyState.findViewById(R.id.tv_no_data);
            // With the WRAP_CONTENT fallbacks both values are non-zero, so this runs by default.
            if (emptyStateImageWidth != 0 && emptyStateImageHeight != 0) {
                emptyStateImageView.getLayoutParams().width = emptyStateImageWidth;
                emptyStateImageView.getLayoutParams().height = emptyStateImageHeight;
            }
            // The size is already in pixels from getDimensionPixelSize, so unit PX keeps it from
            // being scaled a second time.
            emptyStateTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyStateTitleTextSize);
            emptyStateTitleTextView.setTextColor(emptyStateTitleTextColor);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(emptyState, params);
        } else {
            // A freshly inflated view is visible by default, so only the reused view needs this
            // after hideAllStates set it GONE.
            emptyState.setVisibility(VISIBLE);
        }
        // Runs after hideAllStates restored the default background, so this colour is the one
        // shown while the empty state is on screen.
        if (emptyStateBackgroundColor != 0) {
            this.setBackgroundColor(emptyStateBackgroundColor);
        }
    }

    /**
     * inflate error ui
     */
    private void inflateErrorView() {
        // Inflated once and then reused. Image size, text style and button style are applied only
        // on the first showError; the background colour is applied on every showError.
        if (errorState == null) {
            errorState = inflater.inflate(R.layout.view_error, null);
            errorState.setTag(3);
            errorStateImageView = (ImageView) errorState.findViewById(R.id.iv_error);
            errorStateTitleTextView = (TextView) errorState.findViewById(R.id.tv_tips);
            // The view_error layout must have a FrameLayout with id fl_refresh, or this cast
            // throws ClassCastException.
            errorStateButton = (FrameLayout) errorState.findViewById(R.id.fl_refresh);
            tvRefresh = (TextView) errorState.findViewById(R.id.tv_btn);
            if (errorStateImageWidth != 0 && errorStateImageHeight != 0) {
                errorStateImageView.getLayoutParams().width = errorStateImageWidth;
                errorStateImageView.getLayoutParams().height = errorStateImageHeight;
            }
            errorStateTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorStateTitleTextSize);
            errorStateTitleTextView.setTextColor(errorStateTitleTextColor);
            // The button text colour is applied at inflation whether or not the attribute was
            // given, using its fallback otherwise.
            tvRefresh.setTextColor(errorStateButtonTextColor);
            if (errorStateButtonBackground != null) {
                errorStateButton.setBackground(errorStateButtonBackground);
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(errorState, params);
        } else {
            errorState.setVisibility(VISIBLE);
        }
        if (errorStateBackgroundColor != 0) {
            this.setBackgroundColor(errorStateBackgroundColor);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other ViewGroup addView overloads lead here, so children added from XML also pass
        // through this check.
        super.addView(child, index, params);
        // Tags are compared by equals with boxed Integers 0, 2 and 3. A content child whose tag is
        // one of those Integers is not registered and is never hidden; a String tag such as "0" is
        // not equal and is registered.
        if (child.getTag() == null || (!child.getTag().
                equals(0) && !child.getTag().
                equals(2) && !child.getTag().
                equals(3))) {
            contentViews.add(child);
        }
    }

    /**
     * Returns the code stored by the last switchState, or 0 before any show call.
     */
    @Override
    public int getCurrentState() {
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

    public interface OnEmptyBtnClickListener {
        void onEmptyBtnClick();
    }
}
