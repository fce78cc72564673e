/*
 * Builds the live search landing screen: a hot-word grid, a tag cloud of past searches, and a main
 * list that mixes a hot-anchor block, a recommended-live header and room cards. onLazyLoad
 * restores saved history and then fires three independent requests, whose callbacks add to mItems
 * or hotSearchItems as they arrive. The anchor block is always inserted at index 0, so arrival
 * order changes only which notify call is used, not where sections appear. Tapping a hot word or a
 * history tag hands the text to the host SearchActivity and moves it to the front of the history,
 * which onStop writes back to shared preferences as JSON. Each success callback returns early once
 * isViewDestroyed is set.
 */
package com.branezo.liveapp.live.subfragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.competition.activity.SearchActivity;
import com.branezo.liveapp.competition.viewbinder.HotSearchViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.HotSearch;
import com.branezo.liveapp.live.entity.HotWord;
import com.branezo.liveapp.live.entity.LiveHotWordList;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.entity.SearchHistory;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.subactivity.AnchorListActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.HotAnchorClickListener;
import com.branezo.liveapp.live.viewbinder.HotAnchorListViewBinder;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchFragment extends BaseRecyclerViewFragment {

    /**
     * Backing list of hotSearchAdapter, handed to it in initViews. requestHotWord appends to this
     * same list, so new words appear only because the adapter holds this very list object.
     */
    public List hotSearchItems = new ArrayList();

    @BindView(R.id.recycler_view_hot_search)
    public RecyclerView recyclerViewHotSearch;
    @BindView(R.id.tv_title_hot_search)
    public TextView tvTitleHotSearch;
    @BindView(R.id.tv_history_title)
    public TextView tvHistoryTitle;
    @BindView(R.id.flow_layout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.tv_clear_search_history)
    public TextView tvClearSearchHistory;
    @BindView(R.id.rl_search_layout)
    public RelativeLayout layoutSearch;

    /**
     * Built by setHistoryAdapter around the live history list. It stays null until history is
     * restored or the first search is added.
     */
    public TagAdapter<String> historyAdapter;

    public MultiTypeAdapter hotSearchAdapter = new MultiTypeAdapter();
    /**
     * Read from, and written back to, the key_search_history_live preference. It stays null until
     * one of those happens. Its list is the one historyAdapter shows, so edits made here appear
     * after notifyDataChanged.
     */
    public SearchHistory searchHistory;

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Two-column grid where room cards and HotSearch items take one column each, and anything
        // else (the Category header, the anchor block) fills the whole row. For example, a header
        // takes a row of its own and the rooms after it sit two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = mItems.get(position);
                if (item instanceof RoomBean || item instanceof HotSearch) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        return layoutManager;
    }

    @Override
    public void onLazyLoad() {
        // History is restored synchronously. The three requests fill their lists asynchronously,
        // so content is shown at once and sections appear as their responses arrive.
        loadSearchHistory();
        requestHotWord();
        requestRoom();
        requestAnchor();
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public void initViews() {
        super.initViews();
        ((SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams()).setMargins(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        // Pull-to-refresh and load-more are both off, which is why refresh and loadMore below do
        // nothing.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // Tapping the section header closes this page through a back press.
        categoryViewBinder.setOnClickListener((position, data) -> {
            if (getActivity() == null) { return; }
            getActivity().onBackPressed();
        });
        mAdapter.register(Category.class, categoryViewBinder);

        // 设置视频条目
        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder();
        videoItemViewBinder.setVideoItemClickListener((position, data) -> LiveRoomActivity.startActivity(getActivity(), data));
        mAdapter.register(RoomBean.class, videoItemViewBinder);
        // 设置主播条目
        HotAnchorListViewBinder hotAnchorListViewBinder = new HotAnchorListViewBinder(false, false);
        hotAnchorListViewBinder.setOnClickListener(new HotAnchorClickListener() {
            @Override
            public void onSeeMore() {
                AnchorListActivity.start(getActivity());
            }

            @Override
            public void addAttention(int position, Anchor data) {
                // Following needs a logged-in user; otherwise the login screen opens and nothing
                // is sent.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }

                // An attentionType of 1 is treated as already followed, so the call removes the
                // follow; any other value adds one.
                Api.anchorAttentionOpe(data.getUserId(), data.getAttentionType() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean aBoolean) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // The toast reads attentionType before the flip below, so it describes the
                        // action just taken.
                        ToastUtils.showCenter(data.getAttentionType() == 1 ? "已取消关注" : "已关注");
                        // Finds the first anchor block whose list is long enough for position,
                        // flips that anchor's attentionType between 1 and 0, and refreshes only
                        // that block, passing position as the change payload.
                        for (int i = 0; i < mItems.size(); i++) {
                            Object obj = mItems.get(i);
                            if (obj instanceof AnchorListResponse) {
                                AnchorListResponse response = (AnchorListResponse) obj;
                                if (position < response.getList().size()) {
                                    response.getList().get(position).setAttentionType(data.getAttentionType() == 1 ? 0 : 1);
                                    mAdapter.notifyItemChanged(i, position);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isViewDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter(data.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter(data.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }
                });

            }

            @Override
            public void onItemClick(int position, Anchor data) {
                // Opens the room by its id, whereas room cards pass the whole RoomBean.
                LiveRoomActivity.startActivity(getContext(), data.getRoomId());
            }
        });
        mAdapter.register(AnchorListResponse.class, hotAnchorListViewBinder);

        // 设置热门搜索
        recyclerViewHotSearch.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotSearchAdapter.setItems(hotSearchItems);
        HotSearchViewBinder hotSearchViewBinder = new HotSearchViewBinder();
        // A tapped hot word is searched and recorded in history just like a typed query.
        hotSearchViewBinder.setOnClickListener(hotWord -> {
            doSearch(hotWord.getSearchStr());
            addHistory(hotWord.getSearchStr());
        });
        hotSearchAdapter.register(HotWord.class, hotSearchViewBinder);

        recyclerViewHotSearch.setAdapter(hotSearchAdapter);

        // 设置历史
        if (historyAdapter != null) {
            flowLayout.setAdapter(historyAdapter);
            flowLayout.setOnTagClickListener((view, position, parent) -> {
                String str = searchHistory.getHistory().get(position);
                doSearch(str);
                addHistory(str);
                return true;
            });
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    /**
     * Appends a Category header followed by the returned rooms to the end of mItems. Empty, failed
     * or error responses add nothing.
     */
    private void requestRoom() {
        Api.requestRoomListByPage(-1, 1, 4, 0, null, null, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse roomList) {
                if (isViewDestroyed) {
                    return;
                }
                if (roomList != null && !Utils.isEmpty(roomList.getList())) {
                    // 推荐直播
                    boolean empty = mItems.size() == 0;
                    mItems.add(new Category("推荐直播", true));
                    mItems.addAll(roomList.getList());
                    // When the list was empty beforehand, a full reset is used instead of a range
                    // insert.
                    if (empty) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The inserted range starts at the header. For example, with the anchor
                        // block present (size 1) and 4 rooms, the size becomes 6, the start is 6 -
                        // 4 - 1 = 1 and the count is 5.
                        mAdapter.notifyItemRangeInserted(mItems.size() - roomList.getList().size() - 1, roomList.getList().size() + 1);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Puts the hot-anchor block at index 0, so it stays above the recommended rooms even when the
     * room response arrived first.
     */
    private void requestAnchor() {
        Api.requestHotAnchor(new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                if (response != null && !Utils.isEmpty(response.getList())) {
                    mItems.add(0, response);
                    // A size of 1 means the list was empty before this insert.
                    if (mItems.size() == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemInserted(0);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Shows the hot-word title and grid only when words come back. Empty, failed and error
     * responses all hide both.
     */
    private void requestHotWord() {
        Api.requestHotWords(new RequestCallback<LiveHotWordList>() {
            @Override
            public void onSucceed(LiveHotWordList response) {
                if (isViewDestroyed) {
                    return;
                }
                if (response != null && !Utils.isEmpty(response.getList())) {
                    Utils.showView(tvTitleHotSearch, recyclerViewHotSearch);
                    List<HotWord> list = response.getList();
                    for (int i = 0; i < list.size(); i++) {
                        // The first three words get the blue colours and later ones grey.
                        // searchStr is copied from the word because the click handler searches by
                        // searchStr.
                        if (i < 3) {
                            list.get(i).setBackColor("#dce7fa");
                            list.get(i).setFontColor("#4486fe");
                        } else {
                            list.get(i).setBackColor("#F8F8F7");
                            list.get(i).setFontColor("#555555");
                        }
                        list.get(i).setSearchStr(list.get(i).getWord());
                    }
                    // Words are appended to the shared list rather than replacing it.
                    hotSearchItems.addAll(list);
                    hotSearchAdapter.notifyDataSetChanged();
                } else {
                    Utils.hideView(tvTitleHotSearch, recyclerViewHotSearch);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
                }
                Utils.hideView(tvTitleHotSearch, recyclerViewHotSearch);
            }

            @Override
            public void onError() {
                Utils.hideView(tvTitleHotSearch, recyclerViewHotSearch);
            }
        });
    }

    /**
     * Restores history from preferences. An empty value, a null parse result or an empty list
     * hides the history title and the clear button, and leaves historyAdapter null.
     */
    private void loadSearchHistory() {
        String value = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_search_history_live");
        if (TextUtils.isEmpty(value)) {
            // 隐藏历史
            Utils.hideView(tvHistoryTitle, tvClearSearchHistory);
            return;
        }

        searchHistory = JSON.parseObject(value, SearchHistory.class);
        if (searchHistory == null || Utils.isEmpty(searchHistory.getHistory())) {
            Utils.hideView(tvHistoryTitle, tvClearSearchHistory);
            return;
        }
        setHistoryAdapter();
    }

    /**
     * Each tag is a fresh TextView with 9dp padding on every side and 12sp text. This runs again
     * each time a new SearchHistory is created, replacing the adapter and its click listener.
     */
    private void setHistoryAdapter() {
        // 设置历史
        historyAdapter = new TagAdapter<String>(searchHistory.getHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(R.drawable.shape_bg_search_history_tag);
                tv.setPadding(ResourceUtils.dp2px(9),
                        ResourceUtils.dp2px(9),
                        ResourceUtils.dp2px(9),
                        ResourceUtils.dp2px(9));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                tv.setText(str);
                return tv;
            }
        };
        flowLayout.setAdapter(historyAdapter);
        // Tapping a tag repeats that search and moves the tag to the front of the history.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            String str = searchHistory.getHistory().get(position);
            doSearch(str);
            addHistory(str);
            return true;
        });
    }

    /**
     * The host activity must be a SearchActivity, or the cast fails. The call returns quietly when
     * the fragment is detached.
     */
    private void doSearch(String str) {
        if (getActivity() == null) { return; }
        ((SearchActivity) getActivity()).doSearch(str);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    /**
     * Asks for confirmation before clearing. Clearing empties the list in place so historyAdapter
     * sees the change. Preferences are updated only in onStop, which then stores an empty string.
     */
    @OnClick(R.id.tv_clear_search_history)
    public void onViewClicked() {
        if (getContext() == null) {
            return;
        }

        final CustomDialog dialog = new CustomDialog(getContext());
        dialog.setTitle("");
        dialog.setMessage("你确定要删除历史记录吗？");
        dialog.setBtn_color_confirm(R.color.white);
        dialog.setCancel("取消", dialog1 -> dialog1.dismiss());
        dialog.setConfirm("确定", dialog12 -> {
            dialog12.dismiss();
            if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
                searchHistory.getHistory().clear();
            }
            if (historyAdapter != null) {
                historyAdapter.notifyDataChanged();
            }
            Utils.hideView(tvHistoryTitle, tvClearSearchHistory);
        });
        dialog.show();
    }

    /**
     * Keeps history most-recent-first, without repeats of the added word, and at most ten entries
     * long. For example, [a, b, c] plus b gives [b, a, c]. A full list of ten plus a new word
     * grows to eleven, and the tail from index 10 is removed.
     */
    public void addHistory(String str) {
        Utils.showView(tvHistoryTitle, tvClearSearchHistory);
        // First entry ever: the history and its adapter are created together.
        if (searchHistory == null) {
            searchHistory = new SearchHistory();
            searchHistory.setHistory(new ArrayList<>());
            searchHistory.getHistory().add(str);
            setHistoryAdapter();
        } else {
            // 去重
            int index = searchHistory.getHistory().indexOf(str);
            if (index != -1) {
                searchHistory.getHistory().remove(index);
            }

            searchHistory.getHistory().add(0, str);
            if (searchHistory.getHistory().size() > 10) {
                searchHistory.getHistory().removeAll(searchHistory.getHistory().subList(10, searchHistory.getHistory().size()));
            }
            historyAdapter.notifyDataChanged();
            
        }
    }

    /**
     * Persists on every stop. A missing or empty history is saved as an empty string, so the next
     * loadSearchHistory hides the section.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (searchHistory == null || Utils.isEmpty(searchHistory.getHistory())) {
            SharedPreferencesUtil.putSP("key_search_history_live", "");
        } else {
            SharedPreferencesUtil.putSP("key_search_history_live", JSON.toJSONString(searchHistory));
        }
    }

}
