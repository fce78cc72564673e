/*
 * Shows one match's company list, a per-company table and a max/min/average header from
 * Api.requestFbZhi_OUP, and switches to a per-company history list when a row is tapped. Two
 * java.util.Timer instances poll every 3000 ms: timer_main calls init for the main data, and
 * timer_detail calls getDetail for one company. startTimer and startTimer_detail each cancel both
 * timers before creating a new one, and isDetail records which poll is current so late responses
 * from the other one are dropped. Responses refill companyList, mainList and detailList and notify
 * the three adapters. Polling starts in onSupportVisible and stops in onSupportInvisible.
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
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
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
 * Implements both binder callbacks so taps on main rows and company rows come back as
 * onMainItemClick and onCompanyItemClick.
 */
public class FbZhiTab02Fragment extends BaseMainFragment implements IndexNumber02MainViewBinder.OnViewBinderInterface, IndexNumber01CompanyViewBinder.OnViewBinderInterface{

    public RecyclerView recycler_view_main;
    public RecyclerView recycler_view_company;
    public RecyclerView recycler_view_detail;
    public TextView hideDetailBtn;
    public LinearLayout layout_detail;
    public NestedScrollView headerLayout;
    public MultiTypeAdapter mainAdapter;
    public MultiTypeAdapter companyAdapter;
    public MultiTypeAdapter detailAdapter;
    /**
     * initView passes these three list objects to the adapters' setItems, and later updates clear
     * and refill them in place instead of replacing them.
     */
    public List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    public List<IndexNumberEntity> mainList = new ArrayList<>();
    public List<IndexNumDetailEntity> detailList = new ArrayList<>();
    public Timer timer_main;
    public Timer timer_detail;
    /**
     * Row in companyList that is currently marked selected; setCompanyListSelected unmarks it
     * before marking a new row, and initResult resets it to 0.
     */
    public int position_old;
    /**
     * Last tapped row index, used for both companyList and mainList. That works because initResult
     * adds exactly one entry to each list per kept company, in the same order.
     */
    public int position_company;
    /**
     * True while detail polling is the current poll. initResult ignores main responses while it is
     * true, and getDetail ignores detail responses while it is false.
     */
    public boolean isDetail;
    public String compId;
    public View v;
    /**
     * Lets the loading dialog appear only on the first visibility, not on every return to this
     * tab.
     */
    public boolean isOnCreate = true;
    public RefreshLayout mRefreshLayout;

    /**
     * compId is stored under IndexNumberMainFragment.EXTRA_ID, and onCreate reads it back with the
     * same key.
     */
    public static FbZhiTab02Fragment getInstance(String compId) {
        FbZhiTab02Fragment f = new FbZhiTab02Fragment();
        Bundle bd = new Bundle();
        bd.putString(IndexNumberMainFragment.EXTRA_ID, compId);
        f.setArguments(bd);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(IndexNumberMainFragment.EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_oup, null);
        TextView noDataTv = v.findViewById(R.id.text);
        noDataTv.setText("暂无数据");
        // noData stays hidden until setListviewVisibility decides from mainList after the first
        // response or failure.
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
        // Each time the fragment becomes visible, main polling restarts with an immediate request
        // and the main view is shown, so a detail view open before hiding is not kept.
        startTimer();
        showDetail(false);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Both timers are cancelled so no requests run while the fragment is hidden.
        stopTimer();
        stopTimer_detail();
    }

