/*
 * Shows the competitions fetched through SelectService as a three-column, letter-indexed grid,
 * lets the user switch each item between SELECT_TRUE and SELECT_FALSE, and reports the counts to a
 * hosting FbFilterRaceActivity. A lazy load or a pull-to-refresh shows a loading dialog and calls
 * getCompList. Its callback stores compRes and runs init on the UI thread, which rebuilds
 * adapterList, sums mTotalCount, registers the click listener and sets the select-all flag. Item
 * clicks and the two bulk actions share the flags state_select_all and state_select_reverse, so
 * every path that changes the selection also updates them. onConfirmBtn saves the filter type, the
 * options and adapterList through SelectService under the value 0, then closes through the
 * activity.
 */
package com.branezo.liveapp.score.select.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.competition.activity.FbFilterRaceActivity;
import com.branezo.liveapp.score.select.adapter.SelectA2BAdapter;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 按a-z
 */

public class Tab01SelectA2ZFragment extends BaseSelectMainFragment{
    /**
     * The indexed grid view. It is assigned in initViews, which must run before any load callback
     * touches it.
     */
    public IndexableLayout indexableLayout;
    public SelectA2BAdapter mAdapter;
    /**
     * Set by initDatas from the loaded data. It is true when the list is empty or any item is
     * SELECT_FALSE, and initSelectView reads it to choose state_select_all.
     */
    public boolean hasUnSelect = false;                        //默认全选模式，有偶未选项，自动切换为未选反选模式
    public CompRes compRes;
    public List<CompSelect> adapterList = new ArrayList<>();
    public FragmentActivity context;
    /**
     * Stays false until the first load finishes, so a select-all tap before then takes the
     * select-everything branch.
     */
    public boolean state_select_all;                          //全选标识
    public boolean state_select_reverse = false;             //反选标识
    /**
     * Sum of getCount over all items, recomputed on each load. For example, items with counts 4, 7
     * and 2 give 13.
     */
    public int mTotalCount  = 0;
    public SmartRefreshLayout mRefreshLayout;

    public static Tab01SelectA2ZFragment getInstance(){
        Tab01SelectA2ZFragment instance = new Tab01SelectA2ZFragment();
        return instance;
    }

    @Override
    public void onLazyLoad() {
        // The loading dialog stays up until the request callback calls dismissLoading.
        showLoading(getActivity());
        getCompList();
    }

    @Override
    public void initViews() {
        context = getActivity();
        indexableLayout = (IndexableLayout) this.getView().findViewById(R.id.indexableLayout);
        // Sets the layout manager before the adapter is attached.
        initview();
        initAdapter();
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // Refresh repeats the lazy-load request. The refresh indicator closes at once while the
        // loading dialog covers the wait.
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
        return R.layout.item_select_tab01_layout;
    }

    /**
     * Pushes only the header counts again. No new request is made.
     */
    @Override
    public void onSecondResume() {
        //重新同步数据
        count();
    }

