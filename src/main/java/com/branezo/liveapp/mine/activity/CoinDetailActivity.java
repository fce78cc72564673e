/*
 * Shows the coin record list page by page. page holds the next page to fetch and moves forward
 * only after a non-empty reply, so load-more simply repeats the request. Each reply goes to
 * hasDataResponse or noDataResponse. At page 1 these replace the list or show the empty view; on
 * later pages they append rows or finish load-more. A server next of 0 ends paging, and the error
 * view's click reloads from page 1.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.CoinDetailViewBinder;
import com.branezo.liveapp.mine.entity.CoinDetailBean;
import com.branezo.liveapp.mine.entity.TaskRecordListResponse;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

/**
 * 金币明细页面
 */
public class CoinDetailActivity extends BaseRecyclerViewActivity {
    public int page = 1;
    @Override
    public void loadMore() {
        // There is no increment here because a successful reply has already advanced page.
        requestTaskRecordList();
    }

    @Override
    public void refresh() {
        page = 1;
        requestTaskRecordList();
        // Clears a previous no-more-data state so the footer can load again.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    public static void enterCoinDetailActivity(Context context) {
        final Intent intent = new Intent(context, CoinDetailActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_coin_detail);
        mAdapter.register(CoinDetailBean.class, new CoinDetailViewBinder());
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Unlike the banned list, load-more may trigger even when the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }
    @Override
    public void initData() {
        super.initData();
        showLoading();
        requestTaskRecordList();
    }


    private void requestTaskRecordList()
    {
        Api.requestTaskRecordList(page, new RequestCallback<TaskRecordListResponse>() {
            @Override
            public void onSucceed(TaskRecordListResponse result) {
                // A non-empty list is handled while page still equals the page just received, and
                // only then is page advanced.
                if (!Utils.isEmpty(result.getList()))
                {
                    hasDataResponse(result.getList());
                    page++;
                }else {
                    noDataResponse(true);
                }

                // This check runs after the increment, so page is 1 only when the first page came
                // back empty. Example: a full first page with next 0 makes page 2 and ends
                // load-more with no more data.
                if (result.getNext()==0 && page == 1){
                    mRefreshLayout.finishRefreshWithNoMoreData();
                }else if (result.getNext() == 0){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // page is left unchanged, so the next load-more requests the same page again.
                noDataResponse(false);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                // An error on the first page shows the error view whose click reloads; later pages
                // just end the load-more as failed.
                if (page == 1)
                {
                    showError(errorListener);
                }else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void hasDataResponse(List<CoinDetailBean> result)
    {
        if (page == 1){
            mRefreshLayout.finishRefresh(true);
            showContent();
            mItems.clear();
            mItems.addAll(result);
            mAdapter.notifyDataSetChanged();
        }else {
            mRefreshLayout.finishLoadMore(true);
            mItems.addAll(result);
            // Example: with 20 rows before and 10 new, the size becomes 30 and the range starts at
            // 20 with 10 rows.
            mAdapter.notifyItemRangeInserted(mItems.size()-result.size(),result.size());
        }
    }

    private void noDataResponse(boolean istrue)
    {
        if (page == 1){
            mRefreshLayout.finishRefresh(istrue);
            showEmpty();
        }else {
            // The arguments are delay 0, then success and no-more-data both set to the flag. An
            // empty page passes true, so the footer shows no more data; a failure passes false.
            mRefreshLayout.finishLoadMore(0,istrue,istrue);
        }
    }
    /**
     * Shows loading and restarts at page 1 when the error view is tapped.
     */
    public View.OnClickListener errorListener = v -> {
        showLoading();
        refresh();
    };
}
