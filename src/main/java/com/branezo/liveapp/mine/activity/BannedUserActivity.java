/*
 * Shows the current room's muted users as a paged list and lets the owner search users by name to
 * mute or unmute them. requestData picks the path from the search text held in word: when it is
 * empty, a paged fetch of the banned list runs; otherwise a name search runs. Both paths rebuild
 * mItems and end in refreshState, which sets the state layout, finishes the refresh or load-more
 * animation, and enables load-more from nextPage. allList caches every banned user loaded so far,
 * so search hits can be flagged as already muted. userInfoList holds the current hits, which the
 * mute and unmute callbacks edit by adapter position.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.BannedUserCountViewBinder;
import com.branezo.liveapp.mine.adapter.BannedUserViewBinder;
import com.branezo.liveapp.mine.adapter.RoomManagerUserViewBinder;
import com.branezo.liveapp.mine.entity.BannedUser;
import com.branezo.liveapp.mine.entity.BannedUserResponse;
import com.branezo.liveapp.mine.entity.ManagerNicknameResponse;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已禁言的用户列表页面
 */
public class BannedUserActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.edit_search)
    public EditText editSearch;

    @BindView(R.id.iv_clear)
    public ImageView ivClear;

    /**
     * page is the 1-based page to request. nextPage holds the next value from the last list reply,
     * and load-more advances only while it is above zero. Searches set it to 0, so paging stops on
     * search results.
     */
    public int page = 1, pageSize = 10, nextPage = 0;

    /**
     * Mirrors the search box text. When it is null or empty, the plain banned list is shown; any
     * other value makes requestData run a name search.
     */
    public String word = null;

    /**
     * Stays 0 when no logged-in user data is available. The list request is keyed by it.
     */
    public long mRoomId = 0;


    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, because starting an
     * activity from a non-Activity context needs a new task.
     */
    public static void enter(Context context) {
        final Intent intent = new Intent(context, BannedUserActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banned_user;
    }

    @Override
    public void loadMore() {
        // The page only advances when the last list reply reported a next page. Searches set
        // nextPage to 0, so a load-more during a search always ends in the toast.
        if (nextPage > 0)
        {
            page++;
            requestData();
        }else {
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    public void refresh() {
        // Restarts from page 1 and clears the no-more-data flag so the footer can load again after
        // an earlier end.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_banned_user);
        editSearch.setHint(R.string.hint_search_banned_user);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box holds text.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                if (editable != null) {
                    // Typing only updates word. No request is sent until the search action below
                    // fires.
                    word =  editable.toString();
                }
            }
        });

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the keyboard's search action or a hardware Enter key release.
            // Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP)) {
                mStateLayout.showLoading(R.id.toolbar, R.id.layout_search);

                page = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
                return true;
            }
            return false;
        });
        // Load-more is not triggered when the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        BannedUserViewBinder binder = new BannedUserViewBinder();
        // An unban tap on a banned-list row opens the confirmation dialog with that row's user id
        // and adapter index.
        binder.setOnLiftTheBanListener((bean, index) -> {
            showCancelManagerDialog(bean.getId(), index);
        });
        mAdapter.register(BannedUser.class, binder);
        // Integer items are the total-count row appended after the first page of banned users.
        mAdapter.register(Integer.class, new BannedUserCountViewBinder());
        RoomManagerUserViewBinder roomManagerUserViewBinder = new RoomManagerUserViewBinder(2);
        // On a search hit, isAttent 1 marks an already muted user, so the button opens the unmute
        // dialog; any other value mutes the user by nickname in mRoomId.
        roomManagerUserViewBinder.setOnAddBtnListener((postion, bean) -> {
            if (bean.getIsAttent() == 1){
                showCancelManagerDialog(bean.getId(), postion);
            }else {
                addForbidRequest(postion,bean.getNickName(),mRoomId);

            }
        });
        mAdapter.register(UserRes.DataBean.class,roomManagerUserViewBinder);
    }

    // 解除禁言确认弹窗
    private void showCancelManagerDialog(long userId, int position) {
        // The dialog is created once and reused. Each call resets its title, message and buttons
        // so that the confirm action captures the current userId and position.
        if (customDialog == null) {
            customDialog = new CustomDialog(BannedUserActivity.this);
        }
        customDialog.setTitle(R.string.title_lift_banned_user);
        customDialog.setMessage(ResourceUtils.getString(R.string.confirm_tips_lift_banned_user));
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), (dialog -> dialog.dismiss()));
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), (dialog -> removeBannedUser(userId, position)));
        customDialog.show();
    }

    // 移除禁言用户
    private void removeBannedUser(long userId, int position) {
        // On success, the row at position is removed from mItems and, when it is a search hit,
        // from userInfoList. Every allList entry with the same id is also dropped, so a later
        // search no longer flags that user as muted.
        Api.removeBannedUser(userId, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean isSuccess) {
                if (isSuccess) {
                    // This type check must run before mItems.remove below because it reads the row
                    // about to go. userInfoList shares indexes with mItems only on search results,
                    // where mItems is built straight from userInfoList.
                    if (mItems.get(position) instanceof UserRes.DataBean) {
                        userInfoList.remove(position);
                    }
                    // Iterating backwards keeps removals from shifting indexes that have not been
                    // visited yet.
                    for (int i = allList.size() - 1; i >= 0; i--) {
                        if (allList.get(i).getId() == userId) {
                            allList.remove(i);
                        }
                    }
                    mItems.remove(position);
                    mAdapter.notifyItemRemoved(position);

                    // After the last row goes, the empty message depends on whether a search term
                    // is set.
                    if (mItems.size() == 0) {
                        mStateLayout.showEmpty(null,
                                TextUtils.isEmpty(word) ? "您还没有禁言用户哦~" : "未搜索到用户~",
                                R.id.toolbar,R.id.layout_search);
                    }
                    ToastUtils.showCenter(R.string.banned_remove_success);
                } else {
                    ToastUtils.showCenter(R.string.banned_remove_fail);
                }

                // The dialog is closed in every outcome, including a false result.
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                ToastUtils.showCenter(R.string.banned_remove_fail);
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.banned_remove_fail);
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });
    }

    public CustomDialog customDialog;

    @Override
    public void initData() {
        super.initData();
        // Both the user and its data are null-checked; otherwise mRoomId stays 0.
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            mRoomId = LoginService.getUser().getData().getRoomId();
        }
        mStateLayout.showLoading(R.id.toolbar,R.id.layout_search);
        requestData();
    }

    // 有搜索词时搜索用户，否则请求禁言用户列表
    private void requestData() {
        // Example: when word is "" the paged list is requested, and when word is "ab" a search
        // runs that ignores page.
        if (!TextUtils.isEmpty(word)) {
            searchUserInfo();
        } else {
            requestForbidList();
        }
    }

    /**
     * 查询列表
     */
    public List<UserRes.DataBean> userInfoList = new ArrayList<>();
    public List<BannedUser> allList = new ArrayList<>();

    private void searchUserInfo() {
        // Both lists are cleared before the request, so the results replace the screen rather than
        // append to it. Search results are not paged.
        mItems.clear();
        userInfoList.clear();
        Api.getNameByUserInfo(word, new RequestCallback<ManagerNicknameResponse>() {
            @Override
            public void onSucceed(ManagerNicknameResponse result) {
                if (result != null && !Utils.isEmpty(result.getList())) {
                    userInfoList.addAll(result.getList());
                }

                // Marks each hit whose id matches a cached banned user as muted. Only the banned
                // pages loaded so far are in allList, and the cost is hits times cached users.
                for (int i = 0; i < userInfoList.size(); i++) {
                    for (int j = 0; j < allList.size(); j++) {
                        if (allList.get(j).getId() == userInfoList.get(i).getId()) {
                            userInfoList.get(i).setIsAttent(1);
                        }
                    }
                }


                mItems.addAll(userInfoList);
                mAdapter.notifyDataSetChanged();
                // nextPage 0 makes refreshState disable load-more for search results.
                nextPage = 0;
                refreshState(userInfoList.size());
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("搜索结果异常");
                }
                // mItems was already cleared, so this notify empties the list and refreshState(0)
                // shows the empty state.
                mAdapter.notifyDataSetChanged();
                refreshState(0);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("搜索结果异常");
                mAdapter.notifyDataSetChanged();
                refreshState(0);
            }
        });
    }

    /**
     * 列表
     */
    private void requestForbidList() {

        Api.requestBannedUsers(mRoomId, page, pageSize, word, new RequestCallback<BannedUserResponse>() {
            @Override
            public void onSucceed(BannedUserResponse result) {
                int finishListSize = 0;
                // Page 1 replaces both the visible rows and the allList cache; later pages append
                // to them.
                if (page == 1) {
                    mItems.clear();
                    allList.clear();
                }
                // nextPage is taken from every reply before the list is checked, so an empty page
                // still updates paging.
                nextPage = result.getNext();
                if (!Utils.isEmpty(result.getList())) {
                    finishListSize = result.getList().size();
                    allList.addAll(result.getList());
                    mItems.addAll(result.getList());
                    if (page == 1) {
                        // Example: a first page of 10 users plus the total gives 11 rows, with the
                        // count row last.
                        mItems.add(result.getTotal());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The inserted range starts at the old size. Example: with 11 rows and 10
                        // new users, the size becomes 21 and rows 11 to 20 are announced.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getList().size(), result.getList().size());
                    }

                } else {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                refreshState(finishListSize);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // loadMore has already incremented page, so stepping it back makes the next
                // attempt request the same page. Page 1 is never reduced.
                if (page > 1) {
                    page--;
                }
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
                refreshState(0);
            }

            @Override
            public void onError() {
                if (page > 1) {
                    page--;
                }
                refreshState(0);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @OnClick({R.id.iv_clear})
    public void onViewClicked() {
        editSearch.setText("");
    }


    /**
     * Switches to content when rows exist unless getCurrentState already returns 1, and to the
     * empty message when none exist unless it returns 2. Only the animation that is running is
     * finished, and it is marked successful only when this reply brought rows.
     */
    public void refreshState(int finishListSize) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null,
                    TextUtils.isEmpty(word) ? "您还没有禁言用户哦~" : "未搜索到用户~",
                    R.id.toolbar,R.id.layout_search);
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(finishListSize > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(finishListSize > 0);
        }

        // Load-more stays enabled only while nextPage is above zero.
        mRefreshLayout.setEnableLoadMore(nextPage > 0 ? true : false);
    }

    /**
     * <p>添加禁言用户</p>
     */
    private void addForbidRequest(final int position, String name, long mRoomId) {
        // Mutes a search hit by nickname. On success, the hit is marked muted and mItems is
        // rebuilt from userInfoList so its button shows the new state.
        showGlobalLoading();
        Api.addForbidUser(name, mRoomId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {
                // The global loading view is dismissed in each callback before anything else.
                dismissGlobalLoading();
                userInfoList.get(position).setIsAttent(1);
                mItems.clear();
                mItems.addAll(userInfoList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("添加失败");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("添加失败");
            }
        });
    }
}