    /**
     * 刷新( 进入Activity时的数据初始化)
     */
    private void init(){
        // A detached fragment has no activity, so the method returns instead of dereferencing
        // null.
        if(getActivity() == null){
            return;
        }
        // Posted to the UI thread because these steps touch views and the adapter, whatever thread
        // the callback runs on. initDatas must come first, because count and initSelectView read
        // the list and hasUnSelect that it fills.
        getActivity().runOnUiThread(() -> {
            try {
                initDatas();
                count();
                onlisten();
                initSelectView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sits outside the try so the empty-state view is still updated when a setup step
            // throws.
            setListviewVisibility();
        });

    }

    private void getCompList(){
        SelectService service = new SelectService();
        // Passes 0, the same value that every SelectService call in this fragment uses. The
        // sibling fragments use 1 and 2.
        service.getAllCometition(0, compRes -> {
            dismissLoading();
            // A null result counts as a failed request. compRes keeps its earlier value and only
            // the visibility is refreshed.
            if(compRes != null){
                this.compRes = compRes;
                init();
            }else{
                toast("请求失败");
                setListviewVisibility();
            }
        });
    }

    private void setListviewVisibility(){
        if(getActivity() != null){
            getActivity().runOnUiThread(() -> {
                // Shows noData and hides the grid when no response has arrived yet or the response
                // produced no items.
                if(compRes == null || adapterList == null || adapterList.size()==0){
                    getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                    indexableLayout.setVisibility(View.GONE);
                }else{
                    indexableLayout.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.noData).setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            });
        }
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
        // SelectService applies the bulk state to the items. The counts and the grid are refreshed
        // afterwards so the header matches.
        SelectService.setSelectAdapterState(selectAllType,select_all_state,adapterList);
        count();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 计算已选、未选、全部  显示在顶部
     */
    @SuppressLint("SetTextI18n")
    private void count(){
        try {
            // Counts reach the header only when the host is FbFilterRaceActivity. Any exception
            // from the count or the activity is printed and ignored.
            if(getActivity() instanceof FbFilterRaceActivity){
                ((FbFilterRaceActivity)getActivity()).setSelectStyle(mTotalCount,SelectService.count(adapterList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAdapter() {
        mAdapter = new SelectA2BAdapter(context);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        mAdapter.setDatas(adapterList);
        indexableLayout.setCompareMode(0);
    }

    public void initview() {
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        indexableLayout.setLayoutManager(manager);
    }

    public void onlisten() {
        // Registered again on every load, because init calls onlisten each time.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {

            // A negative originalPosition is treated as a header or footer row, which only shows a
            // toast.
            if (originalPosition >= 0) {
                // A single toggle leaves a mixed selection, so both bulk flags are cleared and the
                // next bulk tap takes its first branch.
                state_select_all = false;
                state_select_reverse = false;

                //全选处理
                if(entity.getState().equals(Const.SELECT_TRUE)){
                    entity.setState(Const.SELECT_FALSE);
                }else{
                    // Any state other than SELECT_TRUE becomes SELECT_TRUE.
                    entity.setState(Const.SELECT_TRUE);
                }
                count();
                mAdapter.notifyDataSetChanged();
            } else {
                toast("选中Header/Footer:" + entity.getCompName() + "  当前位置:" + currentPosition);
                toast("选中Header/Footer:" + entity.getCompName() + "  当前位置:" + currentPosition);
            }

        });
    }

    private void initDatas() {
        mTotalCount = 0;
        hasUnSelect = false;
        // An exception here, for example from a null state in equals, is printed and leaves the
        // list and the total as far as they got.
        try {
            // The list is cleared and refilled rather than reassigned, so the field keeps the
            // instance handed to the adapter in initAdapter.
            adapterList.clear();
            adapterList.addAll(SelectService.change2AdapterList(compRes,0));
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }
            for (CompSelect bean:adapterList){
                mTotalCount += bean.getCount();
            }
            // Stops at the first SELECT_FALSE item. With states TRUE, FALSE, TRUE, it sets
            // hasUnSelect on the second item.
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

    @Override
    public void setAllSelectState() {
        // If not everything is selected, this applies SELECT_TRUE in SELECT_All mode and clears
        // the reverse flag. Otherwise it applies SELECT_FALSE and leaves the reverse flag as it
        // was.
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
        // The first tap applies SELECT_FALSE in SELECT_REVERSE mode and clears the select-all
        // flag. The next tap applies SELECT_TRUE in the same mode.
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
        // The filter type comes from the global FB_CURRENT_CHILD_FRAGMENT_POSITION. The value 3
        // picks the schedule type and 4 the result type, 5 updates none, and any other value picks
        // the immediate type.
        if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE,0);
        }else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4 ){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE,0);
        }else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 5 ){
        }else{
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE,0);
        }
        // Runs for every position, including 5, and is followed by saving the current adapterList.
        SelectService.updateCurrentOptions(0);
        SelectService.saveHideCompList(adapterList);
        // Goes back through the activity only when it is an FbFilterRaceActivity. Otherwise the
        // fragment stays open.
        if(getActivity() instanceof FbFilterRaceActivity){
            ((FbFilterRaceActivity)getActivity()).onBack();
        }
    }

}
