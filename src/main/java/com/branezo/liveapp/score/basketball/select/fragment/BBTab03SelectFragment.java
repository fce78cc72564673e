/*
 * Lets the user choose which basketball competitions to keep, shown in a vertical grid
 * RecyclerView. A lazy load or a pull-to-refresh fetches the list through BBSelectService with key
 * 3, and the same key is used for conversion and when confirming. The callback stores the result
 * and, on the UI thread, rebuilds adapterList, reports totals to the host, registers the tap
 * listener, sets the select-all flag and updates visibility. adapterList is created once, handed
 * to the adapter, and refilled in place on each load. Confirming saves that list and leaves
 * through the host activity.
 */
package com.branezo.liveapp.score.basketball.select.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.score.basketball.select.main.BBSelectMainActivity;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.select.adapter.BBSelectOtherAdapter;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.fragment.BaseSelectMainFragment;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BBTab03SelectFragment extends BaseSelectMainFragment {
    public BBSelectOtherAdapter adapter_information;
    public RecyclerView recycler_imformation;
    public View noDataLayout;
    /**
     * Stays null until a fetch succeeds. While it is null the empty view is shown.
     */
    public CompRes compRes;
    /**
     * True when the list is empty or any item is SELECT_FALSE. It sets the starting value of
     * state_select_all.
     */
    public boolean hasUnSelect = false;
    public com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;
    public List<BBCompSelect> adapterList = new ArrayList<>();
    /**
     * Sum of getCount() over every item, reset on each load.
     */
    public int mTotalCount = 0;
    /**
     * True means the next select-all tap clears every item. False means it selects every item.
     */
    public boolean state_select_all;
    public boolean state_select_reverse = false;//全部反选

    public static BBTab03SelectFragment getInstance() {
        return new BBTab03SelectFragment();
    }

    @Override
    public void onLazyLoad() {
        showLoading(getActivity());
        getCompList();
    }

    @Override
    public void initViews() {
        recycler_imformation = getView().findViewById(R.id.recycler);
        noDataLayout = getView().findViewById(R.id.noData);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        initImformationAdapter();
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // finishRefresh runs as soon as the request starts. The loading dialog shows the wait
        // until the callback dismisses it.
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

    private void setListviewVisibility() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(()->{
            // Notifying first keeps the list current before it is shown.
            adapter_information.notifyDataSetChanged();
            // For example, a successful response that converts to no items still shows
            // noDataLayout.
            if (compRes != null && adapterList != null && adapterList.size() != 0) {
                recycler_imformation.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recycler_imformation.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 查询联赛列表
     */
    private void getCompList() {
        // Catches only exceptions thrown while starting the request, not ones raised later in the
        // callback.
        try {
            BBSelectService dataRepository = new BBSelectService();
            dataRepository.getAllCometition(3, compRes -> {
                dismissLoading();
                // On failure compRes keeps its earlier value, so the list from an earlier success
                // stays visible.
                if (compRes != null) {
                    this.compRes = compRes;
                    initImformationView();
                } else {
                    toast("请求失败");
                    setListviewVisibility();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initImformationView() {
        if (getActivity() == null) {
            return;
        }
        // The order matters because count, initSelectView and setListviewVisibility read the data
        // initDatas builds. The listener is registered again on each load.
        getActivity().runOnUiThread(()->{
            initDatas();
            count();
            initImformationItemClickListener();
            initSelectView();
            setListviewVisibility();
        });
    }

    private void initSelectView() {
        // For example, when every item is SELECT_TRUE, hasUnSelect is false and the first
        // select-all tap clears every item.
        state_select_all = !hasUnSelect;
    }

    private void setSelectState(String selectState, String state) {
        BBSelectService.setSelectAdapterState(selectState, state,adapterList);
        count();
        adapter_information.notifyDataSetChanged();
    }

    /**
     * 整理数据
     */
    private void initDatas() {
        hasUnSelect = false;
        // Reset so a refresh does not add to the old totals. For example, counts 2, 2 and 6 give
        // 10. An empty list sets hasUnSelect.
        mTotalCount = 0;
        try {
            adapterList.clear();
            adapterList.addAll(BBSelectService.change2AdapterList(compRes,3));
            if (adapterList == null || adapterList.size() == 0){
                hasUnSelect = true;
            }
            for (BBCompSelect select : adapterList){
                mTotalCount = mTotalCount + select.getCount();
            }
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
        return R.layout.select_tab02;
    }

    private void initImformationAdapter() {
        // The adapter is given adapterList itself, the list that initDatas refills.
        adapter_information = new BBSelectOtherAdapter(getActivity(), adapterList);
        recycler_imformation.setAdapter(adapter_information);
    }

    private void initImformationItemClickListener() {
        OnRecyclerViewItemClickListener itemClickListener = new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // A single tap breaks any uniform bulk state, so both bulk flags reset. position
                // indexes adapterList directly.
                state_select_all = false;
                state_select_reverse = false;
                if (adapterList.get(position).getState().equals(Const.SELECT_TRUE)){
                    adapterList.get(position).setState(Const.SELECT_FALSE);
                }else {
                    adapterList.get(position).setState(Const.SELECT_TRUE);
                }
                count();
                adapter_information.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int position) {

            }
        };
        adapter_information.setOnRecyclerViewItemClickListener(itemClickListener);
    }

    @SuppressLint("SetTextI18n")
    private void count() {
        try {
            if (getActivity() instanceof BBSelectMainActivity) {
                BBSelectMainActivity mainActivity = (BBSelectMainActivity) getActivity();
                // Sends the total and the service's count of adapterList to the host. It is
                // skipped under other host activities.
                mainActivity.setSelectStyle(mTotalCount,BBSelectService.count(adapterList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAllSelectState() {
        // Alternates between setting every item SELECT_TRUE, which also clears the reverse flag,
        // and setting every item SELECT_FALSE.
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
        // The first tap sends SELECT_REVERSE with SELECT_FALSE and marks reverse active. The next
        // tap sends SELECT_TRUE. setSelectAdapterState decides the effect on each item.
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
        // Saves under key 3, then leaves through the host's onBack. Under a different host it
        // saves without leaving.
        BBSelectService.updateCurrentOptions(3);
        BBSelectService.saveHideCompList(adapterList);
        if (getActivity() instanceof BBSelectMainActivity) {
            BBSelectMainActivity mainActivity = (BBSelectMainActivity) getActivity();
            mainActivity.onBack();
        }
    }
}
