/*
 * Shows the detail screen for one basketball league, built on LeagueDetailsActivity. It reads the
 * league type, id and season id from the launch intent, supplies four tab pages and fetches the
 * header data from the server. When that data arrives it sets the header colours, logo, names and
 * season label, passes the data to the overview page, and for the default season posts the
 * resolved season id on BusUtils to the schedule, score and best pages. Picking another season
 * fetches the header again and posts the new id. The add-hot button sends the league to the
 * hot-league endpoint and refreshes the hot state.
 */
package com.branezo.liveapp.data.select.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BusUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBLeagueInfoBean;
import com.branezo.liveapp.data.entity.BBLeagueInfoResponse;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.data.select.fragment.BBLeagueBestFragment;
import com.branezo.liveapp.data.select.fragment.BBLeagueScheduleFragment;
import com.branezo.liveapp.data.select.fragment.BBLeagueScoreFragment;
import com.branezo.liveapp.data.select.fragment.BBOverviewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.hot.fragment.HeadlinesDatabaseFragment;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.bottompopumenu.SingleWheelPopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 篮球联赛详情页
 **/
public class BasketballLeagueDetailsActivity extends LeagueDetailsActivity {

    /**
     * Assigned in setFragments and used by the header-info callback, so it has to be set before a
     * response arrives.
     */
    public BBOverviewFragment mOverviewFragment;
    public BBLeagueScheduleFragment mScheduleFragment;
    /**
     * Last header response. It stays null until the first successful load, and showSeasonDialog
     * and updateLeagueHot depend on it being set.
     */
    public BBLeagueInfoBean bbLeagueInfoData;//页头联赛数据
    public BBLeagueInfoBean.LeagueBean leagueInfoBean;//页头联赛基础数据
    public SingleWheelPopupWindow singleWheelPopupWindow;
    /**
     * Season options for the picker, rebuilt from each header response. A picker index points to
     * the same entry here.
     */
    public List<BBLeagueInfoBean.YearsBean> yearInfoList = new ArrayList<>();
    /**
     * Index of the season on show. It picks yearValue out of the years list and is the picker's
     * first selection. Picking the third entry sets it to 2.
     */
    public int defaultIndex = 0;
    /**
     * Year label on show. showSeasonDialog compares it with the picked entry to skip a repeat
     * pick.
     */
    public String yearValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate, so they are already filled in if the base setup
        // calls the overridden methods from there. Type defaults to 2 and both ids default to 0. A
        // season id of 0 means the league's default season.
        type = getIntent().getIntExtra("extra_league_type", 2);
        leagueId = getIntent().getIntExtra("extra_league_id", 0);
        curSeasonId = getIntent().getIntExtra("extra_cur_season_id", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // No request is sent if hotList is empty, or if it already holds this league with the same
        // sport id and dbHot equal to 1.
        tvAddLeague.setOnClickListener(v -> {
            if (hotList.isEmpty()) {
                return;
            }
            for (HotLeagueBean hotLeagueBean : hotList) {
                if (hotLeagueBean.getLeagueId() == leagueId && hotLeagueBean.getSportId() == type && hotLeagueBean.getDbHot() == 1) {
                    return;
                }
            }
            updateLeagueHot();
        });
        tvLeagueYear.setOnClickListener(v -> {
            //选择赛程年份
            showSeasonDialog();
        });
    }

    @Override
    public void initData() {
        super.initData();
        //获取联赛页头信息
        getLeagueInfoData();
    }

