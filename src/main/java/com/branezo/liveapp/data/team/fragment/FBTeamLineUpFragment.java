/*
 * Shows a football team's squad for a chosen season: a horizontal strip of leagues, a coach card,
 * and a player table whose stat columns scroll sideways together. onLazyLoad fills the twelve
 * column titles and fetches the league list. When that list comes back non-empty, the first league
 * is selected and its lineup is fetched, which fills playerList and the coach views. Tapping a
 * league or receiving a year over the bus fetches again, and isCurrentRequest drops lineup replies
 * whose year or league no longer match the fields. Horizontal scrolling is mirrored between the
 * header scroll view and every cached row holder through the content adapter's offset.
 */
package com.branezo.liveapp.data.team.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.adapter.DataTopRightAdapter;
import com.branezo.liveapp.data.entity.FBTeamLineUpResponse;
import com.branezo.liveapp.data.entity.TeamScheduleHeaderModel;
import com.branezo.liveapp.data.entity.TeamScheduleHeaderResponse;
import com.branezo.liveapp.data.player.activity.PlayerDetailActivity;
import com.branezo.liveapp.data.team.adapter.LineUpContentAdapter;
import com.branezo.liveapp.data.team.adapter.TeamScheduleHeaderViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the row adapter's scroll listener, so a sideways drag inside one row can also move the
 * column header.
 */
public class FBTeamLineUpFragment extends BaseFragment implements LineUpContentAdapter.OnContentScrollListener {
    @BindView(R.id.rv_line_up_header)
    public RecyclerView rvLineUpHeader;//联赛
    @BindView(R.id.hor_tab_scrollview)
    public CustomHorizontalScrollView horTabScrollView;//头部隐藏布局
    @BindView(R.id.rv_tab_right)
    public RecyclerView rvTabRight;//右侧列表头部
    @BindView(R.id.rv_player_stats)
    public RecyclerView rvPlayerStats;//右侧数据
    @BindView(R.id.iv_player_header)
    public ImageView ivPlayerLogo;
    @BindView(R.id.tv_coach_name)
    public TextView tvCoachName;
    @BindView(R.id.tv_coach_info)
    public TextView tvCoachInfo;

    /**
     * headerAdapter and headerItems are created up front and handed over in initViews; the
     * callbacks change headerItems in place and then notify, so the list must stay the same
     * instance.
     */
    public MultiTypeAdapter headerAdapter;
    public List headerItems = new ArrayList();
    public DataTopRightAdapter topRightAdapter;
    public LineUpContentAdapter contentAdapter;
    /**
     * Same shared-instance rule as headerItems: topRightAdapter receives this list in initViews
     * and shows later additions only after notifyDataSetChanged.
     */
    public List<String> topRightItems;
    public Integer teamId;
    /**
     * Starts at 0 until the league list returns; it is read when a lineup reply arrives, to
     * discard stale ones, and when opening a player's details.
     */
    public Integer leagueId = 0;
    public String year;
    public List<FBTeamLineUpResponse.TeamPlayersDTO> playerList;

    /**
     * teamId must be non-null because putInt unboxes it; initViews reads both arguments back under
     * the same keys.
     */
    public static FBTeamLineUpFragment getInstance(Integer teamId, String year) {
        FBTeamLineUpFragment mFragment = new FBTeamLineUpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("year", year);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Builds the adapter and lists before any view exists, so initViews can attach them straight
     * away.
     */
    public FBTeamLineUpFragment() {
        headerAdapter = new MultiTypeAdapter();
        playerList = new ArrayList<>();
        topRightItems = new ArrayList<>();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_team_line_up;
    }

    /**
     * Loading is dismissed by the lineup callbacks, or by the header callbacks when no lineup is
     * requested. topRightAdapter must already have been set by initViews.
     */
    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        initTopRightData();
        getTeamLineUpHeader();
    }

    /**
     * Appends twelve column titles for the stat table's header row, adding to the existing list
     * rather than replacing it.
     */
    private void initTopRightData() {
        topRightItems.add("评分");
        topRightItems.add("进球");
        topRightItems.add("助攻");
        topRightItems.add("出场");
        topRightItems.add("首发");
        topRightItems.add("时间");
        topRightItems.add("黄牌");
        topRightItems.add("红牌");
        topRightItems.add("传球%");
        topRightItems.add("1V1成功");
        topRightItems.add("最佳");
        topRightItems.add("身价/€");
        topRightAdapter.notifyDataSetChanged();
    }

