/*
 * Builds a small horizontal status tag and rebuilds its children from scratch for each state. The
 * upcoming state shows one text label on the upcoming background; any other state value shows the
 * living text beside a SpectrumView on the living background. XML attributes are read once in init
 * and set the colours, text size, line sizes and living background, and every later rebuild
 * through setState reuses those fields. The state field starts as UPCOMING, so every constructor
 * first lays out the upcoming form, and start and cancelAnim only reach a spectrum once a living
 * layout has created one.
 */
package com.dralario.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

/**
 * @description 直播状态标签
 */
public class LiveStateTag extends LinearLayout {
    public static final int UPCOMING = 1;
    public static final int LIVING = 0;

    /**
     * Only UPCOMING is tested, so any other value, not just LIVING, selects the living layout.
     * Assigning this field directly does not rebuild the children; setState does.
     */
    public int state = UPCOMING;
    public SpectrumView spectrumView;
    /**
     * Held in sp, because addTextView passes it to TextView.setTextSize(float), which takes scaled
     * pixels.
     */
    public float stateTextSize = 10;
    public int stateTextColor = 0xFFFFFFFF;
    public float lineSpace = ResourceUtils.dp2px(2);
    public float lineWidth = ResourceUtils.dp2px(1.5f);
    public int lineColor = 0xFFFFFFFF;
    /**
     * Kept so that setState can rebuild the children with the constructor's context.
     */
    public Context mContext;

    public int livingBackground = R.drawable.shape_bg_tag_live_state_liveing;
    /**
     * 为true时竖线在左、文本在右
     */
    public boolean text_align_right;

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
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LiveStateTag);
            // Without XML attributes the field keeps its default living background drawable.
            livingBackground = a.getResourceId(R.styleable.LiveStateTag_livingBackground, R.drawable.shape_bg_tag_live_state_liveing);
            text_align_right = a.getBoolean(R.styleable.LiveStateTag_text_align_right, false);
            stateTextColor = a.getColor(R.styleable.LiveStateTag_lst_state_text_color, 0xFFFFFFFF);
            float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
            // getDimension yields pixels, so dividing by scaledDensity turns the value back into
            // sp. The default is scaled up first so that it still comes out as 10 when the
            // attribute is absent. With scaledDensity 3, a 12sp attribute reads as 36px and is
            // stored as 12.
            stateTextSize = a.getDimension(R.styleable.LiveStateTag_lst_state_text_size, stateTextSize * scaledDensity) / scaledDensity;
            lineSpace = a.getDimensionPixelSize(R.styleable.LiveStateTag_lst_line_space, ResourceUtils.dp2px(2));
            lineWidth = a.getDimensionPixelSize(R.styleable.LiveStateTag_lst_line_width, ResourceUtils.dp2px(1.5f));
            lineColor = a.getColor(R.styleable.LiveStateTag_lst_line_color, 0xFFFFFFFF);
            a.recycle();
        }

        addViews(context);
    }

    private void addViews(Context context) {
        if (state == UPCOMING) {
            addTextView(context, R.string.live_state_upcoming);
            setBackgroundResource(R.drawable.shape_bg_tag_live_state_upcoming);
        } else {
            // Child order decides the side: in a horizontal LinearLayout the first view added sits
            // on the left.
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
        // Width is three line widths plus two gaps, so with lineWidth 3px and lineSpace 4px it is
        // 3*3 + 4*2 = 17px; the height is a fixed 9dp.
        LayoutParams params = new LayoutParams((int) (lineWidth * 3 + lineSpace * 2),
                ResourceUtils.dp2px(9));
        // The 3dp margin goes on the side facing the text: on the left when the text is added
        // after the spectrum, on the right when the text comes first.
        if (text_align_right) {
            params.setMargins(ResourceUtils.dp2px(3), 0, 0, 0);
        } else {
            params.setMargins(0, 0, ResourceUtils.dp2px(3), 0);
        }
        spectrumView.setLineColor(lineColor);
        spectrumView.setLineWidth(lineWidth);
        spectrumView.setLineSpace(lineSpace);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(spectrumView, params);
    }

    private void addTextView(Context context, @StringRes int stringId) {
        TextView stateView = new TextView(context);
        stateView.setTextColor(stateTextColor);
        stateView.setTextSize(stateTextSize);
        stateView.setText(stringId);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 3dp side margins and 1dp vertical margins give the label padding inside the tag's
        // background.
        params.setMargins(ResourceUtils.dp2px(3), ResourceUtils.dp2px(1), ResourceUtils.dp2px(3), ResourceUtils.dp2px(1));
        addView(stateView, params);
    }

    public void setState(int state) {
        this.state = state;
        // Clearing first is needed because addViews only appends; without it, each call would
        // stack another label and spectrum after the old ones.
        removeAllViews();
        addViews(mContext);
    }

    public void start(long duration) {
        // spectrumView stays null until a living layout has been built, so a call made while only
        // the upcoming label exists does nothing.
        if (spectrumView != null) {
            spectrumView.start(duration);
        }
    }

    public void cancelAnim() {
        // Same guard as start: does nothing if no living layout has created a spectrum yet.
        if (spectrumView != null) {
            spectrumView.cancel();
        }
    }
}
