/*
 * Shows the live-situation tab for one basketball match: a two-row RecyclerView (match header at
 * index 0, statistics at index 1), a score-trend line chart with a progress bar, and a two-page
 * ViewPager for text live and technical statistics. initViews reads the arguments, builds the
 * chart and the pager, and seeds the list. onLazyLoad and onSecondResume start statistics requests
 * and register a socket broadcast receiver, and onStop and onDestroyView cancel both. Each socket
 * push is parsed, filtered by match id, and either updates scores in dtMain or appends a line to
 * the text-live page. dtMain is shared state: refreshScore replaces it, pushes change it in place,
 * and its status decides both polling and section visibility.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.chart_manager.LineChartManager;
import com.branezo.liveapp.commom.constant.HttpConst;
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
 * Implements BBSocketReceiver.Message so that the receiver registered in initBroadcast_BB hands
 * every broadcast string to onReceive.
 */
public class BBDataSituationFragment extends BaseFragment implements BBSocketReceiver.Message {
    /**
     * Argument keys written by getInstance and read back in initViews.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_BEAN = "KEY_BEAN";
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Match id as a string; socketRefresh runs Integer.parseInt on it, so a null or non-numeric id
     * throws there, and onReceive catches that exception.
     */
    public String compId;
    /**
     * Kept so deleteBroadcast_BB can unregister it; initBroadcast_BB replaces it with a new
     * instance on every call.
     */
    public BBSocketReceiver BBbroadcastReceiver;

    public RadioGroup rg_tab_layout;
    public RadioButton rbTextLive;
    public RadioButton rbStatist;
    public ViewPagerForScrollView mViewPager;

    public RelativeLayout mRlTrendLayout;
    public LineChart mHomeTrendChart;
    public SeekBar trendSeek;
    public LineChartManager mHomeChartManager;
    public ArrayList<Integer> homePieColors = new ArrayList<>();
    /**
     * homeValueList and awayValueList run in parallel, with one slot per trend sample: a positive
     * sample goes to the home list, anything else to the away list, and the other list gets 0 in
     * that slot.
     */
    public ArrayList<Integer> homeValueList = new ArrayList<>();
    public ArrayList<Integer> awayValueList = new ArrayList<>();
    public ArrayList<Entry> mLineValues1 = new ArrayList<>();//主队折线
    public ArrayList<Entry> mLineValues2 = new ArrayList<>();//客队折线
    public ImageView mIvHomeLogo;
    public ImageView mIvAwayLogo;
    public TextView mTvMaxValue;
    public TextView mTvMinValue;
    public TextView mTv3rd;
    public TextView mTv4th;
    public LinearLayout lineTrend3rd;
    public LinearLayout lineTrend4th;

    /**
     * The header row; it is the same object as mItems[0] once refreshScore succeeds, its event
     * status drives polling and section visibility, and score pushes change it in place.
     */
    public BBDTMain dtMain;
    public BBDataTextLiveFragment mLiveFragment;
    public BBDataTechnicalStatisticsFragment mStatisticsFragment;

    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * init fixes the layout: index 0 holds the header and index 1 a BBLiveImdlRes. The code reads
     * and writes both slots by fixed index, so the order must not change.
     */
    public List<Object> mItems = new ArrayList<>();

    public ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed by position_item; with the stored default of 1 the company id is 3, and after
     * selecting item 0 it is 2.
     */
    public int[] item_companyId = {2, 3};
    public int position_item = 0;
    /**
     * Reused buffer for getLocationOnScreen in showItemMenu, where [1] is the anchor's top edge on
     * screen.
     */
    public int[] location = new int[2];
    /**
     * Preference key that holds the selected company index across sessions.
     */
    public String KEY_ITEM = "IndexNumCompany_SelectedItem_BB";
    /**
     * Indexed by page position in getPageTitle, so its length must be at least mFragments.size().
     */
    public String[] mTitles = {"文字直播", "技术统计"};

    /**
     * Created together in startTimer and cleared together in stopTimer.
     */
    public Timer timer;
    public TimerTask timerTask;

