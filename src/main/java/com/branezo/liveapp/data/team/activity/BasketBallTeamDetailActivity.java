/*
 * Basketball team detail screen: it reads league, season and team ids from the intent, loads the
 * team info once, then fills the header and hands team and season ids to its overview, schedule
 * and lineup tabs. The loaded seasons feed a year picker; choosing a year looks up that year's ids
 * and broadcasts them over three BusUtils tags for the tabs to pick up. The screen registers on
 * the bus in initView and unregisters in onDestroy, and a TO_LINE_UP bus event jumps to the lineup
 * tab.
 */
package com.branezo.liveapp.data.team.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BusUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBTeamInfoModel;
import com.branezo.liveapp.data.entity.CustomParams;
import com.branezo.liveapp.data.team.fragment.BBTeamLineUpFragment;
import com.branezo.liveapp.data.team.fragment.BBTeamOverviewFragment;
import com.branezo.liveapp.data.team.fragment.BBTeamScheduleFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class BasketBallTeamDetailActivity extends TeamDetailActivity {


    public BBTeamOverviewFragment overviewFragment;
    public BBTeamScheduleFragment scheduleFragment;
    public BBTeamLineUpFragment lineUpFragment;

    /**
     * Picker row to preselect, kept in step with yearValue after loading and after each pick.
     */
    public int defaultIndex = 0;
    /**
     * Season years in the order the server returned them; empty until the team info loads, which
     * keeps the picker from opening.
     */
    public List<String> popupList = new ArrayList<>();
    public String yearValue = "";

    //  key == year,v == (seasonId,teamId)对应赛季数据
    public HashMap<String, CustomParams> map = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields already hold them while the base
        // class creates the screen; missing extras fall back to type 1 and zero ids.
        type = getIntent().getIntExtra("extras_league_type", 1);
        leagueId = getIntent().getIntExtra("extras_league_id", 0);
        seasonId = getIntent().getIntExtra("extras_season_id", 0);
        teamId = getIntent().getIntExtra("extras_team_id", 0);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();

        BusUtils.register(this);

        tvLeagueYear.setOnClickListener(view -> showSeasonDialog());
    }


    private void showSeasonDialog() {
        // An empty list means the team info has not loaded or its request failed, so a network
        // error toast is shown instead of an empty picker.
        if (popupList.isEmpty()) {
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Remembering the row makes the next picker open on it through setSelectOptions.
                defaultIndex = options1;
                yearValue = popupList.get(options1);

                // Each year in popupList was put into map in the same loop, so the lookup finds
                // its ids; for a year that appears twice, the later season's ids win.
                CustomParams customParams = map.get(yearValue);

                // The first tag carries only the season id, while the schedule and lineup tags
                // receive both the team and the season id.
                BusUtils.post("UPDATE_BB_YEAR_VALUE", customParams.getSeasonId());
                BusUtils.post("UPDATE_BB_SCHEDULE_YEAR_VALUE", customParams);
                BusUtils.post("UPDATE_BB_LINE_UP_YEAR_VALUE", customParams);

                tvLeagueYear.setText(yearValue);


            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSelectOptions(defaultIndex)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#4486fe"))
                .setTextColorCenter(Color.parseColor("#505B71"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .build();

        optionsPickerView.setPicker(popupList);
        optionsPickerView.show();

    }


    @Override
    public void initData() {
        // The loading overlay stays until one of the three callbacks in getBBTeamInfo dismisses
        // it.
        showGlobalLoading();
        getBBTeamInfo();

    }

    private void getBBTeamInfo() {
        Api.requestBBTeamInfo(teamId, new RequestCallback<BBTeamInfoModel>() {
            @Override
            public void onSucceed(BBTeamInfoModel data) {
                dismissLoading();
                // A null body only removes the loading overlay, leaving the header and tabs
                // unfilled.
                if (data != null) {
                    setPageInfo(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.showCenter(msg);

            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);

            }
        });
    }

    private void setPageInfo(BBTeamInfoModel data) {
        // Clearing lets a repeated load rebuild the year list; map is not cleared, so its entries
        // are only overwritten year by year.
        if (!popupList.isEmpty()) {
            popupList.clear();
        }
        for (BBTeamInfoModel.SeasonsDTO seasonsDTO : data.getSeasons()) {
            CustomParams customParams = new CustomParams();
            customParams.setTeamId(data.getTeamId());
            customParams.setSeasonId(seasonsDTO.getSeasonId());

            map.put(seasonsDTO.getYear(), customParams);

            popupList.add(seasonsDTO.getYear());
        }

        yearValue = data.getYear();
        // indexOf returns -1 when the current year is not among the seasons, so the picker falls
        // back to row 0; a year found at position 2 gives 2.
        defaultIndex = Math.max(0, popupList.indexOf(yearValue));

        tvLeagueYear.setText(yearValue);
        ImageUtils.load(data.getLogo(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
        ImageUtils.load(data.getLogo(), R.drawable.icon_team_default, mIvLeagueLogo);

        // Names are only set when present, so a missing name keeps whatever text the views already
        // had.
        if (StringUtils.isNotNull(data.getNameZh())) {
            tvLeagueNameToolbar.setText(data.getNameZh());
            tvLeagueName.setText(data.getNameZh());
        }
        if (StringUtils.isNotNull(data.getNameEn())) {
            tvLeagueNameEn.setText(data.getNameEn());
        }

        appBarLayout.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_bb_team_header));
        mIvHeaderType.setImageResource(R.drawable.bg_basketball_league_detail);
        mIvHeaderBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_0467FE));
        rlIndicatorBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_0467FE));
        rlTitleLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_0467FE));
        statusBarView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_0467FE));

        setAttention(data.getFollow());

        // The three tab fragments must already exist from setFragments when the response arrives,
        // since they are used here without a null check.
        overviewFragment.setMatchData(data.getMatchList()); // 设置比赛数据
        overviewFragment.setSeasonId("" + data.getSeasonId());

        scheduleFragment.setTeamSeason(data.getTeamId(), data.getSeasonId());
        lineUpFragment.setTeamSeasonId(data.getTeamId(), data.getSeasonId(), data.getLeagueId());
    }

    @Override
    public String[] setTabs() {
        // Also stores the titles in mTabs, which createTitleView reads by index.
        return mTabs = new String[]{"概况", "赛程", "阵容"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();

        // yearValue is read at creation time; it starts empty and is only set once the team info
        // response is applied.
        overviewFragment = BBTeamOverviewFragment.getInstance(teamId, yearValue);
        scheduleFragment = new BBTeamScheduleFragment();
        lineUpFragment = new BBTeamLineUpFragment();

        list.add(overviewFragment);
        list.add(scheduleFragment);
        list.add(lineUpFragment);

        return list;

    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);

    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Exact mode draws the line at the fixed 28dp width instead of matching the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        // 设置正常和选中的字体
        titleView.setNormalFace(Typeface.DEFAULT);  // 非加粗
        titleView.setSelectedFace(Typeface.DEFAULT); // 不加粗
        // 设置正常和选中的TextSize属性
        titleView.setNormalSize(14);
        // Equal normal and selected sizes mean a title does not grow when selected; only its color
        // changes.
        titleView.setSelectedSize(14);
        titleView.setOnClickListener(v -> onTabSelect(index));
        // Zero width with weight 1 makes all titles share the bar's width equally.
        titleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return titleView;
    }

    @BusUtils.Bus(tag = "TO_LINE_UP")
    public void toLineUp() {
        // Index 2 is the lineup fragment, in the order setFragments adds the tabs.
        mViewPager.setCurrentItem(2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView, so the bus no longer calls this
        // screen after it is destroyed.
        BusUtils.unregister(this);

    }
}
