/*
 * Shows a paged two-column grid of other live rooms for the room whose id arrives in the fragment
 * arguments. Lazy load, pull-to-refresh, load-more and the error view's retry all go through
 * requestData. requestData reads the shared page counter, and its callbacks fill mItems, notify
 * the adapter and settle the state and refresh layouts. On page 1 it puts a "now live" Category
 * header before the rooms. loadMore only moves forward while the last response reported mNextPage
 * greater than zero.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class OtherLiveFragment extends BaseRecyclerViewFragment {

    /**
     * Read from the "extra_room_id" argument in onCreate. It stays 0 when no arguments were set.
     */
    public long roomId;

    public static OtherLiveFragment newInstance(long roomId) {
        OtherLiveFragment fragment = new OtherLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("extra_room_id", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getLong("extra_room_id");
        }
    }

    /**
     * Page number sent with the next request. loadMore raises it before requesting, and a failed
     * request on a later page lowers it again.
     */
    public int page = 1;
    /**
     * Copied from the last successful response's getNext(). loadMore treats any value above 0 as
     * meaning more pages exist.
     */
    public int mNextPage = 0;
    public final int pageSize = 30;

    /**
     * Page 1 clears mItems when the request succeeds. The header and the first page of rooms are
     * then added back.
     */
    private void requestData() {
        Api.requestOtherRoomListByPage(roomId, page, pageSize, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse data) {
                // The response can arrive after the view is gone, so it returns before touching
                // mItems, the adapter or the layouts.
                if (isViewDestroyed) return;

                if (page == 1) {
                    mItems.clear();
                }
                if (data != null) {
                    // This is updated even when the list is empty, so an empty page stops further
                    // loadMore requests if its next value is 0.
                    mNextPage = data.getNext();

                    if (!Utils.isEmpty(data.getList())) {
                        if (page == 1) {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_now_live)
                                    , false
                                    , ResourceUtils.dp2px(4)
                                    , 14
                                    , true
                                    , R.drawable.icon_now_live_title));
                        }

                        mItems.addAll(data.getList());
                    }
                    if (page > 1 && !Utils.isEmpty(data.getList())) {
                        // The new rows sit at the end of mItems. For example, with the header plus
                        // 30 rooms already shown and 30 more added, size is 61, so 30 rows are
                        // inserted from position 31.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getList().size()
                                , data.getList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // With a null body on page 1, mItems stays cleared, so refreshState then shows
                    // the empty view.
                    mAdapter.notifyDataSetChanged();
                }

                refreshState(true);
            }

            @Override
            public void onFailed(int code, @Nullable String errorMsg) {
                if (isViewDestroyed) return;
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                }
                // This undoes loadMore's increment, so the next loadMore asks for the same page
                // again. For example, a failed page 3 returns the counter to 2.
                if (page > 1) page--;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                if (page > 1) page--;
                refreshState(false);
            }
        });
    }

    @Override
    public void loadMore() {
        if (mNextPage > 0) {
            ++page;
            requestData();
        }else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    public void refresh() {
        // Clears any earlier no-more-data flag before restarting from page 1.
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // Two columns. In the lookup below a RoomBean fills one column and every other item, such
        // as the Category header, fills both.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 房间占一列，其余条目占满整行
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });
        return layoutManager;
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    public void onSecondResume() {
        // Existing rows are kept as they are. An empty list triggers an automatic refresh only
        // when the network is up, and otherwise shows the error view.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        }else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            }else {
                showError();
            }
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * The loading view stays up for 500 ms before the error view returns while offline. The
     * isViewDestroyed check skips that if the view is destroyed in the meantime.
     */
    public View.OnClickListener onErrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mStateLayout.showLoading();

            if (NetworkUtils.isNetAvailable()) {
                page = 1;
                requestData();
            }else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) return;
                    showError();
                }, 500);
            }
        }
    };

    @Override
    public void initViews() {
        super.initViews();

        ((SmartRefreshLayout.LayoutParams)mRecyclerView.getLayoutParams()).setMargins(ResourceUtils.dp2px(8)
                , ResourceUtils.dp2px(8)
                , ResourceUtils.dp2px(8)
                , 0);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);

        mAdapter.register(Category.class, new CategoryViewBinder());

        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder(true);
        videoItemViewBinder.setVideoItemClickListener((pos, item) ->
                LiveRoomActivity.startActivity(MyApp.getContext(), item.getRoomId()));
        mAdapter.register(RoomBean.class, videoItemViewBinder);
    }

    /**
     * Switches between the content and empty views from the size of mItems, then ends whichever
     * refresh or load-more gesture is active with the given success flag.
     */
    private void refreshState(boolean isSucceed) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        }else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "没有可查看的视频直播赛事哦！");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSucceed);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSucceed);
        }
    }
}
