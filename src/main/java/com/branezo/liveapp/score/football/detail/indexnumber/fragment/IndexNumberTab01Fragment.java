/*
 * Shows one odds type for a competition: each company's opening and current odds, and for a tapped
 * company a detail pane with its odds history. Two timers poll the server every 3 seconds.
 * timer_main runs getData, and initResult rebuilds companyList and mainList. timer_detail runs
 * getDetail for one company. Starting either timer cancels both first, so only one polls at a
 * time. Visibility, pull-to-refresh, the back button and row taps decide which timer runs, and
 * hiding the fragment stops both. The lists are the same objects handed to the adapters in
 * initView, and they are cleared and refilled inside runOnUiThread.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01CompanyViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01DetailViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01MainViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Both binder callbacks report row taps here as adapter positions.
 */
public class IndexNumberTab01Fragment extends BaseMainFragment implements IndexNumber01CompanyViewBinder.OnViewBinderInterface, IndexNumber01MainViewBinder.OnViewBinderInterface {

    public View v;

    public RefreshLayout mRefreshLayout;

    //指数公司列表
    public List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    //指数结果集
    public List<IndexNumberEntity> mainList = new ArrayList<>();
    /**
     * History rows for the detail pane, rebuilt by getDetail on every response.
     */
    public List<IndexNumDetailEntity> detailList = new ArrayList<>();

    public LinearLayout layout_recycler_header;
    public RecyclerView recycler_view_main;    //指数列表
    public RecyclerView recycler_view_company;   //指数公司列表
    public RecyclerView recycler_view_detail;    //赔率变化列表

    public String compId;             //赛事ID
    public int indexNumber_type;      //指数类型

    public Timer timer_main;
    public Timer timer_detail;

    public MultiTypeAdapter detailAdapter;    //赔率变化列表适配器
    public MultiTypeAdapter mainAdapter;       //指数列表适配器
    public MultiTypeAdapter companyAdapter;     //指数公司列表适配器

    public LinearLayout layout_detail;  //显示详情的 总布局

    public ImageView hideDetailBtn;          //回退按钮

    /**
     * Row in companyList that is currently marked selected; getDetail moves the mark from here to
     * the new position.
     */
    public int position_old;
    /**
     * Row whose detail is shown; pull-to-refresh uses it to restart the detail timer.
     */
    public int position_company;

    /**
     * Lets the loading indicator show only on this instance's first visibility.
     */
    public boolean isOnCreate = true;

    public IndexNumberTab01Fragment() {

    }

    /**
     * Both the competition id and the odds type go into every service request made by this
     * fragment.
     */
    public static IndexNumberTab01Fragment getInstance(int indexNumber_type, String compId) {
        IndexNumberTab01Fragment fragment = new IndexNumberTab01Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putInt("EXTRA_TYPE", indexNumber_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            // getInt returns 0 when EXTRA_TYPE is missing.
            indexNumber_type = getArguments().getInt("EXTRA_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fm_indexnumber_01_2, null);

        TextView textView = v.findViewById(R.id.text);
        textView.setText("暂无数据");
        View emptyView = v.findViewById(R.id.noData);
        // Hidden until setListviewVisibility finds the main list empty.
        emptyView.setVisibility(View.GONE);

        initView();

        initRefreshLayout();

        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isOnCreate) {
            isOnCreate = false;
            showLoading(getActivity());
        }
        // Every visibility returns to the main list and restarts main polling, closing any open
        // detail pane.
        showDetail(false);

        startTimer(); //开始定时器
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Both timers stop, so no polling happens while the fragment is hidden.
        stopTimer();            //停止定时器
        stopTimer_detail();
    }


    private void initRefreshLayout() {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            headerRefresh();
        });
        // Only pull-down refresh is used.
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh() {
        // The main list is hidden while the detail pane is open, and also when it has no rows; the
        // size check sends the empty case to main polling instead.
        if (recycler_view_main.getVisibility() != View.VISIBLE && mainList.size() != 0) {
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        } else {
            startTimer();
        }
    }

    /**
     * 开始首页定时器
     */
    private void startTimer() {
        // A cancelled Timer cannot be scheduled again, so each start cancels both timers and
        // creates a new one.
        stopTimer();
        stopTimer_detail();
        timer_main = new Timer();
        //定时向服务器请求网络数据
        TimerTask task = new TimerTask() {
            @Override
            public void run() { //在这里对网络数据刷新
                try {
                    getData();
                } catch (Exception e) {
                    // The catch keeps the timer thread alive, because an exception thrown out of a
                    // TimerTask ends its Timer.
                    e.printStackTrace();
                }
            }
        };
        // 立即执行task任务，然后每隔 3000毫秒 循环执行
        timer_main.schedule(task, 0, 3000);
    }

    /**
     * 停止首页定时器
     */
    private void stopTimer() {
        // timer_main is null until the first start, and cancelling an already cancelled Timer has
        // no effect.
        if (timer_main != null)
            timer_main.cancel();
    }


