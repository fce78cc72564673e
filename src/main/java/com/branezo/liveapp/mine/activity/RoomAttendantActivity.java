/*
 * Lists the logged-in user's room managers and lets them search users by name to add or revoke
 * manager status. requestData picks a path from the search text: empty text loads the full manager
 * list into allList, while any other text searches users into userInfoList and marks those whose
 * id appears in allList with isAttent 1. Either list is copied into mItems, the adapter's rows,
 * which show with one binder per row type. The add and remove callbacks then patch allList,
 * userInfoList and mItems in place, so the marks stay in step without a reload. Search results are
 * marked only against allList as last loaded, which initData fills first by running requestData
 * with no search text.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.app.Dialog;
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
import com.branezo.liveapp.mine.adapter.RoomAttendantViewBinder;
import com.branezo.liveapp.mine.adapter.RoomManagerUserViewBinder;
import com.branezo.liveapp.mine.entity.ManagerNicknameResponse;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.RoomAttendant;
import com.branezo.liveapp.mine.entity.RoomAttendantResponse;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 *  房管设置管理员页面
 */
public class RoomAttendantActivity extends BaseRecyclerViewActivity {
    /**
     * Search box filled in by the binding class; its text is copied into word on every edit, but a
     * query only runs on the keyboard search action.
     */
    @BindView(R.id.edit_search)
    public EditText editSearch;
    /**
     * 初始化输入框搜索文本
     */
    public String word = null;
    /**
     * Clear icon, visible only while the search box holds text.
     */
    @BindView(R.id.iv_clear)
    public ImageView ivClear;

    /**
     * Opens this screen; a context that is not an Activity has no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is added, as Android requires in that case.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, RoomAttendantActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_attendant;
    }

    /**
     * Pull-to-refresh reruns the query that matches the current word, so with search text present
     * it repeats the search, not the manager list.
     */
    @Override
    public void refresh() {
        requestData();
    }

