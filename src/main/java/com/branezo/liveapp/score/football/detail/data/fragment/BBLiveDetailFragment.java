/*
 * Shows a live-updating basketball index history list for one match and one company, polling the
 * server every 5 seconds while the fragment is visible. Arguments set by getInstance are read in
 * onCreate, the view and adapter are built in onCreateView, and visibility callbacks start and
 * stop a Timer whose task calls initPoints. Each successful response replaces the shared list that
 * the adapter displays, choosing the sub-list by type, while failures or empty data swap the list
 * for the no-data view. Pull-to-refresh restarts the timer so the first run fetches at once.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.adapter.BBLiveDetailTotalViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBImdlLiveHistoryRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BBLiveDetailFragment extends BaseMainFragment {

    @BindView(R.id.title_score)
    public TextView titleScore;
    @BindView(R.id.title_left)
    public TextView titleLeft;
    @BindView(R.id.title_center)
    public TextView titleCenter;
    @BindView(R.id.title_right)
    public TextView titleRight;

    public View v;
    /**
     * Argument keys shared by getInstance, which writes them, and onCreate, which reads them back.
     */
    public static final String KEY_COMPETITION_ID = "KEY_COMPETITION_ID";
    public static final String KEY_COMPANY_ID = "KEY_COMPANY_ID";
    public static final String KEY_TYPE = "KEY_TYPE";
    public String compId;//	比赛Id
    public int companyId; // 公司类型	默认0或者不传
    /**
     * Drives the header titles, the row binder and which response sub-list is shown, so it must be
     * set before onCreateView runs.
     */
    public int type; // 指数类型 1-让分 3-大小 其他-胜负
    public RecyclerView recycler_view;
    public RefreshLayout mRefreshLayout;
    public MultiTypeAdapter multiTypeAdapter;
    /**
     * Replaced on each startTimer call; the previous instance is cancelled first so only one
     * polling task runs at a time.
     */
    public Timer timer;
    /**
     * The same list object is handed to the adapter, so setRangqiuAdapter refills it in place and
     * then notifies the adapter instead of setting new items.
     */
    public List<BBImdlLiveHistoryRes.DataBean.ImdlLiveBean> list = new ArrayList<>();

    /**
     * Builds the fragment with its arguments in a Bundle, so the values survive the fragment being
     * recreated by the system.
     */
    public static BBLiveDetailFragment getInstance(String competitionId, int companyId, int type) {
        BBLiveDetailFragment bbLiveDetailFragment = new BBLiveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMPETITION_ID, competitionId);
        bundle.putInt(KEY_COMPANY_ID, companyId);
        bundle.putInt(KEY_TYPE, type);
        bbLiveDetailFragment.setArguments(bundle);
        return bbLiveDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: compId null, companyId 0 and type 0,
        // which selects the win/lose layout.
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_COMPETITION_ID);
            companyId = getArguments().getInt(KEY_COMPANY_ID);
            type = getArguments().getInt(KEY_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied from a
        // container.
        v = inflater.inflate(R.layout.fr_live_detail_rangqiu_bb, null);
        // Binding must happen before initView, which writes to the bound title views.
        ButterKnife.bind(this, v);
        initView();
        initRefreshLayout();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Polling runs only while visible: showing the fragment restarts the timer and hiding it
        // cancels it.
        startTimer();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        // A pull refresh restarts the timer, whose zero-delay first run performs the fetch; the
        // spinner is then closed by setRangqiuAdapter or the failure callbacks.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        // Only pull-down refresh is used; load-more is off, though setRangqiuAdapter still handles
        // a Loading state.
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 刷新
     */
    private void headerRefresh() {
        startTimer();
    }

    /**
     * 初始化
     */
    private void initView() {
        recycler_view = v.findViewById(R.id.recycler_view);
        LayoutUtil.setLinearLayoutVertical(recycler_view);
        multiTypeAdapter = new MultiTypeAdapter();
        // The binder receives the same type code, so rows are drawn to match the titles set below.
        multiTypeAdapter.register(BBImdlLiveHistoryRes.DataBean.ImdlLiveBean.class, new BBLiveDetailTotalViewBinder(type));
        recycler_view.setAdapter(multiTypeAdapter);
        multiTypeAdapter.setItems(list);
        // For example type 1 gives away, free point and home titles; type 3 gives big, total and
        // small; any other value such as 0 shows win and lose and hides the right title.
        if (type == 1) {
            titleLeft.setText(ResourceUtils.getString(R.string.title_away_team));
            titleCenter.setText(ResourceUtils.getString(R.string.free_point));
            titleRight.setText(ResourceUtils.getString(R.string.title_home_team));
            titleRight.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            titleLeft.setText(ResourceUtils.getString(R.string.big_score));
            titleCenter.setText(ResourceUtils.getString(R.string.total_point));
            titleRight.setText(ResourceUtils.getString(R.string.small_score));
            titleRight.setVisibility(View.VISIBLE);
        } else {
            titleLeft.setText(ResourceUtils.getString(R.string.title_abbr_victory));
            titleCenter.setText(ResourceUtils.getString(R.string.title_abbr_lose));
            titleRight.setVisibility(View.GONE);
        }
    }

    /**
     * 开始定时器
     */
    private void startTimer() {
        // Cancelling first keeps repeated calls, from visibility changes or refresh, from leaving
        // two timers polling in parallel.
        stopTimer();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——即时指数——详情——正在执行");
                    // Runs on the Timer's background thread, not the main thread; an exception is
                    // caught so it does not escape the timer thread.
                    initPoints();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 每隔5秒执行一次
        timer.schedule(timerTask, 0, 5 * 1000);
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // The field is not cleared after cancelling; a cancelled Timer ignores further cancel
        // calls, so calling this again is harmless.
        if (timer != null) {
            ViseLog.i("定时器——即时指数——详情——取消执行");
            timer.cancel();
        }
    }

    /**
     * 篮球指数详情
     */
    private void initPoints() {
        // Sends companyId, compId and type; the result is applied by setRangqiuAdapter and
        // failures show the no-data view.
        Api.requestBBSituationZhiDetail(companyId, compId, type, new RequestCallback<BBImdlLiveHistoryRes>() {
            @Override
            public void onSucceed(BBImdlLiveHistoryRes res) {
                setRangqiuAdapter(res);
            }

            @Override
            public void onFailed(int errorCode, String error) {
                // Ends any running pull refresh before showing the no-data view, so the spinner
                // does not stay open after an error.
                mRefreshLayout.finishRefresh();
                setNoData_Rangqiu(true);
            }

            @Override
            public void onError() {
                mRefreshLayout.finishRefresh();
                setNoData_Rangqiu(true);
            }
        });
    }

    private void setRangqiuAdapter(BBImdlLiveHistoryRes historyRes) {
        // Closes whichever indicator is active, refresh or load-more, before the list is updated.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        // With no data object the old rows are left in the list but hidden behind the no-data
        // view.
        if (historyRes.getData() != null) {
            list.clear();
            // Picks the sub-list that matches the title layout: type 1 reads asia, type 3 reads
            // bs, and every other value reads euro.
            if (type == 1) {
                list.addAll(historyRes.getData().getAsia());
            } else if (type == 3) {
                list.addAll(historyRes.getData().getBs());
            } else {
                list.addAll(historyRes.getData().getEuro());
            }

            multiTypeAdapter.notifyDataSetChanged();
            // An empty sub-list counts as no data, so the list view is hidden instead of showing
            // blank.
            if (list.size() != 0) {
                setNoData_Rangqiu(false);
            } else {
                setNoData_Rangqiu(true);
            }
        } else {
            setNoData_Rangqiu(true);
        }
    }

    /**
     * 无数据
     *
     * @param isNoData 是否显示无数据
     */
    private void setNoData_Rangqiu(boolean isNoData) {
        // Toggles the no-data view and the list as opposites, so exactly one of the two is visible
        // after each call.
        if (isNoData) {
            v.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData).setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
    }

}
