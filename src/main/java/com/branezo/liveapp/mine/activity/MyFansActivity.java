/*
 * Lists the user's followers page by page, with pull-to-refresh and load-more. refresh resets page
 * to 1, and requestFans asks the server for page and pageSize. On success the first page replaces
 * the list and appends the total as an Integer row with its own binder, while later pages append.
 * page only advances when a response brings items, so a failed or empty load-more requests the
 * same page again. refreshState then picks the content or empty view and closes the spinner.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.FansCountViewBinder;
import com.branezo.liveapp.mine.adapter.FansViewBinder;
import com.branezo.liveapp.mine.entity.Fans;
import com.branezo.liveapp.mine.entity.FansResponse;
import com.branezo.liveapp.utils.Utils;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseRecyclerViewActivity {

    /**
     * Next page to request, counted from 1; reset by refresh and incremented only after a
     * non-empty success.
     */
    public int page = 1;
    public int pageSize = 10;

    public static void enter(Context context) {
        Intent starter = new Intent(context, MyFansActivity.class);
        if (context instanceof Activity) {
            context.startActivity(starter);
        } else {
            context.startActivity(starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void loadMore() {
        requestFans();
    }

    @Override
    public void refresh() {
        page = 1;
        // Reopens load-more, which an earlier short page may have closed.
        mRefreshLayout.setNoMoreData(false);
        requestFans();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_my_fans);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mAdapter.register(Fans.class,new FansViewBinder());
        // Integer items in mItems are drawn as the fan-count row, and Fans items as fan rows.
        mAdapter.register(Integer.class,new FansCountViewBinder());
    }

    @Override
    public void initData() {
        super.initData();
        requestFans();
    }

    private void requestFans(){
        Api.requestMyFans(page, pageSize, new RequestCallback<FansResponse>() {
            @Override
            public void onSucceed(FansResponse data) {
                // The clear happens even when the first page comes back empty, so a refresh can
                // leave the list with no rows and lead to the empty view.
                if(page == 1)mItems.clear();
                int size = 0;
                if(!Utils.isEmpty(data.getList())) {
                    size = data.getList().size();
                    mItems.addAll(data.getList());
                    if(page == 1) {
                        mItems.add(Integer.valueOf(data.getTotal()));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only the appended range is notified: after page 1 there are 11 rows (10
                        // fans plus the count), and 10 new fans make 21, so the range starts at 11
                        // with length 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getList().size(), data.getList().size());
                    }
                    page++;
                } else {
                    if(page == 1){
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure counts as 0 items. The spinner finishes as failed, and load-more stays
                // open so the next swipe retries.
                refreshState(0);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                refreshState(0);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans_layout;
    }

    /**
     * size is the number of fans the last response brought, or 0 after a failure.
     */
    public void refreshState(int size){
        // 状态 1: 内容, 2: 空
        if(mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if(mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null,"您还没有粉丝哦~~");
        }
        if(mRefreshLayout.getState() == RefreshState.Refreshing) {
            // finishRefresh(false) marks the refresh as unsuccessful, so an empty result ends the
            // spinner the same way a failure does.
            mRefreshLayout.finishRefresh(size > 0);
        } else if(mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // A short page ends paging: 7 items with pageSize 10 sets no-more-data, while exactly 10
        // leaves load-more open.
        mRefreshLayout.setNoMoreData(size < pageSize);
    }
}
