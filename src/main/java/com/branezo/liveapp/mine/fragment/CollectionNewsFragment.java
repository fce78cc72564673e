/*
 * Shows the user's collected news items as a vertical list of date groups, paging through
 * Api.getMyCollection. Each response is grouped by push-time string and merged into the groups
 * already in mItems, so later-page items that share a date extend an existing group instead of
 * starting a new row. mItems therefore holds only CustomMineCollectBean groups, which onSucceed
 * casts without checking. page and mNextPage are shared by lazy load, refresh, load-more and the
 * error retry, and a failed later page rolls page back. Row callbacks open images, detail screens
 * and circles, like a post once, or share a text link.
 */
package com.branezo.liveapp.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.mine.adapter.MineBrowseViewBinder;
import com.branezo.liveapp.mine.entity.CustomMineCollectBean;
import com.branezo.liveapp.mine.entity.MineCollectListBean;
import com.branezo.liveapp.mine.entity.MineCollectResponse;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 我的收藏->资讯
 */
public class CollectionNewsFragment extends BaseRecyclerViewFragment {

    /**
     * 1-based page for the next request; loadMore raises it and a failed request rolls it back.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Copied from the response's next value; load-more only fetches when it is above 0.
     */
    public int mNextPage;//是否还有下页

    public static CollectionNewsFragment getInstance() {
        return new CollectionNewsFragment();
    }

    @Override
    public void onLazyLoad() {
        // The first load waits for the lazy-load callback; offline shows the error view, whose
        // retry listener restarts from page 1.
        if (NetworkUtils.isNetAvailable()) {
            requestMyCollectionByNews();
        } else {
            showError();
        }
    }


