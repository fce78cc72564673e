/*
 * Lists the chat groups of the current user. The whole list is reloaded from the server each time
 * the screen resumes or the user pulls to refresh; load-more is turned off. On success, each group
 * is given the current user's id, added to the adapter items, and saved locally when a user id
 * above 0 is known. An Integer holding the group count is then appended and drawn by a footer
 * binder. refreshState switches between the content and the empty view and closes any running
 * refresh. Tapping a group opens its chat, and the search bar opens the contact search.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.adapter.GroupListViewBinder;
import com.branezo.liveapp.message.adapter.MessageGroupFooterItemViewBinder;
import com.branezo.liveapp.message.dao.GroupInfoDao;
import com.branezo.liveapp.message.entity.GroupInfoModel;
import com.branezo.liveapp.message.entity.GroupListModel;
import com.branezo.liveapp.utils.Utils;

public class MessageGroupListActivity extends BaseRecyclerViewActivity {
    public static void enter(Context context) {
        Intent i = new Intent(context, MessageGroupListActivity.class);
        if (context instanceof Activity) {
            context.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * pageSize is the threshold that refreshState compares the received group count against.
     */
    public int page = 1;
    public int pageSize = 10;

    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.ll_group_no_data)
    public LinearLayout llNoData;
    @BindView(R.id.fl_search)
    public RelativeLayout flSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_group_list;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void refresh() {
        requestGroupList();
    }

    /**
     * Load-more is disabled in initView, and the list request takes no page arguments.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while the screen was in the background.
        requestGroupList();
    }

    private void requestGroupList() {
        Api.getGroupList(new RequestCallback<GroupListModel>() {
            @Override
            public void onSucceed(GroupListModel response) {
                if (!mItems.isEmpty() || mItems.size() > 0) {
                    mItems.clear();
                }
                // nullCount ends as the number of groups received, or 0 when the list is empty or
                // absent. It sets the footer value and drives refreshState.
                int nullCount = 0;
                if (!Utils.isEmpty(response.getData())) {
                    nullCount = response.getData().size();
                    for (GroupInfoModel model : response.getData()) {
                        model.setUserId(MyApp.getContext().getMyId());
                        mItems.add(model);
                        // Groups are stored locally only when a user id above 0 is known.
                        if (MyApp.getContext().getMyId() > 0) {
                            GroupInfoDao.insertOrReplace(model);
                        }
                    }
                    // footer item showing the group count
                    mItems.add(nullCount);
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(nullCount);
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshState(0);
            }

            @Override
            public void onError() {
                refreshState(0);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("群聊");
        // Only pull-to-refresh stays active. The footer follows the last item once no-more-data is
        // set.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        GroupListViewBinder groupListViewBinder = new GroupListViewBinder();
        MessageGroupFooterItemViewBinder footerLayoutBinder =
                new MessageGroupFooterItemViewBinder();
        mAdapter.register(GroupInfoModel.class, groupListViewBinder);
        // Integer items are drawn by the footer binder, which is how the count appended in
        // requestGroupList is shown.
        mAdapter.register(Integer.class, footerLayoutBinder);
        // A tapped group opens its chat using the id taken from the group item.
        groupListViewBinder.setOnItemClickListener((item) -> GroupChatActivity.enterGroupChat(this, item.getId()));
    }

    @OnClick({R.id.fl_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_search) {
            // Opens SearchByContactActivity with the arguments 2 and an empty string.
            SearchByContactActivity.enter(this, 2, "");
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Shows the content when there are items and the empty view when there are none. showContent
     * is skipped if the state layout already reports state 1, and the empty switch if state 2.
     */
    public void refreshState(int nullCount) {
        if (mItems.size() > 0) {
            flContent.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if (mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            flContent.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        // Only a refresh or load that is running is finished, and it is reported as successful
        // when at least one group arrived.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(nullCount > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(nullCount > 0);
        }
        // With pageSize 10, receiving 3 groups sets no-more-data to true; receiving 10 or more
        // leaves it false.
        mRefreshLayout.setNoMoreData(nullCount < pageSize);
    }
}
