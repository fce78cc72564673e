package com.branezo.liveapp.score.basketball.chat.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's refresh header (MyApp sets it as the default): the refresh layout's classic text header.
 */
public class ClassicsHeader extends com.scwang.smartrefresh.layout.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
