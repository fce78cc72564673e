/*
 * Shows a basketball match's odds tab in two modes chosen by the isDetail flag: a main list of
 * companies with opening and closing values, and one company's change history. Each mode has its
 * own java.util.Timer that requests data at once and then every 3000 ms, through getData or
 * getDetail. Starting either timer first cancels both, so only one poll runs at a time. Becoming
 * visible or pulling to refresh goes through headerRefresh, which restarts the timer for the
 * current mode, and becoming invisible stops both. Response callbacks check isDetail and drop data
 * meant for the other mode, then refill the shared lists behind the three MultiTypeAdapters.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.commom.util.RecyclerViewAnimUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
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
 * 篮球 指数 tab1 fragment
 */
public class BBZhiTab01Fragment extends BaseMainFragment implements IndexNumber01CompanyViewBinder.OnViewBinderInterface ,IndexNumber01MainViewBinder.OnViewBinderInterface{

    public RefreshLayout mRefreshLayout;
    public View v;
    public RecyclerView recycler_view_main;
    public CardView cardView_main;
    public LinearLayout layout_title_main;
    public RecyclerView mRecycler_view_detail;
    public LinearLayout layout_detail;
    /**
     * getData rebuilds companyList and mainList together at matching indices, so a row position
     * from either list picks the same company in mainList.
     */
    public List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    public List<IndexNumberEntity> mainList = new ArrayList<>();
    public MultiTypeAdapter companyAdapter;
    public MultiTypeAdapter mainAdapter;
    public MultiTypeAdapter detailAdapter;
    /**
     * Argument keys that getInstance writes and onCreate reads back.
     */
    public static final String  EXTRA_ID = "EXTRA_ID";
    public static final String  EXTRA_TYPE = "EXTRA_TYPE";
    public List<IndexNumDetailEntity> detailList = new ArrayList<>();
    public Timer timer_main;
    public TimerTask task_main;
    public Timer timer_detail;
    public TimerTask task_detail;

    /**
     * 1 selects the Asia lists, 2 the Euro lists and any other value getBs, in both the main and
     * detail requests; compId is sent with both requests.
     */
    public int indexNumber_type;
    public String compId;
    /**
     * Index of the company row that getDetail last marked selected; it starts at 0, so the first
     * detail poll clears row 0 before selecting the clicked row.
     */
    public int position_old;
    /**
     * Read on the timer thread and in request callbacks to decide which mode a response belongs
     * to.
     */
    public boolean isDetail;
    /**
     * Row opened in detail mode; headerRefresh reuses it to restart the detail poll after a pull
     * or after the fragment becomes visible again.
     */
    public int position_company;
    public boolean isOnCreate = true;

    public static BBZhiTab01Fragment getInstance(int type,String compId){
        BBZhiTab01Fragment fragment = new BBZhiTab01Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID,compId);
        bundle.putInt(EXTRA_TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(EXTRA_ID);
            indexNumber_type = getArguments().getInt(EXTRA_TYPE);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not applied against a container;
        // the lint suppression above silences that warning.
        View view = inflater.inflate(R.layout.fr_score_zhi_tab01_bb, null);
        v = view;
        TextView text = v.findViewById(R.id.text);
        text.setText("暂无数据");
        // The empty view stays hidden until setListviewVisibility finds mainList empty after a
        // successful main poll.
        v.findViewById(R.id.noData).setVisibility(View.GONE);

        initView();
        initRefreshLayout();

        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the first visibility shows the loading dialog; later ones refresh silently, and
        // every request callback dismisses it.
        if(isOnCreate){
            isOnCreate = false;
            showLoading(getActivity());
        }
        headerRefresh();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // No polling runs while the tab is hidden; onSupportVisible restarts the right timer
        // through headerRefresh.
        stopTimer();
        stopTimer_detail();
    }

