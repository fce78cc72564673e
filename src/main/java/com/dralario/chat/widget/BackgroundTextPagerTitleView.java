/*
 * Pager tab title that swaps between two background drawables on select and deselect and applies
 * four margins once it is attached. The backgrounds and margins must be set before the view is
 * selected or attached to take effect.
 */
package com.dralario.chat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class BackgroundTextPagerTitleView extends DiffSizeTextPagerTitleView {

    public int[] margins;
    public Drawable selectedBackground;
    public Drawable normalBackground;

    public void setMargins(int[] margins) {
        this.margins = margins;

    }

    public BackgroundTextPagerTitleView(Context context) {
        super(context);
    }


    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // A background that was never set is null, so the tab shows no background in that state.
        setBackground(selectedBackground);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(normalBackground);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Margins apply only after attach, because layout params do not exist before then; an
        // array with fewer than four values is ignored.
        if (margins != null && margins.length >= 4)
            setMargin(margins);
    }

    /**
     * Values are ordered left, top, right and bottom. The cast assumes the parent gives
     * MarginLayoutParams.
     */
    private void setMargin(int[] margins) {
        if (getLayoutParams() != null) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(
                    margins[0],
                    margins[1],
                    margins[2],
                    margins[3]
            );
        }
    }

    public void setNormalBackground(Drawable normalBackground) {
        this.normalBackground = normalBackground;
    }

    public void setSelectedBackground(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }
}
