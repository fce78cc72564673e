/*
 * Builds the database home screen: an editable grid of hot leagues above football and basketball
 * tabs. onLazyLoad fetches the hot leagues into hotBeanList, storing the entries whose hasEdit is
 * 0 as JSON under "dbHot". It also fetches the user's own hot leagues under
 * CommonUtils.MY_HOT_TEAM. hotBeanList is handed to both HotLeagueAdapter and MyItemTouchCallback,
 * and updateHotLeague posts that same list. isEditSuccess is the edit-mode flag, toggled by the
 * edit button and set by dragging. A logged-out user is sent to LoginActivity, and a successful
 * login reloads the grid and leaves edit mode. The static mHotLeagueChange flag triggers a reload
 * on second resume.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.data.entity.HotLeagueResponse;
import com.branezo.liveapp.data.entity.MyHotResponse;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.data.subFragment.DatabaseBasketballTabFragment;
import com.branezo.liveapp.data.subFragment.DatabaseFootballTabFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.hot.helper.MyItemTouchCallback;
import com.branezo.liveapp.score.hot.viewbinder.HotLeagueAdapter;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/*
 *
 * 头条数据库tab
 *
 * */
public class HeadlinesDatabaseFragment extends BaseTabsFragment {

    @BindView(R.id.tv_edit_hot)

    public TextView tvEditHot;
    @BindView(R.id.recycler_view_hot)
    public RecyclerView recyclerViewHot;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    /**
     * Backs the hot-league grid; it is cleared and refilled on each getHotLeague success and
     * shrunk by removals.
     */
    public List<HotLeagueBean> hotBeanList = new ArrayList<>();

    /**
     * Holds the entries from the last response whose hasEdit is 0; it is saved as JSON under
     * "dbHot".
     */
    public List<HotLeagueBean> tempList = new ArrayList<>();

    public HotLeagueAdapter mHotAdapter;
    public MyItemTouchCallback mItemTouchCallback;

    /**
     * True while close icons are shown and the button reads 完成.
     */
    public boolean isEditSuccess = false;//是否处于编辑状态

    /**
     * Static, so any code can flag a change without an instance; onSecondResume clears it once a
     * reload starts.
     */
    public static boolean mHotLeagueChange;

    public static final String EXTRA_NEED_STATUS_BAR = "extra_need_status_bar";
    /**
     * Request code for the login screen; onActivityResult only acts on this code.
     */
    public static final int LOGIN_REQUEST = 1200;

