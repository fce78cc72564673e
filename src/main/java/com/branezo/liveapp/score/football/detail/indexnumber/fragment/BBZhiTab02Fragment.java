/*
 * Shows one match's index-number data for a list of companies and keeps it fresh by polling the
 * server every three seconds with java.util.Timer. The screen has two modes. In main mode a
 * summary is fetched: a header of maximum, minimum and average values, plus one row per company
 * written in step into companyList and mainList. In detail mode one company's change history is
 * fetched into detailList. Only one timer runs at a time, because startTimer and startTimer_detail
 * each cancel both timers first, and isDetail records the active mode so headerRefresh can restart
 * the right one.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecyclerViewAnimUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.detail.entity.BBIndexNum;
import com.branezo.liveapp.score.basketball.detail.indexnumber.adapter.BBIndexNumber02DetailViewBinder;
import com.branezo.liveapp.score.basketball.detail.indexnumber.adapter.BBIndexNumber02MainViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01CompanyViewBinder;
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
 * Receives item taps from both view binders as positions, which index into companyList and
 * mainList alike.
 */
public class BBZhiTab02Fragment extends BaseMainFragment implements BBIndexNumber02MainViewBinder.OnViewBinderInterface, IndexNumber01CompanyViewBinder.OnViewBinderInterface {

    /**
     * Bundle key written by getInstance and read back in onCreate.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    public String compId;
    public View v;

    //header
    public NestedScrollView headerLayout;

    //列表
    public MultiTypeAdapter companyAdapter, mainAdapter, detailAdapter;
    /**
     * Backing list of companyAdapter, rebuilt by init in the same order as mainList, so one index
     * means the same company in both.
     */
    public List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    public List<IndexNumberEntity> mainList = new ArrayList<>();
    public List<IndexNumDetailEntity> detailList = new ArrayList<>();
    public RecyclerView recycler_view_main;
    public RecyclerView mRecycler_view_detail;
    public LinearLayout layout_detail;

    //定时器
    public Timer timer_main;
    public Timer timer_detail;
    /**
     * Index in companyList of the item last marked selected. It starts at 0 and
     * setCompanyListSelected updates it so the next call can clear that item.
     */
    public int position_old;
    /**
     * Index of the company whose detail is shown. headerRefresh reuses it to restart detail
     * polling, reading the company id from mainList at this index.
     */
    public int position_company;
    /**
     * True until the fragment is first shown, so the loading indicator appears only on that first
     * display.
     */
    public boolean isOnCreate = true;
    /**
     * startTimer sets this false and startTimer_detail sets it true, both on the UI thread. A
     * main-list response that arrives after detail polling has started is discarded.
     */
    public boolean isDetail;
    public RefreshLayout mRefreshLayout;


