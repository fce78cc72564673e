/*
 * Shows basketball index data for one match in two views: a main list of companies with start and
 * end values, and a history panel for one chosen company. Two java.util.Timer loops poll the
 * server every 3 seconds, and only one runs at a time because each start method cancels both
 * first. The isDetail flag decides which loop a refresh or resume restarts, and callbacks read it
 * to drop responses meant for the other view. Clicking a main or company row stores the row
 * position, sets isDetail and starts the detail loop. The back button restarts the main loop.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.commom.util.RecyclerViewAnimUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.detail.entity.BBIndexNum;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01CompanyViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01DetailViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01MainViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBIndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 篮球指数
 */
public class BBZhiNumberTab01Fragment extends BaseFragment implements
        IndexNumber01CompanyViewBinder.OnViewBinderInterface,
        IndexNumber01MainViewBinder.OnViewBinderInterface {

    public LinearLayout layout_title_main;
    public CardView cardView_main;
    public RecyclerView recycler_view_main;
    public RecyclerView mRecycler_view_detail;
    public RefreshLayout mRefreshLayout;
    public LinearLayout layout_detail;

    /**
     * Shared with companyAdapter through setItems, so responses refill it in place with clear and
     * addAll. It is built alongside mainList, so one index names the same company in both lists.
     */
    public List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    public MultiTypeAdapter companyAdapter;
    public MultiTypeAdapter mainAdapter;
    /**
     * position_company and click positions index this list to find the company id for detail
     * requests.
     */
    public List<IndexNumberEntity> mainList = new ArrayList<>();
    /**
     * Refilled in place by each applied detail response so detailAdapter keeps pointing at the
     * same list.
     */
    public List<IndexNumDetailEntity> detailList = new ArrayList<>();
    public MultiTypeAdapter detailAdapter;
    public String compId;
    /**
     * Index in companyList of the last selected company, which the next getDetail deselects. It
     * starts at 0.
     */
    public int position_old;
    public int indexNumber_type;
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so each start method creates a new
     * Timer and task.
     */
    public Timer timer_main;
    public TimerTask task_main;
    public Timer timer_detail;
    public TimerTask task_detail;
    /**
     * Response callbacks also read this flag, so a response for the view that is not shown is not
     * applied.
     */
    public boolean isDetail;//是否在详情页面
    public int position_company;//当前的是查看哪个公司的详情。

    /**
     * initViews reads these argument keys back, so the key strings must match.
     */
    public static BBZhiNumberTab01Fragment getInstance(int indexNumber_type, String compId) {
        BBZhiNumberTab01Fragment fragment = new BBZhiNumberTab01Fragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putInt("EXTRA_TYPE", indexNumber_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // The first callback of either request dismisses this loading indicator, whether it
        // succeeds or fails.
        showLoading(getContext());
        headerRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_score_zhi_tab01_bb;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // Without arguments compId stays null and is passed as is to both requests.
            compId = getArguments().getString("EXTRA_ID");
            indexNumber_type = getArguments().getInt("EXTRA_TYPE");
        }
        TextView text = mRootView.findViewById(R.id.text);
        text.setText("暂无数据");
        // Stays hidden until the first applied list response calls setListviewVisibility.
        mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
        initView();
        initRefreshLayout();
    }

    @Override
    public void onSecondResume() {
        // onStop cancels both loops, so resuming restarts whichever one matches isDetail.
        headerRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
        stopTimer_detail();
    }

    private void initRefreshLayout() {
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // A pull restarts the current loop, and the first callback to find the Refreshing state
        // ends the refresh.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh() {
        // The detail loop is resumed only when mainList has rows, because position_company indexes
        // it. If isDetail is true but the list is empty, startTimer runs instead and clears the
        // flag.
        if (isDetail && mainList.size() != 0) {
            isDetail = true;
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        } else {
            startTimer();
        }
    }

    private void startTimer() {
        stopTimer();
        stopTimer_detail();
        isDetail = false;
        timer_main = new Timer();
        task_main = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——指数——主界面——正在执行");
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // First poll runs at once, then every 3000 ms. The catch keeps an exception from ending
        // the Timer thread, which would stop polling.
        timer_main.schedule(task_main, 0, 3 * 1000);
    }

    private void stopTimer() {
        // The null checks cover a stop before any loop has started, such as onStop before the
        // first load.
        if (timer_main != null) {
            ViseLog.i("定时器——指数——主界面——取消执行");
            timer_main.cancel();
        }
        if (task_main != null) {
            task_main.cancel();
        }
    }

    private void initView() {
        cardView_main = mRootView.findViewById(R.id.cardView_main);
        layout_title_main = mRootView.findViewById(R.id.layout_title_main);
        recycler_view_main = mRootView.findViewById(R.id.recycler_view_main);
        RecyclerView recycler_view_company = mRootView.findViewById(R.id.recycler_view_company);
        mRecycler_view_detail = mRootView.findViewById(R.id.recycler_view_data);
        layout_detail = mRootView.findViewById(R.id.layout_detail);
        ImageView hideDetailBtn = mRootView.findViewById(R.id.hideDetailBtn);
        // All three lists use a vertical linear layout.
        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_detail);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_company, 0);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_main, 0);
        companyAdapter = new MultiTypeAdapter();
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        // Each adapter gets the field list itself, so later updates must change that list, not
        // replace it.
        companyAdapter.setItems(companyList);
        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);
        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
        mRecycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);
        hideDetailBtn.setOnClickListener(v -> {
            // startTimer stops the detail loop and clears isDetail before the first main poll,
            // which is scheduled with no delay.
            startTimer();
            showDetail(false);
        });
    }

    //显示或隐藏详情
    private void showDetail(boolean isShow) {
        if (isShow) {
            layout_detail.setVisibility(View.VISIBLE);
            cardView_main.setVisibility(View.GONE);
            layout_title_main.setVisibility(View.GONE);
        } else {
            layout_detail.setVisibility(View.GONE);
            cardView_main.setVisibility(View.VISIBLE);
            layout_title_main.setVisibility(View.VISIBLE);
        }
    }

    //详情页的接口请求
    private void getDetail(final int position, int companyId) {
        //切换公司，刷新顶部公司展示样式
        companyList.get(position_old).setSelected(false);
        // Example: moving from company 0 to 3 clears 0, sets 3 and notifies both rows.
        // position_old becomes 3 only when the posted runnable runs.
        companyList.get(position).setSelected(true);
        // A detached fragment skips the request, but the timer keeps ticking until it is stopped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            //通知刷新更新顶部公司UI
            companyAdapter.notifyItemChanged(position_old);
            companyAdapter.notifyItemChanged(position);
            position_old = position;
        });
        // Sends the index type, the company id from mainList and the match id compId.
        Api.requestBBScoreZhiOuPeiDetail(indexNumber_type, companyId, compId, new RequestCallback<BBIndexNumHistoryRes>() {
            @Override
            public void onSucceed(BBIndexNumHistoryRes response) {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();
                // Drops the history if the user has gone back to the main list since this request
                // was sent.
                if (!isDetail) return;
                List<IndexNumDetailEntity> detailList = new ArrayList<>();
                List<BBIndexNumHistoryRes.DataBean.HistoryBean> list;
                // Type 1 reads asia, type 2 reads euro and any other type reads bs, matching
                // getData.
                if (indexNumber_type == 1) {
                    list = response.getData().getAsia();
                } else if (indexNumber_type == 2) {
                    list = response.getData().getEuro();
                } else {
                    list = response.getData().getBs();
                }
                for (int i = 0; i < list.size(); i++) {
                    BBIndexNumHistoryRes.DataBean.HistoryBean historyBean = list.get(i);
                    IndexNumDetailEntity entity = new IndexNumDetailEntity();
                    // Type 2 puts right in home, left in pankou and the return rate in away. Other
                    // types format left and right as doubles and pass middle through
                    // IndexNumService.getIntegerStr.
                    if (indexNumber_type == 2) {
                        entity.setHome("" + historyBean.getRight());
                        entity.setPankou("" + historyBean.getLeft());
                        entity.setAway("" + historyBean.getReturnRate());
                    } else {
                        entity.setHome(FormatUtils.formatDouble(historyBean.getLeft()));
                        entity.setPankou(IndexNumService.getIntegerStr(historyBean.getMiddle()));
                        entity.setAway(FormatUtils.formatDouble(historyBean.getRight()));
                    }
                    // The change time is turned into display text by DateUtils.long2Date.
                    entity.setDatetime(DateUtils.long2Date(historyBean.getChangeTime()));
                    detailList.add(entity);
                }
                // The new list is built locally first, so the shown list changes only once the
                // whole response has been read.
                BBZhiNumberTab01Fragment.this.detailList.clear();
                BBZhiNumberTab01Fragment.this.detailList.addAll(detailList);
                detailAdapter.notifyDataSetChanged();
                showDetail(true);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();
                // The detail panel is shown even when the request fails, so a click on a company
                // still switches views, unless the user has gone back to the main list.
                if (isDetail) showDetail(true);
            }

            @Override
            public void onError() {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();
                if (isDetail) showDetail(true);
            }
        });
    }
    private void getData() {
        // startTimer clears the detail flag on the UI thread. If the user opens a detail view
        // before this response arrives, isDetail is set again and the stale list response is dropped.
        Api.requestBBScoreZhi(indexNumber_type, compId, new RequestCallback<BBIndexNum>() {
            @Override
            public void onSucceed(BBIndexNum response) {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                if (isDetail) return;

                // These locals shadow the fields, which are replaced only after every row is
                // built.
                List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
                List<IndexNumberEntity> mainList = new ArrayList<>();
                List<BBIndexNum.DataBean.ZhiBean> list;
                // Type 1 reads the asia data, type 2 the euro data, as the detail does, and any other
                // type reads bs. A missing EXTRA_TYPE argument reads as 0 and takes the bs branch.
                if (1 == indexNumber_type) {
                    list = response.getData().getAsia();
                } else if (2 == indexNumber_type) {
                    list = response.getData().getEuro();
                } else {
                    list = response.getData().getBs();
                }
                for (int i = 0; i < list.size(); i++) {
                    BBIndexNum.DataBean.ZhiBean asiaBean = list.get(i);
                    // Each row adds one company entry and one main entry, so index i matches in
                    // both lists, which the click handlers rely on.
                    IndexNumRes.DataBean.CompanyListBean c = new IndexNumRes.DataBean.CompanyListBean();
                    c.setSelected(false);
                    c.setNameZh(list.get(i).getCname());
                    companyList.add(c);

                    IndexNumberEntity mI = new IndexNumberEntity();
                    mI.setCompany(c.getNameZh());
                    mI.setCompanyId(asiaBean.getCid());
                    // Left and right values go through formatDouble, while the middle values are
                    // added as raw strings.
                    mI.setStart1(FormatUtils.formatDouble(asiaBean.getLeft()) + "");
                    mI.setStart2(asiaBean.getMiddle() + "");
                    mI.setStart3(FormatUtils.formatDouble(asiaBean.getRight()) + "");
                    mI.setImdl1(FormatUtils.formatDouble(asiaBean.getEndLeft()) + "");
                    mI.setImdl2(asiaBean.getEndMiddle() + "");
                    mI.setImdl3(FormatUtils.formatDouble(asiaBean.getEndRight()) + "");
                    mainList.add(mI);
                }
                BBZhiNumberTab01Fragment.this.companyList.clear();
                BBZhiNumberTab01Fragment.this.companyList.addAll(companyList);
                companyAdapter.notifyDataSetChanged();

                BBZhiNumberTab01Fragment.this.mainList.clear();
                BBZhiNumberTab01Fragment.this.mainList.addAll(mainList);
                mainAdapter.notifyDataSetChanged();
                // An applied list response always switches to the main view. setListviewVisibility
                // then hides the card when the list is empty.
                showDetail(false);
                setListviewVisibility();
            }
            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }
            @Override
            public void onError() {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }


    private void setListviewVisibility() {
        // An empty list shows the noData view in place of the main card.
        if (mainList.size() == 0) {
            mRootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            cardView_main.setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
            cardView_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position and companyId are fixed for the life of this loop, so each tick asks for the same
     * company even if the list changes. This method leaves isDetail alone, so callers set it
     * first.
     */
    private void startTimer_detail(final int position, final int companyId) {
        stopTimer();
        stopTimer_detail();
        timer_detail = new Timer();
        task_detail = new TimerTask() {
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
        timer_detail.schedule(task_detail, 0, 3 * 1000);
    }

    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——指数——详情——取消执行");
            timer_detail.cancel();
        }
        if (task_detail != null) {
            task_detail.cancel();
        }
    }

    @Override
    public void onCompanyItemClick(int position) {
        // Negative positions are ignored before any state changes.
        if (position < 0) return;
        isDetail = true;
        position_company = position;
        // The detail panel is not shown here. It appears when the first detail callback arrives.
        startTimer_detail(position, mainList.get(position).getCompanyId());
        mRecycler_view_detail.scrollToPosition(0);
    }

    @Override
    public void onMainItemClick(int position) {
        if (position < 0) return;
        isDetail = true;
        position_company = position;
        // Unlike a company click, this shows the panel at once, before the first detail response.
        // The detail list is scrolled back to its top.
        startTimer_detail(position, mainList.get(position).getCompanyId());
        showDetail(true);
        mRecycler_view_detail.scrollToPosition(0);
    }
}
