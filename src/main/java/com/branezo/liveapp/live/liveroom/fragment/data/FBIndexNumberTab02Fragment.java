/*
 * Shows odds data for one competition id in two views: a main table of bookmaker rows under
 * summary header rows, and a detail view with one bookmaker's change history. At most one of two
 * java.util.Timer polls runs at a time, because startTimer and startTimer_detail both cancel both
 * timers before scheduling their own. startTimer re-fetches the main data every 3000 ms, and
 * startTimer_detail re-fetches the selected company's history every 3000 ms. Responses come
 * through IndexNumService callbacks, are parsed with fastjson and written on the UI thread into
 * the list fields the adapters were bound to in initViews. A tap on a main row or a company row
 * selects that index and switches polling to its history; the hide button, onLazyLoad and
 * onSecondResume go back to the main view and main polling.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01CompanyViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber02DetailViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber02MainViewBinder;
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
 * **************************************************
 * 功能描述: 足球指数
 * ***************************************************
 */
public class FBIndexNumberTab02Fragment extends BaseFragment implements IndexNumber02MainViewBinder.OnViewBinderInterface, IndexNumber01CompanyViewBinder.OnViewBinderInterface{

    public RecyclerView recycler_view_main, recycler_view_company, recycler_view_detail;
    public LinearLayout layout_detail;
    public TextView hideDetailBtn;

    /**
     * Competition id read from the "EXTRA_ID" argument and sent with every main and history
     * request.
     */
    public String compId;

    public MultiTypeAdapter companyAdapter;
    public MultiTypeAdapter mainAdapter;
    public MultiTypeAdapter detailAdapter;

    /**
     * Backing lists given to the adapters with setItems in initViews and refilled in place with
     * clear/addAll, so the adapters keep the same instances. companyList and mainList are filled
     * in the same loop, so index i in one is the same company as index i in the other.
     */
    public List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    public List<IndexNumberEntity> mainList = new ArrayList<>();
    public List<IndexNumDetailEntity> detailList = new ArrayList<>();

    /**
     * Each start method cancels these and makes a new Timer, since a cancelled java.util.Timer
     * cannot schedule tasks again.
     */
    public Timer timer_main, timer_detail;

    /**
     * Index of the last tapped company; pull-to-refresh on the detail view reuses it to restart
     * history polling.
     */
    public int position_company = 0;

    /**
     * Index whose selected flag was last set true; the next selection clears it.
     */
    public int position_old = 0;

    public NestedScrollView headerLayout;

    public RefreshLayout mRefreshLayout;

    /**
     * Stores compId under "EXTRA_ID", the key initViews reads back.
     */
    public static FBIndexNumberTab02Fragment getInstance(String compId) {
        FBIndexNumberTab02Fragment instance = new FBIndexNumberTab02Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oup2;
    }

    @Override
    public void initViews() {
        // Without arguments compId stays null and is passed to the requests as null.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
        }

        ((TextView)mRootView.findViewById(R.id.text)).setText("暂无数据");
        // The no-data view starts hidden; setListviewVisibility shows it when a main response
        // yields no rows.
        mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
        headerLayout = mRootView.findViewById(R.id.headerLayout);
        recycler_view_main = (RecyclerView) mRootView.findViewById(R.id.recycler_view_main);
        recycler_view_company = (RecyclerView) mRootView.findViewById(R.id.recycler_view_company);
        recycler_view_detail = (RecyclerView) mRootView.findViewById(R.id.recycler_view_data);
        layout_detail = (LinearLayout) mRootView.findViewById(R.id.layout_detail);
        hideDetailBtn = (TextView) mRootView.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(recycler_view_detail);

