/*
 * Shows one match's anchors followed by a paged list of live rooms, with pull-to-refresh and
 * load-more. On the first visible moment, getAnchorList clears everything and fetches the anchors.
 * Whatever that request's outcome, it then chains into getMoreMatchList, which appends a header
 * and one page of rooms and settles the state and refresh views. Both requests append into the
 * single mixed list mItems that the MultiTypeAdapter renders, so the order of appends fixes the
 * on-screen order: anchor header, anchors, rooms header, rooms. Anchors past the fifth are held
 * back and inserted or removed by the header's expand toggle.
 */
package com.branezo.liveapp.live.subfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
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
import com.veldetor.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchAnchorFragment extends BaseMainFragment {

    //赛事类型
    public int matchType;
    //赛事状态
    public int matchState;
    //赛事ID
    public int matchId;
    public View v;
    public StateLayout mStateLayout;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public LiveAnchorViewBinder mAnchorViewBinder;

    public MultiTypeAdapter mAdapter;
    /**
     * Backing list of the adapter, handed to it by setItems; holds Category headers, Anchor and
     * RoomBean entries in display order, and each change to it is followed by a matching notify
     * call.
     */
    public List mItems = new ArrayList();

    //赛事直播主播列表
    public List<Anchor> mAnchorItemList = new ArrayList<>();

    /**
     * Anchors from the sixth on; they are in mItems only while isExpand is true, placed right
     * after the first five.
     */
    public List<Anchor> mAnchorOtherList = new ArrayList<>();

    /**
     * Limits the automatic load to the first onSupportVisible; later loads come from
     * pull-to-refresh.
     */
    public boolean isFirst = true;

    //是否展开
    public boolean isExpand = false;
    //下一页页码
    public int mNextPage = 0;
    /**
     * One-based page of the room list being requested; loadMore bumps it and a failed room request
     * rolls it back.
     */
    public int page = 1;
    public int pageSize = 30;

    public static final String MATCH_TYPE = "MATCH_TYPE";
    public static final String MATCH_STATE = "MATCH_STATE";
    public static final String MATCH_ID = "MATCH_ID";


    /**
     * Puts the three values into the argument bundle so onCreate reads them back, also when the
     * system recreates the fragment.
     */
    public static LiveMatchAnchorFragment getInstance(int matchId, int type, int state) {
        LiveMatchAnchorFragment fragment = new LiveMatchAnchorFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(MATCH_TYPE, type);
        bundle.putInt(MATCH_STATE, state);
        bundle.putInt(MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments or a missing key, the value stays or becomes 0.
        if (getArguments() != null) {
            matchType = getArguments().getInt(MATCH_TYPE, 0);
            matchState = getArguments().getInt(MATCH_STATE, 0);
            matchId = getArguments().getInt(MATCH_ID, 0);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_live_child_layout, null);
        mStateLayout = v.findViewById(R.id.state_layout_recycler_view);
        mRefreshLayout = v.findViewById(R.id.refresh_layout_recyclerview);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        // initRecyclerView must run first because it creates mAdapter, which initViews registers
        // its binders on.
        initRecyclerView();
        initViews();
        return v;
    }

    private void initViews() {
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // The toggle relies on the anchor header sitting at index 0 with the first anchors right
        // after it, as getAnchorList builds them.
        categoryViewBinder.setOnClickListener((position, category) -> {
            isExpand = !isExpand;
            if (isExpand) {
                category.setMoreTitle(R.string.text_pack_up);
                category.setMoreIcon(R.drawable.icon_arrow_up);
                mItems.addAll(mAnchorItemList.size() + 1, mAnchorOtherList);
                // The header is rebound and the hidden anchors are announced as inserted. For
                // example, 5 shown and 3 hidden anchors give an insert of 3 starting at 6.
                mAdapter.notifyItemChanged(position);
                mAdapter.notifyItemRangeInserted(mAnchorItemList.size() + 1, mAnchorOtherList.size());
            } else {
                category.setMoreTitle(R.string.text_all);
                category.setMoreIcon(R.drawable.icon_arrow_down);
                // removeAll drops the hidden anchors by equality, and the removed range mirrors
                // the range inserted when expanding.
                mItems.removeAll(mAnchorOtherList);
                mAdapter.notifyItemChanged(position);
                mAdapter.notifyItemRangeRemoved(mAnchorItemList.size() + 1, mAnchorOtherList.size());
            }
        });
        mAdapter.register(Category.class, categoryViewBinder);

        LiveItemNoDataViewBinder noDataViewBinder = new LiveItemNoDataViewBinder();
        mAdapter.register(NoDataBean.class, noDataViewBinder);

        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder(true);
        videoItemViewBinder.setVideoItemClickListener((position, item) -> {
            // Opening a room also finishes the hosting activity, so the room replaces this screen.
            LiveRoomActivity.startActivity(getActivity(), item);
            getActivity().finish();
        });
        mAdapter.register(RoomBean.class, videoItemViewBinder);

        mAnchorViewBinder = new LiveAnchorViewBinder();
        mAnchorViewBinder.setMatchType(matchType);
        mAnchorViewBinder.setMatchState(matchState);
        mAnchorViewBinder.setBtnClickListener(new LiveAnchorViewBinder.onBtnClickListener() {
            @Override
            public void onBtnClick(int pos, Anchor item) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                // Type 1 opens the replay detail at state 8 and treats states 2 to 7 as live; type
                // 2 uses 10 and 2 to 9. Other states, such as 1, reach setAnchorState with isLive
                // false and toggle a reservation; other match types do nothing. For example type 1
                // with state 5 opens the anchor's room.
                if (matchType == 1) {
                    if (matchState == 8) {
                        // 结束
                        if (getActivity() != null) {
                            ReplayDetailActivity.enter(getActivity(), item.getId());
                        }
                    } else {
                        setAnchorState(pos, matchState > 1 && matchState < 8, item);
                    }
                } else if (matchType == 2) {
                    if (matchState == 10) {
                        // 结束
                        if (getActivity() != null) {
                            ReplayDetailActivity.enter(getActivity(), item.getId());
                        }
                    } else {
                        setAnchorState(pos, matchState > 1 && matchState < 10, item);
                    }
                }
            }

            @Override
            public void onItemClick(Anchor item) {
                // Only room id, nickname and user id are copied from the anchor into the RoomBean
                // the live room is started with.
                RoomBean data = new RoomBean();
                data.setRoomId(item.getRoomId());
                data.setNickName(item.getNickName());
                data.setUserId(item.getUserId());
                LiveRoomActivity.startActivity(getContext(), data);
                getActivity().finish();
            }
        });
        mAdapter.register(Anchor.class, mAnchorViewBinder);
    }

    /**
     * 获取回放详情，有回放地址时给出提示
     */
    private void enterPlayback(int matchId) {

        Api.getPlaybackDetailsInfo(matchId, new RequestCallback<PlaybackDetailsInfo>() {
            @Override
            public void onSucceed(PlaybackDetailsInfo entry) {

                if (entry != null && StringUtils.isNotNull(entry.getUrl())) {
                    ToastUtils.showCenter("跳转到直播回放");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Opens the anchor's live room when isLive is true, otherwise toggles the reservation for the
     * row at pos; unlike onItemClick, the host activity stays open.
     */
    private void setAnchorState(int pos, boolean isLive, Anchor item) {
        if (isLive) {
            RoomBean data = new RoomBean();
            data.setRoomId(item.getRoomId());
            data.setNickName(item.getNickName());
            data.setUserId(item.getUserId());
            LiveRoomActivity.startActivity(getContext(), data);
        } else {
            requestAttentionAction(pos, item);
        }
    }

    private void initRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        // Two columns: each RoomBean takes one span so rooms sit two per row, while headers and
        // anchors span both.
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 2);
        mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With no items it answers 0 without reading mItems.
                if (Utils.isEmpty(mItems)) return 0;
                return (mItems.get(position) instanceof RoomBean) ? 1 : 2;
            }
        });
        mRecyclerView.setLayoutManager(mgr);

        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Stores the new state for later anchor requests and button clicks and hands it to the binder;
     * it does not reload or rebind rows already shown.
     */
    public void refreshDtMainData(int matchState) {
        this.matchState = matchState;
        if (mAnchorViewBinder != null) {
            mAnchorViewBinder.setMatchState(matchState);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isFirst) {
            isFirst = false;
            // The loading view stays until refreshState swaps it for content or the empty view.
            mStateLayout.showLoading();
            getAnchorList();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    private void loadMore() {
        // mNextPage holds the next value from the last room reply, and above 0 more pages exist;
        // otherwise the load-more spinner is stopped at once with a no-more-data toast.
        if (mNextPage > 0) {
            page++;
            getMoreMatchList();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    private void refresh() {
        // Clears the no-more-data mark so load-more works again, and resets page to 1 so both
        // requests rebuild their headers.
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        getAnchorList();
    }

    //获取赛事主播列表
    private void getAnchorList() {
        // Clearing and notifying before the request keeps the adapter in step with the emptied
        // list while the reply is pending; isExpand is not reset, so an expanded list stays
        // expanded after a refresh.
        mItems.clear();
        mAnchorItemList.clear();
        mAnchorOtherList.clear();
        mAdapter.notifyDataSetChanged();
        Api.getMatchAnchorList(matchId, matchType, matchState, new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse entry) {
                // A reply arriving after the view is destroyed is dropped so it touches no views
                // or lists.
                if (isViewDestroyed) return;
                if (entry != null && !Utils.isEmpty(entry.getList())) {
                    if (page == 1) {
                        // The header's title and arrow follow isExpand so they match which anchors
                        // are added below.
                        if (isExpand) {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_this_live),
                                    true, R.string.text_pack_up,
                                    ResourceUtils.dp2px(4f), 14, true,
                                    R.drawable.icon_now_live_title, R.drawable.icon_arrow_up));
                        } else {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_this_live),
                                    true, R.string.text_all,
                                    ResourceUtils.dp2px(4f), 14, true,
                                    R.drawable.icon_now_live_title, R.drawable.icon_arrow_down));
                        }
                    }
                    for (int i = 0; i < entry.getList().size(); i++) {
                        // The first five anchors are always shown; for example 8 anchors give 5
                        // shown and 3 kept in mAnchorOtherList.
                        if (i < 5) {
                            mAnchorItemList.add(entry.getList().get(i));
                        } else {
                            mAnchorOtherList.add(entry.getList().get(i));
                        }
                    }
                    if (isExpand) {
                        mItems.addAll(mAnchorItemList);
                        mItems.addAll(mAnchorOtherList);
                    } else {
                        mItems.addAll(mAnchorItemList);
                    }
                }
                // Rooms are fetched on success, failure and error alike, so a failed anchor
                // request still leaves the rooms section; no notify happens here because the room
                // reply refreshes the adapter.
                getMoreMatchList();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                getMoreMatchList();
            }

            @Override
            public void onError() {
                getMoreMatchList();
            }
        });
    }

    private void getMoreMatchList() {
        // The request is paged by page and pageSize; the other arguments are passed through as
        // given.
        Api.requestRoomListByPage(-1, page, pageSize, 0, null, null, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse entry) {
                if (isViewDestroyed) return;
                if (entry != null) {
                    mNextPage = entry.getNext();
                    if (!Utils.isEmpty(entry.getList())) {
                        // On page 1 the rooms header lands after whatever anchors getAnchorList
                        // already appended.
                        if (page == 1) {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_more_live),
                                    false, ResourceUtils.dp2px(4f), 14, true,
                                    R.drawable.icon_now_live_title));
                        }
                        mItems.addAll(entry.getList());
                    }
                    if (page > 1 && !Utils.isEmpty(entry.getList())) {
                        // On later pages only the appended tail is announced: with 41 items before
                        // and 30 new rooms, size is 71 and the insert covers 30 items from index
                        // 41. Page 1 or an empty page gets a full refresh, since headers and
                        // anchors changed too.
                        mAdapter.notifyItemRangeInserted(mItems.size() - entry.getList().size(), entry.getList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // The page is rolled back before the destroyed check, so the next load-more asks
                // for the same page again.
                if (page > 1) page--;
                if (isViewDestroyed) return;
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (page > 1) page--;
                if (isViewDestroyed) return;
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean success) {
        // Shows content when items exist and the empty picture when there are none, skipping the
        // call when getCurrentState already reports 1 or 2 respectively.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2)
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "没有可查看的视频直播赛事哦！");

        // Ends whichever pull action is running with the success flag; during the first automatic
        // load neither state matches and nothing is finished.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    /**
     * Sends one request that books or cancels the anchor's reservation for this match, with a
     * loading dialog shown until any reply arrives.
     */
    private void requestAttentionAction(int pos, final Anchor item) {
        showLoading(getContext());
        // fav is 2 when the anchor is reserved (isReserve 1) and 1 otherwise, so the same call
        // either cancels or books.
        int fav = item.getIsReserve() == 1 ? 2 : 1;
        Api.getCancelFollow("" + item.getUserId(), "" + matchId, matchType, fav, 2, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString entry) {
                dismissLoading();
                // On success the local flag flips between 1 and 0 and only row pos is rebound; for
                // example isReserve 0 sends fav 1, becomes 1 and shows the booked toast.
                item.setIsReserve(item.getIsReserve() == 1 ? 0 : 1);
                ToastUtils.showCenter(item.getIsReserve() == 1 ? "预约成功" : "已取消预约");
                mAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissLoading();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    // isReserve is unchanged on failure, so 1 here means a cancel failed and any
                    // other value means a booking failed.
                    ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
            }
        });
    }
}
