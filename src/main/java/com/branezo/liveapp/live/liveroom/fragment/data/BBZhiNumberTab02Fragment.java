/*
 * Polls basketball index data for one competition every three seconds and shows it as a company
 * list, a main list of start and end left/right values, and a header of max, min and average rows.
 * Clicking a row swaps the main poll for a detail poll of that company's history; a main-row click
 * also opens the detail panel, and the hide button swaps back. Both polls run on java.util.Timer
 * threads, and each start method cancels both timers first, so only one poll runs at a time. The
 * shared isDetail flag decides which poll a pull-to-refresh or resume restarts. companyList and
 * mainList are filled in step, so one position indexes both.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.util.RecyclerViewAnimUtil;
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
 * Serves as the click listener for both the main-row binder and the company binder, which report
 * an adapter position back to onMainItemClick and onCompanyItemClick.
 */
public class BBZhiNumberTab02Fragment extends BaseFragment implements BBIndexNumber02MainViewBinder.OnViewBinderInterface, IndexNumber01CompanyViewBinder.OnViewBinderInterface{
    public MultiTypeAdapter companyAdapter;
    public MultiTypeAdapter mainAdapter;
    public MultiTypeAdapter detailAdapter;
    public RecyclerView recycler_view_main;
    /**
     * The adapters are given these same list objects through setItems, so the response callbacks
     * refill them in place with clear and addAll instead of assigning new lists.
     */
    public List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    public List<IndexNumberEntity> mainList = new ArrayList<>();
    public List<IndexNumDetailEntity> detailList = new ArrayList<>();
    public NestedScrollView headerLayout;
    public RecyclerView mRecycler_view_detail;
    public LinearLayout layout_detail;
    public Timer timer_main, timer_detail;
    //用于记录上个被点击的item位置(position_old)，用于取消选中
    public int position_old,position_company;
    /**
     * startTimer sets this false and startTimer_detail sets it true, both on the UI thread. A main
     * response that arrives after detail polling has started is then dropped.
     */
    public boolean isDetail;
    public RefreshLayout mRefreshLayout;
    public String compId;

    /**
     * The id stored under EXTRA_ID is read back into compId in initViews, and both the main and
     * the detail request send it.
     */
    public static BBZhiNumberTab02Fragment getInstance(String id) {
        BBZhiNumberTab02Fragment sf = new BBZhiNumberTab02Fragment();
        Bundle b = new Bundle();
        b.putString("EXTRA_ID", id);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void onLazyLoad() {
        // The loading indicator is dismissed by the first response callback of either request,
        // whether it succeeds or fails.
        showLoading(getContext());
        headerRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oup_bb;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
        }
        mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
        initView();
        initRefreshLayout();
    }

    @Override
    public void onSecondResume() {
        // onStop cancels both timers, so whichever poll isDetail points to is started again here.
        headerRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling both timers here stops requests from firing after the fragment stops;
        // onSecondResume or a pull refresh starts one again.
        stopTimer();
        stopTimer_detail();
    }

