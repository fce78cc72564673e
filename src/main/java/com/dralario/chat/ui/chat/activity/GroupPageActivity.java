/*
 * Group settings screen: it reads a group id from its launching intent, registers LiveData
 * observers on a GroupViewModel and a CommonViewModel, and asks for group info on each resume
 * unless an icon pick is in progress. Each info response goes through setInfo, which fills the
 * rows, the member strip and the role-dependent controls. Switches, dialogs and clicks call
 * view-model methods, and the matching observers update the views or flip a switch back on
 * failure. A picked icon goes from the picture selector through onActivityResult to an upload,
 * whose URL is then sent as the new group icon. On finish the screen returns the online-count
 * setting, plus delete, clear and rename results when any of them happened.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.adapter.AddOrDeleteButtonViewBinder;
import com.dralario.chat.ui.chat.adapter.MemberIconViewBinder;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.contact.activity.ContactSelectActivity;
import com.dralario.chat.ui.contact.activity.GroupMemberActivity;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.GroupInfo;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.GlideEngine;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.SettingItem;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.ChangeGroupNameDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;
import com.dralario.chat.widget.dialog.SimpleEditDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 群聊设置
 */
public class GroupPageActivity extends BaseActivity {
    /**
     * Intent key for the group id, used by enter and also passed to the notice editor launched
     * from clickNotice.
     */
    public static final String EXTRA_ID = "extra_id";
    /**
     * Request codes matched in onActivityResult; RQ_EDIT_NOTICE is the one clickNotice starts the
     * notice editor with.
     */
    public static final int RQ_EDIT_NICK = 1234;
    public static final int RQ_EDIT_NOTICE = 4212;

