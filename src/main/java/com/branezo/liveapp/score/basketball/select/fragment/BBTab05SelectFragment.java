/*
 * Shows basketball competitions as a selectable grid, fetched through BBSelectService with
 * argument 2, and saves the user's picks. A lazy load or pull-to-refresh calls getCompList. Its
 * callback stores compRes and then, on the UI thread, rebuilds adapterList, recomputes mTotalCount
 * and hasUnSelect, pushes counts to the host activity, installs the item listener and chooses the
 * list or the empty view. initViews must have created the views and adapter before that callback
 * runs, and the adapter shares adapterList, so the list is only ever refilled in place.
 * onConfirmBtn saves the selection and returns through the host.
 */
package com.branezo.liveapp.score.basketball.select.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

/**
 * 第五个 (btn)赛事选择Fragment
 */
@SuppressLint("ValidFragment")
public class BBTab05SelectFragment extends BaseSelectMainFragment {

    /**
     * Set when the list is empty or when any item's state equals SELECT_FALSE; it seeds
     * state_select_all.
     */
    public boolean hasUnSelect = false;// 是否有未选的
    public BBSelectOtherAdapter adapter_information;//赛事adapter
    /**
     * Shared with the adapter created in initImformationAdapter, so it must keep the same
     * instance.
     */
    public List<BBCompSelect> adapterList = new ArrayList<>();//数据源
    /**
     * Total of getCount over all items, e.g. counts 2 and 4 give 6; passed to the host as the
     * total.
     */
    public int mTotalCount = 0;//全部个数
    public RecyclerView recycler_imformation;
    /**
     * False means the next select-all press selects every item; true means it deselects every
     * item.
     */
    public boolean state_select_all;
    /**
     * Decides whether the next reverse press passes SELECT_FALSE or SELECT_TRUE.
     */
    public boolean state_select_reverse = false;
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the last non-null response; a null result does not clear it, so the previous list can
     * stay visible.
     */
    public CompRes compRes;

    public static BBTab05SelectFragment getInstance() {
        BBTab05SelectFragment instance = new BBTab05SelectFragment();
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_tab02;
    }

    public View noDataLayout;

    @Override
    public void onLazyLoad() {
        // The fetch callback dismisses this dialog on both success and failure.
        showLoading(getActivity());
        getCompList();
    }