    /**
     * Shows loading, then restarts at page 1 with mNextPage cleared. Offline, the error view
     * returns after 500 ms unless the view was destroyed in the meantime.
     */
    public View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            mNextPage = 0;
            requestMyCollectionByNews();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);
        }
    };

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * A failed later page rolls page back so the next load-more asks for it again: page 3 fails,
     * page becomes 2, and load-more sends 3 again. With nothing listed the error view replaces the
     * list; otherwise the rows stay and only a toast is shown.
     */
    private void handleRequestFailure() {
        if (isViewDestroyed) return;
        if (page > 1) page--;
        refreshState(false);
        if (mItems.size() == 0) {
            showError();
        } else {
            toastError();
        }
    }

    //请求我的收藏
    private void requestMyCollectionByNews() {
        Api.getMyCollection(page, pageSize, 3, new RequestCallback<MineCollectResponse>() {
            @Override
            public void onSucceed(MineCollectResponse mineCollectResponse) {
                if (isViewDestroyed) return;
                // Page 1 drops all groups, so the merge below starts only from the new response.
                if (page == 1) mItems.clear();

                // Groups this page's beans by push-time string; LinkedHashMap keeps the dates in
                // the order they first appear in the response.
                LinkedHashMap<String, List<MineCollectListBean>> map = new LinkedHashMap<>();

                if (mineCollectResponse != null) {
                    mNextPage = mineCollectResponse.getNext();
                    if (mineCollectResponse.getCollectList() != null) {
                        for (int i = 0; i < mineCollectResponse.getCollectList().size(); i++) {
                            String key = mineCollectResponse.getCollectList().get(i).getPushTimeStr();
                            List<MineCollectListBean> list;
                            MineCollectListBean bean = mineCollectResponse.getCollectList().get(i);
                            if (map.containsKey(key) && map.get(key) != null) {
                                list = map.get(key);
                                list.add(bean);
                            } else {
                                list = new ArrayList<>();
                                list.add(bean);
                                map.put(key, list);
                            }
                        }
                    }
                }
                // Rebuilds a date-to-list map from the groups already shown, folding together any
                // that share a non-null date, then adds the new page's groups to it. For example,
                // shown groups Mon(2) and Tue(1) plus a page with Tue, Tue, Wed give Mon(2),
                // Tue(3), Wed(1).
                LinkedHashMap<String, List<MineCollectListBean>> map1 = new LinkedHashMap<>();
                for (int i = 0; i < mItems.size(); i++) {
                    CustomMineCollectBean customMineCollectBean = (CustomMineCollectBean) mItems.get(i);
                    if (customMineCollectBean.getPushTime() != null && map1.containsKey(customMineCollectBean.getPushTime())) {
                        map1.get(customMineCollectBean.getPushTime()).addAll(customMineCollectBean.getList());
                    } else {
                        map1.put(customMineCollectBean.getPushTime(), customMineCollectBean.getList());
                    }
                }
                for (Map.Entry<String, List<MineCollectListBean>> entry : map.entrySet()) {
                    if (map1.containsKey(entry.getKey())) {
                        map1.get(entry.getKey()).addAll(entry.getValue());
                    } else {
                        map1.put(entry.getKey(), entry.getValue());
                    }
                }
                // Holds the old group count for the notifications below; in the Mon/Tue/Wed
                // example it is 2, so rows 0 and 1 are rebound and one row is inserted at 2.
                int tmpSize = mItems.size();
                mItems.clear();
                // mItems is refilled with one group bean per date, in the merged map's order.
                for (Map.Entry<String, List<MineCollectListBean>> entry : map1.entrySet()) {
                    CustomMineCollectBean bean = new CustomMineCollectBean();
                    bean.setPushTime(entry.getKey());
                    bean.setList(entry.getValue());
                    mItems.add(bean);
                }

                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The inserted range covers only groups added after the old ones. For example,
                    // 3 groups before and 5 after inserts 2 rows at position 3.
                    // Old rows are rebound as well, since a matching date extends an existing group.
                    mAdapter.notifyItemRangeChanged(0, tmpSize);
                    mAdapter.notifyItemRangeInserted(tmpSize, mItems.size() - tmpSize);
                }
                // Every successful response reports success here, even when it was null or held no
                // items.
                refreshState(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                handleRequestFailure();
            }

            @Override
            public void onError() {
                handleRequestFailure();
            }
        });
    }

    /**
     * Switches the state layout only when the item count calls for a different state than the
     * current one, then ends whichever of refresh or load-more is running, with hasData as its
     * success flag.
     */
    private void refreshState(boolean hasData) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // One binder draws each date group, and the callbacks below route taps made inside a
        // group.
        MineBrowseViewBinder viewBinder = new MineBrowseViewBinder(getContext(), 3);
        viewBinder.setOnClickListener(new MineBrowseViewBinder.OnClickListener() {
            @Override
            public void onClickImage(View ImageView, List<?> list, int position, String image) {
                // The binder's list is cast to ArrayList<String> for the image viewer, which opens
                // at the tapped position.
                if (list != null) {
                    ImageViewerActivity.enter(getContext(), (ArrayList<String>) list, position);
                }
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean bean) {
                // Only an unliked post sends a request; a post already liked just gets a toast.
                if (bean.getHasLike() == 0) {
                    like(position, bean);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean bean) {
                doShare(bean.getId(), bean.getTitle(), bean.getImageList());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean bean) {
            }

            @Override
            public void onPostItem(int position, PostListRes.DataBean.PostListBean bean) {
                CommentDetailActivity.enter(getContext(), bean);
            }

            @Override
            public void onHeadlineItem(int position, int id) {
                InformationDetailActivity.enter(getContext(), id, false);
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean bean) {
                CircleMainActivity.startActivity(getActivity(), bean.getCircleId());
            }

            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean bean) {

            }
        });
        mAdapter.register(CustomMineCollectBean.class, viewBinder);

    }


    /**
     * 点赞
     */
    private void like(final int position, final PostListRes.DataBean.PostListBean item) {
        // On code 200 the post is marked liked and its count raised locally, then its row is
        // redrawn with the refresh_like_state payload so the binder can update just the like
        // display. Other codes show the server message, and a null body or a failed call shows a
        // generic error.
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {

            @Override
            public void onSucceed(final ResTrue rt) {
                if (isViewDestroyed) return;
                if (rt != null) {
                    if (rt.getCode() == 200) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (isViewDestroyed) return;
                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }

    /**
     * 分享
     */
    private void doShare(int id, String title, List<String> images) {
        // Sharing needs a host activity, so a detached fragment does nothing.
        if (getActivity() == null) {
            return;
        }

        // The shared text is the title followed by the ShareUtil.getUrl(4) prefix and the post id.
        ShareUtil.shareText(getActivity(), title + ShareUtil.getUrl(4) + id, title);
    }

    @Override
    public void loadMore() {
        // Without a next page, load-more is closed at once and a toast says there is no more data.
        if (mNextPage > 0) {
            page++;
            requestMyCollectionByNews();
        } else {
            mRefreshLayout.finishLoadMore(true);
            ToastUtils.showCenter("暂无更多数据");
        }
    }

    @Override
    public void refresh() {
        // Restarts at page 1; mNextPage is overwritten when the response arrives.
        page = 1;
        requestMyCollectionByNews();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // One date group per row, stacked vertically.
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onSecondResume() {
        // On returning, existing groups are kept; an empty list is refreshed when online, or the
        // error view is shown when offline.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showContent();
            mRefreshLayout.autoRefresh();
        } else {
            showError();
        }
    }
}
