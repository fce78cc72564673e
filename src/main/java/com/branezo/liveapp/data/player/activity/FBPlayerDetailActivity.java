/*
 * Shows a football player's detail page: it reads the player, league and sport ids from the
 * launching intent, loads the list of seasons, then loads the player's basic profile and fills the
 * header and both tab fragments. The two requests run in a chain, so the profile request starts
 * only after the season request succeeds, and on failure or error nothing is shown or retried.
 * Season state lives in popupList, yearValue and defaultIndex, which the picker reads and updates,
 * and each chosen season is pushed into the match fragment. The fragment fields are filled by
 * setFragments and must exist before setPageInfo or the picker callback runs.
 */
package com.branezo.liveapp.data.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FBPlayerBasicResponse;
import com.branezo.liveapp.data.entity.FBPlayerMatchYearResponse;
import com.branezo.liveapp.data.player.fragment.FBPlayerMatchFragment;
import com.branezo.liveapp.data.player.fragment.FBPlayerOverviewFragment;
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

public class FBPlayerDetailActivity extends PlayerDetailActivity {

    /**
     * Index of the last season picked, passed back to the picker as its starting selection; stays
     * 0 until the user picks, which matches the first season being the default.
     */
    public int defaultIndex = 0;
    /**
     * Season labels from the year request, in response order; the picker shows them and the first
     * becomes the default season. Empty means no seasons loaded yet or none returned.
     */
    public List<String> popupList = new ArrayList<>();
    public Integer type;
    public Integer leagueId;
    public Integer playerId;
    /**
     * Season currently shown and sent to the match fragment; stays empty when the year request
     * returns no seasons.
     */
    public String yearValue = "";

    /**
     * Created in setFragments and used by setPageInfo and the picker callback, which assume
     * setFragments has already run.
     */
    public FBPlayerOverviewFragment overviewFragment;
    public FBPlayerMatchFragment matchFragment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to sport type 1 and to 0 for league and player, so a bare
        // intent still requests data, for player 0.
        type = getIntent().getIntExtra(PlayerDetailActivity.SPORT_TYPE, 1);
        leagueId = getIntent().getIntExtra(PlayerDetailActivity.LEAGUE_ID, 0);
        playerId = getIntent().getIntExtra(PlayerDetailActivity.PLAYER_ID, 0);

