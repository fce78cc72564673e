/*
 * Shows a live-updating list of detail rows for one competition and one company, polling the
 * server every five seconds while the fragment is visible. Becoming visible, or a pull-to-refresh,
 * restarts a java.util.Timer whose task calls Api.requestFbOuP with type, companyId and compId. A
 * success refills the shared row list and notifies the adapter; a failure, an error or an empty
 * list swaps the list for the noData label. The type value picks both the three column titles and
 * the binder that draws each row, so getInstance must set it before the view is created.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.adapter.LiveDetailOuPViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.LiveDetailTotalViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveDetailChildFragment extends BaseMainFragment {

    /**
     * Created anew on each start and cancelled on each stop; a cancelled Timer cannot be scheduled
     * again, which is why startTimer always builds a fresh one.
     */
    private Timer timer;
    private View view;
    private int companyId;
    private String compId;
    /**
     * Chooses titles and row binder: 2 and 3 match the YAPAN and TOTAL constants of
     * LiveDetailOuPFragment, 1 selects LiveDetailOuPViewBinder, and any value other than 2 or 3
     * keeps the default titles.
     */
    private int type;
    
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;

    @BindView(R.id.noData)
    TextView noData;


    /** refresh */
    private RefreshLayout mRefreshLayout;
    private RecyclerView recycler_view;
    /**
     * Each successful response clears and refills this same list before the adapter is notified.
     */
    private List<LiveDetail.DataBean> list = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;

    /**
     * The values go straight into fields; initView reads type, so they must be set here before
     * onCreateView runs.
     */
    public static LiveDetailChildFragment getInstance(String compId, int companyId, int type) {
        LiveDetailChildFragment instance = new LiveDetailChildFragment();
        instance.compId = compId;
        instance.companyId = companyId;
        instance.type = type;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fr_live_detail_rangqiu, null);
        // Binding needs the inflated view first, and initView needs the bound title views, so this
        // order is required.
        ButterKnife.bind(this,view);
        initView();
        initRefreshLayout();
        return view;

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Paired with stopTimer in onSupportInvisible, so requests run only while the page is
        // shown.
        init();

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    private void initRefreshLayout() {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            headerRefresh();
            // The indicator is finished right after the timer restarts, without waiting for the
            // first response.
            refreshLayout.finishRefresh();
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh() {
        init();
    }

    private void init() {
        initData();
    }


    private void initView() {
        // Example: type 3 gives the TOTAL headings and type 2 the YAPAN headings, while 1 or any
        // other value falls to the default headings.
        switch (type){
            default:
                titleLeft.setText("胜");
                titleMiddle.setText("平");
                titleRight.setText("负");
                break;
            case LiveDetailOuPFragment.YAPAN:
                titleLeft.setText("主队");
                titleMiddle.setText("让球");
                titleRight.setText("客队");
                break;
            case LiveDetailOuPFragment.TOTAL:
                titleLeft.setText("大球");
                titleMiddle.setText("盘口");
                titleRight.setText("小球");
                break;
        }

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        LayoutUtil.setLinearLayoutVertical(recycler_view);
        multiTypeAdapter = new MultiTypeAdapter();
        // Only type 1 uses the binder with no argument; every other type is passed on to
        // LiveDetailTotalViewBinder.
        if (type == 1) {
            multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailOuPViewBinder());
        } else {
            multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailTotalViewBinder(type));
        }
        recycler_view.setAdapter(multiTypeAdapter);
        multiTypeAdapter.setItems(list);

    }


    private void initData(){
        startTimer();
    }


    /**
     * 定时器 请求欧赔列表 5秒一次
     */
    private void startTimer() {
        // Cancelling any running timer first keeps repeated visibility changes or refreshes from
        // stacking several polling timers.
        stopTimer();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Catching here keeps an exception from ending the Timer thread, which would stop
                // all later ticks.
                try {
                    ViseLog.i("定时器——即时指数——详情——正在执行");
                    initPoints();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The zero delay fires the first request at once, and later runs follow at 5000 ms
        // intervals on the timer's background thread.
        timer.schedule(task, 0, 5 * 1000);

    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——即时指数——详情——取消执行");
            // Scheduled runs are dropped, but a run already in progress still completes.
            timer.cancel();
        }
    }

    /**
     * 详情请求数据
     */
    private void initPoints() {
        // Both failure paths show the empty state and leave the previous rows in list.
        Api.requestFbOuP(type, companyId, compId, new RequestCallback<LiveDetail>() {


            @Override
            public void onSucceed(LiveDetail data ) {
                setRangqiuAdapter(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                setNoData_Rangqiu(true);
            }

            @Override
            public void onError() {
                setNoData_Rangqiu(true);
            }
        });
    }


    /**
     * adapter
     */
    private void setRangqiuAdapter(LiveDetail event) {
        // Clearing before adding replaces the rows instead of appending to them, so each poll
        // shows only the latest response.
        list.clear();
        list.addAll(event.getData());
        multiTypeAdapter.notifyDataSetChanged();
        // An empty response is handled like a failed one: the list is hidden and noData is shown.
        if (list.size() != 0) {
            setNoData_Rangqiu(false);
        } else {
            setNoData_Rangqiu(true);
        }
    }


    /**
     * 无数据
     *
     * @param isNoData 是否无数据
     */
    private void setNoData_Rangqiu(boolean isNoData) {
        // The two views are toggled oppositely, so only one of the label and the list is visible.
        if (isNoData) {
            noData.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
    }
}
