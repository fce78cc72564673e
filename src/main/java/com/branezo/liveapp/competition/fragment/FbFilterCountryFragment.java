/*
 * Shows countries fetched from the server in a three-column grid with a letter index, lets the
 * user toggle each one, and on confirm turns the choice into a hidden-competition list. onLazyLoad
 * starts the request. The success callback refills adapterList, and init() then works on the UI
 * thread: it sets each country's state, totals the counts, wires item taps and sets the select-all
 * flag. Every selection change ends in count(), which sends the total and selected counts to the
 * host FbFilterRaceActivity. Bulk-select and confirm arrive through the BaseSelectMainFragment
 * overrides.
 */
package com.branezo.liveapp.competition.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.competition.activity.FbFilterRaceActivity;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.adapter.FilterCountryAdapter;
import com.branezo.liveapp.score.select.dao.CompetitionSelectDao;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.entity.FilterCountryData;
import com.branezo.liveapp.score.select.entity.FilterCountryResponse;
import com.branezo.liveapp.score.select.fragment.BaseSelectMainFragment;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * File:地区
 */
public class FbFilterCountryFragment extends BaseSelectMainFragment {
    /**
     * Set to true when the fetched list is empty; initSelectView reads it to choose whether the
     * select-all flag starts on or off.
     */
    public boolean hasUnSelect = false;
    public FilterCountryAdapter mAdapter;
    //下标
    public IndexableLayout indexableLayout;
    public List<FilterCountryData> adapterList = new ArrayList<>();
    /**
     * Chooses which branch the next select-all press takes. An item tap clears it, and so does a
     * reverse press that takes its first branch.
     */
    public boolean state_select_all;
    /**
     * While false, the next reverse press passes SELECT_FALSE; while true, it passes SELECT_TRUE.
     * An item tap resets it, and so does a select-all press that selects everything.
     */
    public boolean state_select_reverse = false;
    /**
     * Sum of getCount() over every fetched country, rebuilt in initList; it is the first value
     * handed to setSelectStyle.
     */
    public int mTotalCount = 0;
    public FragmentActivity context;

    public FbFilterCountryFragment() {

    }

    public static FbFilterCountryFragment getInstance() {
        FbFilterCountryFragment fireAccountFragment = new FbFilterCountryFragment();
        return fireAccountFragment;
    }

    @Override
    public void onLazyLoad() {
        // The loading dialog is dismissed in each of the three request callbacks.
        showLoading(getActivity());
        getCompList();

    }

    @Override
    public void initViews() {
        context = getActivity();
        indexableLayout = (IndexableLayout) getView().findViewById(R.id.indexableLayout);
        ((TextView) getView().findViewById(R.id.text)).setText("暂无数据");
        initAdapter();
    }

    private void initAdapter() {
        // Three columns per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);  // 设置为纵向滚动
        indexableLayout.setLayoutManager(manager);
        mAdapter = new FilterCountryAdapter(context);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();  //居中显示字母索引浮层
        // The adapter is given adapterList before any data exists; the fetch later refills this
        // same list, and init() calls notifyDataSetChanged.
        mAdapter.setDatas(adapterList);
        indexableLayout.setCompareMode(0);
    }

    @Override
    public void onSecondResume() {
        count();
    }

    private void getCompList() {
        ApiRepo.INSTANCE.requestFilterCountry(new RequestCallback<FilterCountryResponse>() {
            @Override
            public void onSucceed(@Nullable FilterCountryResponse response) {
                dismissLoading();
                // Only code 200 replaces the list. Any other code leaves the previous contents in
                // place, but init() still runs, so states and counts are recomputed.
                if (response != null && response.getCode() == 200) {
                    List<FilterCountryData> compRes = response.getData();
                    adapterList.clear();
                    // A null data field leaves the list empty, which brings up the no-data view.
                    if (compRes != null) {
                        adapterList.addAll(compRes);
                    }
                }
                init();

            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                dismissLoading();
                // Shows the server's message if there is one, otherwise a generic failure toast;
                // the list keeps whatever it held before.
                if (StringUtils.isNotNull(message)) {
                    toast(message);
                } else {
                    toast("请求失败");
                }
                setListviewVisibility();
            }

            @Override
            public void onError() {
                dismissLoading();
                toast("请求失败");
                setListviewVisibility();
            }
        });
    }