    /**
     * 配置下拉刷新控件
     */
    private void initRefreshLayout() {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            headerRefresh();
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh() {
        // Detail mode resumes only when mainList has rows, because the company id is read from
        // mainList at position_company; otherwise it falls back to the main poll.
        if (isDetail && mainList.size() != 0) {
            isDetail = true;
            startTimer_detail(position_company,mainList.get(position_company).getCompanyId());
        } else {
          startTimer();
        }
    }

    private void startTimer() {

        // A cancelled Timer or TimerTask cannot be scheduled again, so both are cancelled here and
        // fresh ones are built below.
        stopTimer();
        stopTimer_detail();
        // Cleared before the first run so that the immediate getData response is not dropped by
        // its isDetail check.
        isDetail = false;
        timer_main = new Timer();
        task_main = new  java.util.TimerTask() {
            public void run() {
                try {
                    ViseLog.i("定时器——指数——主界面——正在执行");
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Delay 0 runs the task at once, then about every 3000 ms; Timer runs it on its own
        // background thread, not the main thread.
        timer_main.schedule(task_main, 0, 3000);
    }


    /**
     * Cancelling an already cancelled Timer or TimerTask has no effect, so this may be called
     * repeatedly or before startTimer ever ran.
     */
    private void stopTimer() {
        if (timer_main != null) {
            ViseLog.i("定时器——指数——主界面——取消执行");
            timer_main.cancel();
        }
        if (task_main != null) {
            task_main.cancel();
        }
    }

    private void initView() {
        cardView_main = v.findViewById(R.id.cardView_main);
        layout_title_main = v.findViewById(R.id.layout_title_main);
        recycler_view_main = v.findViewById(R.id.recycler_view_main);
        RecyclerView mRecycler_view_company = v.findViewById(R.id.recycler_view_company);
        mRecycler_view_detail = v.findViewById(R.id.recycler_view_data);

        layout_detail = v.findViewById(R.id.layout_detail);
        ImageView hideDetailBtn = v.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_company);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_detail);

        RecyclerViewAnimUtil.getInstance().setAnimator(mRecycler_view_company,   0);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_main,   0);

        //公司
        companyAdapter = new MultiTypeAdapter();
        // The binder gets this fragment as its listener, which routes row taps to
        // onCompanyItemClick.
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        mRecycler_view_company.setAdapter(companyAdapter);
        // The three lists are later cleared and refilled in place rather than replaced, each
        // followed by a notify call on its adapter.
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        //详情
        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
        mRecycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);


        // Returns to the main list. startTimer clears isDetail, so any detail response still in
        // flight is ignored.
        hideDetailBtn.setOnClickListener((View v) -> {

            startTimer();
            showDetail(false);
        });
    }

