/*
 * Shows one information column as a two-column grid that mixes banners, match cards, ranking
 * links, notices, hot live rooms and articles. A first load or pull-to-refresh resets paging and
 * runs a chain of requests. Each success adds its block to tempList and starts the next request:
 * banner, recommended matches, activities, then page one of the articles. Only at the end does
 * showData copy tempList into mItems and refresh the adapter. Later pages skip the chain and
 * append articles straight to mItems, with pageNum holding the next page to fetch.
 */
package com.branezo.liveapp.imformation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.data.select.main.TabDataMainActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.adapter.BannerViewBinder;
import com.branezo.liveapp.imformation.adapter.BigImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.adapter.FighterViewBinder;
import com.branezo.liveapp.imformation.adapter.ImageBannerAdapter;
import com.branezo.liveapp.imformation.adapter.InfoHotLiveViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationActivityTitleViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationItemClickListener;
import com.branezo.liveapp.imformation.adapter.InformationMatchListViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationRankingViewBinder;
import com.branezo.liveapp.imformation.adapter.NoImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.imformation.entity.CompetitionRes;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoActivityRes;
import com.branezo.liveapp.imformation.entity.InfoHotLiveRes;
import com.branezo.liveapp.imformation.entity.InfoRaking;
import com.branezo.liveapp.imformation.entity.InformationActivityRes;
import com.branezo.liveapp.imformation.main.InformationFragment;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.chat.view.ClassicsHeader;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class InformationChildFragment extends BaseRecyclerViewFragment implements LifecycleOwner {
    /**
     * Argument keys that getInstance writes and onCreate reads back, so the two must use the same
     * set.
     */
    public static final String EXTRA_LEAGUE_TYPE = "extra_league_type";
    public static final String EXTRA_SEASON_ID = "extra_season_id";
    public static final String EXTRA_LEAGUE_ID = "extra_league_id";
    public static final String EXTRA_COLUMN_NAME = "extra_column_name";
    public static final String EXTRA_COLUMN_NO = "extra_column_no";
    public static final String EXTRA_SPORT_TYPE = "extra_sport_type";
    public static final String EXTRA_INDEX = "extra_index";
    public int leagueType;
    public int leagueId;
    public int seasonId;
    /**
     * Column number sent with both the recommended-match request and the article-list request.
     */
    public String mColumnNo;
    public int sportType;
    /**
     * Tab position: 0 turns on the banner, notices, category header and hot live blocks, plus the
     * banner start and stop payloads.
     */
    public int index;
    public String columnName;
    /**
     * Collects the page-one blocks across the request chain, so the list changes once, in
     * showData, rather than once per response.
     */
    public List<Object> tempList = new ArrayList<>();
    /**
     * Next page to request; it is 1 until page one succeeds and rises by one after each non-empty
     * page.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * Switches between the loading, content, empty and error views around the list.
     */
    @BindView(R.id.state_layout_recycler_view)
    public StateRelativeLayout mStateLayout;

    public InformationChildFragment() {
    }

    // reserved is not stored in the arguments
    public static InformationChildFragment getInstance(int leagueId, String columnNo, int sportType, int index, int seasonId, String columnName, int reserved, int leagueType) {
        // Values go through the argument Bundle rather than fields, so they survive the system
        // recreating the fragment through the empty constructor.
        InformationChildFragment childFragment = new InformationChildFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_LEAGUE_TYPE, leagueType);
        args.putInt(EXTRA_SEASON_ID, seasonId);
        args.putInt(EXTRA_LEAGUE_ID, leagueId);
        args.putString(EXTRA_COLUMN_NAME, columnName);
        args.putString(EXTRA_COLUMN_NO, columnNo);
        args.putInt(EXTRA_SPORT_TYPE, sportType);
        args.putInt(EXTRA_INDEX, index);
        childFragment.setArguments(args);
        return childFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, all ints stay 0 and both strings stay null, so the fragment acts as
        // tab 0 with no season.
        if (getArguments() != null) {
            leagueType = getArguments().getInt(EXTRA_LEAGUE_TYPE);
            seasonId = getArguments().getInt(EXTRA_SEASON_ID);
            leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
            sportType = getArguments().getInt(EXTRA_SPORT_TYPE);
            columnName = getArguments().getString(EXTRA_COLUMN_NAME);
            mColumnNo = getArguments().getString(EXTRA_COLUMN_NO);
            index = getArguments().getInt(EXTRA_INDEX);
        }
    }

    @Override
    public void loadMore() {
        // Fetches only the article page at pageNum, with no banner or match requests, because
        // later pages add nothing but articles.
        requestInformationList();
    }

    @Override
    public void refresh() {
        firstOrRefreshRequest();
    }

    @Override
    public void onLazyLoad() {
        // Shows the loading view first; showData or the error view replaces it when the chain
        // ends.
        mStateLayout.showLoading();
        firstOrRefreshRequest();
    }

    @Override
    public void onSecondResume() {
        // If content is already loaded, it only restores the parent margin, the content view and
        // banner autoplay; otherwise it does a full first load.
        if (mItems.size() > 0) {
            setViewPagerMarginTop();
            mStateLayout.showContent();
            startBanner(true);
        } else {
            onLazyLoad();
        }
    }

    private void firstOrRefreshRequest() {
        // Both resets are needed: pageNum 1 sends the list result into tempList instead of
        // appending it, and clearing tempList keeps old blocks from being shown twice.
        pageNum = 1;
        tempList.clear();
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses banner autoplay while the fragment is not resumed; onSecondResume starts it
        // again.
        startBanner(false);
    }

    private void startBanner(boolean start) {
        // Sends a payload to position 0, where the banner sits when one was loaded, so its binder
        // can start or stop without a full rebind.
        if (index == 0) {
            if (start) {
                mAdapter.notifyItemChanged(0, BannerViewBinder.REFRESH_BANNER_START);
            } else {
                mAdapter.notifyItemChanged(0, BannerViewBinder.REFRESH_BANNER_STOP);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        if (index == 0) {
            // The banner binder is registered only when MenuUtil allows banners; requestData uses
            // the same check to decide whether to fetch one.
            if (MenuUtil.displayBanner()) {
                BannerViewBinder bannerBinder = new BannerViewBinder();
                bannerBinder.setBannerLifecycleObserver(this);
                bannerBinder.setOnBannerClickListener(new ImageBannerAdapter.OnViewBinderInterface() {
                    @Override
                    public void onItemClick(BannerRes.DataBean bean) {
                        // Jump type 2 opens outerLink in an external viewer, and only when it is
                        // non-null. Type 1 goes to an inner page of MainActivity. Any other type
                        // does nothing.
                        int jumpType = bean.getJumpType();
                        if (jumpType == 2) {
                            String outerLink = bean.getOuterLink();
                            if (StringUtils.isNotNull(outerLink)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(outerLink));
                                startActivity(intent);
                            }
                        } else if (jumpType == 1) {
                            // Inner page id 1 is ignored.
                            if (bean.getInnerPageId() == 1) {
                                return;
                            }
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).jump2InnerPage(bean.getInnerPageId(), bean.getTargetId(), bean.getOuterLink());
                            }
                        }
                    }

                    @Override
                    public void onBannerItemSelected(BannerRes.DataBean bean) {
                    }
                });
                mAdapter.register(BannerRes.class, bannerBinder);
            }

            // A tapped notice opens the information detail for the id the binder hands back.
            InformationActivityTitleViewBinder viewBinder = new InformationActivityTitleViewBinder(integer -> InformationDetailActivity.enter(getContext(), integer, false));
            mAdapter.register(InformationActivityRes.class, viewBinder);

            CategoryViewBinder binder = new CategoryViewBinder();
            binder.setOnClickListener((position, item) -> {
                // The category header's "see more" and the match list's "more" both switch
                // MainActivity to inner page 2.
                setCurBottomBar(2);
            });
            //将category注册到items
            mAdapter.register(Category.class, binder);
            // InfoHotLiveRes
            InfoHotLiveViewBinder hotLiveBinder = new InfoHotLiveViewBinder((position, item) -> {
                LiveRoomActivity.startActivity(getActivity(), item);
            });
            mAdapter.register(InfoHotLiveRes.class, hotLiveBinder);
        }

        InformationMatchListViewBinder informationMatchListViewBinder = new InformationMatchListViewBinder();
        informationMatchListViewBinder.setMatchClickListener(new FighterViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(CompetitionRes.DataBean bean) {
                MatchDetailActivity.enterMatchDetailActivity(getContext(), bean.getId(), bean.getSportType());
            }

            @Override
            public void onMoreClick() {
                if (getActivity() == null) return;
                setCurBottomBar(2);
            }
        });
        mAdapter.register(CompetitionRes.class, informationMatchListViewBinder);

        InformationItemClickListener clickListener = (position, item) -> InformationDetailActivity.enter(getContext(), item.getId(), false);

        // One item class maps to three binders, and the linker below picks one for each item.
        mAdapter.register(ImfoRes.DataBean.ListBean.class)
                .to(
                        new NoImageInformationItemViewBinder(clickListener),
                        new SmallImageInformationItemViewBinder(clickListener),
                        new BigImageInformationItemViewBinder(clickListener)
                )
                .withJavaClassLinker((position, item) -> {
                    // Example: a cover type equal to DISPLAY_VERTICAL gets the big image layout.
                    // Equal to DISPLAY_HORIZONTAL gets the small one. Anything else, null
                    // included, gets the no-image layout.
                    if (Const.DISPLAY_VERTICAL.equals(item.getCoverType())) {
                        return BigImageInformationItemViewBinder.class;
                    } else if (Const.DISPLAY_HORIZONTAL.equals(item.getCoverType())) {
                        return SmallImageInformationItemViewBinder.class;
                    } else {
                        return NoImageInformationItemViewBinder.class;
                    }
                });

        // Makes the pull-to-refresh header transparent; the cast requires that header to be a
        // ClassicsHeader.
        if (mRefreshLayout.getRefreshHeader() != null) {
            ((ClassicsHeader) mRefreshLayout.getRefreshHeader()).setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        }
        //注册排名
        mAdapter.register(InfoRaking.class, new InformationRankingViewBinder(new InformationRankingViewBinder.OnViewBinderInterface() {
            @Override
            public void onCompetitionItemClick() {
                toCompetitionOrRanking(true);
            }

            @Override
            public void onRankingItemClick() {
                toCompetitionOrRanking(false);
            }
        }));
    }

    /**
     * Opens TabDataMainActivity for this column's league, season, sport and league type, passing
     * through the flag that picks competition or ranking.
     */
    private void toCompetitionOrRanking(boolean competition) {
        if (getActivity() != null) {
            TabDataMainActivity.startActivity(getContext(), columnName, leagueId, seasonId, competition, sportType, leagueType);
        }
    }

    /**
     * Asks MainActivity to switch to the given inner page, with no target id and an empty link.
     */
    private void setCurBottomBar(int type) {
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).jump2InnerPage(type, null, "");
    }


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // A RoomBean fills one of the two spans and every other item fills the whole row, so two
        // RoomBeans can sit side by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });
        return gridLayoutManager;
    }

    private void requestData() {
        // When tab 0 shows a banner, the chain starts with the banner; otherwise it starts at
        // recommended matches.
        if (index == 0 && MenuUtil.displayBanner()) {
            requestBanner();
        } else {
            requestRecommendMatch();
        }
    }

    private void requestHotLive(ImfoRes imfoRes) {
        Api.requestInfoHotLive(new RequestCallback<InfoHotLiveRes>() {
            @Override
            public void onSucceed(InfoHotLiveRes hotLiveRes) {
                if (isViewDestroyed) return;
                // the hot live block goes after the first four items
                int split = Math.min(4, imfoRes.getData().getList().size());
                tempList.addAll(imfoRes.getData().getList().subList(0, split));
                tempList.add(new Category(ResourceUtils.getString(R.string.hot_live), R.string.see_more, true,
                        ResourceUtils.dp2px(8.0F), ResourceUtils.dp2px(6.0F), 14, true, R.drawable.list_headline_nor_hot));
                tempList.add(hotLiveRes);
                tempList.addAll(imfoRes.getData().getList().subList(split, imfoRes.getData().getList().size()));
                showData();
            }

            @Override
            public void onFailed(int code, String desc) {
                // By now requestInformationList has already raised pageNum to 2, so it is set back
                // to 1 to make the error view appear instead of a load-more failure.
                pageNum = 1;
                requestInfoListError();
            }

            @Override
            public void onError() {
                pageNum = 1;
                requestInfoListError();
            }
        });
    }

    private void requestBanner() {
        Api.requestBanner(new RequestCallback<BannerRes>() {

            @Override
            public void onSucceed(BannerRes result) {
                if (isViewDestroyed) return;
                // An empty banner response adds nothing, but the chain still goes on to matches.
                if (!Utils.isEmpty(result.getData())) {
                    tempList.add(result);
                }
                requestRecommendMatch();
            }

            @Override
            public void onFailed(int code, String desc) {
                // Any failure in the chain stops it and shows the error view, because pageNum is
                // still 1.
                requestInfoListError();
            }

            @Override
            public void onError() {
                requestInfoListError();
            }
        });
    }

    private void requestRecommendMatch() {
        Api.requestRecommendMatch(mColumnNo, sportType, new RequestCallback<CompetitionRes>() {
            @Override
            public void onSucceed(CompetitionRes result) {
                if (isViewDestroyed) return;
                // The match block is added even when it has no data; setViewPagerMarginTop later
                // checks whether it is empty.
                tempList.add(result);
                showCompetitionAndRanking();
                if (index == 0) {
                    requestActivities();
                } else {
                    requestInformationList();
                }
            }

            @Override
            public void onFailed(int code, String desc) {
                requestInfoListError();
            }

            @Override
            public void onError() {
                requestInfoListError();
            }
        });
    }

    private void showCompetitionAndRanking() {
        // The ranking entry is added only when a season id was passed in.
        if (seasonId != 0) {
            InfoRaking infoRaking = new InfoRaking();
            tempList.add(infoRaking);
        }
    }

    private void requestActivities() {
        Api.requestInfoRolling(new RequestCallback<InfoActivityRes>() {
            @Override
            public void onSucceed(InfoActivityRes res) {
                if (isViewDestroyed) return;
                // Turns each activity into three parallel lists of title, icon and id, all kept in
                // the same order so that one index describes one notice.
                if (!Utils.isEmpty(res.getData())) {
                    InformationActivityRes informationActivityRes = new InformationActivityRes();
                    List<String> strings = new ArrayList<>();
                    List<Integer> imgId = new ArrayList<>();
                    List<Integer> infoId = new ArrayList<>();
                    for (int i = 0; i < res.getData().size(); i++) {
                        strings.add(res.getData().get(i).getTitle());
                        infoId.add(res.getData().get(i).getId());
                        // Type 1 gets the activity icon and every other type gets the notice icon.
                        if (res.getData().get(i).getType() == 1) {
                            imgId.add(R.mipmap.home_bulletin_board_activity);
                        } else {
                            imgId.add(R.drawable.home_bulletin_board_affiche);
                        }
                    }
                    informationActivityRes.setContentList(strings);
                    informationActivityRes.setImgIdList(imgId);
                    informationActivityRes.setInfoIdList(infoId);
                    tempList.add(informationActivityRes);
                }
                // The chain continues to the articles even if there were no activities.
                requestInformationList();
            }

            @Override
            public void onFailed(int code, String desc) {
                requestInfoListError();
            }

            @Override
            public void onError() {
                requestInfoListError();
            }
        });
    }

    private void requestInformationList() {
        Api.requestInfoList(mColumnNo, 0, null, pageNum, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes result) {
                if (isViewDestroyed) return;
                // On page one, an empty result still shows the blocks collected so far, or the
                // empty view if there are none. On a later page it marks the end of the list.
                if (result == null || Utils.isEmpty(result.getData().getList())) {
                    if (pageNum == 1) {
                        showData();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (pageNum == 1) {
                        // Page one of tab 0 waits for the hot live request, which arranges
                        // tempList and calls showData itself, when MenuUtil status is 0.
                        if (index == 0 && MenuUtil.getStatus() == 0) {
                            requestHotLive(result);
                        } else {
                            tempList.addAll(result.getData().getList());
                            showData();
                        }
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                        // Example: with 15 items and 10 new articles, mItems grows to 25 and the
                        // insert range starts at 25 − 10 = 15.
                        mItems.addAll(result.getData().getList());
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getData().getList().size(), result.getData().getList().size());
                    }
                    // This runs right after the hot live request starts, not after it returns.
                    pageNum++;
                }
            }

            @Override
            public void onFailed(int code, String desc) {
                if (isViewDestroyed) return;
                requestInfoListError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                requestInfoListError();
            }
        });
    }

    private void requestInfoListError() {
        if (isViewDestroyed) return;
        // Page one failures end any running refresh as failed and show the error view, whose retry
        // runs a fresh lazy load. Later pages only fail the load-more.
        if (pageNum == 1) {
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh(false);
            }
            mStateLayout.showError(0, null, null, view -> onLazyLoad());
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    private void showData() {
        // Replaces the whole list with tempList, so page-one data always starts clean even if
        // mItems held older pages.
        mItems.clear();
        mItems.addAll(tempList);
        mAdapter.notifyDataSetChanged();
        if (mItems.size() == 0) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
        // Ends a pull-to-refresh only when one is running, because a lazy load has no refresh to
        // finish.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(true);
        }
        setViewPagerMarginTop();
    }

    private void setViewPagerMarginTop() {
        if (getParentFragment() != null) {
            if (index == 0) {
                ((InformationFragment) getParentFragment()).setViewPagerMarginTop(true);
            } else {
                // On other tabs, false is passed only when the first block is a CompetitionRes
                // with data. An empty list, another first block, or empty match data all pass
                // true.
                if (tempList.size() == 0 || !(tempList.get(0) instanceof CompetitionRes) || Utils.isEmpty(((CompetitionRes) tempList.get(0)).getData())) {
                    ((InformationFragment) getParentFragment()).setViewPagerMarginTop(true);
                } else {
                    ((InformationFragment) getParentFragment()).setViewPagerMarginTop(false);
                }
            }
        }
    }

    /**
     * This layout has to contain state_layout_recycler_view for the view binding to find.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_child;
    }

    /**
     * Does nothing beyond the base class teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
