/*
 * Shows the live-odds detail rows for one competition and company, drawn with
 * LiveDetailOuPViewBinder and reloaded every five seconds while visible. The factory puts compId,
 * companyId and type only in the arguments Bundle, and onCreateView copies them into fields before
 * building the list. A Timer, started on visibility or by pull-to-refresh, requests the
 * live-detail address with compId appended and parses the JSON reply on the UI thread. The reply
 * refills the list, and the no-data layout replaces it on an empty result or any exception;
 * becoming invisible cancels the timer.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.score.football.detail.data.adapter.LiveDetailOuPViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 足球详情   即时指数  Fragment
 */
public class LiveDetailOuPFragment extends BaseMainFragment {
    /**
     * LiveDetailChildFragment reads YAPAN and TOTAL from here for its title switch, and it pairs
     * the value 1 with LiveDetailOuPViewBinder.
     */
    public static final int OUPEI = 1;
    public static final int YAPAN = 2;
    public static final int TOTAL = 3;

    private Timer timer;
    private View view;
    private int companyId;
    private String compId;
    /**
     * Used here only as a request parameter; the row binder stays the same whatever the type.
     */
    private int type;

    /** refresh */
    private RefreshLayout mRefreshLayout;
    private RecyclerView recycler_view;
    /**
     * Cleared and refilled in place by each successful poll, then the adapter is notified.
     */
    private List<LiveDetail.DataBean> list = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;

    /**
     * Use only this factory. The values are held in arguments, so a recreated fragment keeps
     * them.
     */
    public static LiveDetailOuPFragment getInstance(String compId, int companyId, int type) {
        LiveDetailOuPFragment instance = new LiveDetailOuPFragment();
        Bundle args = new Bundle();
        args.putString("compId", compId);
        args.putInt("companyId", companyId);
        args.putInt("type", type);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are filled only from arguments, so without them compId stays null and both
        // ints stay zero.
        Bundle args = getArguments();
        if (args != null) {
            compId = args.getString("compId");
            companyId = args.getInt("companyId");
            type = args.getInt("type");
        }
        view = inflater.inflate(R.layout.fr_live_detail_rangqiu, null);
        // initView and initRefreshLayout read view, so the layout must be inflated before they
        // run.
        initView();
        initRefreshLayout();
        initListener();

        return view;

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Polling runs only between this call and the matching stopTimer in onSupportInvisible.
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
            // The indicator stays open until initResult finishes it on the next reply.
            headerRefresh();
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
        recycler_view = view.findViewById(R.id.recycler_view);
        LayoutUtil.setLinearLayoutVertical(recycler_view);
        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailOuPViewBinder());
        recycler_view.setAdapter(multiTypeAdapter);
        multiTypeAdapter.setItems(list);
    }



    private void initData() {
        startTimer();
    }


    /**
     * 定时器 请求欧赔列表 5秒一次
     */
    private void startTimer() {
        // Cancelling the previous timer first prevents two polling timers from running after a
        // repeated visibility change or refresh.
        stopTimer();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The catch stops an exception from killing the Timer thread, which would end all
                // later polling.
                try {
                    ViseLog.i("定时器——即时指数——详情——正在执行");
                    initPoints();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // There is no initial delay, so the first request fires at once and then every 5000 ms on
        // the timer's background thread.
        timer.schedule(task, 0, 5 * 1000);

    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——即时指数——详情——取消执行");
            // A cancelled Timer cannot take new tasks, so startTimer always builds a new one.
            timer.cancel();
        }
    }

    /**
     * 详情请求数据
     */
    private void initPoints() {
        // When the fragment is detached there is no activity to post results to, so no request is
        // made.
        if (getActivity() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("type", type);
        // Example: compId "77" requests ADDRESS_LIVE_DETAIL + "/77", with companyId and type in
        // the map.
        HttpUtils.get(HttpConst.ADDRESS_LIVE_DETAIL + "/" + compId, map, json -> initResult(json));
    }

    private void initResult(String json) {
        if (getActivity() == null) {
            return;
        }
        // View changes must happen on the UI thread, and a malformed reply throws during parsing
        // and shows the empty state.
        getActivity().runOnUiThread(() -> {
            try {
                mRefreshLayout.finishRefresh();
                setRangqiuAdapter(JSON.parseObject(json, LiveDetail.class));
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_Rangqiu(true);
            }
        });
    }


    /**
     * adapter
     */
    private void setRangqiuAdapter(LiveDetail event) {
        if (getActivity() == null) {
            return;
        }
        // Called from initResult, this already runs on the UI thread, so the block executes
        // immediately.
        getActivity().runOnUiThread(() -> {
            try {
                list.clear();
                // If getData returns null, addAll throws and the catch shows the empty state.
                list.addAll(event.getData());
                multiTypeAdapter.notifyDataSetChanged();
                // An empty list is handled the same as a failed request.
                if (list.size() != 0) {
                    setNoData_Rangqiu(false);
                } else {
                    setNoData_Rangqiu(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_Rangqiu(true);
            }
        });

    }


    /**
     * 无数据
     *
     * @param isNoData 是否无数据
     */
    private void setNoData_Rangqiu(boolean isNoData) {
        if (isNoData) {
            // The no-data layout is found by id each time and is never stored in a field.
            view.findViewById(R.id.layout_noData).setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.layout_noData).setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {


    }
}
