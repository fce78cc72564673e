/*
 * Paged list of the current user's fans with pull-to-refresh and load-more, plus a follow-back
 * action on each row. requestFansList asks Api for the page held in page; the callback replaces
 * items for page 1 or appends them for later pages, then refreshState updates the empty/content
 * state and finishes the refresh or load-more animation. refresh and loadMore move page and call
 * the same request, and a generation counter lets a refresh discard answers to requests sent
 * before it. A FOLLOW_OPERATION bus event triggers a full refresh; the bus registration made in
 * initView is dropped in onDestroy.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.adapter.FansListViewBinder;
import com.branezo.liveapp.message.entity.MsgFans;
import com.branezo.liveapp.message.entity.MsgFansResponse;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 粉丝列表
 */
public class FansActivity extends BaseRecyclerViewActivity {

    public FansListViewBinder fansListViewBinder;

    /**
     * page is the next page to request, 1-based; pageSize also decides when there is no more data.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Bumped on each refresh; callbacks carrying an older value are ignored.
     */
    private int refreshGeneration = 0;

    public static void enter(Context mContext){
        Intent intent = new Intent(mContext, FansActivity.class);
        if (!(mContext instanceof Activity)) {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    public void initData() {
        super.initData();
        requestFansList();
    }

    private void requestFansList() {
        // Captures page and generation now, since both may change before the callback runs. For
        // example, loadMore sends page 2 with generation 0, then refresh sends page 1 with
        // generation 1; when page 2 answers it sees 0 ≠ 1 and returns without touching the list.
        final int requestPage = page;
        final int generation = refreshGeneration;
        Api.getFansList(requestPage, pageSize, new RequestCallback<MsgFansResponse>() {
            @Override
            public void onSucceed(MsgFansResponse result) {
                if (generation != refreshGeneration) {
                    return;
                }
                // Page 1 replaces the list, even when the new result is empty.
                if (requestPage == 1){
                    mItems.clear();
                }
                int listCount = 0;
                if (!Utils.isEmpty(result.getList())){
                    listCount = result.getList().size();
                    mItems.addAll(result.getList());
                    if (requestPage == 1){
                        mAdapter.notifyDataSetChanged();
                    } else{
                        // The insert range starts where the new rows begin: with 10 rows already
                        // present and 10 added, size is 20, so rows 10 to 19 are announced.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getList().size(), result.getList().size());
                    }
                }else {
                    if (requestPage == 1){
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // listCount is the number of rows this page returned, or 0 when it was empty.
                refreshState(listCount);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (generation != refreshGeneration) {
                    return;
                }
                refreshState(0);
            }

            @Override
            public void onError() {
                if (generation != refreshGeneration) {
                    return;
                }
                refreshState(0);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        BusUtils.register(this);
        tvTitle.setText(R.string.message_fans_list);
        // Allows loading more even when the first page does not fill the screen, and keeps the
        // footer right below the last row once no more data remains.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        fansListViewBinder = new FansListViewBinder();
        // Rows of type MsgFans are drawn by this binder.
        mAdapter.register(MsgFans.class, fansListViewBinder);
        fansListViewBinder.setOnItemClickListener(new FansListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MsgFans data) {
                UserDetailActivity.enter(FansActivity.this, data.getId(), "");
            }
        });
        fansListViewBinder.setOnFollowClickListener(new FansListViewBinder.OnFollowClickListener() {
            @Override
            public void onClick(int position, MsgFans item) {
                // 进行回粉关注操作
                requestFollowBack(position, item);
            }
        });
    }

    private void requestFollowBack(int position, MsgFans item){
        // On success the binder updates the row at position; a failure toasts the server message
        // and errors are ignored.
        Api.addAttention(item.getId(), new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {
                ToastUtils.showCenter("关注成功");
                fansListViewBinder.setFollowStatus(position, item);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void loadMore() {
        // page is advanced before the request and is not rolled back if the request fails.
        page++;
        requestFansList();
    }

    @Override
    public void refresh() {
        page = 1;
        // Resetting no-more-data lets load-more work again after an earlier short page.
        refreshGeneration++;
        mRefreshLayout.setNoMoreData(false);
        requestFansList();
    }

    public void refreshState(int listCount) {
        // 状态 1：内容，2：空
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂时还没有关注您的粉丝");
        }
        // Finishes whichever animation is running; the flag passed is false when the page was
        // empty.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(listCount>0);
        }else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(listCount>0);
        }
        // Fewer rows than pageSize means the end was reached, so 7 < 10 stops further loading;
        // exactly 10 still allows one more request.
        mRefreshLayout.setNoMoreData(listCount < pageSize);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    /**
     * Any follow event posted under this tag reloads the list from page 1.
     */
    @BusUtils.Bus(tag = "FOLLOW_OPERATION")
    public void followed(){
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
