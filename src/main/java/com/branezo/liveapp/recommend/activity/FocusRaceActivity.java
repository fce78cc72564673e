/*
 * Shows followed matches in two pager tabs, each backed by a FocusRaceFragment, using the tab,
 * title and indicator hooks that BaseTabActivity calls. A title click moves mViewPager and then
 * calls onTabSelect. The filter icon is wired by the binding class. Its click finds the fragment
 * behind the current page and opens a PlanFilterPopupWindow under the toolbar with that fragment's
 * league filter. The chosen league ids go back to the same fragment.
 */
package com.branezo.liveapp.recommend.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.recommend.fragment.FocusRaceFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.MaskRoundCornerIndicator;
import com.branezo.liveapp.widget.PlanFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 关注比赛
 */
public class FocusRaceActivity extends BaseTabActivity {
    /**
     * Holds at most one open filter popup; clickFilter dismisses and replaces it on each use, so
     * two popups never stack.
     */
    public PlanFilterPopupWindow filterPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_race;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public String[] setTabs() {
        // Labels read football and basketball; their order must match setFragments and the type
        // that clickFilter derives from the page index.
        return new String[]{"足球", "篮球"};
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Argument 1 is the first page and 2 the second, the same numbering clickFilter passes to
        // the popup as currentItem + 1.
        fragments.add(FocusRaceFragment.newInstance(1));
        fragments.add(FocusRaceFragment.newInstance(2));
        return fragments;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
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
        // Unselected titles are grey at 14, selected ones blue, bold and 17, so the active tab
        // also grows.
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.parseColor("#4486FE"));
        titleView.setNormalSize(14);
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setSelectedSize(17);
        // Clicking a title pages to that index and reports it through onTabSelect, which does
        // nothing in this screen.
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
        // The bar is filled with a two-stop gradient running from the light to the normal primary
        // color.
        indicator.setPaintShader(new int[]{
                ResourceUtils.getColorById(R.color.colorPrimaryLight),
                ResourceUtils.getColorById(R.color.colorPrimary)
        }, new float[]{0.0f, 1.0f});
        indicator.setDrawBg(false);
        indicator.setShadowOffset(0, ResourceUtils.dp2px(2));
        // The shadow color has zero alpha, so the 2 dp offset shadow does not show.
        indicator.setShadowColor(Color.parseColor("#00000000"));
        return indicator;
    }

    @OnClick(R.id.iv_filter)
    public void clickFilter() {
        int currentItem = mViewPager.getCurrentItem();
        FocusRaceFragment fragment = (FocusRaceFragment) mFragments.get(currentItem);
        // With no league filter on the current fragment there is nothing to offer, so the click
        // does nothing.
        if (fragment.getLeagueFilter() == null) {
            return;
        }
        // The toolbar's window position is read now, at click time, and used later inside the
        // delayed block.
        int[] position = new int[2];
        toolbar.getLocationInWindow(position);
        // The popup is built 100 ms after the click, but it still uses the fragment and page index
        // captured here even if the page changed meanwhile.
        toolbar.postDelayed(() -> {
            if (filterPopupWindow != null) {
                filterPopupWindow.dismiss();
                filterPopupWindow = null;
            }

            // Top offset is the toolbar's y plus the action bar height, e.g. y 72 and bar 168 give
            // 240; the last argument is 1 for page 0 and 2 for page 1.
            filterPopupWindow = new PlanFilterPopupWindow(this,
                    position[1] + ImmersionBar.getActionBarHeight(this),
                    fragment.getLeagueFilter(),
                    currentItem + 1);
            // The reported type is ignored; the selected ids go to the fragment that was current
            // when the icon was clicked.
            filterPopupWindow.setSelectedListener((type, ids) -> {
                fragment.setSelectedLeagueIds(ids);
            });
            filterPopupWindow.showAsDropDown(toolbar);
        }, 100);
    }

}
