/*
 * Shows one live channel as a two-column grid: an optional hot or new-anchor row, a channel
 * header, and the room cards. Rows are collected in temp. requestAnchorData() clears temp, adds
 * the anchor list if one arrives, and then always calls requestLivePage(). requestLivePage()
 * appends the header (page 1 only) and the rooms, then copies temp into mItems. Paging follows the
 * server's next value, with page raised before a load-more request and lowered on failure. Network
 * checks decide between loading and an error view whose retry button restarts from page 1.
 */
package com.branezo.liveapp.live.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.LiveChannel;
import com.branezo.liveapp.live.entity.NoDataBean;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.HotAnchorClickListener;
import com.branezo.liveapp.live.viewbinder.HotAnchorListViewBinder;
import com.branezo.liveapp.live.viewbinder.LiveItemNoDataViewBinder;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播子页面
 * 加载每个频道的数据
 */
public class LiveChildFragment extends BaseRecyclerViewFragment {

    /**
     * Read from the arguments under EXTRA_LIVE_CHANNEL in onCreate.
     */
    public LiveChannel liveChannel;
    public static final String EXTRA_LIVE_CHANNEL = "extra_live_channel";
    /**
     * page starts at 1 and each request asks for 30 rooms. mNextPage is the server's next value,
     * and above 0 means more pages.
     */
    public int page = 1;
    public int pageSize = 30;
    public int mNextPage = 0;
    /**
     * True when the channel's nav name is the literal "新秀". It switches both requests to their
     * new-anchor form.
     */
    public boolean isNewAnchor = false;

    /**
     * Holds every row built so far across pages. Each response replaces mItems with a copy of
     * temp, so temp is where rows accumulate.
     */
    public List<Object> temp = new ArrayList<>();

