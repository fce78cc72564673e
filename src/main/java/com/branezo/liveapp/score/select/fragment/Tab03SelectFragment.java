/*
 * Loads competitions from SelectService with the value 2 into a vertical grid, lets each item be
 * flipped between SELECT_TRUE and SELECT_FALSE, and sends the counts to a hosting
 * FbFilterRaceActivity. Both onLazyLoad and pull-to-refresh go through getCompList. Its anonymous
 * CompCallback stores the response and runs initImformationView on the UI thread to rebuild
 * adapterList, the counts, the click listener, the select-all flag and the empty-state view. Item
 * taps and the bulk toggles share state_select_all and state_select_reverse, so each one updates
 * them to match the selection it leaves. onConfirmBtn writes the filter type, the options and
 * adapterList through SelectService under the value 2 and returns through the activity.
 */
package com.branezo.liveapp.score.select.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
public class Tab03SelectFragment extends BaseSelectMainFragment {
    /**
     * Assigned in initViews, which must happen before a load callback refreshes it.
     */
    public RecyclerView recycler_imformation;

    public SelectOtherAdapter adapter_information;
    public CompRes compRes;
    /**
     * Starts at the boolean default false. initDatas sets it when the list is empty or any item is
     * SELECT_FALSE.
     */
    public boolean hasUnSelect;                                //默认全选模式，有偶未选项，自动切换为未选反选模式
    /**
     * Handed to SelectOtherAdapter at setup. initDatas clears and refills this same instance.
     */
    public List<CompSelect> adapterList = new ArrayList<>();
    /**
     * False until the first load completes and initSelectView sets it.
     */
    public boolean state_select_all;                          //全选标识
    public boolean state_select_reverse =false;                 //反选标识
    /**
     * Sum of getCount per item, rebuilt on every load. Counts 2, 2 and 6 give 10.
     */
    public int mTotalCount  = 0;
    public SmartRefreshLayout mRefreshLayout;

    public static Tab03SelectFragment getInstance(){
        Tab03SelectFragment instance = new Tab03SelectFragment();
        return instance;
    }

    @Override
    public void onLazyLoad() {
        showLoading(getActivity());
        getCompList();
    }

