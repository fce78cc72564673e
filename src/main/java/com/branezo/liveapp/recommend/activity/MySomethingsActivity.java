/*
 * Shows two tabs, labelled subscribe and view, each backed by a SubscribeFragment, and sets the
 * screen title. BaseTabActivity asks the overridden hooks for tabs, fragments, title views and the
 * indicator.
 */
package com.branezo.liveapp.recommend.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.recommend.fragment.SubscribeFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.MaskRoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @discription 我的有料
 */
public class MySomethingsActivity extends BaseTabActivity {

    @Override
    public String[] setTabs() {
        // Labels match fragment types 1 and 2 in setFragments by position.
        return new String[]{"订阅", "查看"};
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_somethings;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Base setup runs first, then the title text is set on tvTitle.
        super.initView();
        tvTitle.setText("我的有料");
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public List<Fragment> setFragments() {
        // The list is stored in the shared mFragments field as well as returned, so code reading
        // mFragments sees these two fragments.
        mFragments = new ArrayList<>();
        mFragments.add(SubscribeFragment.newInstance(1));
        mFragments.add(SubscribeFragment.newInstance(2));
        return mFragments;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        // Normal and selected titles are both bold at 17, so switching tabs only changes the color
        // from slate grey to blue.
        titleView.setNormalColor(Color.parseColor("#505B71"));
        titleView.setSelectedColor(Color.parseColor("#4486fe"));
        titleView.setNormalSize(17);
        titleView.setNormalFace(Typeface.DEFAULT_BOLD);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setSelectedSize(17);
        // Clicking a title pages to that index and calls onTabSelect, which is empty here.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        MaskRoundCornerIndicator indicator = new MaskRoundCornerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(ResourceUtils.dp2px(3));
        indicator.setLineWidth(ResourceUtils.dp2px(26));
        indicator.setRoundRadius(ResourceUtils.dp2px(1.5f));
        // Same bar as the focus race screen: 26 by 3 dp with 1.5 dp corners, shaded from the light
        // to the normal primary color.
        indicator.setPaintShader(new int[]{
                ResourceUtils.getColorById(R.color.colorPrimaryLight),
                ResourceUtils.getColorById(R.color.colorPrimary)
        }, new float[]{0.0f, 1.0f});
        indicator.setDrawBg(false);
        indicator.setShadowOffset(0, ResourceUtils.dp2px(2));
        // A zero-alpha shadow color keeps the 2 dp shadow offset from showing.
        indicator.setShadowColor(Color.parseColor("#00000000"));
        return indicator;
    }
}
