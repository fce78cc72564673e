/*
 * Football league detail screen. It takes the league type, league id and season from intent
 * extras, requests the league's group data, and on success builds the coloured header, the season
 * label and five tabs with their fragments. The response fills shared state (leagueInfoData,
 * curStageId, curRound, curSeasonId, yearInfoList, defaultIndex) that the schedule and score
 * fragments and the season picker read afterwards. Choosing another season in the picker changes
 * curSeasonId and repeats the request, which rebuilds header and tabs. The add-hot button posts
 * this league to the hot list and raises a static flag on HeadlinesDatabaseFragment.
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
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.DataProcessGroupRes;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.data.select.fragment.FBCupScheduleFragment;
import com.branezo.liveapp.data.select.fragment.FBLeagueBestFragment;
import com.branezo.liveapp.data.select.fragment.FBLeagueDataFragment;
import com.branezo.liveapp.data.select.fragment.FBLeagueScheduleFragment;
import com.branezo.liveapp.data.select.fragment.FBLeagueScoreFragment;
import com.branezo.liveapp.data.select.fragment.FBOverviewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.hot.entity.HeadlineTypeBean;
import com.branezo.liveapp.score.hot.fragment.HeadlinesDatabaseFragment;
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

public class FootballLeagueDetailsActivity extends LeagueDetailsActivity{
    /**
     * Data from the latest successful response; null until the first one, which is why the season
     * picker checks it.
     */
    public DataProcessGroupRes.DataBean leagueInfoData;
    /**
     * These three are kept so the response handler can push round and stage data into them;
     * setHeaderInfo replaces them with new instances each time.
     */
    public FBOverviewFragment mOverviewFragment;
    public FBLeagueScheduleFragment scheduleFragment;
    public FBLeagueScoreFragment scoreFragment;
    public String nameZh;
    public int curRound;
    /**
     * Refilled from the response in setYearList and read by index in the season picker, so its
     * order must match the picker's list.
     */
    public  List<DataProcessGroupRes.DataBean.YearsListBean> yearInfoList = new ArrayList<>();
    /**
     * Not reset between responses: setHeaderInfo moves it only when a season id matches, otherwise
     * the previous value stays.
     */
    public int defaultIndex = 0;//季节的默认索引
    public SingleWheelPopupWindow singleWheelPopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing extras give type 1 and ids 0; a leagueId of 0 later makes updateLeagueHot refuse
        // to post.
        type = getIntent().getIntExtra("extra_league_type",1);
        leagueId = getIntent().getIntExtra("extra_league_id",0);
        curSeasonId = getIntent().getIntExtra("extra_cur_season_id",0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        tvAddLeague.setOnClickListener(view -> {
            // With an empty hotList nothing is posted; nothing is posted either when an entry
            // already marks this league and sport as hot (dbHot 1). Sport is compared with the
            // intent type, not sportId.
            if (hotList.isEmpty()) return;
            for (HotLeagueBean hotLeagueBean : hotList) {
                if (hotLeagueBean.getLeagueId() == leagueId && hotLeagueBean.getSportId() == type
                    && hotLeagueBean.getDbHot() == 1 ){
                    return;
                }
            }
            updateLeagueHot();
        });
        // The picker opens only after a response has filled the year list.
        tvLeagueYear.setOnClickListener(view -> {
            showSeasonDialog();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Request runs after the base data setup.
        getLeagueInfoData();
    }

    private void getLeagueInfoData() {
        // Every callback path dismisses this loading dialog.
        showLoading(this);
        Api.requestProcessGroupData(0, leagueId, curSeasonId, new RequestCallback<DataProcessGroupRes>() {
            @Override
            public void onSucceed(DataProcessGroupRes dataRes) {
                dismissLoading();
                if (dataRes != null && dataRes.getData() != null){
                    // setHeaderInfo must run first: it creates the fragments and sets curStageId,
                    // curRound and nameZh used by the lines after it.
                    runOnUiThread(() -> {
                        setHeaderInfo(dataRes.getData());
                        mOverviewFragment.setOverviewData(dataRes.getData());
                        scheduleFragment.updateId(curStageId,curRound);
                        scheduleFragment.setLeagueNameRound(nameZh,curRound);
                        // Only type 1 leagues get rounds, taken from the first stage of the first
                        // season. Score arguments are still updated when the seasons list is
                        // non-empty but its first season has no stages.
                        if (leagueInfoData.getType() == 1){
                            if(!leagueInfoData.getSeasons().isEmpty()){
                                if (!leagueInfoData.getSeasons().get(0).getStageRes().isEmpty()){
                                    List<Integer> rounds = leagueInfoData.getSeasons().get(0).getStageRes().get(0).getRounds();
                                    scheduleFragment.setRoundData(rounds);
                                }
                                scoreFragment.updateArgs(curStageId,curRound,leagueInfoData.getType());
                            }
                        }
                    });
                } else {
                    // A reply with no data shows the generic failure toast; onFailed prefers the
                    // server's message when it is non-empty.
                    ToastUtils.showCenter("获取当前联赛信息失败");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                if (StringUtils.isNotNull(errorMsg)){
                    ToastUtils.showCenter(errorMsg);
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

    /**
     * TAB 选择监听
     */
    @Override
    public void onTabSelect(int position) {
        // Tab clicks from the title views route here and move the pager.
        mViewPager.setCurrentItem(position);
    }

    /**
     * 创建指示器
     */
    @Override
    public IPagerIndicator createIndicator(Context context) {
        // Fixed-width white line, 28 dp by 3 dp with 2 dp rounding, shifted 1 dp down from the
        // default offset.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setYOffset(UIUtil.dip2px(context, -1));

        return indicator;
    }

    /**
     * 创建标题View
     */
    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView v = new DiffSizeTextPagerTitleView(context);
        v.setText(mTabs[index]);
        // Normal titles use a semi-transparent white and selected titles plain white; face and
        // size match in both states, so only the colour changes.
        v.setNormalColor(Color.parseColor("#aaFFFFFF"));
        v.setSelectedColor(ResourceUtils.getColorById(R.color.white));

        v.setNormalFace(Typeface.DEFAULT);
        v.setSelectedFace(Typeface.DEFAULT);

        v.setNormalSize(14);
        v.setSelectedSize(14);
        v.setOnClickListener(view -> {
            onTabSelect(index);
        });
        return v;
    }

    @Override
    public List<Fragment> setFragments() {
        // Tabs and fragments are instead assigned in setHeaderInfo once the league data is known.
        return null;
    }

    @Override
    public String[] setTabs() {
        return null;
    }

    private void setHeaderInfo(DataProcessGroupRes.DataBean data) {
        // Must be assigned before setYearList, which reads it.
        leagueInfoData = data;
        setYearList();
        curStageId = leagueInfoData.getCurStageId();
        sportId = leagueInfoData.getSportId();
        // The server's selected season replaces the requested one, so the fragments built below
        // use the server's choice.
        curSeasonId = leagueInfoData.getSelectSeasonId();
        curRound = leagueInfoData.getCurRound();
        nameZh = leagueInfoData.getNameZh();
        List<HeadlineTypeBean> headlineTypeBeans = new ArrayList<>();
        HeadlineTypeBean overviewBean = new HeadlineTypeBean();
        // Ids 100 to 500 only drive the switch below; the column name becomes the tab title in the
        // same order.
        overviewBean.setId(100);
        overviewBean.setColumnName("概况");
        headlineTypeBeans.add(overviewBean);
        HeadlineTypeBean scheduleBean = new HeadlineTypeBean();
        scheduleBean.setId(200);
        scheduleBean.setColumnName("赛程");
        headlineTypeBeans.add(scheduleBean);
        HeadlineTypeBean scoreBean = new HeadlineTypeBean();
        scoreBean.setId(300);
        scoreBean.setColumnName("积分");
        headlineTypeBeans.add(scoreBean);
        HeadlineTypeBean dataBean = new HeadlineTypeBean();
        dataBean.setId(400);
        dataBean.setColumnName("数据");
        headlineTypeBeans.add(dataBean);
        HeadlineTypeBean bestBean = new HeadlineTypeBean();
        bestBean.setId(500);
        bestBean.setColumnName("最佳");
        headlineTypeBeans.add(bestBean);

        // Tabs and fragments are rebuilt on every response, so a season change yields fresh
        // fragment instances.
        mTabs = new String[headlineTypeBeans.size()];
        mFragments = new ArrayList<>();
        mOverviewFragment = FBOverviewFragment.getInstance();
        scheduleFragment = FBLeagueScheduleFragment.getInstance(leagueId,curSeasonId);
        scoreFragment = FBLeagueScoreFragment.getInstance(leagueId,curSeasonId);
        for (int i = 0; i < headlineTypeBeans.size(); i++) {
            mTabs[i] = headlineTypeBeans.get(i).getColumnName();
            switch (headlineTypeBeans.get(i).getId()){
                case 100:
                    mFragments.add(mOverviewFragment);
                    break;
                case 200:
                    mFragments.add(scheduleFragment);
                    break;
                case 300:
                    // Cup competitions (type 2) show a cup schedule in place of the score table;
                    // scoreFragment is still created but not added, and the response handler only
                    // updates it for type 1.
                    if (leagueInfoData.getType() == 2){
                        mFragments.add(FBCupScheduleFragment.getInstance(leagueId,curSeasonId,curStageId));
                    } else {
                        mFragments.add(scoreFragment);
                    }
                    break;
                case 400:
                    mFragments.add(FBLeagueDataFragment.getInstance(curSeasonId));
                    break;
                case 500:
                    mFragments.add(FBLeagueBestFragment.getInstance(leagueId,curSeasonId));
                    break;
                default:break;
            }
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a null or
        // empty colour falls back to the fixed red.
        if (StringUtils.isNotNull(leagueInfoData.getColor())){
            statusBarColor = Color.parseColor(leagueInfoData.getColor());
        } else {
            statusBarColor = Color.parseColor("#E23131");
        }
        mIvHeaderBg.setBackgroundColor(statusBarColor);
        rlIndicatorBg.setBackgroundColor(statusBarColor);
        rlTitleLayout.setBackgroundColor(statusBarColor);
        statusBarView.setBackgroundColor(statusBarColor);
        mIvHeaderType.setImageResource(R.drawable.bg_football_league_detail);
        ImageUtils.load(leagueInfoData.getAppLogo(),R.drawable.icon_team_default, ivLeagueLogoToolbar );
        ImageUtils.load(leagueInfoData.getAppLogo(),R.drawable.icon_team_default, mIvLeagueLogo );
        // Names are written only when present, so an earlier name stays on screen otherwise.
        if (StringUtils.isNotNull(leagueInfoData.getNameZh())){
            tvLeagueNameToolbar.setText(leagueInfoData.getNameZh());
            tvLeagueName.setText(leagueInfoData.getNameZh());
        }
        if (StringUtils.isNotNull(leagueInfoData.getNameEn())){
            tvLeagueNameEn.setText(leagueInfoData.getNameEn());
        }

        // defaultIndex is moved to the entry whose season id matches the selected season, if any.
        // Overwrites the curYear set by setYearList whenever defaultIndex is in range. If
        // the list is empty, the calendar year is used.
        for (int i = 0; i < yearInfoList.size(); i++) {
            if (yearInfoList.get(i).getSeasonId() == curSeasonId){
                defaultIndex = i;
                break;
            }
        }
        // Example: three years, none matching, defaultIndex 2 from an earlier pick, so curYear
        // comes from entry 2; a stale index past the end falls to the calendar year.
        if (Utils.isNotEmpty(yearInfoList) && yearInfoList.size() > defaultIndex){
            curYear = yearInfoList.get(defaultIndex).getYear();
        } else {
            curYear = DateUtils.getYear();
        }
        if (StringUtils.isNotNull(curYear)){
            tvLeagueYear.setText(curYear);
        }
        // Header button state follows the league's server-side hot flag and the user's own
        // selection.
        setAddHotState(leagueInfoData.getDbHot(),leagueInfoData.getHasSelect());
        // Re-running initView rebuilds the views with the new tabs; setOnClickListener replaces
        // the earlier listeners, so clicks are not doubled.
        initView();
    }

    private void updateLeagueHot() {
        // sportId is set only from a response in setHeaderInfo, so this also blocks posting before
        // league data has arrived.
        if (leagueId == 0 || sportId == 0){
            ToastUtils.showCenter("当前联赛缺少部分信息,操作失败");
            return;
        }
        if (!checkLoginState()) return;
        showLoading(this);
        HotLeagueBean hotLeagueBean = new HotLeagueBean();
        hotLeagueBean.setLeagueId(leagueId);
        hotLeagueBean.setSportId(sportId);
        List<HotLeagueBean> hotLeagueBeans = new ArrayList<>();
        // The update call takes a list; here it always holds just this league.
        hotLeagueBeans.add(hotLeagueBean);

        Api.postUpdateHotLeague(hotLeagueBeans, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                dismissLoading();
                if (resString != null && StringUtils.isNotNull(resString.getData())){
                    // "0" marks the league added and "1" removed; any other non-empty reply leaves
                    // hasSelect unchanged but still refreshes the button and raises the flag.
                    if (resString.getData().equals("0")){
                        ToastUtils.showCenter("添加热门成功");
                        leagueInfoData.setHasSelect(1);
                    } else if (resString.getData().equals("1")){
                        ToastUtils.showCenter("移除热门成功");
                        leagueInfoData.setHasSelect(0);
                    }
                    setAddHotState(leagueInfoData.getDbHot(),leagueInfoData.getHasSelect());
                    // Static flag shared with HeadlinesDatabaseFragment, raised after any
                    // non-empty reply.
                    HeadlinesDatabaseFragment.mHotLeagueChange = true;
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                if (StringUtils.isNotNull(errorMsg)){
                    ToastUtils.showCenter(errorMsg);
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

    private void setYearList() {
        // Cleared first so entries from an earlier season request are dropped.
        yearInfoList.clear();
        if (leagueInfoData != null && !Utils.isEmpty(leagueInfoData.getYears())){
            yearInfoList.addAll(leagueInfoData.getYears());
        }
        // curYear changes only when some entry has isCurrent 1; otherwise the previous value stays
        // until setHeaderInfo resolves it.
        if (!yearInfoList.isEmpty()){
            for (int i = 0; i < yearInfoList.size(); i++) {
                if (yearInfoList.get(i).getIsCurrent() == 1){
                    curYear = yearInfoList.get(i).getYear();
                    break;
                }
            }
        }
    }

    private void showSeasonDialog() {
        // No-op until a response has produced at least one year.
        if (leagueInfoData == null || Utils.isEmpty(yearInfoList)){
            return;
        }
        // Built in the same order as yearInfoList, so a picker index selects the matching season
        // entry.
        List<String> yearList = new ArrayList<>();
        for (DataProcessGroupRes.DataBean.YearsListBean yearsListBean : yearInfoList) {
            yearList.add(yearsListBean.getYear());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the entry equal to curYear changes nothing. Any other pick
                // updates the year, index and season id, then reloads.
                if (!yearList.get(options1).equals(curYear)){
                    curYear = yearList.get(options1);
                    defaultIndex = options1;
                    // The season id is read by the same index from yearInfoList.
                    curSeasonId = yearInfoList.get(options1).getSeasonId();
                    getLeagueInfoData();
                    // The label changes immediately while the request is in flight; a successful
                    // reply sets it again from the server's selected season.
                    tvLeagueYear.setText(curYear);
                }
            }
        })
                .setTitleText("请选择")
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
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(yearList);
        pvOptions.show();
    }

}
