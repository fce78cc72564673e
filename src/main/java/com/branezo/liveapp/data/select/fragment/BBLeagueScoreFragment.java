/*
 * Shows basketball league standings: a horizontal strip of scopes above an expandable list of
 * conference groups holding team rows. requestBBSorted fetches a JSON string, parses it into
 * BBScoreResponse, turns each BBScoreModel into a BBScopeModel in mItems, and fills groups,
 * dataList and map from the first scope. Tapping a scope rebuilds those three from the chosen
 * mItems entry. map is the same instance the expandable adapter reads, so it is cleared and
 * refilled in place, never replaced.
 */
package com.branezo.liveapp.data.select.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.adapter.BBSortedScopeViewBinder;
import com.branezo.liveapp.data.entity.BBScopeModel;
import com.branezo.liveapp.data.entity.BBScoreModel;
import com.branezo.liveapp.data.entity.BBScoreResponse;
import com.branezo.liveapp.data.select.adapter.BBSortedExpandableListAdapter;
import com.branezo.liveapp.data.team.activity.TeamDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 篮球积分排名
 */

public class BBLeagueScoreFragment extends BaseFragment {

    @BindView(R.id.rv_scope)
    public RecyclerView rvScope;
    @BindView(R.id.elv_sorted)
    public ExpandableListView elvSorted;
    @BindView(R.id.state_layout)
    public StateLinearLayout mStateLayout;
    @BindView(R.id.tv_game_rule)
    public TextView tvGameRule;

    /**
     * mAdapter is given mItems itself in initViews, so changes to mItems show after
     * notifyDataSetChanged.
     */
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    public List mItems = new ArrayList();
    public BBSortedExpandableListAdapter adapter;
    public List<String> groups = new ArrayList<>();
    public List<BBScoreModel.RankListDTO> dataList = new ArrayList<>();
    /**
     * LinkedHashMap keeps the groups in conferenceList order, which sets the order of the
     * expandable list.
     */
    public Map<String, List<BBScoreModel.RankListDTO>> map = new LinkedHashMap<>();
    public Integer leagueId;
    public Integer seasonId;


    public static BBLeagueScoreFragment getInstance(int leagueId, int seasonId) {
        BBLeagueScoreFragment fragment = new BBLeagueScoreFragment();
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("seasonId", seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_league_score;
    }

    @Override
    public void onLazyLoad() {
        requestBBSorted();
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void initViews() {
        BusUtils.register(this);
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        // Removing the indicator fits groups that are always expanded and cannot be toggled.
        elvSorted.setGroupIndicator(null);
        rvScope.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mAdapter.setItems(mItems);
        rvScope.setAdapter(mAdapter);

        BBSortedScopeViewBinder itemBinder = new BBSortedScopeViewBinder();
        mAdapter.register(BBScopeModel.class, itemBinder);

        itemBinder.setOnScopeClickListener(new BBSortedScopeViewBinder.OnScopeClickListener() {
            @Override
            public void onScopeClick(Integer scope, Integer position) {
                // position indexes mItems, which holds one BBScopeModel per scope in response
                // order.
                updateSortedInfo(position);
            }
        });

        // The adapter keeps this map, which is why later loads refill it rather than assign a new
        // one.
        adapter = new BBSortedExpandableListAdapter(map);
        elvSorted.setAdapter(adapter);
        elvSorted.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so groups expanded in code cannot be
                // collapsed.
                return true;//true:不让分组伸展或合拢。
            }
        });

