/*
 * Shows a fixed list of user search results that arrive by Intent, with refresh and load-more
 * turned off. enterActivity packs the list and the query text as extras. initView registers the
 * row binder and its click handling, and initData reads the extras back into mItems and fills the
 * heading. Tapping a row opens the logged-in user's own home page when the id is theirs, otherwise
 * the user detail screen, and then closes this list.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.message.viewbinder.SearchFriendViewBinder;
import com.branezo.liveapp.mine.activity.MineHomePageActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendResultActivity extends BaseRecyclerViewActivity {

    public static final String EXTRA_LIST_DATA = "LIST_DATA";
    public static final String EXTRA_SEARCH_CONTENT = "SEARCH_CONTENT";
    @BindView(R.id.tv_support_range)
    public TextView tvSupportRange;

    /**
     * The list is stored as a Serializable extra and read back with getSerializableExtra under
     * EXTRA_LIST_DATA.
     */
    public static void enterActivity(Context context, ArrayList<SearchUserBean> list, String searchContent) {
        Intent intent = new Intent(context, SearchFriendResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_CONTENT, searchContent);
        intent.putExtra(EXTRA_LIST_DATA, list);
        // Only an Activity context starts the screen; with any other context the call does
        // nothing.
        if (context instanceof Activity) {
            context.startActivity(intent);
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("搜索结果");
        // Both are off because the whole result set arrives at launch, and refresh and loadMore
        // are empty.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        SearchFriendViewBinder viewBinder = new SearchFriendViewBinder();
        viewBinder.setOnItemClickListener(data -> {
            if (MyApp.getContext().getMyId() == data.getId()) {
                MineHomePageActivity.enterActivity(this, LoginService.getUser().getData());
            } else {
                UserDetailActivity.enter(this, data.getId(), "");
            }
            // Closing after navigation means going back skips this result list.
            finish();
        });
        mAdapter.register(SearchUserBean.class, viewBinder);
    }

    @Override
    public void initData() {
        super.initData();
        String searchContent = getIntent().getStringExtra(EXTRA_SEARCH_CONTENT);
        tvSupportRange.setText("“" + searchContent + "”的搜索结果");
        List list = (List) getIntent().getSerializableExtra(EXTRA_LIST_DATA);
        // mItems is cleared first so a repeat call never duplicates rows; an empty or missing list
        // leaves it empty.
        mItems.clear();
        if (!Utils.isEmpty(list)) {
            mItems.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result_layout;
    }


}
