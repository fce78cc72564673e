/*
 * Runs a basketball match filter screen with five tabs: a ViewPager holds one filter fragment per
 * tab, and a MagicIndicator strip above it follows the same index. initView finds the views, then
 * builds the pager, the indicator and the click handlers in that order. The indicator binds to the
 * pager, and the handlers use the fragment fields that the pager setup assigns. The confirm,
 * select-all and reverse buttons hold no logic of their own; each forwards to whichever fragment
 * sits at the pager's current item. Fragments report their counts back through setSelectStyle,
 * which updates the counters and enables or disables the three controls.
 */
package com.branezo.liveapp.score.basketball.select.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.score.basketball.select.fragment.BBTab01SelectA2ZFragment;
import com.branezo.liveapp.score.basketball.select.fragment.BBTab02SelectFragment;
import com.branezo.liveapp.score.basketball.select.fragment.BBTab03SelectFragment;
import com.branezo.liveapp.score.basketball.select.fragment.BBTab04SelectFragment;
import com.branezo.liveapp.score.basketball.select.fragment.BBTab05SelectFragment;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BBSelectMainActivity extends BaseActivity {

   
    public CommonNavigator commonNavigator;
    //Tab标题
    public String[] mTitles = new String[]{"全部","NBA","WNBA","CBA","竞彩"};
    public MagicIndicator mIndicator;
    public ViewPager mViewPager;
    public ImageView mIvBack;
    public LinearLayout mLlAllSelect;
    public LinearLayout mLlAllUnSelect;
    public TextView mTvAllSelect;
    public TextView mTvAllUnSelect;
    public TextView mTvSelectCount;
    public TextView mTvItemCount;
    public Button btnConfirm;
    /**
     * Filled only by initViewPager, which clears it first so that a repeated call does not append
     * a second set of five pages.
     */
    public List<Fragment> mFragmentList = new ArrayList<Fragment>();
    public PagerAdapter mPagerAdapter;
    public BBTab01SelectA2ZFragment mFragment01;
    public BBTab02SelectFragment mFragment02;
    public BBTab03SelectFragment mFragment03;
    public BBTab04SelectFragment mFragment04;
    public BBTab05SelectFragment mFragment05;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bb_filter_race_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_filter_back);
        mIndicator = (MagicIndicator) findViewById(R.id.indicators);
        mViewPager = (ViewPager) findViewById(R.id.viewPager_filter);
        mLlAllSelect = (LinearLayout) findViewById(R.id.layout_all_select);
        mTvAllSelect = (TextView) findViewById(R.id.tv_all_select);
        mLlAllUnSelect = (LinearLayout) findViewById(R.id.layout_reverse);
        mTvAllUnSelect = (TextView) findViewById(R.id.tv_layout_reverse);
        mTvSelectCount = (TextView) findViewById(R.id.tv_select_count);
        mTvItemCount = (TextView) findViewById(R.id.tv_item_count);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        initViewPager();
        initIndicator();
        initListener();
    }

    private void initViewPager() {
        mFragmentList.clear();
        // The fragments are kept in typed fields as well as in the list, so the button handlers
        // can call their own methods without casting.
        mFragment01 = BBTab01SelectA2ZFragment.getInstance();
        mFragment02 = BBTab02SelectFragment.getInstance();
        mFragment03 = BBTab03SelectFragment.getInstance();
        mFragment04 = BBTab04SelectFragment.getInstance();
        mFragment05 = BBTab05SelectFragment.getInstance();

        mFragmentList.add(mFragment01);
        mFragmentList.add(mFragment02);
        mFragmentList.add(mFragment03);
        mFragmentList.add(mFragment04);
        mFragmentList.add(mFragment05);

        // The adapter is built over this same list instance, so page order is exactly list order.
        mPagerAdapter = new FewPagerAdapter(getSupportFragmentManager(), 1, mFragmentList);
        mViewPager.setAdapter((FewPagerAdapter) mPagerAdapter);
        //设置预加载页面个数
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // Page 0 is shown first. Because the offscreen limit above equals the list size, all five
        // pages stay built once created and are not recreated when switching tabs.
        mViewPager.setCurrentItem(0);
    }

   

    private void initIndicator() {
        // The navigator is created once and reused on later calls; adjust mode is applied only
        // when it is first created.
        if (commonNavigator == null){
            commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
        }
        // The adapter is replaced on every call, and the tab count comes from mTitles rather than
        // from the fragment list, so the two must be kept the same length.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(context,index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding makes pager swipes move the indicator; title taps go the other way through
        // onTabSelect.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    private void initListener() {
        // The back icon closes the screen directly, without the filter-position update that onBack
        // performs.
        mIvBack.setOnClickListener(v -> finish());
        // Index 0, and any index outside 1 to 4, falls to the default branch, so the first
        // fragment handles it.
        btnConfirm.setOnClickListener(v -> {
            switch (mViewPager.getCurrentItem()){
                case 1:
                    mFragment02.onConfirmBtn();
                    break;
                case 2:
                    mFragment03.onConfirmBtn();
                    break;
                case 3:
                    mFragment04.onConfirmBtn();
                    break;
                case 4:
                    mFragment05.onConfirmBtn();
                    break;
                default:
                    mFragment01.onConfirmBtn();
                    break;
            }
        });
        // Uses the same index-to-fragment mapping as the confirm handler; adding a tab means
        // adding a case to all three switches.
        mLlAllSelect.setOnClickListener(v -> {
            switch (mViewPager.getCurrentItem()){
                case 1:
                    mFragment02.setAllSelectState();
                    break;
                case 2:
                    mFragment03.setAllSelectState();
                    break;
                case 3:
                    mFragment04.setAllSelectState();
                    break;
                case 4:
                    mFragment05.setAllSelectState();
                    break;
                default:
                    mFragment01.setAllSelectState();
                    break;
            }
        });
        // Reverse follows the same mapping, so the call always reaches only the fragment currently
        // on screen.
        mLlAllUnSelect.setOnClickListener(v -> {
            switch (mViewPager.getCurrentItem()){
                case 1:
                    mFragment02.setAllReverseState();
                    break;
                case 2:
                    mFragment03.setAllReverseState();
                    break;
                case 3:
                    mFragment04.setAllReverseState();
                    break;
                case 4:
                    mFragment05.setAllReverseState();
                    break;
                default:
                    mFragment01.setAllReverseState();
                    break;
            }
        });
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    public void onBack() {
        // Writes the two shared filter-position values through BBSelectService only when the
        // current child position is below 3, then closes the activity in every case.
        if (BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION < 3){
            BBSelectService.updateImmediatelyFilterPosition(BBSelectConst.BB_IMMEDIATELY_FILTER_POSITION, BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION);
        }
        finish();
    }

    /**
     * 全选默认状态
     */
    public void setSelectStyle(int allResultNum, int allSeletctNum) {
        // Receives the total and the selected count; for 3 selected of 10, the labels read 3 and
        // /10 followed by the unit suffix.
        mTvSelectCount.setText(allSeletctNum+"");
        mTvItemCount.setText("/"+allResultNum+"场");
        // Three cases. Nothing selected enables only select-all, everything selected enables only
        // reverse, and anything in between enables both. The grey text colour marks whichever
        // control is disabled. When both counts are 0, this first branch wins.
        if (allSeletctNum==0){
            //都不选
            mLlAllSelect.setEnabled(true);
            mLlAllUnSelect.setEnabled(false);
            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
        }else if (allResultNum==allSeletctNum){
            //都选
            mLlAllSelect.setEnabled(false);
            mLlAllUnSelect.setEnabled(true);
            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
        }else {
            mLlAllSelect.setEnabled(true);
            mLlAllUnSelect.setEnabled(true);
            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
        }
        // Confirm is usable only when at least one match is selected: 0 of 10 disables it, 3 of 10
        // enables it.
        btnConfirm.setEnabled(allSeletctNum>0);
    }


    /**
     * Builds the tab highlight as a 64 by 30 dp shape with a 4 dp corner radius and a 4 dp
     * horizontal offset, each converted to pixels, drawn over its own background colour.
     */
    private IPagerIndicator createIndicator(Context context){
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        float lineWidth = ResourceUtils.dp2px(64.0F);
        float lineHeight = ResourceUtils.dp2px(30.0F);
        indicator.setLineWidth(lineWidth);
        indicator.setLineHeight(lineHeight);
        indicator.setRoundRadius(ResourceUtils.dp2px(4.0F));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.c_F5F7F8));
        indicator.setXOffset(ResourceUtils.dp2px(4.0F));
        return indicator;
    }


    /**
     * The normal and selected states share the default typeface and size 12, so only the text
     * colour marks the selected tab; a tap switches the pager to this title's index.
     */
    private IPagerTitleView createTitleView(Context context,final int index){
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTitles[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(12);
        titleView.setSelectedSize(12);
        titleView.setGravity(Gravity.CENTER);
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    /**
     * Tab选中切换
     */
    private void onTabSelect(int position){
        // Changing the pager item also moves the indicator, through the binding set up in
        // initIndicator.
        mViewPager.setCurrentItem(position);
    }


}
