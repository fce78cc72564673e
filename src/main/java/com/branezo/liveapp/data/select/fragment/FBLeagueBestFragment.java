/*
 * Shows a league season's rankings in two modes, teams (flag 1) or players (flag 2), as a left
 * list of category names beside a right list of ranking rows. Tapping a category name maps it to a
 * numeric stat code for the current mode, relabels up to three column headers and refetches. The
 * two buttons switch mode, rebuild the category list and restart at 进球. Both request methods clear
 * and refill the shared dataItems list and switch the state layout between content and empty.
 * League and season ids come from the arguments set by getInstance and feed every request and
 * every detail screen.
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

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.entity.FBBestDataModel;
import com.branezo.liveapp.data.entity.FBBestPlayerDataResponse;
import com.branezo.liveapp.data.entity.FBBestTeamDataResponse;
import com.branezo.liveapp.data.player.activity.PlayerDetailActivity;
import com.branezo.liveapp.data.select.adapter.FBBestDataViewBinder;
import com.branezo.liveapp.data.select.adapter.FBBestRightViewBinder;
import com.branezo.liveapp.data.team.activity.TeamDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 联赛 最佳球员 最佳球队
 */
public class FBLeagueBestFragment extends BaseFragment {
    /**
     * Argument keys written by getInstance and read back in initViews, so the two must use the
     * same keys.
     */
    public static final String EXTRA_LEAGUE_ID = "extra_league_id";
    public static final String EXTRA_CUR_SEASON_ID = "extra_cur_season_id";

    /**
     * rvDataName shows the category names from rightDataItems, and rvDataInfo shows the ranking
     * rows from dataItems.
     */
    @BindView(R.id.rv_data_name)
    public RecyclerView rvDataName;
    @BindView(R.id.rv_data_info)
    public RecyclerView rvDataInfo;
    @BindView(R.id.btn_team)
    public Button btnTeam;
    @BindView(R.id.btn_player)
    public Button btnPlayer;
    /**
     * Three column headers over the ranking rows; each category choice sets their texts and hides
     * the ones it does not use.
     */
    @BindView(R.id.tv_one_col_bar)
    public TextView tvOneBar;
    @BindView(R.id.tv_two_col_bar)
    public TextView tvTwoBar;
    @BindView(R.id.tv_three_col_bar)
    public TextView tvThreeBar;

    /**
     * Set to empty when a request returns nothing, and back to content when rows arrive.
     */
    @BindView(R.id.state_layout_recycler_view)
    public StateLinearLayout mStateLinearLayout;

    /**
     * Both binders are created in initViews, so btnTeam, btnPlayer and the click listeners depend
     * on initViews having run first.
     */
    public FBBestDataViewBinder dataViewBinder;
    public FBBestRightViewBinder rightViewBinder;

    /**
     * 最佳球队的数据类型
     */
    public int teamStateType = 1; //球队 进球
    /**
     * 最佳球员的数据类型
     * <p>
     * 先设定 进球
     */
    public int stateType = 1;

    /**
     * Both are set from the arguments in initViews and are not changed anywhere else in this
     * class.
     */
    public int leagueId;
    public int seasonId;//当前赛季的id


    /**
     * rightDataItems is handed to rightDataAdapter in initViews and refilled in place by
     * initTeamData; teamData is a staging list whose contents are copied into it.
     */
    public MultiTypeAdapter rightDataAdapter = new MultiTypeAdapter();
    public List rightDataItems = new ArrayList();
    public List<String> teamData = new ArrayList<>();

    /**
     * dataItems is handed to dataAdapter in initViews, and both request callbacks clear and refill
     * it in place, so team rows and player rows never mix.
     */
    public MultiTypeAdapter dataAdapter = new MultiTypeAdapter();
    public List dataItems = new ArrayList();
    public List<FBBestDataModel> dataList = new ArrayList<>();

    /**
     * Decides which category list initTeamData builds, which code and which request a category tap
     * uses, and which detail screen a row opens. It starts at 1, so the first load is the team
     * ranking.
     */
    public int flag = 1;//1--》球队排行 2--》球员排行

    /**
     * Packs both ids into the arguments Bundle. initViews calls getArguments().getInt, so a
     * fragment created without this factory has null arguments and fails there with a
     * NullPointerException.
     */
    public static FBLeagueBestFragment getInstance(int leagueId, int seasonId) {
        FBLeagueBestFragment fragment = new FBLeagueBestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEAGUE_ID, leagueId);
        bundle.putInt(EXTRA_CUR_SEASON_ID, seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSecondResume() {

    }

    /**
     * Builds the category list for the current flag, then requests the team ranking with
     * teamStateType. Both flag and teamStateType start out as 1, which means team mode on 进球. The
     * loading indicator is closed by dismissLoading in each callback of the request.
     */
    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        initTeamData();
        requestBestTeamData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_league_best;
    }


