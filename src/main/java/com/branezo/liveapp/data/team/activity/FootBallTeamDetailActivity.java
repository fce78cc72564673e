/*
 * Shows a football team's detail page: it reads the league, season and team ids from the launching
 * intent, requests the team's basic info, and fills the shared header with the team's logo, names,
 * follow state and a dark red colour scheme. The returned years feed a season picker that opens
 * from the year label. The chosen year, and the first year on each load, is posted on three bus
 * tags so the overview, schedule and line-up tab fragments can reload. basicResponse, popupList,
 * defaultIndex and yearValue carry this state between the request callback and the picker, and the
 * tab titles line up by index with the fragment list.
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
import com.branezo.liveapp.data.entity.TeamBasicResponse;
import com.branezo.liveapp.data.team.fragment.FBTeamLineUpFragment;
import com.branezo.liveapp.data.team.fragment.FBTeamOverviewFragment;
import com.branezo.liveapp.data.team.fragment.FBTeamScheduleFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

// 足球球队详情
public class FootBallTeamDetailActivity extends TeamDetailActivity {
    /**
     * Last basic-info response; it stays null until the first successful request, and the season
     * picker refuses to open while it is null.
     */
    public TeamBasicResponse basicResponse;
    /**
     * Index into popupList of the selected season, passed back to the picker so reopening it
     * preselects the last choice; it is reset to 0 on every load.
     */
    public int defaultIndex = 0;
    //弹窗
    public List<String> popupList = new ArrayList<>();
    /**
     * Fragments get whatever this holds when setFragments runs, which is empty before the first
     * response; later changes reach them only through the bus posts.
     */
    public String yearValue = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ids are read before super.onCreate so they are already set for anything the base
        // onCreate triggers. Type defaults to 1, the value startActivity uses for football, and a
        // missing id becomes 0.
        type = getIntent().getIntExtra(TeamDetailActivity.EXTRAS_LEAGUE_TYPE, 1);
        leagueId = getIntent().getIntExtra(EXTRAS_LEAGUE_ID, 0);
        seasonId = getIntent().getIntExtra(EXTRAS_SEASON_ID, 0);
        teamId = getIntent().getIntExtra(EXTRAS_TEAM_ID, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        tvLeagueYear.setOnClickListener(view -> showSeasonDialog());
    }

    private void showSeasonDialog() {
        // popupList is only filled by setPageInfo, so without a response there is nothing to
        // choose and a network-error toast is shown instead.
        if (basicResponse == null) {
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }
        // A new picker is built on each click, so it always starts from the current popupList and
        // defaultIndex.
        OptionsPickerView popupView = new OptionsPickerBuilder(FootBallTeamDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the picked row in popupList, e.g. picking the second year gives 1
                // and yearValue becomes popupList.get(1); only the first wheel is used because
                // setPicker gets a single list.
                defaultIndex = options1;
                yearValue = popupList.get(options1);
                //发消息, 更新数据
                BusUtils.post("UPDATE_YEAR_VALUE", yearValue);
                // These are the same three tags that setPageInfo posts, so each tab listening on
                // them handles a manual pick exactly like a fresh load.
                BusUtils.post("UPDATE_SCHEDULE_YEAR_VALUE", yearValue);
                BusUtils.post("UPDATE_LINE_UP_YEAR_VALUE", yearValue);
                tvLeagueYear.setText(yearValue);
            }
        })
                .setTitleText("请选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSelectOptions(defaultIndex)
                .setTitleColor(Color.BLACK)
                .setCancelColor(ResourceUtils.getColorById(R.color.text_gray))
                .setSubmitColor(ResourceUtils.getColorById(R.color.colorPrimary))
                .setTextColorCenter(ResourceUtils.getColorById(R.color.color_fouces_picker))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        popupView.setPicker(popupList);
        popupView.show();
    }

    @Override
    public void initData() {
        super.initData();
        //球队基本信息
        requestTeamBasicData();
    }

    /**
     * 请求球队基本数据
     */
    private void requestTeamBasicData() {
        Api.requestTeamBasicInfo(leagueId, seasonId, teamId, new RequestCallback<TeamBasicResponse>() {
            @Override
            public void onSucceed(TeamBasicResponse data) {
                // A null body is ignored, leaving any earlier header and season list in place.
                if (data != null) {
                    setPageInfo(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // onFailed shows the server's own message, while onError falls back to the generic
                // network-error text.
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private void setPageInfo(TeamBasicResponse response) {
        basicResponse = response;
        // This runs again whenever initData is repeated, such as after a successful login in the
        // base onActivityResult; clearing first keeps the years from piling up as duplicates.
        if (!popupList.isEmpty()) {
            popupList.clear();
        }
        popupList.addAll(response.getYears());
        // The first year becomes the default: yearValue, defaultIndex and the label all reset to
        // it, so the picker and the tabs agree after a reload.
        yearValue = response.getYears().get(0);
        defaultIndex = 0;
        //发消息, 更新数据
        BusUtils.post("UPDATE_YEAR_VALUE", yearValue);
        BusUtils.post("UPDATE_SCHEDULE_YEAR_VALUE", yearValue);
        BusUtils.post("UPDATE_LINE_UP_YEAR_VALUE", yearValue);
        //赛季
        tvLeagueYear.setText(response.getYears().get(0));
        //赛事Logo
        ImageUtils.load(response.getLogo(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
        ImageUtils.load(response.getLogo(), R.drawable.icon_team_default, mIvLeagueLogo);
        // The logo URL is also posted, so listeners on this tag get it without making their own
        // request.
        BusUtils.post("TRANSFER_TEAM_LOGO", response.getLogo());
        //球队名称
        if (StringUtils.isNotNull(response.getTeamName())) {
            // Names that fail StringUtils.isNotNull leave the current text untouched instead of
            // blanking it.
            tvLeagueNameToolbar.setText(response.getTeamName());
            tvLeagueName.setText(response.getTeamName());
        }
        if (StringUtils.isNotNull(response.getTeamNameEn())) {
            tvLeagueNameEn.setText(response.getTeamNameEn());
        }

        // The header, indicator strip, collapsed title bar and status-bar placeholder all get the
        // same colour resource, so the expanded and collapsed states share one scheme.
        appBarLayout.setBackground(com.branezo.liveapp.utils.ResourceUtils.getDrawableById(R.drawable.gradient_fb_team_header));
        mIvHeaderType.setImageResource(R.drawable.bg_football_league_detail);
        mIvHeaderBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_6C0404));
        rlIndicatorBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_6C0404));
        rlTitleLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_6C0404));
        statusBarView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_6C0404));

        // getHasAttention feeds the base setAttention, where 1 shows the remove label.
        setAttention(response.getHasAttention());
    }

    @Override
    public String[] setTabs() {
        // Kept in mTabs because createTitleView reads titles from it by index; the order must
        // match setFragments.
        mTabs = new String[]{"概况", "赛程", "阵容"};
        return mTabs;
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        //概况
        fragments.add(FBTeamOverviewFragment.getInstance(teamId, yearValue));
        //赛程
        fragments.add(FBTeamScheduleFragment.getInstance(teamId, yearValue));
        //阵容
        fragments.add(FBTeamLineUpFragment.getInstance(teamId, yearValue));
        // Positions 0 to 2 here pair with tab titles 0 to 2.
        return fragments;
    }

    @Override
    public void onTabSelect(int position) {
        // Title clicks from createTitleView route here and move the pager to the same index.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width set below, rather than at the
        // title's width.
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

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        // Both states use the same face and 14sp size, so selection changes only the colour:
        // #aaFFFFFF is white with partial alpha, and the selected colour is full white.
        titleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // index is captured per view, so each title selects its own page.
        titleView.setOnClickListener(v -> onTabSelect(index));
        // Zero width with weight 1 splits the bar evenly, e.g. each of the three tabs gets a third
        // of it.
        titleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        return titleView;
    }
}
