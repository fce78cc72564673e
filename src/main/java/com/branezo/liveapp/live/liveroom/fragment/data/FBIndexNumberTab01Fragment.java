/*
 * Shows the odds index of type indexNumber_type for match compId. It has a summary table with each
 * company's opening and current values, and a detail mode with the company list beside that
 * company's change history. Two java.util.Timer pollers fire every 3000 ms, first at once.
 * timer_main runs getData, and initResult rebuilds companyList and mainList on the UI thread.
 * timer_detail runs getDetail for one company. Each start method cancels both timers, so only the
 * newest poller keeps firing. onStop cancels both, and onLazyLoad or onSecondResume returns to
 * summary mode and restarts timer_main.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.util.FormatUtils;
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
 * 指数Tab01
 */
public class FBIndexNumberTab01Fragment extends BaseFragment
        implements IndexNumber01CompanyViewBinder.OnViewBinderInterface,
        IndexNumber01MainViewBinder.OnViewBinderInterface {
    /**
     * Header row of the summary table, hidden along with recycler_view_main in detail mode.
     */
    public LinearLayout layout_recycler_header;
    public RecyclerView recycler_view_company; // 公司列表
    public MultiTypeAdapter companyAdapter;
    /**
     * Index-aligned with mainList: both are built in the same loop in initResult, so entry i of
     * each describes the same company.
     */
    public List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();

    public RecyclerView recycler_view_main; // 首盘
    public MultiTypeAdapter mainAdapter;
    public List<IndexNumberEntity> mainList = new ArrayList<>();

    public RecyclerView recycler_view_detail;// 历史数据
    public MultiTypeAdapter detailAdapter;
    public List<IndexNumDetailEntity> detailList = new ArrayList<>();

    public LinearLayout layout_detail;
    public ImageView hideDetailBtn;

    /**
     * Row currently marked selected in companyList. It starts at 0, and getDetail unmarks it
     * before marking the new row.
     */
    public int position_old; // old 选中
    /**
     * Last row chosen in either list, reused by headerRefresh to re-poll that company.
     */
    public int position_company; // 首盘选中行

    public String compId;
    public RefreshLayout mRefreshLayout;
    /**
     * A cancelled Timer cannot schedule again, so startTimer and startTimer_detail create a new
     * one each time.
     */
    public Timer timer_main;
    public Timer timer_detail;
    public int indexNumber_type;

    public static FBIndexNumberTab01Fragment getInstance(int indexNumber_type, String compId) {
        FBIndexNumberTab01Fragment fm = new FBIndexNumberTab01Fragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putInt("EXTRA_TYPE", indexNumber_type);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_indexnumber_01_2;
    }

    /**
     * The first getData call runs at once, with zero delay, and its callback dismisses the loading
     * indicator shown here.
     */
    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        showDetail(false);
        startTimer();
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            indexNumber_type = getArguments().getInt("EXTRA_TYPE");
        }
        // 暂无数据
        TextView text = mRootView.findViewById(R.id.text);
        text.setText("暂无数据");
        // Stays hidden until setListviewVisibility sees the first result.
        mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
        initView();
        initRefreshLayout();

    }

    /**
     * onStop cancelled both timers, so coming back always restarts in summary mode.
     */
    @Override
    public void onSecondResume() {
        showDetail(false);
        startTimer();
    }

    /**
     * Called while the detail view is showing. The company-list position indexes mainList
     * directly, which relies on the two lists staying aligned.
     */
    @Override
    public void onCompanyItemClick(int position) {
        if (position < 0) return;
        position_company = position;
        startTimer_detail(position, mainList.get(position).getCompanyId());

        recycler_view_detail.scrollToPosition(0);
    }

    /**
     * Opens detail mode for the tapped summary row, which stops timer_main in favour of
     * timer_detail.
     */
    @Override
    public void onMainItemClick(int position) {
        if (position < 0) return;
        position_company = position;
        startTimer_detail(position, mainList.get(position).getCompanyId());
        showDetail(true);

        recycler_view_detail.scrollToPosition(0);
    }

    @Override
    public void onStop() {
        // No polling runs while the fragment is stopped.
        super.onStop();
        stopTimer();
        stopTimer_detail();
    }

    /**
     * Only pull-to-refresh is used; load-more is turned off.
     */
    private void initRefreshLayout() {
        mRefreshLayout = (RefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Refreshes whichever mode is showing. The summary, or an empty mainList, restarts timer_main.
     * Otherwise timer_detail restarts for position_company. The empty check keeps mainList.get
     * from running on an empty list. Each result handler calls finishRefresh to end the pull
     * gesture.
     */
    private void headerRefresh() {
        if (recycler_view_main.getVisibility() == View.VISIBLE || mainList.size() == 0) {
            startTimer();
        } else {
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        }
    }

    private void startTimer() {
        stopTimer();
        stopTimer_detail();
        timer_main = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // An exception escaping a TimerTask would end the Timer thread and stop all
                    // later polls, so it is caught here.
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer_main.schedule(task, 0, 3000);
    }

    /**
     * The field keeps the cancelled Timer. Calling cancel on it again does nothing.
     */
    private void stopTimer() {
        if (null != timer_main) {
            timer_main.cancel();
        }
    }

    private void initView() {
        recycler_view_main = mRootView.findViewById(R.id.recycler_view_main);
        layout_recycler_header = mRootView.findViewById(R.id.layout_recycler_header);
        recycler_view_company = mRootView.findViewById(R.id.recycler_view_company);
        recycler_view_detail = mRootView.findViewById(R.id.recycler_view_data);
        layout_detail = mRootView.findViewById(R.id.layout_detail);
        hideDetailBtn = mRootView.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(recycler_view_detail);

        companyAdapter = new MultiTypeAdapter();
        // The fragment receives row clicks through onCompanyItemClick and onMainItemClick.
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
        recycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // Leaving detail mode switches polling back to the summary.
        hideDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
                showDetail(false);
            }
        });
    }

    /**
     * noData is left untouched here. setListviewVisibility reads layout_detail to keep
     * recycler_view_main hidden while the detail view is showing.
     */
    private void showDetail(boolean flag) {
        if (flag) {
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
     * This runs on the Timer thread; the selection moves on the UI thread. position comes from
     * mainList, and both lists are filled in the same loop and order; a position that a late
     * summary result has left out of companyList is skipped.
     */
    private void getDetail(int position, int companyId) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (position >= companyList.size()) return;
            if (position_old < companyList.size()) companyList.get(position_old).setSelected(false);
            companyList.get(position).setSelected(true);
            companyAdapter.notifyItemChanged(position_old);
            companyAdapter.notifyItemChanged(position);
            position_old = position;
        });

        // The history request is repeated on every tick for the same company and match.
        new IndexNumService().getIndexNumHistory(indexNumber_type, companyId, compId, result -> {
            // Runs before the activity check, so the loading indicator is dismissed even when the
            // fragment is detached.
            dismissLoading();
            if (getActivity() == null) return;

            getActivity().runOnUiThread(() -> {
                try {
                    mRefreshLayout.finishRefresh();
                    IndexNumHistoryRes entity = JSON.parseObject(result, IndexNumHistoryRes.class);

                    detailList.clear();
                    // Each history entry becomes one row. Its colour comes from comparing this
                    // entry's middle with the next entry's middle. For three entries, rows 0 and 1
                    // take colours from pairs (0,1) and (1,2), and row 2 gets none.
                    for (int i = 0; i < entity.getData().size(); i++) {
                        IndexNumDetailEntity value = new IndexNumDetailEntity();

                        value.setHome(FormatUtils.formatDouble(entity.getData().get(i).getLeft()));
                        if (i != (entity.getData().size() - 1)) {
                            double rightStart = entity.getData().get(i + 1).getMiddle();
                            value.setPankouColor(IndexNumService.getColor(entity.getData().get(i).getMiddle(), rightStart));
                        }
                        value.setPankou(ExpertService.Goal2GoalCn3(entity.getData().get(i).getMiddle()));
                        value.setAway(FormatUtils.formatDouble(entity.getData().get(i).getRight()));

                        // Status 1 uses changeTime, a long converted by DateUtils.long2Date,
                        // instead of the time text.
                        if (entity.getData().get(i).getStatus() == 1) {// 开
                            value.setDatetime(DateUtils.long2Date(entity.getData().get(i).getChangeTime()));
                        } else if (entity.getData().get(i).getStatus() > 1 && entity.getData().get(i).getTime() != null) {// 即时
                            // A numeric or "+"-containing time gets a trailing apostrophe, for
                            // example "45" becomes "45'". Any other text is shown as is. A status
                            // of 0 or less, or a missing time, sets no time at all.
                            if (StringUtils.isNumber(entity.getData().get(i).getTime()) || entity.getData().get(i).getTime().contains("+")) {
                                value.setDatetime(entity.getData().get(i).getTime() + "'");
                            } else {
                                value.setDatetime(entity.getData().get(i).getTime());
                            }
                        }
                        detailList.add(value);
                    }
                    // A parse failure above skips this, so the previous history rows stay on
                    // screen.
                    detailAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
    }

    /**
     * Runs on the Timer thread. The thread the callback runs on is not set here, which is why
     * initResult posts its work to the UI thread.
     */
    private void getData() {
        new IndexNumService().getIndexNum(indexNumber_type, compId, new IndexNumService.Callback() {
            @Override
            public void result(String result) {
                dismissLoading();
                initResult(result);
            }
        });
    }

    private void initResult(String result) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            try {
                mRefreshLayout.finishRefresh();
                // A null data block or null lists throw here. The exception is caught and the old
                // lists stay, and setListviewVisibility still runs after the try.
                IndexNumRes entity = JSON.parseObject(result, IndexNumRes.class);

                List<IndexNumRes.DataBean.CompanyListBean> tmp_company = new ArrayList<>();
                List<IndexNumberEntity> tmp_value = new ArrayList<>();

                // Keyed by companyId, so a later duplicate entry replaces an earlier one. A
                // company with no entry is skipped in both lists.
                Map<Integer, IndexNumRes.DataBean.ZhiBean> zhiMap = new HashMap<>();
                for (int i = 0; i < entity.getData().getZhi().size(); i++) {
                    zhiMap.put(entity.getData().getZhi().get(i).getCompanyId(), entity.getData().getZhi().get(i));
                }

                for (int i = 0; i < entity.getData().getCompanyList().size(); i++) {
                    IndexNumRes.DataBean.CompanyListBean mCompany = entity.getData().getCompanyList().get(i);
                    // A company with no matching zhi entry is dropped from both lists, which keeps
                    // them aligned.
                    if (zhiMap.get(mCompany.getCompanyId()) == null) continue;
                    // Each poll brings fresh objects, so the highlight restarts as unselected.
                    // position_old is not reset; getDetail unmarks whatever row is at that index
                    // when it is still in range.
                    mCompany.setSelected(false);
                    tmp_company.add(mCompany);

                    IndexNumberEntity value = new IndexNumberEntity();
                    value.setCompany(mCompany.getNameZh());

                    int companyId = mCompany.getCompanyId();
                    IndexNumRes.DataBean.ZhiBean zhiBean = zhiMap.get(companyId);
                    value.setCompanyId(companyId);

                    value.setStart1("" + FormatUtils.formatDouble(zhiBean.getLeft()));
                    // Middle values keep their plain string form; only left and right go through
                    // formatDouble.
                    value.setStart2("" + zhiBean.getMiddle());
                    value.setStart3("" + FormatUtils.formatDouble(zhiBean.getRight()));
                    value.setImdl1("" + FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    value.setImdl2("" + zhiBean.getEndMiddle());
                    value.setImdl3("" + FormatUtils.formatDouble(zhiBean.getEndRight()));

                    tmp_value.add(value);
                }

                // The fields are swapped only after the whole result is built, so a failure midway
                // never leaves the lists half filled.
                companyList.clear();
                companyList.addAll(tmp_company);
                companyAdapter.notifyDataSetChanged();

                mainList.clear();
                mainList.addAll(tmp_value);
                mainAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs outside the try, so the no-data state is updated even after a parse failure.
            setListviewVisibility();
        });
    }

    /**
     * 检查 是否有数据，显示/隐藏 对应布局
     */
    private void setListviewVisibility() {
        // An empty summary, including one left empty by a failed first parse, shows the no-data
        // view.
        if (mainList.size() == 0) {
            mRootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
            // In detail mode the summary stays hidden while new data arrives.
            recycler_view_main.setVisibility(layout_detail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * position and companyId are fixed for this timer's life; picking another company starts a new
     * timer.
     */
    private void startTimer_detail(int position, int companyId) {
        stopTimer();
        stopTimer_detail();
        timer_detail = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——指数——详情——正在执行");
                    getDetail(position, companyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer_detail.schedule(task, 0, 3000);

    }

    /**
     * The field keeps the cancelled Timer, so calling this again is harmless.
     */
    private void stopTimer_detail() {
        if (null != timer_detail) {
            ViseLog.i("定时器——指数——详情——取消执行");
            timer_detail.cancel();
        }
    }


}
