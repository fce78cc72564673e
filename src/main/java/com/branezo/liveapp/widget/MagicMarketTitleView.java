/*
 * Builds a tab title for a MagicIndicator CommonNavigator from an inflated layout that holds an
 * indicator image and a text view. Callers chain setIndex, setTitle and bindViewPager, then call
 * build(), which reads those values, so they must be set first. The constructor inflates a single
 * root view, so each instance serves one title view.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MagicMarketTitleView {
    public ImageView titleViewIv;
    public TextView titleViewTv;
    public ViewPager viewPager;
    public Context context;
    public String title;
    public int index;
    /**
     * Inflated once in the constructor with no parent; build attaches it as the title view's
     * content.
     */
    public final View rootView;

    public static MagicMarketTitleView get(Context context) {
        return new MagicMarketTitleView(context);
    }

    public MagicMarketTitleView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_magic_title, null, false);
    }

    public MagicMarketTitleView setIndex(int index) {
        this.index = index;
        return this;
    }

    public MagicMarketTitleView setTitle(String title) {
        this.title = title;
        return this;
    }


    public MagicMarketTitleView bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public CommonPagerTitleView build() {
        return init();
    }

    private CommonPagerTitleView init() {
        final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(rootView);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // The first tab shows selection through the selected state of its image and text;
                // other tabs change only the text color, which turns white when selected.
                if (index == 0) {
                    titleViewIv.setSelected(true);
                    titleViewTv.setSelected(true);
                } else {
                    titleViewTv.setTextColor(context.getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                if (index == 0) {
                    titleViewIv.setSelected(false);
                    titleViewTv.setSelected(false);
                } else {
                    // Deselected tabs other than the first go back to this fixed color.
                    titleViewTv.setTextColor(Color.parseColor("#67728F"));
                }
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // Looked up before build returns, so both are set before any selection callback can reach
        // them.
        titleViewIv = rootView.findViewById(R.id.iv_indicator);
        titleViewTv = rootView.findViewById(R.id.tv_title);
        titleViewTv.setText(title);
        // Uses the index field set by setIndex, not the callbacks' index parameter; without a
        // bound ViewPager a tap does nothing.
        titleView.setOnClickListener(v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }
}
