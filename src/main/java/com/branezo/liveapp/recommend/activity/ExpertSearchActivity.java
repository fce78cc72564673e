/*
 * Searches experts by keyword and shows the hits in the inherited list. Above the list sit a panel
 * of past searches and a grid of hot expert names. Each way to start a search (the keyboard search
 * key, a hot name or a history tag) calls doSearch and then addHistory, so results load and the
 * term moves to the front of the history. searchHistory is the one shared history list: it is read
 * from shared preferences in initData, edited in memory, and written back in onStop. Results fill
 * mItems, and refreshState then chooses between the content and the empty state, hiding the
 * history and hot panels once there are hits.
 */
package com.branezo.liveapp.recommend.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.SearchHistory;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.expert.entity.ExpertRes;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.adapter.HotExpertViewBinder;
import com.branezo.liveapp.recommend.adapter.SearchExpertItemViewBinder;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.GridItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @purpose 专家搜索页面
 */

public class ExpertSearchActivity extends BaseRecyclerViewActivity {
    @BindView(R.id.edit_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.rl_search_layout)
    public RelativeLayout layoutSearch;
    @BindView(R.id.flow_layout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.tv_title_hot_search)
    public TextView hotSearchTitle;
    @BindView(R.id.recycler_view_hot_search)
    public RecyclerView rvHotSearch;
    @BindView(R.id.tv_title_search_result)
    public TextView searchResultTitle;

    public SearchExpertItemViewBinder viewBinder;
    /**
     * Next page to request; doSearch resets it to 1 and advances it only after a non-empty result.
     */
    public int page = 1;
    /**
     * Null until a stored history is parsed or the first term is added, which is why addHistory
     * and the clear dialog check it.
     */
    public SearchHistory searchHistory;
    /**
     * Built by setHistoryAdapter over searchHistory's own list, so changes to that list appear
     * after notifyDataChanged.
     */
    public TagAdapter<String> historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_expert;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    /**
     * Drives the hot-expert grid; initView sets hotExpertList as its item list, so refilling that
     * list and notifying is enough to redraw.
     */
    public MultiTypeAdapter hotExpertAdapter = new MultiTypeAdapter();
    public List<String> hotExpertList = new ArrayList<>();

    @Override
    public void initData() {
        // History is read first so its panel's visibility is settled before the hot-expert request
        // returns.
        loadSearchHistory();
        requestHotExpert();
    }

    private void requestHotExpert() {
        Api.requestHotExpertList(new RequestCallback<String[]>() {
            @Override
            public void onSucceed(String[] data) {
                // The title and grid show only when the server returns at least one name; a
                // failure or error hides them as well.
                if (!Utils.isEmpty(data)) {
                    Utils.showView(hotSearchTitle, rvHotSearch);
                } else {
                    Utils.hideView(hotSearchTitle, rvHotSearch);
                }
                hotExpertList.clear();
                if (data != null) {
                    hotExpertList.addAll(Arrays.asList(data));
                }
                // Announces the whole refreshed list as inserted from position 0.
                hotExpertAdapter.notifyItemRangeInserted(0, hotExpertList.size());

            }

            @Override
            public void onFailed(int code, String msg) {
                Utils.hideView(hotSearchTitle, rvHotSearch);
            }

            @Override
            public void onError() {
                Utils.hideView(hotSearchTitle, rvHotSearch);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        etSearch.setHint(R.string.hint_search_expert);
        hotSearchTitle.setText(R.string.hot_expert);
        // Pull-to-refresh is off; only load-more stays, and refreshState settles its state.
        mRefreshLayout.setEnableRefresh(false);
        HotExpertViewBinder binder = new HotExpertViewBinder();
        // Tapping a hot name searches for it and records it in history, exactly as typing it
        // would.
        binder.setCLickListener(new HotExpertViewBinder.CLickListener() {
            @Override
            public void selectExpert(int position, String news) {
                doSearch(news);
                addHistory(news);
            }
        });
        hotExpertAdapter.register(String.class, binder);

        viewBinder = new SearchExpertItemViewBinder();
        viewBinder.setOnExpertClickListener(new SearchExpertItemViewBinder.OnExpertClickListener() {
            @Override
            public void onItemClick(int position, ExpertBean item) {
                ExpertPageActivity.enter(ExpertSearchActivity.this, item.getUserId(), item.getType());
            }

            @Override
            public void onAttentionClick(int position, ExpertBean item) {
                // Following needs a logged-in user; otherwise a toast asks for login and the login
                // page opens instead.
                if (LoginService.isAutoLogin()) {
                    doFollow(position, item);
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ExpertSearchActivity.this);
                }
            }
        });
        // Results are drawn by viewBinder, which doSearch also tells which word to highlight.
        mAdapter.register(ExpertBean.class, viewBinder);
        etSearch.requestFocus();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box drops any results and shows the history panel again;
                // clearSearchInput relies on this when it sets empty text.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.GONE);
                    if (mItems.size() > 0) {
                        mItems.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    Utils.showView(layoutSearch, flowLayout);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key; other actions return
            // false so default handling runs. The keyboard is hidden before the empty check, so it
            // also closes when only the toast appears.
            if (actionId == 3) {
                String content = etSearch.getText().toString();
                hideKeyBroad();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showCenter(R.string.hint_search_expert);
                    return false;
                }
                doSearch(content);
                addHistory(content);
                return true;
            }
            return false;
        });
        // Four hot names per row, spaced by a transparent divider.
        rvHotSearch.setLayoutManager(new GridLayoutManager(this, 4));
        hotExpertAdapter.setItems(hotExpertList);
        rvHotSearch.setAdapter(hotExpertAdapter);
        rvHotSearch.addItemDecoration(new GridItemDecoration.Builder(this)
                .color(R.color.transparent)
                .horSize(ResourceUtils.dp2px(12))
                .verSize(ResourceUtils.dp2px(10))
                .build());

    }

