/*
 * Shows a headline feed: an optional headline block at the top, followed by paged information
 * items. getBannerData clears temp, requests the headlines and then, whatever the outcome, calls
 * requestInformationList. requestInformationList appends the fetched page to temp and copies all
 * of temp into mItems, so temp is the running list and mItems its displayed copy. refresh and the
 * error-retry listener restart from page 1 through getBannerData, while loadMore fetches the next
 * page only while totalNum exceeds the rows already requested. refreshState chooses the content or
 * empty view and finishes whichever refresh or load animation is running.
 */
package com.branezo.liveapp.score.hot.fragment;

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
import com.branezo.liveapp.score.hot.entity.HeadlineBannerRes;
import com.branezo.liveapp.score.hot.viewbinder.HeadlinesBannerViewBinder;
import com.branezo.liveapp.score.hot.viewbinder.HeadlinesImageViewBinder;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点：头条
 */
public class HeadlineHotFragment extends BaseRecyclerViewFragment {

    /**
     * pageNum is the last page requested, pageSize is the number of rows per page, and totalNum is
     * the total row count last reported by the server.
     */
    public int pageNum = 1;
    public int pageSize = 30;
    public int totalNum = 0;

    /**
     * Accumulates the headline result and every loaded page. It is cleared only in getBannerData,
     * that is, at the start of a full reload.
     */
    public List<Object> temp = new ArrayList<>();


    public static HeadlineHotFragment getInstance() {
        return new HeadlineHotFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_no_bgc;
    }

    @Override
    public void initViews() {
        super.initViews();
        //注册多布局:多条头条用轮播图,单条用图片
        HeadlinesBannerViewBinder bannerViewBinder = new HeadlinesBannerViewBinder();
        HeadlinesImageViewBinder imageViewBinder = new HeadlinesImageViewBinder();
        bannerViewBinder.setOnBannerClickListener(data -> jumpDetails(data));
        bannerViewBinder.setBannerLifecycleObserver(this);
        imageViewBinder.setOnBannerClickListener(data -> jumpDetails(data));
        // The linker reads data.getData().size(). Because getBannerData adds a result only when
        // its list is non-empty, the image binder always receives exactly one headline.
        mAdapter.register(HeadlineBannerRes.class)
                .to(bannerViewBinder, imageViewBinder)
                .withJavaClassLinker((position, data) -> {
                    if (data.getData().size() > 1) {
                        return HeadlinesBannerViewBinder.class;
                    } else {
                        return HeadlinesImageViewBinder.class;
                    }
                });
        //小图
        SmallImageInformationItemViewBinder itemViewBinder = new SmallImageInformationItemViewBinder((position, data) -> {
            InformationDetailActivity.enter(getContext(), data.getId(),false);
        });
        mAdapter.register(ImfoRes.DataBean.ListBean.class, itemViewBinder);
    }


    @Override
    public void onLazyLoad() {
        if (NetworkUtils.isNetAvailable()) {
            getBannerData();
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
    public void loadMore() {
        // Example with totalNum 75 and pageSize 30: from page 1, 75 > 30, so page 2 loads; from
        // page 2, 75 > 60, so page 3 loads; from page 3, 75 > 90 is false, so loading stops with a
        // toast.
        if (totalNum > pageSize * pageNum) {
            pageNum++;
            requestInformationList();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    public void refresh() {
        // Clears the no-more-data flag so that load-more works again after a pull-to-refresh.
        mRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        getBannerData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void jumpDetails(HeadlineBannerRes.HeadlineBannerBean data) {
        InformationDetailActivity.enter(getContext(), data.getId(),false);
    }

    private void getBannerData() {
        // Emptied before the headline request so a reload rebuilds the list from scratch; the
        // page-1 reply then appends after the headline block.
        temp.clear();
        Api.getHeadlineBannerList(new RequestCallback<HeadlineBannerRes>() {
            @Override
            public void onSucceed(HeadlineBannerRes result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result != null && !Utils.isEmpty(result.getData())) {
                    temp.add(result);
                }
                requestInformationList();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed headline request still loads the list, only without the headline block.
                requestInformationList();
            }

            @Override
            public void onError() {
                requestInformationList();
            }
        });
    }

    private void requestInformationList() {
        Api.requestInfoList(null, 0, null, pageNum, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes imfoRes) {
                if (isViewDestroyed) {
                    return;
                }
                if (imfoRes != null && imfoRes.getData() != null) {
                    if (!Utils.isEmpty(imfoRes.getData().getList())) {
                        temp.addAll(imfoRes.getData().getList());
                    }
                    // Updated only when the reply carries data, so a reply without data keeps the
                    // previous total for loadMore.
                    totalNum = imfoRes.getData().getTotalNumber();
                }
                // mItems is rebuilt from temp on every reply, whatever the page.
                mItems.clear();
                mItems.addAll(temp);
                if (pageNum > 1 && imfoRes != null && imfoRes.getData() != null && !Utils.isEmpty(imfoRes.getData().getList())) {
                    // Example: temp holds 31 entries (the headline block plus 30 rows) and page 2
                    // adds 30, giving 61 entries; the inserted range starts at 31 with count 30.
                    mAdapter.notifyItemRangeInserted(mItems.size() - imfoRes.getData().getList().size(), imfoRes.getData().getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Rolls pageNum back so the next loadMore retries the same page. temp is
                // untouched, so the rows loaded earlier stay visible.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                }
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }

            @Override
            public void onError() {
                if (pageNum > 1) {
                    pageNum--;
                }
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }
        });
    }

    /**
     * Chooses the view from the size of mItems, so failed requests that leave earlier rows in
     * place still show content. Unlike load-more, pull-to-refresh needs no no-more-data flag,
     * because loadMore checks totalNum itself.
     */
    private void refreshState(boolean success) {

        if (mStateLayout != null && mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    /**
     * Serves as the retry action on the error view. It resets the paging state and reloads;
     * without a network connection the error view returns after 500 ms, unless the view is
     * destroyed by then.
     */
    public View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            pageNum = 1;
            totalNum = 0;
            getBannerData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);

        }
    };

    private void showError() {
        // onErrorClickListener is attached as the retry action of the error view.
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }
}
