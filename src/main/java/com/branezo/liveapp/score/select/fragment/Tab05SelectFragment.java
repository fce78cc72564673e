/*
 * Shows the competitions returned for code 5 as a grid of toggleable items and saves the selection
 * on confirm. Loading starts in onLazyLoad or on pull-to-refresh through getCompList. A non-null
 * response is stored, and a UI-thread pass then refills adapterList, pushes counts to the host
 * activity, wires item clicks, sets the select-all flag and picks the grid or the empty view.
 * adapterList is the single instance handed to the adapter in initViews and is only ever cleared
 * and refilled. The select-all and reverse flags make each bulk button alternate between two
 * actions.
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
public class Tab05SelectFragment extends BaseSelectMainFragment {

    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView recycler_imformation;
    public SelectOtherAdapter adapter_information;
    /**
     * The adapter holds this exact instance; initDatas clears and refills it so no new adapter is
     * needed.
     */
    public List<CompSelect> adapterList = new ArrayList();
    /**
     * Keeps the last non-null response; a failed later request does not reset it.
     */
    public CompRes compRes;
    /**
     * Set for an empty list as well, which keeps the select-all flag off after an empty load.
     */
    public boolean hasUnSelect;//标记是否有非选中状态
    public boolean state_select_all;//标记全选状态
    public boolean state_select_reverse = false;//标记反选状态
    /**
     * Total of every item's getCount, rebuilt only in initDatas and independent of what is
     * selected.
     */
    public int mTotalCount = 0;



    public Tab05SelectFragment() { }

    public static Tab05SelectFragment getInstance(){
        return new Tab05SelectFragment();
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
        recycler_imformation = getView().findViewById(R.id.recycler);
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        initImformationAdapter();
        mRefreshLayout.setEnableLoadMore(false);
        // The pull indicator is closed immediately after the request is sent; the loading overlay
        // from showLoading is what waits for the response.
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
     * Redraws first, then shows the grid only if a response exists and the list is non-empty,
     * otherwise the noData view. Skipped when the fragment is detached.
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
        // View updates from this callback go through runOnUiThread in both branches. On a null
        // response or an exception, the failure toast appears and visibility is recomputed from
        // the previous compRes and list.
        service1.getAllCometition(5, (CompRes compRes) -> {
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
                // initDatas must run first, because count and initSelectView depend on the list
                // and hasUnSelect it produces.
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });
    }

    private void initSelectView() {
        // For example, items [TRUE, TRUE] turn select-all on, while [FALSE, TRUE] or an empty list
        // leave it off.
        if(hasUnSelect) state_select_all = false;
        else state_select_all = true;
    }

    /** 设置Type为赛事(Const.SELECT_All或Const.SELECT_REVERSE)的状态为 Const.SELECT_TRUE或Const.SELECT_FALSE */
    private void setSelectState(String TYPE, String STATE){
        // States are updated in place before the count and redraw read them.
        SelectService.setSelectAdapterState(TYPE,STATE,adapterList);
        count();
        adapter_information.notifyDataSetChanged();
    }

    private void initDatas() {
        mTotalCount = 0;
        hasUnSelect = false;
        try{
            adapterList.clear();
            // Code 5 matches the request and onConfirmBtn. If something throws, the trace is
            // printed and the list keeps any items added before the failure.
            adapterList.addAll(SelectService.change2AdapterList(compRes, 5));
            if(adapterList == null || adapterList.size() == 0) hasUnSelect = true;
            for(CompSelect x : adapterList){
                mTotalCount += x.getCount();
            }
            for(CompSelect x : adapterList){
                // Stops at the first SELECT_FALSE item; other state values do not count as
                // unselected.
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
                // A manual tap resets both bulk flags, so after select-all followed by one tap,
                // the next select-all press selects everything again instead of clearing.
                state_select_all = false;
                state_select_reverse = false;
                // Anything not SELECT_TRUE is switched to SELECT_TRUE.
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
        // Not yet in select-all: SelectService gets SELECT_TRUE with SELECT_All, and reverse mode
        // is cleared. Otherwise it gets SELECT_FALSE.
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
        // First press sends SELECT_FALSE with SELECT_REVERSE and turns select-all off; the
        // following press sends SELECT_TRUE.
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
        // Saves code 5 and the list, then updates the filter type for the static child position:
        // schedule for 3, result for 4, nothing for 5, immediately for anything else. The screen
        // closes via onBack only if the host is FbFilterRaceActivity.
        SelectService.updateCurrentOptions(5);
        SelectService.saveHideCompList(adapterList);
        if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 5);
        } else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 5);
        } else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 5) {
            //此位置不更新过滤类型
        } else {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 5);
        }
        if (getActivity() instanceof FbFilterRaceActivity) {
            FbFilterRaceActivity activity = (FbFilterRaceActivity) getActivity();
            activity.onBack();
        }
    }
}
