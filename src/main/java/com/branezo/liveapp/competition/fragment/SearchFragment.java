/*
 * Runs a search screen with three parts: a search-history tag list saved in shared preferences, a
 * two-column grid of hot search words fetched from the server, and a main two-column list whose
 * category, room and anchor-list rows are set up in initViews. onLazyLoad reads the saved history
 * and requests the hot words. Tapping a history tag or a hot word sends its text to the hosting
 * SearchActivity's doSearch, then moves that text to the front of the history through addHistory.
 * The searchHistory object is shared state: addHistory and the clear dialog change it in place,
 * and onStop writes it back as JSON under the same key that loadSearchHistory reads.
 */
package com.branezo.liveapp.competition.fragment;

import android.app.Dialog;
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
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.HotSearch;
import com.branezo.liveapp.live.entity.HotWord;
import com.branezo.liveapp.live.entity.HotWordResponse;
import com.branezo.liveapp.live.entity.RoomBean;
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

/**
 * 比赛-搜索页面
 */
public class SearchFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.tv_clear_search_history)
    public TextView tvClearSearchHistory;
    @BindView(R.id.flow_layout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.recycler_view_hot_search)
    public RecyclerView recyclerViewHotSearch;
    @BindView(R.id.tv_title_hot_search)
    public TextView tvTitleHotSearch;
    @BindView(R.id.tv_history_title)
    public TextView tvHistoryTitle;
    @BindView(R.id.rl_search_layout)
    public RelativeLayout layoutSearch;

    /**
     * Handed to hotSearchAdapter once in initViews; requestHotWord only appends to this same list,
     * so new words appear after notifyDataSetChanged without calling setItems again.
     */
    public List hotSearchItems = new ArrayList();
    /**
     * Built by setHistoryAdapter directly over searchHistory's list, so in-place edits to that
     * list show up after notifyDataChanged.
     */
    public TagAdapter<String> historyAdapter;
    public MultiTypeAdapter hotSearchAdapter = new MultiTypeAdapter();
    /**
     * Stays null until a non-empty history is parsed from preferences or addHistory creates one.
     */
    public SearchHistory searchHistory;

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Splits the list into two columns. Anchor-list and category rows fill the full width,
        // while RoomBean and HotSearch items take one column each; any other type also fills the
        // full width. For example, a Category followed by four RoomBean items gives one full row
        // and then two rows of two.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = mItems.get(position);
                if (item instanceof AnchorListResponse) { // 头部, 荐直播主播列表
                    return 2;
                } else if(item instanceof Category) {   // 头部, 分类
                    return 2;
                } else if (item instanceof RoomBean) { // 房间项
                    return 1;
                } else if (item instanceof HotSearch) {
                    return 1;
                }

                return 2;
            }
        });
        return gridLayoutManager;
    }

    @Override
    public void onLazyLoad() {
        // The history is read right away, while the hot words arrive later through a callback, so
        // the content state is shown without waiting for the request.
        loadSearchHistory();
        requestHotWord();
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
    }

    private void requestHotWord() {
        ApiRepo.INSTANCE.requestHotWords(new RequestCallback<HotWordResponse>() {
            @Override
            public void onSucceed(HotWordResponse response) {
                // The callback can arrive after the fragment's view is gone, and then the bound
                // views must not be touched.
                if (isViewDestroyed)  return;
                if (response != null && !Utils.isEmpty(response.getData())) {
                    Utils.showView(tvTitleHotSearch, recyclerViewHotSearch);
                    // Appends to the list instead of replacing it; the grid's adapter already
                    // holds this exact list.
                    hotSearchItems.addAll(response.getData());
                    hotSearchAdapter.notifyDataSetChanged();
                } else {
                    Utils.hideView(tvTitleHotSearch, recyclerViewHotSearch);
                }
            }

            @Override
            public void onFailed(int resultCode, String resultMsg) {
                // Shows the server's message only when there is one; in either case the hot-search
                // title and grid are hidden.
                if(StringUtils.isNotNull(resultMsg)){
                    toast(resultMsg);
                }
                Utils.hideView(tvTitleHotSearch, recyclerViewHotSearch);
            }

            @Override
            public void onError() {
                Utils.hideView(tvTitleHotSearch, recyclerViewHotSearch);
            }
        });
    }

    private void loadSearchHistory() {
        // Uses the same key that onStop writes. An empty string here means no saved history, which
        // is what onStop stores once the history has been cleared.
        String historyStr = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_search_history_match");
        if(TextUtils.isEmpty(historyStr)){
            Utils.hideView(tvHistoryTitle, tvClearSearchHistory);
            return;
        }
        // If the JSON parses to null or to an empty list, the history title and the clear button
        // stay hidden and no adapter is built.
        searchHistory = JSON.parseObject(historyStr, SearchHistory.class);
        if (searchHistory == null || Utils.isEmpty(searchHistory.getHistory())) {
            Utils.hideView(tvHistoryTitle, tvClearSearchHistory);
            return;
        }
        setHistoryAdapter();
    }

    private void setHistoryAdapter() {
        // Each tag is a TextView built in code, with 9dp padding on every side, 12sp text and a
        // rounded-tag background.
        historyAdapter = new TagAdapter<String>(searchHistory.getHistory()) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String s) {
                TextView tvTag = new TextView(getContext());
                tvTag.setBackgroundResource(R.drawable.shape_bg_search_history_tag);
                tvTag.setPadding(ResourceUtils.dp2px(9), ResourceUtils.dp2px(9), ResourceUtils.dp2px(9), ResourceUtils.dp2px(9));
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvTag.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                tvTag.setText(s);
                return tvTag;
            }
        };
        flowLayout.setAdapter(historyAdapter);

        flowLayout.setOnTagClickListener((view, i, flowLayout) -> {
            // Looks up the tapped text by index in the live list, searches for it, and then moves
            // it to the front of the history.
            String searchKey = searchHistory.getHistory().get(i);
            doSearch(searchKey);
            addHistory(searchKey);
            return true;
        });
    }

    private void doSearch(String searchKey) {
        // Casts the host to SearchActivity, so this fragment must be hosted by that activity or
        // the cast throws.
        if (getActivity() == null) return;
        ((SearchActivity)getActivity()).doSearch(searchKey);
    }

    @OnClick({R.id.tv_clear_search_history})
    public void onViewClicked() {
        if (getContext() == null) return;
        // Asks for confirmation first. On confirm, the list is cleared in place, the tags are
        // redrawn and the history header is hidden; the empty state is saved later, when onStop
        // writes an empty string.
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setTitle("");
        customDialog.setMessage("你确定要删除历史记录吗？");
        customDialog.setBtn_color_confirm(R.color.white);
        customDialog.setCancel("取消", Dialog::dismiss);
        customDialog.setConfirm("确定", dialog -> {
            dialog.dismiss();
            if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
                searchHistory.getHistory().clear();
            }
            if (historyAdapter != null) {
                historyAdapter.notifyDataChanged();
            }
            Utils.hideView(tvHistoryTitle, tvClearSearchHistory);
        });
        customDialog.show();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The cast requires the RecyclerView's parent to be a SmartRefreshLayout. The 12dp margin
        // is applied on both sides.
        SmartRefreshLayout.LayoutParams refreshParam = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        int leftBaseMargin = ResourceUtils.dp2px(12);
        refreshParam.setMargins(leftBaseMargin, 0, leftBaseMargin, 0);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        // Pull-to-refresh and load-more are both turned off, which is why refresh and loadMore
        // below are empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // Tapping a category row only goes back through the activity's back handling.
        categoryViewBinder.setOnClickListener((position, category) -> {
            if (getActivity() == null) return;
            getActivity().onBackPressed();
        });
        mAdapter.register(Category.class, categoryViewBinder);
        VideoItemViewBinder viewBinder = new VideoItemViewBinder();
        viewBinder.setVideoItemClickListener((onItemClick, data) -> {
            LiveRoomActivity.startActivity(getActivity(), data);
        });
        mAdapter.register(RoomBean.class, viewBinder);
        HotAnchorListViewBinder hotAnchorListViewBinder = new HotAnchorListViewBinder(false,false);
        hotAnchorListViewBinder.setOnClickListener(new HotAnchorClickListener() {
            @Override
            public void onSeeMore() {
                AnchorListActivity.start(getActivity());
            }

            @Override
            public void addAttention(int position, Anchor anchor) {
                // Following an anchor requires a login. Without one, the code opens the login
                // screen and shows a toast instead of calling the API.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                // An attentionType of 1 sends REMOVEATTENTION; any other value sends ADDATTENTION.
                Api.anchorAttentionOpe(anchor.getUserId(), anchor.getAttentionType() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean aBoolean) {
                        if (isViewDestroyed) return;
                        // The toast text reads the type before the loop below flips it.
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "已取消关注" : "已关注");
                        // Finds the first AnchorListResponse row whose list has an entry at the
                        // anchor's index and flips that entry's type between 1 and 0. The anchor
                        // index is passed as the change payload for that row. For example,
                        // position 3 in a list of 5 with type 1 becomes 0, and row i is notified
                        // with payload 3.
                        for (int i = 0; i < mItems.size(); i++) {
                            Object item = mItems.get(i);
                            if (item instanceof AnchorListResponse) {
                                if (position < ((AnchorListResponse) item).getList().size()) {
                                    ((AnchorListResponse) item).getList().get(position).setAttentionType(anchor.getAttentionType() == 1 ? 0 : 1);
                                    mAdapter.notifyItemChanged(i, position);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int resultCode, String resultMsg) {
                        if (isViewDestroyed) return;
                        // onFailed and onError show the same message, picked by the anchor's
                        // current type.
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) return;
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }
                });
            }

            @Override
            public void onItemClick(int position, Anchor anchor) {
                LiveRoomActivity.startActivity(getContext(),anchor.getRoomId());
            }
        });
        mAdapter.register(AnchorListResponse.class, hotAnchorListViewBinder);

        // The hot-search grid is a separate two-column RecyclerView with its own adapter over
        // hotSearchItems.
        recyclerViewHotSearch.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotSearchAdapter.setItems(hotSearchItems);
        HotSearchViewBinder hotSearchViewBinder = new HotSearchViewBinder();
        // Tapping a hot word follows the same search-then-record path as tapping a history tag.
        hotSearchViewBinder.setOnClickListener(hotWord -> {
            doSearch(hotWord.getSearchStr());
            addHistory(hotWord.getSearchStr());
        });
        hotSearchAdapter.register(HotWord.class, hotSearchViewBinder);
        recyclerViewHotSearch.setAdapter(hotSearchAdapter);

        // When the view is rebuilt while the fragment still holds an adapter from before, the
        // adapter is attached to the new flow layout and the tap handler is set up again.
        if (historyAdapter != null) {
            flowLayout.setAdapter(historyAdapter);
            flowLayout.setOnTagClickListener((view, i, flowLayout) -> {
                String searchKey = searchHistory.getHistory().get(i);
                doSearch(searchKey);
                addHistory(searchKey);
                return true;
            });
        }

    }

    /**
     * Shows the history header, then either creates a one-entry history and its adapter, or moves
     * the text to the front. For example, [a, b, c] with b added becomes [b, a, c].
     */
    public void addHistory(String s) {
        Utils.showView(tvHistoryTitle, tvClearSearchHistory);
        if (searchHistory == null) {
            searchHistory = new SearchHistory();
            searchHistory.setHistory(new ArrayList<>());
            searchHistory.getHistory().add(s);
            setHistoryAdapter();
            return;
        }
        int i = searchHistory.getHistory().indexOf(s);
        if (i != -1) {
            searchHistory.getHistory().remove(i);
        }
        // New or repeated text always goes to index 0, so the list runs from newest to oldest.
        searchHistory.getHistory().add(0, s);
        // 最多保留 10 条历史记录
        if (searchHistory.getHistory().size() > 10) {
            // removeAll drops every entry equal to one at index 10 or later. For example, adding k
            // to ten entries gives 11, and the oldest entry is removed.
            searchHistory.getHistory().removeAll(searchHistory.getHistory().subList(10, searchHistory.getHistory().size()));
        }
        // Edits the list the adapter already wraps, so a redraw is enough.
        historyAdapter.notifyDataChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void refresh() {}

    @Override
    public void loadMore() {}

    @Override
    public void onSecondResume() {}

    @Override
    public void onStop() {
        super.onStop();
        // Saves the history as JSON when it has entries, and an empty string otherwise, which
        // loadSearchHistory treats as no history.
        if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
            SharedPreferencesUtil.putSP("key_search_history_match", JSON.toJSONString(searchHistory));
        } else {
            SharedPreferencesUtil.putSP("key_search_history_match", "");
        }
    }

}
