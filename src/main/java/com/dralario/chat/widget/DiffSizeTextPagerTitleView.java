package com.dralario.chat.widget;

import android.content.Context;

/**
 * Tab title with its own text size and typeface when selected: the app's title view of the same
 * name.
 */
public class DiffSizeTextPagerTitleView extends com.branezo.liveapp.widget.DiffSizeTextPagerTitleView {

    public DiffSizeTextPagerTitleView(Context context) {
        super(context);
    }
}
