/*
 * Builds a MagicIndicator pager title that swaps between a normal and a selected text size and
 * typeface as the navigator selects and deselects it. It can also report a fixed content width and
 * height in place of the measured ones, for anything that reads its content bounds.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DiffSizeTextPagerTitleView extends SimplePagerTitleView {
    /**
     * Sizes go to setTextSize(int), so they are in sp; they start at 0 and the faces at null, so
     * both pairs should be set before the first selection callback.
     */
    public int normalSize ;

    public int selectedSize ;

    public Typeface normalFace;

    public Typeface selectedFace;
    public DiffSizeTextPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        //在这里做选择状态下，文字的变化
        setTextSize(selectedSize);
        setTypeface(selectedFace);
        // The selected flag also drives any selected-state drawables or colour lists on this view.
        setSelected(true);

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(normalSize);
        setTypeface(normalFace);
        setSelected(false);
    }

    public void setNormalSize(int size)
    {
        this.normalSize=size;
    }
    public void setSelectedSize(int size)
    {
        this.selectedSize=size;
    }

    public void setNormalFace(Typeface typeface)
    {
        this.normalFace=typeface;
    }

    public void setSelectedFace(Typeface typeface)
    {
        this.selectedFace=typeface;
    }

    @Override
    public int getContentLeft() {
        return super.getContentLeft();
    }

    @Override
    public int getContentRight() {
        // A positive custom width replaces the measured right edge: content left 20 with mWidth 40
        // gives 60, while 0 or less falls back to the parent's value.
        if (mWidth>0){
            return getContentLeft() + mWidth;
        }
        return super.getContentRight();
    }

    @Override
    public int getContentTop() {
        return super.getContentTop();
    }

    @Override
    public int getContentBottom() {
        // Same rule for height: a positive mHeight is added to the content top, otherwise the
        // parent's bottom is used.
        if (mHeight>0){
            return getContentTop()+mHeight;
        }
        return super.getContentBottom();
    }

    /**
     * 0, the default, means the measured content size is reported.
     */
    public int mWidth;
    public int mHeight;

    public void setDiyWidth(int width){
        this.mWidth = width;
    }
    public void setDiyHeight(int height){
        this.mHeight = height;
    }
}
