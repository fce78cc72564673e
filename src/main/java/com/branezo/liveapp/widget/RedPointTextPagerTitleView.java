/*
 * Provides a MagicIndicator tab title with a red-dot badge, inflated from a layout into this
 * RelativeLayout. The indicator calls onSelected and onDeselected to switch the title between its
 * selected and normal size, typeface and color. onEnter and onLeave do nothing, so the switch
 * happens at once with no transition. Sizes and typefaces come only from the setters, so callers
 * should set them before the tab is first styled.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class RedPointTextPagerTitleView extends RelativeLayout implements IPagerTitleView {
    public TextView mTabTitleView;
    public ShapeTextView mRedDotView;
    public Typeface normalFace;
    public Typeface selectedFace;
    /**
     * Sizes are in scaled pixels, because TextView.setTextSize takes sp. If never set they stay 0.
     */
    public int normalSize;
    public int selectedSize;

    public RedPointTextPagerTitleView(Context context) {
        super(context);
        init(context);
    }

    public RedPointTextPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RedPointTextPagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout's children to this view, so the two lookups below search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_ai_detail_tab, this, true);
        mTabTitleView = findViewById(R.id.st_tab_title_view);
        mRedDotView = findViewById(R.id.st_red_dot_view);
    }

    public void setTitleText(String titleText) {
        mTabTitleView.setText(titleText);
    }

    public void setRedDotViewVisible(boolean show) {
        // GONE, unlike INVISIBLE, frees the dot's space when it is hidden.
        mRedDotView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setNormalFace(Typeface normalFace) {
        this.normalFace = normalFace;
    }

    public void setSelectedFace(Typeface selectedFace) {
        this.selectedFace = selectedFace;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mTabTitleView.setTextSize(selectedSize);
        mTabTitleView.setTypeface(selectedFace);
        // Selected text uses the primary color resource and normal text uses c_555555.
        mTabTitleView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mTabTitleView.setTextSize(normalSize);
        mTabTitleView.setTypeface(normalFace);
        mTabTitleView.setTextColor(ResourceUtils.getColorById(R.color.c_555555));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    public void setNormalSize(int normalSize) {
        this.normalSize = normalSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }
}
