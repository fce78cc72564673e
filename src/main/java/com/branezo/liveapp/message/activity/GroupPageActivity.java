/*
 * Shows and edits the settings of one group chat whose int id arrives in the launching intent.
 * initData registers observers on two ViewModels, and each onResume asks for the group info, which
 * setInfo uses to fill the views, choose what the user's role may see and build the member grid.
 * Switches and clicks send requests through the ViewModels, and their observers flip a switch back
 * when the server reports failure. A picked icon returns through onActivityResult and is uploaded,
 * and the returned URL is then sent as the new group icon. finish always sets a result intent that
 * tells the caller what changed here.
 */
package com.branezo.liveapp.message.activity;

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
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.GroupInfo;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.group.activity.GroupMemberActivity;
import com.branezo.liveapp.group.activity.GroupNoticeActivity;
import com.branezo.liveapp.message.dao.GroupInfoDao;
import com.branezo.liveapp.message.util.ChangeGroupNameDialog;
import com.branezo.liveapp.message.util.SimpleConfirmDialog;
import com.branezo.liveapp.message.viewModel.CommonViewModel;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.message.viewbinder.AddOrDeleteButtonViewBinder;
import com.branezo.liveapp.message.viewbinder.MemberIconViewBinder;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.SettingItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 群聊信息
 */
public class GroupPageActivity extends BaseActivity {
    /**
     * Group avatar, loaded from the server URL in setInfo or from the local file as soon as an
     * icon is picked.
     */
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;

    /**
     * Intent key for the group id, read in initData and also forwarded to EditGroupNoticeActivity.
     */
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_NOTICE = "extra_notice";

    @BindView(R.id.group_name)
    public SettingItem groupName;
    @BindView(R.id.tv_count)
    public TextView tvCount;

    @BindView(R.id.rv_members)
    public RecyclerView rvMembers;
    @BindView(R.id.tv_group_notice)
    public TextView tvGroupNotice;
    @BindView(R.id.setting_item_nick_in_group)
    public SettingItem mSettingNick;
    @BindView(R.id.no_disturbing)
    public SettingItem noDisturbing;
    @BindView(R.id.disable_send_msg)
    public SettingItem disableSendMsg;
    @BindView(R.id.tv_delete_group)
    public TextView tvDeleteGroup;
    @BindView(R.id.tv_top)
    public SettingItem tvTop;
    @BindView(R.id.iv_edit_group_icon)
    public ImageView ivEditGroupIcon;
    /**
     * Floating header: hidden for non-managers in setInfo, and for managers shown or hidden by the
     * member list's scroll listener.
     */
    @BindView(R.id.ll_float_button)
    public LinearLayout headerFilter;
    @BindView(R.id.show_group_online_count)
    public SettingItem showCountInfo;
    @BindView(R.id.group_manager)
    public SettingItem groupManager;
    /**
     * Created in initData only when a non-zero group id arrived.
     */
    public GroupViewModel groupViewModel;

    /**
     * Zero means no id was passed, and initData then finishes at once.
     */
    public int groupId;
    /**
     * The current user's role from the last info load, 0 until one arrives; 1 is the owner and 2
     * is also a manager, and a smaller value outranks a larger one in the removable-member filter.
     */
    public int roleType;
    /**
     * Sent as the count argument of requestGroupInfo on each resume.
     */
    public int memberCount = 15;
    public boolean isManager = false;
    public MultiTypeAdapter mAdapter;
    /**
     * Member Contacts, followed for managers by the Integers 0 and 1, which render as add and
     * delete button cells.
     */
    public List<Object> mItems = new ArrayList<>();
    /**
     * Handed to the contact picker as extra_selected; groupMemberResult clears it and refills it
     * with removable members first.
     */
    public ArrayList<Contact> selectedList = new ArrayList<>();
    /**
     * Set only once the user confirms clearing, then reported to the caller in finish.
     */
    public boolean clearRecord = false;
    public boolean deleteGroup = false;
    public CommonViewModel commonViewModel;
    public ChangeGroupNameDialog simpleEditDialog;
    /**
     * True while the gallery is open or an upload is pending, so onResume skips the reload that
     * would put the old server avatar back over the local preview.
     */
    public boolean isSelectIcon = false;