    public static Fragment getInstance(LiveChannel liveChannel) {
        Fragment fragment;
        // A channel with id -1 gets a LiveRecommendFragment instead; both kinds receive the
        // channel in their arguments.
        if (liveChannel.getId() == -1) {
            fragment = new LiveRecommendFragment();
        } else {
            fragment = new LiveChildFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LIVE_CHANNEL, liveChannel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            liveChannel = getArguments().getParcelable(EXTRA_LIVE_CHANNEL);
            if (liveChannel != null) {
                // getNavName() must be non-null here, since equals is called on it.
                isNewAnchor = liveChannel.getNavName().equals("新秀");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_child_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        LiveItemNoDataViewBinder itemNoDataViewBinder = new LiveItemNoDataViewBinder();
        mAdapter.register(NoDataBean.class, itemNoDataViewBinder);
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // Tapping a category header only shows a toast, and only when its text matches
        // title_new_anchor.
        categoryViewBinder.setOnClickListener((position, bean) -> {
            if (bean.getCategory().equals(ResourceUtils.getString(R.string.title_new_anchor))) {
                ToastUtils.showCenter("跳转到新秀主播");
            }
        });
        mAdapter.register(Category.class, categoryViewBinder);
        // Depends on onCreate having already set isNewAnchor before initViews builds this binder.
        HotAnchorListViewBinder anchorListViewBinder = new HotAnchorListViewBinder(isNewAnchor, false);
        anchorListViewBinder.setOnClickListener(new HotAnchorClickListener() {
            // onSeeMore and addAttention do nothing here; only tapping an anchor opens that
            // anchor's room.
            @Override
            public void onSeeMore() {

            }

            @Override
            public void addAttention(int position, Anchor anchor) {

            }

            @Override
            public void onItemClick(int position, Anchor anchor) {
                LiveRoomActivity.startActivity(getActivity(), anchor.getRoomId());
            }
        });
        mAdapter.register(AnchorListResponse.class, anchorListViewBinder);
        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder(true);
        videoItemViewBinder.setVideoItemClickListener((position, bean) -> {
            LiveRoomActivity.startActivity(getActivity(), bean.getRoomId());
        });
        mAdapter.register(RoomBean.class, videoItemViewBinder);
    }


    @Override
    public void loadMore() {
        // page is raised before the request, and the failure callbacks lower it again.
        if (mNextPage > 0) {
            page++;
            requestLivePage();
        } else {
            // With no next page, the load-more animation is stopped and no request is made.
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    public void refresh() {
        // A refresh rebuilds everything, starting again from the anchor row rather than only the
        // rooms.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestAnchorData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Room cards take one of the two spans, so they sit two to a row; every other row
                // type spans the full width.
                if (Utils.isEmpty(mItems)) {
                    return 0;
                }
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });
        return layoutManager;
    }

    /**
     * 访问网络
     */
    @Override
    public void onLazyLoad() {
        // Without a network, the error view with its retry listener is shown instead of sending a
        // request.
        if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showLoading();
            requestAnchorData();
        } else {
            //无网络
            showError();
        }
    }


    /**
     * 首页热门主播和新秀主播数据
     **/
    private void requestAnchorData() {
        // temp is cleared so the page is rebuilt from the anchor row downward.
        temp.clear();
        // Type 4 is sent for the new-anchor channel and 1 otherwise. Each outcome goes on to the
        // room list, so a failed anchor request just leaves out that row.
        Api.getHotAnchorList(isNewAnchor ? 4 : 1, new RequestCallback<AnchorListResponse>() {
                    @Override
                    public void onSucceed(AnchorListResponse anchorListResponse) {
                        if (anchorListResponse != null && !Utils.isEmpty(anchorListResponse.getList())) {
                            // The whole response is added as one item, so AnchorListResponse's
                            // binder draws all anchors as a single row.
                            temp.add(anchorListResponse);
                        }
                        requestNewPage();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        requestNewPage();
                    }

                    @Override
                    public void onError() {
                        requestNewPage();
                    }
                }
        );
    }


    private void requestNewPage() {
        requestLivePage();
    }

    private void requestLivePage() {
        // The new-anchor channel asks with id -1 and type 4; other channels pass their own id and
        // type 0.
        Api.requestRoomListByPage(isNewAnchor ? -1 : liveChannel.getId(), page, pageSize, isNewAnchor ? 4 : 0,
                null, null, new RequestCallback<RoomListResponse>() {
                    @Override
                    public void onSucceed(RoomListResponse roomListResponse) {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (roomListResponse != null) {
                            mNextPage = roomListResponse.getNext();
                            if (!Utils.isEmpty(roomListResponse.getList())) {
                                // The header is added only on page 1, just before the first rooms.
                                if (page == 1) {
                                    if (isNewAnchor) {
                                        temp.add(new Category(ResourceUtils.getString(R.string.title_new_anchor), false, ResourceUtils.dp2px(4), 16, true, R.drawable.icon_new_anchor_title));
                                    } else {
                                        temp.add(new Category(liveChannel.getNavName() + "直播", false, ResourceUtils.dp2px(4), 16, true, R.drawable.icon_now_live_title));
                                    }
                                }
                                temp.addAll(roomListResponse.getList());
                            } else if (page == 1 && temp.size() > 0) {
                                //第一页没有数据
                                temp.add(new NoDataBean(R.drawable.bg_no_data_style_2, "暂无数据"));
                            }
                            // On later pages temp still holds earlier rows, so new rooms land at
                            // the end. Example: anchor row + header + 30 rooms = 32; page 2 adds
                            // 30 for 62, and the insert starts at 32 with a count of 30.
                            mItems.clear();
                            mItems.addAll(temp);
                            if (page > 1 && !Utils.isEmpty(roomListResponse.getList())) {
                                mAdapter.notifyItemRangeInserted(mItems.size() - roomListResponse.getList().size(), roomListResponse.getList().size());
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                        // Reported as a success even when the response was null or empty.
                        refreshState(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The page rollback happens before the destroyed check, so it happens even
                        // when the view is gone.
                        if (page > 1) {
                            page--;
                        }
                        if (isViewDestroyed) {
                            return;
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenter(msg);
                        }
                        // mItems falls back to temp, which still holds the anchor row and any
                        // earlier pages gathered before this failure.
                        mItems.clear();
                        mItems.addAll(temp);
                        mAdapter.notifyDataSetChanged();
                        refreshState(false);
                    }

                    @Override
                    public void onError() {
                        if (page > 1) {
                            page--;
                        }
                        if (isViewDestroyed) {
                            return;
                        }
                        mItems.clear();
                        mItems.addAll(temp);
                        mAdapter.notifyDataSetChanged();
                        refreshState(false);
                    }
                });
    }

    /**
     * 控制页面状态
     */
    public void refreshState(boolean success) {
        // The current state is checked against 1 and 2 first so the same state is not set twice.
        // The refresh or load-more animation is finished only if one is running.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
        }
    }


    /*************************************无网页面控制******************************/
    public void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retry shows loading first. Without a network, the error view comes back after 500 ms, as
     * long as the view still exists.
     */
    public View.OnClickListener onErrorClickListener = v -> {
        //刷新页面
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestAnchorData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };

    @Override
    public void onSecondResume() {
        // Coming back to the page reloads from page 1 and clears the no-more-data flag; without a
        // network it shows the error view.
        if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showLoading();
            page = 1;
            mRefreshLayout.setNoMoreData(false);
            requestAnchorData();
        } else {
            showError();
        }
    }


}
