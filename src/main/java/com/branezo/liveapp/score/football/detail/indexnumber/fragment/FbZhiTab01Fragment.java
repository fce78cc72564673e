/*
 * Shows index data for one competition by polling a request every three seconds while the fragment
 * is visible and rendering each response as a single main row of per-company start and end values.
 * Clicking a company replaces that row with a detail row; closing the detail restores polling. The
 * timer, the isDetail flag and mainList are shared between the UI callbacks and the request
 * callback: opening detail stops the timer and sets the flag, and closing detail clears it and
 * restarts the timer. mainList backs the adapter and holds at most one item, and its size decides
 * whether the list or the no-data message is shown.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.FBZhi01MainViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.FbZhiDetailViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FbZhiDetail;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FbZhiMain;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：指数
 */
public class FbZhiTab01Fragment extends BaseMainFragment implements FBZhi01MainViewBinder.OnViewBinderInterface {

    /**
     * Root view inflated in onCreateView; setListviewVisibility finds the no-data view through it.
     */
    public View v;

    public RecyclerView recycler_view_main;//主列表
    public List<Object> mainList = new ArrayList<Object>();
    public MultiTypeAdapter mainAdapter;
    public Timer timer_main;
    /**
     * Companies from the latest successful response, each reset to unselected; this same list
     * instance is handed to the detail row on click.
     */
    public List<IndexNumRes.DataBean.CompanyListBean> companyList_temp = new ArrayList<>();

    public String compId;
    public int indexNumber_type;
    /**
     * Makes the loading indicator appear only on the first time the fragment becomes visible.
     */
    public boolean isOnCreate = true;
    /**
     * Written by the click handlers and read in the request callback, while getData itself is
     * started from the Timer's background thread, so volatile keeps the flag's writes visible
     * across threads.
     */
    public volatile boolean isDetail;//是否是详情界面


