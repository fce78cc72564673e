/*
 * Shows a paged, vertically scrolling list of information articles for one column, loaded through
 * Api.requestInfoList. The arguments set by getInstance are read on the first lazy load. refresh
 * resets to page 1, and loadMore moves to the next page only while totalNum says more rows exist.
 * Every request goes through requestInformationList, whose callbacks update mItems, notify the
 * adapter, and call refreshState to choose the content or empty view and close the refresh or
 * load-more animation. Without a network the error view is shown, and its click listener retries
 * from page 1.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/*
 *
 * 头条子页面
 *
 * */
public class HeadlinesChildFragment extends BaseRecyclerViewFragment {

    /**
     * Bundle key under which getInstance stores the column number that onLazyLoad reads back.
     */
    public static final String EXTRA_COLUMN_NO = "extra_column_no";//栏目No

    public static final String EXTRA_AUTHOR_ID = "extra_author_id";//作者id

    public String columnNo;

    public int authorId;

    /**
     * One-based page index; failed requests roll it back so the next loadMore asks for the same
     * page again.
     */
    public int pageNum = 1;//当前页码默认第一页
    public int pageSize = 30;//分页中每页的条目数
    /**
     * Total row count from the last successful response that carried data; loadMore compares it
     * with pageSize * pageNum.
     */
    public int totalNum = 0;//总数

    /**
     * The values go into the arguments bundle rather than fields, so they survive the fragment
     * being recreated by the system.
     */
    public static HeadlinesChildFragment getInstance(String columnNo, int authorId) {
        HeadlinesChildFragment fragment = new HeadlinesChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COLUMN_NO, columnNo);
        bundle.putInt(EXTRA_AUTHOR_ID, authorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        //小图Item
        SmallImageInformationItemViewBinder viewBinder = new SmallImageInformationItemViewBinder((view, bean) -> {
            InformationDetailActivity.enter(getContext(), bean.getId(), false);
        });
        // Each ImfoRes.DataBean.ListBean in mItems is drawn by the small-image binder, and a click
        // opens its detail page by id.
        mAdapter.register(ImfoRes.DataBean.ListBean.class, viewBinder);
    }

    @Override
    public void onLazyLoad() {
        // Without arguments, columnNo stays null and authorId stays 0.
        if (getArguments() != null) {
            columnNo = getArguments().getString(EXTRA_COLUMN_NO);
            authorId = getArguments().getInt(EXTRA_AUTHOR_ID, 0);
        }
        if (NetworkUtils.isNetAvailable()) {
            requestInformationList();
        } else {
            showError();
        }
    }

    @Override
    public void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    public void refresh() {
        // Clears the no-more-data flag on the refresh layout so load-more works again after a
        // reset to page 1.
        mRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        requestInformationList();
    }

    @Override
    public void loadMore() {
        // With pageSize 30 and pageNum 2, a totalNum of 75 gives 75 > 60, so page 3 is requested.
        // A totalNum of 60 stops here, closing the load-more animation with a toast.
        if (totalNum > pageSize * pageNum) {
            pageNum++;
            requestInformationList();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_no_bgc;
    }

    /*
     * 栏目列表请求
     **/
    private void requestInformationList() {
        // The callbacks read pageNum when they run, so page 1 replaces the list and later pages
        // append to it.
        Api.requestInfoList(columnNo, 0, null, pageNum, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes res) {
                if (pageNum == 1) {
                    mItems.clear();
                }
                if (res != null && res.getData() != null) {
                    if (!Utils.isEmpty(res.getData().getList())) {
                        mItems.addAll(res.getData().getList());
                    }
                    // totalNum only changes when the response has data; a null body keeps the old
                    // count.
                    totalNum = res.getData().getTotalNumber();
                }
                // Appending page 2 with 30 new rows to 30 held rows notifies the range starting at
                // 60 - 30 = 30 with count 30. A first page, or an empty or null page, redraws the
                // whole list.
                if (pageNum > 1 && res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - res.getData().getList().size(), res.getData().getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // Success means any rows are held, so an empty first page ends the refresh as
                // failed.
                refreshState(mItems.size() > 0);
            }

            @Override
            public void onFailed(int code, String message) {
                // Page 1 is never decremented below itself.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
                // mItems is untouched on failure, so rows from earlier pages keep showing as
                // content.
                refreshState(false);
            }

            @Override
            public void onError() {
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshState(false);
            }
        });
    }

    /*
     * 加载结束
     **/
    private void refreshState(boolean loadSuccess) {
        // The layout is switched only when its current state code differs from 1 or 2, so repeated
        // calls do not re-show the same view. Then whichever animation is running, refresh or
        // load-more, is finished with loadSuccess.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(loadSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(loadSuccess);
        }
    }

    /**
     * 超时
     */
    private void showError() {
        // Shows the error view with onErrorClickListener as its retry action.
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /*
     * 超时点击监听
     **/
    public View.OnClickListener onErrorClickListener = v -> {
        // With a network, the retry restarts from page 1 with totalNum cleared. Offline, the
        // loading view stays for 500 ms before the error returns, and the delayed task does
        // nothing once the view is destroyed.
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            pageNum = 1;
            totalNum = 0;
            requestInformationList();
        } else {
            //延时发送网络请求错误的显示
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };
}