    /**
     * Rebuilds the left category list for the current flag: 11 team categories when flag is 1,
     * otherwise 10 player categories. Both lists begin with 进球, which is why the mode buttons
     * reset the code to 1 and pass position 0. Each name must match a case in the category click
     * switch; otherwise a tap changes no code or header and only refetches.
     */
    private void initTeamData() {
        if (!teamData.isEmpty()) {
            teamData.clear();
        }
        if (!rightDataItems.isEmpty()) {
            rightDataItems.clear();
        }
        if (flag == 1) {
            teamData.add("进球");
            teamData.add("红黄牌");
            teamData.add("点球");
            teamData.add("射门");
            teamData.add("传中");
            teamData.add("失球");
            teamData.add("助攻");
            teamData.add("成功传球");
            teamData.add("拦截");
            teamData.add("抢断");
            teamData.add("犯规");
        } else {
            teamData.add("进球");
            teamData.add("助攻");
            teamData.add("红黄牌");
            teamData.add("点球");
            teamData.add("射门");
            teamData.add("传球");
            teamData.add("解围");
            teamData.add("拦截");
            teamData.add("过人");
            teamData.add("犯规");
        }
        rightDataItems.addAll(teamData);
        rightDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
        seasonId = getArguments().getInt(EXTRA_CUR_SEASON_ID);

        // Left list: each String item is drawn by rightViewBinder, and its click listener is set
        // below.
        rightViewBinder = new FBBestRightViewBinder();
        rvDataName.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rightDataAdapter.setItems(rightDataItems);
        rvDataName.setAdapter(rightDataAdapter);
        rightDataAdapter.register(String.class, rightViewBinder);

        // Right list: each FBBestDataModel row is drawn by dataViewBinder.
        dataViewBinder = new FBBestDataViewBinder();
        rvDataInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataAdapter.setItems(dataItems);
        rvDataInfo.setAdapter(dataAdapter);
        dataAdapter.register(FBBestDataModel.class, dataViewBinder);


        // Maps a tapped category name to request codes and column headers, then refetches for the
        // current mode. Every name in the team list sets teamStateType, and every name in the
        // player list sets stateType. A case may also set the other mode's code, and any code a
        // case does not set keeps its last value. Example: 射门 sets stateType 5 and teamStateType
        // 4, so in team mode requestBestTeamData sends 4 and the headers read 射门, 射正 and 成功率.
        rightViewBinder.setOnItemClickListener(new FBBestRightViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, String name) {
                switch (name) {
                    case "进球":
                        teamStateType = 1;
                        stateType = 1;
                        if (flag == 1) {
                            tvOneBar.setText("进球");
                            tvTwoBar.setText("点球");
                            tvOneBar.setVisibility(View.VISIBLE);
                            tvTwoBar.setVisibility(View.VISIBLE);
                            tvThreeBar.setVisibility(View.GONE);
                        } else {
                            tvOneBar.setText("进球");
                            tvTwoBar.setText("点球");
                            tvOneBar.setVisibility(View.VISIBLE);
                            tvTwoBar.setVisibility(View.VISIBLE);
                            tvThreeBar.setVisibility(View.GONE);
                        }
                        break;
                    // The second header is hidden first and shown with 关键传球 only in player mode,
                    // so team mode shows a single 助攻 column.
                    case "助攻":
                        teamStateType = 6;
                        stateType = 2;
                        tvOneBar.setText("助攻");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        if (flag == 2) {
                            tvTwoBar.setText("关键传球");
                            tvTwoBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "红黄牌":
                        teamStateType = 13;
                        stateType = 3;
                        tvOneBar.setText("黄牌");
                        tvTwoBar.setText("红牌");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "点球":
                        stateType = 7;
                        teamStateType = 2;
                        tvOneBar.setText("点球");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "射门":
                        stateType = 5;
                        teamStateType = 4;
                        tvOneBar.setText("射门");
                        tvTwoBar.setText("射正");
                        tvThreeBar.setText("成功率");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    // 传球, 解围 and 过人 appear only in the player list, so these cases set just
                    // stateType.
                    case "传球":
                        stateType = 10;
                        tvOneBar.setText("传球");
                        tvTwoBar.setText("成功");
                        tvThreeBar.setText("成功率");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    // 传中, 失球, 成功传球 and 抢断 appear only in the team list, so these cases set just
                    // teamStateType.
                    case "传中":
                        teamStateType = 14;
                        tvOneBar.setText("传中");
                        tvTwoBar.setText("成功");
                        tvThreeBar.setText("成功率");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "失球":
                        teamStateType = 3;
                        tvOneBar.setText("失球");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "成功传球":
                        teamStateType = 7;
                        tvOneBar.setText("成功传球");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "拦截":
                        teamStateType = 8;
                        stateType = 14;
                        tvOneBar.setText("拦截");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "抢断":
                        teamStateType = 9;
                        tvOneBar.setText("抢断");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "犯规":
                        teamStateType = 10;
                        stateType = 15;
                        tvOneBar.setText("犯规");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "过人":
                        stateType = 8;
                        tvOneBar.setText("过人");
                        tvTwoBar.setText("成功");
                        tvThreeBar.setText("成功率");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "解围":
                        stateType = 13;
                        tvOneBar.setText("解围");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                }


                // The request uses the code chosen above: teamStateType when flag is 1, stateType
                // otherwise.
                if (flag == 1) {
                    requestBestTeamData();
                } else {
                    requestBestPlayerData();
                }
            }
        });

