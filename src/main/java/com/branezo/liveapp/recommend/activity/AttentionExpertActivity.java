/*
 * Shows a paged, vertical list of the experts the user follows, and lets the user open an expert's
 * page or unfollow one. initData shows the loading state and fetches the first page. refresh
 * resets page to 1 and loadMore fetches the next page, and both go through requestData, which
 * fills mItems and advances page only when a response has items. refreshState then picks the
 * content or empty view from the size of mItems and finishes whichever refresh or load-more
 * gesture is running. An unfollow removes its row from the same mItems list.
 */
package com.branezo.liveapp.recommend.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.recommend.adapter.SearchExpertItemViewBinder;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.entity.ExpertListResponse;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 关注大咖
 */
public class AttentionExpertActivity extends BaseRecyclerViewActivity {

    /**
     * Number of the next page to request: it starts at 1, is reset to 1 by refresh and is
     * incremented only after a response that carries items.
     */
    public int page = 1;

    @Override
    public void loadMore() {
        // No increment here, because page already points past the last page that loaded.
        requestData();
    }

    @Override
    public void refresh() {
        page = 1;
        // Re-enables load-more after an earlier empty load marked the list as finished.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_attention_expert);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (null != toolbar) {
                // Removes the toolbar shadow; the version check guards setElevation, which exists
                // only from Lollipop.
                toolbar.setElevation(0);
            }
        }

        ((ViewGroup.MarginLayoutParams) mRefreshLayout.getLayoutParams()).topMargin = ResourceUtils.dp2px(1f);

        // The binder draws each ExpertBean row and sends row clicks and follow-button clicks to
        // the two callbacks below.
        SearchExpertItemViewBinder binder = new SearchExpertItemViewBinder();
        binder.setOnExpertClickListener(new SearchExpertItemViewBinder.OnExpertClickListener() {
            @Override
            public void onItemClick(int position, ExpertBean bean) {
                ExpertPageActivity.enter(AttentionExpertActivity.this, bean.getUserId(), bean.getType());
            }

            @Override
            public void onAttentionClick(int position, ExpertBean bean) {
                // Operation code 2 is sent for this user, and the success toast reports that
                // following was cancelled.
                Api.anchorAttentionOpe(bean.getUserId(), 2, new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean success) {
                        // The reply can arrive after the activity is destroyed, and then nothing
                        // is touched.
                        if (isDestroyed) return;
                        if (success) {
                            ToastUtils.showCenter("已取消关注");
                            // The row is looked up again instead of trusting position, because
                            // earlier removals may have shifted the rows; the lookup gives -1 if
                            // the bean is already gone.
                            int index = mItems.indexOf(bean);
                            if (index >= 0) {
                                mItems.remove(index);
                                mAdapter.notifyItemRemoved(index);
                            }
                            // Switches to the empty view once the last followed expert is removed;
                            // the false only matters if a refresh or load-more happens to be
                            // running.
                            refreshState(false);
                        } else {
                            ToastUtils.showCenter("取消关注失败，稍后再试");
                        }
                    }

                    @Override
                    public void onFailed(int responseCode, String msg) {
                        if (isDestroyed) return;
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenter(msg);
                        } else {
                            ToastUtils.showCenter("取消关注失败，稍后再试");
                        }
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) return;
                        ToastUtils.showCenter("取消关注失败，稍后再试");
                    }
                });
            }
        });
        mAdapter.register(ExpertBean.class, binder);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        requestData();
    }

    private void requestData() {
        // Only page changes between calls; 2 and 3 are passed the same way every time.
        Api.requestAttentionExpert(2, 3, page, new RequestCallback<ExpertListResponse>() {
            @Override
            public void onSucceed(ExpertListResponse data) {
                if (isDestroyed) return;
                boolean state = false;
                // A null response, a null body or an empty recList all count as no data: mItems
                // and page stay unchanged and state stays false.
                if (null != data && null != data.getData() && !Utils.isEmpty(data.getData().getRecList())) {
                    state = true;
                    if (page == 1) {
                        mItems.clear();
                    }
                    if (page == 1) {
                        mItems.addAll(data.getData().getRecList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mItems.addAll(data.getData().getRecList());
                        // The inserted range starts at the old size; for example, with 10 rows
                        // present and 5 arriving, the size becomes 15 and rows 10 to 14 are
                        // inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getRecList().size(), data.getData().getRecList().size());
                    }
                    page++;
                }
                refreshState(state);
            }

            @Override
            public void onFailed(int responseCode, String msg) {
                if (isDestroyed) return;
                refreshState(false);
                // Keeps a failed request retryable instead of treating it as the end of the list.
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * dataState tells the refresh layout whether the operation just finished brought data.
     */
    private void refreshState(boolean dataState) {
        // state 1: content, state 2: empty
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            // The current-state checks stop the empty or content view from being shown again when
            // it is already visible.
            mStateLayout.showEmpty(0, ResourceUtils.getString(R.string.attention_expert_empty), ignoreIds);
        }
        // Only the gesture in progress is finished; after the first load or an unfollow, neither
        // state matches and only the view state changes.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(dataState);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(dataState);
            // A load-more that returns nothing also marks no more data. Loading stays off until a
            // refresh clears the flag; after a failed one the caller clears it again.
            mRefreshLayout.setNoMoreData(!dataState);
        }
    }
}
