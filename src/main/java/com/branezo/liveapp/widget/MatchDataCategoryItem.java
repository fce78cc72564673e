/*
 * Builds a category header row in code: a title on the start side, an optional arrow on the end
 * side and a thin divider along the bottom, configured from XML attributes when inflated. Tapping
 * the row either toggles the arrow and asks the OnExpandListener to expand or close, or, when
 * expanding is turned off, forwards the tap through onClick instead. The listener's boolean
 * answers decide whether the divider is hidden or shown, so the divider follows the change the
 * listener accepted rather than the arrow alone.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class MatchDataCategoryItem extends RelativeLayout {

    public ImageView ivArrow;

    public TextView tvTitle;

    /**
     * showArrow and clickAble are read only once, while the children are built, so changing them
     * afterwards has no effect; expandAble is read on every tap.
     */
    public boolean showArrow = true;
    public boolean expandAble = true;
    public boolean clickAble = true;
    public boolean selected = false;
    public String mTitle;
    public OnExpandListener onExpandListener;

    public View cutLine;
    public int cutLineHeight = ResourceUtils.dp2px(0.5f);
    public int cutLineColor = Color.parseColor("#D8D8D8");
    public boolean cutLineVisible = false;

    public MatchDataCategoryItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MatchDataCategoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MatchDataCategoryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Views created in code pass null attributes, so they keep the field defaults declared
        // above.
        if (attrs != null) {
            //---获取自定义的属性值---
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MatchDataCategoryItem, defStyleAttr, 0);
            showArrow = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_mdc_showArrow, true);
            mTitle = typedArray.getString(R.styleable.MatchDataCategoryItem_mdc_title);
            clickAble = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_mdc_canClick, true);
            expandAble = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_mdc_canExpand, true);
            selected = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_mdc_selected, false);

            cutLineHeight = typedArray.getDimensionPixelOffset(R.styleable.MatchDataCategoryItem_mdc_cutLineHeight, ResourceUtils.dp2px(0.5f));
            cutLineColor = typedArray.getColor(R.styleable.MatchDataCategoryItem_mdc_cutLineColor, Color.parseColor("#D8D8D8"));
            cutLineVisible = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_mdc_cutLineVisible, false);
            typedArray.recycle();
        }
        addView(context);
    }

    private void addView(Context context) {
        //----add title---
        tvTitle = new TextView(context);
        LayoutParams tvTitleLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tvTitleLP.addRule(ALIGN_PARENT_START);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(8));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_drawable_start_category_match_info, 0, 0, 0);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        addView(tvTitle, tvTitleLP);

        //---add icon
        if (showArrow) {
            ivArrow = new ImageView(context);
            ivArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LayoutParams ivArrowLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            ivArrowLP.addRule(ALIGN_PARENT_END);
            ivArrow.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
            ivArrow.setImageResource(R.drawable.selector_arrow_match_data_category);
            addView(ivArrow, ivArrowLP);
            if (clickAble) {
                setOnClickListener(v -> {
                    if (expandAble) {
                        // A selected arrow means a close request and a cleared one means an expand
                        // request: an arrow that starts unselected becomes selected and leads to
                        // setExpand(false), which calls onClose.
                        ivArrow.setSelected(!ivArrow.isSelected());
                        setExpand(!ivArrow.isSelected());
                    } else {
                        if (onExpandListener != null) {
                            onExpandListener.onClick();
                        }
                    }
                });
            }
            // The initial arrow state comes from mdc_selected; setting it does not run the click
            // handler, so no listener callback fires here.
            ivArrow.setSelected(selected);
        }

        //---add cut line---
        cutLine = new View(context);
        cutLine.setBackgroundColor(cutLineColor);
        // Full width and cutLineHeight tall, pinned to the bottom edge of the row.
        LayoutParams lpLayoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, cutLineHeight);
        lpLayoutparams.addRule(ALIGN_PARENT_BOTTOM);
        addView(cutLine, lpLayoutparams);
        cutLine.setVisibility(cutLineVisible ? VISIBLE : GONE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /**
     * 设置展开/收起
     */
    public void setExpand(boolean isExpand) {
        // With no arrow or no listener nothing changes; the divider is hidden only when onExpand
        // returns true and shown only when onClose returns true, so the listener can refuse either
        // change.
        if (ivArrow == null) return;
        if (onExpandListener != null) {
            if (isExpand) {
                if (onExpandListener.onExpand()) {
                    cutLine.setVisibility(GONE);
                }
            } else {
                if (onExpandListener.onClose()) {
                    cutLine.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void setCutLineColor(int cutLineColor) {
        this.cutLineColor = cutLineColor;
        if (cutLine == null) return;
        cutLine.setBackgroundColor(cutLineColor);
    }

    public void addCutLineHeight(int cutLineHeight) {
        this.cutLineHeight = cutLineHeight;
        if (cutLine == null) return;
        // Edits the existing layout params in place, and requestLayout is needed for the new
        // height to take effect.
        cutLine.getLayoutParams().height = cutLineHeight;
        cutLine.requestLayout();
    }

    public void setTitle(String title) {
        this.mTitle = title;
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    /**
     * 展开/收缩按钮被点击后，用户自定义操作
     */
    public interface OnExpandListener {
        boolean onExpand();

        boolean onClose();

        void onClick();
    }
}
