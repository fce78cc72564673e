/*
 * A pager title view that switches its background between two drawables on selection changes and,
 * once attached, applies an optional four-value margin array to its layout params. Backgrounds and
 * margins come from public fields or setters and must be set before the view is selected or
 * attached. The parent class's selection styling runs before the background is swapped.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class BackgroundTextPagerTitleView extends DiffSizeTextPagerTitleView {

    public BackgroundTextPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // If selectedBackground is still null, setBackground(null) removes the background instead
        // of keeping the old one.
        setBackground(selectedBackground);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(normalBackground);
    }

    public Drawable normalBackground;
    public Drawable selectedBackground;

    /**
     * 四个值
     */
    public int[] margins;
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Margins are applied only on attach, so calling setMargins on an attached view has no
        // effect until it is attached again. Arrays shorter than four are ignored, and values past
        // the fourth are unused.
        if (margins != null && margins.length >= 4) {
            setMargin(margins);
        }
    }

    private void setMargin(int[] tabMargin) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // The order is left, top, right, bottom. The parent must supply MarginLayoutParams,
        // otherwise the cast throws ClassCastException.
        if (lp != null) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams())
                    .setMargins(tabMargin[0], tabMargin[1], tabMargin[2], tabMargin[3]);
        }

    }

    public void setNormalBackground(Drawable normalBackground) {
        this.normalBackground = normalBackground;
    }

    public void setSelectedBackground(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }
}