        // Starts the request chain; the profile request is issued from this call's success
        // callback.
        getYearData();
    }

    @Override
    public void initView() {
        super.initView();

        // The season label also acts as the button that opens the season picker.
        tvLeagueYear.setOnClickListener(v -> showYearDialog());
    }


    private void getYearData() {

        Api.requestFBPlayerMatchYear(playerId, new RequestCallback<FBPlayerMatchYearResponse>() {
            @Override
            public void onSucceed(FBPlayerMatchYearResponse data) {
                // Clearing first keeps a repeated response from appending duplicate seasons.
                if (!popupList.isEmpty()){
                    popupList.clear();
                }
                if(data!=null && data.getData()!=null){
                    popupList.addAll(data.getData());
                    if (!popupList.isEmpty()) {
                        // The first season returned is the default; for a list of two labels the
                        // first is shown and defaultIndex 0 already points at it.
                        yearValue = popupList.get(0);
                        tvLeagueYear.setText(yearValue);
                    }
                }
                // Called even when no seasons arrived, so the profile still loads; yearValue then
                // stays empty for the match fragment.
                getFBPlayerBasicInfo();
            }

            // Failures stop the chain here: the profile is never requested and the header keeps
            // its layout defaults.
            @Override
            public void onFailed(int httpCode, String error) {
            }

            @Override
            public void onError() {
            }

        });
    }

    private void getFBPlayerBasicInfo() {

        // Requests the profile for this league and player; only a non-null response reaches
        // setPageInfo.
        Api.requestFBPlayerBasicInfo(leagueId,playerId, new RequestCallback<FBPlayerBasicResponse>() {
            @Override
            public void onSucceed(FBPlayerBasicResponse data) {
                if (data != null) {
                    setPageInfo(data);
                }
            }

            @Override
            public void onFailed(int httpCode, String error) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Fills the header from the profile and hands data to both tabs. Names are set only when
     * present, so an absent name leaves the layout's text in place.
     */
    private void setPageInfo(FBPlayerBasicResponse data){
        if(data.getData()!=null){
            ImageUtils.load(data.getData().getImage(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
            ImageUtils.load(data.getData().getImage(), R.drawable.icon_team_default, mIvLeagueLogo);

            if(StringUtils.isNotNull(data.getData().getNameZh())){
                tvLeagueNameToolbar.setText(data.getData().getNameZh());
                tvLeagueName.setText(data.getData().getNameZh());
            }

            if(StringUtils.isNotNull(data.getData().getNameEn())){
                tvLeagueNameEn.setText(data.getData().getNameEn());
            }
            // Concatenating with an empty string turns the shirt number into text, whatever its
            // type.
            tvPlayerNum.setText(data.getData().getShirtNumber()+"");

            tvPlayerPosition.setText(CommonUtils.convertPositionToChinese(data.getData().getPosition()));

        }
        // Header backgrounds are set even when the profile body is null, so the page colours
        // change once any response arrives.
        rlIndicatorBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        rlTitleLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        statusBarView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));

        // Passed outside the null check, so the overview fragment can receive null and must handle
        // it.
        overviewFragment.setTopInfo(data.getData());
        // Without a player id in the profile, the match fragment gets 0.
        if (data.getData() != null && data.getData().getPlayerId()!=null) {
            matchFragment.setMatchPlayerId(data.getData().getPlayerId());
        } else {
            matchFragment.setMatchPlayerId(0);
        }
        // On first load the match fragment receives both the player id and the season from here.
        matchFragment.setMatchYearValue(yearValue);

    }

    private void showYearDialog() {
        // With no seasons loaded, for example after a failed year request, a network error toast
        // replaces the picker.
        if (popupList.isEmpty()) {
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Saves the choice so the next picker opens on it; only the first option column is
                // read because the picker holds a single list.
                defaultIndex = options1;
                yearValue = popupList.get(options1);
                tvLeagueYear.setText(yearValue);
                // Only the match tab is refreshed for a new season; the header and overview stay
                // as they are.
                matchFragment.setMatchYearValue(yearValue);

            }
        })

                .setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSelectOptions(defaultIndex)//默认选中项
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#E3B485"))
                .setTextColorCenter(Color.parseColor("#505B71"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        // The list is attached after build and before show; each string becomes one option.
        pvOptions.setPicker(popupList);
        pvOptions.show();
    }


    @Override
    public String[] setTabs() {
        // Assigns mTabs as well as returning it, because createTitleView reads tab labels from
        // mTabs by index.
        return mTabs = new String[]{"概况", "比赛"};
    }

    @Override
    public List<Fragment> setFragments() {
        // Order must match setTabs: index 0 is the overview tab, index 1 the match tab.
        List<Fragment> fragments = new ArrayList<>();
        overviewFragment = new FBPlayerOverviewFragment();
        matchFragment = new FBPlayerMatchFragment();
        fragments.add(overviewFragment);
        fragments.add(matchFragment);
        return fragments;
    }

    @Override
    public void onTabSelect(int position) {
        // Title clicks route here, switching the pager to the tapped page.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // 固定线条宽度
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // 线条高度
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        // 线条宽度
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        // The start and end edges of the line move with different easing as the pager scrolls
        // between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        // 线条颜色
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        // 衔接上的圆角
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        // 线条的纵向偏移
        indicator.setYOffset(UIUtil.dip2px(context, -1));

        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        // Normal and selected states share size and typeface, so only colour changes: translucent
        // white for idle tabs, solid white for the selected one.
        DiffSizeTextPagerTitleView view = new DiffSizeTextPagerTitleView(context);
        view.setText(mTabs[index]);
        view.setNormalColor(Color.parseColor("#aaFFFFFF"));
        view.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        view.setNormalFace(Typeface.DEFAULT);
        view.setSelectedFace(Typeface.DEFAULT);
        view.setNormalSize(14);
        view.setSelectedSize(14);

        // index is captured per view, so each title selects its own page.
        view.setOnClickListener(v -> onTabSelect(index));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1); // 每个选项平分权重平分
        view.setLayoutParams(layoutParams);
        return view;
    }

}