    //初始化视图和列表适配器
    private void initView() {
        recycler_view_main = v.findViewById(R.id.recycler_view_main);
        layout_recycler_header = v.findViewById(R.id.layout_recycler_header);
        recycler_view_company = v.findViewById(R.id.recycler_view_company);
        recycler_view_detail = v.findViewById(R.id.recycler_view_data);
        layout_detail = v.findViewById(R.id.layout_detail);
        hideDetailBtn = v.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(recycler_view_detail);

        companyAdapter = new MultiTypeAdapter();
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        // The adapters keep these field lists, so clear, addAll and notify on the same lists
        // update the views without calling setItems again.
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
        recycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // Back returns to the main list, and startTimer also stops the detail timer.
        hideDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
                showDetail(false);
            }
        });
    }

    /**
     * 在详情和指数列表之间切换显示
     */
    private void showDetail(boolean is) {
        // true shows the detail pane and hides the main list and its header; false reverses this,
        // and setListviewVisibility reads that state.
        if (is) {
            layout_detail.setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
            layout_recycler_header.setVisibility(View.GONE);
        } else {
            layout_detail.setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
            layout_recycler_header.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取指数详情
     */
    private void getDetail(int position, int companyId_) {
        // This is called from the detail timer thread. The selection moves from position_old to
        // position on the UI thread, and position_old is updated only after both rows are redrawn.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // A reload can shorten companyList after the timer started, so the mark is applied
            // only while the position is still in range.
            if (position >= companyList.size()) return;
            if (position_old < companyList.size()) companyList.get(position_old).setSelected(false);
            companyList.get(position).setSelected(true);
            companyAdapter.notifyItemChanged(position_old);
            companyAdapter.notifyItemChanged(position);
            position_old = position;
        });

        // companyId_ was captured when the timer started, so a reload that reorders rows does not
        // change which company is polled.
        IndexNumService indexNumService = new IndexNumService();

        indexNumService.getIndexNumHistory(indexNumber_type, companyId_, compId, new IndexNumService.Callback() {
            @Override
            public void result(String s) {
                // The loading indicator is dismissed before the activity check, so it goes away
                // even after detach.
                dismissLoading();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    try {
                        // Refresh ends before parsing, so the spinner stops even when the response
                        // fails to parse.
                        mRefreshLayout.finishRefresh();
                        IndexNumHistoryRes res = JSON.parseObject(s, IndexNumHistoryRes.class);   //取出指数公司赔率实时变化

                        detailList.clear();
                        for (int i = 0; i < res.getData().size(); i++) {
                            IndexNumDetailEntity indexNumDetailEntity = new IndexNumDetailEntity();

                            indexNumDetailEntity.setHome(FormatUtils.formatDouble(res.getData().get(i).getLeft()));
                            // Each row's colour compares its own middle value with the next row's,
                            // so the last row has none. With middles 0.5, 0.75, 0.75, row 0
                            // compares 0.5 with 0.75, row 1 compares 0.75 with 0.75, and row 2
                            // keeps no colour.
                            if (i != (res.getData().size() - 1)) {
                                double pankouColor = res.getData().get(i + 1).getMiddle();
                                indexNumDetailEntity.setPankouColor(IndexNumService.getColor(res.getData().get(i).getMiddle(), pankouColor));
                            }
                            indexNumDetailEntity.setPankou(ExpertService.Goal2GoalCn3(res.getData().get(i).getMiddle()));

                            indexNumDetailEntity.setAway(FormatUtils.formatDouble(res.getData().get(i).getRight()));
                            // Status 1 shows the change time as a date. Above 1, the server's time
                            // text is used, with a minute mark added when StringUtils.isNumber
                            // accepts it or it contains "+": "90+2" becomes "90+2'". Status 0 or
                            // below, or a missing time text, leaves the datetime unset.
                            if (res.getData().get(i).getStatus() == 1) {
                                indexNumDetailEntity.setDatetime(DateUtils.long2Date(res.getData().get(i).getChangeTime()));
                            } else if (res.getData().get(i).getStatus() > 1 && res.getData().get(i).getTime() != null) {
                                if (StringUtils.isNumber(res.getData().get(i).getTime()) || res.getData().get(i).getTime().contains("+")) {
                                    indexNumDetailEntity.setDatetime(res.getData().get(i).getTime() + "'");
                                } else {
                                    indexNumDetailEntity.setDatetime(res.getData().get(i).getTime());
                                }
                            }

                            detailList.add(indexNumDetailEntity);
                        }
                        detailAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });

    }

    //请求指数数据，在回调中绑定列表
    private void getData() {
        IndexNumService indexNumService = new IndexNumService();
        // Runs on the timer thread; initResult moves the work onto the UI thread.
        indexNumService.getIndexNum(indexNumber_type, compId, new IndexNumService.Callback() {
            @Override
            public void result(String response) {
                dismissLoading();
                initResult(response);
            }
        });
    }

    private void initResult(String response) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                mRefreshLayout.finishRefresh();

                IndexNumRes res = JSON.parseObject(response, IndexNumRes.class);  //提取数据
                // New rows are built in local lists and copied into the shared lists only after
                // the whole response has been read.
                List<IndexNumRes.DataBean.CompanyListBean> companyList_ = new ArrayList<>();
                List<IndexNumberEntity> mainList_ = new ArrayList<>();

                //按公司ID索引指数
                Map<Integer, IndexNumRes.DataBean.ZhiBean> map = new HashMap<>();
                // When two zhi entries share a companyId, the later one replaces the earlier one.
                for (int j = 0; j < res.getData().getZhi().size(); j++) {
                    map.put(res.getData().getZhi().get(j).getCompanyId(), res.getData().getZhi().get(j));
                }

                for (int i = 0; i < res.getData().getCompanyList().size(); i++) {
                    IndexNumRes.DataBean.CompanyListBean item = res.getData().getCompanyList().get(i);
                    // Skipping companies without odds keeps companyList and mainList the same
                    // length and order, so one position names the same company in both. For
                    // company ids [3, 7, 9] with odds only for 3 and 9, both lists hold 3 then 9,
                    // and position 1 is 9.
                    if (map.get(item.getCompanyId()) == null) continue;
                    // Each reload clears all selection marks, and the next detail tick marks the
                    // row again.
                    item.setSelected(false);
                    companyList_.add(item);

                    IndexNumberEntity indexNumberEntity = new IndexNumberEntity();
                    indexNumberEntity.setCompany(item.getNameZh());   //指数公司名字
                    int companyId = item.getCompanyId();
                    // A company without a zhi entry of the same companyId was skipped above.
                    IndexNumRes.DataBean.ZhiBean item_ = map.get(companyId);
                    indexNumberEntity.setCompanyId(companyId);        //指数公司ID
                    indexNumberEntity.setStart1("" + FormatUtils.formatDouble(item_.getLeft()));      //左 初赔
                    // Middle values are written as raw numbers and do not pass through
                    // formatDouble.
                    indexNumberEntity.setStart2("" + item_.getMiddle());         //中 初赔
                    indexNumberEntity.setStart3("" + FormatUtils.formatDouble(item_.getRight()));     //右 初赔
                    indexNumberEntity.setImdl1("" + FormatUtils.formatDouble(item_.getEndLeft()));     //左 即赔
                    indexNumberEntity.setImdl2("" + item_.getEndMiddle());        //中 即赔
                    indexNumberEntity.setImdl3("" + FormatUtils.formatDouble(item_.getEndRight()));    //右 即赔
                    mainList_.add(indexNumberEntity);
                }

                companyList.clear();
                companyList.addAll(companyList_);
                companyAdapter.notifyDataSetChanged();

                mainList.clear();
                mainList.addAll(mainList_);
                mainAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                // If parsing fails, the previous rows stay as they were, and the visibility check
                // below still runs.
                e.printStackTrace();
            }

            // Called after every response, whether parsing succeeded or failed.
            setListviewVisibility();
        });

    }

    private void setListviewVisibility() {
        if (mainList.size() == 0) {
            v.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData).setVisibility(View.GONE);
            // With rows present, the main list stays hidden while the detail pane is open.
            recycler_view_main.setVisibility(layout_detail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * 开始详情定时器，定时请求所选公司的指数变化
     */
    private void startTimer_detail(int position, int companyId) {
        // Stops main polling too, so only the selected company is polled.
        stopTimer();
        stopTimer_detail();
        timer_detail = new Timer();
        //定时向服务器请求网络数据
        TimerTask task = new TimerTask() {
            @Override
            public void run() { //在这里对网络数据刷新
                try {
                    ViseLog.i("定时器——指数——详情——正在执行");
                    // position and companyId are fixed for the life of this timer, so a new
                    // selection needs a new timer.
                    getDetail(position, companyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 立即执行task任务，然后每隔 3000毫秒 循环执行
        timer_detail.schedule(task, 0, 3000);
    }

    /**
     * 停止详情定时器
     */
    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——指数——详情——取消执行");
            timer_detail.cancel();
        }
    }

    @Override
    public void onCompanyItemClick(int position) {
        // Negative positions are ignored.
        if (position < 0) {
            return;
        }
        position_company = position;
        // The company id comes from mainList; this works because initResult keeps mainList and
        // companyList in the same order.
        startTimer_detail(position, mainList.get(position).getCompanyId());
        // The history list goes back to its first row for the new company.
        recycler_view_detail.scrollToPosition(0);
    }

    @Override
    public void onMainItemClick(int position) {  //点击指数行后切换到详情

        if (position < 0) {
            return;
        }
        position_company = position;
        startTimer_detail(position, mainList.get(position).getCompanyId());
        // Switches to the detail pane after the detail timer starts, and it stays open until back
        // is pressed or the fragment becomes visible again.
        showDetail(true);
        recycler_view_detail.scrollToPosition(0);
    }



}
