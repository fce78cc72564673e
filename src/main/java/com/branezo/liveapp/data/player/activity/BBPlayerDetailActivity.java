/*
 * Loads one player's profile from Api.requestBBPlayerInfo, using the player and team ids taken
 * from the launching intent, and fills the shared player header from the response. It also builds
 * a two-tab page: an overview fragment that receives the whole response, and a match fragment that
 * receives the player id plus a numeric season id. popupList and seasonsDTOList are filled
 * together in the same loop, so one picker index selects both the year label and its season.
 * setPageInfo reads overviewFragment and matchFragment, so setFragments must already have run when
 * the async response arrives.
 */
package com.branezo.liveapp.data.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBPlayerInfoResponse;
import com.branezo.liveapp.data.player.fragment.BBPlayerMatchFragment;
import com.branezo.liveapp.data.player.fragment.BBPlayerOverviewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.CommonUtils;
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

/**
 * Basketball-style variant of the player detail screen: it hooks into the parent's tab, fragment
 * and indicator callbacks and adds a season year picker to the header.
 */
public class BBPlayerDetailActivity extends PlayerDetailActivity{

    /**
     * Year labels shown in the picker, kept index-aligned with seasonsDTOList.
     */
    public List<String> popupList = new ArrayList<>();
    /**
     * Last picked row, passed to setSelectOptions so a reopened picker starts on the previous
     * choice.
     */
    public int defaultIndex = 0;
    public String yearValue = "";
    public Integer type;
    public Integer playerId, teamId;
    /**
     * Tab position last chosen through onTabSelect.
     */
    public int pageIndex = 0;
    public List<BBPlayerInfoResponse.SeasonsDTO> seasonsDTOList = new ArrayList<>();
    public BBPlayerOverviewFragment overviewFragment;
    public BBPlayerMatchFragment matchFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 1 for the sport type and 0 for both ids; the int results are
        // boxed into the Integer fields.
        type = getIntent().getIntExtra("SPORT_TYPE", 1);
        playerId = getIntent().getIntExtra("PLAYER_ID", 0);
        teamId = getIntent().getIntExtra("TEAM_ID", 0);
        // The request is sent once per creation; its result is applied later, on success, by
        // setPageInfo.
        getBBPlayerInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // Hidden at first because tab 0 (overview) has no season filter; onTabSelect shows it on
        // the match tab.
        tvLeagueYear.setVisibility(View.GONE);
        tvLeagueYear.setOnClickListener(view -> showYearDialog());
    }

    private void showYearDialog() {
        // An empty list means no seasons have been loaded, either because the request hasn't
        // succeeded yet or because none were returned, so a network-error toast is shown instead
        // of an empty picker.
        if (popupList.isEmpty()){
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(BBPlayerDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Remember the choice so the next dialog opens on the same row.
                defaultIndex = options1;
                yearValue = popupList.get(options1);
                tvLeagueYear.setText(yearValue);
                // Valid because seasonsDTOList was filled in the same order as popupList.
                String id = seasonsDTOList.get(options1).getSeasonId();
                String seasonId = id;
                // A season id may hold several comma-separated values; only the first is used,
                // e.g. "123,456" gives 123.
                if (seasonId.contains(",")) {
                    String[] split = seasonId.split(",");
                    seasonId = split[0];
                }
                matchFragment.setParamsData(playerId, Integer.parseInt(seasonId));
            }
        }).setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY).setBgColor(Color.parseColor("#F3F3F3")).setTitleColor(Color.BLACK)
                .setCancelText("取消").setSubmitText("确定").setSelectOptions(defaultIndex)
                .setCancelColor(Color.parseColor("#999999")).setSubmitColor(Color.parseColor("#E3B485"))//确定按钮文字颜色
                .setTextColorCenter(Color.parseColor("#505B71")).isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        // 设置要展示的数据
        pvOptions.setPicker(popupList);
        pvOptions.show();
    }

    /**
     * Fetches the player profile; a null success payload is ignored, and failures only show a
     * toast.
     */
    private void getBBPlayerInfo() {
        Api.requestBBPlayerInfo(playerId, teamId, new RequestCallback<BBPlayerInfoResponse>() {
            @Override
            public void onSucceed(BBPlayerInfoResponse data) {
                if (data != null) {
                    setPageInfo(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private void setPageInfo(BBPlayerInfoResponse infoResponse) {
        // Toolbar and header both show the same logo, with the default drawable used if loading
        // fails.
        ImageUtils.load(infoResponse.getPlayerLogo(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
        ImageUtils.load(infoResponse.getPlayerLogo(), R.drawable.icon_team_default, mIvLeagueLogo);
        // Names are written only when StringUtils.isNotNull passes, so the layout's existing text
        // stays otherwise.
        if (StringUtils.isNotNull(infoResponse.getPlayerName())){
            tvLeagueNameToolbar.setText(infoResponse.getPlayerName());
            tvLeagueName.setText(infoResponse.getPlayerName());
        }
        if (StringUtils.isNotNull(infoResponse.getNameEn())){
            tvLeagueNameEn.setText(infoResponse.getNameEn());
        }
        // Concatenating with "" turns the shirt number into text, e.g. 23 becomes "23".
        tvPlayerNum.setText(infoResponse.getShirtNumber()+"");
        // The raw position value is turned into display text by CommonUtils.mapBBPosition.
        tvPlayerPosition.setText(CommonUtils.mapBBPosition(infoResponse.getPosition()));
        // Indicator bar, title bar and status bar all get the same dark colour.
        rlIndicatorBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        rlTitleLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        statusBarView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        // The first season becomes the default label, matching defaultIndex 0.
        if (infoResponse.getSeasons() != null && !infoResponse.getSeasons().isEmpty()){
            yearValue = infoResponse.getSeasons().get(0).getYear();
            tvLeagueYear.setText(yearValue);
            for (BBPlayerInfoResponse.SeasonsDTO season : infoResponse.getSeasons()) {
                popupList.add(season.getYear());
                seasonsDTOList.add(season);
            }
        }
        // The overview is filled before the season check, so it still gets data when no seasons
        // exist.
        overviewFragment.setBasicInfo(infoResponse);
        // Without seasons the match fragment receives no parameters.
        if (infoResponse.getSeasons() == null || infoResponse.getSeasons().isEmpty()) {
            return;
        }
        // The initial match query uses the first season, the same one the label shows; the comma
        // handling mirrors the picker callback.
        String id = infoResponse.getSeasons().get(0).getSeasonId();

        String seasonId = id;
        if (seasonId.contains(",")) {
            String[] split = seasonId.split(",");
            seasonId = split[0];
        }
        matchFragment.setParamsData(playerId, Integer.parseInt(seasonId));
    }

    @Override
    public String[] setTabs() {
        // Order must match setFragments: index 0 is the overview, index 1 is the match list.
        mTabs = new String[]{"概况", "比赛"};
        return mTabs;
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Kept in fields because setPageInfo and the picker callback push data into these
        // instances later.
        overviewFragment = new BBPlayerOverviewFragment();
        matchFragment = new BBPlayerMatchFragment();
        fragments.add(overviewFragment);
        fragments.add(matchFragment);
        return fragments;
    }

    @Override
    public void onTabSelect(int position) {
        pageIndex = position;
        // The year label is visible only on the match tab, the only tab that uses a season.
        if (pageIndex == 0) {
            tvLeagueYear.setVisibility(View.GONE);
        } else {
            tvLeagueYear.setVisibility(View.VISIBLE);
        }
        mViewPager.setCurrentItem(position);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        // A fixed-width line, 28dp wide and 3dp high with 2dp rounded corners, drawn in white on a
        // transparent background.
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

    @Override
    public IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        // Unselected titles are white at reduced alpha; face and size are the same in both states,
        // so only the colour changes on selection.
        titleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // Clicking a title runs the same visibility logic as any other tab change, then moves the
        // pager.
        titleView.setOnClickListener(v -> {
            onTabSelect(position);
        });
        // Zero width with weight 1 gives each title an equal share of the row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        titleView.setLayoutParams(lp);
        return titleView;
    }
}
