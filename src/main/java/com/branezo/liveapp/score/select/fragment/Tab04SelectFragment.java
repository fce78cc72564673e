/*
 * Loads the competition list requested with code 3 into a selectable grid, lets the user toggle
 * items one by one or in bulk, and saves the choice when confirmed. onLazyLoad or a
 * pull-to-refresh calls getCompList. Its callback stores the response and then, on the UI thread,
 * rebuilds adapterList, reports counts to the host, attaches the click listener, sets the
 * select-all flag and switches between the grid and the empty view. The adapter is built once in
 * initViews over the same adapterList instance that later loads clear and refill. The two state
 * flags decide what the next bulk button press does.
 */
package com.branezo.liveapp.score.select.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.competition.activity.FbFilterRaceActivity;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.score.select.adapter.SelectOtherAdapter;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.score.select.utils.SelectConst;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class Tab04SelectFragment extends BaseSelectMainFragment {

    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView recycler_imformation;
    public SelectOtherAdapter adapter_information;
    /**
     * Shared by reference with adapter_information; initDatas refills it in place, so replacing
     * the instance would leave the adapter showing the old list.
     */
    public List<CompSelect> adapterList = new ArrayList();
    public CompRes compRes;
    /**
     * Sum of getCount over all loaded items, recomputed only in initDatas; selection changes never
     * alter it.
     */
    public int mTotalCount = 0;
    public FragmentActivity context;
    /**
     * Also set when the list is empty, so an empty load never starts in the select-all state.
     */
    public boolean hasUnSelect;//标记是否有非选中状态
    public boolean state_select_all;//标记全选状态
    public boolean state_select_reverse = false;//标记反选状态

    public Tab04SelectFragment() { }

    public static Tab04SelectFragment getInstance(){
        return new Tab04SelectFragment();
    }

    @Override
    public void onLazyLoad() {
        showLoading(getActivity());
        getCompList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_tab02;
    }

    @Override
    public void initViews() {
        context = getActivity();
        recycler_imformation = getView().findViewById(R.id.recycler);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        initImformationAdapter();
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // finishRefresh runs right after the request starts, so the pull indicator closes at once
        // while the loading overlay stays until the callback calls dismissLoading.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showLoading(getActivity());
            getCompList();
            mRefreshLayout.finishRefresh();
        });
        TextView text = getView().findViewById(R.id.text);
        text.setText("暂无数据");
    }

    @Override
    public void onSecondResume() { count(); }

    /**
     * notifyDataSetChanged runs before the check so the grid shows the latest list. The grid is
     * shown only when a response is stored and the list has items; otherwise the noData view is
     * shown. Returns early once the fragment has no activity.
     */
    private void setListviewVisibility(){
        if(getActivity() == null) return;
        FragmentActivity activity = getActivity();
        activity.runOnUiThread(() -> {
            adapter_information.notifyDataSetChanged();
            if(compRes != null && adapterList != null && adapterList.size() != 0){
                recycler_imformation.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.noData).setVisibility(View.GONE);
            } else {
                getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                recycler_imformation.setVisibility(View.GONE);
            }
        });
    }

    private void getCompList() {
        SelectService service1 = new SelectService();
        // Both the success and failure paths post their view work through runOnUiThread, so this
        // callback need not arrive on the main thread. A null response keeps any earlier compRes,
        // so data from a previous load stays visible after the failure toast.
        service1.getAllCometition(3, (CompRes compRes) -> {
            try{
                dismissLoading();
                if (compRes != null) {
                    this.compRes = compRes;
                    initImformationView();
                } else {
                    toast("请求失败");
                    setListviewVisibility();
                }
            } catch (Exception e){
                e.printStackTrace();
                setListviewVisibility();
                toast("请求失败");
            }
        });
    }

    private void initImformationView() {
        if(getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Order matters: initDatas must fill adapterList and hasUnSelect before count and
                // initSelectView read them.
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });
    }

    private void initSelectView() {
        // Select-all starts on only for a non-empty list with no SELECT_FALSE item; for example
        // [TRUE, TRUE] gives true, while [TRUE, FALSE] and [] give false.
        if(hasUnSelect) state_select_all = false;
        else state_select_all = true;
    }

    /** 设置Type为赛事(Const.SELECT_All或Const.SELECT_REVERSE)的状态为 Const.SELECT_TRUE或Const.SELECT_FALSE */
    private void setSelectState(String TYPE, String STATE){
        // The list is changed in place, so the following count and notify see the new states.
        SelectService.setSelectAdapterState(TYPE,STATE,adapterList);
        count();
        adapter_information.notifyDataSetChanged();
    }

    private void initDatas() {
        mTotalCount = 0;
        hasUnSelect = false;
        try{
            adapterList.clear();
            // Uses the same code 3 as the request and onConfirmBtn. Any exception is printed and
            // swallowed, leaving whatever was added so far.
            adapterList.addAll(SelectService.change2AdapterList(compRes, 3));
            if(adapterList == null || adapterList.size() == 0) hasUnSelect = true;
            for(CompSelect x : adapterList){
                mTotalCount += x.getCount();
            }
            for(CompSelect x : adapterList){
                // Only SELECT_FALSE counts as unselected; the scan stops at the first match.
                if(x.getState().equals(Const.SELECT_FALSE)){
                    hasUnSelect = true;
                    break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initImformationAdapter() {
        adapter_information = new SelectOtherAdapter(getActivity(), adapterList);
        recycler_imformation.setAdapter(adapter_information);
    }

    private void initImformationItemClickListener() {
        OnRecyclerViewItemClickListener listener = new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Any single tap clears both bulk flags. For example, after select-all sets its
                // flag to true, one tap makes the next select-all press send SELECT_TRUE again
                // rather than SELECT_FALSE.
                state_select_all = false;
                state_select_reverse = false;
                // Toggles between SELECT_TRUE and SELECT_FALSE; any other state becomes
                // SELECT_TRUE.
                if (adapterList.get(position).getState().equals(Const.SELECT_TRUE)) {
                    adapterList.get(position).setState(Const.SELECT_FALSE);
                } else {
                    adapterList.get(position).setState(Const.SELECT_TRUE);
                }
                count();
                adapter_information.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int position) {
                Toast.makeText(getActivity(), position + "被长按", Toast.LENGTH_SHORT).show();
            }
        };
        adapter_information.setOnRecyclerViewItemClickListener(listener);
    }

    @SuppressLint("SetTextI18n")
    private void count() {
        try{
            if (getActivity() instanceof FbFilterRaceActivity) {
                FbFilterRaceActivity activity = (FbFilterRaceActivity) getActivity();
                activity.setSelectStyle(mTotalCount, SelectService.count(adapterList));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void setAllSelectState() {
        // With the flag false, SelectService gets SELECT_TRUE for SELECT_All and the reverse flag
        // is cleared; with the flag true, it gets SELECT_FALSE.
        if(!state_select_all){
            //当前不是全选状态，切换为选中状态
            setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
            state_select_all = true;
            state_select_reverse = false;
        } else {
            //当前是全选状态，切换为非选中状态
            setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
            state_select_all = false;
        }
    }

    @Override
    public void setAllReverseState() {
        // Alternates: the first press passes SELECT_FALSE with SELECT_REVERSE and clears the
        // select-all flag; the next press passes SELECT_TRUE.
        if(!state_select_reverse){
            //当前不是反选状态，切换为非选中状态
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
            state_select_reverse = true;
            state_select_all = false;
        } else {
            //当前反选状态，切换为选中状态
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
            state_select_reverse = false;
        }
    }

    @Override
    public void onConfirmBtn() {
        // Stores code 3 as the current option and saves the list states. The filter type is chosen
        // by the shared static position: 3 updates schedule, 4 updates result, 5 leaves it
        // unchanged, and any other value updates immediately. The screen closes through onBack
        // only when hosted by FbFilterRaceActivity.
        SelectService.updateCurrentOptions(3);
        SelectService.saveHideCompList(adapterList);
        if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 3);
        } else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 3);
        } else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 5) {
            //此位置不更新过滤类型
        } else {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 3);
        }
        if (getActivity() instanceof FbFilterRaceActivity) {
            FbFilterRaceActivity activity = (FbFilterRaceActivity) getActivity();
            activity.onBack();
        }
    }
}
