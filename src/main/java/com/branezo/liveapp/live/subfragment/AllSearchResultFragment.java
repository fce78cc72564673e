/*
 * Shows a mixed search result page in a two-column grid. It holds up to three anchors, six live
 * rooms, three matches grouped by date and three teams, with each section led by a Category
 * header. onLazyLoad, onSecondResume and pull-to-refresh all go through search, which rebuilds
 * mItems from a single Api.searchByWord response. refreshState then picks the content or empty
 * view and ends any refresh in progress. Tapping a header switches the parent fragment to the
 * matching tab, and tapping an item opens a live room or a match detail screen.
 */
package com.branezo.liveapp.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.AllSearchResponse;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.MatchDateListBean;
import com.branezo.liveapp.live.entity.MatchListBean;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.TeamListBean;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.SearchAnchorViewBinder;
import com.branezo.liveapp.live.viewbinder.SearchMatchDateViewBinder;
import com.branezo.liveapp.live.viewbinder.SearchTeamViewBinder;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AllSearchResultFragment extends SearchResultChildFragment {
    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // Room cards take one of the two spans, so they sit two per row; headers, anchors, match
        // groups and teams take both spans and fill the row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });

        return manager;
    }

    @Override
    public void onLazyLoad() {
        // With no stored keyword the request is skipped, and the empty view replaces the loading
        // view.
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onSecondResume() {
        // Repeats the lazy-load steps, running the search again for the current mWord.
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        } else {
            showEmpty();
        }
    }


    @Override
    public void search(String word) {
        // Stored before the request so that refresh repeats the same keyword.
        mWord = word;

        Api.searchByWord(word, new RequestCallback<AllSearchResponse>() {
            @Override
            public void onSucceed(AllSearchResponse result) {
                // The response can arrive after the view is gone; returning here leaves the
                // adapter and layouts untouched.
                if (isViewDestroyed) {
                    return;
                }

                // Old results are dropped only on success, so a failed request keeps the previous
                // list on screen.
                mItems.clear();
                if (result != null) {
                    if (!Utils.isEmpty(result.getAnchorList())) {
                        mItems.add(new Category("相关主播", true));
                        // subList caps each section; for example, five anchors yield the header
                        // plus the first three.
                        if (result.getAnchorList().size() > 3) {
                            mItems.addAll(result.getAnchorList().subList(0, 3));
                        } else {
                            mItems.addAll(result.getAnchorList());
                        }
                    }

                    if (!Utils.isEmpty(result.getRoomList())) {
                        mItems.add(new Category("相关直播", true));
                        if (result.getRoomList().size() > 6) {
                            mItems.addAll(result.getRoomList().subList(0, 6));
                        } else {
                            mItems.addAll(result.getRoomList());
                        }
                    }

                    if (!Utils.isEmpty(result.getMatchList())) {
                        mItems.add(new Category("相关赛程", true));
                        // at most 3 matches in total, grouped by date
                        int count = 0;
                        // count runs across all dates. If date A holds two matches and date B
                        // holds five, A keeps both and B keeps one. The inner break at count 3 is
                        // then followed by the outer break, so no later date is added.
                        for (int i = 0; i < result.getMatchList().size(); i++) {
                            MatchDateListBean listBean = new MatchDateListBean();
                            List<MatchListBean> beans = new ArrayList<>();
                            for (int j = 0; j < result.getMatchList().get(i).getList().size(); j++) {
                                beans.add(result.getMatchList().get(i).getList().get(j));
                                count++;
                                if (count >= 3) {
                                    break;
                                }
                            }
                            listBean.setList(beans);
                            listBean.setDate(result.getMatchList().get(i).getDate());
                            // Each date becomes one MatchDateListBean item, which
                            // SearchMatchDateViewBinder renders as a group.
                            mItems.add(listBean);
                            if (count >= 3) {
                                break;
                            }
                        }
                    }

                    if (!Utils.isEmpty(result.getTeamList())) {
                        mItems.add(new Category("球队", true));
                        if (result.getTeamList().size() > 3) {
                            mItems.addAll(result.getTeamList().subList(0, 3));
                        } else {
                            mItems.addAll(result.getTeamList());
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }

                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean isSuccess) {
        // Changes the layout only when needed: content is shown when items exist and the current
        // state is not 1, and the empty view when there are none and the state is not 2.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }

        // Ends whichever gesture started the request, passing the result so the refresh layout can
        // show success or failure; a search not started by a gesture leaves the refresh layout
        // alone.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {
        search(mWord);
    }

    @Override
    public void initViews() {
        super.initViews();

        // One response carries all the results and the request takes no page argument, so
        // load-more is switched off and loadMore does nothing.
        mRefreshLayout.setEnableLoadMore(false);

        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // Header text must match the strings used in search exactly, because the tab index, 1 to
        // 4, is chosen by comparing strings; a header that matches none does nothing.
        categoryViewBinder.setOnClickListener((position, category) -> {
            if (category.getCategory().equals("相关主播")) {
                setParentFragmentIndex(1);
            } else if (category.getCategory().equals("相关直播")) {
                setParentFragmentIndex(2);
            } else if (category.getCategory().equals("相关赛程")) {
                setParentFragmentIndex(3);
            } else if (category.getCategory().equals("球队")) {
                setParentFragmentIndex(4);
            }
        });
        mAdapter.register(Category.class, categoryViewBinder);

        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder();
        videoItemViewBinder.setVideoItemClickListener((position, item) -> LiveRoomActivity.startActivity(getActivity(), item));
        mAdapter.register(RoomBean.class, videoItemViewBinder);

        SearchAnchorViewBinder searchAnchorViewBinder = new SearchAnchorViewBinder();
        searchAnchorViewBinder.setItemClickListener(item -> {
            LiveRoomActivity.startActivity(getActivity(), item.getRoomId());
        });
        mAdapter.register(Anchor.class, searchAnchorViewBinder);

        SearchMatchDateViewBinder searchMatchDateViewBinder = new SearchMatchDateViewBinder(true);
        searchMatchDateViewBinder.setItemClickListener(item -> {
            // A match with a positive roomId opens that live room; zero or negative falls back to
            // the match detail screen, using the match id and type.
            if (item.getRoomId() > 0){
                LiveRoomActivity.startActivity(getActivity(),item.getRoomId());
            }else {
                MatchDetailActivity.enterMatchDetailActivity(getActivity(),item.getMatchId(),item.getMatchType());
            }
        });
        mAdapter.register(MatchDateListBean.class, searchMatchDateViewBinder);

        SearchTeamViewBinder searchTeamViewBinder = new SearchTeamViewBinder();
        searchTeamViewBinder.setOnItemClickListener(item -> {
        });
        mAdapter.register(TeamListBean.class, searchTeamViewBinder);
    }
}