        adapter.setOnChildItemClickListener(new BBSortedExpandableListAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(BBScoreModel.RankListDTO item) {
                // Opens team detail for the tapped row's team, in this league and the current
                // seasonId.
                TeamDetailActivity.startActivity(getContext(), leagueId, 2, seasonId, item.getTeamId());
            }
        });
    }

    private void requestBBSorted() {
        Api.requestBBSortedData(leagueId, seasonId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                BBScoreResponse response = null;
                // A null result or null data leaves response null, which leads to the empty state
                // below.
                if (resString != null && resString.getData() != null) {
                    response = JSON.parseObject(resString.getData(), BBScoreResponse.class);
                }
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (response == null || !Utils.isNotEmpty(response.getList())) {
                    mStateLayout.showEmpty();
                } else {
                    for(BBScoreModel scoreModel : response.getList()){
                        BBScopeModel info = new BBScopeModel();
                        info.setScope(scoreModel.getScope());
                        info.setScopeName(scoreModel.getScopeName());
                        info.setHasConference(scoreModel.getHasConference());
                        info.setConferenceList(scoreModel.getConferenceList());
                        info.setRankList(scoreModel.getRankList());
                        mItems.add(info);
                    }
                    //默认显示数据
                    groups.clear();
                    dataList.clear();
                    map.clear();
                    // The first scope is shown by default, which matches no scope having been
                    // tapped yet.
                    groups.addAll(response.getList().get(0).getConferenceList());//设置头部数据
                    dataList.addAll(response.getList().get(0).getRankList());//设置item数据
                    for (String group : groups) {
                        // A repeated group name reuses its existing list, and that group's rows
                        // are appended again.
                        List<BBScoreModel.RankListDTO> childs = map.get(group);//一把钥匙开一把锁一对多
                        if (childs == null) {
                            childs = new ArrayList<>();
                            map.put(group, childs);
                        }
                        for (BBScoreModel.RankListDTO info : dataList) {
                            // Rows whose rankName matches no group are left out of the list.
                            if (group.equals(info.getRankName())) {
                                childs.add(info);
                            }
                        }
                    }
                    // Every group is expanded after the map is filled, because the group click
                    // handler blocks expanding by tap.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        elvSorted.expandGroup(i);//auto expand different group
                    }
                    if(TextUtils.isEmpty(response.getEventRule())){
                        tvGameRule.setText("");
                    }else{
                        // The rule text is shown as HTML, and an empty rule clears the text from
                        // an earlier load.
                        tvGameRule.setText(Html.fromHtml(response.getEventRule()));
                    }
                    mStateLayout.showContent();
                }
                // Both adapters are notified even on an empty response, so the cleared scope strip
                // is redrawn.
                mAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                // Failures only show a toast; standings already shown stay as they are.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private void updateSortedInfo(Integer position) {
        if (!groups.isEmpty()) {
            groups.clear();
        }
        if (!dataList.isEmpty()) {
            dataList.clear();
        }
        if (!map.isEmpty()) {
            map.clear();
        }
        // The cast holds because requestBBSorted adds only BBScopeModel entries to mItems.
        BBScopeModel scopeModel = (BBScopeModel) mItems.get(position);
        groups.addAll(scopeModel.getConferenceList());//设置头部数据
        dataList.addAll(scopeModel.getRankList());//设置item数据
        for (String group : groups) {
            List<BBScoreModel.RankListDTO> childs = map.get(group);//一把钥匙开一把锁一对多
            if (childs == null) {
                childs = new ArrayList<>();
                map.put(group, childs);
            }
            for (BBScoreModel.RankListDTO info : dataList) {
                if (group.equals(info.getRankName())) {
                    childs.add(info);
                }
            }
        }
        // Groups are expanded again because the new map may hold groups that were not expanded
        // before.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elvSorted.expandGroup(i);//auto expand different group
        }
        adapter.notifyDataSetChanged();
    }

    @BusUtils.Bus(tag = "BB_SCORE_SEASON_ID")
    public void updateSeasonId(int id) {
        // Only stores the id, which the next request and team detail taps use.
        this.seasonId = id;
    }

    @BusUtils.Bus(tag = "BB_SCORE_NEW_SEASON_ID")
    public void updateNewSeasonId(int id) {
        this.seasonId = id;
        // Stores the id and reloads the standings for that season at once.
        requestBBSorted();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
