/*
 * Shows a cup's group rankings as an expandable list keyed by group name, plus a rule text, for
 * the league, season and stage passed in through getInstance. initViews reads those ids from the
 * arguments and hands the adapter the shared map. onLazyLoad starts the request. On success the
 * callback clears the map in place, refills it from the response, expands the groups and sets the
 * rule text before notifying the adapter.
 */
package com.branezo.liveapp.data.select.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.entity.FBCupScoreResponse;
import com.branezo.liveapp.data.select.adapter.FBCupScoreAdapter;
import com.branezo.liveapp.data.team.activity.TeamDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ToastUtils;
import com.vise.log.ViseLog;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FBCupScheduleFragment extends BaseFragment {

    @BindView(R.id.elv_sorted_cup)
    public ExpandableListView elvSorted;
    @BindView(R.id.tv_game_rule)
    public TextView tvGameRule;
    @BindView(R.id.state_layout)
    public StateLinearLayout mStateLayout;

    public FBCupScoreAdapter adapter;
    public Integer leagueId;
    public Integer seasonId;
    public Integer stageId;
    public List<String> groups = new ArrayList<>();
    public List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO> dataList = new ArrayList<>();
    /**
     * Maps group name to ranking rows. LinkedHashMap keeps the response's group order, and a
     * repeated group name overwrites the earlier rows while keeping its first position.
     */
    public Map<String, List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO>> map = new LinkedHashMap<>();

    /**
     * Stores the three ids as arguments, which initViews expects to find; a fragment built with
     * the bare constructor has none.
     */
    public static FBCupScheduleFragment getInstance(int leagueId, int seasonId, int stageId){
        FBCupScheduleFragment fragment = new FBCupScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("seasonId", seasonId);
        args.putInt("stageId", stageId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_cup_ranking;
    }

    @Override
    public void initViews() {
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        stageId = getArguments().getInt("stageId");
        //去掉默认箭头
        elvSorted.setGroupIndicator(null);

        adapter = new FBCupScoreAdapter(map);
        elvSorted.setAdapter(adapter);
        elvSorted.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the header click as handled, so tapping a header never
                // collapses the groups that the success path expands.
                return true;
            }
        });

        adapter.setOnChildItemClickListener(new FBCupScoreAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO childItemData) {
                TeamDetailActivity.startActivity(getContext(), leagueId, 1, seasonId, childItemData.getTeamId());
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // Each of the three callbacks dismisses this loading indicator, so every outcome of the
        // request closes it.
        showLoading(getContext());
        getCupScoreInfo();

    }

    @Override
    public void onSecondResume() {

    }

    private void getCupScoreInfo() {
        Api.requestFBCupScore(leagueId, seasonId, stageId, new RequestCallback<FBCupScoreResponse>() {
            @Override
            public void onSucceed(FBCupScoreResponse data) {
                dismissLoading();
                // Old results are cleared only on success; on failure or error the list keeps what
                // it showed before.
                if (!groups.isEmpty()) {
                    groups.clear();
                }
                if (!dataList.isEmpty()) {
                    dataList.clear();
                }
                if (!map.isEmpty()) {
                    map.clear();
                }
                // For null data or an empty group list, the already-cleared map leaves the list
                // empty once the final notify runs.
                if (data == null || data.getGroupRankRes().isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    // Only the first entry of the group list is shown; any later entries are
                    // ignored.
                    FBCupScoreResponse.GroupRankResDTO scheduleItemData = data.getGroupRankRes().get(0);
                    if (!scheduleItemData.getCupGroupRankRes().isEmpty()) {
                        for (FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO entity : scheduleItemData.getCupGroupRankRes()) {
                            map.put(entity.getGroupName(), entity.getRanks());
                        }
                    }
                    ViseLog.d("the map data is " + map);
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        elvSorted.expandGroup(i);
                    }

                    // TextUtils.isEmpty treats null as empty, so a missing rule clears the text
                    // instead of reaching Html.fromHtml.
                    if(TextUtils.isEmpty(data.getEventRule())){
                        tvGameRule.setText("");
                    }else{
                        tvGameRule.setText(Html.fromHtml(data.getEventRule()));
                    }
                }

                // Runs on both branches, so the adapter redraws from either the refilled or the
                // emptied map.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }
}