    public static HeadlinesDatabaseFragment getInstance(boolean needStatusBar) {
        HeadlinesDatabaseFragment fragment = new HeadlinesDatabaseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_NEED_STATUS_BAR, needStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*
     * 首页数据库彩种图标
     **/
    public final Integer[] drawables = new Integer[]{R.drawable.selector_tab_foot, R.drawable.selector_tab_basket};

    @Override
    public void initViews() {
        super.initViews();
        //判断是否需要状态栏
        boolean needStatusBar = true;
        // With no arguments, the status bar view is kept and styled.
        if (getArguments() != null) {
            needStatusBar = getArguments().getBoolean(EXTRA_NEED_STATUS_BAR);
        }
        if (needStatusBar) {
            ImmersionBar.with(this)
                    .statusBarView(R.id.status_bar_view)
                    .navigationBarColor(R.color.white)
                    .init();
        } else {
            Utils.hideView(mRootView.findViewById(R.id.status_bar_view));
        }
        //删除点击事件
        mHotAdapter = new HotLeagueAdapter(getContext(), hotBeanList);
        mHotAdapter.setOnRemoveListener(new HotLeagueAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int position, HotLeagueBean leagueBean) {
                // Removes by adapter position and redraws every item, so later positions shift
                // down by one.
                hotBeanList.remove(position);
                mHotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClick(int position, HotLeagueBean leagueBean) {
                // A null bean or sportId 0 shows an error toast. Only sport ids 1 and 2 open
                // league details; other ids do nothing.
                if (leagueBean == null || leagueBean.getSportId() == 0) {
                    ToastUtils.showCenter("赛事信息有误");
                } else {
                    if (leagueBean.getSportId() == 1 || leagueBean.getSportId() == 2) {  //足球、篮球
                        // A curSeasonId of 0 is replaced by a season looked up from the league's
                        // short name.
                        if (leagueBean.getCurSeasonId() == 0) {
                            int seasonId = CommonUtils.queryMyHotBySeasonId(leagueBean.getShortNameZh());
                            LeagueDetailsActivity.startActivity(getContext(), leagueBean.getLeagueId(), leagueBean.getSportId(), seasonId);
                        } else {
                            LeagueDetailsActivity.startActivity(getContext(), leagueBean.getLeagueId(), leagueBean.getSportId(), leagueBean.getCurSeasonId());
                        }
                    }
                }

            }
        });
        //热门联赛列表
        recyclerViewHot.setAdapter(mHotAdapter);
        // Five leagues per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        recyclerViewHot.setLayoutManager(manager);
        recyclerViewHot.setNestedScrollingEnabled(true);
        // 拖动
        mItemTouchCallback = new MyItemTouchCallback(getContext(), hotBeanList, mHotAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewHot);
        mItemTouchCallback.setOnChangeListener(new MyItemTouchCallback.OnChangeListener() {
            @Override
            public void onTouchDown(RecyclerView.ViewHolder viewHolder, int viewPosition) {
                // 第一个热门联赛不检测
                if (viewPosition != 0) {
                    isEditSuccess = true;
                    setEditHotState();
                    mHotAdapter.notifyItemRangeChanged(0, hotBeanList.size(), "close_state");
                }
            }

            @Override
            public void onTouchUp(RecyclerView.ViewHolder viewHolder, int viewPosition) {
                ViseLog.d("onTouchDown===" + hotBeanList.get(viewPosition).getShortNameZh());
                // The whole grid is redrawn after the drop so the items reflect their final order.
                mHotAdapter.notifyDataSetChanged();
            }
        });
        // 编辑
        tvEditHot.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {
                // The assignment flips the flag and tests the new value. false becomes true and
                // enters edit mode; true becomes false and saves the list, and a successful save
                // then restores the button through setEditHotState.
                if (isEditSuccess = !isEditSuccess) {
                    setEditHotState();
                } else {
                    updateHotLeague();
                }
            } else {
                startActivityForResult(new Intent(getContext(), LoginActivity.class), LOGIN_REQUEST);
            }

        });
    }

    @Override
    public void onLazyLoad() {
        // The two requests are independent; the second only updates shared preferences.
        getHotLeague();
        getMyHotLeague();
    }

    /**
     * 获取我的热门联赛
     */
    private void getMyHotLeague() {
        Api.getMyHotLeagueList(new RequestCallback<MyHotResponse>() {
            @Override
            public void onSucceed(MyHotResponse hotResponse) {
                // Missing or empty data stores an empty string, so the previous saved value is
                // overwritten.
                if (hotResponse != null && hotResponse.getData() != null && !hotResponse.getData().isEmpty()) {
                    String hotTeam = GsonUtils.toJson(hotResponse.getData());
                    SharedPreferencesUtil.putSP(CommonUtils.MY_HOT_TEAM, hotTeam);
                } else {
                    SharedPreferencesUtil.putSP(CommonUtils.MY_HOT_TEAM, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /*
     * 首页热门联赛
     **/
    private void getHotLeague() {
        Api.getDataBaseHotLeague(new RequestCallback<HotLeagueResponse>() {
            @Override
            public void onSucceed(HotLeagueResponse response) {
                // Both lists are cleared before the response is checked, so a null response leaves
                // the grid empty.
                hotBeanList.clear();
                tempList.clear();
                if (response != null && response.getData() != null) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        hotBeanList.add(response.getData().get(i));
                        if (response.getData().get(i).getHasEdit() == 0) {
                            tempList.add(response.getData().get(i));
                        }
                    }
                    String hotTeam = GsonUtils.toJson(tempList);
                    SharedPreferencesUtil.putSP("dbHot", hotTeam);
                }
                mHotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    // 设置编辑状态
    private void setEditHotState() {
        // The button text and the close icons both follow isEditSuccess.
        if (isEditSuccess) {
            tvEditHot.setText("完成");
        } else {
            tvEditHot.setText("编辑");
        }
        mHotAdapter.setShowClose(isEditSuccess);
    }

    /*
     * 修改热门联赛
     **/
    private void updateHotLeague() {
        // The loading dialog shown here is dismissed in each of the three callbacks.
        showLoading(getContext());
        Api.postUpdateHotLeague(hotBeanList, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                dismissLoading();
                //修改成功
                setEditHotState();
                mHotAdapter.notifyDataSetChanged();
                ToastUtils.showCenter("热门联赛编辑成功");
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("热门联赛编辑失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("热门联赛编辑失败");
            }
        });

    }

    @Override
    public void onSecondResume() {
        //热门数据为空或有变更时重新请求
        if (hotBeanList.size() == 0 || mHotLeagueChange) {
            if (NetworkUtils.isNetAvailable()) {
                getHotLeague();
                mHotLeagueChange = false;
            }
        }

    }

    @Override
    public String[] setTabs() {
        // Sets mTabs as well as returning it, so both hold the same two titles.
        return mTabs = new String[]{"足球", "篮球"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DatabaseFootballTabFragment());
        fragmentList.add(new DatabaseBasketballTabFragment());
        return fragmentList;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // No title text is set; each tab shows the drawable for its position above a text size of
        // 1.
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(drawables[position]), null, null);
        titleView.setNormalColor(Color.parseColor("#505B71"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(1);
        titleView.setSelectedSize(1);
        titleView.setOnClickListener(view -> onTabSelect(position));
        return titleView;
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_base_home_layout;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and any result besides RESULT_OK.
        if (requestCode == LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
            getHotLeague();
            isEditSuccess = false;
            setEditHotState();
        }
    }

    /*
     * 控制标题收缩
     **/
    public void displayHeader() {
        // Collapses the app bar so the hot-league header scrolls out of view.
        appBarLayout.setExpanded(false);
    }
}
