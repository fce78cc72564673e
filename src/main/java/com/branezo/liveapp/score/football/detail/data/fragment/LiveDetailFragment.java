/*
 * Shows a list of detail rows for one competition and company, reloaded from the server every five
 * seconds while the fragment is visible. getInstance stores the inputs in the arguments Bundle,
 * and onCreateView reads them back and builds the list with a LiveDetailTotalViewBinder for the
 * given type. Visibility changes start or stop the polling Timer. Each tick sends companyId and
 * type to the live-detail address with compId appended. The JSON reply is parsed on the UI thread
 * into LiveDetail rows, and the no-data layout is shown when parsing fails or the list is empty.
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
import com.branezo.liveapp.score.football.detail.data.adapter.LiveDetailTotalViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class  LiveDetailFragment extends BaseMainFragment {
    public static final int OUPEI = 1;
    public static final int YAPAN = 2;
    public static final int TOTAL = 3;

    private Timer timer;
    private View view;
    private int companyId;
    private String compId;
    private int type;
    private int ballType;


    /** refresh */
    private RefreshLayout mRefreshLayout;
    private RecyclerView recycler_view;
    private List<LiveDetail.DataBean> list = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;

    /**
     * Build only through this factory. The fields are also stored in the arguments Bundle, so a
     * system-recreated instance restores them in onCreateView.
     */
    public static LiveDetailFragment getInstance(String compId, int companyId, int type,int ballType) {
        LiveDetailFragment instance = new LiveDetailFragment();
        instance.ballType = ballType;
        instance.compId = compId;
        instance.companyId = companyId;
        instance.type = type;
        Bundle args = new Bundle();
        args.putString("compId", compId);
        args.putInt("companyId", companyId);
        args.putInt("type", type);
        args.putInt("ballType", ballType);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fr_live_detail_rangqiu, null);
        // For a fragment built by getInstance these values equal the fields already set, so
        // reading them again changes nothing.
        Bundle args = getArguments();
        if (args != null) {
            compId = args.getString("compId");
            companyId = args.getInt("companyId");
            type = args.getInt("type");
            ballType = args.getInt("ballType");
        }
        // type must be restored before initView, because the row binder is built with it.
        initView();
        initRefreshLayout();
        initListener();

        return view;

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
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
            // The indicator is not finished here; initResult finishes it once a response arrives.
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
        recycler_view =  view.findViewById(R.id.recycler_view);
        LayoutUtil.setLinearLayoutVertical(recycler_view);
        multiTypeAdapter = new MultiTypeAdapter();
        // A single binder handles every type, and the type is handed to it so each row can be
        // drawn for that type.
        multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailTotalViewBinder(type));
        recycler_view.setAdapter(multiTypeAdapter);
        multiTypeAdapter.setItems(list);


    }


    private void initData() {
        startTimer();
    }


    /**
     * 定时器 请求详情列表 5秒一次
     */
    private void startTimer() {
        // Stopping any previous timer first keeps repeated visibility changes or refreshes from
        // running two polling timers at once.
        stopTimer();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // An exception escaping run would end the Timer thread and silence every later
                // tick, so it is caught here.
                try {
                    ViseLog.i("定时器——即时指数——详情——正在执行");
                    initPoints();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first request goes out immediately, then once every 5000 ms on the timer's own
        // thread.
        timer.schedule(task, 0, 5 * 1000);

    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——即时指数——详情——取消执行");
            timer.cancel();
        }
    }

    /**
     * 详情请求数据
     */
    private void initPoints() {
        // With no activity there is no UI thread to post the result to, so the request is skipped.
        if (getActivity()==null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("companyId",companyId);
        map.put("type",type);
        // Example: compId "123" requests ADDRESS_LIVE_DETAIL + "/123", with companyId and type in
        // the parameter map.
        HttpUtils.get(HttpConst.ADDRESS_LIVE_DETAIL+"/"+compId, map, json -> initResult(json));
    }

    private void initResult(String json) {

        if (getActivity()==null){
            return;
        }
        // All view work is posted to the UI thread; a parse exception falls into the catch and
        // shows the empty state.
        getActivity().runOnUiThread(() -> {
            try {
                // Any reply, including one from a timer tick, ends a pull-to-refresh that is still
                // running.
                mRefreshLayout.finishRefresh();
                setRangqiuAdapter(JSON.parseObject(json,LiveDetail.class));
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
        if (getActivity()==null){
            return;
        }
        // When called from initResult this already runs on the UI thread, so runOnUiThread
        // executes the block at once.
        getActivity().runOnUiThread(() -> {
            try {
                list.clear();
                // A null data list throws here and ends in the catch, which shows the empty state.
                list.addAll(event.getData());
                multiTypeAdapter.notifyDataSetChanged();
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
            // The no-data layout is looked up by id on every call instead of being kept in a
            // field.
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
