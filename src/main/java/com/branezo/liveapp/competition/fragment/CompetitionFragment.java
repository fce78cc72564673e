/*
 * A tab page that hosts an NBA list, a hot list, a football page and a basketball page in a
 * ViewPager, and drives one shared header row of icons above them. setTabs and setFragments read
 * the same MenuUtil flags in the same order, so a tab index and a fragment index always name the
 * same page. initViews wires the header, sets which page opens first, and installs the page-change
 * listener that shows or hides the icons for each page. Header clicks act on the type of the
 * fragment now on screen. The score-model popup saves its choices through SelectService, refreshes
 * the football page and reinstalls the header state.
 */
package com.branezo.liveapp.competition.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.competition.activity.BBHistoryCollectActivity;
import com.branezo.liveapp.competition.activity.FbFilterRaceActivity;
import com.branezo.liveapp.competition.activity.HistoryCollectActivity;
import com.branezo.liveapp.competition.activity.SearchActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.select.main.BBSelectMainActivity;
import com.branezo.liveapp.score.main.BasketballMainFragment;
import com.branezo.liveapp.score.main.HotMainFragment;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CompetitionFragment extends BaseTabsFragment implements View.OnClickListener {

    public ImageView img_fb_screen;
    public ImageView img_fb_search;
    public ImageView img_fb_num;
    /**
     * Filled by setTabs, and initViews reads its length, so setTabs must already have run when
     * initViews is called.
     */
    public String[] mTitles;
    public ShapeTextView mTvBackCheck;
    /**
     * Set only when football is enabled in setFragments and null otherwise, which is why the
     * header logic checks it before use.
     */
    public FootballFragment mFootballFragment;
    /**
     * Score model picked in the popup but not yet saved. It is seeded from SelectService when the
     * popup opens, set by the radio buttons, written on confirm, and reset to "" on cancel or a
     * tap on the bottom area.
     */
    public String selectModel = "";
    public BasketballMainFragment mBasketballFragment;
    /**
     * Kept so setScoreModelIcon can unregister the previous listener before adding a new one. That
     * method runs again after every popup confirm, so without the removal the listeners would pile
     * up and run more than once for each page change.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;


    public static CompetitionFragment getInstance() {
        return new CompetitionFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        img_fb_search = mRootView.findViewById(R.id.img_fb_search);
        LinearLayout status_rl = mRootView.findViewById(R.id.status_rl);
        img_fb_screen = mRootView.findViewById(R.id.img_fb_screen);
        img_fb_num = mRootView.findViewById(R.id.img_fb_num);
        mTvBackCheck = mRootView.findViewById(R.id.tv_back_check);
        ImmersionBar.setTitleBar(this, status_rl);
        img_fb_search.setOnClickListener(this);
        img_fb_screen.setOnClickListener(this);
        img_fb_num.setOnClickListener(this);
        mTvBackCheck.setOnClickListener(this);
        // Setting the offscreen limit to the tab count keeps every child page alive while swiping,
        // so no page state is rebuilt when the user returns to it.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        setScoreModelIcon();
        //默认显示热门
        int index = 0;
        // The hot page is not always at index 0, because the NBA tab comes first when it is
        // enabled. With NBA on, hot is at index 1, so the loop yields 1; without NBA it yields 0.
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.get(i) instanceof HotMainFragment) {
                index = i;
                break;
            }
        }
        if (getTabs().length > 0) setCurrentItem(index);
    }

    /**
     * Picks the header icon from the saved score model: index score, corner, or the plain-score
     * image for any other value. It then replaces the page-change listener.
     */
    private void setScoreModelIcon() {
        String currentModel = SelectService.getCurrentScoreModel();
        if (currentModel.equals(SelectConst.INDEX_SCORE)) {
            img_fb_num.setImageResource(R.mipmap.icon_fb_bs_nor);
        } else if (currentModel.equals(SelectConst.INDEX_CORNER)) {
            img_fb_num.setImageResource(R.mipmap.icon_fb_jq_nor);
        } else {
            img_fb_num.setImageResource(R.drawable.icon_num_score_main);
        }
        if (mPageChangeListener != null) mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mViewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //显示隐藏返回状态
                if (mFragments.get(position) instanceof FootballFragment) {
                    // The filter icon is shown only once the child reference exists. The
                    // back-check button appears only when the child's inner pager is on its last
                    // tab; for a child with 6 tabs, position 5 shows it and 0–4 hide it.
                    if (mFootballFragment != null) {
                        img_fb_screen.setVisibility(View.VISIBLE);
                        int tabsPosition = mFootballFragment.getViewPagerPosition();
                        if (mFootballFragment.getTabs() != null) {
                            setBackCheckState(tabsPosition == (mFootballFragment.getTabs().length - 1));
                        }
                    }
                    img_fb_num.setVisibility(View.VISIBLE);
                } else if (mFragments.get(position) instanceof BasketballMainFragment) {
                    if (mBasketballFragment != null) {
                        img_fb_screen.setVisibility(View.VISIBLE);
                        int tabsPosition = mBasketballFragment.getViewPagerPosition();
                        if (mBasketballFragment.getTabs() != null) {
                            setBackCheckState(tabsPosition == (mBasketballFragment.getTabs().length - 1));
                        }
                    }
                    // The score-model icon stays hidden here because the popup confirm refreshes
                    // only the football page.
                    img_fb_num.setVisibility(View.INVISIBLE);
                } else {
                    // The NBA and hot pages use none of the three header controls. The back-check
                    // button is GONE, while the icons are INVISIBLE and so keep their space in the
                    // row.
                    mTvBackCheck.setVisibility(View.GONE);
                    img_fb_screen.setVisibility(View.INVISIBLE);
                    img_fb_num.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_competition_layout;
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    /**
     * The tab order here (NBA, hot, football, basketball) must match the order in setFragments.
     * Changing one without the other pairs titles with the wrong pages.
     */
    @Override
    public String[] setTabs() {
        List<String> tmpList = new ArrayList<>();
        if (MenuUtil.displayNBA()) {
            tmpList.add("NBA");
        }
        tmpList.add("热门");
        if (MenuUtil.displayFootball()) {
            tmpList.add("足球");
        }
        if (MenuUtil.displayBasket()) {
            tmpList.add("篮球");
        }
        mTitles = tmpList.toArray(new String[0]);
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {
        // Builds the list under the same flags as setTabs. It also keeps the football and
        // basketball instances so the header logic can query their inner pagers.
        List<Fragment> tmpList = new ArrayList<>();
        if (MenuUtil.displayNBA()) {
            tmpList.add(NBAListFragment.getInstance());
        }

        tmpList.add(HotMainFragment.getInstance());
        if (MenuUtil.displayFootball()) {
            mFootballFragment = FootballFragment.getInstance();
            tmpList.add(mFootballFragment);
        }
        if (MenuUtil.displayBasket()) {
            mBasketballFragment  = BasketballMainFragment.getInstance();
            tmpList.add(mBasketballFragment);
        }
        return tmpList;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        // No indicator is supplied. Selection is shown by the title view's colour, weight and size
        // instead.
        return null;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        // An unselected title is grey, regular and 16; a selected one is theme blue, bold and 18.
        // The 12dp side padding spaces the tabs apart.
        simplePagerTitleView.setNormalColor(Color.parseColor("#505B71"));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c_4486fe));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalSize(16);
        simplePagerTitleView.setSelectedSize(18);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(12.0F), 0, ResourceUtils.dp2px(12.0F), 0);
        // The lambda captures this tab's index, so a tap moves the pager to that page. The
        // page-change listener then updates the header.
        simplePagerTitleView.setOnClickListener(v -> {
            onTabSelect(index);
        });
        return simplePagerTitleView;
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every branch below dispatches on the class of the fragment at the pager's current index.
        int current = mViewPager.getCurrentItem();
        switch (id) {
            case R.id.img_fb_search:
                // The search screen gets a category code: 0 for NBA, 1 for football, 2 for
                // basketball, and 3 for any other page such as hot.
                if (mFragments.get(current) instanceof NBAListFragment) {//NBA
                    SearchActivity.startActivity(getActivity(), 0);
                } else if (mFragments.get(current) instanceof FootballFragment) {//足球
                    SearchActivity.startActivity(getActivity(), 1);
                } else if (mFragments.get(current) instanceof BasketballMainFragment) {//篮球
                    SearchActivity.startActivity(getActivity(), 2);
                } else {
                    SearchActivity.startActivity(getActivity(), 3);
                }

                break;
            // Only football and basketball have a filter screen. On other pages the click does
            // nothing, and the icon is hidden there anyway.
            case R.id.img_fb_screen:
                if (mFragments.get(current) instanceof FootballFragment) {//足球
                    startActivity(new Intent(getActivity(), FbFilterRaceActivity.class));
                } else if (mFragments.get(current) instanceof BasketballMainFragment) {//篮球
                    startActivity(new Intent(getActivity(), BBSelectMainActivity.class));
                }
                break;
            case R.id.img_fb_num:
                fbNumPop();
                break;
            case R.id.tv_back_check:
                // The followed-match lists require a logged-in user. Otherwise only a toast is
                // shown and no screen opens.
                if (!LoginService.isAutoLogin()){
                    toast("登录后才可以查看您关注的内容哦");
                }else {
                    //跳转到关注列表
                    if (mFragments.get(current) instanceof FootballFragment) {//足球
                        startActivity(new Intent(getActivity(), HistoryCollectActivity.class));
                    } else if (mFragments.get(current) instanceof BasketballMainFragment) {//篮球
                        startActivity(new Intent(getActivity(), BBHistoryCollectActivity.class));

                    }
                }


                break;
        }

    }

    /**
     * Builds a full-width dropdown that edits two settings. The score model is tracked in
     * selectModel through radio clicks; league grouping is read from the radio state at confirm
     * time. Only the confirm button writes both settings back.
     */
    private void fbNumPop() {
        View view = getLayoutInflater().inflate(R.layout.fb_pop_layout, null);
        PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside close the popup. That path does not
        // clear selectModel, but the next open seeds it again.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        TextView tvPopCancel = view.findViewById(R.id.tv_pop_cancel);
        TextView tvPopEnter = view.findViewById(R.id.tv_pop_enter);
        RadioButton rbFbPopMatchTime = view.findViewById(R.id.rb_fb_pop_match_time);
        RadioButton rbFbPopLeagueMatch = view.findViewById(R.id.rb_fb_pop_league_match);
        RadioButton rbPopScore = view.findViewById(R.id.rb_pop_score);
        RadioButton rbPopScoreIndex = view.findViewById(R.id.rb_pop_score_index);
        RadioButton rbPopCornerIndex = view.findViewById(R.id.rb_pop_corner_index);
        View bottomView = view.findViewById(R.id.view_pop_bottom);
        String currentModel = SelectService.getCurrentScoreModel();
        // Seeding with the saved model means confirming without touching a score radio keeps the
        // current model instead of saving "".
        selectModel = currentModel;
        if (currentModel.equals(SelectConst.INDEX_SCORE)) {
            rbPopScoreIndex.setChecked(true);
        } else if (currentModel.equals(SelectConst.INDEX_CORNER)) {
            rbPopCornerIndex.setChecked(true);
        } else {
            rbPopScore.setChecked(true);
        }

        boolean currentLeagueModel = SelectService.getCurrentLeagueMatch();
        if (currentLeagueModel) {
            rbFbPopLeagueMatch.setChecked(true);
        } else {
            rbFbPopMatchTime.setChecked(true);
        }
        // The popup opens below the tab indicator, shifted 25 pixels down.
        window.showAsDropDown(mIndicator, 0, 25);
        tvPopCancel.setOnClickListener(v -> {
            window.dismiss();
            selectModel = "";
        });
        tvPopEnter.setOnClickListener(v -> {
            boolean b = rbFbPopLeagueMatch.isChecked();
            SelectService.updateCurrentLeagueMatch(b);
            // Saved unconditionally, so the value of selectModel at confirm time becomes the new
            // model.
            SelectService.updateCurrentScoreModel(selectModel);
            if (mFootballFragment != null) {
                mFootballFragment.refreshData();
            }
            window.dismiss();
            // Refreshes the header icon for the new model and reinstalls the page-change listener.
            setScoreModelIcon();
        });
        bottomView.setOnClickListener(v -> {
            selectModel = "";
            window.dismiss();
        });
        rbPopScore.setOnClickListener(v -> selectModel = SelectConst.NORMAL_SCORE);
        rbPopScoreIndex.setOnClickListener(v -> selectModel = SelectConst.INDEX_SCORE);
        rbPopCornerIndex.setOnClickListener(v -> selectModel = SelectConst.INDEX_CORNER);
    }


    /**
     * 设置窗口的背景透明度
     */
    private void backgroundAlpha(float vaule) {
        // These attributes belong to the whole activity window, so the alpha affects the entire
        // screen, from 0 (transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = vaule;
        getActivity().getWindow().setAttributes(lp);

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    /**
     * 显示或隐藏返回按钮
     */
    public void setBackCheckState(boolean isShow) {
        // GONE removes the button from the layout, so neighbouring views take its space.
        mTvBackCheck.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }
}
