/*
 * Shows one user's profile and offers actions that depend on whether that user is the signed-in
 * account, a friend or someone else. The static launchers put a full UserInfo, an id string or a
 * search number into the Intent. initData reads them, registers observers on ContactViewModel and
 * CommonViewModel, and then either renders the passed UserInfo at once or looks the user up by id
 * or number. setInfo chooses one of three layouts (mySelf, isFriend, notFriend) and keeps the
 * local contact database in step with the friendship flag. Sharing runs ForwardActivity, renders a
 * profile card image, uploads it and sends it through a lazily created group or one-to-one chat
 * ViewModel, and finish reports deletions and cleared records back to the caller.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.Utils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.util.SimpleConfirmDialog;
import com.branezo.liveapp.message.util.UserInfoCardDialog;
import com.branezo.liveapp.message.viewModel.ChatViewModel;
import com.branezo.liveapp.message.viewModel.CommonViewModel;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.message.viewModel.GroupChatViewModel;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.SettingItem;
import com.veldetor.statelayout.StateLinearLayout;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.remark_name)
    public SettingItem remarkName;

    @BindView(R.id.search_chat_history)
    public SettingItem searchHistory;

    @BindView(R.id.tv_top)
    public SettingItem tvTop;

    @BindView(R.id.no_disturbing)
    public SettingItem noDisturbing;

    @BindView(R.id.clear_chat_records)
    public SettingItem clearChatRecords;

    @BindView(R.id.complain)
    public SettingItem complain;

    @BindView(R.id.user_id)
    public SettingItem userIdItem;

    @BindView(R.id.share_friend)
    public SettingItem shareFriend;

    @BindView(R.id.tv_delete_friend_double_sided)
    public TextView tvDeleteFriendDoubleSide;

    @BindView(R.id.tv_delete_friend_one_sided)
    public TextView tvDeleteFriendOneSide;

    @BindView(R.id.mutual_group)
    public SettingItem mutualGroup;

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_online_state)
    public TextView tvOnlineState;

    @BindView(R.id.state_layout)
    public StateLinearLayout mStateLayout;

    @BindView(R.id.tv_user_nick)
    public TextView tvUserNick;

    @BindView(R.id.tv_send_message)
    public TextView tvSendMessage;

    /**
     * Drives the lookups, add and delete requests, the mute toggle and clearing records; its
     * LiveData results are all observed in initData.
     */
    public ContactViewModel viewModel;

    public CommonViewModel commonViewModel;

    /**
     * Null until it is passed in the Intent or loaded, after which setInfo replaces it; the
     * remark, copy, share and delete actions read it.
     */
    public UserInfo userInfo;

    /**
     * Copied from the server flag in setInfo; decides whether the bottom button opens a chat or
     * sends a friend request.
     */
    public boolean isFriend = false;

    /**
     * Both role values stay -1 unless the screen was opened through enterByGroup, and notFriend
     * consults them only when roleType is 3.
     */
    public int roleType = -1;

    public int userRoleType = -1;

    /**
     * 0 means no usable id came in the extras, so initData falls back to looking the user up by
     * number; setInfo overwrites it with the loaded id.
     */
    public int userId;
    /**
     * Read from the Intent only when no id could be parsed, and shown with a copy action on the
     * non-friend layout.
     */
    public String userNumber;

    public static final String EXTRA_USER_INFO = "extra_user_info";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_NUMBER = "extra_number";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_ROLE_TYPE = "extra_role_type";
    public static final String EXTRA_USER_ROLE_TYPE = "extra_user_role_type";

    /**
     * Both flags are read only by finish, which returns them to the caller when either one is set.
     */
    public boolean clearRecord = false;
    public boolean deleteFriend = false;
    /**
     * Derived from EXTRA_TYPE in initData and passed with both the number lookup and the
     * add-friend request.
     */
    public ContactViewModel.AddFriendType source;

    /**
     * Opens the profile by search number; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK
     * because Android refuses to start an activity from outside an activity task without it.
     */
    public static void enterByCode(Context context, String number, int type) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_TYPE, type);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Passing a full UserInfo lets initData render at once with no initial network lookup.
     */
    public static void enter(Context context, UserInfo userInfo, int type) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        intent.putExtra(EXTRA_TYPE, type);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The id travels as a string and is parsed to an int in initData; with no type extra the
     * source defaults to SEARCH.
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
     * Opened from a group member list; the two role values later decide whether a non-friend gets
     * the add-friend button.
     */
    public static void enterByGroup(Context context, String userId, int roleType, int userRoleType) {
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


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_layout;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_user_info);
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void initData() {
        // The lookup key is chosen in order: the parcelled UserInfo first, then the parsed id,
        // then the number, which is read only when the id comes out as 0.
        userInfo = getIntent().getParcelableExtra(EXTRA_USER_INFO);
        if (userInfo == null) {
            userId = Utils.parseSafeStringToInt(getIntent().getStringExtra(EXTRA_ID));
            if (userId == 0) {
                userNumber = getIntent().getStringExtra(EXTRA_NUMBER);
            }
        } else {
            userId = userInfo.getId().intValue();
        }
        roleType = getIntent().getIntExtra(EXTRA_ROLE_TYPE, -1);
        userRoleType = getIntent().getIntExtra(EXTRA_USER_ROLE_TYPE, -1);
        // A missing type defaults to SEARCH; any other value, whatever it is, maps to SCAN.
        int messageType = getIntent().getIntExtra(EXTRA_TYPE, ContactViewModel.AddFriendType.SEARCH.getValue());
        if (messageType == ContactViewModel.AddFriendType.SEARCH.getValue()) {
            source = ContactViewModel.AddFriendType.SEARCH;
        } else {
            source = ContactViewModel.AddFriendType.SCAN;
        }
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // A successful by-id lookup renders the profile; anything else shows the empty state, and
        // code 10058 also deletes the locally cached contact for userId.
        viewModel.queryUserInfoById().observe(this, userInfoBaseResponseBean -> {
            if (userInfoBaseResponseBean != null && userInfoBaseResponseBean.isOk() && userInfoBaseResponseBean.getData() != null) {
                setInfo(userInfoBaseResponseBean.getData());
            } else {
                mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result));
                if (userInfoBaseResponseBean != null && userInfoBaseResponseBean.getCode() == 10058) {
                    DbController.getInstance(MyApp.getContext()).deleteContactById(userId);
                }
            }
        });
        // The by-number lookup returns a list, and only the first entry's id is used to start a
        // second by-id request, so the number path always takes two round trips before setInfo
        // runs.
        viewModel.queryUserInfoResult().observe(this, listBaseResponseBean -> {
            if (listBaseResponseBean != null && listBaseResponseBean.isOk() && !Utils.isEmpty(listBaseResponseBean.getData())) {
                if (listBaseResponseBean.getData().size() > 0) {
                    viewModel.queryUserInfoById(listBaseResponseBean.getData().get(0).getId());
                }
            } else {
                mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result));
                if (listBaseResponseBean != null && listBaseResponseBean.getCode() == 10058) {
                    DbController.getInstance(MyApp.getContext()).deleteContactById(userId);
                }
            }
        });
        // An OK response whose data equals 130013 is treated as an immediate add: a success toast
        // and a re-query that redraws the page as a friend. Any other OK data toasts that the
        // request was sent and closes the page.
        viewModel.addFriendResult().observe(this, baseResponseBean -> {
            if (baseResponseBean != null && baseResponseBean.isOk()) {
                if (baseResponseBean.getData() == 130013) {
                    ToastUtils.showCenter(R.string.toast_add_friend_success);
                    viewModel.queryUserInfoById(userId);
                } else {
                    ToastUtils.showCenter(R.string.toast_friend_request_sent);
                    finish();
                }
            } else {
                // Failures with a message show a dialog for codes 130019 (failure title) and
                // 130020 or 130021 (tips title) and a toast otherwise; a failure with no message
                // gets a generic toast.
                if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                    if (baseResponseBean.getCode() == 130019) {
                        showMessageDialog(R.string.title_add_friend_fail, baseResponseBean.getMsg());
                    } else if (baseResponseBean.getCode() == 130020 || baseResponseBean.getCode() == 130021){
                        showMessageDialog(R.string.title_common_tips, baseResponseBean.getMsg());
                    } else {
                        ToastUtils.showCenter(baseResponseBean.getMsg());
                    }
                } else {
                    ToastUtils.showCenter(R.string.toast_friend_request_not_sent);
                }
            }
        });
        // Shared by the two-sided and one-sided delete actions; deleteFriend is set before finish
        // so that finish returns it to the caller.
        viewModel.deleteFriendResult().observe(this, baseResponseBean -> {
            dismissGlobalLoading();
            if (baseResponseBean != null && baseResponseBean.isOk()) {
                ToastUtils.showCenter(R.string.toast_delete_friend_success);
                deleteFriend = true;
                finish();
            } else {
                if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                    ToastUtils.showCenter(baseResponseBean.getMsg());
                } else {
                    ToastUtils.showCenter(R.string.toast_delete_friend_fail);
                }
            }
        });

        // A passed UserInfo renders immediately; otherwise the loading state stays up until one of
        // the lookup observers above replaces it with content or the empty state.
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

        // The result launchers are registered here and launched later from the remark and share
        // clicks.
        editRemarkResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                // The new remark updates the header, then the cached contact, whose index letter
                // is recomputed from its display name so the contact list sorts under the remark.
                String remark = data.getStringExtra("extra_remark");
                userInfo.setRemark(remark);
                setRemarkAndNick(userInfo);

                Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(userInfo.getId());
                contact.setRemark(remark);
                contact.setLetter(Utils.ToPinyinAndGetFirstChar(contact.getDisplayName()));
                DbController.getInstance(MyApp.getContext()).updateContactRx(contact);
            }
        });

        // Only the first selected contact is used; it is kept in mContact because the upload
        // observer needs it after the card image has been saved and uploaded.
        shareFriendResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                List<Contact> contacts = data.getParcelableArrayListExtra("extra_selected");
                mContact = contacts.get(0);

                showUserInfoCardDialog();
            }
        });

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // An upload with no URL fails the share and clears the loading indicator; on success the
        // message goes to the contact's chat id when it is non-zero, else to its user id, e.g.
        // chatId 0 and id 42 sends to 42.
        commonViewModel.uploadPicsResult().observe(this, new Observer<LocalImageMessage>() {
            @Override
            public void onChanged(LocalImageMessage message) {
                if (message == null || TextUtils.isEmpty(message.getUrl())) {
                    dismissGlobalLoading();
                    ToastUtils.showCenter(R.string.forward_fail);
                } else {
                    int targetId = 0;
                    if (mContact.getChatId() != 0) {
                        targetId = mContact.getChatId();
                    } else {
                        targetId = mContact.getId();
                    }
                    // chat type 1 is a group chat
                    if (mContact.getChatType() == 1) {
                        getGroupChatViewModel().sendImageMessage(targetId, message);
                    } else {
                        getChatViewModel().sendImageMessage(targetId, message);
                    }
                }
            }
        });

        // The switch has already flipped when the user touched it, so a failed pin request flips
        // it back; a successful response needs no action.
        commonViewModel.topResult().observe(this, baseResponseBean -> {
            if (baseResponseBean == null || !baseResponseBean.isOk()) {
                if (baseResponseBean != null && !baseResponseBean.isOk() && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                    tvTop.setSwitch(!tvTop.getSwitch());
                    ToastUtils.show(baseResponseBean.getMsg());
                } else {
                    tvTop.setSwitch(!tvTop.getSwitch());
                    ToastUtils.show(R.string.toast_server_error);
                }
            }
        });
    }

    /**
     * Held in a field so showMessageDialog can tell whether one is already on screen.
     */
    public SimpleConfirmDialog simpleConfirmDialog;

    /**
     * Returns early while a previous dialog is still showing, so repeated failures do not stack
     * dialogs.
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
     * The dialog hands back a saved image path, which is wrapped with the current time as its
     * first argument and uploaded; the loading indicator shown here is cleared by the upload or
     * send observers.
     */
    private void showUserInfoCardDialog() {
        UserInfoCardDialog dialog = new UserInfoCardDialog(this, userInfo);
        dialog.setOnPicSavedListener(picPath -> {
            LocalImageMessage localImageMessage = new LocalImageMessage(System.currentTimeMillis(), picPath);
            commonViewModel.uploadPics(localImageMessage);
        });
        dialog.show();
        showGlobalLoading();
    }

    public GroupChatViewModel mGroupChatViewModel;
    public ChatViewModel mChatViewModel;

    /**
     * Created on first use only; the null check also makes sure the send-result observer is
     * attached once, so repeated shares do not get duplicate toasts.
     */
    private GroupChatViewModel getGroupChatViewModel() {
        if (mGroupChatViewModel == null) {
            mGroupChatViewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
            mGroupChatViewModel.sendImageMessageResult().observe(this, baseResponseBean -> {
                if (baseResponseBean != null && baseResponseBean.isOk()) {
                    ToastUtils.showCenter(R.string.complete);
                } else {
                    if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                        ToastUtils.showCenter(baseResponseBean.getMsg());
                    } else {
                        ToastUtils.showCenter(R.string.toast_operation_fail);
                    }
                }
                dismissGlobalLoading();
            });
        }
        return mGroupChatViewModel;
    }

    /**
     * Same lazy pattern as the group ViewModel, used for one-to-one targets.
     */
    private ChatViewModel getChatViewModel() {
        if (mChatViewModel == null) {
            mChatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
            mChatViewModel.sendImageMessageResult().observe(this, baseResponseBean -> {
                if (baseResponseBean != null && baseResponseBean.isOk()) {
                    ToastUtils.showCenter(R.string.complete);
                } else {
                    if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                        ToastUtils.showCenter(baseResponseBean.getMsg());
                    } else {
                        ToastUtils.showCenter(R.string.toast_operation_fail);
                    }
                }
                dismissGlobalLoading();
            });
        }
        return mChatViewModel;
    }

    /**
     * userId is re-read here because the by-number path learns the id only when this runs.
     */
    private void setInfo(UserInfo userInfo) {
        mStateLayout.showContent();
        this.userInfo = userInfo;
        userId = userInfo.getId().intValue();
        ImageUtils.loadImageWithCorner(ivIcon, userInfo.getPortrait(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0F));
        // Comparing against the signed-in id picks the self layout; otherwise the friend flag
        // picks between the friend and stranger layouts.
        if (userId == MyApp.getContext().getMyId()) {
            mySelf(userInfo);
        } else {
            setRemarkAndNick(userInfo);
            userIdItem.setContent(userInfo.getNumber());
            userIdItem.getTvContent().setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.ic_copy_user_id), null);
            userIdItem.getTvContent().setCompoundDrawablePadding(ResourceUtils.dp2px(8.0F));
            isFriend = userInfo.isFriend();
            if (isFriend) {
                isFriend(userInfo);
            } else {
                notFriend();
                // A non-friend's cached contact is removed so the local contact list drops users
                // who are no longer friends.
                if (DbController.getInstance(MyApp.getContext()).queryContactById(userInfo.getId()) != null) {
                    DbController.getInstance(MyApp.getContext()).deleteContactById(userInfo.getId());
                }
            }
        }

        // Only isOnline equal to 1 counts as online; every other value shows the offline text.
        tvOnlineState.setSelected(userInfo.getIsOnline() == 1);
        tvOnlineState.setText(ResourceUtils.getString(userInfo.getIsOnline() == 1 ? R.string.online : R.string.offline));
    }

    /**
     * With no remark the nickname is the title and the second line becomes INVISIBLE, which keeps
     * its space; with a remark the remark is the title and the nickname moves to the second line.
     */
    private void setRemarkAndNick(UserInfo userInfo) {
        if (TextUtils.isEmpty(userInfo.getRemark())) {
            tvName.setText(userInfo.getNickName());
            tvUserNick.setVisibility(View.INVISIBLE);
            remarkName.setContent("");
        } else {
            remarkName.setContent(userInfo.getRemark());
            tvName.setText(userInfo.getRemark());
            tvUserNick.setVisibility(View.VISIBLE);
            tvUserNick.setText(ResourceUtils.getString(R.string.args_nick, this.userInfo.getNickName()));
        }
    }

    /**
     * The signed-in user sees only name, avatar and online state; every action item and both
     * buttons are hidden.
     */
    private void mySelf(UserInfo userInfo) {
        Utils.hideView(userIdItem, remarkName, searchHistory, tvTop, noDisturbing, clearChatRecords,
                complain, mutualGroup, shareFriend, tvSendMessage, tvDeleteFriendDoubleSide, tvDeleteFriendOneSide);
        tvName.setText(ResourceUtils.getString(R.string.yourself));
        tvUserNick.setVisibility(View.VISIBLE);
        tvUserNick.setText(ResourceUtils.getString(R.string.args_nick, userInfo.getNickName()));
    }

    /**
     * Shows every friend action and binds the mute and pin switches, where state 1 means on and
     * toggling sends 1 or 0.
     */
    private void isFriend(UserInfo userInfo) {
        Utils.showView(noDisturbing, clearChatRecords,
                complain, tvDeleteFriendDoubleSide, tvDeleteFriendOneSide, userIdItem, remarkName, searchHistory, tvTop, mutualGroup, shareFriend);
        tvSendMessage.setText(R.string.send_message);
        noDisturbing.setSwitch(userInfo.getMsgState() == 1);
        noDisturbing.setOnSwitchChangeListener(b -> {
            if (b) {
                viewModel.changeUserNoDisturbing(userId, 1);
            } else {
                viewModel.changeUserNoDisturbing(userId, 0);
            }
        });
        tvTop.setSwitch(userInfo.getHasTop() == 1);
        tvTop.setOnSwitchChangeListener(b -> {
            // The second argument is fixed at 0 for a user profile.
            commonViewModel.top(userId, 0, b ? 1 : 0);
        });
        // Refreshes the cached contact from the server data, or inserts a new one with an index
        // letter and the signed-in id as owner, so friends found here appear in the local contact
        // list.
        Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(userInfo.getId());
        if (contact != null) {
            contact.setRemark(userInfo.getRemark());
            contact.setHeadImg(userInfo.getPortrait());
            contact.setNickName(userInfo.getNickName());
            DbController.getInstance(MyApp.getContext()).updateContactRx(contact);
        } else {
            contact = new Contact(userInfo.getId().intValue(), userInfo.getNickName(), userInfo.getPortrait());
            contact.setRemark(userInfo.getRemark());
            contact.setLetter(Utils.ToPinyinAndGetFirstChar(contact.getDisplayName()));
            contact.setUserId(MyApp.getContext().getMyId());
            DbController.getInstance(MyApp.getContext()).insertOrUpdateContact(contact);
        }
    }

    /**
     * Hides every friend-only item and turns the bottom button into an add-friend button.
     */
    private void notFriend() {
        Utils.hideView(noDisturbing, clearChatRecords,
                complain, tvDeleteFriendDoubleSide, tvDeleteFriendOneSide, userIdItem, remarkName, searchHistory, tvTop, mutualGroup, shareFriend);
        // From a group where roleType is 3, the button shows only when userRoleType is 1 or 2,
        // e.g. userRoleType 0 hides it. When opened elsewhere, roleType stays -1 and the button
        // always shows.
        if (roleType == 3) {
            tvSendMessage.setVisibility(userRoleType == 1 || userRoleType == 2 ? View.VISIBLE : View.GONE);
        } else {
            tvSendMessage.setVisibility(View.VISIBLE);
        }
        tvSendMessage.setText(R.string.add_friend);
        // The number line appears only when the screen was opened by number; its listener replaces
        // the one bound to copyId, so the tap copies userNumber.
        if (!TextUtils.isEmpty(userNumber)) {
            tvUserNick.setVisibility(View.VISIBLE);
            tvUserNick.setText(userNumber);
            tvUserNick.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.ic_copy_user_id), null);
            tvUserNick.setCompoundDrawablePadding(ResourceUtils.dp2px(8.0F));
            tvUserNick.setOnClickListener(view -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("copy", userNumber));
                }
                ToastUtils.showCenter(R.string.toast_copied);
            });
        } else {
            tvUserNick.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The constant 1080 is passed to the complaint screen unchanged.
     */
    @OnClick({R.id.complain})
    public void complain() {
        ComplainUserActivity.enter(this, 1080);
    }

    @OnClick({R.id.mutual_group})
    public void mutualGroup() {
        GroupActivity.enter(this, userId);
    }

    /**
     * Blocks acting on one's own profile; a friend opens the chat and closes this page, anyone
     * else gets a friend request whose outcome the addFriendResult observer handles.
     */
    @OnClick({R.id.tv_send_message})
    public void sendMessageOrRequest() {
        if (MyApp.getContext().getMyId() == userId) {
            ToastUtils.showCenter(R.string.toast_cant_add_self);
            return;
        }
        if (isFriend) {
            ChatMessageActivity.enterChat(this, userId, userInfo.getDisplayName(), userInfo.getPortrait());
            finish();
        } else {
            viewModel.addFriend(userId, source);
        }
    }

    /**
     * Confirming shows the loading indicator, which the deleteFriendResult observer clears; this
     * path and the one-sided one differ only in the request they send.
     */
    @OnClick({R.id.tv_delete_friend_double_sided})
    public void deleteFriendDoubleSize() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(ResourceUtils.getString(R.string.tip_delete_friend, userInfo.getNickName()));
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                showGlobalLoading();
                viewModel.deleteFriend(userId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same confirm flow as the two-sided delete, but it calls deleteOneSideFriend.
     */
    @OnClick({R.id.tv_delete_friend_one_sided})
    public void deleteFriendOneSize() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(ResourceUtils.getString(R.string.tip_delete_friend, userInfo.getNickName()));
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                showGlobalLoading();
                viewModel.deleteOneSideFriend(userId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Bound to the nickname line; it copies the loaded user's number as plain text.
     */
    @OnClick({R.id.tv_user_nick})
    public void copyId() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("copy", String.valueOf(userInfo.getNumber())));
        }
        ToastUtils.showCenter(R.string.toast_copied);
    }

    /**
     * clearRecord is set when the user confirms, and finish later returns it to the caller.
     */
    @OnClick({R.id.clear_chat_records})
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
                viewModel.clearChatRecords(userId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The current display name, not only the remark, is prefilled in the editor; its result
     * returns through editRemarkResultLaunch.
     */
    @OnClick({R.id.remark_name})
    public void editRemarkName() {
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent(this, EditRemarkNameActivity.class);
        intent.putExtra("extra_user_id", userInfo.getId());
        intent.putExtra("extra_remark", userInfo.getDisplayName());
        editRemarkResultLaunch.launch(intent);
    }

    public ActivityResultLauncher<Intent> editRemarkResultLaunch;

    @OnClick({R.id.search_chat_history})
    public void clickSearchItem() {

    }

    public ActivityResultLauncher<Intent> shareFriendResultLaunch;
    public Contact mContact;

    /**
     * The selected contact comes back through shareFriendResultLaunch, which opens the card
     * dialog.
     */
    @OnClick({R.id.share_friend})
    public void shareFriend() {
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ForwardActivity.class);
        intent.putExtra("extra_single_type", true);
        intent.putExtra("extra_get_result", true);
        shareFriendResultLaunch.launch(intent);
    }

    /**
     * A result is set only when a record was cleared or a friend deleted, and both flags are
     * always written together, e.g. deleteFriend true and clearRecord false sends both extras;
     * otherwise the caller receives no result data from here.
     */
    @Override
    public void finish() {
        if (clearRecord || deleteFriend) {
            Intent intent = new Intent();
            intent.putExtra("delete_friend", deleteFriend);
            intent.putExtra("clear_record", clearRecord);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
