/*
 * Builds a status tag in a horizontal row that shows either an upcoming label on its own or a
 * living label beside a SpectrumView. XML attributes read in init set the living background, text
 * and line styling. addViews then creates the child views for the current state. setState rebuilds
 * the children, and start and cancelAnim pass through to the spectrum view when one exists.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * @description: 状态标签视图控件 支持直播中 未开始两种
 **/
public class LiveStateTag extends LinearLayout {
    /**
     * 未开始
     */
    public static final int UPCOMING = 1;
    /**
     * 进行中
     */
    public static final int LIVING = 0;

    public Context mContext;
    public int livingBackground = R.drawable.shape_bg_tag_live_state_liveing;
    public SpectrumView spectrumView;
    public TextView mTvStateContent;
    public boolean text_align_right;
    /**
     * Every new tag starts in this state because state is not an XML attribute and init builds the
     * views before any setState call.
     */
    public int state = UPCOMING;
    /**
     * Field defaults are applied after the LinearLayout constructor returns and before init runs,
     * so they hold when no attrs are given.
     */
    public float stateTextSize = ResourceUtils.dp2px(10);
    public int stateTextColor = Color.WHITE;
    public float lineSpace = ResourceUtils.dp2px(2);
    public float lineWidth = ResourceUtils.dp2px(1.5f);
    public int lineColor = Color.WHITE;

    public LiveStateTag(Context context) {
        super(context);
        init(context, null);
    }

    public LiveStateTag(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveStateTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LiveStateTag);
            // livingBackground is overridden here. Without attrs it keeps the default
            // living background drawable.
            livingBackground = typedArray.getResourceId(R.styleable.LiveStateTag_livingBackground, R.drawable.shape_bg_tag_live_state_liveing);
            text_align_right = typedArray.getBoolean(R.styleable.LiveStateTag_text_align_right, false);
            stateTextColor = typedArray.getColor(R.styleable.LiveStateTag_lst_state_text_color, Color.WHITE);
            // Dimensions come back in pixels, which is why addTextView uses COMPLEX_UNIT_PX.
            // Without attrs the default is 10dp converted to pixels.
            stateTextSize = typedArray.getDimensionPixelSize(R.styleable.LiveStateTag_lst_state_text_size, ResourceUtils.dp2px(10));
            lineSpace = typedArray.getDimensionPixelSize(R.styleable.LiveStateTag_lst_line_space, ResourceUtils.dp2px(2));
            lineWidth = typedArray.getDimensionPixelSize(R.styleable.LiveStateTag_lst_line_width, ResourceUtils.dp2px(1.5f));
            lineColor = typedArray.getColor(R.styleable.LiveStateTag_lst_line_color, Color.WHITE);
            typedArray.recycle();
        }

        addViews(context);
    }

    private void addViews(Context context) {
        // Any value other than UPCOMING, not only LIVING, takes the living branch.
        if (state == UPCOMING) {
            addTextView(context, R.string.live_state_upcoming);
            setBackgroundResource(R.drawable.shape_bg_tag_live_state_upcoming);
        } else {
            // With text_align_right the spectrum view is added first, so it sits to the left of
            // the text in the horizontal row.
            if (text_align_right) {
                addSpectrumView(context);
                addTextView(context, R.string.live_state_living);
            } else {
                addTextView(context, R.string.live_state_living);
                addSpectrumView(context);
            }
            setBackgroundResource(livingBackground);
        }
    }

    private void addSpectrumView(Context context) {
        spectrumView = new SpectrumView(context);
        // The width fits three lines and the two gaps between them: with lineWidth 3px and
        // lineSpace 4px that is 3*3 + 2*4 = 17px.
        LayoutParams lp = new LayoutParams((int) (lineWidth * 3 + lineSpace * 2), ResourceUtils.dp2px(9));
        // The 3dp margin goes on the side facing the text: the left when the spectrum comes first,
        // otherwise the right.
        if (text_align_right) {
            lp.setMargins(ResourceUtils.dp2px(3), 0, 0, 0);
        } else {
            lp.setMargins(0, 0, ResourceUtils.dp2px(3), 0);
        }
        spectrumView.setLineColor(lineColor);
        spectrumView.setLineWidth(lineWidth);
        spectrumView.setLineSpace(lineSpace);
        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(spectrumView, lp);
    }

    private void addTextView(Context context, @StringRes int text) {
        mTvStateContent = new TextView(context);
        mTvStateContent.setTextColor(stateTextColor);
        // Pixel unit because stateTextSize already holds pixels.
        mTvStateContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, stateTextSize);
        mTvStateContent.setText(text);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ResourceUtils.dp2px(3), ResourceUtils.dp2px(1), ResourceUtils.dp2px(3), ResourceUtils.dp2px(1));
        addView(mTvStateContent, layoutParams);
    }

    public void setState(int state) {
        this.state = state;
        // Rebuilding creates a new text view, so text set by setStateContent is replaced by the
        // string resource; call setStateContent after setState.
        removeAllViews();
        addViews(mContext);
    }

    public void setStateContent(String stateContent) {
        // Skips content that StringUtils.isNotNull rejects and leaves the current label.
        if (StringUtils.isNotNull(stateContent) && mTvStateContent != null) {
            mTvStateContent.setText(stateContent);
        }
    }

    public void start(long delay) {
        // Does nothing while no spectrum view has been created, as in a tag that has only ever
        // been upcoming.
        if (spectrumView != null) {
            spectrumView.start(delay);
        }
    }

    public void cancelAnim() {
        if (spectrumView != null) {
            spectrumView.cancel();
        }
    }

}
