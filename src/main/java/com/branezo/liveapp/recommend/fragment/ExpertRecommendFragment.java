/*
 * Shows one user's expert statistics for a sport and reloads them whenever the sport changes.
 * Api.requestExpertSurvey fetches a survey, which is cached in expDetail. From that cache the
 * fragment fills three parts: the recent-results block for the window chosen by recentIndex, the
 * trend line chart, and a child PlanRecycleViewFragment for the plan tab chosen by planIndex. The
 * tab and radio-group listeners from initViews re-render from the cache, except the sport toggle,
 * which sends a new request. The x-axis labels come from mDate, which setLineData refreshes. The
 * basketball start in onLazyLoad works only if the rgType listener is already in place, because it
 * requests through that listener.
 */
package com.branezo.liveapp.recommend.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.recommend.adapter.ExpertHitAdapter;
import com.branezo.liveapp.recommend.entity.ExpertSurvey;
import com.branezo.liveapp.recommend.entity.ExpertSurveyRes;
import com.branezo.liveapp.recommend.entity.TrendData;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 专家Tab
 */

public class ExpertRecommendFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.radio_group_type)
    public RadioGroup rgType;
    @BindView(R.id.tv_max_red_rank)
    public TextView tvMaxRedRank;
    @BindView(R.id.tv_repay_rate)
    public TextView tvRepayRate;
    @BindView(R.id.tv_title_repay_rate)
    public TextView tvTitleRepayRate;
    @BindView(R.id.tv_win_rate)
    public TextView tvWinRate;
    @BindView(R.id.tv_title_win_rate)
    public TextView tvTitleWinRate;
    @BindView(R.id.indicator_recently)
    public MagicIndicator indicatorRecently;
    @BindView(R.id.indicator_plan)
    public MagicIndicator indicatorPlan;
    @BindView(R.id.tv_max_red)
    public TextView tvMaxRed;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.rg_line)
    public RadioGroup rgLine;
    @BindView(R.id.lin_chart)
    public LineChart lineChart;
    @BindView(R.id.ll_recent)
    public LinearLayout llRecent;
    @BindView(R.id.tv_hit_desc)
    public TextView tvHitDesc;
    @BindView(R.id.tv_recent_hint)
    public ShapeTextView tvRecentHint;
    @BindView(R.id.state_layout)
    public StateLinearLayout mStateLayout;

    /**
     * Stays 0 when the fragment has no arguments, and becomes -1 when arguments exist without the
     * user key.
     */
    public int userId;
    /**
     * Changed by the rgType listener and sent both to the survey request and to each child plan
     * fragment.
     */
    public int type = 1;//类型 1=足球、2=篮球

    /**
     * Holds the last non-null successful response and is null until one arrives. Tab clicks,
     * showLineChart and showRecentData all do nothing while it is null.
     */
    public ExpertSurveyRes expDetail;
    /**
     * 统计近七天/15天
     */
    public String[] rTabs = ResourceUtils.getStringArray(R.array.recent_days_tab_expert);
    /**
     * plan tab
     */
    public String[] pTabs = ResourceUtils.getStringArray(R.array.plan_tab_expert);

    /**
     * X-axis labels, looked up by each chart entry's x position, which setLineData sets to the
     * list index.
     */
    public List<String> mDate;


    /**
     * 0 selects the seven-day survey and any other value the fifteen-day one. It is kept so that a
     * reload shows the same window again.
     */
    public int recentIndex = 0;
    /**
     * 0 or 1, passed to switchPlan whenever the plan tab is clicked or a request succeeds.
     */
    public int planIndex = 0;


    /**
     * Creates the fragment with the user id and sport type stored in its arguments bundle, so
     * onCreate can read them back.
     */
    public static Fragment newInstance(int uid, int type) {
        Fragment fragment = new ExpertRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID, uid);
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is absent, -1 is used as the user id.
            userId = getArguments().getInt(EXTRA_USER_ID, -1);
            type = getArguments().getInt(EXTRA_TYPE, 1);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_expert_recommend;
    }

    @Override
    public void onLazyLoad() {
        // Football requests directly. Basketball checks rb_basketball, which runs the rgType
        // listener; that listener sets type to 2 and makes the request. RadioGroup.check fires its
        // listener only when the checked id changes, so no request is made here if rb_basketball
        // is already checked.
        if (type == 1) {
            requestData();
        } else {
            // 篮球
            rgType.check(R.id.rb_basketball);
        }
    }

    @Override
    public void initViews() {
        // There is no ViewPager, so this helper is driven by hand through handlePageSelected to
        // move the indicator when a title is clicked.
        final FragmentContainerHelper mRecentIndicatorHelper = new FragmentContainerHelper();
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, the titles keep their own widths; the plan navigator turns it on
        // so its two titles share the width.
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
                titleView.setText(rTabs[index]);
                titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
                titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
                titleView.setNormalFace(Typeface.DEFAULT);
                titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
                titleView.setNormalSize(14);
                titleView.setSelectedSize(14);
                // Moves the indicator, remembers the chosen window and re-renders it from the
                // cached survey without a new request.
                titleView.setOnClickListener(v -> {
                    mRecentIndicatorHelper.handlePageSelected(index);
                    recentIndex = index;
                    // Before the first response, clicking only changes the selected tab; the data
                    // is shown once requestData succeeds.
                    if (expDetail == null) {
                        return;
                    }
                    if (recentIndex == 0) {
                        showRecentData(expDetail.getSevenDays());
                    } else {
                        showRecentData(expDetail.getFifteenDays());
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at the 28dp width set below instead of following the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 28));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(UIUtil.dip2px(context, 100));
                // The negative offset is half of the 6dp line height.
                indicator.setYOffset(-UIUtil.dip2px(context, 3));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        indicatorRecently.setNavigator(commonNavigator);
        mRecentIndicatorHelper.attachMagicIndicator(indicatorRecently);

        // Placeholders shown until showRecentData fills in real values.
        tvWinRate.setText("--");
        tvRepayRate.setText("--");
        tvMaxRed.setText("--");
        tvTitleWinRate.setText(ResourceUtils.getString(R.string.args_title_win_rate, "-"));
        tvTitleRepayRate.setText(ResourceUtils.getString(R.string.args_title_repay_rate, "-"));
        tvMaxRedRank.setText(ResourceUtils.getString(R.string.args_title_max_red, "-"));

        final FragmentContainerHelper mPlanIndicatorHelper = new FragmentContainerHelper();
        // The helper is local but stays alive through the click lambdas of the plan titles.
        setPlanIndicator(indicatorPlan, mPlanIndicatorHelper);
        // Switching sport triggers a new request, and its success repopulates every part,
        // including the plan list for the new type.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_football) {
                type = 1;
            } else {
                type = 2;
            }
            requestData();
        });
        // Picks which trend series the chart shows; the work is done in showLineChart.
        rgLine.setOnCheckedChangeListener((group, checkedId) -> showLineChart(checkedId));
        initLineChart();
    }

    /**
     * Sets the chart's fixed look once: no touch, zoom or drag, no grid, legend or y axes, and
     * only the x axis labels shown at the bottom.
     */
    private void initLineChart() {
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                if (!Utils.isEmpty(mDate) && ((int) value) < mDate.size()) {
                    return mDate.get((int) value);
                }
                return value + "";
            }
        });

        XAxis x = lineChart.getXAxis();
        x.setDrawGridLines(false);
        x.setDrawAxisLine(false);
        x.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The value is truncated to an int index, so 2.0 maps to mDate.get(2). Values past
                // the end, or an empty mDate, fall back to the default numeric label.
                if (!Utils.isEmpty(mDate) && ((int) value) < mDate.size()) {
                    return mDate.get((int) value);
                }
                return super.getAxisLabel(value, axis);
            }
        });
        x.setTextColor(Color.parseColor("#A0A7B6"));
        x.setTextSize(11);

        YAxis leftAxis = lineChart.getAxisLeft();

        // Both y axes are hidden, but the left axis still gives the minimum that the fill
        // formatters use as their baseline.
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        // Animates the series left to right over 1500 ms.
        lineChart.animateX(1500);
    }


    private void showLineChart(int resId) {
        // Before any response arrives there is nothing to plot, so the selection is ignored.
        if (expDetail == null) return;
        switch (resId) {
            // 胜率
            case R.id.rb_by_win_rate:
                setLineData(expDetail.getHitTrend());
                // invalidate forces a redraw after setLineData changes the data.
                lineChart.invalidate();
                break;
            // 回报率
            case R.id.rb_by_repay_rate:
                setLineData(expDetail.getRepayTrend());
                lineChart.invalidate();
                break;
            default:
                break;
        }
    }

    /**
     * Puts one trend series into the chart. A non-null trend either updates the existing data set
     * or builds a styled one on first use. A null trend replaces the chart data with a flat
     * placeholder series.
     */
    private void setLineData(TrendData data) {
        if (data != null) {
            // mDate is replaced only when the trend has times; otherwise the labels from the
            // previous series stay in use.
            if (!Utils.isEmpty(data.getTime())) {
                mDate = data.getTime();
            }
            ArrayList<Entry> values = new ArrayList<>();
            if (!Utils.isEmpty(data.getData())) {
                for (int i = 0; i < data.getData().size(); i++) {
                    // Each entry's x is its index, which keeps it aligned with mDate. For example,
                    // data [50, 60] becomes (0,50) and (1,60), labelled mDate[0] and mDate[1].
                    values.add(new Entry(i, data.getData().get(i)));
                }
            }

            // When a data set already exists, only its values are swapped. The set, then the
            // LineData, then the chart are notified so the bounds are recomputed. The styling from
            // the first build is kept.
            if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                set1.notifyDataSetChanged();
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            } else {
                // 创建一个数据集
                LineDataSet set1 = new LineDataSet(values, "DataSet 1");

                set1.setDrawIcons(false);
                set1.setValueTextColor(Color.parseColor("#4486FE"));
                set1.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Point labels get a percent sign, for example 55.0 shows as "55.0%".
                        return value + "%";
                    }
                });
                // 设置线的颜色
                set1.setColor(Color.parseColor("#4486FE"));
                set1.setCircleColor(Color.parseColor("#FFFFFF"));
                set1.setCircleHoleColor(Color.parseColor("#4486FE"));
                // 线宽
                set1.setLineWidth(1f);
                set1.setCircleRadius(4f);
                set1.setCircleHoleRadius(3f);
                set1.setDrawCircleHole(true);
                set1.setValueTextSize(10);
                // 启用填充颜色
                set1.setDrawFilled(true);
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        // The fill area reaches down to the left axis minimum, the bottom of the
                        // plotted range.
                        return lineChart.getAxisLeft().getAxisMinimum();
                    }
                });
                // 设置填充色
                if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                    // 填充Drawable
                    set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.chart_bg_expert_home_page));
                } else {
                    set1.setFillColor(Color.parseColor("#FFF4E8"));
                }
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                // 向数据集中添加数据
                dataSets.add(set1);
                // 创建数据集数据
                LineData lineData = new LineData(dataSets);
                // 将数据复制到图表
                lineChart.setData(lineData);
            }
        } else {
            // With no trend, six zero-valued points draw a flat line. Their labels come from
            // whatever mDate already holds.
            ArrayList<Entry> values = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                values.add(new Entry(i, 0));
            }
            // 创建一个数据集
            LineDataSet set1 = new LineDataSet(values, "DataSet Empty");
            set1.setDrawIcons(false);
            set1.setValueTextColor(Color.parseColor("#4486FE"));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value + "%";
                }
            });
            // 设置线的颜色
            set1.setColor(Color.parseColor("#4486FE"));
            set1.setCircleColor(Color.parseColor("#FFFFFF"));
            set1.setCircleHoleColor(Color.parseColor("#4486FE"));
            // 线宽
            set1.setLineWidth(1f);
            set1.setCircleRadius(4f);
            set1.setCircleHoleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(10);
            // 启用填充颜色
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });
            // 设置填充色
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                // 填充Drawable
                set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.chart_bg_expert_home_page));
            } else {
                set1.setFillColor(Color.parseColor("#FFF4E8"));
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // 向数据集中添加数据
            dataSets.add(set1);
            // 创建数据集数据
            LineData lineData = new LineData(dataSets);
            // 将数据复制到图表
            lineChart.setData(lineData);
        }
    }

    /**
     * Builds the two plan tabs, which share the width. Clicking a tab records planIndex and swaps
     * the child list fragment.
     */
    private void setPlanIndicator(MagicIndicator indicatorPlan, final FragmentContainerHelper mPlanIndicatorHelper) {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pTabs[index]);
                simplePagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimary));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
                simplePagerTitleView.setTextSize(14);

                // The indicator, the stored index and the child fragment are updated in that
                // order, so switchPlan sees the new index.
                simplePagerTitleView.setOnClickListener(v -> {
                    mPlanIndicatorHelper.handlePageSelected(index);
                    planIndex = index;
                    switchPlan(planIndex);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a 28dp-high rounded bar with a gradient from colorPrimaryLight
                // to colorPrimary.
                RoundCornerIndicator indicator = new RoundCornerIndicator(context);
                indicator.setLineHeight(ResourceUtils.dp2px(28));
                indicator.setRoundRadius(ResourceUtils.dp2px(4));
                indicator.setPaintShader(new int[]{ResourceUtils.getColorById(R.color.colorPrimaryLight), ResourceUtils.getColorById(R.color.colorPrimary)}, new float[]{0f, 1f});
                indicator.setDrawBg(false);
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        indicatorPlan.setNavigator(commonNavigator);
        mPlanIndicatorHelper.attachMagicIndicator(indicatorPlan);
    }

    /**
     * Index 0 passes 0 as the third argument of PlanRecycleViewFragment.newInstance; any other
     * index passes 1. The current userId and type are also passed.
     */
    private void switchPlan(int planIndex) {
        if (planIndex == 0) {
            addFragment(PlanRecycleViewFragment.newInstance(userId, type, 0));
        } else {
            addFragment(PlanRecycleViewFragment.newInstance(userId, type, 1));
        }
    }

    /**
     * replace keeps only one child in fl_content. commitAllowingStateLoss does not throw when the
     * commit comes after the state is saved, for example from a network callback; such a
     * transaction may be lost if the state is restored.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction =
                getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示统计近日数据
     *
     * @param survey sevenDays/fifteenDays
     */
    private void showRecentData(ExpertSurvey survey) {
        if (expDetail == null) return;
        // The count is read before any change, to decide below whether slot 3 may hold an earlier
        // records view.
        int childCount = llRecent.getChildCount();
        if (survey == null || TextUtils.isEmpty(survey.getDayHitRate())) {
            tvWinRate.setText("-");
        } else {
            // The rate string is shown as is with a percent sign, for example "65.5" shows as
            // "65.5%".
            tvWinRate.setText(String.format("%s%%", survey.getDayHitRate()));
            tvTitleWinRate.setText(
                    ResourceUtils.getString(R.string.args_title_win_rate,
                            survey.getHitRank() == 0 ? "-" : String.valueOf(survey.getHitRank())));
        }
        if (survey == null || TextUtils.isEmpty(survey.getDayRepayRate())) {
            tvRepayRate.setText("-");
        } else {
            tvRepayRate.setText(String.format("%s%%", survey.getDayRepayRate()));
            tvTitleRepayRate.setText(
                    ResourceUtils.getString(R.string.args_title_repay_rate,
                            survey.getRepayRank() == 0 ? "-" : String.valueOf(survey.getRepayRank())));
        }
        // A maximum streak of 0 counts as no data and shows "-".
        if (survey == null || survey.getMaxHit() == 0) {
            tvMaxRed.setText("-");
        } else {
            tvMaxRed.setText(ResourceUtils.getString(
                    R.string.postfix_consecutive_red, survey.getMaxHit()));
            tvMaxRedRank.setText(
                    ResourceUtils.getString(R.string.args_title_max_red,
                            survey.getMaxHitRank()));
        }

        // Shows the total and the win count, or 0 and 0 when there is no survey or the total is 0.
        if (survey == null || survey.getTotal() == 0) {
            tvRecentHint.setText(
                    ResourceUtils.getString(R.string.args_hit_rate,
                            0, 0));
        } else {
            tvRecentHint.setText(
                    ResourceUtils.getString(R.string.args_hit_rate,
                            survey.getTotal(), survey.getWin()));
        }
        if (survey == null) {
            tvHitDesc.setText(ResourceUtils.getString(R.string.args_hit_desc, 0, 0, 0));
        } else {
            tvHitDesc.setText(
                    ResourceUtils.getString(R.string.args_hit_desc,
                            survey.getWin(), survey.getDraw(), survey.getLose()));
        }
        int[] records = survey == null ? null : survey.getRecords();
        // Slot 3 of llRecent holds the view built here. It is removed only if it is a TextView or
        // RecyclerView, and then a new view is inserted at index 3. The first three children are
        // expected to be fixed layout views.
        if (childCount >= 4) {
            // 移除 RecyclerView 或者 TextView
            if (llRecent.getChildAt(3) instanceof TextView
                    || llRecent.getChildAt(3) instanceof RecyclerView) {
                llRecent.removeViewAt(3);
            }
        }
        // A null or empty records array shows a centred "no data" text instead of the list.
        if (records == null || records.length == 0) {
            TextView noData = new TextView(getActivity());
            noData.setTextSize(13);
            noData.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            noData.setText(R.string.no_data);
            noData.setPadding(0, ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(21));
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_HORIZONTAL;
            llRecent.addView(noData, 3, p);
        } else {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setPadding(ResourceUtils.dp2px(12), 0,
                    ResourceUtils.dp2px(12), 0);
            recyclerView.setLayoutManager(
                    new LinearLayoutManager(
                            getActivity(),
                            LinearLayoutManager.HORIZONTAL,
                            false));
            // A horizontal list built from the records array by ExpertHitAdapter.
            recyclerView.setAdapter(new ExpertHitAdapter(records, getActivity()));
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            p.setMargins(0, 0, 0, ResourceUtils.dp2px(20));
            p.gravity = Gravity.CENTER_HORIZONTAL;
            llRecent.addView(recyclerView, 3, p);

        }
    }

    /**
     * Fetches the survey for the current userId and type. Success caches it and refreshes the
     * recent block, the chart and the plan list. Failure or error shows a toast and an error state
     * whose retry button runs errorListener.
     */
    private void requestData() {
        Api.requestExpertSurvey(userId, type, new RequestCallback<ExpertSurveyRes>() {
            @Override
            public void onSucceed(ExpertSurveyRes data) {
                // The view is already gone, so the bound views must not be touched.
                if (isViewDestroyed) return;
                mStateLayout.showContent();
                // A null payload still shows the content, keeps the previous expDetail and reloads
                // the plan list.
                if (data != null) {
                    expDetail = data;
                    if (recentIndex == 0) {
                        showRecentData(expDetail.getSevenDays());
                    } else {
                        showRecentData(expDetail.getFifteenDays());
                    }
                    // Each load plots the hit-rate trend, whichever rgLine button is checked.
                    setLineData(expDetail.getHitTrend());
                }
                // Reloads the child list for the current plan tab so that it follows a sport
                // change.
                switchPlan(planIndex);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError(R.mipmap.empty_state_nodata,
                        ResourceUtils.getString(R.string.net_request_error),
                        ResourceUtils.getString(R.string.refresh_immediately),
                        errorListener);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError(R.mipmap.empty_state_nodata,
                        ResourceUtils.getString(R.string.net_request_error),
                        ResourceUtils.getString(R.string.refresh_immediately),
                        errorListener);
            }
        });
    }

    /**
     * Retry from the error state: shows the loading view, then requests again.
     */
    public View.OnClickListener errorListener = (view) -> {
        mStateLayout.showLoading();
        requestData();
    };

    /**
     * Nothing to refresh when the fragment becomes visible again.
     */
    @Override
    public void onSecondResume() {

    }
}
