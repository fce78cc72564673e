/*
 * A "my browsing" screen with two tabs. It supplies the base tab activity with its title, its tab
 * labels and one fragment per tab. It also builds the pager's line indicator and the tab title
 * views. Tapping a title moves the view pager to that page.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.fragment.MineBrowseFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MineBrowseActivity extends BaseTabActivity {

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的浏览");
    }

    @Override
    public void initData() {

    }

    @Override
    public String[] setTabs() {
        // Labels pair with setFragments by index, so the order here must match the order fragments
        // are added there.
        return new String[]{"头条","帖子"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        // The first tab "头条" gets getInstance(3) and the second tab "帖子" gets getInstance(4).
        // Reordering one list without the other would show a fragment under the wrong label.
        list.add(MineBrowseFragment.getInstance(3));
        list.add(MineBrowseFragment.getInstance(4));
        return list;
    }

    @Override
    public void onTabSelect(int position) {
        // Only the pager is moved here. The title views are not restyled directly.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);

        // MODE_EXACTLY keeps the line at the fixed 30 dp width set below, whatever width the title
        // text has.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.c_4591fb));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // The negative offset of -1 dp shifts the line by one dp from its default vertical
        // position.
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView commonPagerTitleView = new DiffSizeTextPagerTitleView(context);
        // Every title is forced to 80 dp wide, so two tabs take 160 dp whatever their text length.
        commonPagerTitleView.setWidth(UIUtil.dip2px(context, 80));

        // position indexes mTabs, so it must be below the tab count.
        commonPagerTitleView.setText(mTabs[position]);
        commonPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        commonPagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        commonPagerTitleView.setNormalFace(Typeface.DEFAULT);
        commonPagerTitleView.setSelectedFace(Typeface.DEFAULT);
        // The normal and selected sizes are both 13, and the faces are both DEFAULT. Selection
        // therefore changes only the text color, from #666666 to c_4486fe.
        commonPagerTitleView.setNormalSize(13);
        commonPagerTitleView.setSelectedSize(13);
        commonPagerTitleView.setGravity(Gravity.CENTER);
        commonPagerTitleView.setOnClickListener(v -> onTabSelect(position));
        return commonPagerTitleView;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_browse_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
