/*
 * Builds the live recommend tab as one mixed list: an optional ad banner, a hot-match block, a
 * "now live" heading and a two-column grid of rooms. Loading is a chain in which requestAd runs
 * first, then requestHotRecommendData, then requestLivePage. Each step appends to the shared temp
 * buffer, and only the room step copies temp into mItems and notifies the adapter. A failed ad or
 * hot request still moves the chain on. refresh restarts the whole chain at page 1, while loadMore
 * requests only further room pages and appends them to temp.
 */
package com.branezo.liveapp.live.subfragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.RecommendHotData;
import com.branezo.liveapp.live.entity.RecommendMatchListBean;
import com.branezo.liveapp.live.entity.RecommendMatchListResponse;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.LiveBannerViewBinder;
import com.branezo.liveapp.live.viewbinder.LiveImageViewBinder;
import com.branezo.liveapp.live.viewbinder.RecommendMatchListViewBinder;
import com.branezo.liveapp.live.viewbinder.RecommendMatchViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendFragment extends LiveChildFragment {

    /**
     * Set from response.getNext() after each room page; loadMore asks for another page only while
     * this is above zero.
     */
    public int mNextPage = 0;
    /**
     * Staging buffer filled across the chained requests. Only requestAd clears it, so pages from
     * loadMore pile onto it, and the whole buffer is copied into mItems each time.
     */
    public final List<Object> temp = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        // 注入分类适配器
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        categoryViewBinder.setOnClickListener((position, item) -> {

        });
        mAdapter.register(Category.class, categoryViewBinder);
        // 注入赛事列表适配器
        RecommendMatchListViewBinder matchListViewBinder = new RecommendMatchListViewBinder();
        matchListViewBinder.setSeeMore(false);
        matchListViewBinder.setSeeMoreClickListener(view -> {
            // Only MainActivity can switch to the hot score page; any other host ignores the
            // click.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).goHotScore();
            }
        });
        matchListViewBinder.setMatchClickListener(new RecommendMatchViewBinder.OnClickListener() {
            @Override
            public void onItemClick(RecommendMatchListBean item) {
                if (item != null){
                    MatchDetailActivity.enterMatchDetailActivity(getContext(),item.getMatchId(), item.getMatchType(), "直播");
                }else{
                    ToastUtils.showCenter("确少部分数据");
                }
            }
            @Override
            public void onClickReserve(int position, RecommendMatchListBean item) {
                // Reserving needs a logged-in user; otherwise the login screen opens and no
                // request is sent.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                // 发送请求
                Api.getCancelFollow(null, item.getMatchId() + "", item.getMatchType(),
                        item.getIsReserve() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, 2, new RequestCallback<ResString>() {
                            @Override
                            public void onSucceed(ResString response) {
                                // The callback may arrive after the view is gone; touching the
                                // adapter or showing toasts then is skipped.
                                if (isViewDestroyed) {
                                    return;
                                }
                                // 请求成功 更新原数据并刷新Adapter
                                ToastUtils.showCenter(item.getIsReserve() == 1 ? "已取消预约" : "已预约");
                                // 刷新
                                for (int i = 0; i < mItems.size(); i++) {
                                    Object object = mItems.get(i);
                                    if (object instanceof RecommendMatchListResponse) {
                                        RecommendMatchListResponse listResponse = (RecommendMatchListResponse) object;
                                        if (position < listResponse.getList().size()) {
                                            listResponse.getList().get(position).setIsReserve(item.getIsReserve() == 1 ? 0 : 1);
                                            mAdapter.notifyItemChanged(i, position);
                                            break;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int errCode, String errMsg) {
                                if (isViewDestroyed) {
                                    return;
                                }
                                // The message is picked from the state before the request, the
                                // same way as the success toast.
                                ToastUtils.showCenter(item.getIsReserve() == 1 ?  "取消预约失败，稍后再试" : "预约失败，稍后再试");
                            }

                            @Override
                            public void onError() {
                                if (isViewDestroyed) {
                                    return;
                                }
                                ToastUtils.showCenter(item.getIsReserve() == 1 ?  "取消预约失败，稍后再试" : "预约失败，稍后再试");
                            }
                        });
            }
        });
        mAdapter.register(RecommendMatchListResponse.class, matchListViewBinder);
        // 只有在允许展示直播Banner的情况下才注册广告适配器
        if (MenuUtil.displayLiveBanner()) {

            LiveBannerViewBinder bannerViewBinder = new LiveBannerViewBinder();
            LiveImageViewBinder imageViewBinder = new LiveImageViewBinder();
            bannerViewBinder.setOnAdBannerClickListener(this::adJump);
            imageViewBinder.setOnAdBannerClickListener(this::adJump);
            mAdapter.register(BannerRes.class).to(bannerViewBinder, imageViewBinder).withJavaClassLinker((index, item) -> {
                // More than one ad shows as a carousel and a single ad as a plain image. requestAd
                // never adds an empty ad list, so the image case always has exactly one.
                if (item.getData().size() > 1) {
                    return LiveBannerViewBinder.class;
                } else {
                    return LiveImageViewBinder.class;
                }
            });

        }
    }

    private void adJump(BannerRes.DataBean bean) {
        // Jump type 2 opens the outer link in an external viewer, but only when it is a valid URL.
        // Type 1 navigates inside the app. Any other type does nothing.
        if (bean.getJumpType() == 2 && URLUtil.isValidUrl(bean.getOuterLink())) {//外链广告
            Uri uri = Uri.parse(bean.getOuterLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }else if (bean.getJumpType() == 1){
            // 页面9不在此处跳转
            if (bean.getInnerPageId() != 9 && getActivity() instanceof MainActivity) {
                //站内跳转
                ((MainActivity) getActivity()).jump2InnerPage(bean.getInnerPageId(), bean.getTargetId(), bean.getOuterLink());
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // Uses two spans: a RoomBean takes one span, so rooms sit two per row. Banners, the match
        // block and headings take both spans and fill the width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Returns 0 while the list is empty so a lookup during a data swap does not index
                // past the end.
                if (Utils.isEmpty(mItems)){
                    return 0;
                }
                Object o = mItems.get(position);
                if (o instanceof RoomBean) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        return gridLayoutManager;
    }

    @Override
    public void onLazyLoad() {
        // The first visible load shows the spinner, and then refreshState switches to content or
        // empty at the end of the chain.
        mStateLayout.showLoading();
        requestAd();
    }

    /**
     * 请求广告，完成后继续请求热门赛事
     */
    private void requestAd() {
        // Clearing here drops the previous refresh's ad, matches and rooms before the chain
        // rebuilds them.
        temp.clear();
        if (MenuUtil.displayLiveBanner()) {
            Api.requestLiveAd(new RequestCallback<BannerRes>() {
                @Override
                public void onSucceed(BannerRes response) {
                    if (isViewDestroyed) {
                        return;
                    }
                    // A null or empty ad response adds no row, so no banner appears.
                    if (response != null && !Utils.isEmpty(response.getData())) {
                        temp.add(response);
                    }
                    requestHotRecommendData();
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    // 广告请求失败也要执行
                    requestHotRecommendData();
                }

                @Override
                public void onError() {
                    // 广告请求失败也要执行
                    requestHotRecommendData();
                }
            });
        } else {
            requestHotRecommendData();
        }
    }

    /**
     * 请求数据
     */
    private void requestNewPage() {
        requestLivePage();
    }

    /**
     * 请求直播页面
     */
    private void requestLivePage() {
        // Uses the page and pageSize kept by the base fragment; refresh sets page to 1 and
        // loadMore increments it before calling.
        Api.requestRoomListByPage(-1, page, pageSize, 0, null, null, new RequestCallback<RoomListResponse>() {

            @Override
            public void onSucceed(RoomListResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                if (response != null) {
                    mNextPage = response.getNext();
                    if (!Utils.isEmpty(response.getList())) {
                        // The heading is added only on page 1 and only when that page has rooms,
                        // so an empty page 1 shows no heading.
                        if (page == 1) { // 如果是第一页 添加上分类
                            temp.add(new Category(ResourceUtils.getString(R.string.title_now_live), false, ResourceUtils.dp2px(4), 16, true, R.drawable.icon_now_live_title));
                        }
                        temp.addAll(response.getList());
                    }
                    // 更新内容
                    mItems.clear();
                    mItems.addAll(temp);
                    // A later page only appends to the end, so just the tail is reported as
                    // inserted. For example, if temp reaches 12 items after 5 new rooms, items 7
                    // to 11 are inserted.
                    if (page > 1 && !Utils.isEmpty(response.getList())) { // 使用局部刷新
                        mAdapter.notifyItemRangeInserted(temp.size() - response.getList().size(), response.getList().size());
                    } else {// 全局刷新
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null response leaves mItems unchanged and only redraws.
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showCenter(errMsg);
                }
                // Steps the page back so the next loadMore asks for the same page again. For
                // example, if page 3 fails it becomes 2, and the next loadMore raises it to 3.
                if (page > 1) {
                    page--;
                }
                // 更新内容
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (page > 1) {
                    page--;
                }
                // 更新内容
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }
        });
    }

    /**
     * 请求直播中的热门赛事
     */
    private void requestHotRecommendData() {
        Api.requestHotRecommendData(new RequestCallback<RecommendHotData>() {

            @Override
            public void onSucceed(RecommendHotData hotData) {
                if (isViewDestroyed) {
                    return;
                }
                // The whole hot list becomes a single full-width row shown by the match-list
                // binder.
                if (hotData != null && !Utils.isEmpty(hotData.getList())) {
                    temp.add(new RecommendMatchListResponse(hotData.getList()));
                }
                requestNewPage();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Hot matches are optional, so the room page is requested even after a failure.
                requestNewPage();
            }

            @Override
            public void onError() {
                requestNewPage();
            }
        });
    }

    @Override
    public void refreshState(boolean isSuccess) {
        // 状态 1：内容 2：空
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "没有可查看的视频直播赛事哦！");
        }
        // Ends whichever gesture started the request, pull-to-refresh or load-more, and passes on
        // whether it succeeded.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

    /**
     * 每次切回的时候刷新页面
     */
    @Override
    public void onSecondResume() {
        // With an empty list, returning to the tab shows the spinner and reloads directly;
        // otherwise the refresh layout's auto refresh is triggered. With no network, the error
        // state is shown instead.
        if (NetworkUtils.isNetAvailable()) {
            if (mItems.size() == 0) {
                mStateLayout.showLoading();
                refresh();
            } else {
                mRefreshLayout.autoRefresh();
            }
        } else {
            showError();
        }
    }

    @Override
    public void refresh() {
        // Clears a previous no-more-data mark so load-more works again after the reload.
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        requestAd();
    }

    @Override
    public void loadMore() {
        // A next value of 0 or below means the server has no further page, so the load-more
        // gesture is closed and the user is told there is no more data.
        if (mNextPage > 0) {
            page++;
            requestLivePage();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }
}
