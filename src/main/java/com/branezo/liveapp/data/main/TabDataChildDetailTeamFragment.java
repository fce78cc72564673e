/*
 * Shows a league's team statistics for one season as a vertical list, with a second list of twelve
 * category titles above it. getTitleList fills the titles, and getDetail requests rows for the
 * current seasonId and stateType through Api.requestTeam. onTitleItemClick changes stateType and
 * titlePosition and then requests again. initData resets both values to the first category, so a
 * season change, first load or error retry always comes back to category 1. Results replace mItems
 * in place, and mStateLayout switches between loading, content, empty and error.
 */
package com.branezo.liveapp.data.main;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.adapter.DataPlayerTitleViewBinder;
import com.branezo.liveapp.data.adapter.DataTeamDetailViewBinder;
import com.branezo.liveapp.data.entity.DataPlayerTitleBean;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.entity.FootballTeamRes;
import com.branezo.liveapp.data.entity.TeamBean;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class TabDataChildDetailTeamFragment extends DataDetailFragment<FootBallDataTab> implements DataPlayerTitleViewBinder.OnViewBinderInterface {


    @BindView(R.id.recycler_view_title)
    public RecyclerView recyclerViewTitle;

    @BindView(R.id.layout_title)
    public LinearLayout layoutTitle;

    /**
     * Backs recyclerViewTitle; initViews hands it the titleBeanList object itself, which is why
     * getTitleList edits that list in place instead of assigning a new one.
     */
    public MultiTypeAdapter adapter_title = new MultiTypeAdapter();
    public List<DataPlayerTitleBean> titleBeanList = new ArrayList<>();
    /**
     * Category id sent as the third argument of Api.requestTeam; it is the clicked title's id, 1
     * to 12.
     */
    public int stateType;
    /**
     * One-based index of the selected title, copied onto the first result row; clicking zero-based
     * position 2 gives 3.
     */
    public int titlePosition;

    @Override
    public void loadMore() {
        // There is no paging, so the footer is closed at once and the load-more gesture fetches
        // nothing.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void refresh() {
        getDetail();
        // The indicator is closed right after the request is sent, not when it answers, so the
        // refresh animation does not wait for data.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onSeasonIdChanged() {
        // A new season resets the page to the first category before requesting.
        initData();
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        initData();
    }

    @Override
    public void onSecondResume() {
        // If either list was lost, everything is rebuilt; otherwise the rows already held are just
        // redrawn.
        if (Utils.isEmpty(mItems) || Utils.isEmpty(titleBeanList)) {
            initData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    private void initData() {
        // Starts at category 1 and title position 1 to match the first title, the only one
        // marked selected by getTitleList.
        stateType = 1;
        titlePosition = 1;
        getTitleList();
        getDetail();
    }

    private void getTitleList() {
        List<DataPlayerTitleBean> list = new ArrayList<>();
        // Ids run 1 to 12, so each title's id equals its one-based position, the same pair of
        // values onTitleItemClick assigns.
        for (int i = 1; i < 13; ++i) {
            DataPlayerTitleBean bean = new DataPlayerTitleBean();
            bean.setId(i);
            switch (i) {
                case 1:
                    bean.setTitle("进球");
                    break;
                case 2:
                    bean.setTitle("点球");
                    break;
                case 3:
                    bean.setTitle("失球");
                    break;
                case 4:
                    bean.setTitle("射门");
                    break;
                case 5:
                    bean.setTitle("射正");
                    break;
                case 6:
                    bean.setTitle("助攻");
                    break;
                case 7:
                    bean.setTitle("成功传球");
                    break;
                case 8:
                    bean.setTitle("拦截");
                    break;
                case 9:
                    bean.setTitle("抢断");
                    break;
                case 10:
                    bean.setTitle("犯规");
                    break;
                case 11:
                    bean.setTitle("红牌");
                    break;
                case 12:
                    bean.setTitle("黄牌");
                    break;
            }
            // Only the first title starts selected.
            bean.setSelected(i == 1);
            list.add(bean);
        }
        // The list is cleared and refilled rather than reassigned, because adapter_title holds
        // this exact list object.
        titleBeanList.clear();
        titleBeanList.addAll(list);
        adapter_title.notifyDataSetChanged();
    }

    private void getDetail() {
        ViseLog.i("赛季ID TEAM " + seasonId);
        Api.requestTeam(data.getLeagueId(), seasonId, stateType, new RequestCallback<FootballTeamRes>() {
            @Override
            public void onSucceed(FootballTeamRes res) {
                // A reply that arrives after the view is gone is dropped, so no destroyed views
                // are touched.
                if (isViewDestroyed) {
                    return;
                }
                // A null body or null data list counts as an error; retry goes through onLazyLoad,
                // which shows loading and resets to category 1.
                if (res == null || res.getData() == null) {
                    mStateLayout.showError(0, null, null, v -> {
                        onLazyLoad();
                    });
                } else {
                    // Old rows are dropped in both the empty and the non-empty case.
                    mItems.clear();
                    if (res.getData().size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        // Only the first row carries titlePosition, for example 3 after the third
                        // title is clicked.
                        res.getData().get(0).setType(titlePosition);
                        mItems.addAll(res.getData());
                        mStateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> {
                    onLazyLoad();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> {
                    onLazyLoad();
                });
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewTitle);
        // Item animations are turned off on the title list.
        recyclerViewTitle.setItemAnimator(null);
        // This fragment is the binder's listener and receives onTitleItemClick.
        adapter_title.register(DataPlayerTitleBean.class, new DataPlayerTitleViewBinder(TabDataChildDetailTeamFragment.this));
        adapter_title.setItems(titleBeanList);
        recyclerViewTitle.setAdapter(adapter_title);

        mAdapter.register(TeamBean.class, new DataTeamDetailViewBinder());

        // Colour 0 is fully transparent ARGB, so whatever lies behind the list shows through.
        mRecyclerView.setBackgroundColor(0);
    }

    @Override
    public void onTitleItemClick(int position, DataPlayerTitleBean data) {
        stateType = data.getId();
        // position is zero-based; adding one lines it up with the title ids 1 to 12.
        titlePosition = position + 1;
        getDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_tab_data_child_detail_team;
    }


}
