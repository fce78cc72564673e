/*
 * Hosts five AI analysis tabs on BaseTabActivity, each backed by the fragment at the same index.
 * The starting tab comes from the "position" intent extra. A calendar dialog lets the user pick a
 * date, which is posted over BusUtils to the fragment of the current tab only. mDateValues holds
 * the last chosen date, and position tracks the tab chosen through onTabSelect, so onCalendar
 * knows which bus tag to post.
 */
package com.branezo.liveapp.competition.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.competition.dialog.CalendarDialog;
import com.branezo.liveapp.competition.fragment.AiChaseFragment;
import com.branezo.liveapp.competition.fragment.AiGoalsFragment;
import com.branezo.liveapp.competition.fragment.AiPoissonFragment;
import com.branezo.liveapp.competition.fragment.AiStandardFragment;
import com.branezo.liveapp.competition.fragment.AiTrendsFragment;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.RedPointTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AIAnalysisDetailActivity extends BaseTabActivity {
    /**
     * A new dialog is created on every calendar tap and stored here.
     */
    public CalendarDialog dialog;
    public String[] mTitles;
    /**
     * Last selected date string, first set from DateUtils.getDate(). The calendar listener
     * compares against it so an unchanged pick posts nothing.
     */
    public String mDateValues;
    /**
     * Index of the chosen tab, 0 to 4, matching the order in setTabs, the order in setFragments
     * and the cases in onCalendar.
     */
    public int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_analysis_detail;
    }

    @Override
    public void initData() {
        mDateValues = DateUtils.getDate();
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra falls back to tab 0. AiAnalysisAssistantActivity sends 0 to 4.
        position = getIntent().getIntExtra("position", 0);
        mViewPager.setCurrentItem(position);
        tvTitle.setText("AI大数据分析比赛辅助器");
    }

    @Override
    public String[] setTabs() {
        // Order here must match setFragments and the bus tags in onCalendar: index 0 is trends and
        // index 4 is Poisson.
        List<String> titles = new ArrayList<>();
        titles.add("机构动向");
        titles.add("进球懵懂");
        titles.add("AI追击");
        titles.add("标准精选");
        titles.add("泊松分布");
        mTitles = titles.toArray(new String[0]);
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {
        // Each fragment's index must line up with its title and bus tag. For example,
        // AiChaseFragment at index 2 pairs with "AI追击" and "AI_CHASE".
        List<Fragment> fragments = new ArrayList<>();
        AiTrendsFragment trendsFragment = new AiTrendsFragment();
        AiGoalsFragment aiGoalsFragment = new AiGoalsFragment();
        AiChaseFragment aiChaseFragment = new AiChaseFragment();
        AiStandardFragment aiStandardFragment = new AiStandardFragment();
        AiPoissonFragment aiPoissonFragment = new AiPoissonFragment();
        fragments.add(trendsFragment);
        fragments.add(aiGoalsFragment);
        fragments.add(aiChaseFragment);
        fragments.add(aiStandardFragment);
        fragments.add(aiPoissonFragment);
        return fragments;
    }

    @Override
    public void onTabSelect(int index) {
        // Records the tab so that a later date choice is routed to this tab's fragment.
        position = index;
        mViewPager.setCurrentItem(index);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        // Draws a pill-shaped highlight behind the title: 30dp tall with a 16dp corner radius,
        // shifted 4dp on the y axis, over a transparent background.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(30));
        indicator.setRoundRadius(ResourceUtils.dp2px(16));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById( R.color.transparent));
        indicator.setYOffset(ResourceUtils.dp2px(4));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        RedPointTextPagerTitleView titleView = new RedPointTextPagerTitleView(context);
        titleView.setTitleText(mTabs[index]);
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are both 14, so the selected title differs only by its bold
        // typeface.
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // index is captured per title, so each title selects its own tab.
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    @OnClick(R.id.iv_right)
    public void onCalendar() {
        // The dialog opens on the current date. The 4 is passed to CalendarDialog as is.
        dialog = new CalendarDialog(this, mDateValues, 4);
        dialog.setOnSelectListener(date -> {
            // A null date or the same date does nothing. Otherwise the date is stored before
            // posting, so the next dialog opens on it.
            if (date != null && !mDateValues.equals(date)) {
                mDateValues = date;
                // Only the tab at position is notified. For example, position 2 posts the date
                // under "AI_CHASE".
                switch (position) {
                    case 0:
                        BusUtils.post("AI_TRENDS", date);
                        break;
                    case 1:
                        BusUtils.post("AI_GOALS", date);
                        break;
                    case 2:
                        BusUtils.post("AI_CHASE", date);
                        break;
                    case 3:
                        BusUtils.post("AI_STANDARD", date);
                        break;
                    case 4:
                        BusUtils.post("AI_POISSON", date);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Together with darkFont, this gives a white status bar with dark icons.
     */
    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }
}
