/*
 * Shows another user's profile, reached with a full user object, an id string or a number, and
 * lets the viewer chat, add a friend, follow or unfollow, edit a remark, clear chat records,
 * toggle the no-disturbing and top switches, and send a profile card image to a contact. initData
 * registers observers on ContactViewModel and CommonViewModel and then starts the first lookup. A
 * number lookup feeds an id lookup, and each successful id lookup ends in setInfo, which chooses
 * the self, friend or non-friend layout. Follow, unfollow and instant add-friend results query the
 * profile again by id, so the screen is redrawn from fresh server data. The local contact database
 * is kept in step with the server's friend flag, and finish hands a result back to the caller when
 * records were cleared or the friend was deleted.
 */
package com.branezo.liveapp.message.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.commom.dialog.BottomPopup;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.util.SimpleConfirmDialog;
import com.branezo.liveapp.message.viewModel.ChatViewModel;
import com.branezo.liveapp.message.viewModel.CommonViewModel;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.message.viewModel.GroupChatViewModel;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.SettingItem;
import com.branezo.liveapp.widget.UserInfoCardDialog;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;

/**
 * 用户基本信息界面
 */
public class ChatUserInfoActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData: EXTRA_USER_INFO carries a Parcelable UserInfo, EXTRA_ID
     * and EXTRA_NUMBER carry strings, and the other keys carry ints.
     */
    public static final String EXTRA_USER_INFO = "extra_user_info";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_NUMBER = "extra_number";
    public static final String EXTRA_ROLE_TYPE = "extra_role_type";
    /**用户在群主的角色*/
    public static final String EXTRA_USER_ROLE_TYPE = "extra_user_role_type";
    @BindView(R.id.state_layout)
    public StateLinearLayout mStateLayout;
    @BindView(R.id.iv_icon)
    public CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_user_nick)
    public TextView tvUserNick;
    /**
     * Shows the user's number with a copy icon; tapping it runs copyId.
     */
    @BindView(R.id.user_id)
    public SettingItem userIdItem;
    @BindView(R.id.search_chat_history)
    public SettingItem searchHistory;
    @BindView(R.id.no_disturbing)
    public SettingItem noDisturbing;
    /**
     * Top switch; it is set from the server in isFriend and flipped back by the topResult observer
     * when the request fails.
     */
    @BindView(R.id.tv_top)
    public SettingItem tvTop;
    @BindView(R.id.remark_name)
    public SettingItem remarkName;
    @BindView(R.id.clear_chat_records)
    public TextView clearChatRecords;

    /**
     * Current profile: null until it arrives in the intent or a lookup reaches setInfo, and
     * replaced by every later query.
     */
    public UserInfo userInfo;
    /**
     * initData treats 0 as no usable id and then falls back to userNumber; setInfo overwrites it
     * with the loaded id.
     */
    public int userId;
    /**
     * Read from the intent only when userId is 0; notFriend shows it as a copyable line.
     */
    public String userNumber;
    public ContactViewModel viewModel;
    public CommonViewModel commonViewModel;
    @BindView(R.id.tv_send_message)
    public TextView tvSendMessage;
    /**
     * isFriend and isVip are set in setInfo and decide in sendMessageOrRequest whether the button
     * opens a chat or sends a friend request.
     */
    public boolean isFriend = false;
    public int isVip;
    /**
     * Both flags are read by finish to decide whether a result is returned to the caller.
     */
    public boolean clearRecord = false;
    public boolean deleteFriend = false;

    @BindView(R.id.btn_focus)
    public AppCompatButton btnFocus;
    /**
     * Kept in a field so the popup's own item handler can dismiss it.
     */
    public BottomPopup mBottomPopup;

    // 编辑备注回调
    public ActivityResultLauncher<android.content.Intent> editRemarkResultLaunch;
    // 分享好友回调
    public ActivityResultLauncher<android.content.Intent> shareFriendResultLaunch;

    /**
     * Created lazily by getChatViewModel and getGroupChatViewModel, so each one's result observer
     * is added only once.
     */
    public ChatViewModel mChatViewModel;
    public GroupChatViewModel mGroupChatViewModel;
    /**
     * Kept so showMessageDialog can tell whether one is already showing.
     */
    public SimpleConfirmDialog simpleConfirmDialog;
    // 用户来源：搜索、扫码
    public ContactViewModel.AddFriendType source;
    /**
     * Share target picked in shareFriendResultLaunch and read when the card upload completes.
     */
    public Contact mContact;
    /**
     * -1 is the default when the screen is not opened through enterByGroup; notFriend only checks
     * roleType for 3.
     */
    public int roleType = -1;
    public int userRoleType = -1;

    /**
     * @param userInfo 用户信息
     * @param type     类型：搜索、扫码
     */
    public static void enter(Context context, UserInfo userInfo, int type) {
        Intent intent = new Intent(context, ChatUserInfoActivity.class);
        intent.putExtra(EXTRA_USER_INFO, (Parcelable) userInfo);
        intent.putExtra(EXTRA_TYPE, type);
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added;
        // the same rule is repeated in each enter method.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * @param id 用户id
     */
    public static void enter(Context context, String id) {
        // Only the id string is sent; initData parses it and fetches the profile by id.
        Intent intent = new Intent(context, ChatUserInfoActivity.class);
        intent.putExtra(EXTRA_ID, id);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * @param number 用户号码
     * @param type   类型：搜索、扫码
     */
    public static void enterByCode(Context context, String number, int type) {
        // No id is sent, so userId ends up 0 in initData and the profile is looked up by this
        // number with the given source.
        Intent intent = new Intent(context, ChatUserInfoActivity.class);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_TYPE, type);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 通过群内查看用户信息
     *
     * @param id            用户id
     * @param roleType      用户角色
     * @param userRoleType  用户在群主的角色
     */
    public static void enterByGroup(Context context, String id, int roleType, int userRoleType) {
        // No EXTRA_TYPE is sent, so source defaults to SEARCH; the two role values only change the
        // add-friend button in notFriend.
        Intent intent = new Intent(context, ChatUserInfoActivity.class);
        intent.putExtra(EXTRA_ID, id);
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
        return R.layout.activity_chat_user_info;
    }

    @Override
    public void initData() {
        // Identity is resolved in order: full object first, then the id string, then the number,
        // which is read only when no non-zero id was found.
        userInfo = (UserInfo) getIntent().getParcelableExtra(EXTRA_USER_INFO);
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
        // A missing EXTRA_TYPE counts as SEARCH; any other value becomes SCAN, for example a type
        // of 7 maps to SCAN.
        int sourceId = getIntent().getIntExtra(EXTRA_TYPE, ContactViewModel.AddFriendType.SEARCH.getValue());
        if (sourceId == ContactViewModel.AddFriendType.SEARCH.getValue()) {
            source = ContactViewModel.AddFriendType.SEARCH;
        } else {
            source = ContactViewModel.AddFriendType.SCAN;
        }

        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Each id lookup ends here: valid data goes to setInfo; otherwise the empty state is
        // shown, and a response with code 10058 also deletes the cached contact for userId.
        viewModel.queryUserInfoById().observe(this, bean -> {
            if (bean != null && bean.isOk() && bean.getData() != null) {
                setInfo(bean.getData());
            } else {
                mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result));
                if (bean != null && bean.getCode() == 10058) {
                    DbController.getInstance(MyApp.getContext()).deleteContactById(userId);
                }
            }
        });
        // A number lookup only resolves an id: the first match is queried again by id.
        viewModel.queryUserInfoResult().observe(this, bean -> {
            if (bean != null && bean.isOk() && !Utils.isEmpty(bean.getData())) {
                viewModel.queryUserInfoById(bean.getData().get(0).getId());
            } else {
                mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result));
            }
        });
        // Success data 130013 comes with the add-success toast and a fresh query, which redraws
        // the friend layout; any other success shows the request-sent toast and closes the screen.
        viewModel.addFriendResult().observe(this, bean -> {
            if (bean != null && bean.isOk()) {
                if (bean.getData() == 130013) {
                    ToastUtils.showCenter(R.string.toast_add_friend_success);
                    viewModel.queryUserInfoById(userId);
                } else {
                    ToastUtils.showCenter(R.string.toast_friend_request_sent);
                    finish();
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                // Codes 130019, 130020 and 130021 with a message open a dialog (130019 under the
                // add-fail title, the other two under the tips title); other messages are only
                // toasted.
                if (bean.getCode() == 130019) {
                    showMessageDialog(R.string.title_add_friend_fail, bean.getMsg());
                } else if (bean.getCode() == 130020|| bean.getCode() == 130021) {
                    showMessageDialog(R.string.title_common_tips, bean.getMsg());
                } else {
                    ToastUtils.showCenter(bean.getMsg());
                }
            } else {
                ToastUtils.showCenter(R.string.toast_friend_request_not_sent);
            }
        });
        // deleteFriend is set before finish so the finish override passes it back to the caller.
        viewModel.deleteFriendResult().observe(this, bean -> {
            dismissGlobalLoading();
            if (bean != null && bean.isOk()) {
                ToastUtils.showCenter(R.string.toast_delete_friend_success);
                deleteFriend = true;
                finish();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenter(bean.getMsg());
            } else {
                ToastUtils.showCenter(R.string.toast_delete_friend_fail);
            }

        });

        // With no object in the intent, the loading state stays until a lookup observer replaces
        // it with content or the empty state.
        if (userInfo == null) {
            mStateLayout.showLoading();

            if (userId == 0 && TextUtils.isEmpty(userNumber)) {
                ToastUtils.showCenter("用户不存在");
            } else if (userId == 0) {
                viewModel.queryUserInfoByNumber(userNumber, source);
            } else {
                viewModel.queryUserInfoById(userId);
            }
        } else {
            setInfo(userInfo);
        }

        // Takes the edited remark from the editor under extra_remark, refreshes the header, then
        // updates the cached contact's remark and recomputes its index letter from the display
        // name.
        editRemarkResultLaunch = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    android.content.Intent data = result.getData();
                    if (result.getResultCode() == RESULT_OK && data != null) {
                        String remark = data.getStringExtra("extra_remark");
                        userInfo.setRemark(remark);
                        setRemarkAndNick(userInfo);
                        // 修改联系人数据并通知刷新
                        Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(userInfo.getId());
                        contact.setRemark(remark);
                        contact.setLetter(Utils.ToPinyinAndGetFirstChar(contact.getDisplayName()));
                        DbController.getInstance(MyApp.getContext()).updateContactRx(contact);
                    }
                }
        );

        // The picker's result holds a list under extra_selected; only its first contact is used as
        // the card's target.
        shareFriendResultLaunch = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    android.content.Intent data = result.getData();
                    if (result.getResultCode() == RESULT_OK && data != null) {
                        mContact = data.<Contact>getParcelableArrayListExtra("extra_selected").get(0);
                        showUserInfoCardDialog();
                    }
                }
        );

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // Completes the share: a missing url ends with a toast, otherwise the image goes to
        // mContact's chatId when non-zero, or its contact id, through the group view model for
        // chat type 1 and the single chat view model for the rest.
        commonViewModel.uploadPicsResult().observe(this, message -> {
            if (message == null || TextUtils.isEmpty(message.getUrl())) {
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.forward_fail);
            } else {
                int chatId;
                // Example: a contact with chatId 0 and id 42 is sent to chat 42.
                if (mContact.getChatId() != 0) {
                    chatId = mContact.getChatId();
                } else {
                    chatId = mContact.getId();
                }

                if (mContact.getChatType() == 1) {
                    getGroupChatViewModel().sendImageMessage(chatId, message);
                } else {
                    getChatViewModel().sendImageMessage(chatId, message);
                }
            }
        });

        // A failed top request flips tvTop back to its previous state, showing the server message
        // when there is one and a generic error toast otherwise.
        commonViewModel.topResult().observe(this, bean -> {
            if (bean != null && bean.isOk()) {
                // do nothing.
            } else if (bean != null && !bean.isOk() && !TextUtils.isEmpty(bean.getMsg())) {
                tvTop.setSwitch(!tvTop.getSwitch());
                ToastUtils.show(bean.getMsg());
            } else {
                tvTop.setSwitch(!tvTop.getSwitch());
                ToastUtils.show(R.string.toast_server_error);
            }
        });
    }

    private void showMessageDialog(int titleRsd, String messageStr) {
        // Returns early while the earlier dialog is still showing, so repeated add-friend failures
        // open only one dialog.
        if (simpleConfirmDialog != null && simpleConfirmDialog.isShowing()) {
            // 已显示
            return;
        }
        simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(titleRsd);
        simpleConfirmDialog.setTip(messageStr);
    }

    private void showUserInfoCardDialog() {
        // The dialog saves the card as a picture; its path is wrapped in a LocalImageMessage
        // stamped with the current time and uploaded, and the uploadPicsResult observer sends it
        // on.
        UserInfoCardDialog dialog = new UserInfoCardDialog(ChatUserInfoActivity.this, userInfo);
        dialog.setOnPicSavedListener(picsPath -> {
            commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), picsPath));
        });
        dialog.show();
        // Loading is shown right after the dialog and is dismissed by the upload observer on
        // failure or by a send observer when sending ends.
        showGlobalLoading();
    }

    @androidx.annotation.NonNull
    private GroupChatViewModel getGroupChatViewModel() {
        // The null check means the send observer is added only on first use; each result shows one
        // toast and then clears the share's loading state.
        if (mGroupChatViewModel == null) {
            mGroupChatViewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
            mGroupChatViewModel.sendImageMessageResult().observe(this, bean -> {
                if (bean != null && bean.isOk()) {
                    ToastUtils.showCenter(R.string.complete);
                } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenter(bean.getMsg());
                } else {
                    ToastUtils.showCenter(R.string.toast_operation_fail);
                }

                dismissGlobalLoading();
            });
        }
        return mGroupChatViewModel;
    }

    @androidx.annotation.NonNull
    private ChatViewModel getChatViewModel() {
        // Same lazy pattern as the group view model, for chats whose type is not 1.
        if (mChatViewModel == null) {
            mChatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
            mChatViewModel.sendImageMessageResult().observe(this, bean -> {
                if (bean != null && bean.isOk()) {
                    ToastUtils.showCenter(R.string.complete);
                } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenter(bean.getMsg());
                } else {
                    ToastUtils.showCenter(R.string.toast_operation_fail);
                }

                dismissGlobalLoading();
            });
        }
        return mChatViewModel;
    }

    @Override
    public int setStatusBarColorInt() {
        // White status bar, paired with darkFont returning true so its icons stay readable.
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void setInfo(UserInfo userInfo) {
        // Runs for the first load and for every query made later, so it must set every widget that
        // depends on the profile, the follow button included.
        mStateLayout.showContent();
        this.userInfo = userInfo;
        userId = userInfo.getId().intValue();
        ImageUtils.loadImageWithCorner(ivIcon, userInfo.getPortrait(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));

        //////判断是否是自己
        if (userId == MyApp.getContext().getMyId()) {
            mySelf(userInfo);
            btnFocus.setVisibility(View.GONE);
        } else {
            btnFocus.setVisibility(View.VISIBLE);

            setRemarkAndNick(userInfo);

            userIdItem.setContent(userInfo.getNumber());
            userIdItem.getTvContent().setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.ic_copy_user_id), null);
            userIdItem.getTvContent().setCompoundDrawablePadding(ResourceUtils.dp2px(8));

            isFriend = userInfo.isFriend();
            isVip = userInfo.getIsVip();
            // A non-friend with isVip 1 still gets the friend layout, but because isFriend is
            // false any cached contact for them is deleted from the local database.
            if (isFriend) {
                isFriend(userInfo);
            } else {
                if (isVip == 1) {
                    isFriend(userInfo);
                } else {
                    notFriend();
                }
                //伪好友需要删除
                if (DbController.getInstance(MyApp.getContext()).queryContactById(userInfo.getId())!=null) {
                    DbController.getInstance(MyApp.getContext()).deleteContactById(userInfo.getId());
                }
            }
            //是否关注 和关注状态
            if (userInfo.getIsAttention() == 1) {  //已经关注过他
                if (userInfo.getIsReverseAttention() == 1) {
                    //已经相互关注
                    btnFocus.setText("互相关注");
                } else {
                    //单方关注
                    btnFocus.setText("已关注");
                }
                // Followed states use the plain grey style; the unfollowed states below use the
                // gradient background with white text.
                btnFocus.setBackground(getResources().getDrawable(R.drawable.shape_button_bg));
                btnFocus.setTextColor(getResources().getColor(R.color.c_666666));
            } else {  //还没有关注过他
                if (userInfo.getIsReverseAttention() == 1) {
                    //他已经关注了我
                    btnFocus.setText("回关");
                } else {
                    //我还未关注他
                    btnFocus.setText("关注");
                }
                btnFocus.setBackground(getResources().getDrawable(R.drawable.gradient_shape_focus_bg));
                btnFocus.setTextColor(getResources().getColor(R.color.white));

            }
        }
    }

    /**
     * With a remark, the remark becomes the title and the nickname moves to the second line;
     * without one, the second line is hidden but keeps its space because it is INVISIBLE rather
     * than GONE.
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
            tvUserNick.setText(ResourceUtils.getString(R.string.args_nick, userInfo.getNickName()));
        }
    }

    /**
     * Own profile: the title reads as yourself and the nickname sits on the second line.
     */
    private void mySelf(UserInfo userInfo) {
        tvName.setText(ResourceUtils.getString(R.string.yourself));
        tvUserNick.setVisibility(View.VISIBLE);
        tvUserNick.setText(ResourceUtils.getString(R.string.args_nick, userInfo.getNickName()));
    }

    /**
     * Friend layout: the button opens a chat, the switches reflect and send msgState and hasTop as
     * 1 or 0, and the local contact is upserted; existing rows keep their letter while new rows
     * get a letter from the display name and the current user's id as owner.
     */
    private void isFriend(UserInfo userInfo) {
        tvSendMessage.setText(R.string.send_message);
        noDisturbing.setSwitch(userInfo.getMsgState() == 1);
        noDisturbing.setOnSwitchChangeListener(isChecked -> {
            if (isChecked) {
                viewModel.changeUserNoDisturbing(userId, 1);
            } else {
                viewModel.changeUserNoDisturbing(userId, 0);
            }
        });

        tvTop.setSwitch(userInfo.getHasTop() == 1);
        tvTop.setOnSwitchChangeListener(isChecked -> {
            // The top request passes 0 as its second argument together with 1 or 0 for the new
            // switch state.
            commonViewModel.top(userId, 0, isChecked ? 1 : 0);
        });

        // 保存到本地数据库
        Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(userInfo.getId());
        if (contact != null) {
            contact.setRemark(userInfo.getRemark());
            contact.setHeadImg(userInfo.getPortrait());
            contact.setNickName(userInfo.getNickName());
            DbController.getInstance(MyApp.getContext()).updateContactRx(contact);
        } else {
            Contact contact1 = new Contact(userInfo.getId().intValue(), userInfo.getNickName(), userInfo.getPortrait());
            contact1.setRemark(userInfo.getRemark());
            contact1.setLetter(Utils.ToPinyinAndGetFirstChar(contact1.getDisplayName()));
            contact1.setUserId(MyApp.getContext().getMyId());
            DbController.getInstance(MyApp.getContext()).insertOrUpdateContact(contact1);
        }
    }

    private void notFriend() {
        // When roleType is 3 the add-friend button shows only for userRoleType 1 or 2; with any
        // other roleType, including -1, it always shows.
        if (roleType == 3) {
            this.tvSendMessage.setVisibility(userRoleType == 1 || userRoleType == 2 ? View.VISIBLE : View.GONE);
        } else {
            this.tvSendMessage.setVisibility(View.VISIBLE);
        }

        tvSendMessage.setText(R.string.add_friend);

        // The number line appears only when the screen was opened by number; tapping it copies
        // userNumber and toasts even if no clipboard service is returned.
        if (!TextUtils.isEmpty(userNumber)) {
            tvUserNick.setVisibility(View.VISIBLE);
            tvUserNick.setText(userNumber);
            tvUserNick.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.ic_copy_user_id), null);
            tvUserNick.setCompoundDrawablePadding(ResourceUtils.dp2px(8));
            tvUserNick.setOnClickListener(v -> {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("copy", userNumber));
                }
                ToastUtils.showCenter(R.string.toast_copied);
            });
        } else {
            tvUserNick.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        // tvTitle comes from BaseActivity.
        tvTitle.setText("聊天详情");
    }

    @OnClick(R.id.tv_send_message)
    public void sendMessageOrRequest() {
        // Self is tested first; then the same friend-or-VIP rule as setInfo opens the chat and
        // closes this screen, and anyone else gets a friend request tagged with source, answered
        // in the addFriendResult observer.
        if (MyApp.getContext().getMyId() == userId) {
            ToastUtils.showCenter(R.string.toast_cant_add_self);
        } else if (isFriend || isVip == 1) {
            ChatMessageActivity.enterChat(this, userId, userInfo.getDisplayName(), userInfo.getPortrait());
            finish();
        } else {
            viewModel.addFriend(userId, source);
        }
    }

    @OnClick(R.id.user_id)
    public void copyId() {
        // Copies the loaded user's number as plain text; the toast shows even when no clipboard
        // service is returned.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText("copy", String.valueOf(userInfo.getNumber())));
        }
        ToastUtils.showCenter(R.string.toast_copied);
    }

    @OnClick(R.id.clear_chat_records)
    public void clearChatRecords() {
        // clearRecord is set as soon as the user confirms, before the clear request returns, so
        // finish reports it to the caller.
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

    @OnClick(R.id.remark_name)
    public void editRemarkName() {
        // Does nothing until a profile is loaded; the editor is seeded with the display name so it
        // starts from what the header shows.
        if (userInfo == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(ChatUserInfoActivity.this, ChatEditRemarkNameActivity.class);
        intent.putExtra("extra_user_id", userInfo.getId());
        intent.putExtra("extra_remark", userInfo.getDisplayName());
        editRemarkResultLaunch.launch(intent);
    }

    @OnClick(R.id.search_chat_history)
    public void clickSearchItem(){

        // Opens history search for this user with 0 as the third argument.
        SearchChatHistoryActivity.enter(this,userInfo.getId().intValue(),0);
    }

    @OnClick(R.id.btn_focus)
    public  void followStatus(){
        // Decides by the button label that setInfo wrote: the two not-yet-following labels follow
        // the user, and the two following labels open the unfollow confirmation.
        if("关注".equals(btnFocus.getText().toString()) || "回关".equals(btnFocus.getText().toString())) {

            // 关注对方
            addFollow(userId);
        }else {
            // 取消关注
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        // Row 0 is a grey prompt, row 1 confirms the unfollow and row 2 cancels; the positions
        // handled in onItemSelect depend on this insertion order.
        ArrayList<BottomItem> bottomItemList = new ArrayList<>();
        BottomItem topItem = new BottomItem();
        topItem.setTitle("目前是互关好友，是否取消关注?");
        topItem.setColorId(R.color.c_666666);
        topItem.setTextSize_sp(14);
        bottomItemList.add(topItem);

        BottomItem bottomItem1 = new BottomItem();
        bottomItem1.setTitle("确定");
        bottomItem1.setColorId(R.color.c_F26565);
        bottomItem1.setTextSize_sp(16);
        bottomItemList.add(bottomItem1);

        BottomItem bottomItem2 = new BottomItem();
        bottomItem2.setTitle("取消");
        bottomItem2.setColorId(R.color.c_333333);
        bottomItem2.setTextSize_sp(16);
        bottomItemList.add(bottomItem2);

        mBottomPopup = new BottomPopup(this, bottomItemList, new BottomPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int position) {
                switch (position) {
                    // Tapping the prompt row does nothing and leaves the popup open.
                    case 0:
                        break;
                    case 1:
                        // 取消关注
                        cancelFollow(userId);
                        mBottomPopup.dismiss();
                        break;
                    case 2:
                        // 取消
                        mBottomPopup.dismiss();
                        break;
                }
            }

            @Override
            public void onDismiss() {
            }
        });
        mBottomPopup.show(btnFocus);
    }


    /**
     * 清除了聊天记录或删除了好友时，关闭页面时返回结果
     */
    @Override
    public void finish() {
        // A result is set only when something changed, so the caller can refresh its lists;
        // otherwise the default result goes back.
        if (clearRecord || deleteFriend) {
            android.content.Intent intent = new android.content.Intent();
            intent.putExtra("delete_friend", deleteFriend);
            intent.putExtra("clear_record", clearRecord);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    private void addFollow(int userId) {  //关注某人
        // On success the profile is queried again, so setInfo redraws the button from the server's
        // follow flags instead of the label being changed here.
        Api.addAttention(userId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {


                ToastUtils.showCenter("关注成功");
                //  关注成功后查询用户新关系
                viewModel.queryUserInfoById(userId);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }
    private void cancelFollow(int userId) {
        // Mirrors addFollow: success re-queries the profile so the button returns to an unfollowed
        // label through setInfo.
        Api.cancelAttention(userId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {
                ToastUtils.showCenter("取消关注");
                viewModel.queryUserInfoById(userId);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }
}
