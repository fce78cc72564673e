/*
 * Searches for groups by name through a remote API and lists the matches; tapping a match opens
 * either the group chat or a group info screen. toSearch reads the input box and calls
 * getInterestGroupList. That method clears the list, tags the request with a sequence number and
 * hands the response to setListState. setListState redraws the list and shows either the results
 * or an empty view that quotes the search text. A launcher registered in initViewModel handles the
 * info screen's result and marks the matching group as followed in place.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.entity.FindGroupListBean;
import com.branezo.liveapp.message.entity.FindGroupResponse;
import com.branezo.liveapp.message.viewbinder.FindGroupViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * @describe：搜索群名称
 */
public class SearchGroupActivity extends BaseSearchActivity {
    public FindGroupViewBinder mGroupViewBinder;
    public ActivityResultLauncher<Intent> mResultLauncher;
    public String searchContent;
    /**
     * Raised once per search and captured by its callback, so a success response from an older,
     * slower request is dropped instead of filling the list for a newer query.
     */
    private int mSearchSeq;

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, SearchGroupActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void toSearch() {
        searchContent = etSearch.getText().toString();
        getInterestGroupList(searchContent);
    }

    @Override
    public void initViewModel() {
        tvSupportRange.setText("搜索群名称");
        etSearch.setHint("搜索群名称");

        // Creates mResultLauncher before any click handler can use it to launch the info screen.
        enterGroupInfo();

        tvSupportRange.setVisibility(View.GONE);

        // Results arrive as a single page, so pull-to-refresh and load-more are both turned off
        // and the empty refresh and loadMore overrides are never needed.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mGroupViewBinder = new FindGroupViewBinder(2, "");
        mGroupViewBinder.setOnClickListener(new FindGroupViewBinder.OnClickListener() {
            @Override
            public void onItemClick(FindGroupListBean item) {
                // A follow state of 1 goes straight into the chat; any other state opens the info
                // screen through the launcher, so that a follow made there can be reported back.
                if (item.getFollowState() == 1) {
                    GroupChatActivity.enterGroupChat(SearchGroupActivity.this, item.getId());
                } else {
                    Intent intent = new Intent(SearchGroupActivity.this, MessageGroupInfoActivity.class);
                    intent.putExtra("group_id", item.getId());
                    mResultLauncher.launch(intent);
                }
            }

            @Override
            public void addFollow(FindGroupListBean item, int position) {
                if (item.getFollowState() == 1) {
                    GroupChatActivity.enterGroupChat(SearchGroupActivity.this, item.getId());
                } else {
                    Intent intent = new Intent(SearchGroupActivity.this, MessageGroupInfoActivity.class);
                    intent.putExtra("group_id", item.getId());
                    mResultLauncher.launch(intent);
                }
            }
        });
        mAdapter.register(FindGroupListBean.class, mGroupViewBinder);
    }

    private void getInterestGroupList(String search) {
        // The old results are cleared before the request, so they never stay visible next to the
        // new query while it loads.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        final int seq = ++mSearchSeq;
        // Requests page 1 with a page size of 100, so at most 100 matches are shown and nothing
        // more is fetched.
        Api.getInterestGroupList(search, 1, 100, new RequestCallback<FindGroupResponse>() {
            @Override
            public void onSucceed(FindGroupResponse data) {
                if (seq != mSearchSeq) {
                    return;
                }
                // A null response or an empty group list leaves mItems empty, which makes
                // setListState show the empty view.
                if (data != null && !Utils.isEmpty(data.getGroupList())) {
                    mGroupViewBinder.setSearchWord(search);
                    mItems.addAll(data.getGroupList());
                }
                setListState();
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.show(message);
                } else {
                    ToastUtils.show("获取群名称失败");
                }
                setListState();
            }

            @Override
            public void onError() {
                ToastUtils.show("获取群名称失败");
                setListState();
            }
        });
    }

    private void setListState() {
        mAdapter.notifyDataSetChanged();
        if (mItems.size() > 0) {
            tvSupportRange.setVisibility(View.VISIBLE);
            mStateLayout.showContent(R.id.rl_search_result);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder("没有找到“" + searchContent + "”相关的群聊，\n请检查填写的群名称是否正确");
            // The prefix before the text is five characters long, so index 4 is the opening quote.
            // For the search "abc", the span runs from 4 to 8 (end exclusive) and colours the
            // quote and indices 5 to 7.
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 4, searchContent.length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mStateLayout.showEmpty(R.drawable.ic_search_no_result, builder, R.id.status_bar_view, R.id.rl_search);
        }
    }

    private void enterGroupInfo() {
        mResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent intent = result.getData();
            int resultCode = result.getResultCode();
            // Only result code 1000 with returned data counts as a follow; a missing group_id
            // reads as 0.
            if (intent != null && resultCode == 1000) {
                int groupId = intent.getIntExtra("group_id", 0);
                for (int i = 0; i < mItems.size(); i++) {
                    if (mItems.get(i) instanceof FindGroupListBean) {
                        if (((FindGroupListBean) mItems.get(i)).getId() == groupId) {
                            ((FindGroupListBean) mItems.get(i)).setFollowState(1);
                            mAdapter.notifyItemChanged(i);
                            // Stops at the first row whose id matches and redraws only that row.
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean isShowSearchButton() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }
}