    /**
     * Toggles the follow state of the expert at position and, on success, updates that list entry
     * in place.
     */
    private void doFollow(int position, final ExpertBean item) {
        showGlobalLoading();
        // Operation 2 is sent when the expert is currently followed (follow == 1) and 1 otherwise.
        Api.anchorAttentionOpe(item.getUserId(), item.getFollow() == 1 ? 2 : 1, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                dismissGlobalLoading();
                // The toast and the fan count both read the old follow value, so fans must be set
                // before follow is flipped. For example, follow 1 with 50 fans becomes 49 fans and
                // follow 0.
                ToastUtils.showCenter(item.getFollow() == 1 ? "已取消关注" : "已关注");
                ((ExpertBean) mItems.get(position)).setFans(item.getFollow() == 1 ? item.getFans() - 1 : item.getFans() + 1);
                ((ExpertBean) mItems.get(position)).setFollow(1 - item.getFollow());
                // The payload lets the binder rebind only the attention state instead of the whole
                // row.
                mAdapter.notifyItemChanged(position, "REFRESH_ATTENTION_STATE");
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    // An empty server message falls back to a failure text that matches the
                    // attempted action.
                    ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }

    private void hideKeyBroad() {
        // A focused view is needed to supply the window token that the keyboard is hidden from.
        if (getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void loadSearchHistory() {
        // The same key that onStop writes.
        String historyString = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_search_history_expert");
        if (TextUtils.isEmpty(historyString)) {
            Utils.hideView(layoutSearch, flowLayout);
        } else {
            searchHistory = JSON.parseObject(historyString, SearchHistory.class);
            // A blank string, a null parse result and an empty list all leave the history panel
            // hidden.
            if (searchHistory == null || Utils.isEmpty(searchHistory.getHistory())) {
                Utils.hideView(layoutSearch, flowLayout);
            } else {
                setHistoryAdapter();
            }
        }
    }

    private void setHistoryAdapter() {
        // The adapter wraps searchHistory's list directly, so addHistory and the clear dialog edit
        // what it shows.
        historyAdapter = new TagAdapter<String>(searchHistory.getHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(ExpertSearchActivity.this);
                //设置背景
                tv.setBackgroundResource(R.drawable.shape_bg_search_history_tag);
                //设置padding

                tv.setPadding(ResourceUtils.dp2px(12), ResourceUtils.dp2px(4), ResourceUtils.dp2px(12),
                        ResourceUtils.dp2px(4));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                tv.setText(s);
                return tv;
            }
        };
        flowLayout.setAdapter(historyAdapter);
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            // position indexes the same list the adapter draws, so it maps straight to the tapped
            // term.
            String text = searchHistory.getHistory().get(position);
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showCenter(R.string.hint_search_expert);
                return true;
            }
            doSearch(text);
            addHistory(text);
            return true;
        });
    }

    /**
     * Keeps the history most-recent-first, without repeats, and capped at ten terms.
     */
    private void addHistory(String searchContent) {
        if (searchHistory == null) {
            searchHistory = new SearchHistory();
            searchHistory.setHistory(new ArrayList<>());
            searchHistory.getHistory().add(searchContent);
            setHistoryAdapter();
        } else {
            // A repeated term moves to the front: [a, b, c] searched with b gives [b, a, c].
            int index = searchHistory.getHistory().indexOf(searchContent);
            if (index != -1) {
                searchHistory.getHistory().remove(index);
            }
            searchHistory.getHistory().add(0, searchContent);
            // With eleven entries, the tail starting at index 10 is passed to removeAll, leaving
            // the first ten.
            if (searchHistory.getHistory().size() > 10) {
                searchHistory.getHistory().removeAll(searchHistory.getHistory().subList(
                        10,
                        searchHistory.getHistory().size()));
            }
            historyAdapter.notifyDataChanged();
        }
    }

    /**
     * Always starts again from page 1; requestPage pins the page this request was made for, so the
     * callback can tell a first page from an appended one.
     */
    private void doSearch(final String content) {
        page = 1;
        final int requestPage = page;
        mStateLayout.showLoading(R.id.toolbar);
        Api.searchExpert(content, page, new RequestCallback<ExpertRes>() {
            @Override
            public void onSucceed(ExpertRes data) {
                // Callbacks can arrive after the activity is gone, when its views must not be
                // touched.
                if (isDestroyed) return;
                if (requestPage == 1) {
                    mItems.clear();
                }
                boolean hasList = false;
                if (data != null && data.getData() != null && !Utils.isEmpty(data.getData().getExperts())) {
                    viewBinder.setHighLightWord(content);
                    hasList = true;
                    mItems.addAll(data.getData().getExperts());
                    if (requestPage == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Appended rows run from the old size to the end, for example 10 existing
                        // plus 10 new inserts at 10 with a count of 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getExperts().size(), data.getData().getExperts().size());
                    }
                    page = requestPage + 1;
                    // A full page of 10 suggests more may follow, so load-more is enabled; 7
                    // results switch it off.
                    mRefreshLayout.setEnableLoadMore(data.getData().getExperts().size() == 10);
                } else if (requestPage == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(hasList);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                refreshState(false);
            }
        });
    }

    /**
     * Shows results or the no-result message, and closes a running load-more with hasMoreData.
     */
    private void refreshState(boolean hasMoreData) {
        if (mItems.size() > 0) {
            mStateLayout.showContent();
            Utils.hideView(layoutSearch, flowLayout, hotSearchTitle, rvHotSearch);
        } else {
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_search_result), R.id.toolbar);
        }
        // Only a load-more in progress needs finishing; otherwise the footer is left alone.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasMoreData);
            mRefreshLayout.setNoMoreData(!hasMoreData);
        }
    }


    /**
     * Saves the history on every stop so the next open restores it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
            SharedPreferencesUtil.putSP("key_search_history_expert", JSON.toJSONString(searchHistory));

        } else {
            // An empty string makes loadSearchHistory hide the panel next time.
            SharedPreferencesUtil.putSP("key_search_history_expert", "");
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    /**
     * After confirmation, empties the history in place and hides its panel; the next onStop then
     * stores an empty string.
     */
    @OnClick(R.id.tv_clear_search_history)
    public void onViewClicked() {
        if (isDestroyed) return;
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle("");
        dialog.setMessage(ResourceUtils.getString(R.string.tips_clear_search_history));
        dialog.setBtn_color_confirm(R.color.colorPrimary);
        dialog.setCancel(ResourceUtils.getString(R.string.cancel), (dialog1) -> dialog1.dismiss());
        dialog.setConfirm(ResourceUtils.getString(R.string.confirm), (dialog1) -> {
            dialog1.dismiss();
            if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
                searchHistory.getHistory().clear();
            }
            if (historyAdapter != null) {
                historyAdapter.notifyDataChanged();
            }
            Utils.hideView(layoutSearch, flowLayout);
        });
        dialog.show();
    }

    @OnClick(R.id.iv_clear)
    public void clearSearchInput(View view) {
        // Setting empty text fires afterTextChanged, which clears the results and shows the
        // history panel again.
        etSearch.setText("");
        mStateLayout.showContent();
        if (Utils.isEmpty(hotExpertList)) {
            Utils.hideView(hotSearchTitle, rvHotSearch);
        } else {
            Utils.showView(hotSearchTitle, rvHotSearch);
        }
        // The result title is hidden because the input is now empty.
        Utils.hideView(searchResultTitle);
    }

    @OnClick(R.id.tv_cancel_search)
    public void cancelSearch(View view) {
        // Leaves the page the same way as the system back action.
        onBackPressed();
    }
}
