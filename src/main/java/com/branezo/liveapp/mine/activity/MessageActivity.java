/*
 * Shows the signed-in user's system notices as a paged list. enter sends users who are not logged
 * in to the login screen. Pull-to-refresh reloads from page 1, load-more fetches the next page,
 * and tapping a row opens SystemMessageDetailsActivity with its title, time and content. Every
 * request callback returns early once the activity is destroyed and otherwise updates the list,
 * then the state view and the paging flags.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.SystemMessageViewBinder;
import com.branezo.liveapp.mine.entity.NoticesListBean;
import com.branezo.liveapp.mine.entity.UserNoticeResp;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 消息列表
 */
public class MessageActivity extends BaseRecyclerViewActivity {

    /**
     * One-based next page to fetch. It advances only after a non-empty page.
     */
    public int page = 1;
    public final int pageSize = 10;

    public static void enter(Context context) {
        // Without auto-login the login screen opens instead and this activity is never started.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(context);
            return;
        }
        Intent intent = new Intent(context, MessageActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void refresh() {
        // Resetting page before the request makes the callback clear the list, and clearing the
        // no-more flag re-enables loading.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestMessage();
    }

    @Override
    public void loadMore() {
        requestMessage();
    }

    @Override
    public void initView() {
        super.initView();
        ((ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams()).topMargin = ResourceUtils.dp2px(15);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        tvTitle.setText(R.string.title_message_acctivity);
        SystemMessageViewBinder viewBinder = new SystemMessageViewBinder();
        // Only three strings are passed on, not the bean itself.
        viewBinder.setItemClickListener(item -> SystemMessageDetailsActivity.enterActivity(this, item.getTitle(), item.getPushTimeStr(), item.getContent()));
        mAdapter.register(NoticesListBean.class, viewBinder);
    }

    @Override
    public void initData() {
        super.initData();
        mStateLayout.showLoading(R.id.toolbar);
        requestMessage();
    }

    /** Loads one page of system notices (type 0); page 1 replaces the list. */
    private void requestMessage() {
        Api.getUserNoticeList(0, page, new RequestCallback<UserNoticeResp>() {
            @Override
            public void onSucceed(UserNoticeResp resp) {
                if (isDestroyed) return;
                // Computed before the list changes: the end is reached only when a load-more
                // returns nothing. An empty refresh never marks the end.
                boolean exhausted = mRefreshLayout.getState() == RefreshState.Loading
                        && (resp == null || Utils.isEmpty(resp.getNotices()));
                if (page == 1) {
                    mItems.clear();
                }
                if (resp != null && !Utils.isEmpty(resp.getNotices())) {
                    mItems.addAll(resp.getNotices());
                    page++;
                }
                // A full notify is used both for replacing the list and for appending a page.
                mAdapter.notifyDataSetChanged();
                refreshState(true);
                // This must follow refreshState, which clears the no-more flag after a finished
                // load-more; in the other order the end mark would be undone.
                if (exhausted) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                // On failure page stays unchanged, so the next load-more retries the same page.
                toast(message);
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
                refreshState(false);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Same show-content or show-empty logic as the list screens, but the finish calls report the
     * request result instead of the page size.
     */
    private void refreshState(boolean succeed) {
        // state 1: content shown, state 2: empty shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂无系统消息", R.id.toolbar);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(succeed);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(succeed);
            // A finished load-more keeps loading open here; an empty page is marked as the end by
            // the caller.
            mRefreshLayout.setNoMoreData(false);
        }
    }

}
