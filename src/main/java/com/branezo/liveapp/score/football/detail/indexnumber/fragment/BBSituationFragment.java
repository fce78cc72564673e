/*
 * Shows a basketball match's situation page: a list with a match header item and a statistics
 * item, a score-trend line chart with a read-only seek bar, and a pager that switches between
 * text-live and technical-statistics child fragments. The arguments supply the match id and the
 * header bean. onCreateView builds the list, chart and pager, then init adds the two list items
 * that later updates reach by index 0 and 1. While the fragment is visible, initZhi either polls
 * the situation endpoint every 10 seconds or fetches it once, and each response updates the chart,
 * the statistics fragment and list item 1. Socket messages arrive through onReceive and pass
 * through socketRefresh, setScore, setValue and updateBean, which write scores into the shared
 * header bean before item 0 is redrawn; the timer stops when the fragment becomes invisible or its
 * view is destroyed.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.BaseSupportFragment;
import com.branezo.liveapp.chart_manager.LineChartManager;
import com.branezo.liveapp.commom.dialog.IndexNumCompanyPopup;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.score.basketball.detail.adapter.TecStatisticsViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.basketball.detail.fragment.BBLiveDetailMainActivity;
import com.branezo.liveapp.score.basketball.detail.indexnumber.adapter.BbSituationProcessViewBinder;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEvent;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBOddsBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * des:篮球-指数-形势统计
 */
public class BBSituationFragment extends BaseSupportFragment implements BBSocketReceiver.Message {

    /**
     * Bound by ButterKnife.bind in onCreateView; the other view fields below are looked up by id
     * in initLineChart and initViewPager instead.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Display-only progress bar for the trend: its max is the chart's x range and its progress is
     * the number of plotted home points.
     */
    public SeekBar trendSeek;
    public RelativeLayout mRlTrendLayout;
    public ImageView mIvHomeLogo, mIvAwayLogo;
    /**
     * Wraps mHomeTrendChart; created in initLineChart and used by setTrendData to set the y range,
     * the x maximum and both line data sets.
     */
    public LineChartManager mHomeChartManager;
    public LineChart mHomeTrendChart;
    public ArrayList<Integer> homePieColors = new ArrayList<>();
    public TextView mTvMaxValue, mTvMinValue, mTv3rd, mTv4th;
    public LinearLayout lineTrend3rd, lineTrend4th;
    /**
     * Trend values split by sign and rebuilt on each setTrendData call; every input value adds one
     * element to each list, so both lists always have equal length.
     */
    public ArrayList<Integer> homeValueList = new ArrayList<>();
    public ArrayList<Integer> awayValueList = new ArrayList<>();
    /**
     * Chart entries built from homeValueList (1) and awayValueList (2), with the list index as x.
     */
    public ArrayList<Entry> mLineValues1 = new ArrayList<>();
    public ArrayList<Entry> mLineValues2 = new ArrayList<>();
    /**
     * Root view inflated in onCreateView.
     */
    public View v;
    /**
     * Non-null only between startTimer and stopTimer.
     */
    public Timer timer;

    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * After init this holds two entries: the header bean at 0 and the statistics response at 1;
     * getPlayerList, setScore and the odds handler reach them by these indexes.
     */
    public List<Object> mItems = new ArrayList<>();

    public TimerTask timerTask;
    public BBDTMain dtMain;
    /**
     * Match id from the arguments; it is sent to the API and must parse as an int for
     * socketRefresh to compare it with incoming events.
     */
    public String compId;
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_BEAN = "KEY_BEAN";
    public RadioButton rbTextLive;
    public RadioButton rbStatist;
    public RadioGroup rg_tab_layout;
    public ViewPagerForScrollView mViewPager;
    // 技术统计
    public BBTechnicalStatisticsFragment mStatisticsFragment;
    public BBTextLiveFragment mLiveFragment;
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Company ids chosen by position_item, so position_item must stay 0 or 1 whenever it is used
     * as an index here.
     */
    public int[] item_companyId = {2, 3};
    /**
     * Index into item_companyId; loaded from preferences in init (default 1) and updated from the
     * company popup.
     */
    public int position_item = 0;