    /**
     * 获取联赛页头基础信息
     **/
    private void getLeagueInfoData() {
        // Each of the three callback branches dismisses this loader.
        showLoading(this);
        Api.getBasketLeagueInfo(leagueId, curSeasonId, new RequestCallback<BBLeagueInfoResponse>() {
            @Override
            public void onSucceed(BBLeagueInfoResponse res) {
                dismissLoading();
                // With null data the loader closes and nothing else happens, so the header keeps
                // whatever it showed before.
                if (res.getData() != null) {
                    // The header fields and the overview page are updated inside runOnUiThread.
                    runOnUiThread(() -> {
                        bbLeagueInfoData = res.getData();

                        setHeaderInfo();
                        mOverviewFragment.setOverviewData(res.getData());
                    });
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取当前联赛信息失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("获取当前联赛信息失败");
            }
        });
    }

    @Override
    public String[] setTabs() {
        // The titles are in the same order as the pages returned by setFragments.
        return new String[]{"概况", "赛程", "排名", "最佳"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        mOverviewFragment = BBOverviewFragment.getInstance();
        // Only the overview and schedule pages are kept in fields. Score and best are created with
        // the same league and season ids and are not referenced again.
        mScheduleFragment = BBLeagueScheduleFragment.getInstance(leagueId, curSeasonId);
        fragments.add(mOverviewFragment);
        fragments.add(mScheduleFragment);
        fragments.add(BBLeagueScoreFragment.getInstance(leagueId, curSeasonId));
        fragments.add(BBLeagueBestFragment.getInstance(leagueId, curSeasonId));
        return fragments;
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Fixed width of 28dp and height of 3dp, white on a transparent background, moved 1dp up.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0f));
        indicator.setLineWidth(UIUtil.dip2px(context, 28.0f));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(final Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        // Unselected titles are semi-transparent white. Both states use size 14 and the default
        // face, so only the colour changes.
        titleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    /**
     * If the response has no league object, the whole header update is skipped, including the
     * season list and hot state.
     */
    private void setHeaderInfo() {
        if (bbLeagueInfoData.getLeague() != null) {
            leagueInfoBean = bbLeagueInfoData.getLeague();
            sportId = leagueInfoBean.getSportId();
            // A league colour from the server is used when present. Otherwise a fixed red is used.
            // The same colour fills the header background, indicator strip, title bar and status
            // bar view.
            if (StringUtils.isNotNull(leagueInfoBean.getColor())) {
                statusBarColor = Color.parseColor(leagueInfoBean.getColor());
            } else {
                statusBarColor = Color.parseColor("#E23131");
            }
            mIvHeaderBg.setBackgroundColor(statusBarColor);
            rlIndicatorBg.setBackgroundColor(statusBarColor);
            rlTitleLayout.setBackgroundColor(statusBarColor);
            statusBarView.setBackgroundColor(statusBarColor);
            ImageUtils.load(leagueInfoBean.getLogo(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
            ImageUtils.load(leagueInfoBean.getLogo(), R.drawable.icon_team_default, mIvLeagueLogo);
            if (StringUtils.isNotNull(leagueInfoBean.getNameZh())) {
                tvLeagueNameToolbar.setText(leagueInfoBean.getNameZh());
                tvLeagueName.setText(leagueInfoBean.getNameZh());
            }
            if (StringUtils.isNotNull(leagueInfoBean.getNameEn())) {
                tvLeagueNameEn.setText(leagueInfoBean.getNameEn());
            }
            // The pages were created with season id 0, so the real current season id from the
            // response is posted to each of the three. A season chosen in the picker is nonzero
            // and skips this.
            if (curSeasonId == 0) {//当前赛季为0，则代表是当前默认赛季
                if (bbLeagueInfoData.getCurSeason() != null) {
                    int seasonId = bbLeagueInfoData.getCurSeason().getId();
                    BusUtils.post("BB_SCHEDULE_SEASON_ID", seasonId);
                    BusUtils.post("BB_SCORE_SEASON_ID", seasonId);
                    BusUtils.post("BB_BEST_SEASON_ID", seasonId);
                }
            }
            // The label comes from years[defaultIndex] when that index exists. With three years
            // and defaultIndex 2 it is the third year. With no years it is the current year from
            // DateUtils.
            if (Utils.isNotEmpty(bbLeagueInfoData.getYears()) && bbLeagueInfoData.getYears().size() > defaultIndex) {
                yearValue = bbLeagueInfoData.getYears().get(defaultIndex).getYear();
            } else {
                yearValue = DateUtils.getYear();
            }
            if (StringUtils.isNotNull(yearValue)) {
                tvLeagueYear.setText(yearValue);
            }
            //赛季选项列表
            yearInfoList.clear();
            if (bbLeagueInfoData.getYears() != null) {
                yearInfoList.addAll(bbLeagueInfoData.getYears());
            }
            mIvHeaderType.setImageResource(R.drawable.bg_basketball_league_detail);
            // Hot state combines the local database flag for this league with the server's
            // hasSelect value.
            int dbHot = CommonUtils.queryDBHotByLeague(leagueId);
            setAddHotState(dbHot, bbLeagueInfoData.getHasSelect());
        }
    }

    /**
     * 热门联赛操作
     **/
    private void updateLeagueHot() {
        // sportId is assigned only in setHeaderInfo. While either id is 0, the request is refused
        // with a toast.
        if (leagueId == 0 || sportId == 0) {
            ToastUtils.showCenter("当前联赛缺少部分信息,操作失败");
            return;
        }
        // When checkLoginState returns false, the method returns before the loader is shown.
        if (!checkLoginState()) return;
        showLoading(this);
        HotLeagueBean hotLeagueBean = new HotLeagueBean();
        hotLeagueBean.setLeagueId(leagueId);
        hotLeagueBean.setSportId(sportId);
        List<HotLeagueBean> hotLeagueBeanList = new ArrayList<>();
        hotLeagueBeanList.add(hotLeagueBean);
        Api.postUpdateHotLeague(hotLeagueBeanList, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString res) {
                dismissLoading();
                if (res != null && StringUtils.isNotNull(res.getData())) {
                    // A reply of "0" means the league was added and "1" means it was removed, and
                    // hasSelect is flipped to match. Any other non-empty reply leaves hasSelect
                    // alone but still posts HOT_LEAGUE and refreshes the state.
                    if (res.getData().equals("0")) {
                        ToastUtils.showCenter("添加热门成功");
                        bbLeagueInfoData.setHasSelect(1);
                    } else if (res.getData().equals("1")) {
                        ToastUtils.showCenter("移除热门成功");
                        bbLeagueInfoData.setHasSelect(0);
                    }
                    BusUtils.post("HOT_LEAGUE");
                    //刷新热门状态值
                    int dbHot = CommonUtils.queryDBHotByLeague(leagueId);
                    setAddHotState(dbHot, bbLeagueInfoData.getHasSelect());
                    // Static flag on HeadlinesDatabaseFragment marking that the hot-league set
                    // changed.
                    HeadlinesDatabaseFragment.mHotLeagueChange = true;
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("热门联赛操作失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("热门联赛操作失败");
            }
        });
    }

    /**
     * 弹出赛季选项
     **/
    private void showSeasonDialog() {
        // Does nothing before the header data has loaded or when there are no seasons.
        if (bbLeagueInfoData == null || Utils.isEmpty(yearInfoList)) return;
        List<String> popupList = new ArrayList<>();
        // popupList is built in yearInfoList order, so options1 indexes both lists.
        for (BBLeagueInfoBean.YearsBean bean : yearInfoList) {
            popupList.add(bean.getYear());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the entry equal to the shown year (yearValue) does nothing. There is no
                // reload and no broadcast, and yearValue, defaultIndex and the label keep their
                // old values.
                if (!popupList.get(options1).equals(yearValue)) {//选择当前年份的时候不做处理
                    yearValue = popupList.get(options1);
                    defaultIndex = options1;
                    // The chosen entry's season id replaces curSeasonId before the reload. The
                    // reload then takes setHeaderInfo's nonzero branch and relabels from the new
                    // defaultIndex. The three pages get the id through the NEW_SEASON events.
                    curSeasonId = yearInfoList.get(options1).getSeasonId();
                    getLeagueInfoData();
                    BusUtils.post("BB_SCHEDULE_NEW_SEASON_ID", curSeasonId);
                    BusUtils.post("BB_SCORE_NEW_SEASON_ID", curSeasonId);
                    BusUtils.post("BB_BEST_NEW_SEASON_ID", curSeasonId);
                    tvLeagueYear.setText(yearValue);
                }
            }
        }).setTitleText("请选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSelectOptions(defaultIndex)
                .setTitleColor(Color.BLACK)
                .setCancelColor(ResourceUtils.getColorById(R.color.text_gray))
                .setSubmitColor(ResourceUtils.getColorById(R.color.colorPrimary))
                .setTextColorCenter(ResourceUtils.getColorById(R.color.color_fouces_picker))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .build();
        // The picker is rebuilt on every tap, so it always lists the current yearInfoList.
        pvOptions.setPicker(popupList);
        pvOptions.show();
    }
}