    /**
     * Stores compId in the arguments bundle, which onCreate reads back. Creating the fragment
     * through this factory is what gives it a match id.
     */
    public static BBZhiTab02Fragment getInstance(String compId) {
        BBZhiTab02Fragment instance = new BBZhiTab02Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, compId);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(EXTRA_ID);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // noData starts hidden and is shown only by setListviewVisibility, after a successful
        // response with no rows.
        v = inflater.inflate(R.layout.activity_oup_bb, null);
        v.findViewById(R.id.noData).setVisibility(View.GONE);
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
        headerRefresh();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
        stopTimer_detail();
    }

    private void initView() {
        ((TextView) v.findViewById(R.id.title_avg)).setText("平均值");
        headerLayout = v.findViewById(R.id.headerLayout);
        recycler_view_main = v.findViewById(R.id.recycler_view_main);
        RecyclerView recycler_view_company = v.findViewById(R.id.recycler_view_company);
        mRecycler_view_detail = v.findViewById(R.id.recycler_view_data);
        layout_detail = v.findViewById(R.id.layout_detail);
        TextView hideDetailBtn = v.findViewById(R.id.hideDetailBtn);
        //列表
        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_detail);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_company, 0);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_main, 0);

        //设置适配器
        companyAdapter = new MultiTypeAdapter();
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new BBIndexNumber02MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new BBIndexNumber02DetailViewBinder());
        mRecycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // Closing the detail view returns to main mode. startTimer cancels detail polling, clears
        // isDetail and refetches the main list at once.
        hideDetailBtn.setOnClickListener(view -> {
            showDetail(false);
            startTimer();
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        // A pull-down restarts polling in the current mode. Every request callback calls
        // finishRefresh, so the spinner stops after the first response, whether it succeeds or
        // fails.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            headerRefresh();
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh() {
        // Detail polling resumes only when mainList has rows, because the company id is read from
        // mainList at position_company; otherwise main polling restarts. Example: after tapping
        // row 3, leaving and returning restarts detail polling for mainList.get(3).
        if (isDetail && mainList.size() != 0) {
            isDetail = true;
            startTimer_detail(mainList.get(position_company).getCompanyId());
        } else {
            startTimer();
        }
    }

    /*主列表定时器*/
    private void startTimer() {
        // Cancelling both timers first keeps at most one poller alive. A cancelled Timer cannot be
        // scheduled again, so a new one is created on each call.
        stopTimer();
        stopTimer_detail();
        isDetail = false;
        timer_main = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Exceptions are caught inside run because an exception escaping a TimerTask ends
                // the Timer's thread, and every later run with it.
                try {
                    ViseLog.i("定时器——欧赔——主界面——正在执行");
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first run has no delay and then repeats every 3000 ms. Each run sends a new request
        // whether or not the previous one has answered.
        timer_main.schedule(task, 0L, 3000L);
    }

    //取消主列表定时器
    private void stopTimer() {
        if (timer_main != null) {
            ViseLog.i("定时器——欧赔——主界面——取消执行");
            timer_main.cancel();
        }
    }

    /*显示或隐藏详情*/
    private void showDetail(boolean flag) {
        // The detail panel replaces both the main list and the summary header; the two are never
        // visible together.
        if (flag) {
            layout_detail.setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        } else {
            layout_detail.setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /*获取主界面数据*/
    private void init() {
        // The callback checks isDetail to drop the result if the user switched to detail in the
        // meantime.
        Api.requestBBScoreZhi(2, compId, new RequestCallback<BBIndexNum>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSucceed(BBIndexNum response) {
                // Loading and refresh indicators are cleared before the isDetail check, so they
                // stop even when the result is discarded.
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                if (isDetail) {
                    return;
                }
                //更新头部数据
                BBIndexNum.DataBean.CountBean count = response.getData().getCount();
                initHeader(count);
                List<IndexNumRes.DataBean.CompanyListBean> listCompany = new ArrayList<>();
                List<IndexNumberEntity> listMain = new ArrayList<>();
                List<BBIndexNum.DataBean.ZhiBean> euro = response.getData().getEuro();
                //创建数据
                for (int i = 0; i < euro.size(); i++) {
                    BBIndexNum.DataBean.ZhiBean item = euro.get(i);
                    //公司列表
                    IndexNumRes.DataBean.CompanyListBean companyBean = new IndexNumRes.DataBean.CompanyListBean();
                    companyBean.setSelected(false);
                    companyBean.setNameZh(item.getCname());
                    listCompany.add(companyBean);
                    //主界面列表
                    IndexNumberEntity indexNumber = new IndexNumberEntity();
                    // The row takes its name from the bean built just above and its id from the
                    // response. The click handlers later read this id to request that company's
                    // history.
                    indexNumber.setCompany(companyBean.getNameZh());
                    indexNumber.setCompanyId(item.getCid());
                    // Left and right opening values go to start1 and start3, and the end values to
                    // imdl1 and imdl3, turned into text by concatenation.
                    indexNumber.setStart1(item.getLeft() + "");
                    indexNumber.setStart3(item.getRight() + "");
                    indexNumber.setImdl1(item.getEndLeft() + "");
                    indexNumber.setImdl3(item.getEndRight() + "");
                    listMain.add(indexNumber);
                }
                //更新列表
                companyList.clear();
                companyList.addAll(listCompany);
                companyAdapter.notifyDataSetChanged();
                //更新主界面列表
                mainList.clear();
                mainList.addAll(listMain);
                mainAdapter.notifyDataSetChanged();
                setListviewVisibility();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // On failure the lists keep their last contents and only the indicators are
                // cleared; the timer tries again on its next tick.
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

    @SuppressLint("SetTextI18n")
    private void initHeader(BBIndexNum.DataBean.CountBean count) {
        try {
            ((TextView) v.findViewById(R.id.chupan1)).setText(count.getMaxLeft() + "");
            ((TextView) v.findViewById(R.id.chupan3)).setText(count.getMaxRight() + "");
            ((TextView) v.findViewById(R.id.imdl1)).setText(count.getMaxEndLeft() + "");
            ((TextView) v.findViewById(R.id.imdl3)).setText(count.getMaxEndRight() + "");
            int color_maxRight = IndexNumService.getColor(count.getMaxEndRight(), count.getMaxRight());
            if (color_maxRight != 0) {
                ((TextView) v.findViewById(R.id.imdl3)).setTextColor(color_maxRight);
            }
            int color_maxLeft = IndexNumService.getColor(count.getMaxEndLeft(), count.getMaxLeft());
            if (color_maxLeft != 0) {
                ((TextView) v.findViewById(R.id.imdl1)).setTextColor(color_maxLeft);
            }
            ((TextView) v.findViewById(R.id.chupan1_2)).setText(count.getMinLeft() + "");
            ((TextView) v.findViewById(R.id.chupan3_2)).setText(count.getMinRight() + "");
            ((TextView) v.findViewById(R.id.imdl1_2)).setText(count.getMinEndLeft() + "");
            ((TextView) v.findViewById(R.id.imdl3_2)).setText(count.getMinEndRight() + "");
            int color_minRight = IndexNumService.getColor(count.getMinEndRight(), count.getMinRight());
            if (color_minRight != 0) {
                ((TextView) v.findViewById(R.id.imdl3_2)).setTextColor(color_minRight);
            }
            int color_minLeft = IndexNumService.getColor(count.getMinEndLeft(), count.getMinLeft());
            if (color_minLeft != 0) {
                ((TextView) v.findViewById(R.id.imdl1_2)).setTextColor(color_minLeft);
            }
            ((TextView) v.findViewById(R.id.chupan1_3)).setText(count.getAvgLeft() + "");
            ((TextView) v.findViewById(R.id.chupan3_3)).setText(count.getAvgRight() + "");
            ((TextView) v.findViewById(R.id.imdl1_3)).setText(count.getAvgEndLeft() + "");
            ((TextView) v.findViewById(R.id.imdl3_3)).setText(count.getAvgEndRight() + "");
            int color_avgRight = IndexNumService.getColor(count.getAvgEndRight(), count.getAvgRight());
            if (color_avgRight != 0) {
                ((TextView) v.findViewById(R.id.imdl3_3)).setTextColor(color_avgRight);
            }
            int color_avgLeft = IndexNumService.getColor(count.getAvgEndLeft(), count.getAvgLeft());
            if (color_avgLeft != 0) {
                ((TextView) v.findViewById(R.id.imdl1_3)).setTextColor(color_avgLeft);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty main list swaps the summary header for the no-data view; any rows bring the header
     * back.
     */
    private void setListviewVisibility() {
        if (mainList.size() == 0) {
            v.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData).setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /*获取详情数据*/
    private void getDetail(int companyId) {
        // Requests the change history for one company in this match and replaces detailList with
        // it. Unlike init, this callback does not check isDetail, so a response arriving after a
        // return to main mode still updates the hidden list.
        Api.requestBBScoreZhiOuPeiDetail(2, companyId, compId, new RequestCallback<BBIndexNumHistoryRes>() {
            @Override
            public void onSucceed(BBIndexNumHistoryRes response) {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                List<IndexNumDetailEntity> listDetail = new ArrayList<>();
                for (int i = 0; i < response.getData().getEuro().size(); i++) {
                    BBIndexNumHistoryRes.DataBean.HistoryBean item = response.getData().getEuro().get(i);
                    // History fields are stored as follows: left into home, right into pankou,
                    // return rate into away, and the change time formatted by DateUtils.long2Date
                    // into returnRate.
                    IndexNumDetailEntity detailEntity = new IndexNumDetailEntity();
                    detailEntity.setHome(item.getLeft() + "");
                    detailEntity.setPankou(item.getRight() + "");
                    detailEntity.setAway(item.getReturnRate() + "");
                    detailEntity.setReturnRate(DateUtils.long2Date(item.getChangeTime()));
                    listDetail.add(detailEntity);
                }
                //更新
                detailList.clear();
                detailList.addAll(listDetail);
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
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

    /*详情列表定时器*/
    private void startTimer_detail(int companyId) {
        stopTimer();
        stopTimer_detail();
        // Set before polling starts so that a main-list response still in flight is ignored.
        isDetail = true;
        timer_detail = new Timer();
        // The task captures companyId, so each detail timer polls one fixed company. Choosing
        // another company goes through startTimer_detail again.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——详情——正在执行");
                    getDetail(companyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer_detail.schedule(task, 0L, 3000L);
    }

    //取消详情定时器
    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——欧赔——详情——取消执行");
            timer_detail.cancel();
        }
    }


    /*设置选中*/
    private void setCompanyListSelected(int position) {
        // Clears the old highlight, sets the new one and refreshes just those two rows; both
        // indices must lie inside companyList. Example: with position_old at 0, a tap on row 2
        // unselects row 0, selects row 2 and sets position_old to 2. Tapping row 2 again sets and
        // refreshes that same row.
        if (getActivity() == null) return;
        //取消上次
        companyList.get(position_old).setSelected(false);
        //设置新的
        companyList.get(position).setSelected(true);
        //刷新两项
        companyAdapter.notifyItemChanged(position_old);
        companyAdapter.notifyItemChanged(position);
        //下次用
        position_old = position;
    }

    /*公司列表item点击事件*/
    @Override
    public void onCompanyItemClick(int position) {
        // Switches detail polling to the tapped company without changing which panel is visible,
        // and scrolls the detail list back to the top for the new data.
        position_company = position;
        setCompanyListSelected(position);
        startTimer_detail(mainList.get(position_company).getCompanyId());
        mRecycler_view_detail.scrollToPosition(0);
    }

    /*主列表item点击事件*/
    @Override
    public void onMainItemClick(int position) {
        // Opens the detail panel for the tapped row. The index picks the same company in
        // companyList and mainList because init builds the two lists in step.
        position_company = position;
        setCompanyListSelected(position);
        startTimer_detail(mainList.get(position_company).getCompanyId());
        showDetail(true);
        mRecycler_view_detail.scrollToPosition(0);
    }
}
