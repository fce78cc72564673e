/*
 * Shows the anchor search results for the current search word. search() asks for pages of 16
 * anchors; a page-1 response replaces the list and later pages are appended. refresh(),
 * onLazyLoad() and onSecondResume() restart from page 1, while loadMore() asks for whatever page
 * is current. Every response ends in refreshState(), which updates the state layout and stops the
 * refresh or load-more animation. A follow or unfollow path checks login and asks for confirmation
 * before an unfollow, then flips the attention state of one row in place.
 */
package com.branezo.liveapp.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.SearchAnchorViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class AnchorSearchResultFragment extends SearchResultChildFragment {

    /**
     * Next page to request, starting at 1. search() raises it only after a non-empty page, so
     * after an empty or failed page loadMore asks for the same page again.
     */
    public int page = 1;

    @Override
    public void loadMore() {
        // Leaves page unchanged because the last successful search already moved it to the next
        // page.
        search(mWord);
    }

    @Override
    public void refresh() {
        // Clears the no-more-data flag so load-more works again after an empty page set it.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }

    @Override
    public void initViews() {
        super.initViews();
        SearchAnchorViewBinder binder = new SearchAnchorViewBinder();
        // Tapping an anchor row opens its live room by room id.
        binder.setItemClickListener(bean -> {
            LiveRoomActivity.startActivity(getActivity(), bean.getRoomId());
        });
        mAdapter.register(Anchor.class, binder);
    }

    /**
     * 主播关注与取消关注
     */
    private void attentionOpe(long id, int position, int attentionType) {
        // Without an auto-login the user is sent to login with a toast and no request is made.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        // attentionType 1 is treated as "followed" and sent as REMOVEATTENTION. Removal needs the
        // dialog's confirm button, while following is requested at once.
        if (attentionType == 1) {
            CustomDialog customDialog = new CustomDialog(getContext());
            customDialog.setTitle("");
            customDialog.setMessage(ResourceUtils.getString(R.string.tip_confirm_remove));
            customDialog.setBtn_color_cancel(R.color.colorPrimary);
            customDialog.setBtn_color_confirm(R.color.colorPrimaryTextDark);
            customDialog.setCancel("取消", dv -> {
                dv.dismiss();
            });
            customDialog.setConfirm("确认", dv -> {
                dv.dismiss();
                // The dialog is dismissed first, and the request is sent only from the confirm
                // button.
                requestAttentionAction(id, position, attentionType);
            });
            customDialog.show();
        } else {
            requestAttentionAction(id, position, attentionType);
        }
    }


    private void requestAttentionAction(long id, int position, int attentionType) {
        Api.anchorAttentionOpe(id, attentionType == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean aBoolean) {
                // Results that arrive after the view is torn down are dropped so no views are
                // touched.
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(attentionType == 1 ? "已取消关注" : "已关注");
                ((Anchor) mItems.get(position)).setAttentionType(attentionType == 1 ? 0 : 1);
                // The "refresh_attention_state" payload goes with the change notice, so a binder
                // that handles payloads can rebind just that part.
                mAdapter.notifyItemChanged(position, "refresh_attention_state");
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(attentionType == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(attentionType == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        // An empty word skips the request and shows the empty state directly.
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onSecondResume() {
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            mStateLayout.showLoading();
            // Coming back to the page reloads from page 1 and clears the no-more-data flag so
            // load-more works again.
            page = 1;
            mRefreshLayout.setNoMoreData(false);
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void search(String word) {
        // A different word starts from page 1, while the same word keeps the current page so
        // load-more continues.
        if (!TextUtils.equals(word, mWord)) {
            page = 1;
        }
        mWord = word;
        // The page sent is kept, and a response for a page that is no longer current is dropped.
        final int requestPage = page;
        Api.requestAnchorListByWord(word, page, 16, new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse anchorListResponse) {
                if (isViewDestroyed || requestPage != page) {
                    return;
                }
                boolean success = false;
                // A page-1 response replaces the list; for example, a refresh after two loaded
                // pages (32 items) clears all 32 first.
                if (page == 1) {
                    mItems.clear();
                }
                if (anchorListResponse != null && !Utils.isEmpty(anchorListResponse.getList())) {
                    for (Anchor a : anchorListResponse.getList()) {
                        // Each anchor gets the word it was found by.
                        a.setWord(mWord);
                    }
                    mItems.addAll(anchorListResponse.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Example: with 16 items shown and a second page of 16, the list grows to
                        // 32 and the insert range starts at 16 with a count of 16.
                        mAdapter.notifyItemRangeInserted(mItems.size() - anchorListResponse.getList().size(), anchorListResponse.getList().size());
                    }
                    page++;
                    success = true;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(success);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                refreshState(false);
                // page was not advanced, so a retry asks for the same page.
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * 控制页面状态
     */
    private void refreshState(boolean success) {
        // Items present means content, and none means the empty view; the current state (1 or 2)
        // is checked first so it is not set again.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }
        // Only the animation in progress is finished. Calls from onLazyLoad or onSecondResume find
        // neither refreshing nor loading and only change the state layout.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            // An empty load-more marks the list as finished, and refresh() clears that mark; after
            // a failed one the caller clears it again.
            mRefreshLayout.setNoMoreData(!success);
        }
    }

    @Override
    public String noSearchResult() {
        return "暂无相关主播";
    }
}