    /**
     * 显示/隐藏 详情列表
     *
     * @param isShow
     */
    private void showDetail(boolean isShow) {
        // Detail mode hides the main card and its title row; main mode does the reverse.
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


    /**
     * Called on the detail timer's thread. Selection flags change here directly, while the adapter
     * is notified through runOnUiThread. An index outside companyList, for example any index when
     * the list is empty, throws; the timer task's catch prints it and that tick sends no request.
     */
    private void getDetail(final int position, int cId) {
        companyList.get(position_old).setSelected(false);
        companyList.get(position).setSelected(true);
        // Once the fragment has no activity the tick stops here, after the flags change but before
        // the request.
        if(getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            companyAdapter.notifyItemChanged(position_old);
            companyAdapter.notifyItemChanged(position);
            // position_old moves to the new row only after both rows are redrawn, on the main
            // thread.
            position_old = position;
        });
        Api.requestBBScoreZhiOuPeiDetail(indexNumber_type, cId, compId, new RequestCallback<BBIndexNumHistoryRes>() {
            @Override
            public void onSucceed(BBIndexNumHistoryRes result) {
                dismissLoading();
                // A pull in progress is finished by whichever response comes first; responses to
                // plain timer ticks leave the layout alone.
                if (mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                // The hide button calls startTimer, which clears isDetail, so a detail response
                // arriving after that is discarded.
                if (!isDetail) return;
                List<BBIndexNumHistoryRes.DataBean.HistoryBean> data;
                if(indexNumber_type==1){
                    //亚盘
                    data = result.getData().getAsia();
                }else if(indexNumber_type==2){
                    //欧赔
                    data = result.getData().getEuro();
                }else {
                    //大小盘
                    data = result.getData().getBs();
                }
                List<IndexNumDetailEntity> entities = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    BBIndexNumHistoryRes.DataBean.HistoryBean historyBean = data.get(i);
                    IndexNumDetailEntity detailEntity = new IndexNumDetailEntity();

                    // Euro rows put right in the home column, left in the middle and the return
                    // rate in the away column as plain strings; other types format left and right
                    // with FormatUtils.formatDouble and the middle with
                    // IndexNumService.getIntegerStr.
                    if(indexNumber_type == 2){
                        detailEntity.setHome(""+historyBean.getRight());
                        detailEntity.setPankou( ""+historyBean.getLeft());
                        detailEntity.setAway( ""+historyBean.getReturnRate());
                    }else {
                        detailEntity.setHome( FormatUtils.formatDouble(historyBean.getLeft()));
                        detailEntity.setPankou(IndexNumService.getIntegerStr( historyBean.getMiddle())) ;
                        detailEntity.setAway(FormatUtils.formatDouble(historyBean.getRight()));
                    }

                    detailEntity.setDatetime(DateUtils.long2Date(historyBean.getChangeTime()));

                    entities.add(detailEntity);
                }
                // The detail layout is shown only after the rows are in place, which is how
                // onCompanyItemClick's tap becomes visible.
                detailList.clear();
                detailList.addAll(entities);
                detailAdapter.notifyDataSetChanged();
                showDetail(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                // On failure in detail mode the layout is still shown, holding whatever rows
                // detailList had from before.
                if (isDetail) showDetail(true);
            }

            @Override
            public void onError() {
                dismissLoading();
                if (mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                if (isDetail) showDetail(true);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // startTimer clears isDetail before the polls. A company click in the meantime sets it
        // back to true, and the response is then dropped in onSucceed.
        Api.requestBBScoreZhi(indexNumber_type, compId, new RequestCallback<BBIndexNum>() {
            @Override
            public void onSucceed(BBIndexNum result) {
                dismissLoading();
                if (mRefreshLayout.getState()==RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                if (isDetail) return;
                List<BBIndexNum.DataBean.ZhiBean> data;
                // Type 1 reads the Asia list, type 2 the Euro list, as the detail does; any other
                // type reads getBs.
                if(1 == indexNumber_type){
                    data = result.getData().getAsia();
                }else if(2 == indexNumber_type){
                    data = result.getData().getEuro();
                }else {
                    data = result.getData().getBs();
                }
                List<IndexNumRes.DataBean.CompanyListBean> infos = new ArrayList<>();
                List<IndexNumberEntity> entitys = new ArrayList<>();
                // Each entry yields a company bean holding only its name and an unselected flag,
                // and a main entity holding the company id, opening values (start) and closing
                // values (end, stored as imdl); the middle values are concatenated unformatted.
                for (int i = 0; i < data.size(); i++) {
                    BBIndexNum.DataBean.ZhiBean zhiBean = data.get(i);
                    IndexNumRes.DataBean.CompanyListBean bean = new IndexNumRes.DataBean.CompanyListBean();
                    bean.setSelected(false);
                    bean.setNameZh(data.get(i).getCname());
                    infos.add(bean);
                    IndexNumberEntity entitity = new IndexNumberEntity();
                    entitity.setCompany(bean.getNameZh());
                    entitity.setCompanyId(zhiBean.getCid());
                    entitity.setStart1(""+FormatUtils.formatDouble(zhiBean.getLeft()));
                    entitity.setStart2(""+zhiBean.getMiddle());
                    entitity.setStart3(""+FormatUtils.formatDouble(zhiBean.getRight()));
                    entitity.setImdl1(""+FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    entitity.setImdl2(zhiBean.getEndMiddle() + "");
                    entitity.setImdl3(""+FormatUtils.formatDouble(zhiBean.getEndRight()));
                    entitys.add(entitity);
                }
                // Every poll resets all company rows to unselected; position_old keeps its old
                // index.
                companyList.clear();
                companyList.addAll(infos);
                companyAdapter.notifyDataSetChanged();
                mainList.clear();
                mainList.addAll(entitys);
                mainAdapter.notifyDataSetChanged();
                // showDetail(false) makes the card visible, then setListviewVisibility hides it
                // again when the list came back empty.
                showDetail(false);
                setListviewVisibility();

            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                if (mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private void setListviewVisibility() {
        // An empty list swaps the main card for the "暂无数据" view set up in onCreateView.
        if (mainList.size() == 0) {
            v.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            cardView_main.setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData).setVisibility(View.GONE);
            cardView_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position and cId are captured once, so every tick re-requests the same company until another
     * timer replaces this one.
     */
    private void startTimer_detail(final int position, final int cId) {
        stopTimer();
        stopTimer_detail();
        timer_detail = new Timer();
        task_detail = new  java.util.TimerTask() {
            public void run() {
                try {
                    ViseLog.i("定时器——指数——详情——正在执行");
                    getDetail(position,cId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer_detail.schedule(task_detail, 0, 3000);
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

    /**
     * 公司item 点击
     * @param position
     */
    @Override
    public void onCompanyItemClick(int position) {
        // Negative positions, such as RecyclerView.NO_POSITION, are ignored.
        if(position<0){
            return;
        }
        isDetail = true;
        position_company = position;
        // Unlike onMainItemClick, the detail layout is not shown here; getDetail's callbacks show
        // it when the first response arrives.
        startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        mRecycler_view_detail.scrollToPosition(0);
    }

    /**
     * 主界面item
     * @param position
     */
    @Override
    public void onMainItemClick(int position) {
        if(position<0){
            return;
        }
        isDetail = true;
        position_company = position;
        startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        // The layout switches at once, so until the first response it shows the previously loaded
        // company's history rows.
        showDetail(true);
        // Each newly opened history starts scrolled to its first row.
        mRecycler_view_detail.scrollToPosition(0);
    }
}
