/*
 * Shows a group's members as one list, lets viewers with roleType 1 or 2 add, mute, promote or
 * remove members, and filters the list locally by a typed keyword. initView reads the group id and
 * role from the intent and picks which row binder the adapter uses. initData creates the
 * GroupViewModel and subscribes to its four result streams, and onResume fetches the member list,
 * so the list reloads each time the screen returns. The full list lives in mItems and search hits
 * live in searchResultList, which holds the same GroupMember objects; each result observer edits
 * whichever list is on screen. userId_temp carries the target member from a click to the matching
 * result.
 */
package com.branezo.liveapp.group.activity;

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

import com.dralario.chat.ui.contact.model.GroupMember;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.Utils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.message.activity.ContactSelectActivity;
import com.branezo.liveapp.message.activity.UserDetailActivity;
import com.branezo.liveapp.message.util.SimpleConfirmDialog;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.message.viewbinder.GroupMemberCutLineItemViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupMemberItemViewBinder;
import com.branezo.liveapp.message.viewbinder.ManagerGroupMemberItemViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.RecyclerMarginClickHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GroupMemberActivity extends BaseRecyclerViewActivity {
    @BindView(R.id.edit_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClearInput;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    /**
     * Read from EXTRA_ID in initView; 0 means no group was passed, and both initView and initData
     * then finish the screen.
     */
    public int groupId;
    /**
     * Only 1 and 2 unlock the add button and the management row binder; any other value, including
     * the missing-extra default 0, gets the read-only binder.
     */
    public int roleType;
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_ROLE_TYPE = "extra_role_type";
    public GroupViewModel viewModel;
    /**
     * Member id of the latest mute, manager or delete action; the result observers find the row by
     * it, so only the most recent action's target is remembered.
     */
    public int userId_temp=0;
    public String mKeyword;
    /**
     * The observers read a non-empty list as meaning the adapter shows search hits, since
     * afterTextChanged hands this list to the adapter only when it has entries.
     */
    public List<GroupMember> searchResultList=new ArrayList<>();

    /**
     * From an Activity, CLEAR_TOP with SINGLE_TOP removes screens above an existing instance of
     * this screen and reuses it; any other context needs FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when starting an activity outside an activity context.
     */
    public static void enter(Context context, int id,int roleType) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ROLE_TYPE,roleType);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        // Not activity_group_member: in this tree that name is the chat library's screen, whose
        // refresh layout is of the other SmartRefreshLayout family.
        return R.layout.activity_group_member_list;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //去除工具栏的阴影效果
            toolbar.setElevation(0F);
        }
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);//groupId
        // finish() does not end this method, so the search and scroll setup below still runs;
        // initData repeats the check and returns early.
        if (groupId == 0) {
            ToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
        } else {
            roleType = getIntent().getIntExtra(EXTRA_ROLE_TYPE, 0);//roleType
            // Shows a count of 0 until the member result arrives and sets the real total.
            tvTitle.setText(ResourceUtils.getString(R.string.args_group_members, 0));
            if (roleType==1||roleType==2){
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(R.string.add);
                // Opens contact selection in group-edit mode; nothing is read back here, and the
                // reload in onResume picks up added members.
                tvRight.setOnClickListener(view -> {
                    Intent intent = new Intent(this, ContactSelectActivity.class);
                    intent.putExtra("extra_type", 1);
                    intent.putExtra("extra_group_id", groupId);
                    intent.putExtra("extra_title","添加群员");
                    intent.putExtra("extra_edit_member", true);
                    startActivity(intent);
                });
                managerGroupMemberItemViewBinder=new ManagerGroupMemberItemViewBinder(roleType);
                managerGroupMemberItemViewBinder.setmListener(new ManagerGroupMemberItemViewBinder.ManagerGroupMemberClickListener() {
                    @Override
                    public void onClickDisableSpeak(int position, GroupMember item) {
                        // Recorded before the request so the speakable observer can find this row
                        // when the response comes back.
                        userId_temp=item.getUserId();
                        viewModel.setMemberSpeakable(groupId,item.getUserId());
                    }

                    @Override
                    public void onClickSetManager(int position, GroupMember item) {
                        // Same pattern: the manager observer toggles the role of the row with this
                        // id.
                        userId_temp=item.getUserId();
                        viewModel.setMemberManager(groupId,item.getUserId());
                    }

                    @Override
                    public void onClickDelete(int position, GroupMember item) {
                        // Deletion goes through a confirm dialog first; userId_temp is set only
                        // once the user confirms.
                        confirmDelete(position,item.getUserId());
                    }
                    @Override
                    public void onItemClick(int position, GroupMember item) {
                        // Own row always opens the own profile; another member's profile opens
                        // only if the current user is VIP or that member has isVip 1, otherwise
                        // the tap does nothing.
                        if (MyApp.getContext().getMyId()==item.getUserId()){
                            UserDetailActivity.enter(GroupMemberActivity.this,MyApp.getContext().getMyId(),"");
                        }else {
                            if (MyApp.getContext().getIsVip()||item.getIsVip()==1)
                                UserDetailActivity.enter(GroupMemberActivity.this,item.getUserId(),"");
                        }
                    }
                });
                mAdapter.register(GroupMember.class, managerGroupMemberItemViewBinder);
            }else {
                tvRight.setVisibility(View.GONE);

                groupMemberItemViewBinder = new GroupMemberItemViewBinder();
                // Unlike the management binder, this list opens any member's profile with no VIP
                // check.
                groupMemberItemViewBinder.setMemberClickListener((position, item) -> {
                    if (MyApp.getContext().getMyId() == item.getUserId()) {
                        UserDetailActivity.enter(GroupMemberActivity.this, MyApp.getContext().getMyId(), "");
                    } else {
                        UserDetailActivity.enter(GroupMemberActivity.this, item.getUserId(), "");
                    }
                });
                mAdapter.register(GroupMember.class, groupMemberItemViewBinder);
            }
            // Integer items are the separator the member-result observer inserts after the
            // managers, so they need their own binder.
            GroupMemberCutLineItemViewBinder divider = new GroupMemberCutLineItemViewBinder(ResourceUtils.getColorById(R.color.colorPrimaryBg));
            mAdapter.register(Integer.class, divider);
        }

        mRefreshLayout.setEnableRefresh(false);//关闭刷新
        mRefreshLayout.setEnableLoadMore(false);//关闭加载更多
        // Filters against mItems on each edit, so the search always runs over the full list rather
        // than over earlier hits.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cleared on every edit so hits from an earlier keyword never remain.
                searchResultList.clear();
                if(editable!=null&&!TextUtils.isEmpty(editable.toString())) {
                    ivClearInput.setVisibility(View.VISIBLE);
                    String tempKey=etSearch.getText().toString();
                    for (Object temp:mItems){
                        if (temp instanceof GroupMember){
                            GroupMember tempModel=(GroupMember) temp;
                            // Matching is a case-sensitive substring test on nickname, or on
                            // remark when one is set; for example "an" matches nickname "Dan" but
                            // not "ANNA". Separator Integers are skipped by the instanceof check.
                            if (tempModel.getNickName().contains(tempKey)||
                                    (!TextUtils.isEmpty(tempModel.getRemark())&&tempModel.getRemark().contains(tempKey))){
                                searchResultList.add(tempModel);
                            }
                        }
                    }

                    // With no hits the adapter goes back to mItems and the state layout
                    // switches to empty. searchResultList stays empty, so the result observers
                    // update mItems.
                    if(searchResultList.size() != 0) {
                        // The highlight is set before the adapter rebinds, so the rows draw the
                        // keyword marked.
                        setHighLightWord(tempKey);
                        mAdapter.setItems(searchResultList);
                        mAdapter.notifyDataSetChanged();
                        showContent();

                    } else {
                        mAdapter.setItems(mItems);
                        mAdapter.notifyDataSetChanged();
                        mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result), R.id.toolbar, R.id.rl_search);
                    }

                } else {
                    // Empty input hides the clear icon, drops the highlight and puts the full list
                    // back.
                    ivClearInput.setVisibility(View.GONE);
                    setHighLightWord(null);
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
                    showContent();
                }

            }
        });
        Utils.editCursorHideDefault(etSearch);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the keyboard; returning to idle does nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtil.hide(GroupMemberActivity.this, etSearch);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Hides the keyboard and takes focus off the search box when this listener fires on the
        // list.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, view -> {
            KeyboardUtil.hide(this, etSearch);
            etSearch.clearFocus();
        });

    }



    /**
     * position is used only on cancel, to rebind that row with payload 48; confirm sends the id as
     * a one-element JSONArray, the form deleteGroupMember takes.
     */
    private void confirmDelete(int position,int userId) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(R.string.tip_delete_member);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // Set only on confirm, so cancelling leaves the previous target in place.
                userId_temp=userId;
                JSONArray tempJson = new JSONArray();
                tempJson.put(userId);
                viewModel.deleteGroupMember(groupId, tempJson);//删除
            }

            @Override
            public void onCancel() {
                mAdapter.notifyItemChanged(position,48);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from contact selection, so added members
        // appear; it relies on viewModel having been created in initData.
        viewModel.requestGroupMember(groupId);
    }

    @Override
    public void initData() {
        super.initData();
        // groupId is set in initView, so this check relies on initView having run first; returning
        // here leaves viewModel unset.
        if(groupId == 0) {
            ToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);

        viewModel.groupMemberResult().observe(this, bean -> {
            // A missing result, or a failure with no message, shows the error state, whose retry
            // requests again; a failure that carries a message falls through to the empty check
            // below.
            if(bean == null || (!bean.isOk() && TextUtils.isEmpty(bean.getMsg()))) {
                ToastUtils.showCenter(R.string.request_fail);
                mStateLayout.showError(v -> viewModel.requestGroupMember(groupId));
                return;
            }
            // When both lists are empty, the server message is shown and the current list stays as
            // it was.
            if(Utils.isEmpty(bean.getData().getManager()) && Utils.isEmpty(bean.getData().getUsers())) {
                ToastUtils.showCenter(bean.getMsg());
                return;
            }
            // Counts members only, not the separator: 2 managers plus user groups of 3 and 4 give
            // mItems 10 entries (2, separator, 7) and a title count of 9.
            int count=0;
            mItems.clear();
            if(!Utils.isEmpty(bean.getData().getManager())) {
                mItems.addAll(bean.getData().getManager());
                // The separator is added only when managers exist, so a group without managers
                // starts directly with users.
                mItems.add(ResourceUtils.dp2px(10));
                count+=bean.getData().getManager().size();
            }
            if(!Utils.isEmpty(bean.getData().getUsers())) {
                // Users arrive in groups, each with its own list; they are flattened in order with
                // no separators between groups.
                for(int i = 0; i < bean.getData().getUsers().size(); ++i) {
                    mItems.addAll(bean.getData().getUsers().get(i).getList());
                    count += bean.getData().getUsers().get(i).getList().size();
                }
            }
            mAdapter.notifyDataSetChanged();
            showContent();

            tvTitle.setText(ResourceUtils.getString(R.string.args_group_members, count));
        });
        initMemberManagerSubscribe();
        initMemberSpeakableSubscribe();
        initMemberDeleteSubscribe();
    }
    private void initMemberManagerSubscribe() {
        viewModel.groupMemberSetManagerResult().observe(this, bean -> {
            // Success needs isOk and data equal to 1; otherwise the server message is shown, or a
            // generic failure when there is no response at all.
            if(bean == null || !bean.isOk() || bean.getData() != 1) {
                ToastUtils.showCenter(bean == null ? ResourceUtils.getString(R.string.request_fail) : bean.getMsg());
                return;
            }
            // Edits the list the adapter shows, so index i matches the adapter position; search
            // hits are the same objects as in mItems, so the change also appears in the full list.
            if(searchResultList.size()!=0){
                for (int i=0;i<searchResultList.size();i++){
                    if (searchResultList.get(i) instanceof GroupMember){
                        GroupMember tempModel=searchResultList.get(i);
                        if (tempModel.getUserId()==userId_temp){
                            // Toggles the role: 3 becomes 2 and any other value becomes 3. The 16
                            // is passed as a RecyclerView payload, so the binder gets a partial
                            // rebind.
                            if (searchResultList.get(i).getRoleType()==3){
                                searchResultList.get(i).setRoleType(2);
                            }else {
                                searchResultList.get(i).setRoleType(3);
                            }
                            mAdapter.notifyItemChanged(i,16);
                            break;
                        }
                    }
                }
            }else {
                // Same toggle on the full list; i also counts separator entries, which matches
                // adapter positions while mItems is shown.
                for (int i=0;i<mItems.size();i++){
                    if (mItems.get(i) instanceof GroupMember){
                        GroupMember tempModel=(GroupMember)mItems.get(i);
                        if (tempModel.getUserId()==userId_temp){
                            if (((GroupMember)mItems.get(i)).getRoleType()==3){
                                ((GroupMember)mItems.get(i)).setRoleType(2);
                            }else {
                                ((GroupMember)mItems.get(i)).setRoleType(3);
                            }
                            mAdapter.notifyItemChanged(i,16);
                            break;
                        }
                    }
                }
            }


        });
    }


    private void initMemberSpeakableSubscribe() {
        viewModel.groupMemberSetSpeakableResult().observe(this, bean -> {
            if(bean == null || !bean.isOk() || bean.getData() != 1) {
                ToastUtils.showCenter(bean == null ? ResourceUtils.getString(R.string.request_fail) : bean.getMsg());
                return;
            }
            if(searchResultList.size()!=0){
                for (int i=0;i<searchResultList.size();i++){
                    if (searchResultList.get(i) instanceof GroupMember){
                        GroupMember tempModel=searchResultList.get(i);
                        if (tempModel.getUserId()==userId_temp){
                            // hasSpeaking 0 becomes 1 and any other value becomes 0, followed by a
                            // partial rebind with payload 32.
                            if (searchResultList.get(i).getHasSpeaking()==0){
                                searchResultList.get(i).setHasSpeaking(1);
                            }else {
                                searchResultList.get(i).setHasSpeaking(0);
                            }
                            mAdapter.notifyItemChanged(i,32);
                            break;
                        }
                    }
                }
            }else {
                // Full-list branch, used while no search hits are shown.
                for (int i=0;i<mItems.size();i++){
                    if (mItems.get(i) instanceof GroupMember){
                        GroupMember tempModel=(GroupMember)mItems.get(i);
                        if (tempModel.getUserId()==userId_temp){
                            if (((GroupMember)mItems.get(i)).getHasSpeaking()==0){
                                ((GroupMember)mItems.get(i)).setHasSpeaking(1);
                            }else {
                                ((GroupMember)mItems.get(i)).setHasSpeaking(0);
                            }
                            mAdapter.notifyItemChanged(i,32);
                            break;
                        }
                    }
                }
            }
        });
    }
    private void initMemberDeleteSubscribe() {
        viewModel.groupMemberDeleteResult().observe(this, bean -> {
            if(bean == null || !bean.isOk() || bean.getData() != 1) {
                ToastUtils.showCenter(bean == null ? ResourceUtils.getString(R.string.request_fail) : bean.getMsg());
                return;
            }
            // When hits are shown, the member is removed from them and from the matching adapter
            // position first.
            if(searchResultList.size()!=0){
                for (int i=0;i<searchResultList.size();i++){
                    if (searchResultList.get(i) instanceof GroupMember){
                        GroupMember tempModel=searchResultList.get(i);
                        if (tempModel.getUserId()==userId_temp){
                            searchResultList.remove(i);
                            mAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
            }
            // Always removes the member from the full list, so it stays gone once the search is
            // cleared; this removal is announced to the adapter only when searchResultList is
            // empty at this point.
            for (int i=0;i<mItems.size();i++){
                if (mItems.get(i) instanceof GroupMember){
                    GroupMember tempModel=(GroupMember)mItems.get(i);
                    if (tempModel.getUserId()==userId_temp){
                        mItems.remove(i);
                        if (searchResultList.size()==0)
                            mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }

            // The title is recounted from mItems, not decremented, and separator Integers are
            // skipped.
            int count=0;
            for (Object temp:mItems) if (temp instanceof GroupMember) count++;
            tvTitle.setText(ResourceUtils.getString(R.string.args_group_members, count));

        });
    }
    /**
     * Emptying the text fires afterTextChanged, which restores the full list and hides this icon.
     */
    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        etSearch.setText("");
        etSearch.setSelection(0);
    }

    public GroupMemberItemViewBinder groupMemberItemViewBinder;
    public ManagerGroupMemberItemViewBinder managerGroupMemberItemViewBinder;
    /**
     * Only one of the two binders is created, chosen by roleType in initView, hence both null
     * checks; passing null clears the highlight.
     */
    private void setHighLightWord(String mKeyword){
        if(managerGroupMemberItemViewBinder != null)
            managerGroupMemberItemViewBinder.setHighLightWord(mKeyword);
        if (groupMemberItemViewBinder!=null){
            groupMemberItemViewBinder.setHighLightWord(mKeyword);
        }
    }

    /**
     * Pull-to-refresh and load-more are switched off in initView, so neither callback has anything
     * to do.
     */
    @Override
    public void refresh() {

    }


    @Override
    public void loadMore() {

    }
}
