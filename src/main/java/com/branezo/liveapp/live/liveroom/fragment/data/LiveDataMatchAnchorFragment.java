/*
 * Shows a match's anchors above a paged grid of other live rooms, all in one RecyclerView list.
 * getAnchorList clears the list and loads the anchors, putting the first five under a collapsible
 * header and keeping the rest aside. Whatever that request returns, it then calls
 * getMoreMatchList, which adds a second header and the rooms for the current page. Lazy load,
 * refresh and second resume all start this chain, while loadMore fetches only further room pages,
 * and only while the server's next value is positive. Anchor buttons depend on login, matchType
 * and matchState, and open replay details, enter the anchor's room or toggle a reservation.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;
import android.text.TextUtils;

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
import com.branezo.liveapp.live.entity.NoDataBean;
import com.branezo.liveapp.live.entity.PlaybackDetailsInfo;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.subactivity.ReplayDetailActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.LiveAnchorViewBinder;
import com.branezo.liveapp.live.viewbinder.LiveItemNoDataViewBinder;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//直播间参赛主播
public class LiveDataMatchAnchorFragment extends BaseRecyclerViewFragment {

    /**
     * Argument keys written by getInstance and read back in initViews.
     */
    public static final String MATCH_TYPE = "MATCH_TYPE";
    public static final String MATCH_STATE = "MATCH_STATE";
    public static final String MATCH_ID = "MATCH_ID";
    public static final String EX_ROOM_ID = "ex_room_id";
    /**
     * Anchors are split by position in the response: indexes 0 to 4 go to mAnchorItemList and
     * always show, and the rest go to mAnchorOtherList, which is shown only while isExpand is
     * true.
     */
    public List<Anchor> mAnchorItemList = new ArrayList<>();
    public List<Anchor> mAnchorOtherList = new ArrayList<>();
    /**
     * Outlives refreshes, because getAnchorList reads it to pick the header arrow and to decide
     * whether the hidden anchors are added.
     */
    public boolean isExpand = false;
    /**
     * Set from the room list's getNext on each successful room request; loadMore asks for another
     * page only while it is positive.
     */
    public int mNextPage = 0;
    /**
     * One-based page of the room list; the anchor list is not paged and is only loaded together
     * with page 1.
     */
    public int page = 1;
    public int pageSize = 30;
    public int matchType; //赛事类型
    public int matchState; //赛事状态
    public int matchId; //赛事ID
    public String roomId;
    public LiveAnchorViewBinder mAnchorViewBinder;

    /**
     * The external room id goes in as a String because getMoreMatchList passes roomId to the
     * room-list request as a string.
     */
    public static LiveDataMatchAnchorFragment getInstance(int matchId, int matchType, int matchState, long exRoomId) {
        LiveDataMatchAnchorFragment f = new LiveDataMatchAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MATCH_TYPE, matchType);
        bundle.putInt(MATCH_STATE, matchState);
        bundle.putInt(MATCH_ID, matchId);
        bundle.putString(EX_ROOM_ID, String.valueOf(exRoomId));
        f.setArguments(bundle);
        return f;
    }

    /**
     * The loading state stays up until refreshState switches to content or empty after the
     * room-list request ends.
     */
    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        getAnchorList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_child_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The arguments must be read before mAnchorViewBinder is built below, because the binder
        // is given matchType and matchState right after it is created.
        if (getArguments() != null) {
            matchType = getArguments().getInt(MATCH_TYPE, 0);
            matchState = getArguments().getInt(MATCH_STATE, 0);
            matchId = getArguments().getInt(MATCH_ID, 0);
            roomId = getArguments().getString(EX_ROOM_ID);
        }

        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // mItems holds the header at index 0, then the first-five anchors, so hidden anchors go in
        // right after them. With 5 visible and 3 hidden anchors, they are inserted at index 6 and
        // the header row is refreshed.
        categoryViewBinder.setOnClickListener((pos, item) -> {
            isExpand = !isExpand;
            if (isExpand) {
                item.setMoreTitle(R.string.text_pack_up);//收起
                item.setMoreIcon(R.drawable.icon_arrow_up);
                mItems.addAll(mAnchorItemList.size() + 1, mAnchorOtherList);
                mAdapter.notifyItemChanged(pos);
                mAdapter.notifyItemRangeInserted(mAnchorItemList.size() + 1, mAnchorOtherList.size());
            } else {
                item.setMoreTitle(R.string.text_all);//全部
                item.setMoreIcon(R.drawable.icon_arrow_down);
                // removeAll matches items by equality, so it removes only the hidden anchors. The
                // range then reported starts just after the visible anchors, which is the index
                // where they were inserted.
                mItems.removeAll(mAnchorOtherList);
                mAdapter.notifyItemChanged(pos);
                mAdapter.notifyItemRangeRemoved(mAnchorItemList.size() + 1, mAnchorOtherList.size());
            }
        });
        mAdapter.register(Category.class, categoryViewBinder);
        LiveItemNoDataViewBinder noDataViewBinder = new LiveItemNoDataViewBinder();
        mAdapter.register(NoDataBean.class, noDataViewBinder);
        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder(true);
        // Rows for other rooms open the live room straight from the tapped RoomBean.
        videoItemViewBinder.setVideoItemClickListener((pos, item) -> LiveRoomActivity.startActivity(getActivity(), item));
        mAdapter.register(RoomBean.class, videoItemViewBinder);

        mAnchorViewBinder = new LiveAnchorViewBinder();
        mAnchorViewBinder.setMatchType(matchType);
        mAnchorViewBinder.setMatchState(matchState);
        mAnchorViewBinder.setBtnClickListener(new LiveAnchorViewBinder.onBtnClickListener() {
            @Override
            public void onBtnClick(int pos, Anchor item) {
                // Every button action needs a logged-in user; otherwise the login screen opens and
                // a toast asks the user to log in first.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                } else {
                    // For type 1, state 8 opens replay details by the anchor id, states 2 to 7
                    // enter the room, and any other state toggles the reservation. Type 2 works
                    // the same way with 10 in place of 8. For example, type 2 with state 9 enters
                    // the room, and state 1 toggles the reservation. Any other matchType does
                    // nothing.
                    if (matchType == 1) {
                        if (matchState == 8) {
                            if (getActivity() != null) {
                                ReplayDetailActivity.enter(getActivity(), item.getId());
                            }
                        } else {
                            setAnchorState(pos, matchState > 1 && matchState < 8, item);
                        }
                    } else if (matchType == 2) {
                        if (matchState == 10) {
                            if (getActivity() != null) {
                                ReplayDetailActivity.enter(getActivity(), item.getId());
                            }
                        } else {
                            setAnchorState(pos, matchState > 1 && matchState < 10, item);
                        }
                    }
                }
            }

            @Override
            public void onItemClick(Anchor item) {
                // Tapping an anchor row always enters that anchor's room, whatever the match
                // state, using a RoomBean built from the anchor's room id, nickname and user id.
                RoomBean mRoomBean = new RoomBean();
                mRoomBean.setRoomId(item.getRoomId());
                mRoomBean.setNickName(item.getNickName());
                mRoomBean.setUserId(item.getUserId());
                LiveRoomActivity.startActivity(getContext(), mRoomBean);
            }
        });
        mAdapter.register(Anchor.class, mAnchorViewBinder);
    }

    /**
     * isEnterRoom is computed by the caller from the match state; when it is false, the tap
     * becomes a reservation toggle for that list position.
     */
    private void setAnchorState(int pos, boolean isEnterRoom, Anchor anchor) {
        if (isEnterRoom) {
            RoomBean mRoomBean = new RoomBean();
            mRoomBean.setRoomId(anchor.getRoomId());
            mRoomBean.setNickName(anchor.getNickName());
            mRoomBean.setUserId(anchor.getUserId());
            LiveRoomActivity.startActivity(getContext(), mRoomBean);
        } else {
            requestAttentionAction(pos, anchor);
        }
    }

    private void enterPlayback(int playbackId) {
        Api.getPlaybackDetailsInfo(playbackId, new RequestCallback<PlaybackDetailsInfo>() {
            @Override
            public void onSucceed(PlaybackDetailsInfo playbackDetailsInfo) {
                if (playbackDetailsInfo != null && StringUtils.isNotNull(playbackDetailsInfo.getUrl())) {
                    ToastUtils.showCenter("跳转到直播回放");
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * Coming back to the fragment reloads both lists from page 1, which rebuilds the whole list.
     */
    @Override
    public void onSecondResume() {
        page = 1;
        getAnchorList();
    }

    @Override
    public void loadMore() {
        // The room list is the only paged part. For example, after page 1 returns a positive next
        // value, page becomes 2 and only rooms are appended. When next is 0 or less, the load-more
        // spinner is closed with a no-more-data toast.
        if (mNextPage > 0) {
            page += 1;
            getMoreMatchList();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    public void refresh() {
        //重置无更多数据状态
        mRefreshLayout.setNoMoreData(false);
        // The list is rebuilt from scratch, so paging has to start over at page 1.
        page = 1;
        getAnchorList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // Two columns: a RoomBean takes one span, so rooms show two per row, while headers,
        // anchors and no-data rows take the full width of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        //房间占一列，其余占整行
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (Utils.isEmpty(mItems)) {
                    return 0;
                } else {
                    return mItems.get(position) instanceof RoomBean ? 1 : 2;
                }
            }
        });
        return layoutManager;
    }

    /**
     * 参赛主播列表
     */
    private void getAnchorList() {
        // Clearing the list and notifying the adapter first keeps it in step before the request
        // runs. The two anchor lists are cleared as well, so a refresh cannot duplicate anchors.
        // Success, failure and error all go on to getMoreMatchList, so a failed anchor request
        // still shows the room list.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        mAnchorItemList.clear();
        mAnchorOtherList.clear();
        Api.getMatchAnchorList(matchId, matchType, matchState, new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse anchorListResponse) {
                if (isViewDestroyed)
                    return;
                if (anchorListResponse != null) {
                    if (!Utils.isEmpty(anchorListResponse.getList())) {
                        // The header is added only on page 1. If isExpand is already true, it is
                        // built in its collapse form, with the pack-up text and up arrow, to match
                        // the expanded list below it.
                        if (page == 1) {
                            if (isExpand) {
                                mItems.add(new Category(ResourceUtils.getString(R.string.title_this_live), true, R.string.text_pack_up, ResourceUtils.dp2px(4), 14, true, R.drawable.icon_now_live_title, R.drawable.icon_arrow_up));
                            } else {
                                mItems.add(new Category(ResourceUtils.getString(R.string.title_this_live), true, R.string.text_all, ResourceUtils.dp2px(4), 14, true, R.drawable.icon_now_live_title, R.drawable.icon_arrow_down));
                            }
                        }
                        // With 8 anchors in the response, indexes 0 to 4 become visible and
                        // indexes 5 to 7 are hidden until expanded.
                        for (int i = 0; i < anchorListResponse.getList().size(); i++) {
                            if (i < 5) { //前5条之后的是"更多主播"
                                mAnchorItemList.add(anchorListResponse.getList().get(i));
                            } else {
                                mAnchorOtherList.add(anchorListResponse.getList().get(i));
                            }
                        }

                        if (isExpand) {
                            mItems.addAll(mAnchorItemList);
                            mItems.addAll(mAnchorOtherList);
                        } else {
                            mItems.addAll(mAnchorItemList);
                        }
                    }
                }
                // The adapter is not notified here; getMoreMatchList notifies it after it appends
                // its own items.
                getMoreMatchList();
            }

            @Override
            public void onError() {
                getMoreMatchList();
            }

            @Override
            public void onFailed(int code, String message) {
                getMoreMatchList();
            }
        });
    }

    /**
     * 赛事-其他主播
     */
    private void getMoreMatchList() {
        // The -1, 0 and null arguments are passed as they stand; only page, pageSize and roomId
        // change between calls. mNextPage is updated from any non-null response, even one with an
        // empty list.
        Api.requestRoomListByPage(-1, page, pageSize, 0, null, roomId,
                new RequestCallback<RoomListResponse>() {
                    @Override
                    public void onSucceed(RoomListResponse roomList) {
                        if (isViewDestroyed)
                            return;
                        if (roomList != null) {
                            mNextPage = roomList.getNext();
                            if (!Utils.isEmpty(roomList.getList())) {
                                // The "more live" header is added only with the first page, so
                                // later pages join the rooms already shown.
                                if (page == 1) {
                                    mItems.add(new Category(ResourceUtils.getString(R.string.title_more_live), false, ResourceUtils.dp2px(4), 14, true, R.drawable.icon_now_live_title));
                                }
                                mItems.addAll(roomList.getList());
                            }
                            // On later pages with new rooms, only the appended range is reported.
                            // For example, with 40 items and 30 new rooms, the insert starts at 40
                            // - 30... more precisely at size 70 minus 30, which is 40. Page 1, or
                            // an empty page, redraws everything, because getAnchorList's items
                            // were also added without notice.
                            if (page > 1 && !Utils.isEmpty(roomList.getList())) {
                                mAdapter.notifyItemRangeInserted(mItems.size() - roomList.getList().size(), roomList.getList().size());
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }

                        refreshState(true);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // The page number goes back before the destroyed-view check, so a failed
                        // page 2 returns to 1 and the next loadMore asks for page 2 again.
                        if (page > 1)
                            page -= 1;
                        if (isViewDestroyed)
                            return;
                        if (!TextUtils.isEmpty(message))
                            ToastUtils.showCenter(message);
                        refreshState(false);
                    }

                    @Override
                    public void onError() {
                        if (page > 1)
                            page -= 1;
                        if (isViewDestroyed)
                            return;
                        refreshState(false);
                    }
                });
    }

    /**
     * 刷新状态
     */
    private void refreshState(boolean isSuccess) {
        // Switches to content when there are items and to the empty view when there are none,
        // skipping the switch when the layout's current state code already matches. Then it ends
        // whichever refresh or load-more animation is running, passing on whether the request
        // succeeded.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "没有可查看的视频直播赛事哦！");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

    /**
     * The current reservation flag picks the operation: 2 when it is 1, otherwise 1. The loading
     * dialog is shown before the call and dismissed in each callback.
     */
    private void requestAttentionAction(int position, Anchor item) {
        int operationType;
        showLoading(getContext());
        if (item.getIsReserve() == 1) {
            operationType = 2;
        } else {
            operationType = 1;
        }
        Api.getCancelFollow(item.getUserId() + "", matchId + "",
                matchType, operationType, 2, new RequestCallback<ResString>() {

                    @Override
                    public void onSucceed(ResString mResString) {
                        dismissLoading();
                        // The flag is flipped only on success, and the toast reads the new value,
                        // so a new value of 1 reports a successful reservation.
                        item.setIsReserve(item.getIsReserve() == 1 ? 0 : 1);
                        ToastUtils.showCenter(item.getIsReserve() == 1 ? "预约成功" : "已取消预约");
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        // On failure the flag is unchanged, so a currently reserved anchor gets
                        // the cancel-failed message and an unreserved one gets the reserve-failed
                        // message.
                        ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        // A non-empty server message takes priority over the local failure text.
                        if (StringUtils.isNotNull(message)) {
                            ToastUtils.showCenter(message);
                        } else {
                            ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                        }
                    }
                });
    }
}