    /**
     * Packs the match id and the header bean into the arguments Bundle; initViews unpacks them
     * after the fragment is created.
     */
    public static BBDataSituationFragment getInstance(BBDTMain main, String id) {
        BBDataSituationFragment fragment = new BBDataSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putParcelable(KEY_BEAN, main);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // First visible load: starts statistics loading before the socket receiver is registered.
        initZhi();
        initBroadcast_BB(this);
    }

    @Override
    public void initViews() {
        // Without arguments, compId and dtMain stay null; initZhi then makes a single request, and
        // that request passes a null id.
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_ID);
            dtMain = getArguments().getParcelable(KEY_BEAN);
        }

        // Disabling the item animator stops RecyclerView from cross-fading rows on each
        // notifyItemChanged, so the frequent refreshes redraw in place.
        recyclerView.setItemAnimator(null);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // MultiTypeAdapter picks the binder by the item's class, so each row's object type decides
        // how that row is drawn.
        mAdapter.register(BBDTMain.class, new BbSituationProcessViewBinder());
        mAdapter.register(BBLiveImdlRes.class, new TecStatisticsViewBinder());
        mAdapter.setItems(mItems);
        // The chart and pager views must be looked up, and mStatisticsFragment created, before any
        // getPlayerList callback, because setTrendData and the statistics update use them
        // directly.
        initLineChart();
        initViewPager();
        init();
    }

    @Override
    public void onSecondResume() {
        // onStop cancelled the timer and unregistered the receiver, so a return to the fragment
        // restarts both; it also re-fetches the header, which pushes may have missed while the
        // receiver was gone.
        initZhi();
        initBroadcast_BB(this);
        refreshScore();
    }

    /*
     * 刷新比分
     * */
    private void refreshScore() {
        // Fetches the match header and, if it parses with data, swaps it into the field and into
        // row 0.
        Api.requestMatchDetail(HttpConst.ADDRESS_BB_DETAIL_HEADER, compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String s) {
                // The response can arrive after the view is gone; this check stops it from
                // touching released views.
                if (isViewDestroyed) return;
                // This local variable shadows the field. When valid, it replaces list entry 0 and
                // the field dtMain, so pushes and status checks use the same object.
                BBDTMain dtMain = JSON.parseObject(s, BBDTMain.class);
                if (dtMain != null && dtMain.getData() != null) {
                    BBDataSituationFragment.this.dtMain = dtMain;
                    // Depends on init having already placed an item at index 0; set on an empty
                    // list would throw.
                    mItems.set(0, dtMain);
                    mAdapter.notifyItemChanged(0);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
        deleteBroadcast_BB();
    }

    /**
     * Registers on the hosting activity, so the receiver must be unregistered through an activity
     * in deleteBroadcast_BB; the listener is attached after registration.
     */
    public void initBroadcast_BB(BBSocketReceiver.Message ms) {
        try {
            if (getActivity() != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
                BBbroadcastReceiver = new BBSocketReceiver();
                getActivity().registerReceiver(BBbroadcastReceiver, intentFilter);
                BBbroadcastReceiver.setMessage(ms);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteBroadcast_BB() {
        try {
            // Unregisters only when a receiver and activity exist, so calling from both onStop and
            // onDestroyView is harmless.
            if (getActivity() != null && BBbroadcastReceiver != null) {
                getActivity().unregisterReceiver(BBbroadcastReceiver);
            }
            // Cleared even when no unregister ran, so the next call in the pair finds null and
            // skips it.
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 状态小于10时定时刷新统计，否则只请求一次
     */
    private void initZhi() {
        // A status below 10 means polling (for example, status 3 starts the timer), while 10 or
        // more, or a missing event, means one request only.
        if (dtMain != null && dtMain.getData() != null && dtMain.getData().getEvent() != null && dtMain.getData().getEvent().getStatus() < 10) {
            startTimer();
        }else{
            getPlayerList();
        }
    }

    private void startTimer() {
        // Schedules getPlayerList with no initial delay and then every 10000 ms on the Timer's own
        // background thread.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // An exception that escapes a TimerTask ends the Timer thread; catching it here
                // keeps later runs scheduled.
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
     * 停止定时刷新
     */
    private void stopTimer() {
        // Cancels and nulls each handle on its own, so repeated calls find null and do nothing.
        if (timer != null) {
            ViseLog.i("定时器——篮球-直播-指数——取消执行");
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void getPlayerList() {
        // Loads statistics and trend data, sets section visibility from the current status, then
        // fills the chart, the statistics page and row 1.
        Api.requestBBSituationStatistics(compId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes bean) {
                if (isViewDestroyed) return;
                if (dtMain != null && dtMain.getData() != null && dtMain.getData().getEvent() != null) {
                    // Sections show only for status 2 through 10: status 1 or 11 hides them,
                    // status 5 shows them.
                    if (dtMain.getData().getEvent().getStatus() > 1 && dtMain.getData().getEvent().getStatus() < 11) {
                        rg_tab_layout.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.VISIBLE);
                        mRlTrendLayout.setVisibility(View.VISIBLE);
                    } else {
                        rg_tab_layout.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.GONE);
                        mRlTrendLayout.setVisibility(View.GONE);
                    }
                }
                // Visibility above updates even when the response is empty; everything below needs
                // data.
                if (bean == null || bean.getData() == null) return;

                setTrendData(bean.getData().getTrendRes());
                // Both totals must be present before they are passed to the statistics page.
                if (bean.getData().getHomeTotal() != null
                        && bean.getData().getAwayTotal() != null)
                    mStatisticsFragment.setStatisticsData(bean.getData().getHomeTotal(), bean.getData().getAwayTotal());

                (((BBLiveImdlRes) mItems.get(1))).setData(bean.getData());
                // The BBLiveImdlRes at index 1 was changed in place just above, so only that row
                // needs rebinding.
                mAdapter.notifyItemChanged(1);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Turns the trend samples for each period into the home and away series and sets up the chart
     * axes, the period markers and the progress bar. It reads home and away logos from dtMain, so
     * dtMain must already hold data.
     */
    private void setTrendData(BBLiveImdlRes.DataBean.MatchTrendBean trendRes) {
        ImageUtils.loadImage(mIvHomeLogo, dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(mIvAwayLogo, dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);

        // Stays 0 without trend data, which makes the progress bar's max depend only on the
        // plotted point count.
        int perZhi = 0;
        homeValueList.clear();
        awayValueList.clear();
        if (trendRes != null) {
            // Both labels use getMax, one with a plus sign and one with a minus sign, to match the
            // symmetric axis range set just below.
            mTvMaxValue.setText("+" + trendRes.getMax());
            mTvMinValue.setText("-" + trendRes.getMax());
            mHomeChartManager.setLeftYAxisRange(trendRes.getMax(), -trendRes.getMax());

            // Expected sample count for the full game. For example, count 4 and per 12 give 48, so
            // with 20 samples so far the x axis still spans 48.
            perZhi = trendRes.getCount() * trendRes.getPer();
            // A count of 2 hides the third and fourth period labels and divider lines; any other
            // count shows them.
            if (trendRes.getCount() == 2) {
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
            // Splits each sample by sign. For example, first = [3, -2, 0] gives home [3, 0, 0] and
            // away [0, -2, 0]; a zero takes the else branch and lands as 0 in both lists.
            if (trendRes.getFirst() != null && trendRes.getFirst().size() > 0) {
                for (Integer first : trendRes.getFirst()) {
                    if (first > 0) {
                        homeValueList.add(first);
                        awayValueList.add(0);

                    } else {
                        homeValueList.add(0);
                        awayValueList.add(first);
                    }
                }
            }
            // Later periods append after earlier ones, so the x index runs on across periods
            // without restarting.
            if (trendRes.getSecond() != null && trendRes.getSecond().size() > 0) {
                for (Integer second : trendRes.getSecond()) {
                    if (second > 0) {
                        homeValueList.add(second);
                        awayValueList.add(0);

                    } else {
                        homeValueList.add(0);
                        awayValueList.add(second);
                    }
                }
            }
            if (trendRes.getThird() != null && trendRes.getThird().size() > 0) {
                for (Integer third : trendRes.getThird()) {
                    if (third > 0) {
                        homeValueList.add(third);
                        awayValueList.add(0);

                    } else {
                        homeValueList.add(0);
                        awayValueList.add(third);
                    }
                }
            }
            if (trendRes.getFourth() != null && trendRes.getFourth().size() > 0) {
                for (Integer four : trendRes.getFourth()) {
                    if (four > 0) {
                        homeValueList.add(four);
                        awayValueList.add(0);

                    } else {
                        homeValueList.add(0);
                        awayValueList.add(four);
                    }
                }
            }
        }

        // With no samples at all, the chart is hidden instead of being fed empty series.
        if (homeValueList.size() > 0) {
            int homeColor , awayColor;
            // When every home value is the same (for example, [0, 0, 0]), the home line gets the
            // pale color and its first point becomes 1, giving [1, 0, 0]; otherwise the line gets
            // the home color.
            if (new HashSet<>(homeValueList).size() > 1)
                homeColor = Color.parseColor("#F5C0C1");
            else {
                homeColor = Color.parseColor("#FCFAFE");
                homeValueList.set(0, 1);
            }

            // Same rule for the away series, with the away color used when its values vary.
            if (new HashSet<>(awayValueList).size() > 1)
                awayColor = Color.parseColor("#A1E0FD");
            else {
                awayColor = Color.parseColor("#FCFAFE");
                awayValueList.set(0, 1);
            }

            mLineValues1.clear();
            mLineValues2.clear();
            // The x value is the list index, so a null sample leaves a gap at its index instead of
            // shifting later points left.
            for (int v = 0; v < homeValueList.size(); v++) {
                if (homeValueList.get(v) != null)
                    mLineValues1.add(new Entry(v, homeValueList.get(v)));
            }
            for (int v = 0; v < awayValueList.size(); v++) {
                if (awayValueList.get(v) != null)
                    mLineValues2.add(new Entry(v, awayValueList.get(v)));
            }
            mHomeTrendChart.setVisibility(View.VISIBLE);
            // The axis spans the larger of the plotted point count and the expected total from
            // perZhi.
            mHomeChartManager.setXAxisMax(Math.max(mLineValues1.size(), perZhi));
            mHomeChartManager.setData(false, mLineValues1, mLineValues2, homeColor, awayColor);

        } else {
            mHomeTrendChart.setVisibility(View.GONE);
        }

        // Shares the chart's max; progress equals the plotted point count, and the bar is disabled
        // so the user cannot drag it.
        trendSeek.setMax(Math.max(mLineValues1.size(), perZhi));
        trendSeek.setProgress(mLineValues1.size());
        trendSeek.setEnabled(false);
    }

    /**
     * Opens the detail activity with the match id, the short team names and the selected company
     * id; it does nothing before dtMain is set.
     */
    private void toDetail(int position) {
        if (dtMain == null) return;

        Intent intent = new Intent(getActivity(), BBLiveDetailMainActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("compId", compId);
        intent.putExtra("homeName", dtMain.getData().getHome().getShortNameZh());
        intent.putExtra("awayName", dtMain.getData().getAway().getShortNameZh());
        intent.putExtra("companyId", item_companyId[position_item]);
        startActivity(intent);
    }

    /**
     * Shows the company chooser below the anchor view and dims the window to 0.7; both the select
     * and cancel paths restore alpha 1 and dismiss the popup.
     */
    private void showItemMenu(View v) {
        v.getLocationOnScreen(location);
        final IndexNumCompanyPopup popup = new IndexNumCompanyPopup(getActivity(), position_item);
        popup.setOnClickListener(new IndexNumCompanyPopup.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                position_item = position;
                // Persisted so that init restores the same company on the next load.
                SharedPreferencesUtil.getInstance(getActivity()).putInt(KEY_ITEM, position);

                backgroundAlpha(1f);
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                backgroundAlpha(1f);
                popup.dismiss();
            }
        });
        // Passes the screen width as the x offset and the distance from the anchor's top to the
        // screen bottom as the y offset.
        popup.showAsDropDown(v, AppUtil.getScreenWidth(getActivity()), AppUtil.getScreenHeight(getActivity()) - location[1]);
        backgroundAlpha(0.7f);
    }

    /**
     * Changes the whole activity window's alpha, not just this fragment's view; without an
     * activity it does nothing.
     */
    public void backgroundAlpha(float bgAlpha) {
        if (getActivity() == null) return;
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void init() {
        // Defaults to index 1 when nothing is stored, which selects company 3 from item_companyId.
        position_item = SharedPreferencesUtil.getInstance(getActivity()).getInt(KEY_ITEM, 1);

        // Rebuilds the two fixed rows from scratch, so the indices used everywhere else are valid
        // again after each initViews.
        mItems.clear();
        mItems.add(dtMain);
        mItems.add(new BBLiveImdlRes());
        mAdapter.notifyItemRangeInserted(0, 2);
    }

    /**
     * Looks up the trend-section views from the root view; every field used by setTrendData is
     * assigned here.
     */
    private void initLineChart() {
        //趋势
        mRlTrendLayout = mRootView.findViewById(R.id.bb_trend_layout);
        mIvHomeLogo = mRootView.findViewById(R.id.iv_home_logo);
        mIvAwayLogo = mRootView.findViewById(R.id.iv_away_logo);

        trendSeek = mRootView.findViewById(R.id.trend_seekbar);
        mHomeTrendChart = mRootView.findViewById(R.id.trend_line_chart_home);
        mTvMaxValue = mRootView.findViewById(R.id.tv_max_value);
        mTvMinValue = mRootView.findViewById(R.id.tv_min_value);

        mTv3rd = mRootView.findViewById(R.id.tv_trend_3rd);
        mTv4th = mRootView.findViewById(R.id.tv_trend_4th);
        lineTrend3rd = mRootView.findViewById(R.id.line_trend_3rd);
        lineTrend4th = mRootView.findViewById(R.id.line_trend_4th);

        // Cleared first so that repeated initViews calls do not add the two colors twice.
        homePieColors.clear();
        homePieColors.add(Color.parseColor("#F5C0C1"));
        homePieColors.add(Color.parseColor("#A1E0FD"));

        mHomeChartManager = new LineChartManager(mHomeTrendChart);
    }

    /**
     * Builds the text-live and statistics pages, then links the radio tabs and the pager in both
     * directions.
     */
    private void initViewPager() {

        rbTextLive = mRootView.findViewById(R.id.rb_text_live);
        rbStatist = mRootView.findViewById(R.id.rb_technical_statist);
        rg_tab_layout = mRootView.findViewById(R.id.rg_tab_layout);
        mViewPager = mRootView.findViewById(R.id.vp_ball_type);

        mFragments.clear();

        // Each child page gets the header, the match id, the pager and its own page index.
        mLiveFragment = BBDataTextLiveFragment.getInstance(dtMain, compId, mViewPager, 0);
        mStatisticsFragment = BBDataTechnicalStatisticsFragment.getInstance(dtMain, compId, mViewPager, 1);

        mFragments.add(mLiveFragment);
        mFragments.add(mStatisticsFragment);
        // The child fragment manager ties the pages' lifecycle to this fragment.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        // Only rbTextLive has a listener: checking it opens page 0, and it is unchecked when
        // rbStatist gets checked, which opens page 1.
        rbTextLive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {//文字直播
                (new Thread(() -> mViewPager.resetHeight(getActivity(), 0))).start();
                mViewPager.setCurrentItem(0);
            } else {//技术统计
                (new Thread(() -> mViewPager.resetHeight(getActivity(), 1))).start();
                mViewPager.setCurrentItem(1);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio tabs in step with swipes; the radio listener then asks for the
                // page already showing, so the two listeners do not keep triggering each other.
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

        // Sizes the pager for page 0 and shows it as the initial tab.
        mViewPager.resetHeight(getActivity(), 0);
        mViewPager.setCurrentItem(0);

    }

    @SuppressLint("SetTextI18n")
    private void socketRefresh(BBSocketEvent data) {
        if (isViewDestroyed) return;
        BBEvent event = JSON.parseObject(data.getData(), BBEvent.class);
        int eventId = Integer.parseInt(compId);

        if (event.getId() == eventId) {
            if (event.getType() == 1 || event.getType() == 3 || event.getType() == 4 || event.getType() == 5) {//设置比分
                setScore(data);
            } else if (event.getType() == 6) {//推送文字直播
                ViseLog.d("篮球比分详情——文字直播: 推送事件 = " + event.getText());
                mLiveFragment.addTextLive(event.getText());
            }
        }
    }

    //设置赔率 变色
    private void setPL(BBSocketEvent data) {
        // Compares the pushed odds with the stored current values of the matching company row,
        // then saves the pushed values. A color of 1 means the pushed value is lower, 2 means
        // higher and 0 means equal; for example, a push of 1.85 against a stored 1.90 gives 1.
        BBOddsBean tmpBean = JSON.parseObject(data.getData(), BBOddsBean.class);
        BBOddsBean.OddsBean bean = tmpBean.getOdds();

        // Pushes from any company other than the selected one are ignored.
        if (bean.getCompanyId() != item_companyId[position_item]) return;
        if (bean.getOddsType() == 2) {
            if (bean.getDataType() == 2 || bean.getDataType() == 3) { //亚盘
                if (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size() != 0) {
                    for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size(); i++) {
                        BBImdlIndexNum.DataBean.IndexNumberBean beanExist = ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i);

                        //推送的公司id和选中的公司id一致
                        if (item_companyId[position_item] == beanExist.getCid()) {
                            //客队即时盘口
                            if (Double.parseDouble(bean.getLeft()) < Double.parseDouble(beanExist.getEndLeft())) {
                                (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i)).setEndLeft_color(1);
                            } else if (Double.parseDouble(bean.getLeft()) > Double.parseDouble(beanExist.getEndLeft())) {
                                (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i)).setEndLeft_color(2);
                            } else {
                                (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i)).setEndLeft_color(0);
                            }

                            //主队即时盘口
                            if (Double.parseDouble(bean.getRight()) < Double.parseDouble(beanExist.getEndRight())) {
                                (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i)).setEndRight_color(1);
                            } else if (Double.parseDouble(bean.getRight()) > Double.parseDouble(beanExist.getEndRight())) {
                                (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i)).setEndRight_color(2);
                            } else {
                                (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i)).setEndRight_color(0);
                            }

                            (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i)).setEndRight(bean.getRight());//主
                            (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i)).setEndMiddle(bean.getMiddle());//中
                            (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i)).setEndLeft(bean.getLeft());//客
                            // Only the first row with the matching company id is updated.
                            break;
                        }
                    }
                }
            } else if (bean.getOddsType() == 3) {//大小球
                if ((bean.getDataType() == 2 || bean.getDataType() == 3)) {
                    if (((BBImdlIndexNum) mItems.get(0)).getData().getBs().size() != 0) {
                        for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getBs().size(); i++) {
                            BBImdlIndexNum.DataBean.IndexNumberBean beanExist = ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i);

                            //推送的公司id和选中的公司id一致
                            if (item_companyId[position_item] == beanExist.getCid()) {
                                // Same lower/higher/equal coding as the handicap branch, applied
                                // to the stored current left value.
                                if (Double.parseDouble(bean.getLeft()) < Double.parseDouble(beanExist.getEndLeft())) {
                                    (((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i)).setEndLeft_color(1);
                                } else if (Double.parseDouble(bean.getLeft()) > Double.parseDouble(beanExist.getEndLeft())) {
                                    (((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i)).setEndLeft_color(2);
                                } else {
                                    (((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i)).setEndLeft_color(0);
                                }

                                // Same coding for the stored current right value.
                                if (Double.parseDouble(bean.getRight()) < Double.parseDouble(beanExist.getEndRight())) {
                                    (((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i)).setEndRight_color(1);
                                } else if (Double.parseDouble(bean.getRight()) > Double.parseDouble(beanExist.getEndRight())) {
                                    (((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i)).setEndRight_color(2);
                                } else {
                                    (((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i)).setEndRight_color(0);
                                }

                                (((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i)).setEndRight(bean.getRight());
                                (((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i)).setEndMiddle(bean.getMiddle());
                                (((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i)).setEndLeft(bean.getLeft());
                                break;
                            }
                        }
                    }
                }
            }
            // Rebinds row 0 after any odds push of type 2, whether or not a row matched.
            mAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Copies any non-null total and difference scores into the event. The bean's event field picks
     * the team row: 0 selects row 1 (home) and any other value row 0 (away); when that field is
     * null, no period score is written.
     */
    private void setScore(BBSocketEvent data) {
        if (dtMain.getData().getEvent() == null) return;
        BBEventBean bean = JSON.parseObject(data.getData(), BBEventBean.class);
        bean.getState();
        Integer total = bean.getEvent();

        if (bean.getTotalScore() != null)
            dtMain.getData().getEvent().setTotalScore(bean.getTotalScore());

        if (bean.getDiffScore() != null)
            dtMain.getData().getEvent().setDiffScore(bean.getDiffScore());

        if (total != null) {
            if (total == 0) {
                setValue(1, bean);
            } else {
                setValue(0, bean);
            }
        }
    }

    //行数 0：away，1：home
    //列数 1st，2nd，3rd，4th，OT，比分
    private void setValue(int rowNum, BBEventBean bean) {
        // Each non-null score maps to a column: periods one to four become 0 to 3, overtime 4 and
        // the final score 5.
        if (bean.getOneScore() != null) updateBean(rowNum, 0, bean.getOneScore());
        if (bean.getTwoScore() != null) updateBean(rowNum, 1, bean.getTwoScore());
        if (bean.getThreeScore() != null) updateBean(rowNum, 2, bean.getThreeScore());
        if (bean.getFourScore() != null) updateBean(rowNum, 3, bean.getFourScore());
        if (bean.getOtScore() != null) updateBean(rowNum, 4, bean.getOtScore());
        if (bean.getScore() != null) updateBean(rowNum, 5, bean.getScore());

        mAdapter.notifyItemChanged(1);
    }

    /**
     * Sends a (row, column) pair to the matching setter on the away (row 0) or home team; a column
     * outside 0 to 5 writes nothing.
     */
    private void updateBean(int rowNum, int colNum, int value) {
        if (rowNum == 0) {//away
            if (colNum == 0) {//1st
                dtMain.getData().getAway().setFirst(value);
            } else if (colNum == 1) {//2nd
                dtMain.getData().getAway().setSecond(value);
            } else if (colNum == 2) {//3rd
                dtMain.getData().getAway().setThird(value);
            } else if (colNum == 3) {//4th
                dtMain.getData().getAway().setFourth(value);
            } else if (colNum == 4) {//OT
                dtMain.getData().getAway().setOts(value);
            } else if (colNum == 5) {//score
                dtMain.getData().getAway().setScore(value);
            }
        } else {//home
            if (colNum == 0) {//1st
                dtMain.getData().getHome().setFirst(value);
            } else if (colNum == 1) {//2nd
                dtMain.getData().getHome().setSecond(value);
            } else if (colNum == 2) {//3rd
                dtMain.getData().getHome().setThird(value);
            } else if (colNum == 3) {//4th
                dtMain.getData().getHome().setFourth(value);
            } else if (colNum == 4) {//OT
                dtMain.getData().getHome().setOts(value);
            } else if (colNum == 5) {//score
                dtMain.getData().getHome().setScore(value);
            }
        }
    }

    /**
     * Pager adapter backed by mFragments, with titles taken from mTitles.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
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
            // POSITION_NONE treats every page as changed, so notifyDataSetChanged recreates the
            // pages instead of keeping the old instances.
            return POSITION_NONE;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
        deleteBroadcast_BB();
    }

    @Override
    public void onReceive(String str) {
        try {
            if ("1".equals(str) || "0".equals(str)) return;
            if (("BB WebSocket 收到心跳包响应：1").equals(str)) return;
            if (("WebSocket 向后端发送心跳包 0").equals(str)) return;

            if(isViewDestroyed) return;
            BBSocketEvent data = JSON.parseObject(str, BBSocketEvent.class);
            socketRefresh(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_bb_score_detail_situation;
    }
}
