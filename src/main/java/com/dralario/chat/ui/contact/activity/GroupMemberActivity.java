/*
 * Shows one group's members in a searchable list and, for role types 1 and 2, adds an add-member
 * button and per-row actions that toggle speaking and manager state or delete a member. initView
 * reads the group id and role from the intent, registers one of two member row binders plus a
 * divider binder, and sets up search. initData creates the GroupViewModel and observes its four
 * results. The member list is re-requested on every onResume and flattened into mItems.
 * searchResultList holds the filter matches, and the result observers use its emptiness to tell
 * which list the adapter is showing, while userId_temp carries the tapped member's id to the
 * matching result.
 */
package com.dralario.chat.ui.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.chat.activity.UserInfoActivity;
import com.dralario.chat.ui.contact.adapter.GroupMemberCutLineItemViewBinder;
import com.dralario.chat.ui.contact.adapter.GroupMemberItemViewBinder;
import com.dralario.chat.ui.contact.adapter.ManagerGroupMemberItemViewBinder;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.ui.mine.activity.MyInfoActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.RecyclerMarginClickHelper;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 群成员
 */
public class GroupMemberActivity extends BaseRecyclerViewActivity {
    /**
     * Intent keys read in initView; a missing group id reads as 0, which makes the screen toast
     * and finish.
     */
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_ROLE_TYPE = "extra_role_type";
    @BindView(R.id.edit_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClearInput;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    /**
     * Written just before each speak, manager or delete request so the matching result observer
     * can find that member's row; only the most recent target is kept.
     */
    public int userId_temp = 0;// 临时用户id
    public GroupMemberItemViewBinder groupMemberItemViewBinder;
    public ManagerGroupMemberItemViewBinder managerGroupMemberItemViewBinder;
    public int groupId;
    public int roleType;
    public GroupViewModel viewModel;
    public String mKeyword;
    /**
     * Holds references to the same GroupMember objects that are in mItems, so a state change made
     * while searching also shows in the full list; an empty list is read by the observers as "not
     * searching".
     */
    public List<GroupMember> searchResultList = new ArrayList<>(); // 查询结果

    public static void enter(Context context, int groupId, int roleType) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra(EXTRA_ID, groupId);
        intent.putExtra(EXTRA_ROLE_TYPE, roleType);
        // An Activity context can reuse an existing instance of this screen on top of the stack
        // through CLEAR_TOP with SINGLE_TOP.
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            // Android requires NEW_TASK when an activity is started from a context that is not an
            // Activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        if (groupId == 0) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
        } else {
            roleType = getIntent().getIntExtra(EXTRA_ROLE_TYPE, 0);
            // The title shows a count of 0 until the first member list arrives and rewrites it.
            tvTitle.setText(ResourceUtils.getString(R.string.args_group_members, 0));
            // 角色为 1 或 2 时显示添加群成员按钮及管理操作
            if ((roleType == 1)
                    || (roleType == 2)) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(R.string.add);
                // The add button opens ContactSelectActivity with this group's id; the list is
                // refreshed when this screen resumes.
                tvRight.setOnClickListener(v -> {
                    Intent intent = new Intent(GroupMemberActivity.this, ContactSelectActivity.class);
                    intent.putExtra("extra_type", 1);
                    intent.putExtra("extra_group_id", groupId);
                    intent.putExtra("extra_title", ResourceUtils.getString(R.string.tiitle_select_contact));
                    startActivity(intent);
                });
                // This binder receives roleType, so it can take the viewer's role into account
                // when drawing each row.
                managerGroupMemberItemViewBinder = new ManagerGroupMemberItemViewBinder(roleType);
                managerGroupMemberItemViewBinder.setmListener(new ManagerGroupMemberItemViewBinder.ManagerGroupMemberClickListener() {
                    @Override
                    public void onClickDisableSpeak(int position, GroupMember member) {
                        // userId_temp must be set before the request, because the result observer
                        // looks up the row by this id.
                        userId_temp = member.getUserId();
                        viewModel.setMemberSpeakable(groupId, member.getUserId());
                    }

                    @Override
                    public void onClickSetManager(int position, GroupMember member) {
                        userId_temp = member.getUserId();
                        viewModel.setMemberManager(groupId, member.getUserId());
                    }

                    @Override
                    public void onClickDelete(int position, GroupMember member) {
                        // Deletion goes through a confirmation dialog first, while speaking and
                        // manager changes are sent at once.
                        confirmDelete(position, member.getUserId());
                    }

                    @Override
                    public void onItemClick(int position, GroupMember member) {
                        // Tapping your own row opens your own profile instead of the group user
                        // page.
                        if (MyApplication.getApplication().getMyId() == member.getUserId()) {
                            startActivity(new Intent(GroupMemberActivity.this, MyInfoActivity.class));
                        } else {
                            UserInfoActivity.enterByGroup(GroupMemberActivity.this, String.valueOf(member.getUserId()), roleType, member.getRoleType());
                        }
                    }
                });
                // 注入
                mAdapter.register(GroupMember.class, managerGroupMemberItemViewBinder);
            } else { // 没有添加按钮
                tvRight.setVisibility(View.GONE);
                groupMemberItemViewBinder = new GroupMemberItemViewBinder();
                groupMemberItemViewBinder.setMemberClickListener(((position, member) -> {
                    if (MyApplication.getApplication().getMyId() == member.getUserId()) {
                        startActivity(new Intent(GroupMemberActivity.this, MyInfoActivity.class));
                    } else {
                        UserInfoActivity.enterByGroup(GroupMemberActivity.this, String.valueOf(member.getUserId()), roleType, member.getRoleType());
                    }
                }));
                // 注入
                mAdapter.register(GroupMember.class, groupMemberItemViewBinder);
            }
            // 注入下面的cut line
            GroupMemberCutLineItemViewBinder cutLineItemViewBinder =
                    new GroupMemberCutLineItemViewBinder(ResourceUtils.getColorById(R.color.colorPrimaryBg));
            // The Integer entries added to mItems by the list observer are drawn by this binder as
            // dividers.
            mAdapter.register(Integer.class, cutLineItemViewBinder);
        }
        // Items come only from the view model, so pull-to-refresh and load-more are switched off,
        // and refresh and loadMore do nothing.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared on every edit, so an empty list afterwards means either no keyword or no
                // match.
                searchResultList.clear();
                // 搜索框显示切换
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearInput.setVisibility(View.GONE);
                    // Passing null clears the highlight in whichever binder is registered.
                    setHighLightWord(null);
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
                    showContent();
                } else {
                    ivClearInput.setVisibility(View.VISIBLE);
                    String keyWord = etSearch.getText().toString();
                    // Only GroupMember entries are tested, so dividers never appear in results;
                    // contains is case-sensitive, so the keyword "an" matches the nickname "Dan"
                    // but not "ANNA".
                    for (Object item : mItems) {
                        if (item instanceof GroupMember) {
                            GroupMember groupMember = (GroupMember) item;
                            // 昵称 或 备注 包含关键词
                            if (groupMember.getNickName().contains(keyWord) || (!TextUtils.isEmpty(groupMember.getRemark()) &&
                                    groupMember.getRemark().contains(keyWord))) {
                                searchResultList.add(groupMember);
                            }
                        }
                    }
                    if (searchResultList.size() == 0) {
                        // On no match only the empty state is shown, and the adapter's item list
                        // is not replaced.
                        mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result), R.id.toolbar, R.id.rl_search);
                    } else {
                        // 搜索关键字高亮显示
                        setHighLightWord(keyWord);
                        mAdapter.setItems(searchResultList);
                        mAdapter.notifyDataSetChanged();
                        showContent();
                    }
                }
            }
        });
        Utils.editCursorHideDefault(etSearch);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the keyboard; reaching idle does nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //隐藏键盘
                    KeyboardUtil.hide(GroupMemberActivity.this, etSearch);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // A tap on the list's empty margin hides the keyboard and drops focus from the search box.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, v -> {
            KeyboardUtil.hide(this, etSearch);
            etSearch.clearFocus();
        });
    }

    /**
     * 设置搜索关键字高亮
     */
    private void setHighLightWord(String keyword) {
        // Each binder is null-checked because only the one matching the role was created.
        if (managerGroupMemberItemViewBinder != null)
            managerGroupMemberItemViewBinder.setHighLightWord(keyword);
        if (groupMemberItemViewBinder != null)
            groupMemberItemViewBinder.setHighLightWord(keyword);
    }

    private void confirmDelete(int position, int userId) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(R.string.tip_delete_member);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // userId_temp is set only on confirm, so cancelling leaves the last target
                // untouched.
                userId_temp = userId;
                // 删除群成员接口
                JSONArray user_id = new JSONArray();
                user_id.put(userId);
                viewModel.deleteGroupMember(groupId, user_id);
            }

            @Override
            public void onCancel() {
                // Redraws the row at its position with payload 48, so the binder can do a partial
                // update.
                mAdapter.notifyItemChanged(position, 48);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the add-member screen. It needs initData
        // to have created viewModel first.
        viewModel.requestGroupMember(groupId);
    }

    @Override
    public void initData() {
        super.initData();
        // Repeats the initView check, so no view model or observers are set up for a missing group
        // id.
        if (groupId == 0) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        viewModel.groupMemberResult().observe(this, groupMemberResponseBaseResponseBean -> {
            // && binds tighter than ||, so this branch runs only for a null response or for a
            // not-ok response with an empty message.
            if (groupMemberResponseBaseResponseBean == null || !groupMemberResponseBaseResponseBean.isOk()
                    && TextUtils.isEmpty(groupMemberResponseBaseResponseBean.getMsg())) { // 获取失败
                ChatToastUtils.showCenter(R.string.request_fail);
                mStateLayout.showError(v -> viewModel.requestGroupMember(groupId));
                return;
            }
            // With neither managers nor users, the server message is shown and the list is left as
            // it was.
            if (Utils.isEmpty(groupMemberResponseBaseResponseBean.getData().getManager()) &&
                    Utils.isEmpty(groupMemberResponseBaseResponseBean.getData().getUsers())) {
                ChatToastUtils.showCenter(groupMemberResponseBaseResponseBean.getMsg());
            } else {
                // The list is rebuilt from scratch: managers, then one Integer divider of 10 dp,
                // then each user group's members in order.
                mItems.clear();
                int count = 0;
                if (!Utils.isEmpty(groupMemberResponseBaseResponseBean.getData().getManager())) {
                    mItems.addAll(groupMemberResponseBaseResponseBean.getData().getManager());
                    // 加一条分割线
                    mItems.add(ResourceUtils.dp2px(10));
                    // count adds only members, never the divider. For example, 2 managers plus
                    // user groups of 3 and 4 give a count of 9 over 10 items.
                    count += groupMemberResponseBaseResponseBean.getData().getManager().size();
                }
                if (!Utils.isEmpty(groupMemberResponseBaseResponseBean.getData().getUsers())) {
                    for (int i = 0; i < groupMemberResponseBaseResponseBean.getData().getUsers().size(); i++) {
                        mItems.addAll(groupMemberResponseBaseResponseBean.getData().getUsers().get(i).getList());
                        count += groupMemberResponseBaseResponseBean.getData().getUsers().get(i).getList().size();
                    }
                }
                mAdapter.notifyDataSetChanged();
                showContent();
                tvTitle.setText(ResourceUtils.getString(R.string.args_group_members, count));
                // Setting the same text again fires afterTextChanged, so an active filter is
                // re-run against the fresh list. The cursor is then moved back to the end.
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    etSearch.setText(etSearch.getText().toString());
                    etSearch.setSelection(etSearch.length());
                }
            }
        });
        initMemberManagerSubscribe();
        initMemberSpeakableSubscribe();
        initMemberDeleteSubscribe();
    }

    /**
     * 群成员设置管理员结果订阅
     */
    private void initMemberManagerSubscribe() {
        viewModel.groupMemberSetManagerResult().observe(this, updateManagerBaseResponseBean -> {
            // A null, not-ok, or data-not-1 response counts as a failure; the fallback text is
            // used only when there is no response at all.
            if (updateManagerBaseResponseBean == null || !updateManagerBaseResponseBean.isOk()
                    || updateManagerBaseResponseBean.getData() != 1) {
                ChatToastUtils.showCenter(updateManagerBaseResponseBean == null ? ResourceUtils.getString(R.string.request_fail) : updateManagerBaseResponseBean.getMsg());
                return;
            }
            // The index is searched in whichever list the adapter is showing, so i is also the
            // adapter position.
            if (searchResultList.size() == 0) {
                for (int i = 0; i < mItems.size(); ++i) {
                    if (mItems.get(i) instanceof GroupMember && ((GroupMember) mItems.get(i)).getUserId() == userId_temp) {
                        // Flips the role: 3 becomes 2, and any other value becomes 3.
                        if (((GroupMember) mItems.get(i)).getRoleType() == 3) {
                            ((GroupMember) mItems.get(i)).setRoleType(2);
                        } else {
                            ((GroupMember) mItems.get(i)).setRoleType(3);
                        }
                        // Payload 16 lets the row rebind only the changed part; the loop stops at
                        // the first matching user.
                        mAdapter.notifyItemChanged(i, 16);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < searchResultList.size(); ++i) {
                    if (searchResultList.get(i) instanceof GroupMember && searchResultList.get(i).getUserId() == userId_temp) {
                        if (searchResultList.get(i).getRoleType() == 3) {
                            searchResultList.get(i).setRoleType(2);
                        } else {
                            searchResultList.get(i).setRoleType(3);
                        }
                        mAdapter.notifyItemChanged(i, 16);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 群成员设置禁言结果订阅
     */
    private void initMemberSpeakableSubscribe() {
        viewModel.groupMemberSetSpeakableResult().observe(this, updateGroupMemberSpeakBaseResponseBean -> {
            if (updateGroupMemberSpeakBaseResponseBean == null || !updateGroupMemberSpeakBaseResponseBean.isOk()
                    || updateGroupMemberSpeakBaseResponseBean.getData() != 1) {
                ChatToastUtils.showCenter(updateGroupMemberSpeakBaseResponseBean == null ? ResourceUtils.getString(R.string.request_fail) : updateGroupMemberSpeakBaseResponseBean.getMsg());
                return;
            }
            // Same list choice as the manager observer, so i is the adapter position.
            if (searchResultList.size() == 0) {
                for (int i = 0; i < mItems.size(); ++i) {
                    if (mItems.get(i) instanceof GroupMember && ((GroupMember) mItems.get(i)).getUserId() == userId_temp) {
                        // Flips speaking: 0 becomes 1, and any other value becomes 0.
                        if (((GroupMember) mItems.get(i)).getHasSpeaking() == 0) {
                            ((GroupMember) mItems.get(i)).setHasSpeaking(1);
                        } else {
                            ((GroupMember) mItems.get(i)).setHasSpeaking(0);
                        }
                        // Payload 32 asks for a partial rebind of this row only.
                        mAdapter.notifyItemChanged(i, 32);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < searchResultList.size(); ++i) {
                    if (searchResultList.get(i) instanceof GroupMember && searchResultList.get(i).getUserId() == userId_temp) {
                        if (searchResultList.get(i).getHasSpeaking() == 0) {
                            searchResultList.get(i).setHasSpeaking(1);
                        } else {
                            searchResultList.get(i).setHasSpeaking(0);
                        }
                        mAdapter.notifyItemChanged(i, 32);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 群成员删除结果订阅
     */
    private void initMemberDeleteSubscribe() {
        viewModel.groupMemberDeleteResult().observe(this, deleteMemberBaseResponseBean -> {
            if (deleteMemberBaseResponseBean == null || !deleteMemberBaseResponseBean.isOk()
                    || deleteMemberBaseResponseBean.getData() != 1) {
                ChatToastUtils.showCenter(deleteMemberBaseResponseBean == null ? ResourceUtils.getString(R.string.request_fail) : deleteMemberBaseResponseBean.getMsg());
                return;
            }
            // Taken before any removal, because removing the last match would otherwise change the
            // answer.
            boolean searching = searchResultList.size() != 0;
            if (searching) {
                for (int i = 0; i < searchResultList.size(); ++i) {
                    if (searchResultList.get(i) instanceof GroupMember && searchResultList.get(i).getUserId() == userId_temp) {
                        searchResultList.remove(i);
                        // While searching, the adapter shows searchResultList, so the removal is
                        // notified at the member's index there.
                        mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
            // The member is always removed from mItems too, so the full list is right once the
            // search is cleared. It is notified only when mItems is the list on screen.
            for (int i = 0; i < mItems.size(); ++i) {
                if (mItems.get(i) instanceof GroupMember && ((GroupMember) mItems.get(i)).getUserId() == userId_temp) {
                    mItems.remove(i);
                    if (!searching)
                        mAdapter.notifyItemRemoved(i);
                    break;
                }
            }
            // The title is recounted from mItems, because the removal changes the count and
            // dividers must not be counted.
            tvTitle.setText(ResourceUtils.getString(R.string.args_group_members, countMembers()));
        });
    }

    /**
     * Counts only GroupMember entries in mItems, skipping Integer dividers. Managers plus groups
     * of 3 and 4 with one divider give 9, not 10.
     */
    private int countMembers() {
        int count = 0;
        for (Object item : mItems) {
            if (item instanceof GroupMember) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Clearing the text fires afterTextChanged, which restores the full list and removes the
        // highlight.
        etSearch.setText("");
        etSearch.setSelection(0);
    }
}
