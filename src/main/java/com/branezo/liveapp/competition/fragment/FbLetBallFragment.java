/*
 * Shows handicap entries from the server in a vertical grid, lets the user toggle each one, and on
 * confirm saves the list as the hidden-competition selection. onLazyLoad starts the request. On
 * success, compRes keeps the raw data and adapterList is emptied. initImformationView then works
 * on the UI thread: it rebuilds the list through SelectService, totals the counts, wires taps,
 * sets the select-all flag and switches between the list and the no-data view. Each selection
 * change ends in count(), which reports the total and selected counts to the host
 * FbFilterRaceActivity.
 */
package com.branezo.liveapp.competition.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.competition.activity.FbFilterRaceActivity;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.live.entity.HandicapData;
import com.branezo.liveapp.live.entity.HandicapResponse;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.adapter.SelectHandicapAdapter;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.fragment.BaseSelectMainFragment;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.score.select.utils.SelectConst;

import java.util.ArrayList;
import java.util.List;

/**
 * File:让球
 */
public class FbLetBallFragment extends BaseSelectMainFragment {

    public SelectHandicapAdapter mAdapter;
    /**
     * The adapter is built on this list; each successful fetch clears it and refills it in place.
     */
    public List<CompSelect> adapterList = new ArrayList<>();
    /**
     * True when no entries came back or any entry is SELECT_FALSE; decides whether select-all
     * starts on.
     */
    public boolean hasUnSelect;
    public boolean state_select_all;
    public boolean state_select_reverse = false;
    public int mTotalCount = 0;
    public String mDate = "";
    public int mType = 0;
    public RecyclerView recycler_imformation;
    /**
     * Raw response data. It stays null until a 200 response arrives, and while it is null the
     * no-data view shows even if adapterList has entries.
     */
    public List<HandicapData> compRes;

    public FbLetBallFragment() {

    }

    public static FbLetBallFragment getInstance() {
        FbLetBallFragment fireAccountFragment = new FbLetBallFragment();
        return fireAccountFragment;
    }

    @Override
    public void onLazyLoad() {
        showLoading(getActivity());
        getCompList();
    }

    @Override
    public void initViews() {
        recycler_imformation = (RecyclerView) getView().findViewById(R.id.recycler);
        initAdapter();
        ((TextView) getView().findViewById(R.id.text)).setText("暂无数据");
    }

    private void getCompList() {
        ApiRepo.INSTANCE.requestHandicap(new RequestCallback<HandicapResponse>() {
            @Override
            public void onSucceed(@Nullable HandicapResponse response) {
                dismissLoading();
                // A non-200 response leaves compRes as it was, but the list is still cleared and
                // rebuilt from it.
                if (response != null && response.getCode() == 200) {
                    compRes = response.getData();

                }
                adapterList.clear();
                initImformationView();
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                dismissLoading();
                // On failure the list is left untouched, and only the visibility is refreshed.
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


    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // A null compRes and an empty list both count as having no data.
                if (compRes == null || adapterList == null || adapterList.size() == 0) {
                    getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                    recycler_imformation.setVisibility(View.GONE);
                } else {
                    recycler_imformation.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.noData).setVisibility(View.GONE);
                }
            });
        }
    }

    private void initImformationView() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The data is built first so that count() sees the new totals; visibility is
                // switched last, once the list is final.
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new SelectHandicapAdapter(getActivity(), adapterList);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        recycler_imformation.setAdapter(mAdapter);
    }


    private void initSelectView() {
        if (hasUnSelect) {
            state_select_all = false;
        } else {
            state_select_all = true;
        }
    }


    private void initDatas() {
        mTotalCount = 0;
        // Reset on each rebuild. For example, entries with counts 2 and 4, where the second is
        // SELECT_FALSE, give mTotalCount 6 and hasUnSelect true.
        hasUnSelect = false;
        try {
            // Entries are appended rather than replaced; the success callback clears the list
            // first, so each fetch leaves one copy.
            adapterList.addAll(SelectService.handicapAdapterList(compRes, "让球", 6));
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }
            for (CompSelect obj : adapterList) {
                mTotalCount += obj.getCount();
            }
            for (CompSelect obj : adapterList) {
                if (obj.getState().equals(Const.SELECT_FALSE)) {
                    hasUnSelect = true;
                    break;
                }
            }
        } catch (Exception e) {
            // If building fails, whatever was already added stays and setup continues with it.
            e.printStackTrace();
        }

    }

    private void initImformationItemClickListener() {
        OnRecyclerViewItemClickListener onItemClickListener = new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // A single tap clears both bulk flags, so the next bulk press starts from its
                // first branch.
                state_select_all = false;
                state_select_reverse = false;
                if (adapterList.get(pos).getState().equals(Const.SELECT_TRUE)) {
                    adapterList.get(pos).setState(Const.SELECT_FALSE);
                } else {
                    adapterList.get(pos).setState(Const.SELECT_TRUE);
                }
                count();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int pos) {

            }

        };
        mAdapter.setOnRecyclerViewItemClickListener(onItemClickListener);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSecondResume() {
        count();
    }

    @SuppressLint("SetTextI18n")
    private void count() {
        try {
            if (getActivity() instanceof FbFilterRaceActivity) {
                ((FbFilterRaceActivity) getActivity()).setSelectStyle(mTotalCount, SelectService.count(adapterList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_let_ball_layout;
    }


    private void setSelectState(String action, String entityState) {
        // SelectService applies the action to every entry; then the counts are reported and the
        // grid is redrawn.
        SelectService.setSelectAdapterState(action, entityState, adapterList);
        count();
        mAdapter.notifyDataSetChanged();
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
        SelectService.updateCurrentOptions(6);
        // Position 3 records 6 as the schedule filter type, 4 as the result type, and any other
        // position except 5 as the immediate type; 5 records none.
        int current = SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION;
        if (current == 3) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 6);
        } else if (current == 4) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 6);
        } else if (current == 5) {
        } else {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 6);
        }
        // Saves the adapter entries themselves, each with its current state.
        SelectService.saveHideCompList(adapterList);
        if (getActivity() instanceof FbFilterRaceActivity) {
            ((FbFilterRaceActivity) getActivity()).onBack();
        }
    }
}