        companyAdapter = new MultiTypeAdapter();
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this)) ;
        recycler_view_company.setAdapter(companyAdapter);
        // Each adapter is bound to its field list only here; later updates change the list
        // contents and call notify.
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber02MainViewBinder(this)) ;
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber02DetailViewBinder()) ;
        recycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        hideDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the detail view restarts main polling, and startTimer also cancels the
                // detail timer.
                showDetail(false);
                startTimer();
            }
        });

        initRefreshLayout();
    }

    @Override
    public void onLazyLoad() {
        // The first response callback, main or history, dismisses this loading indicator.
        showLoading(getContext());

        startTimer();
        showDetail(false);
    }

    @Override
    public void onSecondResume() {
        // Returning to the fragment resets to the main view and main polling, closing any open
        // detail view.
        startTimer();
        showDetail(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both timers are cancelled so no request is started while the fragment is stopped.
        stopTimer();
        stopTimer_detail();
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout = (RefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh restarts the poll for the view on screen; the next response callback
        // ends the spinner.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 下拉刷新事件
     */
    private void headerRefresh() {
        // A visible main list means the main view is shown (see showDetail). Otherwise the history
        // for position_company is fetched again, with its companyId taken from mainList, which has
        // the same indexes as companyList.
        if (recycler_view_main.getVisibility() == View.VISIBLE) {
            startTimer();
        } else {
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        }
    }

    /**
     * 开启定时器，定时刷新主界面数据
     */
    private void startTimer() {
        // Cancelling both first keeps at most one poll running.
        stopTimer();
        stopTimer_detail();

        timer_main = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——主界面——正在执行");
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // First run without delay, then every 3000 ms on the Timer's own thread; init only sends
        // the request, and its callback moves to the UI thread.
        timer_main.schedule(timerTask, 0, 3000);
    }

    /**
     * 停止定时器，暂停刷新主界面数据
     */
    private void stopTimer() {
        // Null only before the first start; calling cancel on a Timer that is already cancelled
        // has no effect.
        if (timer_main != null) {
            ViseLog.i("定时器——欧赔——主界面——取消执行");
            timer_main.cancel();
        }
    }

    /**
     * 显示主界面或详情界面
     */
    private void showDetail(boolean isShowDetail) {
        // The main list and header always share one visibility, and the detail layout gets the
        // opposite.
        if (isShowDetail) {
            layout_detail.setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        } else {
            layout_detail.setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取主界面数据
     */
    private void init() {
        // Results arrive in initResult, on whatever thread IndexNumService uses for its callback.
        new IndexNumService().getIndexNum(1, compId, this::initResult);
    }

    /**
     * 响应主界面数据结果
     */
    private void initResult(String result) {
        // The loading indicator is dismissed even when the fragment is detached; with no Activity
        // the result is dropped.
        dismissLoading();
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(()->{
            try {
                // The spinner is ended first so it stops even when parsing below fails.
                mRefreshLayout.finishRefresh();
                // 实例化Json结果
                IndexNumRes indexNumRes = JSON.parseObject(result, IndexNumRes.class);
                // Cleared after parsing succeeds but before the header and loops run, so a
                // response whose data step throws leaves both lists empty when the catch block
                // notifies.
                companyList.clear();
                mainList.clear();

                // 初期、即时
                initHeader(indexNumRes.getData().getCount());

                List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
                List<IndexNumberEntity> list = new ArrayList<>();

                // Bookmaker odds keyed by companyId; for a duplicate companyId the last entry
                // wins.
                Map<Integer, IndexNumRes.DataBean.ZhiBean> map = new HashMap<>();    // <companyId, ZhiBean>
                // 博彩数据
                for (int i=0; i<indexNumRes.getData().getZhi().size(); i++) {
                    map.put(indexNumRes.getData().getZhi().get(i).getCompanyId(), indexNumRes.getData().getZhi().get(i));
                }

                // Only companies with an entry in the map become rows. For example, companies A,
                // B, C with odds only for A and C give two rows: A at index 0 and C at index 1 in
                // both lists.
                for (int i=0; i<indexNumRes.getData().getCompanyList().size(); i++) {
                    IndexNumRes.DataBean.CompanyListBean companyListBean = indexNumRes.getData().getCompanyList().get(i);
                    // Each main refresh clears the selected flag, so a highlight does not last
                    // past a main poll.
                    companyListBean.setSelected(false);

                    if (map.get(companyListBean.getCompanyId()) == null) {
                        continue;
                    }
                    companyList.add(companyListBean);

                    IndexNumberEntity indexNumberEntity = new IndexNumberEntity();
                    indexNumberEntity.setCompany(companyListBean.getNameZh());
                    int companyId = companyListBean.getCompanyId();
                    IndexNumRes.DataBean.ZhiBean zhiBean = map.get(companyId);   // 博彩数据
                    indexNumberEntity.setCompanyId(companyId);
                    // Opening values go to start1..3 and end values to imdl1..3, turned into
                    // strings by concatenating with "".
                    indexNumberEntity.setStart1(zhiBean.getLeft() + "");
                    indexNumberEntity.setStart2(zhiBean.getMiddle() + "");
                    indexNumberEntity.setStart3(zhiBean.getRight() + "");
                    indexNumberEntity.setImdl1(zhiBean.getEndLeft() + "");
                    indexNumberEntity.setImdl2(zhiBean.getEndMiddle() + "");
                    indexNumberEntity.setImdl3(zhiBean.getEndRight() + "");
                    list.add(indexNumberEntity);
                }

                // "this." points at the field, because the local list of the same name hides it.
                this.companyList.clear();
                this.companyList.addAll(companyList);
                companyAdapter.notifyDataSetChanged();


                mainList.clear();
                mainList.addAll(list);
                mainAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                // The adapters are notified even on failure, since the lists may already be
                // cleared.
                e.printStackTrace();
                companyAdapter.notifyDataSetChanged();
                mainAdapter.notifyDataSetChanged();
            }

            // Runs after success or failure, so the no-data view always matches the final
            // mainList.
            setListviewVisibility();
        });
    }

    /**
     * 初期、即时赔率
     */
    @SuppressLint("SetTextI18n")
    private void initHeader(IndexNumRes.DataBean.CountBean bean) {
        // Fills three header rows (max, min, avg), each with three opening values and three end
        // values.
        try {
            ((TextView) mRootView.findViewById(R.id.chupan1)).setText(bean.getMaxLeft() + "");
            ((TextView) mRootView.findViewById(R.id.chupan2)).setText(bean.getMaxMiddle() + "");
            ((TextView) mRootView.findViewById(R.id.chupan3)).setText(bean.getMaxRight() + "");
            ((TextView) mRootView.findViewById(R.id.imdl1)).setText(bean.getMaxEndLeft() + "");
            ((TextView) mRootView.findViewById(R.id.imdl2)).setText(bean.getMaxEndMiddle() + "");
            ((TextView) mRootView.findViewById(R.id.imdl3)).setText(bean.getMaxEndRight() + "");

            // An end value is recoloured only when IndexNumService.getColor, given the end value
            // and its opening value, returns non-zero; with zero the view keeps its current
            // colour.
            if(IndexNumService.getColor(bean.getMaxEndLeft(), bean.getMaxLeft()) != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl1)).setTextColor(IndexNumService.getColor(bean.getMaxEndLeft(), bean.getMaxLeft()));
            }

            if(IndexNumService.getColor(bean.getMaxEndMiddle(), bean.getMaxMiddle()) != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl2)).setTextColor(IndexNumService.getColor(bean.getMaxEndMiddle(), bean.getMaxMiddle()));
            }

            if(IndexNumService.getColor(bean.getMaxEndRight(), bean.getMaxRight()) != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl3)).setTextColor(IndexNumService.getColor(bean.getMaxEndRight(), bean.getMaxRight()));
            }

            ((TextView) mRootView.findViewById(R.id.chupan1_2)).setText(bean.getMinLeft() + "");
            ((TextView) mRootView.findViewById(R.id.chupan2_2)).setText(bean.getMinMiddle() + "");
            ((TextView) mRootView.findViewById(R.id.chupan3_2)).setText(bean.getMinRight() + "");
            ((TextView) mRootView.findViewById(R.id.imdl1_2)).setText(bean.getMinEndLeft() + "");
            ((TextView) mRootView.findViewById(R.id.imdl2_2)).setText(bean.getMinEndMiddle() + "");
            ((TextView) mRootView.findViewById(R.id.imdl3_2)).setText(bean.getMinEndRight() + "");

            if(IndexNumService.getColor(bean.getMinEndLeft(), bean.getMinLeft()) != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl1_2)).setTextColor(IndexNumService.getColor(bean.getMinEndLeft(), bean.getMinLeft()));
            }

            if(IndexNumService.getColor(bean.getMinEndMiddle(), bean.getMinMiddle()) != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl2_2)).setTextColor(IndexNumService.getColor(bean.getMinEndMiddle(), bean.getMinMiddle()));
            }

            if(IndexNumService.getColor(bean.getMinEndRight(), bean.getMinRight()) != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl3_2)).setTextColor(IndexNumService.getColor(bean.getMinEndRight(), bean.getMinRight()));
            }


            ((TextView) mRootView.findViewById(R.id.chupan1_3)).setText(bean.getAvgLeft() + "");
            ((TextView) mRootView.findViewById(R.id.chupan2_3)).setText(bean.getAvgMiddle() + "");
            ((TextView) mRootView.findViewById(R.id.chupan3_3)).setText(bean.getAvgRight() + "");
            ((TextView) mRootView.findViewById(R.id.imdl1_3)).setText(bean.getAvgEndLeft() + "");
            ((TextView) mRootView.findViewById(R.id.imdl2_3)).setText(bean.getAvgEndMiddle() + "");
            ((TextView) mRootView.findViewById(R.id.imdl3_3)).setText(bean.getAvgEndRight() + "");

            if(IndexNumService.getColor(bean.getAvgEndLeft(), bean.getAvgLeft()) != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl1_3)).setTextColor(IndexNumService.getColor(bean.getAvgEndLeft(), bean.getAvgLeft()));
            }

            if(IndexNumService.getColor(bean.getAvgEndMiddle(), bean.getAvgMiddle()) != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl2_3)).setTextColor(IndexNumService.getColor(bean.getAvgEndMiddle(), bean.getAvgMiddle()));
            }

            if(IndexNumService.getColor(bean.getAvgEndRight(), bean.getAvgRight()) != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl3_3)).setTextColor(IndexNumService.getColor(bean.getAvgEndRight(), bean.getAvgRight()));
            }


        } catch (Exception e) {
            // A failure, such as a null count bean, stops filling partway and leaves the rest of
            // the header unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 判断没有数据情况下的UI情况
     */
    private void setListviewVisibility() {
        // Empty main data hides the header and shows the no-data view. Otherwise the header takes
        // the opposite of the detail layout's visibility, so a late main response does not show it
        // over an open detail view.
        if (mainList.size() == 0) {
            mRootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
            headerLayout.setVisibility(layout_detail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 获取详情数据
     */
    private void getDetail(final int selectedPosition_company, int companyId) {
        // History for one company in compId; the callback does the same detach check and UI-thread
        // switch as initResult.
        new IndexNumService().getIndexNumHistory(1, companyId, compId, result -> {
            dismissLoading();
            if(getActivity() == null){
                return;
            }
            getActivity().runOnUiThread(()->{
                try {
                    mRefreshLayout.finishRefresh();
                    IndexNumHistoryRes indexNumHistoryRes = JSON.parseObject(result, IndexNumHistoryRes.class);
                    // Each successfully parsed response replaces the whole detail list.
                    detailList.clear();
                    for (int i=0; i< indexNumHistoryRes.getData().size(); i++) {
                        IndexNumDetailEntity item = new IndexNumDetailEntity();
                        item.setHome(indexNumHistoryRes.getData().get(i).getLeft() + "");
                        item.setPankou(indexNumHistoryRes.getData().get(i).getMiddle() + "");
                        item.setAway(indexNumHistoryRes.getData().get(i).getRight() + "");
                        item.setReturnRate(indexNumHistoryRes.getData().get(i).getReturnRate() + "");
                        // Status 1 shows changeTime formatted by DateUtils.long2Date. Status above
                        // 1 shows the time string, with an apostrophe added when it is numeric or
                        // contains "+" ("45" becomes "45'", "90+2" becomes "90+2'"). Any other
                        // status leaves the datetime unset.
                        if (indexNumHistoryRes.getData().get(i).getStatus() == 1) {
                            item.setDatetime(DateUtils.long2Date(indexNumHistoryRes.getData().get(i).getChangeTime()));
                        } else if (indexNumHistoryRes.getData().get(i).getStatus() > 1) {
                            if(StringUtils.isNumber(indexNumHistoryRes.getData().get(i).getTime()) || indexNumHistoryRes.getData().get(i).getTime().contains("+")) {
                                item.setDatetime(indexNumHistoryRes.getData().get(i).getTime() + "'");
                            } else {
                                item.setDatetime(indexNumHistoryRes.getData().get(i).getTime());
                            }
                        }

                        detailList.add(item);
                    }
                    detailAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
    }

    /**
     * 开启定时器，定时刷新详情界面数据
     */
    private void startTimer_detail(final int selectedPosition_company, int companyId) {
        // Both timers are cancelled first, as in startTimer, so main polling stops while the
        // detail is polled.
        stopTimer();
        stopTimer_detail();

        timer_detail = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——详情——正在执行");
                    getDetail(selectedPosition_company, companyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Same timing as the main poll: immediately, then every 3000 ms.
        timer_detail.schedule(timerTask, 0, 3000);
    }

    /**
     * 停止定时器，暂停刷新详情界面数据
     */
    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——欧赔——详情——取消执行");
            timer_detail.cancel();
        }
    }

    /**
     * 设置某一项被点击
     */
    private void setCompanyListSelected(int selectionPosition){
        // Does nothing when the fragment is detached.
        if(getActivity() == null){
            return;
        }
        // Clears the previous highlight, then sets the new one, and notifies both positions so
        // only those rows redraw. Both indexes must lie within companyList.
        companyList.get(position_old).setSelected(false);
        companyList.get(selectionPosition).setSelected(true);
        companyAdapter.notifyItemChanged(position_old);
        companyAdapter.notifyItemChanged(selectionPosition);
        position_old = selectionPosition;
    }

    @Override
    public void onCompanyItemClick(int selectedPosition_company) {
        // Stored so pull-to-refresh on the detail view refetches this company.
        this.position_company = selectedPosition_company;

        setCompanyListSelected(selectedPosition_company); // 设置某一项被点击

        // Switches polling to the tapped company without changing which view is shown, and scrolls
        // the history to its top.
        startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        recycler_view_detail.scrollToPosition(0);
    }

    @Override
    public void onMainItemClick(int selectedPosition_company) {
        this.position_company = selectedPosition_company;

        setCompanyListSelected(selectedPosition_company); // 设置某一项被点击

        // Same as a company tap, and also switches to the detail view.
        startTimer_detail(selectedPosition_company, mainList.get(selectedPosition_company).getCompanyId());
        showDetail(true);
        recycler_view_detail.scrollToPosition(0);
    }
}