    @Override
    public void initViews() {
        recycler_imformation = (RecyclerView) getView().findViewById(R.id.recycler);
        noDataLayout = getView().findViewById(R.id.noData);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        // The adapter starts on an empty adapterList that later fetches refill.
        initImformationAdapter();
        mRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // Refresh repeats the lazy-load fetch; the pull indicator is finished right after
        // getCompList returns.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showLoading(getActivity());
            getCompList();
            mRefreshLayout.finishRefresh();
        });
        TextView text = (TextView) getView().findViewById(R.id.text);
        text.setText("暂无数据");
    }

    @Override
    public void onSecondResume() {
        // Re-sends the current totals to the host on a later resume, with no new fetch.
        count();
    }

    private void setListviewVisibility() {
        if (getActivity() != null) {
            // Runs on the UI thread because the fetch callback also calls it; the empty layout
            // shows when compRes is null or the list has no items.
            getActivity().runOnUiThread(() -> {
                adapter_information.notifyDataSetChanged();
                if (compRes != null && adapterList != null && adapterList.size() != 0) {
                    recycler_imformation.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recycler_imformation.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 获取赛事列表
     */
    private void getCompList() {
        try {
            // 2 is also passed to change2AdapterList and updateCurrentOptions for this tab; a null
            // result counts as a failed request.
            new BBSelectService().getAllCometition(2, compRes -> {
                dismissLoading();
                if (compRes != null) {
                    // The class name is needed because the lambda parameter hides the field.
                    BBTab05SelectFragment.this.compRes = compRes;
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

    /**
     * 初始化赛事view
     */
    private void initImformationView() {
        // Does nothing once the fragment has no activity.
        if (getActivity() == null)
            return;
        // Data is rebuilt before count and initSelectView read it, and visibility is decided last.
        getActivity().runOnUiThread(() -> {
            initDatas();
            count();
            initImformationItemClickListener();
            initSelectView();
            setListviewVisibility();
        });

    }

    /**
     * 初始化选择界面
     */
    private void initSelectView() {
        // E.g. an empty list sets hasUnSelect, so state_select_all starts false and the first
        // press selects all.
        state_select_all = !hasUnSelect;
    }

    /**
     * 根据类型设置状态
     *
     * @param typeSelect 选择类型（全选/反选）
     * @param isSelect   要设置的选中状态
     */
    private void setSelectState(String typeSelect, String isSelect) {
        // The service edits the items in place; count then reports the new selected total to the
        // host.
        BBSelectService.setSelectAdapterState(typeSelect, isSelect, adapterList);
        count();//统计
        adapter_information.notifyDataSetChanged();
    }

    /**
     * 初始化数据设置适配器状态
     */
    private void initDatas() {
        // Cleared first so mTotalCount and the flag do not carry over from an earlier load.
        hasUnSelect = false;
        mTotalCount = 0;
        try {
            adapterList.clear();
            adapterList.addAll(BBSelectService.change2AdapterList(compRes, 2));
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }
            for (BBCompSelect select : adapterList) {
                mTotalCount += select.getCount();
            }
            for (BBCompSelect adp : adapterList) {
                // One unselected item is enough, so the loop breaks at the first match.
                if (adp.getState().equals(Const.SELECT_FALSE)) {
                    hasUnSelect = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化赛事的适配器
     */
    private void initImformationAdapter() {
        adapter_information = new BBSelectOtherAdapter(getActivity(), adapterList);
        recycler_imformation.setAdapter(adapter_information);
    }

    /**
     * 设置赛事RecycleView的ItemClick事件
     */
    private void initImformationItemClickListener() {
        // Rebuilt on every load and set on the adapter, replacing any earlier listener.
        OnRecyclerViewItemClickListener listener = new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Any single toggle resets both bulk flags, so the next bulk press starts from its
                // first branch.
                state_select_all = false;
                state_select_reverse = false;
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

            }

        };
        adapter_information.setOnRecyclerViewItemClickListener(listener);
    }

    /**
     * 统计
     */
    @SuppressLint("SetTextI18n")
    private void count() {
        try {
            // Nothing is reported unless the host is BBSelectMainActivity; it receives the total
            // and the selected count from BBSelectService.count.
            if (getActivity() instanceof BBSelectMainActivity) {
                ((BBSelectMainActivity) getActivity()).setSelectStyle(mTotalCount, BBSelectService.count(adapterList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全部选择
     */
    @Override
    public void setAllSelectState() {
        // Toggles: select all and clear the reverse flag, then on the next press deselect all.
        if (!state_select_all) {
            setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
            state_select_all = true;
            state_select_reverse = false;
        } else {
            setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
            state_select_all = false;
        }
    }

    /**
     * 反选
     */
    @Override
    public void setAllReverseState() {
        // Toggles: the first press passes SELECT_FALSE and resets select-all, the next passes
        // SELECT_TRUE.
        if (!state_select_reverse) {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
            state_select_reverse = true;
            state_select_all = false;
        } else {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
            state_select_reverse = false;
        }
    }

    /**
     * 保存选择状态
     */
    @Override
    public void onConfirmBtn() {
        // Stores option 2, saves the list through saveHideCompList, then asks the host to go back.
        BBSelectService.updateCurrentOptions(2);
        BBSelectService.saveHideCompList(adapterList);
        if (getActivity() instanceof BBSelectMainActivity) {
            ((BBSelectMainActivity) getActivity()).onBack();
        }
    }
}
