/*
 * Lets the user choose which basketball competitions to keep, shown in an IndexableLayout laid out
 * as a three-column grid. A lazy load or a pull-to-refresh fetches the competition list through
 * BBSelectService with key 0. The callback stores the result and then, on the UI thread, rebuilds
 * adapterList, sends totals to the host activity, wires item taps and sets the select-all flag.
 * adapterList is the one list shared by the adapter, the toggle handlers and the confirm step, and
 * each load clears and refills it in place. Confirming passes that list to the service to be saved
 * and leaves through the host activity.
 */
package com.branezo.liveapp.score.basketball.select.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.basketball.select.main.BBSelectMainActivity;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.select.adapter.BBContactAdapter2;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.fragment.BaseSelectMainFragment;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 联赛选择
 */
public class BBTab01SelectA2ZFragment extends BaseSelectMainFragment {
    public FragmentActivity context;
    public IndexableLayout indexableLayout;
    public BBContactAdapter2 mAdapter;
    /**
     * Last successful fetch result. It stays null until a fetch succeeds, and
     * setListviewVisibility shows the empty view while it is null.
     */
    public CompRes compRes;
    /**
     * True when the converted list is empty or any item is SELECT_FALSE. initDatas sets it and
     * initSelectView reads it.
     */
    public boolean hasUnSelect = false;
    public com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;
    /**
     * Decides what the next select-all tap does: true means clear every item, false means select
     * every item. A tap on a single item resets it to false.
     */
    public boolean state_select_all;
    public List<BBCompSelect> adapterList = new ArrayList<>();
    public boolean state_select_reverse = false;//全部反选
    /**
     * Sum of getCount() over all items. count() sends it to the host next to the service's count
     * of adapterList.
     */
    public int mTotalCount = 0;

    public static BBTab01SelectA2ZFragment getInstance() {
        return new BBTab01SelectA2ZFragment();
    }

    @Override
    public void onLazyLoad() {
        showLoading(getActivity());
        getCompList();
    }

    @Override
    public void initViews() {
        // Must be assigned before initAdapter, which passes it to the adapter constructor.
        context = getActivity();
        indexableLayout = getView().findViewById(R.id.indexableLayout);

        initManager();
        initAdapter();
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // A refresh repeats the first fetch. finishRefresh runs as soon as the request starts, so
        // the loading dialog, not the refresh header, shows the wait until the callback calls
        // dismissLoading.
        mRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            showLoading(getActivity());
            getCompList();
            mRefreshLayout.finishRefresh();
        });
        TextView textView = getView().findViewById(R.id.text);
        textView.setText("暂无数据");
    }

    @Override
    public void onSecondResume() {
        count();
    }

    /**
     * initDatas must run before count and initSelectView, because they read mTotalCount,
     * adapterList and hasUnSelect. The work is posted to the UI thread because the service
     * callback calls this method and the steps touch views and the adapter.
     */
    private void init() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(()->{
            try {
                initDatas();
                count();
                onlisten();
                initSelectView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sits outside the try, so the visibility still updates after a logged exception.
            setListviewVisibility();
        });
    }

    /**
     * 获取所有联赛
     */
    private void getCompList() {
        BBSelectService dataRepository = new BBSelectService();
        dataRepository.getAllCometition(0, compRes -> {
            dismissLoading();
            // A null result counts as a failure. compRes keeps its earlier value, so a failed
            // refresh after an earlier success leaves the old list on screen.
            if (compRes != null){
                this.compRes = compRes;
                init();
            }
            else {
                toast("请求失败");
                setListviewVisibility();
            }
        });
    }

    private void setListviewVisibility() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(()->{
            // For example, a fetch that converts to zero items shows the noData view and hides the
            // grid.
            if (compRes != null && adapterList != null && adapterList.size() != 0) {
                indexableLayout.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.noData).setVisibility(View.GONE);
            } else {
                getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                indexableLayout.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    private void initSelectView() {
        // With three items where one is SELECT_FALSE, hasUnSelect is true, so this starts false
        // and the first select-all tap selects everything.
        state_select_all = !hasUnSelect;
    }

    private void setSelectState(String selectState, String state) {
        BBSelectService.setSelectAdapterState(selectState, state,adapterList);
        count();
        mAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void count() {
        try {
            if (getActivity() instanceof BBSelectMainActivity) {
                BBSelectMainActivity mainActivity = (BBSelectMainActivity) getActivity();
                mainActivity.setSelectStyle(mTotalCount,BBSelectService.count(adapterList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        mAdapter = new BBContactAdapter2(context);
        indexableLayout.setAdapter(mAdapter );
        indexableLayout.setOverlayStyle_Center();
        mAdapter.setDatas(adapterList);
        indexableLayout.setCompareMode(0);
    }

    private void initManager() {
        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        indexableLayout.setLayoutManager(layoutManager);
    }

    public void onlisten() {
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, select)->{
            // A negative originalPosition is treated as a header or footer tap and is only logged.
            // A real item tap clears both bulk flags, because the selection no longer matches a
            // uniform bulk state.
            if (originalPosition >= 0){
                state_select_all = false;
                state_select_reverse = false;
                if (select.getState().equals(Const.SELECT_TRUE)){
                    select.setState(Const.SELECT_FALSE);
                }else {
                    select.setState(Const.SELECT_TRUE);
                }
                count();
                mAdapter.notifyDataSetChanged();
            }else {
                ViseLog.d("选中Header/Footer:" + select.getCompName() + "  当前位置:" + currentPosition);
            }
        });
    }

    /**
     * 整理数据
     */
    private void initDatas() {
        // The counters reset first so that a refresh does not add to the previous totals. For
        // example, items with counts 4, 2 and 5 give mTotalCount 11.
        mTotalCount = 0;
        hasUnSelect = false;
        try {
            adapterList.clear();
            adapterList.addAll(BBSelectService.change2AdapterList(compRes,0));
            if (adapterList == null || adapterList.size() == 0){
                hasUnSelect = true;
            }
            for (BBCompSelect select : adapterList){
                mTotalCount = mTotalCount + select.getCount();
            }
            // Stops at the first SELECT_FALSE item, since one is enough.
            for (BBCompSelect select: adapterList){
                if (select.getState().equals(Const.SELECT_FALSE)){
                    hasUnSelect = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_contact;
    }

    @Override
    public void setAllSelectState() {
        if (!state_select_all){
            setSelectState(Const.SELECT_All,Const.SELECT_TRUE);
            state_select_all = true;
            state_select_reverse = false;
        }else {
            setSelectState(Const.SELECT_All,Const.SELECT_FALSE);
            state_select_all = false;
        }
    }

    @Override
    public void setAllReverseState() {
        if (!state_select_reverse){
            setSelectState(Const.SELECT_REVERSE,Const.SELECT_FALSE);
            state_select_reverse = true;
            state_select_all = false;
        }else {
            setSelectState(Const.SELECT_REVERSE,Const.SELECT_TRUE);
            state_select_reverse = false;
        }
    }

    @Override
    public void onConfirmBtn() {
        BBSelectService.updateCurrentOptions(0);
        BBSelectService.saveHideCompList(adapterList);
        if (getActivity() instanceof BBSelectMainActivity) {
            BBSelectMainActivity mainActivity = (BBSelectMainActivity) getActivity();
            mainActivity.onBack();
        }
    }
}