    private void init() {
        // The callback can arrive after the fragment has left its activity; in that case nothing
        // is updated.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Setup errors are caught so that the visibility switch and the refresh below
                // still run.
                try {
                    initList();
                    count();
                    onlisten();
                    initSelectView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setListviewVisibility();
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Restores each country's state. When the immediate option is 8, no request date is set and a
     * saved selection exists, a country is selected if any of its league ids is found by
     * CompetitionSelectDao. For example, ids [10, 20] with only 20 stored gives SELECT_FALSE at
     * 10, then SELECT_TRUE at 20, and the loop stops. A country with no league ids keeps its
     * previous state. In every other case each country is set to SELECT_TRUE.
     */
    private void initList() {
        mTotalCount = 0;
        if (adapterList == null || adapterList.size() == 0) {
            hasUnSelect = true;
        }
        for (FilterCountryData list : adapterList) {
            // Countries with counts 5 and 3 give a total of 8, whatever their state.
            mTotalCount += list.getCount();
            if (SelectService.getCurrentOptions_immediately() == 8
                    && SelectConst.REQ_DATE == null
                    && SelectService.hasSelecteData()) {
                for (int i = 0; list.getLeagueIds() != null && i < list.getLeagueIds().size(); i++) {
                    if (CompetitionSelectDao.findByLeagueId(list.getLeagueIds().get(i)) == null) {
                        list.setState(Const.SELECT_FALSE);
                    } else {
                        list.setState(Const.SELECT_TRUE);
                        break;
                    }
                }
            } else {
                ViseLog.e("data.setState==" + list.getState());
                list.setState(Const.SELECT_TRUE);
            }
        }
    }

    private void onlisten() {
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            // Negative original positions are ignored.
            if (originalPosition >= 0) {
                // A single tap clears both bulk flags, so the next bulk press starts from its
                // first branch.
                state_select_all = false;
                state_select_reverse = false;
                if (entity.getState().equals(Const.SELECT_TRUE)) {
                    entity.setState(Const.SELECT_FALSE);
                } else {
                    entity.setState(Const.SELECT_TRUE);
                }
                count();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initSelectView() {
        if (hasUnSelect) {
            state_select_all = false;
        } else {
            state_select_all = true;
        }
    }

    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // An empty list shows the no-data view and hides the grid; otherwise the reverse.
                if (adapterList == null || adapterList.size() == 0) {
                    getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                    indexableLayout.setVisibility(View.GONE);
                } else {
                    indexableLayout.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.noData).setVisibility(View.GONE);
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void count() {
        try {
            int mSelectCount = 0;
            if (getActivity() instanceof FbFilterRaceActivity) {
                for (FilterCountryData obj : adapterList) {
                    if (obj.getState().equals(Const.SELECT_TRUE)) {
                        mSelectCount += obj.getCount();
                    }
                }
                ((FbFilterRaceActivity) getActivity()).setSelectStyle(mTotalCount, mSelectCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * SelectService applies the action to the whole country list; then the counts are reported and
     * the grid is redrawn.
     */
    private void setSelectState(String action, String entityState) {
        SelectService.setCountryAdapterState(action, entityState, adapterList);
        count();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_country_layout;
    }

    @Override
    public void setAllSelectState() {
        if (state_select_all == false) {
            setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
            state_select_all = true;
            state_select_reverse = false;
        } else {
            setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
            state_select_all = false;
        }
    }

    @Override
    public void setAllReverseState() {
        if (state_select_reverse == false) {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
            state_select_reverse = true;
            state_select_all = false;
        } else {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
            state_select_reverse = false;
        }
    }

    @Override
    public void onConfirmBtn() {
        // Child position 3 records 8 as the schedule filter type, 4 as the result filter type, and
        // any other position except 5 as the immediate filter type. Position 5 records no filter
        // type, but the options are still set to 8.
        int current = SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION;
        if (current == 3) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 8);
        } else if (current == 4) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 8);
        } else if (current == 5) {
        } else {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 8);
        }
        SelectService.updateCurrentOptions(8);
        // Expands each country into one CompSelect per league id, named after the country and
        // carrying its state. A selected country with ids [1, 2] yields two selected entries, each
        // with count 1; a country with no ids yields none.
        List<CompSelect> list = new ArrayList<>();
        for (FilterCountryData obj : adapterList) {
            if (obj.getLeagueIds() != null && obj.getLeagueIds().size() > 0) {
                for (int i : obj.getLeagueIds()) {
                    CompSelect entity = new CompSelect();
                    entity.setCompName(obj.getCountryName());
                    entity.setATOz(obj.getCountryName());
                    entity.setCount(1);
                    entity.setLeagueId(i);
                    entity.setState(obj.getState());
                    list.add(entity);
                }
            }
        }
        SelectService.saveHideCompList(list);
        // Leaves the filter screen only when the host is FbFilterRaceActivity.
        if (getActivity() instanceof FbFilterRaceActivity) {
            ((FbFilterRaceActivity) getActivity()).onBack();
        }
    }


}
