/*
 * Shows a team's matches for one season in a reversed vertical list, and a tap on a row opens
 * match detail. Loading starts from setTeamSeason or from the UPDATE_BB_SCHEDULE_YEAR_VALUE bus
 * event. Both end in getTeamScheduleInfo, whose callback refills mItems, the list the adapter
 * received in initViews, and notifies the adapter. initViews has to run before any response
 * arrives, because the callbacks use mRecyclerView and mAdapter.
 */
package com.branezo.liveapp.data.team.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.entity.BBScheduleModel;
import com.branezo.liveapp.data.entity.BBTeamScheduleModel;
import com.branezo.liveapp.data.entity.BBTeamScheduleResponse;
import com.branezo.liveapp.data.entity.CustomParams;
import com.branezo.liveapp.data.team.adapter.BBTeamScheduleViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BBTeamScheduleFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * Raw list handed to the adapter by reference in initViews, so changes here appear after a
     * notify call.
     */
    public List mItems = new ArrayList();

    public List<BBScheduleModel> scheduleList = new ArrayList<>();

    public BBTeamScheduleViewBinder viewBinder;


    public void setTeamSeason(Integer teamId, Integer seasonId) {
        getTeamScheduleInfo(teamId, seasonId);
    }

    /**
     * Each call replaces the current contents rather than appending. On a failure or a network
     * error the list is emptied and a centered toast gives the message.
     */
    public void getTeamScheduleInfo(Integer teamId, Integer seasonId) {
        Api.requestBBTeamMatchs(teamId, seasonId, new RequestCallback<BBTeamScheduleResponse>() {
            @Override
            public void onSucceed(BBTeamScheduleResponse data) {
                dismissLoading();
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (data != null) {
                    setPageInfo(data);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                dismissLoading();
                mItems.clear();
                mAdapter.notifyDataSetChanged();
                ToastUtils.showCenter(errMsg);
            }

            @Override
            public void onError() {
                dismissLoading();
                mItems.clear();
                mAdapter.notifyDataSetChanged();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Scrolls to each match lacking both results in turn, so the last such match in the response
     * decides the final position. mItems was cleared just before, so for distinct entries indexOf
     * gives the same index as in data.getData().
     */
    private void setPageInfo(BBTeamScheduleResponse data) {
        mItems.addAll(data.getData());
        for (BBTeamScheduleModel i : data.getData()) {
            if (i.getAsiaResult() == null && i.getBsResult() == null) {
                // 滚动到尚无结果的比赛
                mRecyclerView.scrollToPosition(mItems.indexOf(i));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_team_schedule;
    }


    @Override
    public void initViews() {
        BusUtils.register(this);
        // reverseLayout true puts item 0 at the bottom, so the list reads from the end of the
        // response upward.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));

        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        viewBinder = new BBTeamScheduleViewBinder();
        // Passes the tapped match's id and the fixed value 2 to the detail screen.
        viewBinder.setOnItemClickListener(item -> {
            MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), 2);
        });
        mAdapter.register(BBTeamScheduleModel.class, viewBinder);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    /**
     * Reached through BusUtils only while registered, between initViews and onDestroy.
     * Integer.parseInt throws NumberFormatException if the season id is null or not a plain
     * integer.
     */
    @BusUtils.Bus(tag = "UPDATE_BB_SCHEDULE_YEAR_VALUE")
    public void updateSchedule(CustomParams param) {
        this.getTeamScheduleInfo(param.getTeamId(), Integer.parseInt(param.getSeasonId()));
    }

    /**
     * Unregisters after the superclass teardown, pairing with the register call in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
