/*
 * Shows a paged, vertical list of followed entries fetched with
 * Api.requestMyAttentionRoomListByPage, and lets the user unfollow one after confirming in a
 * dialog. Lazy load, refresh, load-more, resume and the error view's retry all go through
 * requestData, which shares the page counter: page 1 replaces mItems, later pages append, and page
 * only advances after a non-empty response. refreshState then ends whichever refresh or load-more
 * gesture is active and switches the state layout between content and an empty view. Every network
 * callback returns early once isViewDestroyed is set, so no view is touched after teardown.
 */
package com.branezo.liveapp.mine.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.AttentionListBean;
import com.branezo.liveapp.live.entity.AttentionListResponse;
import com.branezo.liveapp.mine.adapter.AttentionAuthorViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class AttentionAuthorFragment extends BaseRecyclerViewFragment {

    /**
     * Next page to request. It starts at 1, and refresh, resume and retry reset it to 1. It is
     * incremented only in requestData's success path, when a page brings items.
     */
    public int page = 1;
    /**
     * Created lazily on the first remove click and reused after that. Its title and buttons are
     * set again on every click, so the confirm action captures the current position and bean.
     */
    public CustomDialog customDialog;


    public static AttentionAuthorFragment getInstance() {
        return new AttentionAuthorFragment();
    }

    @Override
    public void loadMore() {
        // There is no next-page check here: requestData asks for the current page, and only an
        // empty response ends paging, through refreshState(false).
        requestData();
    }

    @Override
    public void refresh() {
        page = 1;
        showLoading(getContext());
        // Clears the no-more-data flag that an earlier empty load-more may have set, so load-more
        // works again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public void initViews() {
        super.initViews();

        // The listener below opens the confirmation dialog on remove clicks and opens
        // ExpertPageActivity on item clicks.
        AttentionAuthorViewBinder itemBinder = new AttentionAuthorViewBinder(4);
        itemBinder.setOnRemoveClickListener(new AttentionAuthorViewBinder.OnRemoveClickListener() {
            @Override
            public void onClickRemove(final int position, final AttentionListBean bean) {
                if (customDialog == null) {
                    customDialog = new CustomDialog(getContext());
                }
                customDialog.setTitle("确定取消关注吗?");
                customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> removeAuthor(position, bean));
                customDialog.show();
            }

            @Override
            public void onClickItem(final AttentionListBean bean) {
                // getUserId returns a String. A non-numeric or null id makes parseInt throw, and
                // the catch only prints the trace, so the tap does nothing.
                try {
                    ExpertPageActivity.enter(getActivity(), Integer.parseInt(bean.getUserId()), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.register(AttentionListBean.class, itemBinder);
    }

    private void removeAuthor(final int position, AttentionListBean item) {
        showLoading(getContext());
        // Unfollows the item's user id; the other literal arguments are passed through unchanged.
        // On success only the single row is removed locally, and the list is not reloaded.
        Api.getCancelFollow(null, item.getUserId(), 0, 2, 1, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString response) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                // The backing list shrinks before the adapter is notified, so notifyItemRemoved
                // matches the new size. When the last row goes, the empty view is shown at once.
                mItems.remove(position);
                mAdapter.notifyItemRemoved(position);
                if (mItems.size() == 0) {
                    mStateLayout.showError(R.drawable.bg_no_data_style_2, "您还没有关注的作者哦~", "去关注", view -> getActivity().finish());
                }
                ToastUtils.showCenter(R.string.author_remove_success);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                // Prefers the server's message and falls back to the generic failure string when
                // that message is null or empty.
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showCenter(errMsg);
                } else {
                    ToastUtils.showCenter(R.string.author_remove_fail);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(R.string.author_remove_fail);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    private void requestData() {
        // The page size is fixed at 8. The first argument, 4, is the same value given to the item
        // binder.
        Api.requestMyAttentionRoomListByPage(4, page, 8, new RequestCallback<AttentionListResponse>() {
            @Override
            public void onSucceed(AttentionListResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                boolean hasData = false;
                // Clearing only on page 1 keeps the earlier pages when loading more.
                if (page == 1) {
                    mItems.clear();
                }
                if (response != null && !Utils.isEmpty(response.getList())) {
                    mItems.addAll(response.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Example: with 8 rows shown and 8 new ones added, mItems holds 16, so the
                        // insert starts at 16 - 8 = 8 with a count of 8.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    }
                    // Because page advances only after a non-empty page, an empty or failed
                    // load-more requests the same page again next time.
                    page++;
                    hasData = true;
                } else {
                    // An empty first page still needs notifyDataSetChanged, because the cleared
                    // rows must disappear from the screen.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(hasData);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showCenter(errMsg);
                }
                // Both branches end the gesture without setting no-more-data. Offline, the retry
                // error view is also shown.
                if (NetworkUtils.isNetAvailable()) {
                    refreshState(false);
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    refreshState(false);
                    mRefreshLayout.setNoMoreData(false);
                    showError();
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter("获取作者列表失败");
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * Shared final step for every load: hides the loading dialog, then shows content when mItems
     * has rows or the empty view when it has none. Each switch is skipped when getCurrentState
     * returns 1 or 2 respectively. Last, it finishes the active gesture.
     */
    private void refreshState(boolean hasData) {
        dismissLoading();
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "您还没有关注的作者哦~", "去关注", view -> getActivity().finish());
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            // On load-more, hasData false sets no-more-data, which stops further load-more until
            // refresh clears the flag.
            mRefreshLayout.finishLoadMore(hasData);
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }

    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        requestData();
    }

    @Override
    public void onSecondResume() {
        // Reloads from page 1 when online. Offline, it shows the retry error view instead of
        // requesting.
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            showError();
        }
    }

    /**
     * Retry listener for the network error view. It shows the layout's loading state and reloads
     * page 1 when online; otherwise it waits 500 ms and shows the error view again. The delayed
     * step checks isViewDestroyed first, because the view may be gone by then.
     */
    public View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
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
        // Passes null for the image and texts and supplies only the retry listener.
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }
}