    /**
     * The id and type are stored in the arguments bundle and read back in onCreate.
     */
    public static FbZhiTab01Fragment getInstance(int type, String id) {
        FbZhiTab01Fragment fragment = new FbZhiTab01Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            indexNumber_type = getArguments().getInt("EXTRA_TYPE");
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fm_indexnumber_01_fb, null);
        ((TextView) v.findViewById(R.id.text)).setText("暂无数据");
        // Stays hidden until the first response or failure calls setListviewVisibility.
        v.findViewById(R.id.noData).setVisibility(View.GONE);
        initView();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isOnCreate) {
            isOnCreate = false;
            showLoading(getActivity());
        }
        // When detail is open on return to visibility, polling stays off and the detail row is not
        // refreshed.
        if (!isDetail) {
            startTimer();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    private void startTimer() {
        // Cancels any earlier timer first, so repeated visibility or closing the detail never
        // leaves two timers polling; a cancelled Timer cannot be reused, hence the new instance.
        stopTimer();
        timer_main = new Timer();
        TimerTask timerTask = new TimerTask() {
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
        // Delay 0 and period 3000 ms: one request at once, then one every three seconds, each run
        // on the Timer's own thread.
        timer_main.schedule(timerTask, 0, 3000);

    }

    /**
     * timer_main is not cleared after cancelling; cancelling an already cancelled Timer has no
     * effect.
     */
    private void stopTimer() {
        if (timer_main != null) {
            ViseLog.i("定时器——指数——主界面——取消执行");
            timer_main.cancel();
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        recycler_view_main = (RecyclerView) v.findViewById(R.id.recycler_view);
        // With no item animator, the full refresh every three seconds redraws rows without change
        // animations.
        recycler_view_main.setItemAnimator(null);
        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(FbZhiMain.class, new FBZhi01MainViewBinder(this));
        mainAdapter.register(FbZhiDetail.class, new FbZhiDetailViewBinder(new FbZhiDetailViewBinder.OnViewBinderInterface() {
            @Override
            public void onHideDetailClick() {
                // The flag is cleared before restarting so the response to the immediate first
                // request is not dropped.
                isDetail = false;
                startTimer();
            }

            @Override
            public void onCompanyItemClick(int position) {

            }
        }));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);
    }

    //网络请求
    private void getData() {
        // The flag is cleared only when the detail view closes, so a response that arrives
        // after the detail view opened is dropped instead of replacing it.
        Api.requestFbDetailZhi(indexNumber_type, compId, new RequestCallback<IndexNumRes>() {
            @Override
            public void onSucceed(IndexNumRes res) {
                if (isDetail) {
                    return;
                }
                // Runs on every success, but only the first call has a loading indicator to
                // dismiss.
                dismissLoading();
                companyList_temp.clear();
                List<IndexNumberEntity> indexNumberEntityList = new ArrayList<>();
                // Index entries keyed by company id; if two share an id, the later one wins.
                Map<Integer, IndexNumRes.DataBean.ZhiBean> map = new HashMap<>();
                for (int i = 0; i < res.getData().getZhi().size(); i++) {
                    map.put(res.getData().getZhi().get(i).getCompanyId(), res.getData().getZhi().get(i));
                }
                // Rows follow the order of the company list, each matched to its index entry by
                // company id.
                for (int i = 0; i < res.getData().getCompanyList().size(); i++) {
                    IndexNumRes.DataBean.CompanyListBean companyListBean = res.getData().getCompanyList().get(i);
                    companyListBean.setSelected(false);
                    companyList_temp.add(companyListBean);

                    IndexNumberEntity indexNumberEntity = new IndexNumberEntity();
                    indexNumberEntity.setCompany(companyListBean.getNameZh());
                    int key = companyListBean.getCompanyId();
                    IndexNumRes.DataBean.ZhiBean zhiBean = map.get(key);
                    indexNumberEntity.setCompanyId(key);
                    indexNumberEntity.setStart1(FormatUtils.formatDouble(zhiBean.getLeft()) + "");
                    // Left and right values go through formatDouble, while the middle values are
                    // appended as they are.
                    indexNumberEntity.setStart2(zhiBean.getMiddle() + "");
                    indexNumberEntity.setStart3(FormatUtils.formatDouble(zhiBean.getRight()) + "");
                    indexNumberEntity.setImdl1(FormatUtils.formatDouble(zhiBean.getEndLeft()) + "");
                    indexNumberEntity.setImdl2(zhiBean.getEndMiddle() + "");
                    indexNumberEntity.setImdl3(FormatUtils.formatDouble(zhiBean.getEndRight()) + "");
                    indexNumberEntityList.add(indexNumberEntity);

                }
                FbZhiMain fbZhiMain = new FbZhiMain();
                fbZhiMain.setList(indexNumberEntityList);
                // The whole list is replaced by one main item, so the adapter never shows stale
                // rows next to new ones.
                mainList.clear();
                mainList.add(fbZhiMain);

                mainAdapter.notifyDataSetChanged();
                setListviewVisibility();
            }

            @Override
            public void onFailed(int code, String msg) {
                // mainList is left unchanged on failure, so the last good data stays on screen, or
                // the no-data message if nothing has loaded yet.
                setListviewVisibility();
            }

            @Override
            public void onError() {
                setListviewVisibility();
            }
        });
    }

    /**
     * 根据数据显示/隐藏列表
     */
    private void setListviewVisibility() {
        // Size is zero only before the first successful response, since every later update
        // replaces one item with one item.
        if (mainList.size() == 0) {
            v.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData).setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMainItemClick(int curPosition, int clickPosition) {

        // Polling stops and the flag is set before the row is swapped, so a response already in
        // flight is dropped by the check in onSucceed instead of overwriting the detail row.
        stopTimer();
        isDetail = true;
        FbZhiDetail fbDetailZhi = new FbZhiDetail();
        fbDetailZhi.setCompId(compId);
        fbDetailZhi.setCurPosition(curPosition);
        fbDetailZhi.setIndexNumber_type(indexNumber_type);
        // Passes the list itself; it is refilled only by onSucceed, which returns early while
        // detail is open.
        fbDetailZhi.setCompanyList(companyList_temp);
        mainList.clear();
        mainList.add(fbDetailZhi);
        mainAdapter.notifyDataSetChanged();
    }
}
