/*
 * Shows a swipeable tab screen whose titles and pages depend on the integer type read from the
 * launching Intent. A type of 1, which is also used when the extra is missing, gives five titles
 * over SelectAllFragment plus four SelectOtherFragment pages; any other value gives three titles
 * over the BB fragments. The other overrides pass styling choices to BaseTabActivity, build the
 * pager indicator and title views, and in initData may jump to a saved tab. Building the pages
 * also raises the static TO_SELECT flag of SelectConst or BBSelectConst, which is state shared
 * through a static field.
 */
package com.branezo.liveapp.score.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.select.fragment.BBSelectAllFragment;
import com.branezo.liveapp.score.select.fragment.BBSelectOtherFragment;
import com.branezo.liveapp.score.select.fragment.SelectAllFragment;
import com.branezo.liveapp.score.select.fragment.SelectOtherFragment;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SelectMainActivity extends BaseTabActivity {

    public static final String KEY_TYPE = "KEY_TYPE";
    public int type;

    /**
     * Pass 1 for the first tab set and any other value for the BB set; initView reads it back from
     * the KEY_TYPE extra.
     */
    public static void enter(Activity activity, int type) {
        Intent intent = new Intent(activity, SelectMainActivity.class);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tabs_select_main;
    }

    @Override
    public void initView() {
        // type must be set before super.initView(), since setTabs, setFragments and initData all
        // branch on it; a missing extra falls back to 1.
        type = getIntent().getIntExtra(KEY_TYPE, 1);

        super.initView();
    }

    @Override
    public String[] setTabs() {
        String[] tabs;
        // Titles line up by index with the pages from setFragments, so each branch must return the
        // same count as its fragment list: five here, three below.
        if (type == 1){
            tabs = new String[]{"全部", "一级", "竞足", "单场", "足彩"};

        } else {
            tabs = new String[]{"全部", "NBA", "竞彩篮球"};
        }
        return tabs;
    }

    @Override
    public List<Fragment> setFragments() {
        //设置每一个tab对应的Fragment
        List<Fragment> fragments = new ArrayList<>();
        if (type == 1){
            // This is a static field, so the change is visible to every class that reads it, even
            // after this screen closes.
            SelectConst.TO_SELECT = true;
            fragments.add(new SelectAllFragment());
            // The argument equals the tab position, so the title at index 2 matches the page made
            // by getInstance(2).
            fragments.add(SelectOtherFragment.getInstance(1));
            fragments.add(SelectOtherFragment.getInstance(2));
            fragments.add(SelectOtherFragment.getInstance(3));
            fragments.add(SelectOtherFragment.getInstance(4));

        } else {
            BBSelectConst.TO_SELECT = true;
            fragments.add(new BBSelectAllFragment());
            fragments.add(BBSelectOtherFragment.getInstance(1));
            fragments.add(BBSelectOtherFragment.getInstance(2));
        }

        return fragments;
    }

    @Override
    public void onTabSelect(int position) {
        //当选中tab时，回调
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width set below rather than the title's
        // width. The 100dp corner radius is more than half the 6dp height, so the bar has fully
        // rounded ends.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleTextView = new DiffSizeTextPagerTitleView(context);
        titleTextView.setText(mTabs[index]);
        titleTextView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleTextView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleTextView.setNormalFace(Typeface.DEFAULT);
        titleTextView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleTextView.setNormalSize(13);
        titleTextView.setSelectedSize(13);
        titleTextView.setPadding(ResourceUtils.dp2px(23), 0, ResourceUtils.dp2px(23), 0);
        // A tap moves mViewPager to this title's index and then calls onTabSelect, which does
        // nothing in this class.
        titleTextView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleTextView;
    }

    @Override
    public void initData() {
        // The saved position is used only when REQ_DATE is null, and REQ_DATE starts as the
        // current date, so this branch runs only after other code has cleared it. Example: a null
        // REQ_DATE and getCurrentOptions_immediately() returning 3 select the fourth tab.
        if (type == 1){
            if (SelectConst.REQ_DATE == null){
                int currentOptionsImmediately = SelectService.getCurrentOptions_immediately();
                setCurrentItem(currentOptionsImmediately);
            }
        } else {
            if (BBSelectConst.REQ_DATE == null){
                int currentOptionsImmediately = BBSelectService.getCurrentOptions_immediately();
                setCurrentItem(currentOptionsImmediately);
            }
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