    /**
     * Author details of the notice, filled in setInfo and passed to GroupNoticeActivity.
     */
    public int noticeByRole = 1;
    public String noticeByName;
    public String noticeByImage;
    public long noticeByDate;
    public int showOnline = 1;//群成员是否显示在线人数
    public static final int RQ_EDIT_NICK = 1234;
    /**
     * Request code used when a manager opens the notice editor; the returned text is shown
     * directly.
     */
    public static final int RQ_EDIT_NOTICE = 4212;

    public String groupNotice;
    /**
     * Stays null until the name editor returns; a non-empty value makes finish add the change
     * extras.
     */
    public String changedName = null;
    public String groupImage;//群头像_用于群二维码信息
    /**
     * Stored from the info and forwarded to the manager and QR code screens.
     */
    public int hasCheck;//是否开启进群验证

    /**
     * Builds the intent with the group id; a non-Activity context has no task to join, so Android
     * needs FLAG_ACTIVITY_NEW_TASK to start the screen.
     */
    public static void enter(Context context, int groupId) {
        Intent i = new Intent(context, GroupPageActivity.class);
        i.putExtra(EXTRA_ID, groupId);
        if (context instanceof Activity) {
            context.startActivity(i);
        } else {
            context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_page_layout;
    }


    /**
     * Observers are registered here, before onResume sends the first info request, so the first
     * result is delivered to them; a missing id finishes before any ViewModel exists.
     */
    @Override
    public void initData() {
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        if (groupId == 0) {
            ToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        } else {
            groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
            commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
            commonViewModel.uploadPicsResult().observe(this, bean -> {
                // A null result or an empty URL is ignored. isSelectIcon is cleared either way,
                // so onResume reloads the info again.
                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                    groupViewModel.updateGroupIcon(groupId, bean.getUrl());
                    isSelectIcon = false;
                }
                isSelectIcon = false;
            });
            // Only failures need handling: the switch has already flipped when the request goes
            // out, so failure flips it back and shows the server message or a generic error.
            commonViewModel.topResult().observe(this, bean -> {
                if (bean == null || !bean.isOk()) {
                    if (bean != null && !bean.isOk() && !TextUtils.isEmpty(bean.getMsg())) {
                        tvTop.setSwitch(!tvTop.getSwitch());
                        ToastUtils.show(bean.getMsg());
                    } else {
                        tvTop.setSwitch(!tvTop.getSwitch());
                        ToastUtils.show(R.string.toast_server_error);
                    }
                }
            });
            // The switch state is sent as 1 or 0 along with the group id and a fixed 1.
            tvTop.setOnSwitchChangeListener(status -> commonViewModel.top(groupId, 1, status ? 1 : 0));
            // Only an ok response with data reaches setInfo; anything else goes to noData.
            groupViewModel.groupInfoResult().observe(this, bean -> {
                if (bean != null && bean.isOk() && bean.getData() != null) {
                    setInfo(bean.getData());
                } else {
                    noData();
                }
            });
            // After the group is dissolved, its local GroupInfoDao row is deleted and deleteGroup
            // is set, so finish tells the caller the group is gone.
            groupViewModel.deleteGroupResult().observe(this, new Observer<BaseResponseBean<Object>>() {
                @Override
                public void onChanged(BaseResponseBean<Object> bean) {
                    if (bean != null && bean.isOk()) {
                        ToastUtils.showCenter(R.string.toast_delete_group_success);
                        GroupInfoDao.deleteByGroupId(groupId);
                        deleteGroup = true;
                        finish();
                    } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showCenter(bean.getMsg());
                    } else {
                        ToastUtils.showCenter(R.string.toast_delete_group_fail);
                    }
                }
            });
            // Leaving handles success like dissolving, with its own generic message on failure.
            groupViewModel.leaveGroupResult().observe(this, bean -> {
                if (bean != null && bean.isOk()) {
                    GroupInfoDao.deleteByGroupId(groupId);
                    deleteGroup = true;
                    finish();
                } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenter(bean.getMsg());
                } else {
                    ToastUtils.showCenter(R.string.toast_operation_fail);
                }
            });
            // Arrives after the delete button asks for the member list, and turns it into the list
            // for the removal picker.
            groupViewModel.groupMemberResult().observe(this, new Observer<BaseResponseBean<GroupMemberResponse>>() {
                @Override
                public void onChanged(BaseResponseBean<GroupMemberResponse> bean) {
                    // && binds tighter than ||, so this branch takes a null bean or a failed one
                    // with no message; a failed bean with a message goes on to the else branch.
                    if (bean == null || !bean.isOk()&&TextUtils.isEmpty(bean.getMsg())) {
                        dismissGlobalLoading();
                        ToastUtils.showCenter(R.string.request_fail);
                    } else {
                        // No data, or empty manager and user lists, ends the flow with the server
                        // message and no picker.
                        if (bean.getData() == null || Utils.isEmpty(bean.getData().getManager())&&Utils.isEmpty(bean.getData().getUsers())){
                            dismissGlobalLoading();
                            ToastUtils.showCenter(bean.getMsg());
                            return;
                        }
                        selectedList.clear();
                        if (!Utils.isEmpty(bean.getData().getManager())) {
                            for (GroupMember groupMember : bean.getData().getManager()) {
                                //管理只能删除比自己权限低的
                                if (roleType < groupMember.getRoleType()) {
                                    selectedList.add(new Contact(groupMember.getUserId(), groupMember.getDisplayName(), groupMember.getHeadImg()));
                                }
                            }
                        }
                        if (!Utils.isEmpty(bean.getData().getUsers())) {
                            // Ordinary users come in nested sublists and are all added without a
                            // role check.
                            for (GroupMemberResponse.GroupMemberList groupMemberList : bean.getData().getUsers()) {
                                if (!Utils.isEmpty(groupMemberList.getList())) {
                                    for (GroupMember groupMember : groupMemberList.getList()) {
                                        selectedList.add(new Contact(groupMember.getUserId(), groupMember.getDisplayName(), groupMember.getHeadImg()));
                                    }
                                }
                            }
                        }
                        //进入选择用户页面
                        dismissGlobalLoading();
                        // The picker opens in mode 2 with the delete title, the group id and the
                        // removable list.
                        Intent i = new Intent(GroupPageActivity.this, ContactSelectActivity.class);
                        i.putExtra("extra_type", 2);
                        i.putExtra("extra_group_id", groupId);
                        i.putExtra("extra_title", getString(R.string.tiitle_delete_members));
                        i.putExtra("extra_edit_member", true);
                        i.putParcelableArrayListExtra("extra_selected", selectedList);
                        startActivity(i);
                    }
                }
            });
        }
        // showGlobalLoading runs when this switch changes, so the loading is dismissed first.
        // Success stores the new switch state in showOnline for finish, and failure flips the
        // switch back.
        groupViewModel.showGroupCountInfoResult().observe(this, new Observer<BaseResponseBean<Object>>() {
            @Override
            public void onChanged(BaseResponseBean<Object> bean) {
                dismissGlobalLoading();
                if (bean != null && bean.isOk()) {
                    ToastUtils.showCenter(R.string.show_group_online_count_change_success);
                    showOnline = showCountInfo.getSwitch() ? 1 : 0;
                } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenter(bean.getMsg());
                    showCountInfo.setSwitch(!showCountInfo.getSwitch());
                } else {
                    showCountInfo.setSwitch(!showCountInfo.getSwitch());
                }
            }
        });
    }

    /**
     * 回填展示信息
     */
    private void setInfo(GroupInfo info) {
        // getUser() holds the current user's own membership: pin state, do-not-disturb, and the
        // role read below.
        tvTop.setSwitch(info.getUser().getHasTop() == 1);
        this.hasCheck = info.getHasCheck();
        this.groupImage = info.getGroupImg();
        ImageUtils.loadImageWithCorner(ivIcon, info.getGroupImg(), R.drawable.icon_default_avatar, ResourceUtils.dp2px(20.0F));
        groupName.setContent(info.getGroupName());
        // The title adds the total member count, for example "群聊信息(8)" when total is 8.
        tvTitle.setText("群聊信息(" + info.getTotal() + ")");
        groupNotice = info.getNotice();
        tvGroupNotice.setText(TextUtils.isEmpty(groupNotice) ? getString(R.string.group_notice_default) : groupNotice);
        // The nickname row shows the logged-in user's profile nickname.
        mSettingNick.setContent(LoginService.getUser().getData().getNickName());
        noDisturbing.setSwitch(info.getUser().getMessageStatus() == 1 ? true : false);
        // Set again on every info load, replacing the previous listener; on sends 1 and off sends
        // 0.
        noDisturbing.setOnSwitchChangeListener(status -> {
            if (status) {
                groupViewModel.groupNoDisturbing(groupId, 1);
            } else {
                groupViewModel.groupNoDisturbing(groupId, 0);
            }
        });
        roleType = info.getUser().getRoleType();
        // Roles 1 and 2 get the manager views; only role 1 also gets the dissolve label, icon
        // editing and the group manager entry.
        isManager = roleType == 1 || roleType == 2;
        if (isManager) {
            disableSendMsg.setVisibility(View.VISIBLE);
            // A chatStatus of 0 shows the disable-sending switch as on.
            disableSendMsg.setSwitch(info.getChatStatus() == 0);
            if (roleType == 1) {//群主
                tvDeleteGroup.setText(R.string.ungroup);
                ivEditGroupIcon.setVisibility(View.VISIBLE);
                groupManager.setVisibility(View.VISIBLE);
            } else {
                groupManager.setVisibility(View.GONE);
                ivEditGroupIcon.setVisibility(View.GONE);
                ivEditGroupIcon.setOnClickListener(null);
            }
            showOnline = info.getShowOnline();
            showCountInfo.setVisibility(View.VISIBLE);
            showCountInfo.setSwitch(info.getShowOnline() == 1 ? true : false);
            // Turning this switch goes through confirmDisableSendMsg rather than straight to the
            // server.
            disableSendMsg.setOnSwitchChangeListener(status -> confirmDisableSendMsg(status));
        } else {
            showCountInfo.setVisibility(View.GONE);
            groupManager.setVisibility(View.GONE);
            disableSendMsg.setVisibility(View.GONE);
            tvDeleteGroup.setText(R.string.leave_group);
            ivEditGroupIcon.setVisibility(View.GONE);
            ivEditGroupIcon.setOnClickListener(null);
        }
        //群成员
        mItems.clear();
        List<GroupMember> groupMembers;
        groupMembers = new ArrayList<>();
        if (!Utils.isEmpty(info.getTopFive())) {
            // For managers 13 members plus the two button cells make 15 cells, for example 13 of
            // 20 returned members; non-managers see every returned member.
            if (isManager && info.getTopFive().size() > 13) {//管理员只展示前13个成员
                groupMembers.addAll(info.getTopFive().subList(0, 13));
            } else {
                groupMembers.addAll(info.getTopFive());
            }
        }
        for (GroupMember groupMember : groupMembers) {
            Contact contact = new Contact();
            contact.setId(groupMember.getUserId());
            contact.setRoleType(groupMember.getRoleType());
            contact.setNickName(groupMember.getNickName());
            contact.setRemark(groupMember.getRemark());
            contact.setSelected(false);
            contact.setUserId(groupMember.getUserId());
            contact.setHeadImg(groupMember.getHeadImg());
            contact.setHasSpeaking(groupMember.getHasSpeaking());
            contact.setIsVip(groupMember.getIsVip());
            mItems.add(contact);
            selectedList.add(contact);
        }
        // The Integer entries bind to AddOrDeleteButtonViewBinder through its registration for
        // Integer.class; the scroll listener treats value 1 as the last cell.
        if (isManager) {
            mItems.add(0);
            mItems.add(1);
        } else {
            headerFilter.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        // With noticeBy 0, the author is the first listed member who is the master or has role 1,
        // dated now; an empty list returns early and keeps the earlier values.
        if (info.getNoticeBy() == 0) {//系统公告
            if (Utils.isEmpty(info.getTopFive())) return;
            for (GroupMember groupMember : info.getTopFive()) {
                if (groupMember.getUserId() == info.getMaster() || groupMember.getRoleType() == 1) {
                    noticeByName = groupMember.getNickName();
                    noticeByImage = groupMember.getHeadImg();
                    noticeByDate = System.currentTimeMillis();
                    break;
                }
            }
        } else {
            // Otherwise the author, date and role come straight from the info.
            noticeByName = info.getNoticeByName();
            noticeByImage = info.getNoticeByImg();
            noticeByDate = info.getNoticeDate();
            noticeByRole = info.getNoticeByRole();
        }
    }


    /**
     * 选择头像
     */
    private void selectIcon() {
        // Opens a single-image gallery with a square, circle-dimmed crop; request code 188 is
        // matched in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCompress(true)
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)//单选
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .setCropDimmedColor(Color.parseColor("#88000000"))
                .setPictureUIStyle(Utils.iconSelectorUiStyle())
                .forResult(188);
        // Set after launching so the onResume that follows the picker skips the info reload.
        isSelectIcon = true;
    }

    /**
     * 禁用群聊的弹框
     */
    private void confirmDisableSendMsg(boolean isOpen) {
        // Turning sending off is reverted until the dialog's confirm sets the switch on again and
        // sends the request; cancel leaves it off. Turning it off sends groupNoSpeaking at once,
        // and both directions use the same call, which takes no state argument.
        if (isOpen) {//开启 的时候
            disableSendMsg.setSwitch(false);
            SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
            dialog.show();
            dialog.setTitle(R.string.title_common_tips);
            dialog.setTip(R.string.tip_confirm_open_disable_send_msg);
            dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    disableSendMsg.setSwitch(true);
                    groupViewModel.groupNoSpeaking(groupId);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {//关闭的时候
            groupViewModel.groupNoSpeaking(groupId);
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_group_info);
        // Members are laid out in a five-column vertical grid.
        RecycleViewUtil.setGridLayoutVertical(rvMembers, 5);
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        MemberIconViewBinder memberIconViewBinder = new MemberIconViewBinder();
        // Tapping yourself opens your own detail; anyone else opens only if that member or the
        // current user is VIP, and otherwise nothing happens.
        memberIconViewBinder.setOnItemClickListener((Contact contact) -> {
            //点击群成员
            if (MyApp.getContext().getMyId() == contact.getId()) {
                UserDetailActivity.enter(this, MyApp.getContext().getMyId(), "");
            } else if (contact.getIsVip() == 1 || MyApp.getContext().getIsVip()) {
                UserDetailActivity.enter(this, contact.getId(), "");
            }
        });
        mAdapter.register(Contact.class, memberIconViewBinder);
        AddOrDeleteButtonViewBinder addOrDeleteButtonViewBinder = new AddOrDeleteButtonViewBinder();
        addOrDeleteButtonViewBinder.setButtonClick(new AddOrDeleteButtonViewBinder.OnButtonClick() {
            // Opens the contact picker in mode 1 to add members, with the same extras as
            // addMember.
            @Override
            public void onAdd() {
                //进入选择用户页面
                Intent i = new Intent(GroupPageActivity.this, ContactSelectActivity.class);
                i.putExtra("extra_type", 1);
                i.putExtra("extra_group_id", groupId);
                i.putExtra("extra_title","添加群员");
                i.putExtra("extra_edit_member", true);
                startActivity(i);
            }

            @Override
            public void onDelete() {
                showGlobalLoading();
                groupViewModel.requestGroupMember(groupId);
            }
        });
        mAdapter.register(Integer.class, addOrDeleteButtonViewBinder);
        rvMembers.setAdapter(mAdapter);
        rvMembers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only managers have the trailing button cells, so the header logic runs only for
                // them.
                if (!isManager) return;
                if (mItems.size() <= 1) {
                    headerFilter.setVisibility(View.GONE);
                    return;
                }
                //找到当前屏幕可见的Item
                if (rvMembers != null && rvMembers.getLayoutManager() != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvMembers.getLayoutManager();
                    // 找到最后一个可见的条目位置
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // A position past the item list hides the header.
                    if (lastPosition >= mItems.size()) {
                        headerFilter.setVisibility(View.GONE);
                        return;
                    }
                    // When the last visible cell is the Integer 1 button, the header shows only if
                    // the list can still scroll horizontally.
                    if (mItems.get(lastPosition) instanceof Integer && (int) mItems.get(lastPosition) == 1) {
                        //已显示到最后一条数据
                        if (!rvMembers.canScrollHorizontally(1)) {
                            headerFilter.setVisibility(View.GONE);
                        } else {
                            headerFilter.setVisibility(View.VISIBLE);
                        }
                    } else {
                        headerFilter.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The server call goes out immediately, and the showGroupCountInfoResult observer keeps or
        // reverts the switch.
        showCountInfo.setOnSwitchChangeListener(new SettingItem.SwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean status) {
                showGlobalLoading();
                groupViewModel.showGroupCountInfo(groupId, status);
            }
        });
    }

    /**
     * Confirm sets clearRecord before the clear request's result is known, and finish reports the
     * flag.
     */
    @OnClick(R.id.group_clear)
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

    @OnClick(R.id.group_member)
    public void toGroupMember() {
        // Passes the role so the member screen knows the user's rights.
        GroupMemberActivity.enter(this, groupId, roleType);
    }

    @OnClick(R.id.group_complain)
    public void complain() {
        ComplainGroupActivity.enter(this, groupId);
    }

    /**
     * The owner dissolves the group and everyone else leaves it, both sending the user's own id.
     * The tip is formatted with the current group name, and its title and text are set after
     * show().
     */
    @OnClick(R.id.tv_delete_group)
    public void deleteGroup() {
        SimpleConfirmDialog confirmDialog = new SimpleConfirmDialog(this);
        confirmDialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                if (roleType == 1) {
                    groupViewModel.deleteGroup(groupId, MyApp.getContext().getMyId());
                } else {
                    groupViewModel.leaveGroup(groupId, MyApp.getContext().getMyId());
                }
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
        confirmDialog.setTitle(R.string.title_common_tips);
        confirmDialog.setTip(getString(roleType == 1 ? R.string.tip_delete_group : R.string.tip_leave_group, groupName.getContent()));
    }

    /**
     * Managers open the editor with the current text as a hint, which may be the default
     * placeholder. Others open the notice viewer, or get a toast if no notice is set.
     */
    @OnClick(R.id.group_notice)
    public void clickNotice() {
        if (isManager) {
            //群公告编辑
            Intent intent = new Intent(this, EditGroupNoticeActivity.class);
            intent.putExtra("extra_notice_hint", tvGroupNotice.getText().toString());
            intent.putExtra(EXTRA_ID, groupId);
            startActivityForResult(intent, RQ_EDIT_NOTICE);
        } else {
            if (TextUtils.isEmpty(groupNotice)) {
                ToastUtils.showCenter(R.string.group_notice_default);
            } else {
                GroupNoticeActivity.enter(this, groupId, groupNotice, noticeByImage, noticeByName, noticeByDate, noticeByRole);
            }
        }
    }

    /**
     * Code 188 comes back from the icon picker; any result other than OK clears isSelectIcon, so
     * the next resume reloads the info.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode != RESULT_OK) {
            isSelectIcon = false;
        }
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 188) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (Utils.isEmpty(selectList)) {
                    ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                } else {
                    // A cropped, uncompressed image uses its crop path.
                    if (selectList.get(0).isCut() && !selectList.get(0).isCompressed()) {
                        File file = new File(selectList.get(0).getCutPath());
                        if (file.exists()) {
                            ImageUtils.loadFileImageWithCorner(ivIcon, file.getAbsolutePath(), ResourceUtils.dp2px(20.0F));
                            commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), file.getAbsolutePath()));
                        } else {
                            ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                        }
                    } else if (!(selectList.get(0).isCompressed())
                            && (!selectList.get(0).isCut() || !selectList.get(0).isCompressed())) {
                        String path = selectList.get(0).getPath();
                        if (TextUtils.isEmpty(path)) {
                            path = selectList.get(0).getRealPath();
                        }
                        File file = new File(path);
                        if (file.exists()) {
                            ImageUtils.loadFileImageWithCorner(ivIcon, path, ResourceUtils.dp2px(20.0F));
                            commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), path));
                        } else {
                            ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                        }
                    } else {
                        // What is left are compressed images, which use the compression output
                        // path.
                        File file = new File(selectList.get(0).getCompressPath());
                        if (file.exists()) {
                            ImageUtils.loadFileImageWithCorner(ivIcon, file.getAbsolutePath(), ResourceUtils.dp2px(20.0F));
                            commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), file.getAbsolutePath()));
                        } else {
                            ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                        }
                    }
                }
            } else if (requestCode == RQ_EDIT_NICK) {//更改群昵称
                mSettingNick.setContent(data.getStringExtra("extra_nick"));
            } else if (requestCode == RQ_EDIT_NOTICE) {
                groupNotice = data.getStringExtra("extra_notice");
                tvGroupNotice.setText(groupNotice);
            } else if (requestCode == RQ_EDIT_GROUP_NAME) {//更改群名称
                changedName = data.getStringExtra("group_name");
                groupName.setContent(changedName);
            }
        }
    }

    /**
     * Same flow as the grid's delete button: loading, then the member request that opens the
     * removal picker.
     */
    @OnClick(R.id.delete)
    public void removeMember() {
        showGlobalLoading();
        groupViewModel.requestGroupMember(groupId);
    }

    @OnClick(R.id.iv_edit_group_icon)
    public void editGroupIcon() {
        // Only the owner (role 1) may change the icon; others get a toast.
        if (roleType==1){
            selectIcon();
        }else{
            ToastUtils.showCenter("群主才能修改群聊头像");
        }
    }

    @OnClick(R.id.invite)
    public void addMember() {
        //进入选择用户页面
        Intent i = new Intent(this, ContactSelectActivity.class);
        // Mode 1 of the contact picker adds members to this group.
        i.putExtra("extra_type", 1);
        i.putExtra("extra_group_id", groupId);
        i.putExtra("extra_title","添加群员");
        i.putExtra("extra_edit_member", true);
        startActivity(i);
    }

    @Override
    public void finish() {
        // group_show_online is always returned. The other three extras are added when any one of
        // them applies; for example, a rename to "A" alone sends false, false and "A".
        Intent i = new Intent();
        i.putExtra("group_show_online", showOnline);
        if (clearRecord || deleteGroup || !TextUtils.isEmpty(changedName)) {
            i.putExtra("delete_group", deleteGroup);
            i.putExtra("clear_record", clearRecord);
            i.putExtra("group_name", changedName);
        }
        setResult(RESULT_OK, i);
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while an icon is being picked or uploaded, so the reload does not replace the
        // local preview.
        if (isSelectIcon) {//选择头像的时候
            return;
        }
        // Reloads on every resume, so edits made in screens opened from here show up on return.
        groupViewModel.requestGroupInfo(groupId, memberCount);
    }
    @OnClick(R.id.group_authority)
    public void groupManager() {
        //跳转授权
        GroupManagerActivity.enter(this, groupId,roleType,hasCheck);
    }
    @OnClick(R.id.ll_history)
    public void searchHistory() {
        SearchChatHistoryActivity.enter(this, groupId, 1);
    }
    /**
     * Request code for the group name editor, matched in onActivityResult.
     */
    public static final int RQ_EDIT_GROUP_NAME = 1001;

    @OnClick({R.id.iv_group_qrcode_bg, R.id.tv_qr_code})
    public void onQrCodeClick(View view) {
        // The QR screen gets the stored group image URL, the shown name and the verification flag.
        GroupQrCodeActivity.enter(this, groupId, groupImage, groupName.getContent(), hasCheck);
    }
    private void noData() {
    }

    @OnClick(R.id.group_name)
    public void changeGroupName() {
        // Only the owner opens the name editor, passing the id and the current name; the new name
        // comes back through RQ_EDIT_GROUP_NAME.
        if (roleType==1){
            Intent intent = new Intent(this, EditGroupNameActivity.class);
            intent.putExtra("extra_group_id", groupId);
            intent.putExtra("extra_group_name", groupName.getContent());
            startActivityForResult(intent, RQ_EDIT_GROUP_NAME);
        }else{
            ToastUtils.showCenter("群主才能修改群聊名称");
        }
    }
}
