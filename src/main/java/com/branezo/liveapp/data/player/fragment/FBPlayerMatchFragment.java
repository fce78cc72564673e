/*
 * Shows a player's per-match stats for one season as a horizontal row of league chips above a
 * vertical stats list. setMatchYearValue stores the season and fetches the leagues. A successful
 * league reply rebuilds the chip row with an all-leagues entry first, resets the selection and
 * then fetches stats, and tapping a chip refetches stats for that league. Both requests read
 * playerId, leagueId and year from fields, so setMatchPlayerId must be called before
 * setMatchYearValue. The adapters and headerViewBinder created in initViews must also exist before
 * any reply arrives.
 */
package com.branezo.liveapp.data.player.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.entity.FBPlayerLeagueModel;
import com.branezo.liveapp.data.entity.FBPlayerLeagueResponse;
import com.branezo.liveapp.data.entity.FBPlayerMatchStatsModel;
import com.branezo.liveapp.data.entity.FBPlayerMatchStatsResponse;
import com.branezo.liveapp.data.player.adapter.FBPlayerMatchViewBinder;
import com.branezo.liveapp.data.player.adapter.PlayerMatchHeaderViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ToastUtils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FBPlayerMatchFragment extends BaseFragment {
    @BindView(R.id.state_layout)
    public StateLinearLayout mStateLayout;
    @BindView(R.id.rv_player_match_header)
    public RecyclerView rvMatchHeader;
    @BindView(R.id.rv_match_data)
    public RecyclerView rvMatchData;



    /**
     * Stays 0 until setMatchPlayerId is called, and any request sent before then carries 0 as the
     * player.
     */
    public Integer playerId = 0;
    /**
     * 0 selects the prepended all-leagues entry; otherwise it holds the id of the last tapped
     * league chip.
     */
    public Integer leagueId = 0;

    public MultiTypeAdapter mHeaderAdapter = new MultiTypeAdapter();
    public PlayerMatchHeaderViewBinder headerViewBinder;
    /**
     * Raw list shared by reference with mHeaderAdapter, so it is updated in place (clear, add) and
     * then notifyDataSetChanged is called, rather than being replaced.
     */
    public List mHeaderItems = new ArrayList<>();
    public MultiTypeAdapter mMatchAdapter = new MultiTypeAdapter();
    /**
     * Shared with mMatchAdapter in the same way as mHeaderItems and holds the
     * FBPlayerMatchStatsModel rows.
     */
    public List mMatchItems = new ArrayList<>();
    /**
     * Season passed to both requests; it is empty until setMatchYearValue runs.
     */
    public String year="";

    public void setMatchPlayerId(Integer id) {
        this.playerId = id;
    }
    /**
     * Changing the season refetches the leagues, and a successful league reply then refetches the
     * stats, so one call refreshes both lists.
     */
    public void setMatchYearValue(String year){
        this.year = year;
        getLeagueData(year);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_player_match;
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void initViews() {
        rvMatchHeader.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        mHeaderAdapter.setItems(mHeaderItems);
        rvMatchHeader.setAdapter(mHeaderAdapter);

        headerViewBinder = new PlayerMatchHeaderViewBinder();
        // Items are matched to binders by their class, so every header item must be an
        // FBPlayerLeagueModel.
        mHeaderAdapter.register(FBPlayerLeagueModel.class, headerViewBinder);


        rvMatchData.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mMatchAdapter.setItems(mMatchItems);
        rvMatchData.setAdapter(mMatchAdapter);

        FBPlayerMatchViewBinder statsViewBinder = new FBPlayerMatchViewBinder();
        mMatchAdapter.register(FBPlayerMatchStatsModel.class, statsViewBinder);


        headerViewBinder.setOnItemClickListener(new PlayerMatchHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(FBPlayerLeagueModel item) {
                // Tapping the prepended entry sets leagueId back to 0, and the season stays the
                // one already held in year.
                leagueId = item.getId();
                getMatchInfo();
            }
        });

    }


    /**
     * 获取所有赛事
     */
    private void getLeagueData(String season){
        Api.requestFBPlayerLeague(playerId, season, new RequestCallback<FBPlayerLeagueResponse>() {
            @Override
            public void onSucceed(FBPlayerLeagueResponse response) {
                // The old chips are dropped before the reply is applied, so an empty reply leaves
                // the row empty.
                if(!mHeaderItems.isEmpty()){
                    mHeaderItems.clear();
                }
                if(null !=response && !response.getData().isEmpty()){
                    // For example, a reply with three leagues yields four chips: a synthetic entry
                    // named 全部 with id 0 at index 0, followed by the three leagues in reply order.
                    FBPlayerLeagueModel mainModel = new FBPlayerLeagueModel();
                    mainModel.setLeagueName("全部");
                    mainModel.setId(0);
                    mHeaderItems.add(mainModel);
                    mHeaderItems.addAll(response.getData());
                    mStateLayout.showContent();
                }else{
                    // The content or empty state follows the league reply only, and the stats
                    // reply never changes it.
                    mStateLayout.showEmpty();
                }
                mHeaderAdapter.notifyDataSetChanged();

                // Stats are requested even when no leagues came back. leagueId and the highlight are
                // reset to the "全部" entry, so a new season does not keep an old league.
                leagueId = 0;
                headerViewBinder.mPosition = 0;
                getMatchInfo();


            }

            @Override
            public void onError() {
                // A failed league request leaves the previous chips, leagueId and stats in place
                // and does not request stats.
                ToastUtils.showCenter(R.string.net_request_error);
            }

            @Override
            public void onFailed(int code,String msg) {
                ToastUtils.showCenter(msg);
            }
        });
    }

    /**
     * Fetches stats for the current playerId, leagueId and year, and is called after each
     * successful league reply and after each chip tap.
     */
    private void getMatchInfo(){
        Api.requestFBPlayerMatchStats(playerId, leagueId, year, new RequestCallback<FBPlayerMatchStatsResponse>() {
            @Override
            public void onSucceed(FBPlayerMatchStatsResponse response) {
                // Old rows are cleared before the reply is checked, so a successful but empty
                // reply also ends with an empty list.
                if(!mMatchItems.isEmpty()){
                    mMatchItems.clear();
                }
                if(null !=response && !response.getData().isEmpty()){
                    mMatchItems.addAll(response.getData());
                }
                mMatchAdapter.notifyDataSetChanged();

            }

            // An error or failure clears the previous stats and shows a message.
            @Override
            public void onError() {
                mMatchItems.clear();
                mMatchAdapter.notifyDataSetChanged();
                ToastUtils.showCenter(R.string.net_request_error);
            }

            @Override
            public void onFailed(int code, String msg) {
                mMatchItems.clear();
                mMatchAdapter.notifyDataSetChanged();
                ToastUtils.showCenter(msg);
            }
        });
    }

}