    private void getTeamLineUpHeader() {
        Api.requestFBTeamLeagueInfo(teamId, year, new RequestCallback<TeamScheduleHeaderResponse>() {
            @Override
            public void onSucceed(TeamScheduleHeaderResponse response) {
                // Cleared before the null check, so a null or empty response leaves the league
                // strip empty.
                if (!headerItems.isEmpty()) {
                    headerItems.clear();
                }
                if (response != null && !response.getData().isEmpty()) {
                    headerItems.addAll(response.getData());
                    // The first league becomes the active one: leagues [5, 9] set leagueId to 5
                    // and request league 5's lineup, and loading stays up until that request
                    // finishes.
                    leagueId = response.getData().get(0).getId();
                    getTeamLineUpData(year, leagueId);
                } else {
                    dismissLoading();
                }
                // Runs on both branches, so the strip is redrawn whether it was refilled or
                // emptied.
                headerAdapter.notifyDataSetChanged();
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

    private void getTeamLineUpData(String year, Integer leagueId) {
        Api.requestFBTeamLineUpInfo(teamId, year, leagueId, new RequestCallback<FBTeamLineUpResponse>() {
            @Override
            public void onSucceed(FBTeamLineUpResponse response) {
                // Hidden before the staleness check, so a dropped reply still ends the loading
                // state.
                dismissLoading();
                // Compares the year and league captured when this request was sent with the
                // current fields: a reply for league 5 that arrives after the user tapped league 9
                // is ignored and the table is left as is.
                if (!isCurrentRequest(year, leagueId)) {
                    return;
                }
                if (!playerList.isEmpty()) {
                    playerList.clear();
                }
                if (response != null) {
                    // Only the first manager is shown; the info line joins age and nationality.
                    if (!response.getManagers().isEmpty()) {
                        ImageUtils.loadCircle(response.getManagers().get(0).getManageLogo(), R.drawable.ic_user_head_default, ivPlayerLogo);
                        tvCoachName.setText(response.getManagers().get(0).getManagerNameZh());
                        tvCoachInfo.setText(response.getManagers().get(0).getAge() + "岁、" + response.getManagers().get(0).getNationality());
                    }
                    // If the player list is empty, the adapter is given the cleared list.
                    if (!response.getTeamPlayers().isEmpty()) {
                        playerList.addAll(response.getTeamPlayers());
                    }
                }
                // The same list instance is passed each time, so after the clear above the table
                // is reset even when the response is null.
                contentAdapter.setDatas(playerList);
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

    /**
     * Null-aware equality on both values; two nulls count as a match.
     */
    private boolean isCurrentRequest(String year, Integer leagueId) {
        return TextUtils.equals(year, this.year)
                && (leagueId == null ? this.leagueId == null : leagueId.equals(this.leagueId));
    }

    @Override
    public void initViews() {
        BusUtils.register(this);
        // The arguments must be read here, before onLazyLoad, because the header request uses
        // teamId and year.
        teamId = getArguments().getInt("teamId");
        year = getArguments().getString("year");
        rvLineUpHeader.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        headerAdapter.setItems(headerItems);
        rvLineUpHeader.setAdapter(headerAdapter);
        TeamScheduleHeaderViewBinder headerBinder = new TeamScheduleHeaderViewBinder();
        headerAdapter.register(TeamScheduleHeaderModel.class, headerBinder);
        topRightAdapter = new DataTopRightAdapter(getContext());
        rvTabRight.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topRightAdapter.setDatas(topRightItems);
        rvTabRight.setAdapter(topRightAdapter);
        rvPlayerStats.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        contentAdapter = new LineUpContentAdapter(getContext());
        rvPlayerStats.setAdapter(contentAdapter);
        // Registering as listener lets a row's horizontal scroll reach onScroll, which moves the
        // header strip.
        contentAdapter.setOnContentScrollListener(this);
        // On vertical scroll, every cached row holder is snapped to the adapter's current
        // horizontal offset, so rows that come into view show the same columns as the others.
        rvPlayerStats.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<LineUpContentAdapter.ItemViewHolder> mHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (mHolderCacheList != null) {
                    int cacheSize = mHolderCacheList.size();
                    for (int index = 0; index < cacheSize; index++) {
                        LineUpContentAdapter.ItemViewHolder holder = mHolderCacheList.get(index);
                        holder.horScrollview.scrollTo(contentAdapter.getOffsetX(), 0);
                    }
                }
            }
        });
        // Dragging the header strip pushes its x position to every cached row, so data columns
        // stay under their titles.
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                List<LineUpContentAdapter.ItemViewHolder> mHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (mHolderCacheList != null) {
                    int cacheSize = mHolderCacheList.size();
                    for (int index = 0; index < cacheSize; index++) {
                        LineUpContentAdapter.ItemViewHolder holder = mHolderCacheList.get(index);
                        holder.horScrollview.scrollTo(x, 0);
                    }
                }
            }
        });
        headerBinder.setOnItemClickListener(new TeamScheduleHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(TeamScheduleHeaderModel item) {
                showLoading(getContext());
                // Updating leagueId before the request makes any older lineup reply fail
                // isCurrentRequest.
                leagueId = item.getId();
                getTeamLineUpData(year, leagueId);
            }
        });
        contentAdapter.setOnItemClickListener(new LineUpContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FBTeamLineUpResponse.TeamPlayersDTO item) {
                // Opens the player's page with the league selected at tap time and this team.
                PlayerDetailActivity.startActivity(getContext(), item.getId(), 1, leagueId, teamId);
            }
        });
    }

    /**
     * Year changes arrive on this bus tag. The header reload resets leagueId to the first league
     * if that request succeeds. The lineup request below still uses the leagueId held at call
     * time; its response is dropped if leagueId has changed by then.
     */
    @BusUtils.Bus(tag = "UPDATE_LINE_UP_YEAR_VALUE")
    public void updateYearValue(String year) {
        showLoading(getContext());
        // The field is set before both requests, so only a lineup reply for this year passes
        // isCurrentRequest.
        this.year = year;
        getTeamLineUpHeader();
        getTeamLineUpData(this.year, leagueId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the bus no longer delivers year updates to
        // a destroyed fragment.
        BusUtils.unregister(this);
    }

    /**
     * Nothing is refreshed when the fragment comes back into view; data loads only through
     * onLazyLoad, league taps and the year bus.
     */
    @Override
    public void onSecondResume() {

    }

    @Override
    public void onScroll(int x) {
        // The null check skips the call when the header view is not bound.
        if (horTabScrollView != null) {
            horTabScrollView.scrollTo(x, 0);
        }
    }
}
