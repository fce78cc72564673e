/*
 * Shows one user's profile and turns the visible actions into requests for that user. A launch
 * helper puts either a parcelled UserInfo, a string id or a search number into the Intent.
 * initData resolves which of these it got, registers observers on the view-model results, and then
 * either renders the UserInfo at once or queries for it. Each successful query goes through
 * setInfo. setInfo switches the layout between self, friend and stranger modes and syncs the local
 * contact table. Click handlers start requests whose results come back through those observers.
 * finish reports whether a friend was deleted or records were cleared.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.viewModel.ChatViewModel;
import com.dralario.chat.ui.chat.viewModel.GroupChatViewModel;
import com.dralario.chat.ui.contact.activity.ForwardActivity;
import com.dralario.chat.ui.contact.activity.GroupActivity;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.SettingItem;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;
import com.dralario.chat.widget.dialog.UserInfoCardDialog;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;

/**
 * Its fields are shared between the observers, click handlers and result launchers, so they always
 * hold the most recently loaded user.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * EXTRA_ID carries the id as a String that initData parses. The two role extras are read as
     * ints and are consulted only when the user is not a friend.
     */
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_ROLE_TYPE = "extra_role_type";
    public static final String EXTRA_NUMBER = "extra_number";
    public static final String EXTRA_USER_ROLE_TYPE = "extra_user_role_type";

    /**
     * EXTRA_USER_INFO takes precedence over EXTRA_ID and EXTRA_NUMBER. EXTRA_TYPE is mapped to an
     * AddFriendType in initData.
     */
    public static final String EXTRA_USER_INFO = "extra_user_info";
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * A value of 0 means no id was resolved yet. setInfo overwrites it with the id of the loaded
     * user.
     */
    public int userId;
    /**
     * Read from the Intent only when the parsed id is 0. notFriend also shows it as a copyable
     * line.
     */
    public String userNumber;
    public UserInfo userInfo;
    public ContactViewModel viewModel;
    /**
     * Set from the loaded UserInfo. It decides whether the bottom button opens a chat or sends a
     * friend request.
     */
    public boolean isFriend = false;
    /**
     * This and deleteFriend are only ever set to true. finish turns them into the activity result.
     */
    public boolean clearRecord = false;
    public boolean deleteFriend = false;
    /**
     * Passed along with number lookups and friend requests.
     */
    public ContactViewModel.AddFriendType source;
    /**
     * Stays -1 when the launching Intent carries no role extras, so notFriend takes its default
     * branch.
     */
    public int roleType = -1;
    public int userRoleType = -1;

    /**
     * Opens the profile by user number. FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity
     * context, because Android requires it when starting an activity from outside an Activity.
     */
    public static void enterByCode(Context context, String number, int fromType) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_TYPE, fromType);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The passed UserInfo is rendered right away, without a loading state or query.
     */
    public static void enter(Context context, UserInfo userInfo, int fromType) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        intent.putExtra(EXTRA_TYPE, fromType);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * No EXTRA_TYPE is set, so initData falls back to the SEARCH source.
     */
    public static void enter(Context context, String userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(EXTRA_ID, userId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    /**
     * Adds role values used by notFriend to decide whether a stranger may be sent a friend
     * request.
     */
    public static void enterByGroup(Context context, String userId,int roleType,int userRoleType) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(EXTRA_ID, userId);
        intent.putExtra(EXTRA_ROLE_TYPE, roleType);
        intent.putExtra(EXTRA_USER_ROLE_TYPE, userRoleType);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Bound by ButterKnife. The setInfo branches toggle these rows as a group.
     */
    @BindView(R.id.state_layout)
    public StateLinearLayout mStateLayout;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_user_nick)
    public TextView tvUserNick;
    @BindView(R.id.tv_online_state)
    public TextView tvOnlineState;
    @BindView(R.id.user_id)
    public SettingItem userIdItem;
    @BindView(R.id.remark_name)
    public SettingItem remarkName;
    @BindView(R.id.search_history)
    public SettingItem searchHistory;
    @BindView(R.id.mute_notification)
    public SettingItem noDisturbing;
    @BindView(R.id.top)
    public SettingItem tvTop;
    @BindView(R.id.clear_chat_records)
    public SettingItem clearChatRecords;
    @BindView(R.id.complain)
    public SettingItem complain;
    @BindView(R.id.mutual_groups)
    public SettingItem mutualGroup;
    @BindView(R.id.share_friend)
    public SettingItem shareFriend;
    @BindView(R.id.tv_send_message)
    public TextView tvSendMessage;
    @BindView(R.id.delete_friend_from_both_side)
    public TextView tvDeleteFriendDoubleSide;
    @BindView(R.id.delete_friend_from_one_side)
    public TextView tvDeleteFriendOneSide;

    /**
     * Serves both the card picture upload and the pin switch.
     */
    public CommonViewModel commonViewModel;
    /**
     * The share target picked in the forward screen. The upload observer reads it, so it must be
     * set before an upload completes.
     */
    public Contact mContact;
    /**
     * Kept in a field so that showMessageDialog can skip opening a second dialog while one is
     * showing.
     */
    public SimpleConfirmDialog simpleConfirmDialog;

    /**
     * Both launchers are registered in initData. The click handlers only call launch on them.
     */
    public ActivityResultLauncher<Intent> editRemarkResultLaunch;
    public ActivityResultLauncher<Intent> shareFriendResultLaunch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_user_info);
    }

    @Override
    public void initData() {
        // The user is resolved in this order: a parcelled UserInfo, then the parsed EXTRA_ID, then
        // EXTRA_NUMBER when the parsed id is 0.
        userInfo = getIntent().getParcelableExtra(EXTRA_USER_INFO);
        if (userInfo == null) {
            userId = Utils.parseSafeStringToInt(getIntent().getStringExtra(EXTRA_ID));
            if (userId == 0) {
                userNumber = getIntent().getStringExtra(EXTRA_NUMBER);
            }
        } else {
            userId = userInfo.getId().intValue();
        }
        roleType = getIntent().getIntExtra(EXTRA_ROLE_TYPE,-1);
        userRoleType = getIntent().getIntExtra(EXTRA_USER_ROLE_TYPE,-1);
        // An absent extra defaults to the SEARCH value. Any value other than SEARCH's is treated
        // as SCAN.
        int type = getIntent().getIntExtra(EXTRA_TYPE, ContactViewModel.AddFriendType.SEARCH.getValue());
        if (type == ContactViewModel.AddFriendType.SEARCH.getValue()) {
            source = ContactViewModel.AddFriendType.SEARCH;
        } else {
            source = ContactViewModel.AddFriendType.SCAN;
        }
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // On success the profile is rendered. Any failure shows the empty state. For result code
        // 10058 the local contact with the current userId is also deleted; that id is still 0 when
        // the lookup was by number.
        viewModel.queryUserInfoResult().observe(this, bean -> {
            if (bean != null && bean.isOk() && bean.getData() != null) {
                setInfo(bean.getData());
            } else {
                mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result));
                if (bean != null && bean.getCode() == 10058) {
                    DbController.getInstance(MyApplication.getApplication()).deleteContactById(userId);
                }
            }
        });
        // A successful response whose data equals 130013 re-queries the profile so it renders in
        // friend mode. Any other successful data just closes the screen. On failure, code 130019
        // and codes 130020/130021 get dialogs with different titles. Other messages are toasted,
        // and an empty message gets a generic toast.
        viewModel.addFriendResult().observe(this, bean -> {
            if (bean != null && bean.isOk()) {
                if (bean.getData() == 130013) {
                    ChatToastUtils.showCenter(R.string.toast_add_friend_success);
                    viewModel.queryUserInfoById(userId);
                } else {
                    ChatToastUtils.showCenter(R.string.toast_friend_request_sent);
                    finish();
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    if (bean.getCode() == 130019) {
                        showMessageDialog(R.string.title_add_friend_fail, bean.getMsg());
                    } else if (bean.getCode() == 130020 || bean.getCode() == 130021) {
                        showMessageDialog(R.string.title_common_tips, bean.getMsg());
                    } else {
                        ChatToastUtils.showCenter(bean.getMsg());
                    }

                } else {
                    ChatToastUtils.showCenter(R.string.toast_friend_request_not_sent);
                }
            }
        });
        // Dismisses the loading dialog shown by the delete confirmation. deleteFriend is set
        // before finish so the overridden finish reports it to the caller.
        viewModel.deleteFriendResult().observe(this, bean -> {
            dismissLoadingDialog();
            if (bean != null && bean.isOk()) {
                ChatToastUtils.showCenter(R.string.toast_delete_friend_success);
                deleteFriend = true;
                finish();

            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ChatToastUtils.showCenter(bean.getMsg());
                } else {
                    ChatToastUtils.showCenter(R.string.toast_delete_friend_fail);
                }
            }
        });
        // Without a parcelled UserInfo a loading state is shown. The query is by number when no id
        // was resolved, otherwise by id.
        if (userInfo == null) {
            mStateLayout.showLoading();
            if (userId == 0) {
                viewModel.queryUserInfoByNumber(userNumber, source);
            } else {
                viewModel.queryUserInfoById(userId);
            }
        } else {
            setInfo(userInfo);
        }
        // After a remark edit returns OK, the new remark updates the in-memory user, the name
        // lines and the stored contact. The contact's index letter is recomputed from its display
        // name, because the display name can change with the remark.
        editRemarkResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                String newRemark = data.getStringExtra("extra_remark");
                userInfo.setRemark(newRemark);
                setRemarkAndNick(userInfo);
                Contact contact = DbController.getInstance(MyApplication.getApplication()).queryContactById(userInfo.getId());
                contact.setRemark(newRemark);
                contact.setLetter(Utils.ToPinyinAndGetFirstChar(contact.getDisplayName()));
                DbController.getInstance(MyApplication.getApplication()).updateContactRx(contact);
            }
        });
        // Only the first selected contact is used as the share target. The card dialog is then
        // opened for it.
        shareFriendResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                ArrayList<Contact> list = data.getParcelableArrayListExtra("extra_selected");
                mContact = list.get(0);
                showUserInfoCardDialog();
            }
        });
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // The uploaded picture is sent as an image message. The receiver is the contact's chat id
        // when non-zero, else its id; for example chatId 0 and id 42 sends to 42. Chat type 1
        // routes the message through the group chat model.
        commonViewModel.uploadPicsResult().observe(this, bean -> {
            if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                int receiverId = mContact.getChatId() != 0 ? mContact.getChatId() : mContact.getId();
                if (mContact.getChatType() == 1) {
                    getGroupChatViewModel().sendImageMessage(receiverId, bean);
                } else {
                    getChatViewModel().sendImageMessage(receiverId, bean);
                }
            } else {
                dismissLoadingDialog();
                ChatToastUtils.showCenter(R.string.forward_fail);
            }
        });
        // A failed pin request flips the switch back to undo the user's toggle. It shows the
        // server message when there is one, else a generic error.
        commonViewModel.topResult().observe(this, bean -> {
            if (bean != null && bean.isOk()) {
            } else if (bean != null && !bean.isOk() && !TextUtils.isEmpty(bean.getMsg())) {
                tvTop.setSwitch(!tvTop.getSwitch());
                ChatToastUtils.show(bean.getMsg());
            } else {
                tvTop.setSwitch(!tvTop.getSwitch());
                ChatToastUtils.show(R.string.toast_server_error);
            }
        });

    }

    /**
     * The dialog is shown before its title and tip are set.
     */
    private void showMessageDialog(int title, String message) {
        if (simpleConfirmDialog != null && simpleConfirmDialog.isShowing()) {
            return;
        }
        simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(title);
        simpleConfirmDialog.setTip(message);
    }

    /**
     * When the card dialog saves its picture, the path is wrapped in a LocalImageMessage stamped
     * with the current time and uploaded. The loading dialog opened here is closed by the
     * upload-failure branch or by a send-result observer.
     */
    private void showUserInfoCardDialog() {
        UserInfoCardDialog userInfoCardDialog = new UserInfoCardDialog(this, userInfo);
        userInfoCardDialog.setOnPicSavedListener(path -> {
            commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), path));
        });
        userInfoCardDialog.show();
        showLoadingDialog();
    }

    public GroupChatViewModel mGroupChatViewModel;

    /**
     * Created lazily on the first group send. Because creation happens only while the field is
     * null, its result observer is registered once.
     */
    private GroupChatViewModel getGroupChatViewModel() {
        if (mGroupChatViewModel == null) {
            mGroupChatViewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
            mGroupChatViewModel.sendImageMessageResult().observe(this, bean -> {
                if (bean != null && bean.isOk()) {
                    ChatToastUtils.showCenter(R.string.complete);
                } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ChatToastUtils.showCenter(bean.getMsg());
                } else {
                    ChatToastUtils.showCenter(R.string.toast_operation_fail);
                }
                dismissLoadingDialog();
            });
        }
        return mGroupChatViewModel;
    }

    public ChatViewModel mChatViewModel;

    /**
     * Same lazy pattern as getGroupChatViewModel, for one-to-one sends.
     */
    private ChatViewModel getChatViewModel() {
        if (mChatViewModel == null) {
            mChatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
            mChatViewModel.sendImageMessageResult().observe(this, bean -> {
                if (bean != null && bean.isOk()) {
                    ChatToastUtils.showCenter(R.string.complete);
                } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ChatToastUtils.showCenter(bean.getMsg());
                } else {
                    ChatToastUtils.showCenter(R.string.toast_operation_fail);
                }
                dismissLoadingDialog();
            });
        }
        return mChatViewModel;
    }

    /**
     * Replaces userInfo and userId with the loaded data, then picks self, friend or stranger mode.
     * In stranger mode any local contact row for this user is removed so the contact list drops
     * them. The online label is on only when isOnline equals 1.
     */
    private void setInfo(UserInfo info) {
        mStateLayout.showContent();
        userInfo = info;
        userId = info.getId().intValue();
        ImageUtils.loadImageWithCorner(ivIcon, info.getPortrait(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));
        if (userId == MyApplication.getApplication().getMyId()) {
            mySelf(info);
        } else {
            setRemarkAndNick(info);
            userIdItem.setContent(info.getNumber());
            userIdItem.getTvContent().setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.ic_copy_user_id), null);
            userIdItem.getTvContent().setCompoundDrawablePadding(ResourceUtils.dp2px(8));
            isFriend = info.isFriend();
            if (isFriend) {
                isFriend(info);
            } else {
                notFriend();
                if (DbController.getInstance(MyApplication.getApplication()).queryContactById(info.getId()) != null) {
                    DbController.getInstance(MyApplication.getApplication()).deleteContactById(info.getId());
                }
            }
        }
        tvOnlineState.setSelected(info.getIsOnline() == 1);
        tvOnlineState.setText(ResourceUtils.getString(info.getIsOnline() == 1 ? R.string.online : R.string.offline));
    }

    /**
     * With no remark the nickname is the title and the nick line is made INVISIBLE, which keeps
     * its space. With a remark, the nickname line reads from the userInfo field, which setInfo and
     * the remark launcher assign before calling this.
     */
    private void setRemarkAndNick(UserInfo info) {
        if (TextUtils.isEmpty(info.getRemark())) {
            tvName.setText(info.getNickName());
            tvUserNick.setVisibility(View.INVISIBLE);
            remarkName.setContent("");
        } else {
            remarkName.setContent(info.getRemark());
            tvName.setText(info.getRemark());
            tvUserNick.setVisibility(View.VISIBLE);
            tvUserNick.setText(ResourceUtils.getString(R.string.args_nick, userInfo.getNickName()));
        }
    }

    /**
     * Viewing one's own profile hides every action row and button. Only the avatar, the self title
     * and the nickname remain.
     */
    private void mySelf(UserInfo userInfo) {
        Utils.hideView(userIdItem, remarkName, searchHistory, tvTop, noDisturbing, clearChatRecords, complain, mutualGroup, shareFriend, tvSendMessage, tvDeleteFriendDoubleSide, tvDeleteFriendOneSide);
        tvName.setText(ResourceUtils.getString(R.string.yourself));
        tvUserNick.setVisibility(View.VISIBLE);
        tvUserNick.setText(ResourceUtils.getString(R.string.args_nick, userInfo.getNickName()));
    }

    /**
     * Friend mode shows all action rows and binds both switches to the current state. It then
     * updates the cached contact's remark, avatar and nickname, or inserts a new contact owned by
     * the current user with a computed index letter.
     */
    private void isFriend(UserInfo userInfo) {
        Utils.showView(noDisturbing, clearChatRecords, complain, tvDeleteFriendDoubleSide, tvDeleteFriendOneSide, userIdItem, remarkName, searchHistory, tvTop, mutualGroup, shareFriend);
        tvSendMessage.setText(R.string.send_message);

        noDisturbing.setSwitch(userInfo.getMsgState() == 1);
        // The mute switch sends 1 when checked and 0 when unchecked.
        noDisturbing.setOnSwitchChangeListener(isChecked -> {
            if (isChecked) {
                viewModel.changeUserNoDisturbing(userId, 1);
            } else {
                viewModel.changeUserNoDisturbing(userId, 0);
            }
        });
        tvTop.setSwitch(userInfo.getHasTop() == 1);
        tvTop.setOnSwitchChangeListener(isChecked -> {
            // The pin request passes 0 as its second argument and 1 or 0 for the switch state. A
            // failure is undone by the topResult observer.
            commonViewModel.top(userId, 0, isChecked ? 1 : 0);
        });
        Contact contact = DbController.getInstance(MyApplication.getApplication()).queryContactById(userInfo.getId());
        if (contact != null) {
            contact.setRemark(userInfo.getRemark());
            contact.setHeadImg(userInfo.getPortrait());
            contact.setNickName(userInfo.getNickName());
            DbController.getInstance(MyApplication.getApplication()).updateContactRx(contact);
        } else {
            contact = new Contact(userInfo.getId().intValue(), userInfo.getNickName(), userInfo.getPortrait());
            contact.setRemark(userInfo.getRemark());
            contact.setLetter(Utils.ToPinyinAndGetFirstChar(contact.getDisplayName()));
            contact.setUserId(MyApplication.getApplication().getMyId());
            DbController.getInstance(MyApplication.getApplication()).insertOrUpdateContact(contact);
        }
    }

    /**
     * Stranger mode hides the friend-only rows and relabels the button as add friend. When
     * roleType is 3, the button shows only for userRoleType 1 or 2. The number line appears only
     * when the screen was opened by number.
     */
    private void notFriend() {
        Utils.hideView(noDisturbing, clearChatRecords, complain, tvDeleteFriendDoubleSide, tvDeleteFriendOneSide, userIdItem, remarkName, searchHistory, tvTop, mutualGroup, shareFriend);
        if(roleType == 3){
            tvSendMessage.setVisibility(userRoleType ==1 || userRoleType == 2 ? View.VISIBLE : View.GONE);
        }else{
            tvSendMessage.setVisibility(View.VISIBLE);
        }
        tvSendMessage.setText(R.string.add_friend);
        if (!TextUtils.isEmpty(userNumber)) {
            tvUserNick.setVisibility(View.VISIBLE);
            tvUserNick.setText(userNumber);
            tvUserNick.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.ic_copy_user_id), null);
            tvUserNick.setCompoundDrawablePadding(ResourceUtils.dp2px(8));
            // Copies the searched number, not the number of the loaded profile.
            tvUserNick.setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("copy", userNumber));
                }
                ChatToastUtils.showCenter(R.string.toast_copied);
            });
        } else {
            tvUserNick.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return -1;
    }

    @OnClick(R.id.complain)
    public void complain() {
        ComplainUserActivity.enter(this, userId);
    }

    @OnClick(R.id.mutual_groups)
    public void mutualGroup() {
        GroupActivity.enter(this, userId);
    }

    @OnClick(R.id.tv_send_message)
    public void sendMessageOrRequest() {
        // Guards against adding or messaging oneself, even if the button is reached.
        if (MyApplication.getApplication().getMyId() == userId) {
            ChatToastUtils.showCenter(R.string.toast_cant_add_self);
            return;
        }
        // A friend opens the chat and closes this screen. A stranger gets a friend request tagged
        // with the source the screen was opened from.
        if (isFriend) {
            ChatActivity.enterChat(this, userId, userInfo.getDisplayName(), userInfo.getPortrait());
            finish();
        } else {
            viewModel.addFriend(userId, source);
        }
    }

    @OnClick(R.id.delete_friend_from_both_side)
    public void deleteFriendDoubleSize() {
        // Shows a confirmation first. The request is sent only on confirm, under a loading dialog.
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(ResourceUtils.getString(R.string.tip_delete_friend, userInfo.getNickName()));
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                viewModel.deleteFriend(userId);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.delete_friend_from_one_side)
    public void deleteFriendOneSize() {
        // Same confirmation flow as the two-sided delete, but it calls the one-sided delete
        // request.
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(ResourceUtils.getString(R.string.tip_delete_friend, userInfo.getNickName()));
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                viewModel.deleteOneSideFriend(userId);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.user_id)
    public void copyId() {
        // Copies the number of the loaded profile. The toast is shown even when no clipboard
        // service is available.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("copy", String.valueOf(userInfo.getNumber())));
        }
        ChatToastUtils.showCenter(R.string.toast_copied);
    }

    @OnClick(R.id.clear_chat_records)
    public void clearChatRecords() {
        // On confirm, clearRecord is set before the clear request, so finish reports it to the
        // caller.
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(R.string.tip_confirm_clear_records);
        dialog.setConfirm(R.string.clear);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                //清空聊天记录
                clearRecord = true;
                viewModel.clearChatRecords(userId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.search_history)
    public void clickSearchItem() {
    }

    @OnClick(R.id.remark_name)
    public void editRemarkName() {
        // Clicks can arrive before the profile has loaded, so nothing happens until userInfo is
        // set.
        if (userInfo == null) return;
        Intent intent = new Intent(this, EditRemarkNameActivity.class);
        intent.putExtra("extra_user_id", userInfo.getId());
        // The current display name is passed as the starting remark. The launcher's callback reads
        // the edited value back from "extra_remark".
        intent.putExtra("extra_remark", userInfo.getDisplayName());
        editRemarkResultLaunch.launch(intent);
    }

    @OnClick(R.id.share_friend)
    public void shareFriend() {
        // Requires a loaded profile, because the card dialog later renders userInfo.
        if (userInfo == null) return;
        Intent intent = new Intent(this, ForwardActivity.class);
        intent.putExtra("extra_single_type", true);
        intent.putExtra("extra_get_result", true);
        shareFriendResultLaunch.launch(intent);
    }

    @Override
    public void finish() {
        // A result is set only when something changed. RESULT_OK then carries both booleans, so
        // the caller can refresh its list or chat.
        if (clearRecord || deleteFriend) {
            Intent intent = new Intent();
            intent.putExtra("delete_friend", deleteFriend);
            intent.putExtra("clear_record", clearRecord);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

}
