/*
 * Shows suggested users under a header row, with a footer that moves through pages one at a time.
 * The adapter picks each row's look from the item's class: a String is the header, an Integer the
 * footer, a Boolean the empty placeholder, and each FindFriendListBean a user row. initView
 * registers these binders, turns off the refresh layout's pull gestures and loads page 1. Each
 * response replaces the whole list instead of appending to it. Following a user calls the
 * attention API and then updates that row in place.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.entity.FindFriendListBean;
import com.branezo.liveapp.message.entity.FindFriendResponse;
import com.branezo.liveapp.message.viewbinder.FindFriendFootViewBinder;
import com.branezo.liveapp.message.viewbinder.FindFriendHeaderViewBinder;
import com.branezo.liveapp.message.viewbinder.FindFriendNoDataViewBinder;
import com.branezo.liveapp.message.viewbinder.FindFriendViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class FindFriendActivity extends BaseRecyclerViewActivity {
    /**
     * page is the page now on screen, starting at 1. nextPage holds the next value from the last
     * successful response, and the footer reads 0 as meaning no further page.
     */
    public int page = 1;
    public int nextPage = 0;
    public FindFriendViewBinder mFriendViewBinder;

    /**
     * A context that is not an Activity has no task to join, so the intent needs
     * FLAG_ACTIVITY_NEW_TASK before it is started.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, FindFriendActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        }else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout baseHeader = findViewById(R.id.ll_base_header);
        baseHeader.setBackgroundColor(Color.WHITE);
        tvTitle.setText("发现好友");

        mFriendViewBinder = new FindFriendViewBinder();
        // The follow callback passes the row's adapter position so that the same row can be
        // redrawn once the follow succeeds.
        mFriendViewBinder.setOnClickListener(new FindFriendViewBinder.OnClickListener() {
            @Override
            public void onItemClick(FindFriendListBean bean) {
                //进入对方主页
                UserDetailActivity.enter(FindFriendActivity.this,bean.getId(),"");
            }

            @Override
            public void addFollow(FindFriendListBean data, int position) {
                requestFollowBack(position,data);
            }
        });

        FindFriendHeaderViewBinder headerViewBinder = new FindFriendHeaderViewBinder(0);
        headerViewBinder.setOnItemClickListener(new FindFriendHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onSearchClick() {
                SearchFriendActivity.enterActivity(FindFriendActivity.this);
            }

            @Override
            public void onMineFollow() {
                ContactsActivity.enter(FindFriendActivity.this);
            }
        });

        FindFriendFootViewBinder footViewBinder = new FindFriendFootViewBinder();
        // A tap moves to the next page while nextPage is nonzero, goes back to page 1 once the
        // server reports no next page, and only shows a toast when page 1 itself has no next page.
        // Example: on pages 1 and 2 next is nonzero, so the taps load pages 2 and 3; page 3
        // returns 0, so the next tap sets page back to 1 and reloads.
        footViewBinder.setOnItemClickListener(() -> {
            if (nextPage == 0){
                if (page == 1){
                    ToastUtils.show("暂无更多数据");
                }else {
                    page=1;
                    getInterestUserList();
                }
            }else {
                page++;
                getInterestUserList();
            }
        });

        FindFriendNoDataViewBinder noDataViewBinder = new FindFriendNoDataViewBinder();

        // Because rows are chosen by runtime class, the header must stay a String, the footer an
        // Integer and the placeholder a Boolean, or they would reach the wrong binder.
        mAdapter.register(String.class, headerViewBinder);
        mAdapter.register(Integer.class, footViewBinder);
        mAdapter.register(Boolean.class, noDataViewBinder);
        mAdapter.register(FindFriendListBean.class,mFriendViewBinder);

        // Both pull gestures are off because paging goes through the footer and each load rebuilds
        // the list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        // The header is put in before the request so it appears while the first page loads.
        clearList();
        getInterestUserList();
    }

    private void getInterestUserList() {
        Api.getInterestUserList(page,new RequestCallback<FindFriendResponse>(){

            @Override
            public void onSucceed(FindFriendResponse data) {
                // A null body leaves the list untouched, but it is still redrawn.
                if (data != null){
                    nextPage = data.getNext();
                    // The previous page's rows are dropped, so the header stays at index 0 and the
                    // user rows start at index 1.
                    clearList();
                    if (!Utils.isEmpty(data.getList())){
                        mItems.addAll(data.getList());
                        // The footer is added only after a non-empty page. An empty page gets the
                        // Boolean placeholder and no footer, so paging cannot continue from it.
                        mItems.add(1);
                    }else {
                        mItems.add(false);
                    }
                }
                setListState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)){
                    ToastUtils.show(message);
                }else {
                    ToastUtils.show("获取感兴趣用户失败");
                }
                // A failure drops the rows already shown and leaves only the header and the empty
                // placeholder.
                clearList();
                mItems.add(false);
                setListState(false);
            }

            @Override
            public void onError() {
                ToastUtils.show("获取感兴趣用户失败");
                clearList();
                mItems.add(false);
                setListState(false);
            }
        });
    }

    private void requestFollowBack(int position, FindFriendListBean data) {
        // The blocking loader is dismissed in all three callbacks, so every outcome of the request
        // releases it.
        showGlobalLoading();
        Api.addAttention(data.getId(),new RequestCallback<ResString>(){

            @Override
            public void onSucceed(ResString response) {
                dismissGlobalLoading();
                ToastUtils.showCenter("关注成功");
                // This changes the same bean object held in mItems, so only the row at the
                // captured position has to be redrawn.
                data.setFollowState(1);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)){
                    ToastUtils.showCenter(message);
                }else {
                    ToastUtils.showCenter("关注失败");
                }
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("关注失败");
            }
        });
    }

    /**
     * Every rebuild goes through here, which keeps the header String as the first item.
     */
    private void clearList() {
        mItems.clear();
        mItems.add("头部布局");
    }

    /**
     * Redraws the whole list after it has been rebuilt.
     */
    private void setListState(boolean isMore) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_friend_layout;
    }
}