    /**
     * A non-Activity context has no task for the new screen to join, so FLAG_ACTIVITY_NEW_TASK is
     * added in that case; Android rejects an activity start from such a context without it.
     */
    public static void enter(Context context,int groupId){
        Intent intent = new Intent(context,GroupPageActivity.class);
        intent.putExtra(EXTRA_ID,groupId);
        if(context instanceof Activity){
            context.startActivity(intent);
        }else{
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @BindView(R2.id.setting_mute_notifications)
    public SettingItem noDisturbing;
    @BindView(R2.id.setting_stick)
    public SettingItem tvTop;
    @BindView(R2.id.setting_group_can_change_nick)
    public SettingItem mSettingNick;

    @BindView(R2.id.tv_delete_group)
    public TextView tvDeleteGroup;
    @BindView(R2.id.tv_count)
    public TextView tvCount;
    @BindView(R2.id.rv_members)
    public RecyclerView rvMembers;
    /**
     * Shown only to managers; setInfo switches it on when the group's chatStatus is 0.
     */
    @BindView(R2.id.setting_closed_group)
    public SettingItem disableSendMsg;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_group_notice)
    public TextView tvGroupNotice;
    @BindView(R2.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R2.id.setting_name)
    public SettingItem groupName;
    @BindView(R2.id.setting_group_manager)
    public SettingItem groupManager;
    /**
     * Manager-only header whose visibility the member strip's scroll listener toggles, depending
     * on whether the strip's last item is in view.
     */
    @BindView(R2.id.header_filter)
    public LinearLayout headerFilter;
    @BindView(R2.id.iv_edit_group_icon)
    public ImageView ivEditGroupIcon;
    @BindView(R2.id.setting_show_count_info)
    public SettingItem showCountInfo;

    public GroupViewModel groupViewModel;
    public CommonViewModel commonViewModel;

    /**
     * Read from the intent with 0 as default; initData treats 0 as "no group" and closes the
     * screen.
     */
    public int groupId;
    public String groupImage;
    /**
     * True when the user's roleType is 1 or 2; it decides which controls setInfo shows and whether
     * the add/delete buttons join the strip.
     */
    public boolean isManager = false;//真实 管理员
    /**
     * Backing list of the member strip, mixing Contact entries with Integer markers 0 and 1; the
     * adapter picks a binder by class, so the Integers render as the add and delete buttons.
     */
    public List<Object> mItems = new ArrayList<>();
    public MultiTypeAdapter mAdapter;
    /**
     * Rebuilt from the member response just before the removal picker opens, and passed to it as
     * "extra_selected"; setInfo also appends the top members to it.
     */
    public ArrayList<Contact> selectedList = new ArrayList<>();
    /**
     * Set when the user confirms clearing, before the request is sent; finish reports it to the
     * caller.
     */
    public boolean clearRecord = false;
    /**
     * Set after a successful delete or leave, right before finish, so the caller gets
     * "delete_group" true.
     */
    public boolean deleteGroup = false;
    /**
     * True while the gallery picker or the icon upload is pending; onResume skips reloading then,
     * so the server icon doesn't overwrite the local preview.
     */
    public boolean isSelectIcon = false;
    /**
     * Taken from group info and passed on unchanged to the manager and QR code screens.
     */
    public int hasCheck;
    public String groupNotice;
    public String noticeByImage, noticeByName;
    public long noticeByDate;
    /**
     * Default of 1 stays unless the group info names who posted the notice (noticeBy not 0).
     */
    public int noticeByRole = 1;
    public int roleType;//1群主 2管理员
    /**
     * Sent back in finish as "group_show_online"; setInfo sets it for managers, and it changes
     * after a successful toggle.
     */
    public int showOnline = 1;//群内是否显示在线人数

    @Override
    public void initData() {
        // A missing extra gives 0, so the toast-and-finish branch also covers a launch without an
        // id; the return means no observer below is registered.
        groupId = getIntent().getIntExtra(EXTRA_ID,0);
        if(groupId==0){
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }else{
            groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
            commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
            //上传群头像观察者
            commonViewModel.uploadPicsResult().observe(this, userBaseResponse -> {
                if (userBaseResponse != null && !(TextUtils.isEmpty(userBaseResponse.getUrl()))) {
                    groupViewModel.updateGroupIcon(groupId,userBaseResponse.getUrl());
                }
                // Cleared whether or not the upload returned a URL, so onResume reloads the
                // group info again.
                isSelectIcon = false;
            });
            // The pin switch has already flipped by the time the request runs, so any failure
            // flips it back, using the server message when present and a generic error otherwise.
            commonViewModel.topResult().observe(this,response->{
                if(response==null || !response.isOk()){
                    if(response!=null && !response.isOk() && !TextUtils.isEmpty(response.getMsg())){
                        tvTop.setSwitch(!tvTop.getSwitch());
                        ChatToastUtils.show(response.getMsg());
                    }else{
                        tvTop.setSwitch(!tvTop.getSwitch());
                        ChatToastUtils.show(R.string.toast_server_error);
                    }
                }
            });
            // Sends the switch's new state as 1 (on) or 0 (off); the outcome comes back through
            // topResult above.
            tvTop.setOnSwitchChangeListener(isOpen -> {
                commonViewModel.top(groupId,1,isOpen?1:0);
            });
            // Null, failed or empty responses go to noData, so the views keep whatever they showed
            // before.
            groupViewModel.groupInfoResult().observe(this,response -> {
                if (response == null || !response.isOk() || response.getData()==null) {
                    noData();
                }else{
                    setInfo(response.getData());
                }
            });
            // On success the deleteGroup flag is set before finish, so finish's result tells the
            // caller the group is gone.
            groupViewModel.deleteGroupResult().observe(this, new Observer<BaseResponseBean<Object>>() {
                @Override
                public void onChanged(BaseResponseBean<Object> response) {
                    if (response == null || !response.isOk()) {
                        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                            ChatToastUtils.showCenter(response.getMsg());
                        } else {
                            ChatToastUtils.showCenter(R.string.toast_delete_group_fail);
                        }
                    } else {
                        ChatToastUtils.showCenter(R.string.toast_delete_group_success);
                        deleteGroup = true;
                        finish();
                    }
                }
            });
            // Leaving reuses the deleteGroup flag, so the caller gets the same result as for a
            // deleted group.
            groupViewModel.leaveGroupResult().observe(this,response->{
                if(response==null || !response.isOk()){
                    if(response!=null && !TextUtils.isEmpty(response.getMsg())){
                        ChatToastUtils.showCenter(response.getMsg());
                    }else{
                        ChatToastUtils.showCenter(R.string.toast_operation_fail);
                    }
                }else{
                    deleteGroup = true;
                    finish();
                }
            });
            // Error handling applies only when the response is null, or not OK with no message; a
            // non-OK response that has a message falls through and shows that message because its
            // data is missing.
            groupViewModel.groupMemberResult().observe(this, new Observer<BaseResponseBean<GroupMemberResponse>>() {
                @Override
                public void onChanged(BaseResponseBean<GroupMemberResponse> response) {
                    if (response == null || (!response.isOk() && TextUtils.isEmpty(response.getMsg()))) {
                        dismissLoadingDialog();
                        ChatToastUtils.showCenter(R.string.request_fail);
                        return;
                    } else {
                        // Managers join the list only when their roleType is numerically greater
                        // than the caller's: an owner (1) sees admins (2), but an admin (2) sees
                        // neither other admins nor the owner. Every ordinary user from each
                        // grouped sublist is added.
                        if (response.getData() == null || (Utils.isEmpty(response.getData().getManager())&&Utils.isEmpty(response.getData().getUsers()))) {
                            dismissLoadingDialog();
                            ChatToastUtils.showCenter(response.getMsg());
                        } else {
                            selectedList.clear();
                            if (!Utils.isEmpty(response.getData().getManager())) {
                                for (GroupMember member : response.getData().getManager()) {
                                    if (roleType < member.getRoleType()) {
                                        selectedList.add(new Contact(member.getUserId(), member.getDisplayName(),member.getHeadImg()));
                                    }
                                }
                            }
                            if (!Utils.isEmpty(response.getData().getUsers())) {
                                for (GroupMemberResponse.GroupMemberList member : response.getData().getUsers()) {
                                    if (!Utils.isEmpty(member.getList())) {
                                        for (GroupMember member1 : member.getList()) {
                                            selectedList.add(new Contact(member1.getUserId(), member1.getDisplayName(),member1.getHeadImg()));
                                        }
                                    }
                                }
                            }
                            dismissLoadingDialog();
                            // Extra type 2 opens the contact picker in removal mode, preloaded
                            // with the members collected above; type 1 is used for adding.
                            Intent intent = new Intent(GroupPageActivity.this, ContactSelectActivity.class);
                            intent.putExtra("extra_type", 2);
                            intent.putExtra("extra_group_id", groupId);
                            intent.putExtra("extra_title", getString(R.string.tiitle_delete_members));
                            intent.putParcelableArrayListExtra("extra_selected", selectedList);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
        // changedName is set in changeGroupName when the request is sent; on failure it is reset
        // to null so finish won't report a rename, and on success it is shown in both the title
        // and the row.
        groupViewModel.updateGroupNameResult().observe(this, new Observer<BaseResponseBean<Object>>() {
            @Override
            public void onChanged(BaseResponseBean<Object> response) {
                dismissLoadingDialog();
                if (response == null || !response.isOk()) {
                    if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                        ChatToastUtils.showCenter(response.getMsg());
                        changedName=null;
                    } else {
                        ChatToastUtils.showCenter(R.string.toast_server_error);
                        changedName=null;
                    }
                } else {
                    ChatToastUtils.showCenter(R.string.change_group_name_success);
                    tvName.setText(changedName);
                    groupName.setContent(changedName);
                }
            }
        });
        // The switch already holds the new state, so a failure flips it back; a success copies its
        // state into showOnline as 1 or 0.
        groupViewModel.showGroupCountInfoResult().observe(this, new Observer<BaseResponseBean<Object>>() {
            @Override
            public void onChanged(BaseResponseBean<Object> response) {
                dismissLoadingDialog();
                if (response == null || !response.isOk()) {
                    if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                        ChatToastUtils.showCenter(response.getMsg());
                        showCountInfo.setSwitch(!showCountInfo.getSwitch());
                    } else {
                        showCountInfo.setSwitch(!showCountInfo.getSwitch());
                    }
                } else {
                    ChatToastUtils.showCenter(R.string.show_group_online_count_change_success);
                    showOnline = showCountInfo.getSwitch()?1:0;
                }
            }
        });
    }

    /**
     * Applies one group-info response to the whole screen; mAdapter must already exist because
     * this ends by notifying it.
     */
    private void setInfo(GroupInfo bean){
        hasCheck = bean.getHasCheck();
        groupImage = bean.getGroupImg();
        ImageUtils.loadImageWithCorner(ivIcon,bean.getGroupImg(), R.drawable.picture_image_placeholder,ResourceUtils.dp2px(4f));
        tvName.setText(bean.getGroupName());
        groupName.setContent(bean.getGroupName());
        tvCount.setText(getString(R.string.args_count_group_members,bean.getTotal()));
        groupNotice = bean.getNotice();
        tvGroupNotice.setText(TextUtils.isEmpty(groupNotice)?getString(R.string.group_notice_default):groupNotice);
        if(MyApplication.getApplication().getUserInfo()!=null){
            mSettingNick.setContent(MyApplication.getApplication().getUserInfo().getNickName());
        }
        // With no user block, roleType and isManager keep their earlier values, which are false
        // and 0 before the first successful load.
        if(bean.getUser()!=null){
            tvTop.setSwitch(bean.getUser().getHasTop()==1);
            noDisturbing.setSwitch(bean.getUser().getMessageStatus()==1);
            roleType = bean.getUser().getRoleType();
            isManager = bean.getUser().getRoleType()==1 ||bean.getUser().getRoleType()==2;
        }
        // Every reload attaches this listener again; it sends 1 for muting on and 0 for off.
        noDisturbing.setOnSwitchChangeListener(isOpen -> {
            if (isOpen) {
                groupViewModel.groupNoDisturbing(groupId, 1);
            } else {
                groupViewModel.groupNoDisturbing(groupId, 0);
            }
        });
        if (isManager) {
            disableSendMsg.setVisibility(View.VISIBLE);
            disableSendMsg.setSwitch(bean.getChatStatus()==0);
            // Only the owner (role 1) gets the disband label, the manager row and the icon-edit
            // button; admins get those hidden and the icon click listener removed.
            if(roleType==1){
                tvDeleteGroup.setText(R.string.ungroup);
                groupManager.setVisibility(View.VISIBLE);
                ivEditGroupIcon.setVisibility(View.VISIBLE);
                ivEditGroupIcon.setOnClickListener(v -> {
                    selectIcon();
                });
            }else{
                groupManager.setVisibility(View.GONE);
                ivEditGroupIcon.setVisibility(View.GONE);
                ivEditGroupIcon.setOnClickListener(null);
            }

            //群内是否显示在线人数
            showOnline = bean.getShowOnline();
            showCountInfo.setVisibility(View.VISIBLE);
            showCountInfo.setSwitch(bean.getShowOnline()==1);
            disableSendMsg.setOnSwitchChangeListener(isOpen -> {
                confirmDisableSendMsg(isOpen);
            });
        } else {
            showCountInfo.setVisibility(View.GONE);
            groupManager.setVisibility(View.GONE);
            disableSendMsg.setVisibility(View.GONE);
            tvDeleteGroup.setText(R.string.leave_group);
            ivEditGroupIcon.setVisibility(View.GONE);
            ivEditGroupIcon.setOnClickListener(null);
        }
        // Cleared first, so the reload on each resume rebuilds the strip instead of adding to it.
        mItems.clear();
        for(GroupMember member : bean.getTopFive()){
            Contact contact = new Contact();
            contact.setId(member.getUserId());
            contact.setRoleType(member.getRoleType());
            contact.setNickName(member.getNickName());
            contact.setRemark(member.getRemark());
            contact.setSelected(false);
            contact.setHeadImg(member.getHeadImg());
            mItems.add(contact);
            selectedList.add(contact);
        }
        // The two trailing markers become the add (0) and delete (1) buttons. Example: five top
        // members give seven items, with the delete button at index 6.
        if (isManager) {
            mItems.add(0);//添加
            mItems.add(1);//删除
        } else {
            headerFilter.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        // A noticeBy of 0 means no named poster, so the first top member who is the group master
        // or has role 1 is shown as the poster, with the current time as its date. Otherwise the
        // poster's name, image, date and role come from the response.
        if(bean.getNoticeBy()==0){
            //默认群主
            if(Utils.isEmpty(bean.getTopFive())){
                return;
            }
            for(GroupMember member : bean.getTopFive()){
                if(member.getUserId()==bean.getMaster() || member.getRoleType()==1){
                    noticeByName = member.getNickName();
                    noticeByImage = member.getHeadImg();
                    noticeByDate = System.currentTimeMillis();
                    break;
                }
            }
        }else{
            noticeByName = bean.getNoticeByName();
            noticeByImage = bean.getNoticeByImg();
            noticeByDate = bean.getNoticeDate();
            noticeByRole = bean.getNoticeByRole();
        }
    }

    /**
     * Opens a single-image gallery with a square, circle-dimmed crop. The result arrives in
     * onActivityResult with request code 188, and isSelectIcon is set so onResume won't reload and
     * overwrite the preview.
     */
    private void selectIcon() {
        PictureSelector.create(GroupPageActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCompress(true)
                .isCamera(false)
                .selectionMode(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)//是否可裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .setCropDimmedColor(Color.parseColor("#88000000"))
                .setPictureUIStyle(Utils.iconSelectorUiStyle())
                .forResult(188);
        isSelectIcon = true;
    }


    /**
     * White status bar, paired with darkFont returning true so the status-bar content uses the
     * dark style.
     */
    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    /**
     * Turning the ban on needs confirmation, and cancelling flips the switch back; turning it off
     * sends the request at once. Both paths make the same groupNoSpeaking call, without passing
     * the switch state.
     */
    private void confirmDisableSendMsg(boolean isOpen) {
        if(isOpen){
            SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
            dialog.show();
            dialog.setTitle(R.string.title_common_tips);
            dialog.setTip(R.string.tip_confirm_open_disable_send_msg);
            dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    groupViewModel.groupNoSpeaking(groupId);
                }

                @Override
                public void onCancel() {
                    disableSendMsg.setSwitch(!isOpen);
                }
            });
        }else{
            groupViewModel.groupNoSpeaking(groupId);
        }
    }


    /**
     * Builds the horizontal member strip, registering one binder per item class so Contacts and
     * Integer markers can share a list.
     */
    @Override
    public void initView() {
        tvTitle.setText(R.string.title_group_info);
        rvMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        MemberIconViewBinder iconViewBinder = new MemberIconViewBinder();
        mAdapter.register(Contact.class, iconViewBinder);
        AddOrDeleteButtonViewBinder itemViewBinder = new AddOrDeleteButtonViewBinder();
        // The in-strip buttons do the same as addMember and removeMember. Delete first loads the
        // member list, and the groupMemberResult observer then opens the picker.
        itemViewBinder.setButtonClick(new AddOrDeleteButtonViewBinder.OnButtonClick() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(GroupPageActivity.this, ContactSelectActivity.class);
                intent.putExtra("extra_type", 1);
                intent.putExtra("extra_group_id", groupId);
                intent.putExtra("extra_title", getString(R.string.tiitle_select_contact));
                startActivity(intent);
            }

            @Override
            public void onDelete() {
                showLoadingDialog();
                groupViewModel.requestGroupMember(groupId);
            }
        });
        mAdapter.register(Integer.class, itemViewBinder);

        rvMembers.setAdapter(mAdapter);
        // Manager-only header control based on the last visible strip position. Example: with
        // seven items, when index 6 (the delete marker) is visible and the strip can't scroll
        // further right, the header is hidden; anywhere else it is shown.
        rvMembers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isManager) return;
                // Hidden when the list is empty or holds a single item.
                if (mItems.size() <= 1) {
                    headerFilter.setVisibility(View.GONE);
                    return;
                }
                if (rvMembers == null || rvMembers.getLayoutManager() == null) return;
                int firstItemPosition = ((LinearLayoutManager) rvMembers.getLayoutManager()).findLastVisibleItemPosition();
                if (firstItemPosition >= mItems.size()) {
                    headerFilter.setVisibility(View.GONE);
                } else if (mItems.get(firstItemPosition) instanceof Integer && ((int) mItems.get(firstItemPosition) == 1)) {
                    if (!rvMembers.canScrollHorizontally(1))
                        headerFilter.setVisibility(View.GONE);
                    else headerFilter.setVisibility(View.VISIBLE);
                } else {
                    headerFilter.setVisibility(View.VISIBLE);
                }
            }
        });

        //群内是否显示在线人数
        showCountInfo.setOnSwitchChangeListener(new SettingItem.SwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean isOpen) {
                showLoadingDialog();
                groupViewModel.showGroupCountInfo(groupId,isOpen);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_page;
    }

    /**
     * The clear flag is set when the user confirms, right as the request goes out, and finish
     * reports it as "clear_record".
     */
    @OnClick(R2.id.setting_clean_history)
    public void clearChatRecords() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(R.string.tip_confirm_clear_records);
        dialog.setConfirm(R.string.clear);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                clearRecord = true;
                groupViewModel.clearChatRecords(groupId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The user's roleType goes with the group id, so the member list opens with that role.
     */
    @OnClick(R2.id.tv_count)
    public void toGroupMember() {
        GroupMemberActivity.enter(this, groupId, roleType);
    }

    @OnClick(R2.id.setting_complain)
    public void complain() {
        ComplainGroupActivity.enter(this, groupId);
    }

    /**
     * The owner (role 1) deletes the group and everyone else leaves it, both using the current
     * user's id. The dialog tip names the group from the title text now shown.
     */
    @OnClick(R2.id.tv_delete_group)
    public void deleteGroup() {
        SimpleConfirmDialog confirmDialog = new SimpleConfirmDialog(this);
        confirmDialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                if(roleType==1){
                    groupViewModel.deleteGroup(groupId, MyApplication.getApplication().getMyId());
                }else{
                    groupViewModel.leaveGroup(groupId,MyApplication.getApplication().getMyId());
                }
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
        confirmDialog.setTitle(R.string.title_common_tips);
        confirmDialog.setTip(getString(roleType==1?R.string.tip_delete_group:R.string.tip_leave_group, tvName.getText().toString()));
    }

    /**
     * Managers get the editor for a result, with the shown text as hint (the default text when the
     * notice is empty). Other users get the read-only view with the poster details from setInfo,
     * or just a toast when there is no notice.
     */
    @OnClick(R2.id.ll_group_notice)
    public void clickNotice() {
        if (isManager) {
            Intent intent = new Intent(GroupPageActivity.this, EditGroupNoticeActivity.class);
            intent.putExtra("extra_notice_hint", tvGroupNotice.getText().toString());
            intent.putExtra(EXTRA_ID, groupId);
            startActivityForResult(intent, RQ_EDIT_NOTICE);
        } else {
            if(TextUtils.isEmpty(groupNotice)){
                ChatToastUtils.showCenter(R.string.group_notice_default);
                return;
            }
            GroupNoticeActivity.enter(this, groupId, groupNotice,noticeByImage,noticeByName,noticeByDate,noticeByRole);
        }
    }

    /**
     * A picker result that isn't OK clears isSelectIcon here, so the resume that follows reloads
     * group info.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode != Activity.RESULT_OK) {
            isSelectIcon = false;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (Utils.isEmpty(selectList)) {
                    ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                } else {
                    // The upload path is chosen by the first pick's state: cut but not compressed
                    // uses the crop path, compressed uses the compress path, and otherwise it uses
                    // the plain path, falling back to the real path when that is empty. Each
                    // branch shows a local preview, then uploads.
                    if (selectList.get(0).isCut() && !selectList.get(0).isCompressed()) {
                        File file = new File(selectList.get(0).getCutPath());
                        if (file.exists()) {
                            ImageUtils.loadFileImageWithCorner(ivIcon,file.getAbsolutePath(), ResourceUtils.dp2px(4f));
                            commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(),file.getAbsolutePath()));
                        } else {
                            ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                        }
                    } else if (selectList.get(0).isCompressed() || (selectList.get(0).isCut() && selectList.get(0).isCompressed())) {
                        File file = new File(selectList.get(0).getCompressPath());
                        if (file.exists()) {
                            ImageUtils.loadFileImageWithCorner(ivIcon,file.getAbsolutePath(), ResourceUtils.dp2px(4f));
                            commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(),file.getAbsolutePath()));
                        } else {
                            ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                        }
                    } else {
                        String path = selectList.get(0).getPath();
                        if(TextUtils.isEmpty(path))path = selectList.get(0).getRealPath();
                        File file = new File(path);
                        if (file.exists()) {
                            ImageUtils.loadFileImageWithCorner(ivIcon, path, ResourceUtils.dp2px(4f));
                            commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(),path));
                        } else {
                            ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                        }
                    }
                }

            } else if (requestCode == RQ_EDIT_NICK) {
                // Shows the nickname returned by the nickname editor in the nickname row.
                mSettingNick.setContent(data.getStringExtra("extra_nick"));
            } else if (requestCode == RQ_EDIT_NOTICE) {
                // The new notice is shown at once; onResume runs after this and reloads the group
                // info too.
                groupNotice = data.getStringExtra("extra_notice");
                tvGroupNotice.setText(groupNotice);
            }
        }
    }

    /**
     * Shows a loading dialog and loads the member list; the groupMemberResult observer hides it
     * and opens the removal picker.
     */
    @OnClick(R2.id.ll_remove_member)
    public void removeMember() {
        showLoadingDialog();
        groupViewModel.requestGroupMember(groupId);
    }

    /**
     * Extra type 1 opens the contact picker in add mode for this group.
     */
    @OnClick(R2.id.ll_add_member)
    public void addMember() {
        Intent intent = new Intent(GroupPageActivity.this, ContactSelectActivity.class);
        intent.putExtra("extra_type", 1);
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_title", getString(R.string.tiitle_select_contact));
        startActivity(intent);
    }

    /**
     * The result is always RESULT_OK with "group_show_online". The other three extras are added
     * only after a clear, a delete or leave, or a rename that succeeded; group_name can be null
     * when only clear or delete happened.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("group_show_online",showOnline);
        if (clearRecord || deleteGroup || !TextUtils.isEmpty(changedName)) {
            intent.putExtra("delete_group", deleteGroup);
            intent.putExtra("clear_record", clearRecord);
            intent.putExtra("group_name",changedName);
        }
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Reloading on every resume refreshes the screen after returning from the member, manager or
     * notice screens. An icon pick in progress is the one exception, which is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isSelectIcon)return;
        groupViewModel.requestGroupInfo(groupId);
    }

    private void noData() {

    }

    /**
     * Opens group management with the user's role and the hasCheck value from the last info load.
     */
    @OnClick(R2.id.setting_group_manager)
    public void groupManager() {
        GroupManagerActivity.enter(this, groupId, roleType,hasCheck);
    }

    /**
     * The QR code icon and the share text both open the QR screen, using the icon URL and name
     * from the last load.
     */
    @OnClick({R2.id.iv_qr_code,R2.id.tv_share})
    public void onQrCodeClick(View v){
        GroupQrCodeActivity.enter(this,groupId,groupImage,tvName.getText().toString(),hasCheck);
    }

    /**
     * Kept as a field so a second tap on the name row won't open another dialog while one is
     * showing.
     */
    public ChangeGroupNameDialog simpleEditDialog;
    /**
     * Holds the pending new name from when the request is sent until the result: cleared on
     * failure, kept on success, and returned by finish.
     */
    public String changedName = null;

    @OnClick(R2.id.setting_name)
    public void changeGroupName() {
        if ((simpleEditDialog != null && simpleEditDialog.isShowing())) {
            return;
        }
        simpleEditDialog = new ChangeGroupNameDialog(this);
        simpleEditDialog.setEditClickListener(new SimpleEditDialog.EditClickListener() {
            @Override
            public void onConfirm(String nickName) {
                // Empty names are rejected with a toast and no request. The chosen name is stored
                // right after the request goes out, so the updateGroupNameResult observer can read
                // it.
                if (TextUtils.isEmpty(nickName)) {
                    ChatToastUtils.showCenter(R.string.toast_XXX_is_empty, "群组名称");
                    return;
                }
                showLoadingDialog();
                groupViewModel.updateGroupName(groupId, nickName);
                changedName = nickName;
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
        simpleEditDialog.show();
        simpleEditDialog.setTitle(R.string.title_change_group_name);
    }

    @OnClick(R2.id.setting_find_records)
    public void searchHistory() {
    }
}
