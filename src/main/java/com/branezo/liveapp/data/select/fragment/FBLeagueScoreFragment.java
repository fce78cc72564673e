/*
 * Shows a league's standings list, a two-column legend grid and an optional rule text, all filled
 * from one Api.requestFBScore response. getInstance stores leagueId and seasonId as arguments, and
 * initViews reads them back and registers the row binders. onLazyLoad makes the first request, and
 * later updateArgs or the three filter buttons change stageId, round or type and request again
 * with the rest kept. Every successful response replaces both lists, and refreshState then brings
 * the state layout and refresh layout into line with the new row count.
 */
package com.branezo.liveapp.data.select.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.data.entity.FBLeagueRankingModel;
import com.branezo.liveapp.data.select.adapter.FBLeagueScoreViewBinder;
import com.branezo.liveapp.data.select.adapter.RangeViewBinder;
import com.branezo.liveapp.data.team.activity.TeamDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FBLeagueScoreFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.tv_rule_title)
    public TextView tvRuleTitle;
    @BindView(R.id.tv_rule_content)
    public TextView tvRuleContent;
    @BindView(R.id.rv_range)
    public RecyclerView rvRange;
    @BindView(R.id.btn_all)
    public Button btnAll;
    @BindView(R.id.btn_owner)
    public Button btnOwner;
    @BindView(R.id.btn_guest)
    public Button btnGuest;

    /**
     * leagueId and seasonId come from the arguments, while stageId, round and type stay null and
     * go to the request as-is until updateArgs or a button sets them.
     */
    public Integer leagueId;
    public Integer seasonId;
    public Integer stageId;
    public Integer round;
    public Integer type;

    /**
     * This second adapter serves rvRange apart from the base mAdapter, and rangItems is handed to
     * it by reference, so editing the list and notifying is enough to redraw the grid.
     */
    public MultiTypeAdapter rangeAdapter = new MultiTypeAdapter();
    public List rangItems = new ArrayList();

    public FBLeagueScoreFragment() {
        // Required empty public constructor
    }

    /**
     * create FBLeagueScoreFragment object by id
     */
    public static FBLeagueScoreFragment getInstance(int leagueId, int seasonId) {
        FBLeagueScoreFragment fragment = new FBLeagueScoreFragment();
        // initViews reads these keys back; a fragment built without this factory has no arguments
        // Bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId",leagueId);
        bundle.putInt("seasonId",seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_league_ranking;
    }

    @Override
    public void initViews() {
        super.initViews();
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        // Both pull gestures are turned off, so new data only arrives through lazy load,
        // updateArgs, the filter buttons or onSecondResume.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        // Standings rows go to the base list adapter, and colour legend entries go to rangeAdapter
        // shown two per row.
        FBLeagueScoreViewBinder binder = new FBLeagueScoreViewBinder();
        mAdapter.register(FBLeagueRankingModel.LeagueRankDTO.class,binder);
        RangeViewBinder rangeBinder = new RangeViewBinder();
        rvRange.setLayoutManager(new GridLayoutManager(getContext(),2));
        rangeAdapter.setItems(rangItems);
        rvRange.setAdapter(rangeAdapter);
        rangeAdapter.register(FBLeagueRankingModel.ColorsDTO.class,rangeBinder);
        binder.setOnItemClickListener(new FBLeagueScoreViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(FBLeagueRankingModel.LeagueRankDTO data) {
                // A tapped row opens team details with this fragment's league and season, the
                // literal 1, and the row's team id.
                TeamDetailActivity.startActivity(getContext(),leagueId,1,seasonId,data.getTeamId());
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // The first load shows the loading dialog; updateArgs does not, while the button path
        // does.
        showLoading(getContext());
        requestFBScore();
    }

    /**
     *  @param stageId  阶段id
     *  @param round    轮
     *  @param type     类型
     */
    public void updateArgs(Integer stageId, Integer round, Integer type) {
        this.stageId = stageId;
        this.round = round;
        this.type = type;
        // The request fires at once with the new values and leaves leagueId and seasonId
        // unchanged.
        requestFBScore();
    }

    /**
     * 请求FB积分排名
     */
    private void requestFBScore() {
        Api.requestFBScore(type, stageId, leagueId, seasonId, round,new RequestCallback<FBLeagueRankingModel>() {

            @Override
            public void onSucceed(FBLeagueRankingModel data) {
                // On success the dialog is dismissed before the destroyed-view check, while the
                // failure paths check first.
                dismissLoading();
                // A response that arrives after the view is gone returns before touching any view.
                if (isViewDestroyed) {return;}
                // Both lists are cleared so a new filter result replaces the old rows instead of
                // being appended to them.
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (!rangItems.isEmpty()){
                    rangItems.clear();
                }
                if (!Utils.isEmpty(data.getLeagueRank())){
                    mItems.addAll(data.getLeagueRank());
                }else {
                    // An empty standings list shows the empty state here, and refreshState(0) then
                    // shows it again with the styled image.
                    mStateLayout.showEmpty();
                }
                if (data.getColors()!=null&&!data.getColors().isEmpty()){
                    rangItems.addAll(data.getColors());
                }
                if (!TextUtils.isEmpty(data.getEventRule())){
                    tvRuleTitle.setVisibility(View.VISIBLE);
                    tvRuleContent.setVisibility(View.VISIBLE);
                    // The rule text splits at the first newline only, so "Title\nA\nB" gives title
                    // "Title" and content "A\nB", and text without a newline gives empty content.
                    String[] splits = data.getEventRule().split("\\n",2);
                    tvRuleTitle.setText(splits[0]);
                    tvRuleContent.setText(splits.length > 1 ? splits[1] : "");
                }else {
                    tvRuleTitle.setVisibility(View.GONE);
                    tvRuleContent.setVisibility(View.GONE);
                }
                // Both adapters are notified because both backing lists were rebuilt.
                mAdapter.notifyDataSetChanged();
                rangeAdapter.notifyDataSetChanged();
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Failures keep the previous rows, and refreshState(0) ends any pending refresh or
                // load as failed.
                if (isViewDestroyed) {return;}
                dismissLoading();
                ToastUtils.showCenter(errorMsg);
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {return;}
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
                refreshState(0);
            }
        });
    }

    /**
     * 刷新状态
     */
    public void refreshState(int datasize) {
        // state 1: content shown, state 2: empty shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else {
            if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
            }
        }
        // datasize only sets the success flag of finishRefresh or finishLoadMore, so 12 rows means
        // success and 0 means failure.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(datasize > 0);
        } else {
            if (mRefreshLayout.getState() == RefreshState.Loading) {
                mRefreshLayout.finishLoadMore(datasize > 0);
            }
        }
        // No-more-data is always set because the whole table comes in one response; refresh()
        // clears it again before its request.
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onSecondResume() {
        // Coming back with no rows triggers a reload, while cached rows are simply redrawn.
        if (mItems.size()==0){
            mStateLayout.showLoading();
            requestFBScore();
        }else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    public void refresh() {
        mRefreshLayout.setNoMoreData(false);
        requestFBScore();
    }

    /**
     * Nothing to page: load-more is disabled in initViews and the full table arrives at once.
     */
    @Override
    public void loadMore() {
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // The standings use a vertical single-column list, unlike the two-column grid used for
        // rvRange.
        return new
                LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @OnClick({R.id.btn_all, R.id.btn_owner, R.id.btn_guest})
    public void onClick(View view) {
        // btn_all maps to type 1, btn_owner to 2 and btn_guest to 3; any other id leaves type
        // unchanged.
        switch (view.getId()) {
            case R.id.btn_all:
                type = 1;
                break;
            case R.id.btn_owner:
                type = 2;
                break;
            case R.id.btn_guest:
                type = 3;
                break;
        }
        // Restyling the buttons also triggers the reload with the new type.
        showSelectedStyle(type);
    }
    /**
     *  设置选中样式
     */
    private void showSelectedStyle(Integer type) {
        // Exactly one button gets white text on the gradient background and the other two turn
        // grey on transparent; any value other than 1 or 2, such as 3, highlights the guest
        // button.
        if (type == 1){
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
        } else if (type==2){
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
        }else {
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
        }
        // The reload keeps the current stageId, round, leagueId and seasonId and changes only
        // type.
        showLoading(getContext());
        requestFBScore();
    }
}