    @Override
    public void initViews() {
        recycler_imformation = this.getView().findViewById(R.id.recycler);
        // The vertical grid layout is set before the adapter is attached.
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        initImformationAdapter();
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reruns the request. The indicator closes at once while the loading
        // dialog remains until the callback.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showLoading(getActivity());
            getCompList();
            mRefreshLayout.finishRefresh();
        });
        TextView text = getView().findViewById(R.id.text);
        text.setText("暂无数据");
    }

    @Override
    public int getLayoutId() {
        // Shares its layout resource with Tab02SelectFragment.
        return R.layout.select_tab02;
    }

    /**
     * Refreshes only the header counts from the current list.
     */
    @Override
    public void onSecondResume() {
        //重新同步数据
        count();
    }

    private void setListviewVisibility(){
        if(getActivity() != null){
            getActivity().runOnUiThread(() -> {
                // With no response or no items, noData is shown and the list is hidden. noData is
                // looked up from the view on each call.
                if(compRes == null || adapterList == null || adapterList.size()==0){
                    recycler_imformation.setVisibility(View.GONE);
                    getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                }else{
                    recycler_imformation.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.noData).setVisibility(View.GONE);
                }
                adapter_information.notifyDataSetChanged();
            });
        }
    }

    private void getCompList(){
        SelectService service = new SelectService();
        // Passes 2, the value every SelectService call in this fragment uses.
        service.getAllCometition(2, new SelectService.CompCallback() {
            @Override
            public void result(CompRes res) {
                dismissLoading();
                // A null response shows a failure toast. compRes keeps its previous value and only
                // visibility is updated.
                if(res!= null){
                    compRes = res;
                    initImformationView();
                }else{
                    toast("请求失败");
                    setListviewVisibility();
                }
            }
        });
    }

    private void initImformationView() {
        // Returns early once the fragment is detached, because runOnUiThread needs the activity.
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The order matters: initDatas fills the list, total and hasUnSelect that the
                // following steps read.
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });
    }


    private void initSelectView(){
        /**全选处理**/
        if(hasUnSelect){
            state_select_all = false;
        }else{
            state_select_all = true;
        }
    }

    /**
     * 设置所有赛事的 状态
     * @param selectAllType     全选 ：SELECT_All  or  反选：SELECT_REVERSE
     * @param select_all_state  全选 ：SELECT_TRUE    or  不选：SELECT_FALSE
     */
    private void setSelectState(String selectAllType,String select_all_state){
        // SelectService applies the bulk change to the items. The counts and list are refreshed
        // afterwards.
        SelectService.setSelectAdapterState(selectAllType,select_all_state,adapterList);
        count();
        adapter_information.notifyDataSetChanged();
    }

    private void initDatas() {
        mTotalCount = 0;
        hasUnSelect = false;
        try {
            // A thrown exception, such as from a null state in equals, is printed and leaves the
            // data partly rebuilt.
            adapterList.clear();
            adapterList.addAll(SelectService.change2AdapterList(compRes,2));
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }
            for (CompSelect bean:adapterList){
                mTotalCount += bean.getCount();
            }
            // Stops at the first SELECT_FALSE item found. With TRUE, TRUE, FALSE, it sets the flag
            // on the third item.
            for (CompSelect model:adapterList) {
                if (model.getState().equals(Const.SELECT_FALSE)) {
                    hasUnSelect = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initImformationAdapter() {
        adapter_information = new SelectOtherAdapter(getActivity(),adapterList);
        recycler_imformation.setAdapter(adapter_information);
    }

    private void initImformationItemClickListener() {
        OnRecyclerViewItemClickListener imformationItem = new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A single flip means the selection is no longer uniform, so both bulk flags
                // reset.
                state_select_all = false;
                state_select_reverse = false;
                if(adapterList.get(position).getState().equals(Const.SELECT_TRUE)){
                    adapterList.get(position).setState(Const.SELECT_FALSE);
                }else{
                    // Any state that is not SELECT_TRUE is turned into SELECT_TRUE.
                    adapterList.get(position).setState(Const.SELECT_TRUE);
                }
                count();
                adapter_information.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int position) {
                // A long press only shows the tapped position in a toast.
                Toast.makeText(getActivity(), position + "被长按", Toast.LENGTH_SHORT).show();
            }
        };
        adapter_information.setOnRecyclerViewItemClickListener(imformationItem);
    }

    /**
     * 计算已选、未选、全部  显示在顶部
     */
    @SuppressLint("SetTextI18n")
    private void count(){
        try {
            // Sends the total and the SelectService count only to an FbFilterRaceActivity host,
            // and swallows any exception.
            if(getActivity() instanceof FbFilterRaceActivity){
                ((FbFilterRaceActivity)getActivity()).setSelectStyle(mTotalCount,SelectService.count(adapterList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAllSelectState() {
        // When not all-selected, this applies SELECT_TRUE in SELECT_All mode and clears the
        // reverse flag. Otherwise it applies SELECT_FALSE and leaves the reverse flag unchanged.
        if (!state_select_all) {
            setSelectState(Const.SELECT_All,Const.SELECT_TRUE);
            state_select_all = true;
            state_select_reverse = false;
        } else {
            setSelectState(Const.SELECT_All,Const.SELECT_FALSE);
            state_select_all = false;
        }
    }

    @Override
    public void setAllReverseState() {
        // Alternates between SELECT_FALSE and SELECT_TRUE in SELECT_REVERSE mode. The first branch
        // also clears select-all.
        if (!state_select_reverse) {
            setSelectState(Const.SELECT_REVERSE,Const.SELECT_FALSE);
            state_select_reverse = true;
            state_select_all = false;
        } else {
            setSelectState(Const.SELECT_REVERSE,Const.SELECT_TRUE);
            state_select_reverse = false;
        }
    }

    @Override
    public void onConfirmBtn() {
        // The global position selects the filter type: 3 gives schedule, 4 gives result, 5 leaves
        // it unchanged, and anything else gives immediate.
        if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE,2);
        }else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4 ){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE,2);
        }else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 5 ){
        }else{
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE,2);
        }
        // Runs for every position, and the current adapterList is saved right after.
        SelectService.updateCurrentOptions(2);
        SelectService.saveHideCompList(adapterList);
        // Navigates back only when the host is FbFilterRaceActivity.
        if(getActivity() instanceof FbFilterRaceActivity){
            ((FbFilterRaceActivity)getActivity()).onBack();
        }
    }
}