    private void initView(){
        TextView title_avg = mRootView.findViewById(R.id.title_avg);
        title_avg.setText("平均值");

        headerLayout = mRootView.findViewById(R.id.headerLayout);
        recycler_view_main = mRootView.findViewById(R.id.recycler_view_main);
        RecyclerView recycler_view_company = mRootView.findViewById(R.id.recycler_view_company);
        mRecycler_view_detail = mRootView.findViewById(R.id.recycler_view_data);
        layout_detail = mRootView.findViewById(R.id.layout_detail);
        TextView hideDetailBtn = mRootView.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_detail);

        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_company,0);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_main,0);

        companyAdapter = new MultiTypeAdapter();
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class ,new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class ,new BBIndexNumber02MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class ,new BBIndexNumber02DetailViewBinder());
        mRecycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // Going back to the main view restarts the main poll. startTimer also cancels the detail
        // timer and clears isDetail, so main responses are applied again.
        hideDetailBtn.setOnClickListener(v -> {
            showDetail(false);
            startTimer();
        });
    }

    private void initRefreshLayout(){
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // A pull refresh restarts the current poll, and whichever callback answers first ends the
        // refresh animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh(){
        // Detail polling resumes only when there is a main list to read the company id from, and
        // position_company must still be a valid index into it. Otherwise, including the first
        // load, the main poll starts.
        if(isDetail && mainList.size() != 0){
            isDetail = true;
            startTimer_detail(mainList.get(position_company).getCompanyId());
        }else{
            //刷新数据
            startTimer();
        }
    }

    //定时器用来刷新数据
    private void startTimer(){
        // Both timers are stopped first so that only one poll is ever scheduled. isDetail is
        // cleared so the main responses that follow are no longer dropped.
        stopTimer();
        stopTimer_detail();
        isDetail = false;
        // A cancelled java.util.Timer cannot schedule again, so every start makes a new one.
        timer_main = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——主界面——正在执行");
                    // An uncaught exception would end the Timer's thread and with it all later
                    // ticks, so any failure in one tick is caught and logged instead.
                    init();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // With a delay of 0 and a period of 3000 ms, the first request goes out at once, then one
        // every three seconds until cancelled.
        timer_main.schedule(timerTask,0, 3000);
    }

    private void stopTimer(){
        if(timer_main != null){
            ViseLog.i("定时器——欧赔——主界面——取消执行");
            timer_main.cancel();
        }
    }

    /**
     * The detail panel and the main list with its header are shown alternately: true shows only
     * the panel, false only the main parts.
     */
    private void showDetail(boolean status){
        if(status){
            layout_detail.setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }else{
            layout_detail.setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    private void init(){
        Api.requestBBScoreZhi(2,compId, new RequestCallback<BBIndexNum>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(BBIndexNum res) {
                dismissLoading();
                // finishRefresh runs only while a pull refresh is in progress, so ordinary timer
                // ticks leave the refresh layout alone.
                if(mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                // Responses that arrive after detail polling has started are dropped here, after
                // the indicators are cleared, so they do not rebuild the lists and clear the
                // selection while the detail panel is in use.
                if(isDetail){
                    return;
                }

                // initHeader catches its own exceptions, so a bad count block still lets the lists
                // below update.
                initHeader(res.getData().getCount());

                List<IndexNumRes.DataBean.CompanyListBean> items1 = new ArrayList<>();
                List<IndexNumberEntity> items2 = new ArrayList<>();
                List<BBIndexNum.DataBean.ZhiBean> euro = res.getData().getEuro();
                // Each euro entry yields one company entry and one main row at the same index, so
                // a click position from either list can be used on mainList. Example: entries A
                // and B give companyList [A, B] and mainList [A, B], and position 1 reads B's
                // company id. Company entries are rebuilt unselected, so any highlight is cleared
                // on each main update.
                for(int i = 0; i < euro.size(); i++){
                    BBIndexNum.DataBean.ZhiBean euro_data = euro.get(i);

                    //公司列表
                    IndexNumRes.DataBean.CompanyListBean companyEntity = new IndexNumRes.DataBean.CompanyListBean();
                    companyEntity.setSelected(false);
                    companyEntity.setNameZh(euro_data.getCname());
                    items1.add(companyEntity);

                    //盘口列表
                    IndexNumberEntity entity = new IndexNumberEntity();
                    entity.setCompany(companyEntity.getNameZh());
                    entity.setCompanyId(euro_data.getCid());

                    // Start1 and Start3 take the start left and right values, and Imdl1 and Imdl3
                    // take the end ones, each turned into text by string concatenation.
                    entity.setStart1(euro_data.getLeft() + "");
                    entity.setStart3(euro_data.getRight() + "");
                    entity.setImdl1(euro_data.getEndLeft() + "");
                    entity.setImdl3(euro_data.getEndRight() + "");
                    items2.add(entity);
                }

                // Both lists are replaced wholesale on every response, so the whole adapter is
                // notified rather than single rows.
                companyList.clear();
                companyList.addAll(items1);
                companyAdapter.notifyDataSetChanged();
                mainList.clear();
                mainList.addAll(items2);
                mainAdapter.notifyDataSetChanged();

                // Runs after mainList is refilled, because it decides visibility from that list's
                // size.
                setListviewVisibility();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                dismissLoading();
                if(mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override public void onError() {
                dismissLoading();
                if(mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Fills three rows in the same way (max, min, average): each shows the start left/right and
     * end left/right values, then colours each end value by passing it and its start value to
     * IndexNumService.getColor. A result of 0 leaves the text colour as it was, including a colour
     * applied by an earlier refresh. Any exception, such as a null value, is caught and leaves the
     * remaining header views unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void initHeader(BBIndexNum.DataBean.CountBean header){
        try {
            ((TextView) mRootView.findViewById(R.id.chupan1)).setText(header.getMaxLeft() + "");
            ((TextView) mRootView.findViewById(R.id.chupan3)).setText(header.getMaxRight() + "");
            ((TextView) mRootView.findViewById(R.id.imdl1)).setText(header.getMaxEndLeft() + "");
            ((TextView) mRootView.findViewById(R.id.imdl3)).setText(header.getMaxEndRight() + "");
            int color = IndexNumService.getColor(header.getMaxEndRight().doubleValue(),header.getMaxRight().doubleValue());
            if(color != 0){
                ((TextView) mRootView.findViewById(R.id.imdl3)).setTextColor(color);
            }
            color = IndexNumService.getColor(header.getMaxEndLeft().doubleValue(),header.getMaxLeft().doubleValue());
            if(color != 0){
                ((TextView) mRootView.findViewById(R.id.imdl1)).setTextColor(color);
            }

            ((TextView) mRootView.findViewById(R.id.chupan1_2)).setText(header.getMinLeft() + "");
            ((TextView) mRootView.findViewById(R.id.chupan3_2)).setText(header.getMinRight() + "");
            ((TextView) mRootView.findViewById(R.id.imdl1_2)).setText(header.getMinEndLeft() + "");
            ((TextView) mRootView.findViewById(R.id.imdl3_2)).setText(header.getMinEndRight() + "");
            color = IndexNumService.getColor(header.getMinEndRight().doubleValue(),header.getMinRight().doubleValue());
            if(color != 0){
                ((TextView) mRootView.findViewById(R.id.imdl3_2)).setTextColor(color);
            }
            color = IndexNumService.getColor(header.getMinEndLeft().doubleValue(),header.getMinLeft().doubleValue());
            if(color != 0){
                ((TextView) mRootView.findViewById(R.id.imdl1_2)).setTextColor(color);
            }

            ((TextView) mRootView.findViewById(R.id.chupan1_3)).setText(header.getAvgLeft() + "");
            ((TextView) mRootView.findViewById(R.id.chupan3_3)).setText(header.getAvgRight() + "");
            ((TextView) mRootView.findViewById(R.id.imdl1_3)).setText(header.getAvgEndLeft() + "");
            ((TextView) mRootView.findViewById(R.id.imdl3_3)).setText(header.getAvgEndRight() + "");
            color = IndexNumService.getColor(header.getAvgEndRight().doubleValue(),header.getAvgRight().doubleValue());
            if(color != 0){
                ((TextView) mRootView.findViewById(R.id.imdl3_3)).setTextColor(color);
            }
            color = IndexNumService.getColor(header.getAvgEndLeft().doubleValue(),header.getAvgLeft().doubleValue());
            if(color != 0){
                ((TextView) mRootView.findViewById(R.id.imdl1_3)).setTextColor(color);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * An empty main list shows the noData view and hides the header, and a non-empty one does the
     * reverse. Whether the main list itself is visible is left to showDetail.
     */
    private void setListviewVisibility() {
//      判断列表数据是否为空 为空则显示暂无数据
        if (mainList.size() == 0) {
            mRootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    private void getDetail(int companyId){
        // Unlike the main callback, this one does not check isDetail: every successful response
        // replaces detailList.
        Api.requestBBScoreZhiOuPeiDetail(2,companyId,compId, new RequestCallback<BBIndexNumHistoryRes>() {
            @Override
            public void onSucceed(BBIndexNumHistoryRes res) {
                dismissLoading();
                if(mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                List<IndexNumDetailEntity> items1 = new ArrayList<>();
                for(int i = 0; i < res.getData().getEuro().size(); i ++){
                    BBIndexNumHistoryRes.DataBean.HistoryBean detail_result = res.getData().getEuro().get(i);
                    IndexNumDetailEntity entity = new IndexNumDetailEntity();
                    // Home gets the left value, Pankou the right value, Away the return rate, and
                    // ReturnRate the change time as formatted by DateUtils.long2Date.
                    entity.setHome(detail_result.getLeft() + "");
                    entity.setPankou(detail_result.getRight() + "");
                    entity.setAway(detail_result.getReturnRate() + "");
                    entity.setReturnRate(DateUtils.long2Date(detail_result.getChangeTime()));
                    items1.add(entity);
                }
                // The whole list is replaced on each tick, so the detail rows always match the
                // latest response.
                detailList.clear();
                detailList.addAll(items1);
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                dismissLoading();
                if(mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override public void onError() {
                dismissLoading();
                if(mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * The task captures companyId, so every tick asks for the same company until a click or
     * refresh restarts the timer with another id.
     */
    private void startTimer_detail(int companyId) {
        stopTimer();
        stopTimer_detail();
        // Set before polling starts so that any main response still in flight is discarded.
        isDetail = true;
        timer_detail = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——详情——正在执行");
                    getDetail(companyId);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // Uses the same schedule as the main poll: the first request goes out immediately, then
        // one every 3000 ms.
        timer_detail.schedule(timerTask,0, 3000);
    }

    private void stopTimer_detail(){
        if(timer_detail != null){
            ViseLog.i("定时器——欧赔——详情——取消执行");
            timer_detail.cancel();
        }
    }

    /**
     * position_old starts at 0, and both it and position must be valid indexes into companyList.
     * The old flag is cleared before the new one is set, so a second click on the same row leaves
     * it selected. Example: clicks on 2 then 5 unselect 2, select 5 and leave position_old at 5.
     * Nothing changes while the fragment is detached.
     */
    private void setCompanyListSelected(int position){
        if(getActivity() == null){
            return;
        }
        companyList.get(position_old).setSelected(false);
        companyList.get(position).setSelected(true);
        companyAdapter.notifyItemChanged(position_old);
        companyAdapter.notifyItemChanged(position);
        position_old = position;
    }

    @Override
    public void onCompanyItemClick(int position) {
        // position_company is stored so that a refresh or resume restarts detail polling for this
        // company. This path highlights the company and starts detail polling but does not call
        // showDetail, so the panel keeps its current visibility.
        position_company = position;
        setCompanyListSelected(position);
        startTimer_detail(mainList.get(position).getCompanyId());
        // Returns the detail list to its first row so that a newly chosen company's history is
        // seen from the top.
        mRecycler_view_detail.scrollToPosition(0);
    }

    @Override
    public void onMainItemClick(int position) {
        // Does the same as a company click and also opens the detail panel.
        position_company = position;
        setCompanyListSelected(position);
        startTimer_detail(mainList.get(position).getCompanyId());
        showDetail(true);
        mRecycler_view_detail.scrollToPosition(0);
    }
}
