/*
 * Lets the user hand a group's ownership to another member. The group id comes from the intent;
 * with no id, the screen shows a toast and closes. Members are loaded each time the screen resumes
 * and listed as managers followed by the ordinary members of every section in the reply. Tapping a
 * member opens a confirmation dialog, and confirming asks the view model to transfer the role. A
 * successful transfer closes the screen.
 */
package com.dralario.chat.ui.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.contact.adapter.ChangeGroupOwnerItemViewBinder;
import com.dralario.chat.ui.contact.adapter.GroupMemberItemViewBinder;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.ChangeGroupOwnerDialog;

import java.util.List;

public class ChangeGroupOwnerActivity extends BaseRecyclerViewActivity {

    /**
     * Zero means no group. It is read in initView and checked again in initData.
     */
    public int groupId = 0;
    public static final String EXTRA_ID = "extra_id";
    public GroupViewModel viewModel;

    /**
     * From an activity, SINGLE_TOP and CLEAR_TOP bring back an existing instance instead of
     * stacking a new one. From any other context NEW_TASK is added, which Android requires when an
     * activity is started outside an activity.
     */
    public static void enter(Context context, int id) {
        Intent intent = new Intent(context, ChangeGroupOwnerActivity.class);
        intent.putExtra(EXTRA_ID, id);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_group_owner;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(ResourceUtils.getString(R.string.title_change_group_owner));
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        if (groupId == 0) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
        } else {
            GroupMemberItemViewBinder binder = new ChangeGroupOwnerItemViewBinder();
            // Each tap builds a new dialog for the tapped member. The member is captured, so
            // confirming transfers the role to that member's user id.
            binder.setMemberClickListener((position, member) -> {
                ChangeGroupOwnerDialog dialog = new ChangeGroupOwnerDialog(ChangeGroupOwnerActivity.this);
                dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.transferRole(groupId, member.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                dialog.setMember2Owner(member.getNickName());
            });
            mAdapter.register(GroupMember.class, binder);
        }
        // Pull-to-refresh and load-more are turned off, so the list reloads only from onResume or
        // from the error state's retry.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list shows changes made while the screen was hidden.
        viewModel.requestGroupMember(groupId);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void initData() {
        super.initData();
        // groupId is set in initView, so this check relies on initView having run first. Both
        // checks close the screen when the id is missing.
        if (groupId == 0) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
        } else {
//            添加监听
            viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
            viewModel.groupMemberResult().observe(this, bean -> {
                // A reply with data is used when it succeeds or carries a server message. If both
                // lists are empty, only that message is shown.
                if (bean != null && (bean.isOk() || !TextUtils.isEmpty(bean.getMsg())) && bean.getData() != null) {
                    if (Utils.isEmpty(bean.getData().getManager()) && Utils.isEmpty(bean.getData().getUsers())) {
                        ChatToastUtils.showCenter(bean.getMsg());
                    } else {
                        // The whole list is rebuilt on each reply, so a reload never duplicates
                        // rows.
                        mItems.clear();
//                        初始化管理员（不含群主）
                        if (!Utils.isEmpty(bean.getData().getManager())) {
                            for (GroupMember groupMember : bean.getData().getManager()) {
                                if (groupMember.getRoleType() != 1) {
                                    mItems.add(groupMember);
                                }
                            }
                        }
//                        初始化群成员
                        if (!Utils.isEmpty(bean.getData().getUsers())) {
                            // Users arrive in sections, each with its own list. The sections are
                            // flattened in their given order after the managers.
                            for (int i = 0; i < bean.getData().getUsers().size(); i++) {
                                List<GroupMember> list = bean.getData().getUsers().get(i).getList();
                                mItems.addAll(list);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
//                    请求失败
                    ChatToastUtils.showCenter(R.string.request_fail);
                    // On failure, the error state offers a retry that repeats the same member
                    // request.
                    mStateLayout.showError(v -> {
                        viewModel.requestGroupMember(groupId);
                    });
                }
            });
            viewModel.transferRoleResult().observe(this, bean -> {
                // There are three outcomes. No reply, or a failure without a message, gives the
                // generic failure toast. Success shows a tip and closes the screen. A failure with
                // a message shows that message and leaves the screen open, so another member can
                // be chosen.
                if (bean == null || (!bean.isOk() && TextUtils.isEmpty(bean.getMsg()))) {
//                    请求失败
                    ChatToastUtils.showCenter(R.string.request_fail);
                } else if (bean != null && bean.isOk()) {
                    ChatToastUtils.showCenter(R.string.tip_transfer_success);
                    finish();
                } else {
                    ChatToastUtils.showCenter(bean.getMsg());
                }
            });
        }
    }
}