    /**
     * Left empty because initView turns load-more off; each request returns its whole list at
     * once.
     */
    @Override
    public void loadMore() {

    }
    /**
     * Created on the first revoke prompt and reused after that; its title, message and buttons are
     * set again before every show.
     */
    public CustomDialog customDialog;
    /**
     * Stays 0 until initData finds a logged-in user with data; that value is what addMangerRequest
     * sends.
     */
    public long mRoomId = 0; // 房间号
    /**
     * 全部的管理员
     */
    public List<RoomAttendant> allList = new ArrayList<>();
    /**
     * 搜索到的用户
     */
    public List<UserRes.DataBean> userInfoList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_room_attendant);
        mRefreshLayout.setEnableLoadMore(false);
        editSearch.setHint(R.string.hint_search_room_attendant);
        // Only afterTextChanged acts: it toggles the clear icon and records the text. Clearing the
        // box leaves word as "", which TextUtils.isEmpty treats the same as null.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                if (s != null) {
                    word = s.toString(); // 搜索的是用户名
                }

            }
        });

        // Fires on the IME search action or on Enter key-up; checking ACTION_UP keeps a hardware
        // Enter press from running the request on both down and up. Returning true consumes the
        // event.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {

                mStateLayout.showLoading(R.id.toolbar, R.id.layout_search);
                requestData();
                return true;
            }
            return false;
        });

        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        // Manager rows revoke with isManager true, so the removal callback deletes pos from
        // allList.
        RoomAttendantViewBinder roomAttendantViewBinder = new RoomAttendantViewBinder();
        roomAttendantViewBinder.setOnRevocationListener((roomAttendant, pos) -> {
            // 撤销房管
            showCancelManagerDialog(true, roomAttendant.getUserId(), pos);
        });
        mAdapter.register(RoomAttendant.class, roomAttendantViewBinder);

        // Search-result rows: isAttent 1 means the user is already a manager and asks to revoke
        // with isManager false; any other value adds them by nickname to mRoomId.
        RoomManagerUserViewBinder viewBinder = new RoomManagerUserViewBinder(1);

        viewBinder.setOnAddBtnListener((pos, data) -> {

            if (data.getIsAttent() == 1) {
                //撤销管理身份
                showCancelManagerDialog(false, data.getId(), pos);
            } else {
                // 设为房管
                addMangerRequest(pos, data.getNickName(), mRoomId);
            }
        });
        mAdapter.register(UserRes.DataBean.class, viewBinder);
    }

    /**
     * 撤销房管 提示dialog
     *
     * @param isManager 是否是管理员
     */
    private void showCancelManagerDialog(boolean isManager, long userId, int pos) {
        // The confirm lambda captures this call's arguments. The dialog stays open until the
        // request answers, and each callback closes it.
        if (customDialog == null) {
            customDialog = new CustomDialog(this);
        }
        customDialog.setTitle(R.string.title_room_attendant_revocation);
        customDialog.setMessage(ResourceUtils.getString(R.string.confirm_tips_room_attendant_revocation));
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> removeRoomAttendant(isManager, userId, pos));
        customDialog.show();
    }

    /**
     * 撤销房管
     *
     * @param isManager 是否是管理员
     * @param pos       在列表中的position
     * @param userId    用户id
     */
    private void removeRoomAttendant(boolean isManager, long userId, int pos) {

        // pos indexes mItems and also whichever list mItems currently copies: allList on the
        // manager view, userInfoList on the search view.
        Api.removeRoomAttendant(userId, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                // A false result means the server refused; the lists are left untouched.
                if (data) {
                    // 移除
                    if (isManager) { // 房管
                        allList.remove(pos);
                    } else {
                        userInfoList.remove(pos);
                        // Walks backwards so a removal does not shift the next index to check, and
                        // drops every entry with this userId. Example: ids [5,7,5] and userId 5
                        // give [5,7] at i=2, no change at i=1, then [7] at i=0.
                        for (int i = allList.size() - 1; i >= 0; i--) {
                            if (allList.get(i).getUserId() == userId) {
                                allList.remove(i);
                            }
                        }
                    }
                    // Only this row is removed and animated, rather than redrawing the whole list.
                    mItems.remove(pos);
                    mAdapter.notifyItemRemoved(pos);// 刷新列表
                    if (mItems.size() == 0) {
                        mStateLayout.showEmpty(null, TextUtils.isEmpty(word) ? "您还没有添加房管哦，快去添加吧~" : "未搜索到用户~", R.id.toolbar, R.id.layout_search);
                    }
                    ToastUtils.showCenter(R.string.room_attendant_remove_success);
                } else {
                    ToastUtils.showCenter(R.string.room_attendant_remove_fail);

                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(R.string.room_attendant_remove_fail);
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.room_attendant_remove_fail);
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Shows the loading state, keeping the toolbar and search bar visible, until the first
        // response.
        mStateLayout.showLoading(R.id.toolbar, R.id.layout_search);

        if (LoginService.getUser() != null && LoginService.getUser().getData() != null)
            mRoomId = LoginService.getUser().getData().getRoomId();
        requestData();
    }

    /**
     * 搜索用户信息  userInfoList 需要查询 对应的用户是否是房管
     */
    private void requestData() {

        // Rows are cleared before the async call, and each callback branch notifies the adapter,
        // so stale rows never mix with new ones.
        mItems.clear();
        userInfoList.clear();

        if (!TextUtils.isEmpty(word)) {// 搜索到某个用户

            Api.getNameByUserInfo(word, new RequestCallback<ManagerNicknameResponse>() {
                @Override
                public void onSucceed(ManagerNicknameResponse data) {

                    // Null data or an empty list leaves zero rows, which refreshState turns into
                    // the "no user found" empty state.
                    if (data != null && !Utils.isEmpty(data.getList())) {

                        userInfoList.addAll(data.getList());
                    }

                    // 判断当前是否是管理员
                    for (int j = 0; j < userInfoList.size(); j++) {
                        for (int i = 0; i < allList.size(); i++) {
                            if (allList.get(i).getUserId() == userInfoList.get(j).getId()) {
                                userInfoList.get(j).setIsAttent(1);
                            }
                        }
                    }

                    mItems.addAll(userInfoList);
                    mAdapter.notifyDataSetChanged();
                    refreshState(userInfoList.size());
                }

                @Override
                public void onFailed(int code, String msg) {
                    mAdapter.notifyDataSetChanged();
                    refreshState(0);
                    if (StringUtils.isNotNull(msg)) {
                        ToastUtils.showCenter(msg);
                    } else {
                        ToastUtils.showCenter("搜索结果异常");
                    }
                }

                @Override
                public void onError() {
                    mAdapter.notifyDataSetChanged();
                    refreshState(0);
                    ToastUtils.showCenter("搜索结果异常");
                }
            });

        } else {// 先查询所有房管列表

            Api.requestRoomAttendants(new RequestCallback<RoomAttendantResponse>() {
                @Override
                public void onSucceed(RoomAttendantResponse data) {
                    // allList is replaced only on success; the failure paths keep the previous
                    // list, which later searches still mark against.
                    allList.clear();
                    if (!Utils.isEmpty(data.getList())) {
                        allList.addAll(data.getList());
                        mItems.addAll(data.getList());
                    }
                    mAdapter.notifyDataSetChanged();
                    refreshState(allList.size());
                }

                @Override
                public void onFailed(int code, String msg) {
                    mAdapter.notifyDataSetChanged();
                    refreshState(0);
                    if (StringUtils.isNotNull(msg)) {
                        ToastUtils.showCenter(msg);
                    } else {
                        ToastUtils.showCenter("获取管理员列表失败");
                    }
                }

                @Override
                public void onError() {
                    mAdapter.notifyDataSetChanged();
                    refreshState(0);
                    ToastUtils.showCenter("获取管理员列表失败");
                }
            });
        }


    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        editSearch.setText("");
    }

    /**
     * 状态切换
     *
     * @param size list大小
     */
    public void refreshState(int size) {
        // 1: 内容状态, 2: 空状态
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            // The current-state checks skip switching to a state that is already showing.
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, TextUtils.isEmpty(word) ? "您还没有添加房管哦，快去添加吧~" : "未搜索到用户~", R.id.toolbar, R.id.layout_search);
        }
        // Ends a pull-to-refresh only if one is running; size > 0 reports success, so an empty
        // result ends the refresh as failed.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        }
    }


    private void addMangerRequest(int pos, String nickName, long roomId) {
        // The global loading overlay stays up until one of the callbacks dismisses it.
        showGlobalLoading();

        Api.addRoomManagerRequest(nickName, roomId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {
                dismissGlobalLoading();
                // Marks the row and appends a RoomAttendant built from the search data, so later
                // searches mark this user without reloading the manager list. mItems is rebuilt
                // from userInfoList so the full notify redraws the row's button.
                userInfoList.get(pos).setIsAttent(1);

                RoomAttendant roomAttendant = new RoomAttendant();
                roomAttendant.setRoomId(roomId);
                roomAttendant.setNickName(nickName);
                roomAttendant.setUserId(userInfoList.get(pos).getId());
                roomAttendant.setHeadImg(userInfoList.get(pos).getPortrait());
                allList.add(roomAttendant);
                mItems.clear();
                mItems.addAll(userInfoList);// 搜索的集合
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {

                // Failure changes no list, so the row keeps its add button.
                dismissGlobalLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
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