    private void initView() {
        headerLayout = v.findViewById(R.id.headerLayout);
        //初始化列表
        recycler_view_main = v.findViewById(R.id.recycler_view_main);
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
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber02MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber02DetailViewBinder());
        recycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // Returning to the main view also restarts main polling, which cancels the detail timer
        // and clears isDetail.
        hideDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetail(false);
                startTimer();
            }
        });

    }

    private void initRefreshLayout() {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        // Pull-to-refresh restarts whichever timer matches the visible view. The restarted task
        // runs at once because its delay is 0.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        // Only pull-down refresh is used; this screen has no paging.
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh() {
        // showDetail hides recycler_view_main in the detail view, so its visibility tells which
        // view is shown.
        if (recycler_view_main.getVisibility() == View.VISIBLE) {
            startTimer();
        } else {
            // Restarts detail polling for the company at the last tapped row, looked up through
            // mainList.
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        }
    }


    /**
     * Cancels both timers, clears isDetail, then runs init immediately and every 3000 ms on the
     * timer's own thread. A new Timer is needed because a cancelled Timer cannot schedule again.
     */
    private void startTimer() {
        stopTimer();
        stopTimer_detail();
        isDetail = false;
        timer_main = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——主界面——正在执行");
                    // An exception escaping a TimerTask would end the Timer's thread and stop all
                    // later polls, so it is caught here.
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer_main.schedule(task, 0, 3000);
    }

    /**
     * 取消定时器
     */
    private void stopTimer() {
        // Null until the first startTimer call.
        if (timer_main != null) {
            ViseLog.i("定时器——欧赔——主界面——取消执行");
            timer_main.cancel();
        }
    }

    /**
     * 显示主界面/详情界面
     *
     * @param isDetail true 显示详情，false显示主界面
     */
    private void showDetail(boolean isDetail) {
        if (isDetail) {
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
     * Fetches the main data for compId. On failure the lists keep their previous contents and
     * noData is re-evaluated from them. Every callback returns early once the view is destroyed,
     * because v and its views are no longer usable.
     */
    private void init() {
        // Starting the main timer clears the detail flag. A detail response that arrives after
        // that is dropped by the `isDetail` check in getDetail.
        Api.requestFbZhi_OUP(compId, new RequestCallback<IndexNumRes>() {
            @Override
            public void onSucceed(IndexNumRes res) {
                if (isViewDestroyed) {
                    return;
                }
                initResult(res);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                mRefreshLayout.finishRefresh();
                setListviewVisibility();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                mRefreshLayout.finishRefresh();
                setListviewVisibility();
            }
        });
    }

    private void initResult(IndexNumRes res) {
        // The loading dialog is dismissed before the isDetail check, so it closes even when this
        // response is dropped.
        dismissLoading();
        if (isDetail) {
            return;
        }
        // A missing part of res makes the code throw partway, after the lists were cleared. The
        // catch still notifies the adapters, so the screen then shows empty lists and noData.
        try {
            mRefreshLayout.finishRefresh();
            companyList.clear();
            mainList.clear();
            position_old = 0;
            List<IndexNumRes.DataBean.CompanyListBean> listBeans = new ArrayList<>();
            List<IndexNumberEntity> mainLists = new ArrayList<>();
            TextView title_avg = v.findViewById(R.id.title_avg);
            // The count covers every company in the response, including ones dropped below for
            // having no zhi entry. For example, 10 companies with 8 zhi entries show "10家平均值"
            // above 8 rows.
            title_avg.setText(res.getData().getCompanyList().size() + "家平均值");
            initHeader(res.getData().getCount());
            // Zhi entries keyed by company id; if an id repeats, the later entry replaces the
            // earlier one.
            Map<Integer, IndexNumRes.DataBean.ZhiBean> map = new HashMap<>();
            for (int i = 0; i < res.getData().getZhi().size(); i++) {
                map.put(res.getData().getZhi().get(i).getCompanyId(), res.getData().getZhi().get(i));
            }
            for (int i = 0; i < res.getData().getCompanyList().size(); i++) {
                IndexNumRes.DataBean.CompanyListBean bean = res.getData().getCompanyList().get(i);
                // Every refresh clears the selection flag, so a highlighted company loses its
                // highlight when new main data arrives.
                bean.setSelected(false);
                // Companies without a zhi entry are left out of both lists, which keeps row i of
                // companyList and mainList on the same company.
                if (map.get(bean.getCompanyId()) == null) {
                    continue;
                }
                listBeans.add(bean);
                IndexNumberEntity entity = new IndexNumberEntity();
                entity.setCompany(bean.getNameZh());
                int compId = bean.getCompanyId();
                // A company with no matching zhi entry was skipped above.
                IndexNumRes.DataBean.ZhiBean zhiBean = map.get(compId);
                entity.setCompanyId(compId);

                // The start columns come from left/middle/right and the end columns from
                // endLeft/endMiddle/endRight, turned into text by string concatenation.
                entity.setStart1(zhiBean.getLeft() + "");
                entity.setStart2(zhiBean.getMiddle() + "");
                entity.setStart3(zhiBean.getRight() + "");

                entity.setImdl1(zhiBean.getEndLeft() + "");
                entity.setImdl2(zhiBean.getEndMiddle() + "");
                entity.setImdl3(zhiBean.getEndRight() + "");
                mainLists.add(entity);
            }
            // Rows are first collected in local lists and copied into the adapter lists only after
            // the loop finishes.
            companyList.clear();
            companyList.addAll(listBeans);
            companyAdapter.notifyDataSetChanged();
            mainList.clear();
            mainList.addAll(mainLists);
            mainAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            companyAdapter.notifyDataSetChanged();
            mainAdapter.notifyDataSetChanged();
        }
        // Runs after a successful rebuild and after a caught exception, but not when the response
        // was dropped for isDetail.
        setListviewVisibility();
    }

    /**
     * Fills three header rows (max, min and average), each with three start values and three end
     * values. Each end value is recolored with IndexNumService.getColor(end, start) only when that
     * returns non-zero; otherwise the text keeps its previous color, including one set by an
     * earlier refresh. The method's own try keeps a header failure from stopping the list rebuild
     * in initResult.
     */
    @SuppressLint("SetTextI18n")
    private void initHeader(IndexNumRes.DataBean.CountBean count) {
        try {
            ((TextView) v.findViewById(R.id.chupan1)).setText(count.getMaxLeft() + "");
            ((TextView) v.findViewById(R.id.chupan2)).setText(count.getMaxMiddle() + "");
            ((TextView) v.findViewById(R.id.chupan3)).setText(count.getMaxRight() + "");
            ((TextView) v.findViewById(R.id.imdl1)).setText(count.getMaxEndLeft() + "");
            ((TextView) v.findViewById(R.id.imdl2)).setText(count.getMaxEndMiddle() + "");
            ((TextView) v.findViewById(R.id.imdl3)).setText(count.getMaxEndRight() + "");
            if (IndexNumService.getColor(count.getMaxEndLeft(), count.getMaxLeft()) != 0) {
                ((TextView) v.findViewById(R.id.imdl1)).setTextColor(IndexNumService.getColor(count.getMaxEndLeft(), count.getMaxLeft()));
            }
            if (IndexNumService.getColor(count.getMaxEndMiddle(), count.getMaxMiddle()) != 0) {
                ((TextView) v.findViewById(R.id.imdl2)).setTextColor(IndexNumService.getColor(count.getMaxEndMiddle(), count.getMaxMiddle()));
            }
            if (IndexNumService.getColor(count.getMaxEndRight(), count.getMaxRight()) != 0) {
                ((TextView) v.findViewById(R.id.imdl3)).setTextColor(IndexNumService.getColor(count.getMaxEndRight(), count.getMaxRight()));
            }


            ((TextView) v.findViewById(R.id.chupan1_2)).setText(count.getMinLeft() + "");
            ((TextView) v.findViewById(R.id.chupan2_2)).setText(count.getMinMiddle() + "");
            ((TextView) v.findViewById(R.id.chupan3_2)).setText(count.getMinRight() + "");
            ((TextView) v.findViewById(R.id.imdl1_2)).setText(count.getMinEndLeft() + "");
            ((TextView) v.findViewById(R.id.imdl2_2)).setText(count.getMinEndMiddle() + "");
            ((TextView) v.findViewById(R.id.imdl3_2)).setText(count.getMinEndRight() + "");
            if (IndexNumService.getColor(count.getMinEndLeft(), count.getMinLeft()) != 0) {
                ((TextView) v.findViewById(R.id.imdl1_2)).setTextColor(IndexNumService.getColor(count.getMinEndLeft(), count.getMinLeft()));
            }
            if (IndexNumService.getColor(count.getMinEndMiddle(), count.getMinMiddle()) != 0) {
                ((TextView) v.findViewById(R.id.imdl2_2)).setTextColor(IndexNumService.getColor(count.getMinEndMiddle(), count.getMinMiddle()));
            }
            if (IndexNumService.getColor(count.getMinEndRight(), count.getMinRight()) != 0) {
                ((TextView) v.findViewById(R.id.imdl3_2)).setTextColor(IndexNumService.getColor(count.getMinEndRight(), count.getMinRight()));
            }


            ((TextView) v.findViewById(R.id.chupan1_3)).setText(count.getAvgLeft() + "");
            ((TextView) v.findViewById(R.id.chupan2_3)).setText(count.getAvgMiddle() + "");
            ((TextView) v.findViewById(R.id.chupan3_3)).setText(count.getAvgRight() + "");
            ((TextView) v.findViewById(R.id.imdl1_3)).setText(count.getAvgEndLeft() + "");
            ((TextView) v.findViewById(R.id.imdl2_3)).setText(count.getAvgEndMiddle() + "");
            ((TextView) v.findViewById(R.id.imdl3_3)).setText(count.getAvgEndRight() + "");
            if (IndexNumService.getColor(count.getAvgEndLeft(), count.getAvgLeft()) != 0) {
                ((TextView) v.findViewById(R.id.imdl1_3)).setTextColor(IndexNumService.getColor(count.getAvgEndLeft(), count.getAvgLeft()));
            }
            if (IndexNumService.getColor(count.getAvgEndMiddle(), count.getAvgMiddle()) != 0) {
                ((TextView) v.findViewById(R.id.imdl2_3)).setTextColor(IndexNumService.getColor(count.getAvgEndMiddle(), count.getAvgMiddle()));
            }
            if (IndexNumService.getColor(count.getAvgEndRight(), count.getAvgRight()) != 0) {
                ((TextView) v.findViewById(R.id.imdl3_3)).setTextColor(IndexNumService.getColor(count.getAvgEndRight(), count.getAvgRight()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置列表可见
     */
    private void setListviewVisibility() {
        // Decided only by mainList. An empty main list hides the header and shows the "暂无数据" text
        // set in onCreateView.
        if (mainList.size() == 0) {
            v.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData).setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the change history of one company for compId and rebuilds detailList on each
     * successful poll.
     */
    private void getDetail(int companyId) {
        Api.requestFbZhi_OUP_detail(compId, companyId, new RequestCallback<IndexNumHistoryRes>() {
            @Override
            public void onSucceed(IndexNumHistoryRes res) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                mRefreshLayout.finishRefresh();
                // The loading dialog and refresh indicator are cleared first, then the rows are
                // left alone if main polling has taken over.
                if (!isDetail) {
                    return;
                }
                detailList.clear();
                for (int i = 0; i < res.getData().size(); i++) {
                    IndexNumDetailEntity entity = new IndexNumDetailEntity();
                    entity.setHome("" + res.getData().get(i).getLeft());
                    entity.setPankou("" + res.getData().get(i).getMiddle());
                    entity.setAway("" + res.getData().get(i).getRight());
                    entity.setReturnRate("" + res.getData().get(i).getReturnRate());

                    // 状态为1时显示变盘时间，大于1时显示比赛时间
                    if(res.getData().get(i).getStatus() == 1){
                        // changeTime is turned into text by DateUtils.long2Date. Rows whose status
                        // is 0 or less get no datetime at all.
                        entity.setDatetime(DateUtils.long2Date(res.getData().get(i).getChangeTime()));
                    }else if(res.getData().get(i).getStatus() > 1 ){
                        // 纯数字或带"+"的比赛时间加上分钟符号
                        if (StringUtils.isNumber(res.getData().get(i).getTime())
                                || res.getData().get(i).getTime().contains("+")) {
                            // For example, a time of "45" is shown as "45'" and "90+2" as "90+2'";
                            // any other text is shown as it is.
                            entity.setDatetime(res.getData().get(i).getTime() + "'");
                        } else {
                            entity.setDatetime(res.getData().get(i).getTime());
                        }
                    }


                    detailList.add(entity);
                }
                detailAdapter.notifyDataSetChanged();
            }

            // Failures only finish the refresh indicator. The timer tries again 3000 ms later.
            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * 设置获取详情定时器
     */
    private void startTimer_detail(int position, int companyId) {
        // Sets isDetail before scheduling, so the first response, requested with no delay, passes
        // the check in getDetail. Only companyId is used by the task.
        stopTimer();
        stopTimer_detail();
        isDetail = true;
        timer_detail = new Timer();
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
        timer_detail.schedule(task, 0, 3000);
    }

    /**
     * 取消定时器
     */
    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——欧赔——详情——取消执行");
            timer_detail.cancel();
        }
    }

    /**
     * 选中相应位置的公司
     */
    private void setCompanyListSelected(int position) {
        // Skipped when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        // Both indexes must be valid rows of companyList. When position equals position_old, the
        // same row is unmarked and then marked again, so it stays selected.
        companyList.get(position_old).setSelected(false);
        companyList.get(position).setSelected(true);
        companyAdapter.notifyItemChanged(position_old);
        companyAdapter.notifyItemChanged(position);
        position_old = position;
    }

    @Override
    public void onCompanyItemClick(int position) {
        // Switches detail polling to the tapped company without calling showDetail, so the visible
        // view does not change.
        position_company = position;
        setCompanyListSelected(position);
        startTimer_detail(position_company, mainList.get(position).getCompanyId());
    }

    @Override
    public void onMainItemClick(int position) {
        // The mainList row index is also used for companyList, relying on the matching order built
        // in initResult.
        position_company = position;
        setCompanyListSelected(position);
        startTimer_detail(position, mainList.get(position).getCompanyId());
        showDetail(true);
    }
}
