/*
 * Hosts the community section as a full-screen tabbed page, with a back button that closes it. The
 * two arrays from setTabs and setFragments pair up by index: following, all, featured and circles.
 * The featured page (index 2) is shown first. The pager and tab strip come from BaseTabActivity,
 * which calls these overrides to build them.
 */
package com.branezo.liveapp.community;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.community.subFragment.CommunityAttentionFragment;
import com.branezo.liveapp.community.subFragment.CommunityCircleFragment;
import com.branezo.liveapp.community.subFragment.CommunityInformationFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommunityActivity extends BaseTabActivity {
    @Override
    public String[] setTabs() {
        return new String[]{"关注", "所有", "精选", "圈子"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunityAttentionFragment());
        // The information list is built twice: false gives the "all" page and true gives the
        // "featured" page at index 2, which initData opens by default.
        fragments.add(CommunityInformationFragment.getInstance(false));
        fragments.add(CommunityInformationFragment.getInstance(true));
        fragments.add(CommunityCircleFragment.getInstance(0));
        return fragments;
    }

    @Override
    public void initImmersionBar() {
        //沉浸式状态栏相关
        View statusBarView = findViewById(R.id.status_bar_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The status bar view branch takes priority over the toolbar branch. The transparent
        // colour from setStatusBarColorInt is applied only in this branch. If the layout has
        // neither view, no immersion setup happens at all.
        if (statusBarView != null) {
            ImmersionBar.with(this)
                    .statusBarView(statusBarView)
                    .statusBarColorInt(setStatusBarColorInt()) //设置状态栏的颜色
                    .navigationBarColorInt(Color.WHITE) //设置导航栏的颜色
                    .statusBarDarkFont(darkFont())
                    .init();
        } else if (toolbar != null) {
            ImmersionBar.with(this)
                    .titleBar(toolbar)
                    .navigationBarColorInt(Color.WHITE) //设置导航栏的颜色
                    .statusBarDarkFont(darkFont())
                    .init();
        }
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean darkFont() {
        // Returning false asks ImmersionBar for light status bar icons, to suit the transparent
        // bar over a dark header.
        return false;
    }

    @Override
    public void initData() {
        // The index must match setFragments, where position 2 is the featured list.
        mViewPager.setCurrentItem(2);//默认精选
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        return super.createTitleView(context, index);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        return super.createIndicator(context);
    }

    /**
     * Lets other pages switch this activity to a tab. ViewPager clamps an out-of-range position to
     * the first or last page.
     */
    public void toPosition(int position){
        mViewPager.setCurrentItem(position);
    }

    @OnClick(R.id.backBtn)
    public void onViewClicked() {
        finish();
    }
}