        // A row tap opens a detail screen with ids taken from that row: TeamDetailActivity with
        // the team id in team mode, or PlayerDetailActivity with the player and team ids in player
        // mode.
        dataViewBinder.setOnItemClickListener(new FBBestDataViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(FBBestDataModel bean) {
                if (flag == 1) {
                    //联赛球队详情
                    TeamDetailActivity.startActivity(getContext(), leagueId, 1, seasonId, bean.getTeamId());
                } else {
                    //球员详情
                    PlayerDetailActivity.startActivity(getContext(), bean.getPlayerId(), 1, leagueId, bean.getTeamId());
                }
            }
        });

    }


    /**
     * Switches to team mode. It restyles the two buttons as selected and unselected, passes the
     * new state to both binders, and resets to 进球 (teamStateType 1, headers 进球 and 点球). flag is
     * set before initTeamData because initTeamData reads it to choose the list.
     */
    @OnClick(R.id.btn_team)
    public void btnTeam() {
        btnTeam.setTextColor(ResourceUtils.getColorById(R.color.white));
        btnTeam.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));

        btnPlayer.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnPlayer.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
        flag = 1;
        teamStateType = 1;
        dataViewBinder.setFlag(1);
        rightViewBinder.setPosition(0);

        tvOneBar.setText("进球");
        tvTwoBar.setText("点球");
        tvOneBar.setVisibility(View.VISIBLE);
        tvTwoBar.setVisibility(View.VISIBLE);
        tvThreeBar.setVisibility(View.GONE);
        initTeamData();
        requestBestTeamData();
    }

    /**
     * Same steps as btnTeam, for player mode. It resets only stateType, so teamStateType keeps its
     * last value until btnTeam resets it.
     */
    @OnClick(R.id.btn_player)
    public void btnPlayer() {
        btnTeam.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnTeam.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));

        btnPlayer.setTextColor(ResourceUtils.getColorById(R.color.white));
        btnPlayer.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));

        flag = 2;
        stateType = 1;
        dataViewBinder.setFlag(2);
        rightViewBinder.setPosition(0);

        tvOneBar.setText("进球");
        tvTwoBar.setText("点球");
        tvOneBar.setVisibility(View.VISIBLE);
        tvTwoBar.setVisibility(View.VISIBLE);
        tvThreeBar.setVisibility(View.GONE);
        initTeamData();
        requestBestPlayerData();
    }


    /**
     * Fetches the player ranking for the league, the season and the current stateType.
     */
    private void requestBestPlayerData() {
        Api.requestBestPlayer(leagueId, seasonId, stateType, new RequestCallback<FBBestPlayerDataResponse>() {
            @Override
            public void onSucceed(FBBestPlayerDataResponse responseDatas) {
                dismissLoading();
                // dismissLoading is called before the destroyed-view check, so the indicator is
                // closed either way; the lists and the layout are touched only while the view
                // exists.
                if (isViewDestroyed) return;

                // Old rows are cleared on every success, so after notifyDataSetChanged an empty
                // answer leaves no stale rows behind.
                if (!dataItems.isEmpty()) {
                    dataItems.clear();
                }

                // A null response or an empty stats list shows the empty state instead of the
                // content.
                if (responseDatas==null||responseDatas.getStats().isEmpty()){
                    //为空
                    mStateLinearLayout.showEmpty();
                }else {
                    mStateLinearLayout.showContent();
                    dataItems.addAll(responseDatas.getStats());
                }
                dataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure keeps the previous rows and layout state and only passes the server
                // message to ToastUtils.showCenter.
                if (isViewDestroyed) return;
                dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                // Shows the fixed net_request_error string instead of a server message.
                if (isViewDestroyed) return;
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Same flow as requestBestPlayerData, but it sends teamStateType and takes the rows from
     * getData() instead of getStats().
     */
    private void requestBestTeamData() {
        Api.requestBestTeam(leagueId, seasonId, teamStateType, new RequestCallback<FBBestTeamDataResponse>() {
            @Override
            public void onSucceed(FBBestTeamDataResponse responseData) {
                dismissLoading();
                if (isViewDestroyed) return;

                if (!dataItems.isEmpty()) {
                    dataItems.clear();
                }
                if (responseData == null || responseData.getData().isEmpty()) {
                    //为空
                    mStateLinearLayout.showEmpty();
                } else {
                    mStateLinearLayout.showContent();
                    dataItems.addAll(responseData.getData());
                }
                dataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }
}
