/*
 * Shows a team's schedule for one season as two lists: a horizontal row of competition filters and
 * a vertical list of matches. getInstance stores teamId and year in the arguments. initViews reads
 * them back, wires both adapters and registers on BusUtils, and onLazyLoad then fetches the
 * filters and the matches. Tapping a filter stores its id in leagueId and refetches only the
 * matches, while a bus event tagged UPDATE_SCHEDULE_YEAR_VALUE replaces year and refetches both
 * lists. teamId and year feed both requests, leagueId feeds the match request, and onDestroy
 * unregisters from the bus.
 */
package com.branezo.liveapp.data.team.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.adapter.FBLScheduleViewBinder;
import com.branezo.liveapp.data.entity.FBLScheduleModel;
import com.branezo.liveapp.data.entity.FBLScheduleResponse;
import com.branezo.liveapp.data.entity.TeamScheduleHeaderModel;
import com.branezo.liveapp.data.entity.TeamScheduleHeaderResponse;
import com.branezo.liveapp.data.team.adapter.TeamScheduleHeaderViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队赛程
 */
public class FBTeamScheduleFragment extends BaseFragment {

    /**
     * Both lists are filled in by view binding from the layout, so they can be used only from
     * initViews onward.
     */
    @BindView(R.id.rv_schedule_header)
    public RecyclerView rvScheduleHeader;
    @BindView(R.id.rv_match_info)
    public RecyclerView rvMatchInfo;

    /**
     * One adapter per list, each with a single item type registered in initViews.
     */
    public MultiTypeAdapter headerAdapter = new MultiTypeAdapter();
    public MultiTypeAdapter dataAdapter = new MultiTypeAdapter();

    /**
     * headerItems holds TeamScheduleHeaderModel entries and dataItems holds FBLScheduleModel
     * entries, matching the one type registered on each adapter.
     */
    public List headerItems = new ArrayList();
    public List dataItems = new ArrayList();

    public Integer teamId;
    public String year;
    /**
     * Competition filter for the match request; it starts at 0, the same id the "全部" entry
     * carries, and keeps its value across year changes.
     */
    public Integer leagueId = 0;

    /**
     * initViews reads both values back under the keys teamId and year, so these keys must stay the
     * same in both places.
     */
    public static FBTeamScheduleFragment getInstance(int teamId, String year) {
        FBTeamScheduleFragment fragment = new FBTeamScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empty override: nothing is refreshed here.
     */
    @Override
    public void onSecondResume() {
    }

    @Override
    public void onLazyLoad() {
        // Only the match request's callbacks dismiss this loading view; the header request never
        // touches it.
        showLoading(getContext());
        getTeamScheduleHeader();
        // The two requests start together and may finish in either order, since each one updates
        // only its own list.
        getTeamScheduleMatchInfo(teamId, year, leagueId);
    }

    /**
     * 获取赛程列表
     */
    private void getTeamScheduleMatchInfo(Integer teamId, String yearId, int leagueId) {
        Api.requestFBTeamMatchInfo(teamId, yearId, leagueId, new RequestCallback<FBLScheduleResponse>() {
            @Override
            public void onSucceed(FBLScheduleResponse response) {
                dismissLoading();
                // Old matches are cleared before new ones are added, so a reply with no data
                // leaves the list empty instead of showing the previous filter's matches.
                if (!dataItems.isEmpty()) {
                    dataItems.clear();
                }
                if (response != null && !response.getData().isEmpty()){
                    dataItems.addAll(response.getData());
                }
                // This runs even when nothing was added, so a cleared list is redrawn as empty.
                dataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the previous matches stay on screen; only the loading view is closed
                // and the server message is shown.
                dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * 获取赛事分类
     */
    private void getTeamScheduleHeader() {
        Api.requestFBTeamLeagueInfo(teamId, year, new RequestCallback<TeamScheduleHeaderResponse>() {
            @Override
            public void onSucceed(TeamScheduleHeaderResponse response) {
                // Old filters are cleared first, so a new season does not stack its entries onto
                // the last one's.
                if (!headerItems.isEmpty()) {
                    headerItems.clear();
                }
                if (response != null && !response.getData().isEmpty()) {
                    // The "全部" entry goes in before the server's entries, so it sits at position
                    // 0; a reply with two competitions gives three header items. An empty reply
                    // adds nothing, not even "全部".
                    addAllButton(response);
                    for (TeamScheduleHeaderModel model : response.getData()) {
                        headerItems.add(model);
                    }
                }
                headerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * 添加“全部”赛事分类
     */
    private void addAllButton(TeamScheduleHeaderResponse response) {
        // Built locally rather than read from the server; id 0 equals leagueId's starting value,
        // so tapping it sends the same leagueId as the first load.
        TeamScheduleHeaderModel model = new TeamScheduleHeaderModel();
        model.setLeagueName("全部");
        model.setId(0);
        headerItems.add(model);
    }

    @Override
    public void initViews() {
        // This registration pairs with the unregister call in onDestroy; without it,
        // updateYearValue would never receive bus events.
        BusUtils.register(this);
        // Restores the values stored by getInstance; onLazyLoad sends them in both requests, so
        // they have to be read before it runs.
        teamId = getArguments().getInt("teamId");
        year = getArguments().getString("year");
        rvScheduleHeader.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        headerAdapter.setItems(headerItems);
        rvScheduleHeader.setAdapter(headerAdapter);
        TeamScheduleHeaderViewBinder headerViewBinder = new TeamScheduleHeaderViewBinder();
        // Registering the binder tells the adapter how to draw TeamScheduleHeaderModel items; an
        // item of an unregistered class could not be shown.
        headerAdapter.register(TeamScheduleHeaderModel.class, headerViewBinder);

        rvMatchInfo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataAdapter.setItems(dataItems);
        rvMatchInfo.setAdapter(dataAdapter);
        FBLScheduleViewBinder dataViewBinder = new FBLScheduleViewBinder();
        dataAdapter.register(FBLScheduleModel.class, dataViewBinder);

        headerViewBinder.setOnItemClickListener(new TeamScheduleHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(TeamScheduleHeaderModel ScheduleHeaderModel) {
                // Only the match list is refetched for the new filter; the header list stays as it
                // is.
                leagueId = ScheduleHeaderModel.getId();
                getTeamScheduleMatchInfo(teamId, year, leagueId);
            }
        });

        dataViewBinder.setOnItemClickListener(new FBLScheduleViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(FBLScheduleModel model) {
                // Opens the match detail screen with the match id and sport id of the tapped item.
                MatchDetailActivity.enterMatchDetailActivity(getContext(), model.getId(), model.getSportId());
            }
        });
    }

    /**
     * 刷新赛程列表年份
     *
     * @param value 赛季年份
     */
    @BusUtils.Bus(tag = "UPDATE_SCHEDULE_YEAR_VALUE")
    public void updateYearValue(String value) {
        // A new season refetches both lists but keeps leagueId, so the filter id selected earlier
        // is reused for the new year.
        year = value;
        getTeamScheduleHeader();
        getTeamScheduleMatchInfo(teamId, year, leagueId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering to this fragment.
        BusUtils.unregister(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain rv_schedule_header and rv_match_info for the view binding to
        // succeed.
        return R.layout.fragment_fb_team_schedule;
    }
}