    /**
     * Reused buffer for the anchor's on-screen x and y in showItemMenu.
     */
    public int[] location = new int[2];
    /**
     * Preferences key under which the chosen company index is kept between visits.
     */
    public String KEY_ITEM = "IndexNumCompany_SelectedItem_BB";
    /**
     * Page titles by pager position; the order must match mFragments.
     */
    public String[] mTitles = {"文字直播", "技术统计"};

    /**
     * Packs the match id and header bean into the arguments bundle so onCreate can restore them,
     * including when the system recreates the fragment from its arguments.
     */
    public static BBSituationFragment getInstance(BBDTMain bbdtMain, String compId) {
        BBSituationFragment fragment = new BBSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, compId);
        bundle.putParcelable(KEY_BEAN, bbdtMain);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取传递的值
        if (getArguments() != null) {
            // Without arguments both compId and dtMain stay null; onCreateView then returns the
            // bare layout and initZhi does nothing.
            compId = getArguments().getString(KEY_ID);
            dtMain = getArguments().getParcelable(KEY_BEAN);
        }
    }

    /**
     * Public no-argument constructor required for the framework to recreate the fragment; callers
     * supply data through getInstance.
     */
    public BBSituationFragment() {

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, which is why the InflateParams lint warning is suppressed
        // above.
        v = inflater.inflate(R.layout.fr_bb_score_detail_situation, null);
        ButterKnife.bind(this, v);
        // Without header data the bare layout is returned and the list, chart and pager stay
        // uninitialised; initZhi checks the same condition, so no request touches them.
        if (dtMain == null || dtMain.getData() == null) {
            return v;
        }
        // Disabling item animations keeps the repeated notifyItemChanged calls from running change
        // animations on every refresh.
        recyclerView.setItemAnimator(null);
        //创建默认的线性LayoutManager
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        // MultiType picks the binder by the item's class, so the BBDTMain header and the
        // BBLiveImdlRes statistics item each get their own row layout.
        mAdapter.register(BBDTMain.class, new BbSituationProcessViewBinder());
        mAdapter.register(BBLiveImdlRes.class, new TecStatisticsViewBinder());

        // The list is attached empty; init fills it after the chart and pager exist and reports
        // the insert.
        mItems.clear();
        mAdapter.setItems(mItems);
        recyclerView.setAdapter(mAdapter);

        // This order matters: the callback in getPlayerList uses chart views, the statistics child
        // fragment and item 1, which these three calls create.
        initLineChart(v);
        initViewPager(v);
        init();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Data is loaded again each time the fragment becomes visible; onSupportInvisible stops
        // the timer, so each visible/invisible pair starts and stops one poll loop.
        initZhi();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    /**
     * Picks polling or a single fetch by event status: below 10 it polls (for example, status 3);
     * otherwise it makes one request (for example, status 10). getPlayerList shows the in-play
     * views only for statuses 2 to 10, so status 1 polls with them hidden and status 10 shows them
     * after a single fetch.
     */
    private void initZhi() {
        if (dtMain == null || dtMain.getData() == null) {
            return;
        }
        if (dtMain.getData() != null && dtMain.getData().getEvent() != null && dtMain.getData().getEvent().getStatus() < 10) {//进行中
            startTimer();
        } else {
            getPlayerList();
        }
    }

    /**
     * A delay of 0 gives an immediate first fetch, followed by one every 10000 ms on the Timer's
     * background thread.
     */
    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Exceptions are caught inside run because an uncaught one would end the Timer
                // thread and stop all further polling.
                try {
                    getPlayerList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(timerTask, 0, 10000);
    }

    /**
     * Cancels both the Timer and its task and clears the fields; a cancelled Timer accepts no new
     * tasks, so startTimer builds a new one each time. Does nothing when no timer is running.
     */
    private void stopTimer() {

        if (timer != null) {
            ViseLog.i("定时器——篮球-直播-指数——取消执行");
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();  //将原任务从队列中移除
            timerTask = null;
        }
    }

    //获取形势统计
    private void getPlayerList() {

        // Requests the situation statistics for compId; onError and onFailed do nothing, so the
        // last data shown stays on screen.
        Api.requestBBSituationStatistics(compId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucceed(BBLiveImdlRes data) {
                // A response can arrive after the view is gone, and then its views and child
                // fragments must not be touched.
                if (isViewDestroyed) return;
                if (dtMain != null && dtMain.getData() != null
                         && dtMain.getData().getEvent() != null) {
                    // A status strictly between 1 and 11 counts as in play and shows the tabs,
                    // pager and trend block; any other status hides them.
                    if (dtMain.getData().getEvent().getStatus()>1 && dtMain.getData().getEvent().getStatus()<11) {//赛中
                        rg_tab_layout.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.VISIBLE);
                        mRlTrendLayout.setVisibility(View.VISIBLE);
                    } else {// 赛前赛后
                        rg_tab_layout.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.GONE);
                        mRlTrendLayout.setVisibility(View.GONE);
                    }
                }
                if (data != null && data.getData() != null) {
                    // setTrendData also reads the home and away teams from dtMain for the logos.
                    setTrendData(data.getData().getTrendRes());
                    // The statistics child fragment is updated only when both team totals are
                    // present.
                    if (data.getData().getHomeTotal()!=null && data.getData().getAwayTotal()!=null) {
                        mStatisticsFragment.setStatisticsData(data.getData().getHomeTotal(), data.getData().getAwayTotal());
                    }
                    ((BBLiveImdlRes) mItems.get(1)).setData(data.getData());
                    mAdapter.notifyItemChanged(1);
                }
            }

            @Override
            public void onFailed(int code, String error) {
            }
        });
    }

    /**
     * 设置走势
     *
     * @param trendBean
     */
    private void setTrendData(BBLiveImdlRes.DataBean.MatchTrendBean trendBean) {
        // Logos are reloaded on every response, which needs dtMain to hold both a home and an away
        // team.
        ImageUtils.loadImage(mIvHomeLogo, dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(mIvAwayLogo, dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);
        //数据
        homeValueList.clear();
        awayValueList.clear();
        // MaxXValue stays 0 without trend data, so the x range then falls back to the number of
        // plotted points.
        int MaxXValue = 0;
        if (trendBean != null) {
            // The y range is symmetric: with max 15 the labels read +15 and -15 and the left axis
            // spans 15 to -15.
            mTvMaxValue.setText("+" + trendBean.getMax());
            mTvMinValue.setText("-" + trendBean.getMax());
            mHomeChartManager.setLeftYAxisRange(trendBean.getMax(), -trendBean.getMax());
            // The full x range is segments times points per segment; for example, count 4 and per
            // 12 give 48 even while only 20 points exist.
            MaxXValue = trendBean.getCount() * trendBean.getPer();
            // A count of 2 hides the third and fourth segment labels and divider lines; any other
            // count shows them.
            if (trendBean.getCount() == 2) {//只有两段时隐藏第三、四节
                mTv3rd.setVisibility(View.GONE);
                mTv4th.setVisibility(View.GONE);
                lineTrend3rd.setVisibility(View.GONE);
                lineTrend4th.setVisibility(View.GONE);
            } else {
                mTv3rd.setVisibility(View.VISIBLE);
                mTv4th.setVisibility(View.VISIBLE);
                lineTrend3rd.setVisibility(View.VISIBLE);
                lineTrend4th.setVisibility(View.VISIBLE);
            }

            // Each value goes to one side by its sign and the other side gets 0, which keeps both
            // lists aligned by index: first = [3, -2, 0] adds home [3, 0, 0] and away [0, -2, 0].
            // Zero counts as away. The second, third and fourth segments are appended the same
            // way, in that order.
            if (trendBean.getFirst() != null && trendBean.getFirst().size() > 0) {
                for (Integer data : trendBean.getFirst()) {
                    if (data > 0) {
                        homeValueList.add(data);
                        awayValueList.add(0);
                    } else {
                        homeValueList.add(0);
                        awayValueList.add(data);
                    }
                }
            }
            if (trendBean.getSecond() != null && trendBean.getSecond().size() > 0) {
                for (Integer data : trendBean.getSecond()) {
                    if (data > 0) {
                        homeValueList.add(data);
                        awayValueList.add(0);
                    } else {
                        homeValueList.add(0);
                        awayValueList.add(data);
                    }
                }
            }
            if (trendBean.getThird() != null && trendBean.getThird().size() > 0) {
                for (Integer data : trendBean.getThird()) {
                    if (data > 0) {
                        homeValueList.add(data);
                        awayValueList.add(0);
                    } else {
                        homeValueList.add(0);
                        awayValueList.add(data);
                    }
                }
            }
            if (trendBean.getFourth() != null && trendBean.getFourth().size() > 0) {
                for (Integer data : trendBean.getFourth()) {
                    if (data > 0) {
                        homeValueList.add(data);
                        awayValueList.add(0);
                    } else {
                        homeValueList.add(0);
                        awayValueList.add(data);
                    }
                }
            }
        }
        // With no values at all (no trend bean, or every segment empty) the chart is hidden
        // instead.
        if (homeValueList.size() > 0) {//分正负
            int homeColor;
            // When all home values are identical (a set of size 1), another colour is used and the
            // first value is set to 1, so home [0, 0, 0] becomes [1, 0, 0].
            HashSet<Integer> homeSet=new HashSet<>(homeValueList);
            if (homeSet.size()>1){
                homeColor=Color.parseColor("#DCE7FA");
            }else {//只有一个
                homeColor=Color.parseColor("#FCFAFE");
                homeValueList.set(0,1);
            }

            int awayColor;
            // Away is checked the same way; its values are 0 or negative, so an all-zero away list
            // likewise becomes [1, 0, 0].
            HashSet<Integer> awaySet=new HashSet<>(awayValueList);
            if (awaySet.size()>1){
                awayColor=Color.parseColor("#BAE6FD");
            }else {
                awayColor=Color.parseColor("#FCFAFE");
                awayValueList.set(0,1);
            }

            mLineValues1.clear();
            mLineValues2.clear();

            // x is the list index, so home and away points at the same index share an x position.
            for (int i = 0; i < homeValueList.size(); i++) {
                if (homeValueList.get(i) != null) {
                    mLineValues1.add(new Entry(i, homeValueList.get(i)));
                }
            }
            for (int i = 0; i < awayValueList.size(); i++) {
                if (awayValueList.get(i) != null) {
                    mLineValues2.add(new Entry(i, awayValueList.get(i)));
                }
            }
            mHomeTrendChart.setVisibility(View.VISIBLE);
            // The x axis uses the larger of the plotted count and the full length, which leaves
            // room for points still to come: 20 points with MaxXValue 48 gives 48.
            mHomeChartManager.setXAxisMax(Math.max(mLineValues1.size(), MaxXValue));
            mHomeChartManager.setData(false, mLineValues1, mLineValues2, homeColor, awayColor);
        } else {
            mHomeTrendChart.setVisibility(View.GONE);
        }
        // The seek bar mirrors the chart: its max is the same x range and its progress the number
        // of home entries, and disabling it makes it display-only.
        trendSeek.setMax(Math.max(mLineValues1.size(), MaxXValue));
        trendSeek.setProgress(mLineValues1.size());
        trendSeek.setEnabled(false);
    }


    /**
     * Opens the detail activity for the given tab position with the match id, both teams' short
     * names and the selected company id; with the default position_item of 1 that id is 3. Does
     * nothing without dtMain.
     */
    private void toDetail(int position) {
        if (dtMain == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), BBLiveDetailMainActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("compId", compId);
        intent.putExtra("homeName", dtMain.getData().getHome().getShortNameZh());
        intent.putExtra("awayName", dtMain.getData().getAway().getShortNameZh());
        intent.putExtra("companyId", item_companyId[position_item]);
        startActivity(intent);
    }

    /**
     * 显示popup
     *
     * @param anchor
     */
    private void showItemMenu(View anchor) {
        // The anchor's top y is needed to compute the popup's vertical offset below.
        anchor.getLocationOnScreen(location);
        final IndexNumCompanyPopup popup = new IndexNumCompanyPopup(getActivity(), position_item);
        popup.setOnClickListener(new IndexNumCompanyPopup.OnItemClickListener() {
            @Override
            public void onItem(final int subItem) {
                // The choice is kept in position_item and written to preferences so that init
                // restores it next time.
                position_item = subItem;
                SharedPreferencesUtil.getInstance(getActivity()).putInt(KEY_ITEM, subItem);
                // Both selection and cancel restore full window opacity, undoing the dimming
                // applied after the popup is shown.
                backgroundAlpha(1f);
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                backgroundAlpha(1f);
                popup.dismiss();
            }
        });
        // The offsets are the screen width horizontally and the screen height minus the anchor's
        // top vertically.
        popup.showAsDropDown(anchor, AppUtil.getScreenWidth(getActivity()), AppUtil.getScreenHeight(getActivity()) - location[1]);
        // The window stays dimmed to 0.7 while the popup is open.
        backgroundAlpha(0.7f);
    }

    /**
     * 设置窗口背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Returns without change when the fragment is not attached to an activity.
        if (getActivity() == null) return;
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void init() {
        // The saved company index defaults to 1 when nothing is stored.
        position_item = SharedPreferencesUtil.getInstance(getActivity()).getInt(KEY_ITEM, 1);
        // Header at index 0 and an empty statistics placeholder at index 1; getPlayerList casts
        // item 1 to BBLiveImdlRes, so this order must not change.
        mItems.add(dtMain);
        mItems.add(new BBLiveImdlRes());
        mAdapter.notifyItemRangeInserted(0, 2);
    }

    private void initLineChart(View view) {
        mRlTrendLayout = (RelativeLayout) view.findViewById(R.id.bb_trend_layout);
        mIvHomeLogo = (ImageView) view.findViewById(R.id.iv_home_logo);
        mIvAwayLogo = (ImageView) view.findViewById(R.id.iv_away_logo);
        trendSeek = (SeekBar) view.findViewById(R.id.trend_seekbar);
        mHomeTrendChart = (LineChart) view.findViewById(R.id.trend_line_chart_home);
        mTvMaxValue = (TextView) view.findViewById(R.id.tv_max_value);
        mTvMinValue = (TextView) view.findViewById(R.id.tv_min_value);
        mTv3rd = (TextView) view.findViewById(R.id.tv_trend_3rd);
        mTv4th = (TextView) view.findViewById(R.id.tv_trend_4th);
        lineTrend3rd = (LinearLayout) view.findViewById(R.id.line_trend_3rd);
        lineTrend4th = (LinearLayout) view.findViewById(R.id.line_trend_4th);
        // Cleared before adding, so creating the view again does not duplicate the two colours.
        homePieColors.clear();
        homePieColors.add(Color.parseColor("#F5C0C1"));//红
        homePieColors.add(Color.parseColor("#A1E0FD"));//蓝
        // The manager is bound to the chart found above, so that lookup must come first.
        mHomeChartManager = new LineChartManager(mHomeTrendChart);
    }

    private void initViewPager(View rootView) {
        rbTextLive = (RadioButton) rootView.findViewById(R.id.rb_text_live);
        rbStatist = (RadioButton) rootView.findViewById(R.id.rb_technical_statist);
        rg_tab_layout = rootView.findViewById(R.id.rg_tab_layout);
        mViewPager = rootView.findViewById(R.id.vp_ball_type);
        // Cleared so that a recreated view does not keep child fragments from an earlier one.
        mFragments.clear();
        // 文字直播、技术统计
        mLiveFragment = BBTextLiveFragment.getInstance(dtMain, compId, mViewPager, 0);
        mStatisticsFragment = BBTechnicalStatisticsFragment.getInstance(dtMain, compId, mViewPager, 1);
        // 将两个fragment添加到fragmentList中
        mFragments.add(mLiveFragment);
        mFragments.add(mStatisticsFragment);
        // Using the child fragment manager ties the pages to this fragment's lifecycle.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        // Only the text-live button has a listener: the group allows one checked button, so
        // checking the statistics button unchecks this one and the else branch selects page 1. The
        // pager height is reset on a new thread before the page switches.
        rbTextLive.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                new Thread(() -> mViewPager.resetHeight(getActivity(), 0)).start();
                mViewPager.setCurrentItem(0);
            } else {
                new Thread(() -> mViewPager.resetHeight(getActivity(), 1)).start();
                mViewPager.setCurrentItem(1);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the buttons, which re-enters the listener above and calls
                // setCurrentItem for the page already shown.
                if (position == 0) {
                    rbTextLive.setChecked(true);
                } else {
                    rbStatist.setChecked(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on page 0 with its height set, matching the text-live tab.
        mViewPager.resetHeight(getActivity(), 0);
        mViewPager.setCurrentItem(0);
    }


    /**
     * 刷新得分
     *
     * @param socketEvent
     */
    public void socketRefresh(BBSocketEvent socketEvent) {
        // Drops the event when the view is gone or there is no match id.
        if (isViewDestroyed) {
            return;
        }
        if(TextUtils.isEmpty(compId)){
            return;
        }
        // The local compId shadows the field; parseInt throws for a non-numeric id, and onReceive
        // catches that exception.
        BBEvent messageModel = JSON.parseObject(socketEvent.getData(), BBEvent.class);
        int compId = Integer.parseInt(this.compId);
        if (messageModel.getId() == compId) {
            // Only event types 1, 3, 4 and 5 for this match change scores; other types and other
            // matches are ignored.
            if (messageModel.getType() == 1
                    || messageModel.getType() == 3
                    || messageModel.getType() == 4
                    || messageModel.getType() == 5) {
                setScore(socketEvent);
            }
        }
    }

    /**
     * 赔率变化
     */
    private void setPL(BBSocketEvent socketEvent) {
        // Acts only when the update is for the company picked by position_item and has odds type 2
        // with data type 2 or 3.
        BBOddsBean resultModel = JSON.parseObject(socketEvent.getData(), BBOddsBean.class);
        BBOddsBean.OddsBean data = resultModel.getOdds();

        if (data.getCompanyId() == item_companyId[position_item] && data.getOddsType() == 2) {
            if (data.getDataType() == 2 || data.getDataType() == 3) {
                if (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size() != 0) {
                    for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size(); i++) {
                        BBImdlIndexNum.DataBean.IndexNumberBean be = ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i);
                        if (item_companyId[position_item] == be.getCid()) {   // id相同的公司
                            // The colour code compares the new value with the current one: lower
                            // gives 1, higher gives 2 and equal gives 0, so new 1.85 against 1.90
                            // gives 1. Both must be numeric strings or parseDouble throws.
                            if (Double.parseDouble(data.getLeft()) < Double.parseDouble(be.getEndLeft())) { //判断新赔率和现赔的大小
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(1);
                            } else if (Double.parseDouble(data.getLeft()) > Double.parseDouble(be.getEndLeft())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(2);
                            } else {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(0);
                            }
                            if (Double.parseDouble(data.getRight()) < Double.parseDouble(be.getEndRight())) { //判断新赔率和现赔的大小
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(1);
                            } else if (Double.parseDouble(data.getRight()) > Double.parseDouble(be.getEndRight())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(2);
                            } else {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(0);
                            }
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight(data.getRight());
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndMiddle(data.getMiddle());
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft(data.getLeft());
                            // Only the first row with the selected company is updated: its colours
                            // are set from the old values before its end values are replaced.
                            break;
                        }
                    }
                }
            } else if (data.getOddsType() == 3 && (data.getDataType() == 2 || data.getDataType() == 3)) {
                if (((BBImdlIndexNum) mItems.get(0)).getData().getBs().size() != 0) {
                    for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getBs().size(); i++) {
                        BBImdlIndexNum.DataBean.IndexNumberBean be = ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i);
                        if (item_companyId[position_item] == be.getCid()) {   // id相同的公司
                            if (Double.parseDouble(data.getLeft()) < Double.parseDouble(be.getEndLeft())) { //判断新赔率和现赔的大小
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(1);
                            } else if (Double.parseDouble(data.getLeft()) > Double.parseDouble(be.getEndLeft())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(2);
                            } else {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(0);
                            }
                            if (Double.parseDouble(data.getRight()) < Double.parseDouble(be.getEndRight())) { //判断新赔率和现赔的大小
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(1);
                            } else if (Double.parseDouble(data.getRight()) > Double.parseDouble(be.getEndRight())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(2);
                            } else {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(0);
                            }
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight(data.getRight());
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndMiddle(data.getMiddle());
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft(data.getLeft());
                            break;
                        }
                    }
                }
            }
            // Row 0 is rebound once, whichever list changed.
            mAdapter.notifyItemChanged(0);
        }
    }


    /**
     * Serves mFragments in order as the pager's pages.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt from mFragments.
            return POSITION_NONE;
        }
    }

    /**
     * 得分
     */
    private void setScore(BBSocketEvent socketEvent) {
        // Requires header event data; without it the message is ignored.
        if (dtMain==null||dtMain.getData()==null||dtMain.getData().getEvent()==null) return;
        BBEventBean resultModel = JSON.parseObject(socketEvent.getData(), BBEventBean.class);
        if (resultModel == null) return;
        resultModel.getState();
        // Event 0 (home) goes to setValue with 1, which means home; any other non-null value goes
        // with 0, which means away; null skips the per-team scores.
        Integer event = resultModel.getEvent();//对象：0主队,1客队
        // Total and difference scores are overwritten only when present.
        if (resultModel.getTotalScore() != null)
            dtMain.getData().getEvent().setTotalScore(resultModel.getTotalScore());
        if (resultModel.getDiffScore() != null)
            dtMain.getData().getEvent().setDiffScore(resultModel.getDiffScore());

        if (event!=null){
            if (event == 0) {
                setValue(1, resultModel);
            } else {
                setValue(0, resultModel);
            }
        }
        // Row 0 is redrawn even when only the total or the difference changed.
        mAdapter.notifyItemChanged(0);
    }

    /**
     * @param tem 对象：0客队,1主队
     */
    private void setValue(int tem, BBEventBean bean) {
        //节
        if (bean.getOneScore() != null) {
            // Each non-null field maps to one type code, and null fields keep their old value:
            // twoScore 25 and score 60 with tem 1 set home second to 25 and home total to 60.
            updateBean(tem, 0, bean.getOneScore());
        }
        if (bean.getTwoScore() != null) {
            updateBean(tem, 1, bean.getTwoScore());
        }
        if (bean.getThreeScore() != null) {
            updateBean(tem, 2, bean.getThreeScore());
        }
        if (bean.getFourScore() != null) {
            updateBean(tem, 3, bean.getFourScore());
        }
        if (bean.getOtScore() != null) {
            updateBean(tem, 4, bean.getOtScore());
        }
        if (bean.getScore() != null) {
            updateBean(tem, 5, bean.getScore());
        }
    }

    /**
     * 设置顶部总比分和阶段比分
     *
     * @param tem   对象：0客队,1主队
     * @param type  0:第一节 1：第二节 2：第三节 3：第四节 4：OT 5：总比分
     * @param value
     */
    private void updateBean(int tem, int type, int value) {
        // tem 0 writes the away team and any other value writes the home team; types outside 0 to
        // 5 change nothing.
        if (tem == 0) {
            if (type == 0) {
                dtMain.getData().getAway().setFirst(value);
            } else if (type == 1) {
                dtMain.getData().getAway().setSecond(value);
            } else if (type == 2) {
                dtMain.getData().getAway().setThird(value);
            } else if (type == 3) {
                dtMain.getData().getAway().setFourth(value);
            } else if (type == 4) {
                dtMain.getData().getAway().setOts(value);
            } else if (type == 5) {
                dtMain.getData().getAway().setScore(value);
            }
        } else {
            if (type == 0) {
                dtMain.getData().getHome().setFirst(value);
            } else if (type == 1) {
                dtMain.getData().getHome().setSecond(value);
            } else if (type == 2) {
                dtMain.getData().getHome().setThird(value);
            } else if (type == 3) {
                dtMain.getData().getHome().setFourth(value);
            } else if (type == 4) {
                dtMain.getData().getHome().setOts(value);
            } else if (type == 5) {
                dtMain.getData().getHome().setScore(value);
            }
        }
    }

    @Override
    public void onReceive(String msg) {
        try {
            // Heartbeat strings are dropped before any parsing.
            if ("1".equals(msg) || "0".equals(msg) || "BB WebSocket 收到心跳包响应：1".equals(msg)
                    || "WebSocket 向后端发送心跳包 0".equals(msg)) {
                return;
            }
            if (isViewDestroyed) {
                return;
            }
            // Any exception from parsing or handling is caught below and printed, so it does not
            // leave this callback.
            socketRefresh(JSON.parseObject(msg, BBSocketEvent.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops polling so that no further requests start after the view is gone; onSucceed also
        // checks isViewDestroyed for a request still in flight.
        super.onDestroyView();
        stopTimer();
        deleteBroadcast_BB();
    }
}
