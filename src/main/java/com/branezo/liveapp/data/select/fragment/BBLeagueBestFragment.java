/*
 * Shows ranking tables for one league and season, in team or player mode. initTeamData builds the
 * list of category labels on the left. Tapping a label sets teamStateType or stateType and the
 * column headers, then calls requestBestTeamData or requestBestPlayerData, which refill the shared
 * dataItems list shown on the right. The field flag (1 for team, 2 for player) picks the label
 * set, the request and the detail screen a row tap opens. leagueId and seasonId come from the
 * arguments that getInstance stores; BusUtils events can later replace seasonId, so the fragment
 * registers with the bus in initViews and unregisters in onDestroy.
 */
package com.branezo.liveapp.data.select.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.entity.BBBestDataModel;
import com.branezo.liveapp.data.entity.BBBestDataResponse;
import com.branezo.liveapp.data.player.activity.PlayerDetailActivity;
import com.branezo.liveapp.data.select.adapter.BBBestDataViewBinder;
import com.branezo.liveapp.data.select.adapter.FBBestRightViewBinder;
import com.branezo.liveapp.data.team.activity.TeamDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BBLeagueBestFragment extends BaseFragment {

    @BindView(R.id.rv_data_name)
    public RecyclerView rvDataName;
    @BindView(R.id.rv_data_info)
    public RecyclerView rvDataInfo;
    @BindView(R.id.btn_team)
    public Button btnTeam;
    @BindView(R.id.btn_player)
    public Button btnPlayer;
    @BindView(R.id.tv_one_col_bar)
    public TextView tvOneBar;
    @BindView(R.id.tv_two_col_bar)
    public TextView tvTwoBar;
    @BindView(R.id.tv_three_col_bar)
    public TextView tvThreeBar;
    @BindView(R.id.state_layout_recycler_view)
    public StateLinearLayout mStateLinearLayout;


    /**
     * Puts the ids into the argument Bundle under "leagueId" and "seasonId". initViews reads them
     * back through getArguments(), so a fragment created without these arguments gets no ids.
     */
    public static BBLeagueBestFragment getInstance(int leagueId, int seasonId) {
        BBLeagueBestFragment fragment = new BBLeagueBestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * teamStateType is the category code sent for team rankings and stateType the code for player
     * rankings. Both start at 1, which is what the click handler assigns to each for the first
     * label "得分".
     */
    public int leagueId, seasonId;
    public int teamStateType = 1;
    public int stateType = 1;
    /**
     * Mode switch: 1 means team rankings and 2, set by btnPlayer, means player rankings.
     */
    public int flag = 1;

    /**
     * Category labels for the current mode; initTeamData rebuilds this list and copies it into
     * rightDataItems.
     */
    public List<String> teamData = new ArrayList<>();

    public FBBestRightViewBinder rightViewBinder;
    public MultiTypeAdapter rightDataAdapter = new MultiTypeAdapter();
    /**
     * Backing list given to rightDataAdapter by setItems, so it is changed in place and the
     * adapter notified rather than the list replaced.
     */
    public List rightDataItems = new ArrayList();

    public BBBestDataViewBinder dataViewBinder;
    public MultiTypeAdapter dataAdapter = new MultiTypeAdapter();
    /**
     * Rows of the ranking table. Both request callbacks clear and refill this same list, so the
     * last response to arrive decides what is shown.
     */
    public List dataItems = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_league_best;
    }

    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        this.initTeamData();
        requestBestTeamData();
    }

    @Override
    public void onSecondResume() {

    }

    /**
     * Rebuilds the labels for the current flag. Team mode gets 11 labels including "失分"; player
     * mode gets 11 labels without "失分" and ending with "出场时间". Both lists are cleared first, so
     * calling this on every mode switch never duplicates labels.
     */
    private void initTeamData() {
        if (!teamData.isEmpty()) {
            teamData.clear();
        }

        if (!rightDataItems.isEmpty()) {
            rightDataItems.clear();
        }

        if (flag == 1) {
            teamData.add("得分");
            teamData.add("失分");
            teamData.add("投篮");
            teamData.add("三分");
            teamData.add("罚球");
            teamData.add("篮板");
            teamData.add("助攻");
            teamData.add("盖帽");
            teamData.add("抢断");
            teamData.add("失误");
            teamData.add("犯规");
        } else {
            teamData.add("得分");
            teamData.add("投篮");
            teamData.add("三分");
            teamData.add("罚球");
            teamData.add("篮板");
            teamData.add("助攻");
            teamData.add("盖帽");
            teamData.add("抢断");
            teamData.add("失误");
            teamData.add("犯规");
            teamData.add("出场时间");
        }


        // Copied into rightDataItems rather than handed over, because rightDataAdapter keeps the
        // list it was given in initViews.
        rightDataItems.addAll(teamData);
        rightDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        BusUtils.register(this);
        // Bundle.getInt returns 0 when a key is absent, so a missing argument becomes id 0.
        this.leagueId = getArguments().getInt("leagueId");
        this.seasonId = getArguments().getInt("seasonId");

        rightViewBinder = new FBBestRightViewBinder();
        rvDataName.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rightDataAdapter.setItems(rightDataItems);
        rvDataName.setAdapter(rightDataAdapter);
        rightDataAdapter.register(String.class, rightViewBinder);

        dataViewBinder = new BBBestDataViewBinder();
        rvDataInfo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataAdapter.setItems(dataItems);
        rvDataInfo.setAdapter(dataAdapter);
        dataAdapter.register(BBBestDataModel.class, dataViewBinder);

        dataViewBinder.setOnItemClickListener(new BBBestDataViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(BBBestDataModel model) {
                if (flag == 1) {
                    TeamDetailActivity.startActivity(getContext(), leagueId, 2, seasonId, model.getTeamId());
                }
            }
        });

        rightViewBinder.setOnItemClickListener(new FBBestRightViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                // Maps the tapped label to request codes and header texts. Team and player codes
                // differ for the same label: "投篮" sets teamStateType 10 and stateType 7, while
                // "得分" sets both to 1. "投篮", "三分" and "罚球" show three header columns; every other
                // label shows one column reading "场均". "失分" sets only teamStateType and "出场时间"
                // sets only stateType, matching the single mode whose label list holds each of
                // them.
                switch (title) {
                    case "得分":
                        teamStateType = 1;
                        stateType = 1;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "失分":
                        teamStateType = 2;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "投篮":
                        stateType = 7;
                        teamStateType = 10;
                        tvOneBar.setText("出手");
                        tvTwoBar.setText("命中");
                        tvThreeBar.setText("命中%");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "三分":
                        teamStateType = 13;
                        stateType = 8;
                        tvOneBar.setText("出手");
                        tvTwoBar.setText("命中");
                        tvThreeBar.setText("命中%");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "罚球":
                        teamStateType = 16;
                        stateType = 9;
                        tvOneBar.setText("出手");
                        tvTwoBar.setText("命中");
                        tvThreeBar.setText("命中%");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "篮板":
                        teamStateType = 3;
                        stateType = 2;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "助攻":
                        teamStateType = 6;
                        stateType = 3;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "盖帽":
                        teamStateType = 8;
                        stateType = 5;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "抢断":
                        teamStateType = 7;
                        stateType = 4;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "犯规":
                        teamStateType = 9;
                        stateType = 6;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "失误":
                        teamStateType = 19;
                        stateType = 11;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "出场时间":
                        stateType = 13;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                }
                // Refetches for the current mode, so the new category replaces the rows in the
                // table.
                if (flag == 1){
                    requestBestTeamData();
                }else {
                    requestBestPlayerData();
                }

            }
        });

        // Team mode opens the team detail screen with the row's own season id; player mode opens
        // the player detail screen. Both pass the constant 2.
        dataViewBinder.setOnItemClickListener(new BBBestDataViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(BBBestDataModel model) {
                if (flag == 1) {
                    TeamDetailActivity.startActivity(getContext(), leagueId, 2, model.getSeasonId(), model.getTeamId());
                } else {
                    PlayerDetailActivity.startActivity(getContext(), model.getPlayerId(), 2, leagueId, model.getTeamId());
                }
            }
        });

    }

    @OnClick(R.id.btn_team)
    public void btnTeam() {
        btnTeam.setTextColor(ResourceUtils.getColorById(R.color.white));
        btnTeam.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
        btnPlayer.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnPlayer.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
        this.flag = 1;
        this.teamStateType = 1;
        dataViewBinder.setFlag(1);
        rightViewBinder.setPosition(0);
        tvOneBar.setText("场均");
        tvOneBar.setVisibility(View.VISIBLE);
        tvTwoBar.setVisibility(View.GONE);
        tvThreeBar.setVisibility(View.GONE);
        this.initTeamData();
        this.requestBestTeamData();

    }

    @OnClick(R.id.btn_player)
    public void btnPlayer() {
        btnTeam.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnTeam.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
        btnPlayer.setTextColor(ResourceUtils.getColorById(R.color.white));
        btnPlayer.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
        this.flag = 2;
        this.stateType = 1;

        dataViewBinder.setFlag(2);
        rightViewBinder.setPosition(0);
        tvOneBar.setText("场均");
        tvOneBar.setVisibility(View.VISIBLE);
        tvTwoBar.setVisibility(View.GONE);
        tvThreeBar.setVisibility(View.GONE);
        this.initTeamData();
        this.requestBestPlayerData();
    }

    /**
     * 请求数据
     */
    private void requestBestPlayerData() {
        // Fetches player rankings for the stored league, season and stateType.
        Api.requestBBBestPlayer(this.leagueId, this.seasonId, this.stateType, new RequestCallback<BBBestDataResponse>() {
            @Override
            public void onSucceed(BBBestDataResponse bbBestDataResponse) {
                dismissLoading();
                // unbind clears the bound views once the view is destroyed, so touching
                // mStateLinearLayout after that would fail.
                if (isViewDestroyed) {
                    return;
                }
                // Old rows are dropped first, so a null or empty response shows the empty state
                // instead of leftover rows.
                if (!dataItems.isEmpty()) {
                    dataItems.clear();
                }
                if (bbBestDataResponse != null && !bbBestDataResponse.getData().isEmpty()) {
                    dataItems.addAll(bbBestDataResponse.getData());
                    mStateLinearLayout.showContent();
                } else {
                    mStateLinearLayout.showEmpty();
                }
                // Runs on both the content and the empty path, keeping the adapter in step with
                // dataItems.
                dataAdapter.notifyDataSetChanged();

            }

            // On a server failure or network error the previous rows stay. Only the loading dialog
            // is dismissed and a centered toast shown.
            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private void requestBestTeamData() {
        // Same flow as requestBestPlayerData, but for team rankings and keyed by teamStateType.
        Api.requestBBBestTeam(this.leagueId, this.seasonId, this.teamStateType, new RequestCallback<BBBestDataResponse>() {
            @Override
            public void onSucceed(BBBestDataResponse bbBestDataResponse) {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }

                if (!dataItems.isEmpty()) {
                    dataItems.clear();
                }
                if (bbBestDataResponse != null && !bbBestDataResponse.getData().isEmpty()) {
                    dataItems.addAll(bbBestDataResponse.getData());
                    mStateLinearLayout.showContent();
                } else {
                    mStateLinearLayout.showEmpty();
                }
                dataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });

    }


    /**
     * Only stores the season; the table keeps its rows until the next request, which then uses
     * this id.
     */
    @BusUtils.Bus(tag = "BB_BEST_SEASON_ID")
    public void updateSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * Stores the season and fires the request for the current mode only, since both callbacks
     * refill the same dataItems.
     */
    @BusUtils.Bus(tag = "BB_BEST_NEW_SEASON_ID")
    public void updateNewSeasonId(int seasonId) {
        // For example, with flag 2 only requestBestPlayerData runs, using the current stateType
        // and the new season.
        this.seasonId = seasonId;
        if (flag == 1) {
            this.requestBestTeamData();
        } else {
            this.requestBestPlayerData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
