/*
 * A ListView that measures itself at the height of all its rows, so that inside a scrolling parent
 * it shows every row instead of a clipped area that scrolls on its own.
 */
package com.branezo.liveapp.score.football.detail.imdl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 解决ScrollView嵌套ListView显示不全
 */
public class ScrollViewListView extends ListView {

    public ScrollViewListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollViewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with Integer.MAX_VALUE >> 2 lets ListView measure all children and report their
        // total height; the shift keeps the size within the 30 bits a MeasureSpec stores, because
        // the top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));

    }


}
