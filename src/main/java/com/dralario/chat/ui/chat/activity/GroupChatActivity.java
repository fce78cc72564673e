/*
 * Runs one group chat screen: it loads message history in pages, receives live socket events, and
 * sends text, images, videos, files and voice clips. History comes from GroupChatViewModel
 * observers and live events come through messageListener, which is registered on the bound
 * ImService. Both paths write into the shared mItems list, and the adapter picks a view binder for
 * each item by its type and sender. Outgoing content is shown at once as a local placeholder,
 * which is later replaced or updated when the upload result, send result or socket echo arrives.
 * Pinned messages are kept in toppingMsgList, which feeds a stacked header inflated on first use.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.service.ImService;
import com.dralario.chat.service.MessageListener;
import com.dralario.chat.ui.chat.ImageViewerActivity;
import com.dralario.chat.ui.chat.adapter.BaseMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.ChatClickListener;
import com.dralario.chat.ui.chat.adapter.FileLocalMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupFileMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupForwardFileMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupForwardImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupForwardTextMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupForwardVideoMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupQuoteMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupSelfFileMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupTextMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupTipViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupTopMsgAdapter;
import com.dralario.chat.ui.chat.adapter.GroupVideoMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.GroupVoiceMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.LocalImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.LocalVideoViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfGroupForwardFileMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfGroupForwardImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfGroupForwardTextMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfGroupForwardVideoMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfGroupImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfGroupQuoteMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfGroupTextMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfGroupVideoMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfGroupVoiceMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SystemTipViewBinder;
import com.dralario.chat.ui.chat.model.AtEntity;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.GroupToppingMsg;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.ui.chat.model.MessageSendFailResult;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketMessage;
import com.dralario.chat.ui.chat.model.SystemMessage;
import com.dralario.chat.ui.chat.viewModel.GroupChatViewModel;
import com.dralario.chat.ui.contact.activity.ForwardActivity;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.GroupInfo;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.ui.mine.activity.SafeLockActivity;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.FilePathUtil;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.GlideEngine;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.AtTextWatcher;
import com.dralario.chat.widget.CommonRationale;
import com.dralario.chat.widget.Microphone;
import com.dralario.chat.widget.RecyclerMarginClickHelper;
import com.dralario.chat.widget.dialog.AutoDismissDialog;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.ForwardLimitDialog;
import com.dralario.chat.widget.dialog.FullScreenQuoteDialog;
import com.dralario.chat.widget.dialog.RecallDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;
import com.dralario.chat.widget.popup.ChatMenuPopup;
import com.dralario.chat.widget.popup.GroupChatManageMenuPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwy.stacklib.view.StackLayout;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionKeyBroad;
import com.branezo.keyborad.EmotionKit;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.keyborad.GifEditText;
import com.branezo.keyborad.GifTextView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;

/**
 * The screen reuses mItems, mAdapter, mRecyclerView and mRefreshLayout from
 * BaseRecyclerViewActivity, so every insert, replace or removal below must be followed by a
 * matching adapter notify call on the same index.
 */
public class GroupChatActivity extends BaseRecyclerViewActivity {
    public static final String EXTRA_ID = "extra_id";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_ONLINE = "group_show_online";
    public static final String CLEAR_RECORD = "clear_record";
    public static final String EXTRA_JUMP_MSG_ID = "extra_jump_msg_id";
    public static final String EXTRA_JUMP_KEYWORD = "extra_jump_keyword";
    public static final String DELETE_GROUP = "delete_group";
    /**
     * Request code for the mention picker opened by the at-text watcher; onActivityResult reads an
     * AtEntity from its "extra_at" extra.
     */
    public static final int RQ_AT = 8564;
    /**
     * Request code for the group page; its result may delete the group, clear history, rename the
     * group or toggle the online line.
     */
    public static final int RQ_REFRESH = 8765;
    /**
     * Minimum gap in milliseconds between two text sends. If lastSendTime is 10000 and the clock
     * reads 11500, the 1500 ms gap is under 2000, so sendTextMessage rejects the send.
     */
    public static final int LIMIT_SEND_TIME = 2000;
    @BindView(R.id.et_chat)
    public EditText etChat;
    @BindView(R.id.tv_member_and_online)
    public TextView tvMemberAndOnline;
    @BindView(R.id.iv_eomji)
    public ImageView ivEmoji;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.tv_new_message)
    public TextView tvNewMessage;
    @BindView(R.id.tv_new_message_bottom)
    public TextView tvNewMessageBottom;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.rl_reply)
    public RelativeLayout rlReply;
    @BindView(R.id.emotion_layout)
    public EmotionLayout emotionLayout;
    @BindView(R.id.iv_voice_or_text)
    public ImageView ivVoiceBtn;
    @BindView(R.id.tv_voice_state)
    public TextView tvVoiceState;
    @BindView(R.id.ll_speak_state)
    public LinearLayout llSpeakState;
    @BindView(R.id.tv_cancel_state)
    public TextView tvCancelState;
    @BindView(R.id.micro_phone)
    public Microphone microphone;
    @BindView(R.id.tv_voice_tip_cancel)
    public TextView tvTipCancel;
    @BindView(R.id.layout_input)
    public RelativeLayout layoutInput;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;
    @BindView(R.id.tv_photo)
    public TextView tvPhoto;
    @BindView(R.id.more_menu)
    public GridLayout moreMenu;
    @BindView(R.id.ll_cut_down)
    public LinearLayout llCutDown;
    @BindView(R.id.tv_cut_down)
    public TextView tvCutDownTip;
    @BindView(R.id.voice_timer)
    public Chronometer mVoiceTimer;
    @BindView(R.id.tv_voice_msg_is_short)
    public TextView tvVoiceShort;
    @BindView(R.id.tv_reply)
    public TextView tvReply;
    @BindView(R.id.ll_multiple_menu)
    public LinearLayout llMultipleMenu;
    @BindView(R.id.tv_multiple_delete)
    public TextView tvMultipleDelete;
    @BindView(R.id.tv_forward)
    public TextView tvForward;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.input_layout)
    public LinearLayout inputLayout;
    @BindView(R.id.emotion_root)
    public LinearLayout mRoot;
    /**
     * Kept as a field so the menu's own callbacks can dismiss it before starting a pinning change.
     */
    public ChatMenuPopup menuPopup;
    /**
     * Stays null until inflateToppingMessages inflates the view stub, so it also marks whether the
     * pinned header exists.
     */
    public StackLayout toppingMessages;
    public EmotionKeyBroad emotionKeyBroad;
    public MediaRecorder mMediaRecorder;
    /**
     * Set just before a text send and reused as that message's send time. sendTextMessageResult
     * matches the server reply to the local copy by this value.
     */
    public long lastSendTime = 0;
    public AutoDismissDialog autoDismissDialog;
    /**
     * Cleared when the user scrolls up by 50 px or more in one step and set again on a downward
     * step above 50 px. While it is false, new items show the bottom tip instead of scrolling.
     */
    public boolean mAutoScroll = true;
    /**
     * True until the first non-empty history page arrives; that first page triggers the initial
     * scroll, the unread tip and the jump.
     */
    public boolean isFirstPage = true;
    /**
     * Unread count reported with the first page, kept only when above 10. Later pages hide the top
     * tip once mItems holds at least this many entries.
     */
    public int notReadCount;
    /**
     * Starts at 3 so setInfo can tell whether the role from the server differs and the pinned
     * adapter must be told. The values 1 and 2 get manage, recall and pin rights throughout this
     * class.
     */
    public int roleType = 3;
    /**
     * Mentions in the order they appear in the input. AtTextWatcher's onDelete removes entries by
     * position, so this order must match the text.
     */
    public List<AtEntity> atList = new ArrayList<>();
    /**
     * True when the whole room is muted for this user; roleType 1 and 2 are always kept false.
     */
    public boolean roomShutUp;
    /**
     * True when this user alone is muted; set from group info and from system events that carry a
     * user id.
     */
    public boolean userShutUp;
    public AtTextWatcher atTextWatcher;
    /**
     * Raised while code inserts "@" itself, so triggerAt does not open the member picker for a
     * mention that was already chosen.
     */
    public boolean isLongAt = false;
    /**
     * Reposted every SPACE ms by updateMicStatus and removed in stopRecord to end the level
     * updates.
     */
    public final Runnable mUpdateMicStatusTimer = this::updateMicStatus;
    public CommonViewModel commonViewModel;
    public MediaPlayer mediaPlayer;
    /**
     * Content of the voice message last started; refreshLast uses it to reset that row's play
     * icon.
     */
    public String lastVoice;
    public GroupTopMsgAdapter groupTopMsgAdapter;
    /**
     * Output file of the current recording, set in startRecord and read when uploading or
     * deleting.
     */
    public String voicePath;
    public String groupName;
    public int memberCount;
    public int groupId;
    public ImService.IMBinder mBinder;
    public ServiceConnection mConnection;
    public SimpleConfirmDialog simpleConfirmDialog;
    /**
     * Messages selected in multi-select mode, keyed by msgId cast to int. It is created or cleared
     * by showMultiSelect.
     */
    public SparseArray<ChatMessage> forwardList;
    /**
     * Remembered on kick confirmation, because the delete result observer only learns whether the
     * delete worked, not who was removed.
     */
    public int kickOutUserId = 0;
    public String groupNotice;
    public String noticeByName;
    public String noticeByImage;
    public long noticeByDate;
    public int noticeByRole = 1;
    /**
     * True between onResume and onStop; read receipts are only sent while it is set.
     */
    public boolean isResumed = false;
    /**
     * Set by the reply menu and passed with the next text send; sendTextMessage and cancelReply
     * clear it.
     */
    public QuoteBean quoteBean;
    /**
     * One-shot flag that makes the input layout listener skip the auto-scroll caused by hiding the
     * keyboard when entering multi-select.
     */
    public boolean noScroll = false;
    public GroupChatViewModel viewModel;
    public GroupViewModel groupViewModel;
    /**
     * Message id to jump to after the first page loads; -1 means no jump, and then load-more stays
     * off.
     */
    public long jumpId = -1L;
    /**
     * Id of element 0 of the latest inserted history page; a non-zero value tells the empty-page
     * branch that history was loaded before.
     */
    public long lastMsgId;
    /**
     * Backing list of the pinned header; the GroupTopMsgAdapter is built on it. At most one entry
     * of type 10023 is kept, always at index 0. Each change must be followed by
     * groupTopMsgAdapter.notifyChanged().
     */
    public List<GroupToppingMsg> toppingMsgList = new ArrayList<>();

    /**
     * Every socket event is moved to the UI thread before touching mItems or views. Each code in
     * the trailing list has a case in the switch.
     */
    public MessageListener messageListener = new MessageListener((code, data) -> runOnUiThread(() -> {
        switch (code) {
            case 10024:
            case 10001:
            case 10027:
            case 10028:
            case 10029:
            case 10030:
            case 10031:
            case 10035:
            case 10036:
            case 10013:
            case 10000:
                // Only events with chatType 1, the value this screen stamps on its own messages,
                // are considered here.
                if (data.getAsJsonPrimitive("chatType") != null && data.getAsJsonPrimitive("chatType").getAsInt() == 1) {
                    JsonPrimitive fromId = data.getAsJsonPrimitive("fromId");
                    JsonPrimitive toId = data.getAsJsonPrimitive("toId");
                    // An event missing either id cannot be routed to a group and is dropped.
                    if (fromId == null || toId == null) {
                        return;
                    }
                    // Events addressed to another group are ignored so they never enter this
                    // group's list.
                    if (toId.getAsInt() == groupId || toId.getAsInt() == groupId) {
                        // For code 10024 the payload is packed into a ChatMessage by the view
                        // model and handed to recallMessage, which swaps it in for the message
                        // named by its retractMsgId.
                        if (code == 10024) {
                            SocketMessage socketMessage = new Gson().fromJson(data.toString(), SocketMessage.class);
                            if (!TextUtils.isEmpty(socketMessage.getContent())) {
                                ChatMessage message = viewModel.packingMessage(code, socketMessage);
                                recallMessage(message);
                            }
                        } else {
                            // For every other code in this group the payload is read as a
                            // ChatMessage. Empty content is dropped, and the rest goes to
                            // newMessage, which either updates a local copy or appends.
                            ChatMessage message = new Gson().fromJson(data.toString(), ChatMessage.class);
                            if (message != null && !TextUtils.isEmpty(message.getContent())) {
                                newMessage(message);
                            }
                        }
                    }
                }
                break;
            case 10023:
                // Code 10023 skips the chatType and group checks. The message is shown in the list
                // and its content also becomes the type-10023 entry of the pinned header.
                ChatMessage message = new Gson().fromJson(data.toString(), ChatMessage.class);
                if (message == null || TextUtils.isEmpty(message.getContent())) {
                    return;
                }
                newMessage(message);
                // Inflating first makes sure groupTopMsgAdapter exists before the list changes
                // below are announced.
                inflateToppingMessages();
                // Keeps one type-10023 entry at index 0: it is replaced when present and inserted
                // in front when absent.
                if (toppingMsgList.size() == 0 || toppingMsgList.get(0).getMsgType() != 10023) {
                    toppingMsgList.add(0, new GroupToppingMsg(0, 10023, 0, "", message.getContent()));
                } else {
                    toppingMsgList.set(0, new GroupToppingMsg(0, 10023, 0, "", message.getContent()));
                }
                if (groupTopMsgAdapter != null) {
                    groupTopMsgAdapter.notifyChanged();
                }
                break;
            case 10039:
                updateToppingMessages(data);
                break;
            case 10040:
                // A delete broadcast applies only when its messageType is 1 and its chatId is this
                // group.
                if (data.get("messageType") != null && data.get("messageType").getAsInt() == 1
                        && data.get("chatId") != null && data.get("chatId").getAsInt() == groupId
                        && data.get("msgIds") != null) {
                    String msgIds = data.get("msgIds").getAsString();
                    if (TextUtils.isEmpty(msgIds)) {
                        return;
                    }
                    // The ids arrive comma-separated. String.split drops trailing empty parts, so
                    // "12,15," becomes ["12","15"].
                    String[] strings = msgIds.split(",");
                    if (Utils.isEmpty(strings)) {
                        return;
                    }
                    List<Object> removeItems = new ArrayList<>();
                    // Every id is compared with every ChatMessage, and each match is collected
                    // before removal so the list is not changed while it is being iterated.
                    for (String s : strings) {
                        for (Object item : mItems) {
                            if (item instanceof ChatMessage) {
                                if (((ChatMessage) item).getMsgId() == Utils.parseSafeStringToInt(s)) {
                                    removeItems.add(item);
                                }
                            }
                        }
                    }
                    if (!Utils.isEmpty(removeItems)) {
                        // The removed rows may be far apart, so the whole adapter is refreshed
                        // instead of using per-index notifications.
                        mItems.removeAll(removeItems);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 10006:
            case 10007:
            case 10008:
            case 10009:
            case 10010:
            case 10011:
            case 10012:
                // Codes 10006 to 10012 are wrapped in a SystemMessage with the code kept, and only
                // those whose data names this group reach systemMessage.
                SystemMessage systemMessage = new SystemMessage();
                systemMessage.setCode(code);
                systemMessage.setData(new Gson().fromJson(data.toString(), SystemMessage.Data.class));
                if (!TextUtils.isEmpty(systemMessage.getContent())) {
                    if (systemMessage.getData().getGroupId() == groupId) {
                        systemMessage(systemMessage);
                    }
                }
                break;
            case 90001:
                // Code 90001 asks for a new socket address; the socketEntityResult observer then
                // reconnects and closes this loading dialog.
                showLoadingDialog(R.string.connecting_chat_server);
                viewModel.requestSocketUrl();
                break;
            case 10037:
                // Code 10037 carries one emoji reaction, which is merged into the matching message
                // by refreshEmojiReply.
                refreshEmojiReply(data);
                break;
        }
    }), 10000, 10001, 10027, 10030, 10028, 10029, 10036, 10035, 10013, 10024, 10031, 10006, 10007, 10008,
            10039, 10023, 10009, 10010, 10011, 10012, 10037, 90001, 10040);
    public int BASE = 600;
    public int SPACE = 100;
    public int REQUEST_CODE_FILE = 272;

    /**
     * Opens a group chat that will scroll to a given message once history loads. It does nothing
     * while SafeLockActivity is in front, and it first finishes any chat screen already current.
     * From an Activity context it uses CLEAR_TOP and SINGLE_TOP; from any other context Android
     * requires NEW_TASK.
     */
    public static void enterGroupChatBySearch(Context context, int extraId, long extraJumpMsgId, String extraJumpKeyword) {
        if (MyApplication.getApplication().getCurrentActivity() != null && MyApplication.getApplication().getCurrentActivity() instanceof SafeLockActivity) {
            return;
        }
        if (MyApplication.getApplication().getCurrentActivity() != null && (MyApplication.getApplication().getCurrentActivity() instanceof GroupChatActivity || MyApplication.getApplication().getCurrentActivity() instanceof ChatActivity)) {
            MyApplication.getApplication().getCurrentActivity().finish();
        }

        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra(EXTRA_ID, extraId);
        intent.putExtra(EXTRA_JUMP_MSG_ID, extraJumpMsgId);
        intent.putExtra(EXTRA_JUMP_KEYWORD, extraJumpKeyword);
        if (context instanceof Activity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Same entry rules as enterGroupChatBySearch, but without jump extras, so jumpId stays -1 and
     * load-more stays off.
     */
    public static void enterGroupChat(Context context, int groupId) {
        if (MyApplication.getApplication().getCurrentActivity() != null && MyApplication.getApplication().getCurrentActivity() instanceof SafeLockActivity) {
            return;
        }
        if (MyApplication.getApplication().getCurrentActivity() != null && (MyApplication.getApplication().getCurrentActivity() instanceof GroupChatActivity || MyApplication.getApplication().getCurrentActivity() instanceof ChatActivity)) {
            MyApplication.getApplication().getCurrentActivity().finish();
        }

        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra(EXTRA_ID, groupId);
        if (context instanceof Activity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.parseColor("#E1E1E1");
    }

    @Override
    public void initData() {
        finishChat();
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        jumpId = getIntent().getLongExtra(EXTRA_JUMP_MSG_ID, -1L);
        mRefreshLayout.setEnableLoadMore(jumpId != -1L);
        if (groupId == 0) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
        } else {
            viewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
            // A re-edit result puts the recalled text back in the input with the cursor at its
            // end. An empty body or a failed response only shows a toast.
            viewModel.observerReEditMsgInfoResult().observe(this, new Observer<BaseResponseBean<ChatMessage>>() {
                @Override
                public void onChanged(BaseResponseBean<ChatMessage> chatMessageBaseResponseBean) {
                    if (chatMessageBaseResponseBean != null && chatMessageBaseResponseBean.isOk() && chatMessageBaseResponseBean.getData() != null) {
                        if (!TextUtils.isEmpty(chatMessageBaseResponseBean.getData().getContent())) {
                            etChat.setText(chatMessageBaseResponseBean.getData().getContent());
                            etChat.setSelection(chatMessageBaseResponseBean.getData().getContent().length());
                        } else {
                            ChatToastUtils.showCenter(R.string.toast_server_error);
                        }
                    } else {
                        if (chatMessageBaseResponseBean != null && !TextUtils.isEmpty(chatMessageBaseResponseBean.getMsg())) {
                            ChatToastUtils.showCenter(chatMessageBaseResponseBean.getMsg());
                        } else {
                            ChatToastUtils.showCenter(R.string.toast_server_error);
                        }
                    }
                }
            });
            viewModel.observerReCallMessageHttpResult().observe(this, this::recallMessageHttpResult);
            // Merges each history page into mItems. A page is dropped as a duplicate when its last
            // element has the same msgId as the current first item.
            viewModel.observeChatHistoryResult().observeForever(baseResponseBean -> {
                if (baseResponseBean != null && baseResponseBean.isOk()) {
                    if (!Utils.isEmpty(baseResponseBean.getData().getList())) {
                        if (mItems.size() != 0) {
                            if (mItems.get(0) instanceof ChatMessage) {
                                if (((ChatMessage) mItems.get(0)).getMsgId() == baseResponseBean.getData().getList().get(baseResponseBean.getData().getList().size() - 1).getMsgId()) {
                                    return;
                                }
                            }
                        }
                        // A refresh (pull at the top) reverses the page before prepending it; a
                        // load-more page is appended unchanged.
                        if (!mRefreshLayout.isLoading()) {
                            Collections.reverse(baseResponseBean.getData().getList());
                            ChatMessage removeMessage = baseResponseBean.getData().getList().get(0);
                            lastMsgId = removeMessage.getMsgId();
                        } else {
                            ChatMessage proxyMessage = baseResponseBean.getData().getList().get(baseResponseBean.getData().getList().size() - 1);
                            lastMsgId = proxyMessage.getMsgId();
                        }
                        // New rows get a range insert at the matching end, and the paging control
                        // is told the load worked so it can be pulled again.
                        if (mRefreshLayout.isLoading()) {
                            mItems.addAll(baseResponseBean.getData().getList());
                            mAdapter.notifyItemRangeInserted(mItems.size() - baseResponseBean.getData().getList().size(), baseResponseBean.getData().getList().size());
                            mRefreshLayout.finishLoadMore(true);
                        } else {
                            mItems.addAll(0, baseResponseBean.getData().getList());
                            mAdapter.notifyItemRangeInserted(0, baseResponseBean.getData().getList().size());
                            mRefreshLayout.finishRefresh(true);
                        }
                        // This overrides both branch assignments above: lastMsgId ends as element
                        // 0 of the page as inserted.
                        lastMsgId = baseResponseBean.getData().getList().get(0).getMsgId();
                        // Only the first page scrolls to the bottom, shows the unread tip when
                        // more than 10 are unread, and performs the jump.
                        if (isFirstPage) {
                            isFirstPage = false;
                            if (mAutoScroll && mItems.size() > 0) {
                                Objects.requireNonNull(mRecyclerView.getLayoutManager()).scrollToPosition(mAdapter.getItemCount() - 1);
                            }
                            Utils.hideView(tvNewMessageBottom);
                            if (baseResponseBean.getData().getNotReadCount() > 10) {
                                notReadCount = baseResponseBean.getData().getNotReadCount();
                                showNewMessageTip(notReadCount);
                            }
                            if (jumpId != -1L) {
                                findMsgAndScrollToIt(jumpId);
                            }
                        } else if (mItems.size() >= notReadCount) {
                            Utils.hideView(tvNewMessage);
                            notReadCount = 0;
                        }
                        // Sends a read receipt for the newest message now loaded, then stores the
                        // page in the local database.
                        setReadState();
                        DbController.getInstance(MyApplication.getApplication()).saveMessage(baseResponseBean.getData().getList());
                    } else {
                        if (lastMsgId != 0) {
                            ChatToastUtils.showCenter(R.string.toast_no_more_chat_history);
                        }
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.finishRefresh(false);
                            mRefreshLayout.setEnableRefresh(false);
                        } else if (mRefreshLayout.isLoading()) {
                            mRefreshLayout.finishLoadMore(false);
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                } else {
                    // A failure with a server message only ends the current pull, so the user can
                    // try again.
                    if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                        ChatToastUtils.showCenter(baseResponseBean.getMsg());
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.finishRefresh(false);
                        } else if (mRefreshLayout.isLoading()) {
                            mRefreshLayout.finishLoadMore(false);
                        }
                    } else {
                        // A failure with no message is treated like an empty page: that direction
                        // is turned off.
                        if (lastMsgId != 0) {
                            ChatToastUtils.showCenter(R.string.toast_no_more_chat_history);
                        }
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.finishRefresh(false);
                            mRefreshLayout.setEnableRefresh(false);
                        } else if (mRefreshLayout.isLoading()) {
                            mRefreshLayout.finishLoadMore(false);
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            });
            // A socket address either reconnects the running, already bound service or starts the
            // service and binds to it. An empty address shows a connect failure; the loading
            // dialog closes in both cases.
            viewModel.socketEntityResult().observe(this, s -> {
                if (!TextUtils.isEmpty(s)) {
                    if (Utils.isServiceRunning(GroupChatActivity.this, ImService.class) && mBinder != null) {
                        mBinder.getService().reconnect(s);
                    } else {
                        Utils.startImService(s);
                        bindService();
                    }
                    dismissLoadingDialog();
                } else {
                    ChatToastUtils.showCenter(R.string.coonect_fail);
                    dismissLoadingDialog();
                }
            });
            // Only failures are visible here: a null result shows a generic toast, and a non-ok
            // result shows the server message when there is one.
            viewModel.sendFileMessageResult().observeForever(baseResponseBean -> {
                if (baseResponseBean == null) {
                    ChatToastUtils.showCenter(getString(R.string.toast_file_send_fail));
                } else if (!baseResponseBean.isOk()) {
                    if (!TextUtils.isEmpty(baseResponseBean.getMsg())) {
                        ChatToastUtils.showCenter(baseResponseBean.getMsg());
                    }
                }
            });
            // When the result carries data, it is turned into a ChatMessage with the state and
            // failure text from the server. That message replaces the newest LocalImageMessage
            // whose url equals the content, ignoring case.
            viewModel.sendImageMessageResult().observeForever(baseResponseBean -> {
                if (baseResponseBean == null) {
                    ChatToastUtils.showCenter(R.string.toast_message_send_fail);
                } else if (baseResponseBean.getData() != null) {
                    ChatMessage message = new ChatMessage();
                    message.setToId(groupId);
                    message.setChatType(1);
                    message.setFromId(MyApplication.getApplication().getMyId());
                    MessageSendFailResult messageSendFailResult = baseResponseBean.getData();
                    message.setSendTime(messageSendFailResult.getTime());
                    message.setContent(messageSendFailResult.getContent());
                    message.setMsgType(messageSendFailResult.getMsgType());
                    message.setMessageStatus(messageSendFailResult.getState());
                    message.setFailMsg(messageSendFailResult.getMsg());
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof LocalImageMessage) {
                            if (messageSendFailResult.getContent().equalsIgnoreCase(((LocalImageMessage) mItems.get(i)).getUrl())) {
                                mItems.set(i, message);
                                mAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }

                } else if (!baseResponseBean.isOk()) {
                    if (!TextUtils.isEmpty(baseResponseBean.getMsg())) {
                        ChatToastUtils.showCenter(baseResponseBean.getMsg());
                    }
                }
            });

            // The server answers a text send with the sendTime it was given. The newest own text,
            // quote or type-10025 message with that exact sendTime is the local copy.
            viewModel.sendTextMessageResult().observeForever(baseResponseBean -> {
                if (baseResponseBean != null && baseResponseBean.getData() != null) {
                    if (baseResponseBean.isOk()) {
                        for (int i = mItems.size() - 1; i >= 0; i--) {
                            if (mItems.get(i) instanceof ChatMessage) {
                                ChatMessage message = (ChatMessage) mItems.get(i);
                                if (message.getFromId() == MyApplication.getApplication().getMyId() && (message.getMsgType() == 10000
                                        || message.getMsgType() == 10031
                                        || message.getMsgType() == 10025)) {
                                    if (message.getSendTime() == baseResponseBean.getData().getTime()) {
                                        // On success the new msgId arrives as the content string.
                                        // The "empty" payload lets the binder update the row
                                        // without a full rebind.
                                        message.setMsgId(Utils.parseSafeStringToLong(baseResponseBean.getData().getContent()));
                                        mAdapter.notifyItemChanged(i, "empty");
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        for (int i = mItems.size() - 1; i >= 0; i--) {
                            if (mItems.get(i) instanceof ChatMessage) {
                                ChatMessage message = (ChatMessage) mItems.get(i);
                                if (message.getFromId() == MyApplication.getApplication().getMyId() && (message.getMsgType() == 10000
                                        || message.getMsgType() == 10031
                                        || message.getMsgType() == 10025)) {
                                    if (message.getSendTime() == baseResponseBean.getData().getTime()) {
                                        // On failure the copy keeps its place and gets the failure
                                        // text and state, so its binder can show it as failed.
                                        message.setFailMsg(baseResponseBean.getData().getMsg());
                                        message.setMessageStatus(baseResponseBean.getData().getState());
                                        mAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Any result with data closes the reply bar and drops the quote, whether the
                    // send worked or not.
                    cancelReply();
                }
            });


            // The duration is taken by creating a MediaPlayer on the uploaded url and is sent in
            // whole seconds: 4700 ms becomes 4. If no player can be created, 0 is sent.
            viewModel.observeUploadVoiceResult().observe(this, result -> {
                if (result != null && !TextUtils.isEmpty(result.getData())) {
                    MediaPlayer player = MediaPlayer.create(GroupChatActivity.this, Uri.parse(result.getData()));
                    int duration = 0;
                    if (player != null) {
                        duration = player.getDuration();
                        player.release();
                    }
                    viewModel.sendVoice(result.getData(), duration / 1000, 0, 0);
                }
            });
            commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
            // An upload with a url is sent as a message, and the placeholder with the same
            // messageId is replaced by the result so it shows the uploaded state.
            commonViewModel.uploadPicsResult().observe(this, result -> {
                if (result != null && !TextUtils.isEmpty(result.getUrl())) {
                    viewModel.sendImageMessage(result);
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof LocalImageMessage) {
                            if (((LocalImageMessage) mItems.get(i)).getMessageId() == result.getMessageId()) {
                                mItems.set(i, result);
                                mAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                } else if (result != null) {
                    ChatToastUtils.showCenter(R.string.toast_image_send_fail);
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof LocalImageMessage) {
                            if (((LocalImageMessage) mItems.get(i)).getMessageId() == result.getMessageId()) {
                                ((LocalImageMessage) mItems.get(i)).setState(-1);
                                mItems.set(i, result);
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                } else {
                    ChatToastUtils.showCenter(R.string.toast_image_send_fail);
                }
            });

            groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
            groupViewModel.groupInfoResult().observe(GroupChatActivity.this, baseResponseBean -> {
                if (baseResponseBean != null && baseResponseBean.isOk()) {
                    if (baseResponseBean.getData() != null) {
                        setInfo(baseResponseBean.getData());
                    }
                }
            });
            // A fresh pinned list keeps any type-10023 entry, drops every other entry, and appends
            // the server array after it. The type-10023 entry therefore stays at index 0.
            groupViewModel.groupToppingMsgResult().observe(GroupChatActivity.this, new Observer<BaseResponseBean<GroupToppingMsg[]>>() {
                @Override
                public void onChanged(BaseResponseBean<GroupToppingMsg[]> listBaseResponseBean) {
                    if (!Utils.isEmpty(toppingMsgList)) {
                        List<GroupToppingMsg> remove = new ArrayList<>();
                        for (int i = 0; i < toppingMsgList.size(); i++) {
                            if (toppingMsgList.get(i).getMsgType() != 10023) {
                                remove.add(toppingMsgList.get(i));
                            }
                        }
                        if (!Utils.isEmpty(remove)) {
                            toppingMsgList.removeAll(remove);
                        }
                    }
                    Collections.addAll(toppingMsgList, listBaseResponseBean.getData());
                    if (groupTopMsgAdapter != null) {
                        groupTopMsgAdapter.notifyChanged();
                    }
                }
            });
            groupViewModel.requestTopMsg(groupId);
            groupViewModel.groupMemberSetSpeakableResult().observe(GroupChatActivity.this, baseResponseBean -> {
                if (baseResponseBean != null && baseResponseBean.isOk()) {
                    ChatToastUtils.showCenter(R.string.group_member_disable_speak_success);
                } else {
                    ChatToastUtils.showCenter(R.string.toast_operation_fail);
                }
            });

            // Only a response whose data is 1 counts as a completed kick; the kicked member's
            // messages are then removed from the list.
            groupViewModel.groupMemberDeleteResult().observe(GroupChatActivity.this, baseResponseBean -> {
                if (baseResponseBean != null && baseResponseBean.isOk() && baseResponseBean.getData() == 1) {
                    removeSomeOneChatHistory(kickOutUserId);
                } else {
                    if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                        ChatToastUtils.showCenter(baseResponseBean.getMsg());
                    } else {
                        ChatToastUtils.showCenter(R.string.kick_out_form_group_fail);
                    }
                }
                dismissLoadingDialog();
            });
            groupViewModel.requestGroupInfo(groupId);
            // Starts loading history, passing jumpId so the view model can load around the target
            // message.
            viewModel.connect(groupId, jumpId);
            // File upload results are matched to their LocalFileMessage placeholder by id,
            // searching from the newest.
            commonViewModel.uploadFilesResult().observe(GroupChatActivity.this, uploadFile -> {
                if (uploadFile != null) {
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof LocalFileMessage) {
                            if (((LocalFileMessage) mItems.get(i)).getId() == uploadFile.getId()) {
                                if (uploadFile.isOk()) {
                                    // After this set, mItems.get(i) is uploadFile itself, so the
                                    // FileBean below takes its id, name, size and md5 from the
                                    // upload result.
                                    mItems.set(i, uploadFile);
                                    mAdapter.notifyItemChanged(i);
                                    FileBean info = new FileBean();
                                    info.setId(((LocalFileMessage) mItems.get(i)).getId());
                                    info.setFileName(((LocalFileMessage) mItems.get(i)).getFileName());
                                    info.setFileSize(((LocalFileMessage) mItems.get(i)).getSize());
                                    // The suffix is the text after the last dot, in lower case:
                                    // "Report.PDF" gives "pdf". A name with no dot gives
                                    // lastIndexOf -1, so the whole name is used.
                                    info.setFileSuffix(info.getFileName().substring(info.getFileName().lastIndexOf(".") + 1).toLowerCase());
                                    info.setFileUrl(uploadFile.getUrl());
                                    info.setFilePath(uploadFile.getPath());
                                    info.setMd5(((LocalFileMessage) mItems.get(i)).getMd5());
                                    sendFileMessage(info);
                                    // Records the local path with the file id and md5, so later
                                    // views of this file can use the local copy.
                                    FilePathUtil.save(info.getFilePath(), info.getId(), info.getMd5());
                                } else {
                                    // A failed upload keeps its placeholder and shows the server
                                    // message, or a generic failure text when there is none.
                                    if (!TextUtils.isEmpty(uploadFile.getMessage())) {
                                        ((LocalFileMessage) mItems.get(i)).setMessage(uploadFile.getMessage());
                                        mAdapter.notifyItemChanged(i);
                                    } else {
                                        ((LocalFileMessage) mItems.get(i)).setMessage(ResourceUtils.getString(R.string.toast_file_send_fail));
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                                return;
                            }
                        }
                    }
                } else {
                    ChatToastUtils.showCenter(R.string.toast_image_send_fail);
                }
            });
        }
    }

    /**
     * Keeps at most one chat screen on the stack by finishing the previous activity when it is a
     * chat. If the previous activity is SafeLockActivity, this screen finishes itself instead.
     */
    private void finishChat() {
        Activity activity = MyApplication.getApplication().getLastActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof ChatActivity || activity instanceof GroupChatActivity) {
            activity.finish();
        } else if (activity instanceof SafeLockActivity) {
            finish();
        }
    }

    private void sendFileMessage(FileBean uploadFile) {
        viewModel.sendFileMessage(uploadFile);
    }

    /**
     * Drops every ChatMessage sent by the given user, used after that member is removed. The full
     * refresh covers rows spread across the list.
     */
    private void removeSomeOneChatHistory(int userId) {
        List<ChatMessage> removeItems = new ArrayList<>();
        for (Object item : mItems) {
            if (item instanceof ChatMessage) {
                ChatMessage message = (ChatMessage) item;
                if (message.getFromId() == userId) {
                    removeItems.add(message);
                }
            }
        }
        if (removeItems.size() > 0) {
            mItems.removeAll(removeItems);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The view model reports "success" for a completed recall, which needs no toast. Any other
     * string is an error text to show, and null means the request failed.
     */
    private void recallMessageHttpResult(String result) {
        dismissLoadingDialog();
        if (result == null) {
            ChatToastUtils.showCenter(R.string.toast_message_recall_fail);
        } else {
            if (!result.equals("success")) {
                ChatToastUtils.showCenter(result);
            }
        }
    }

    /**
     * Finds the message being recalled by its retractMsgId, searching from the newest, and swaps
     * the recall message into its row.
     */
    private void recallMessage(ChatMessage reCallMessage) {
        int index = -1;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage) {
                if (((ChatMessage) mItems.get(i)).getMsgId() == reCallMessage.getRetractMsgId()) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            mItems.set(index, reCallMessage);
            mAdapter.notifyItemChanged(index);
        }
        //maybe the recall message is toppingMsg
        removeTopMsgWhenExits(reCallMessage.getMsgId());
    }

    /**
     * Removes only the first pinned entry with this msgId; the header is refreshed only when
     * something was removed.
     */
    private void removeTopMsgWhenExits(long msgId) {
        if (Utils.isEmpty(toppingMsgList)) {
            return;
        }
        int index = -1;
        for (int j = 0; j < toppingMsgList.size(); j++) {
            if (toppingMsgList.get(j).getMsgId() == msgId) {
                index = j;
                break;
            }
        }
        if (index != -1) {
            toppingMsgList.remove(index);
            groupTopMsgAdapter.notifyChanged();
        }
    }

    private void showNewMessageTip(int notReadCount) {
        tvNewMessage.setText(ResourceUtils.getString(R.string.args_new_message, notReadCount));
        Utils.showView(tvNewMessage);
    }

    /**
     * Posted to the input so it runs after pending layout work and after setInfo's field updates.
     * It is skipped if the screen is already destroyed.
     */
    private void refreshMessageLimit() {
        etChat.post(() -> {
            if (isDestroyed) {
                return;
            }
            // While muted, the input shows the mute notice as its own text and cannot take focus,
            // so the keyboard cannot open.
            if (roomShutUp || userShutUp) {
                if (roomShutUp) {
                    etChat.setText(R.string.room_shut_up);
                } else {
                    etChat.setText(R.string.user_shut_up);
                }
                etChat.clearFocus();
                emotionKeyBroad.hideKeyBroad();
                etChat.setCursorVisible(false);
                etChat.setFocusable(false);
                etChat.setFocusableInTouchMode(false);
            } else {
                // The text is cleared only when the field was unfocusable, meaning it held the
                // mute notice, so a real draft survives this call.
                if (!etChat.isFocusable()) {
                    etChat.setText("");
                }
                etChat.setFocusable(true);
                etChat.setFocusableInTouchMode(true);
            }
        });
    }

    /**
     * Applies group info to the header, the mute flags, the pinned notice and the draft. A null
     * user means this account is no longer a member, so the screen shows a toast and closes.
     */
    private void setInfo(GroupInfo info) {
        if (info.getUser() == null) {
            ChatToastUtils.showCenter(R.string.toast_you_are_kicked_out);
            finish();
            return;
        }
        groupName = info.getGroupName();
        memberCount = info.getTotal();
        // Compared before overwriting, so the pinned adapter is only told when the role actually
        // changed.
        boolean roleChanged = roleType != info.getUser().getRoleType();
        roleType = info.getUser().getRoleType();
        tvTitle.setText(groupName);
        if (info.getShowOnline() == 1) {
            tvMemberAndOnline.setVisibility(View.VISIBLE);
        } else {
            tvMemberAndOnline.setVisibility(View.GONE);
        }
        tvMemberAndOnline.setText(getString(R.string.args_group_members_and_online, memberCount, info.getOnlineNum()));
        if (roleChanged && groupTopMsgAdapter != null) {
            groupTopMsgAdapter.setRoleType(roleType);
            groupTopMsgAdapter.notifyChanged();
        }
        ImageUtils.loadImageWithCorner(ivIcon, info.getGroupImg(), R.drawable.picture_image_placeholder, ResourceUtils.dp2px(4f));
        // An unread notice is pinned at index 0 as a type-10023 entry.
        if (!TextUtils.isEmpty(info.getNotice()) && info.getUser().getHasReadNotice() != 1) {
            inflateToppingMessages();
            toppingMsgList.add(0, new GroupToppingMsg(0, 10023, 0, "", info.getNotice()));
            if (groupTopMsgAdapter != null) {
                groupTopMsgAdapter.notifyChanged();
            }
        }
        Contact contact = DbController.getInstance(MyApplication.getApplication()).queryContactById(info.getNoticeBy());
        // The notice author is shown with this device's contact name when one exists, otherwise
        // with the server name.
        noticeByName = contact == null ? info.getNoticeByName() : contact.getDisplayName();
        noticeByImage = info.getNoticeByImg();
        noticeByDate = info.getNoticeDate();
        noticeByRole = info.getNoticeByRole();
        groupNotice = info.getNotice();
        // Room mute (chatStatus 0) never applies to roleType 1 or 2; user mute applies when
        // hasSpeaking is 0.
        if (roleType == 1 || roleType == 2) {
            roomShutUp = false;
        } else {
            roomShutUp = info.getChatStatus() == 0;
        }
        userShutUp = info.getUser().getHasSpeaking() == 0;
        refreshMessageLimit();
        if (!roomShutUp && !userShutUp) {
            // Both this and refreshMessageLimit post to etChat, and posts run in order. The draft
            // is therefore restored after the field has been cleared of any mute notice.
            etChat.post(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed) {
                        return;
                    }
                    String editCache = MMKVUtils.getUserDraft(MyApplication.getApplication().getMyId(), 1, groupId);
                    if (!TextUtils.isEmpty(editCache)) {
                        etChat.setText(editCache);
                        etChat.setSelection(editCache.length());
                    }
                }
            });
        }
    }

    /**
     * Updates the mute flags from a system event, then shows the event in the list and refreshes
     * the input. For 10008 and 10009 this user is affected when named either as userId or inside
     * userIds. The codes 10010 to 10012 are only shown.
     */
    private void systemMessage(SystemMessage message) {
        if (message.getCode() == 10006) {
            if (roleType == 1 || roleType == 2) {
                roomShutUp = false;
            } else {
                roomShutUp = true;
            }
        } else if (message.getCode() == 10007) {
            roomShutUp = false;
        } else if (message.getCode() == 10008) {
            if (message.getData().getUserId() != 0 && message.getData().getUserId() == MyApplication.getApplication().getMyId()) {
                userShutUp = true;
            } else {
                if (message.getData().getUserIds() != null && message.getData().getUserIds().length > 0) {
                    for (int i : message.getData().getUserIds()) {
                        if (i == MyApplication.getApplication().getMyId()) {
                            userShutUp = true;
                            break;
                        }
                    }
                }
            }
        } else if (message.getCode() == 10009) {
            if (message.getData().getUserId() != 0 && message.getData().getUserId() == MyApplication.getApplication().getMyId()) {
                userShutUp = false;
            } else {
                if (message.getData().getUserIds() != null && message.getData().getUserIds().length > 0) {
                    for (int i : message.getData().getUserIds()) {
                        if (i == MyApplication.getApplication().getMyId()) {
                            userShutUp = false;
                            break;
                        }
                    }
                }
            }
        }
        insertMessage(message);
        refreshMessageLimit();
    }

    /**
     * Applies an incoming message, first reconciling the echo of this user's own sends with the
     * local copies already shown.
     */
    private void newMessage(ChatMessage message) {
        // An echo of this user's text or quote replaces the local row that already has the same
        // msgId, which is the case once the send result has arrived.
        if (message.getMsgType() == 10000 || message.getMsgType() == 10031) {
            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                boolean update = false;
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof ChatMessage) {
                        ChatMessage item = (ChatMessage) mItems.get(i);
                        if (item.getFromId() == MyApplication.getApplication().getMyId() && (item.getMsgType() == 10000
                                || item.getMsgType() == 10031 || item.getMsgType() == 10025)) {
                            if (item.getMsgId() == message.getMsgId()) {
                                mItems.set(i, message);
                                mAdapter.notifyItemChanged(i);
                                update = true;
                                break;
                            }
                        }
                    }
                }
                // If the echo came before the send result, the local copy has no msgId yet, so the
                // newest row takes the echo's msgId when it is an own text-like message.
                if (!update) {
                    Object lastObject = mItems.get(mItems.size() - 1);
                    if (lastObject instanceof ChatMessage) {
                        ChatMessage lastMsg = (ChatMessage) lastObject;
                        if (lastMsg.getFromId() == MyApplication.getApplication().getMyId() && (lastMsg.getMsgType() == 10000
                                || lastMsg.getMsgType() == 10031 || lastMsg.getMsgType() == 10025)) {
                            lastMsg.setMsgId(message.getMsgId());
                            mAdapter.notifyItemChanged(mItems.size() - 1, "empty");
                        }
                    }
                }
            } else {
                insertMessage(message);
            }
        } else if (message.getFromId() == MyApplication.getApplication().getMyId()
                && (message.getMsgType() == 10001 || message.getMsgType() == 10036 || message.getMsgType() == 10035)) {
            boolean update = false;
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) instanceof LocalImageMessage
                        && message.getContent().equalsIgnoreCase(((LocalImageMessage) mItems.get(i)).getUrl())) {
                    mItems.set(i, message);
                    mAdapter.notifyItemChanged(i);
                    update = true;
                    break;
                } else if (mItems.get(i) instanceof LocalFileMessage && message.getMsgType() == 10035) {
                    FileBean info = new Gson().fromJson(message.getContent(), FileBean.class);
                    if (((LocalFileMessage) mItems.get(i)).getId() == info.getId()) {
                        mItems.set(i, message);
                        mAdapter.notifyItemChanged(i);
                        update = true;
                        break;
                    }
                }
            }
            if (!update) {
                insertMessage(message);
            }
        } else {
            insertMessage(message);
        }
        // Each applied message sends a read receipt for its own msgId.
        setMessageReadState(groupId, message.getMsgId());
    }

    /**
     * Sends read receipts only while the screen is resumed and has messages. The same code-10017
     * receipt goes out twice: once through sendOneMessage with the access token and once through
     * sendMessage with the sender id.
     */
    private void setMessageReadState(int id, long msgId) {
        if (mBinder != null && mBinder.getService() != null) {
            if (isResumed && mItems.size() != 0) {
                mBinder.getService().sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" +
                        MyApplication.getApplication().getToken() + "\",\"targetId\":\"" + id + "\",\"msgId\":" + msgId + ",\"chatType\":" +
                        1 + "}}");
                mBinder.getService().sendMessage("{\"code\":10017,\"data\":{\"fromId\":" +
                        MyApplication.getApplication().getMyId() + ",\"msgId\":" + msgId + ",\"toId\":" + id + "}}");
            }
        }
    }

    /**
     * Voice read receipt with isReadVoice set to 1. It is sent without the resumed check, because
     * it follows a playback the user started.
     */
    private void setVoiceMessageReadState(int id, long msgId) {
        if (mBinder != null && mBinder.getService() != null) {
            mBinder.getService().sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" +
                    MyApplication.getApplication().getToken() + "\",\"targetId\":\"" + id + "\",\"msgId\":" + msgId + ",\"isReadVoice\":1,\"chatType\":" +
                    1 + "}}");
        }
    }

    /**
     * Every list append goes through here so the new row is announced and the auto-scroll or
     * bottom tip rule is applied.
     */
    private void insertMessage(Object message) {
        mItems.add(message);
        mAdapter.notifyItemInserted(mItems.size() - 1);
        showBottomNewMsgTip();
    }

    /**
     * Follows the newest row when auto-scroll is on; otherwise shows the bottom tip so the user
     * knows something arrived below.
     */
    private void showBottomNewMsgTip() {
        if (mAutoScroll && mItems.size() > 0) {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null)
                mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
            Utils.hideView(tvNewMessageBottom);
        } else if (!mAutoScroll) {
            Utils.showView(tvNewMessageBottom);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // With no item animator, rows replaced in place (placeholder to sent message) do not
        // flicker.
        mRecyclerView.setItemAnimator(null);
        etChat.setHorizontallyScrolling(false);
        etChat.setMaxLines(4);
        // The emoji keyboard asks cantSpeak before opening, so a muted user gets the mute toast
        // instead of a keyboard.
        emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            public boolean controlShowKeyBroad() {
                return cantSpeak();
            }
        };
        // A sticker is sent straight as an image message with its remote url and a time-based id.
        // No local placeholder is inserted, so it shows up when the server echo arrives.
        EmotionKit.setStickerListener(item -> {
            LocalImageMessage img = new LocalImageMessage();
            img.setUrl(item.getUrl());
            img.setId(System.currentTimeMillis());
            viewModel.sendImageMessage(img);
        });
        emotionKeyBroad.setRootView(mRoot)
                .setInputLayout(inputLayout)
                .setEmotionLayout(emotionLayout)
                .setEditText(etChat)
                .setSwitchButton(ivEmoji, R.drawable.ic_dialogue_expression, R.drawable.ic_dialogue_keyborad)
                .build(MyApplication.getApplication());
        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                etChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            // Replaces the current selection with the emoji; Math.min and Math.max allow for a
            // selection made backwards. A negative start means there is no cursor, so the emoji is
            // appended.
            @Override
            public void onEmojiClick(SpannableString s) {
                int start = etChat.getSelectionStart();
                int end = etChat.getSelectionEnd();
                if (start < 0) {
                    etChat.append(s);
                } else {
                    etChat.getText().replace(Math.min(start, end), Math.max(start, end), s, 0, s.length());
                }
            }

            @Override
            public void onSendClick() {
                sendTextMessage();
            }
        });

        emotionKeyBroad.setListener(new EmotionKeyBroad.Listener() {
            // Opening either the emoji panel or the keyboard leaves voice mode and hides the more
            // menu, so only one input panel shows at a time.
            @Override
            public void onClickBtn() {
                Utils.hideView(moreMenu);
                if (!ivVoiceBtn.isSelected()) {
                    return;
                }
                ivVoiceBtn.setSelected(false);
                showInput();
            }

            @Override
            public void onShowKeyBroad() {
                Utils.hideView(moreMenu);
                if (!ivVoiceBtn.isSelected()) {
                    return;
                }
                ivVoiceBtn.setSelected(false);
                showInput();
            }

            @Override
            public void onHideKeyBroad() {

            }

            @Override
            public void onGetHeight(int height) {
                // The more menu takes the keyboard's height, so switching between them does not
                // move the message list.
                moreMenu.getLayoutParams().height = height;
            }
        });

        // When the input area moves up, for example oldBottom 1800 and bottom 1100 giving a
        // difference of 700, the list jumps to the newest row so it stays visible above the
        // keyboard.
        inputLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (noScroll) {
                noScroll = false;
                return;
            }
            if (oldBottom != 0 && oldBottom != bottom) {
                int judge = oldBottom - bottom;
                // This test is the same as judge > 0: only upward moves scroll, and a lower input
                // area is ignored.
                if ((judge >= 0 ? judge : 0) > 0) {
                    mRecyclerView.scrollToPosition(mItems.size() - 1);
                }
            }
        });
        atTextWatcher = new AtTextWatcher(new AtTextWatcher.AtListener() {
            @Override
            public void triggerAt() {
                if (isLongAt) {
                    return;
                }
                // Typing "@" opens the member picker, whose choice returns through RQ_AT.
                startActivityForResult(SelectAtMemberActivity.enter(GroupChatActivity.this, groupId, groupName, memberCount, roleType), RQ_AT);
            }

            // Keeps atList in step with the text when a mention is deleted.
            @Override
            public void onDelete(int index, CharSequence text) {
                String etText = etChat.getText().toString();
                // At index 0 the first mention is removed. Elsewhere, the count of character 8197
                // before the index picks the entry: with two such characters before it, atList[2]
                // is removed when it exists.
                if (index == 0 && atList.size() > 0) {
                    atList.remove(0);
                } else if (atList.size() > 0) {
                    String subStr = etText.substring(0, index);
                    String regString = String.valueOf(((char) 8197));
                    Pattern p = Pattern.compile(regString);
                    Matcher matcher = p.matcher(subStr);
                    int count = 0;
                    while (matcher.find()) {
                        count++;
                    }
                    if (atList.size() > count) {
                        atList.remove(count);
                    }
                }
            }
        });
        etChat.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text shows the send button in place of the more button. The send button also
                // stays while the reply bar is open, so a quoted reply can still be sent.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    Utils.hideView(ivMore);
                    Utils.showView(tvSend);
                } else {
                    if (rlReply.getVisibility() == View.GONE) {
                        Utils.hideView(tvSend);
                        Utils.showView(ivMore);
                    }
                }
            }
        });
        etChat.addTextChangedListener(atTextWatcher);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling closes the keyboard, the emoji panel and the more menu.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    emotionKeyBroad.hideKeyBroad();
                    Utils.hideView(moreMenu);
                    etChat.clearFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves of 50 px or less in one step leave auto-scroll unchanged, so small jitter
                // does not flip it.
                if (dy <= -50) {
                    mAutoScroll = false;
                }
                if (dy > 50) {
                    mAutoScroll = true;
                }
                // Reaching the bottom counts as having seen the newest rows, so the bottom tip is
                // hidden.
                if (!mRecyclerView.canScrollVertically(1)) {
                    Utils.hideView(tvNewMessageBottom);
                }
            }
        });
        // A tap on empty list space closes the input panels, the same as starting a scroll.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, v -> {
            emotionKeyBroad.hideKeyBroad();
            Utils.hideView(moreMenu);
            etChat.clearFocus();
        });

        // One listener shared by all message binders, so every row type behaves the same on taps
        // and long presses.
        ChatClickListener chatClickListener = new ChatClickListener() {
            @Override
            public void clickIcon(int position, ChatMessage message) {
                if (MyApplication.getApplication().getMyId() == message.getFromId()) {
                    UserInfoActivity.enter(GroupChatActivity.this, "" + MyApplication.getApplication().getMyId());
                } else {
                    UserInfoActivity.enterByGroup(GroupChatActivity.this, String.valueOf(message.getFromId()), roleType, message.getRoleType());
                }
            }

            @Override
            public void clickImage(int position, String url) {
                preView(url);
            }

            // A long press on a sender's avatar inserts a mention of that sender unless the viewer
            // is roleType 1, or roleType 2 with a sender whose roleType is below 2. In those cases
            // the manage menu opens instead.
            @Override
            public void longClickImage(View view, int position, ChatMessage message) {
                if (roleType != 1 && (roleType != 2 || message.getRoleType() >= 2)) {
                    isLongAt = true;
                    AtEntity entity = new AtEntity();
                    entity.setUserId(message.getFromId());
                    entity.setUserName(message.getFromName());
                    etChat.append("@");
                    atTextWatcher.insertTextForAt(etChat, entity.getUserName());
                    atList.add(entity);
                    isLongAt = false;
                } else {
                    showManageMenu(view, position, message);
                }
            }

            @Override
            public void longClickMessage(View view, int position, ChatMessage message) {
                showMenu(position, message, view);
            }

            @Override
            public void onClickQuote(String quoteContent) {
                new FullScreenQuoteDialog(GroupChatActivity.this, quoteContent).show();
            }

            @Override
            public void clickFile(int position, ChatMessage message) {
                enterFileDetail(message);
            }

            @Override
            public void clickSelected(int position, ChatMessage message) {
                changeSelectedState(message);
            }


            @Override
            public void clickSource(String extras) {
                // The source of a forwarded message is read as a user id and opens a one-to-one
                // chat.
                ChatActivity.enterChat(GroupChatActivity.this, Utils.parseSafeStringToInt(extras), null, null);
            }

            @Override
            public void onClickVideo(int position, String url) {
                preView(url);
            }

            @Override
            public void longClickVideo(View view, int position, ChatMessage message) {
                showMenu(position, message, view);
            }
        };
        // Resending a local image only repeats the message send when the url is already uploaded;
        // otherwise the upload is done again.
        LocalImageMessageViewBinder localImageMessageViewBinder = new LocalImageMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait());
        localImageMessageViewBinder.setListener(new LocalImageMessageViewBinder.Listener() {
            @Override
            public void onResend(LocalImageMessage imageMessage) {
                if (!TextUtils.isEmpty(imageMessage.getUrl())) {
                    viewModel.sendImageMessage(imageMessage);
                } else {
                    commonViewModel.uploadPics(imageMessage);
                }
            }

            @Override
            public void onClickLocalImage(LocalImageMessage message) {
                preView(message.getPath());
            }
        });
        BaseMessageViewBinder groupTextMessageViewBinder = new GroupTextMessageViewBinder();
        BaseMessageViewBinder selfGroupTextMessageViewBinder = new SelfGroupTextMessageViewBinder();
        BaseMessageViewBinder groupImageMessageViewBinder = new GroupImageMessageViewBinder();
        BaseMessageViewBinder selfGroupImageMessageViewBinder = new SelfGroupImageMessageViewBinder();
        SystemTipViewBinder systemTipViewBinder = new SystemTipViewBinder();
        systemTipViewBinder.setListener(new SystemTipViewBinder.Listener() {
            @Override
            public void onReEdit(ChatMessage message) {
                // Re-edit asks the server for the recalled message's text by its retractMsgId and
                // send time; the result fills the input.
                viewModel.requestReEditMsgInfo(1, "" + message.getRetractMsgId(), message.getSendTime());
            }
        });
        groupTextMessageViewBinder.setClickListener(chatClickListener);
        selfGroupTextMessageViewBinder.setClickListener(chatClickListener);
        groupImageMessageViewBinder.setClickListener(chatClickListener);
        selfGroupImageMessageViewBinder.setClickListener(chatClickListener);
        // System events get their own binder, separate from the ChatMessage system tips.
        mAdapter.register(SystemMessage.class, new GroupTipViewBinder());

        LocalVideoViewBinder localVideoViewBinder = new LocalVideoViewBinder(MyApplication.getApplication().getUserInfo().getPortrait());
        // Local videos use the same upload and send calls as images.
        localVideoViewBinder.setListener(new LocalVideoViewBinder.Listener() {
            @Override
            public void onResend(LocalVideoMessage imageMessage) {
                if (!TextUtils.isEmpty(imageMessage.getUrl())) {
                    viewModel.sendImageMessage(imageMessage);
                } else {
                    commonViewModel.uploadPics(imageMessage);
                }
            }

            @Override
            public void onClickVideo(LocalVideoMessage videoMessage) {
                preView(videoMessage.getPath());
            }
        });
        mAdapter.register(LocalVideoMessage.class, localVideoViewBinder);
        mAdapter.register(LocalImageMessage.class, localImageMessageViewBinder);

        GroupVoiceMessageViewBinder.OnVoicePlayListener voicePlayListener = new GroupVoiceMessageViewBinder.OnVoicePlayListener() {
            @Override
            public void onPlay(ChatMessage voiceMessage, int position) {
                playVoice(voiceMessage, position);
            }

            @Override
            public void onPause(ChatMessage voiceMessage, int position) {
                stopVoice();
            }
        };
        BaseMessageViewBinder groupVoiceMessageViewBinder = new GroupVoiceMessageViewBinder(this, voicePlayListener);
        BaseMessageViewBinder selfGroupVoiceMessageViewBinder = new SelfGroupVoiceMessageViewBinder(this, voicePlayListener);
        groupVoiceMessageViewBinder.setClickListener(chatClickListener);
        selfGroupVoiceMessageViewBinder.setClickListener(chatClickListener);

        BaseMessageViewBinder groupQuoteMessageViewBinder = new GroupQuoteMessageViewBinder(null, this);
        BaseMessageViewBinder selfGroupQuoteMessageViewBinder = new SelfGroupQuoteMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait(), this);
        groupQuoteMessageViewBinder.setClickListener(chatClickListener);
        selfGroupQuoteMessageViewBinder.setClickListener(chatClickListener);

        BaseMessageViewBinder groupFileMessageViewBinder = new GroupFileMessageViewBinder(null);
        BaseMessageViewBinder selfGroupFileMessageViewBinder = new GroupSelfFileMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait());
        FileLocalMessageViewBinder localFileMessageViewBinder = new FileLocalMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait());
        groupFileMessageViewBinder.setClickListener(chatClickListener);
        selfGroupFileMessageViewBinder.setClickListener(chatClickListener);
        // Cancelling a local file stops its upload and removes its row; tapping it opens file
        // details built from local data.
        localFileMessageViewBinder.setOnFileUploadListener(new FileLocalMessageViewBinder.OnFileUploadListener() {
            @Override
            public void onCancel(LocalFileMessage message) {
                cancelFileUpload(message);
            }

            @Override
            public void onFileClick(LocalFileMessage message) {
                enterFileDetail(message);
            }
        });
        mAdapter.register(LocalFileMessage.class, localFileMessageViewBinder);
        BaseMessageViewBinder selfGroupVideoMessageViewBinder = new SelfGroupVideoMessageViewBinder();
        BaseMessageViewBinder groupVideoMessageViewBinder = new GroupVideoMessageViewBinder();
        selfGroupVideoMessageViewBinder.setClickListener(chatClickListener);
        groupVideoMessageViewBinder.setClickListener(chatClickListener);


        BaseMessageViewBinder groupForwardTextMessageViewBinder = new GroupForwardTextMessageViewBinder();
        BaseMessageViewBinder selfGroupForwardTextMessageViewBinder = new SelfGroupForwardTextMessageViewBinder();
        groupForwardTextMessageViewBinder.setClickListener(chatClickListener);
        selfGroupForwardTextMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder groupForwardFileMessageViewBinder = new GroupForwardFileMessageViewBinder(null);
        groupForwardFileMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder selfGroupForwardFileMessageViewBinder = new SelfGroupForwardFileMessageViewBinder(null);
        selfGroupForwardFileMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder groupForwardImageMessageViewBinder = new GroupForwardImageMessageViewBinder();
        groupForwardImageMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder selfGroupForwardImageMessageViewBinder = new SelfGroupForwardImageMessageViewBinder();
        selfGroupForwardImageMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder groupForwardVideoMessageViewBinder = new GroupForwardVideoMessageViewBinder();
        groupForwardVideoMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder selfGroupForwardVideoMessageViewBinder = new SelfGroupForwardVideoMessageViewBinder();
        selfGroupForwardVideoMessageViewBinder.setClickListener(chatClickListener);

        // All ChatMessage rows share one adapter type; the linker below picks a binder for each
        // position.
        mAdapter.register(ChatMessage.class)
                .to(selfGroupTextMessageViewBinder,
                        groupTextMessageViewBinder,
                        systemTipViewBinder,

                        groupImageMessageViewBinder,
                        selfGroupImageMessageViewBinder,

                        groupVoiceMessageViewBinder,
                        selfGroupVoiceMessageViewBinder,

                        groupQuoteMessageViewBinder,
                        selfGroupQuoteMessageViewBinder,

                        groupFileMessageViewBinder,
                        selfGroupFileMessageViewBinder,

                        groupVideoMessageViewBinder,
                        selfGroupVideoMessageViewBinder,

                        groupForwardTextMessageViewBinder,
                        selfGroupForwardTextMessageViewBinder,

                        groupForwardFileMessageViewBinder,
                        selfGroupForwardFileMessageViewBinder,

                        groupForwardImageMessageViewBinder,
                        selfGroupForwardImageMessageViewBinder,

                        groupForwardVideoMessageViewBinder,
                        selfGroupForwardVideoMessageViewBinder)
                .withJavaClassLinker((position, message) -> {
                    // A message with a source is a forward and uses a forward binder by type:
                    // file, image, video, with every other type falling back to forward text. For
                    // example, a forwarded 10027 uses the forward text binder.
                    if (!TextUtils.isEmpty(message.getMsgSource())) {
                        if (message.getMsgType() == 10035) {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfGroupForwardFileMessageViewBinder.class;
                            } else {
                                return GroupForwardFileMessageViewBinder.class;
                            }
                        } else if (message.getMsgType() == 10001) {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfGroupForwardImageMessageViewBinder.class;
                            } else {
                                return GroupForwardImageMessageViewBinder.class;
                            }
                        } else if (message.getMsgType() == 10036) {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfGroupForwardVideoMessageViewBinder.class;
                            } else {
                                return GroupForwardVideoMessageViewBinder.class;
                            }
                        } else {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfGroupForwardTextMessageViewBinder.class;
                            } else {
                                return GroupForwardTextMessageViewBinder.class;
                            }
                        }
                    } else {
                        // Types 10013, 10024 and 10039 are shown as system tips. The rest pick
                        // their binder by type, with the self or other variant chosen by comparing
                        // fromId to this user: a 10027 from someone else uses
                        // GroupVoiceMessageViewBinder.
                        if (message.getMsgType() == 10013 ||
                                message.getMsgType() == 10024 || message.getMsgType() == 10039) {
                            return SystemTipViewBinder.class;
                        } else if (message.getMsgType() == 10001) {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfGroupImageMessageViewBinder.class;
                            } else {
                                return GroupImageMessageViewBinder.class;
                            }
                        } else if (message.getMsgType() == 10036) {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfGroupVideoMessageViewBinder.class;
                            } else {
                                return GroupVideoMessageViewBinder.class;
                            }
                        } else if (message.getMsgType() == 10027) {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfGroupVoiceMessageViewBinder.class;
                            } else {
                                return GroupVoiceMessageViewBinder.class;
                            }
                        } else if (message.getMsgType() == 10031) {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfGroupQuoteMessageViewBinder.class;
                            } else {
                                return GroupQuoteMessageViewBinder.class;
                            }
                        } else if (message.getMsgType() == 10035) {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return GroupSelfFileMessageViewBinder.class;
                            } else {
                                return GroupFileMessageViewBinder.class;
                            }
                        } else {
                            if (message.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfGroupTextMessageViewBinder.class;
                            } else {
                                return GroupTextMessageViewBinder.class;
                            }
                        }
                    }
                });
    }

    /**
     * Builds one gallery of every image and video row in list order, both sent and local, and
     * opens it at the tapped item.
     */
    private void preView(String url) {
        ArrayList<PreViewMediaMessage> previewList = new ArrayList<>();
        int currentPosition = 0;
        for (Object message : mItems) {
            if (message instanceof ChatMessage) {
                if (((ChatMessage) message).getMsgType() == 10036 || ((ChatMessage) message).getMsgType() == 10001) {
                    previewList.add(((ChatMessage) message));
                    if (((ChatMessage) message).getUrl().equalsIgnoreCase(url)) {
                        // The gallery opens at the last item whose url or path matches, ignoring
                        // case. With items [a, b, a] and url a, position 2 is used; with no match
                        // it stays 0.
                        currentPosition = previewList.size();
                        currentPosition -= 1;
                    }
                }
            } else if (message instanceof LocalVideoMessage) {
                previewList.add(((LocalVideoMessage) message));
                if (((LocalVideoMessage) message).getPath().equalsIgnoreCase(url)) {
                    currentPosition = previewList.size();
                    currentPosition -= 1;
                }
            } else if (message instanceof LocalImageMessage) {
                previewList.add(((LocalImageMessage) message));
                if (((LocalImageMessage) message).getPath().equalsIgnoreCase(url)) {
                    currentPosition = previewList.size();
                    currentPosition -= 1;
                }
            }
        }
        ImageViewerActivity.enter(GroupChatActivity.this, previewList, currentPosition);
    }

    /**
     * Toggles the selection of the row with this msgId and keeps forwardList in step. Then it
     * turns the delete and forward buttons on or off.
     */
    private void changeSelectedState(ChatMessage message) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage) {
                if (((ChatMessage) mItems.get(i)).getMsgId() == message.getMsgId()) {
                    ((ChatMessage) mItems.get(i)).setSelected(!((ChatMessage) mItems.get(i)).isSelected());
                    mAdapter.notifyItemChanged(i);
                    if (((ChatMessage) mItems.get(i)).isSelected()) {
                        forwardList.put((int) ((ChatMessage) mItems.get(i)).getMsgId(), (ChatMessage) mItems.get(i));
                    } else {
                        forwardList.remove((int) ((ChatMessage) mItems.get(i)).getMsgId());
                    }
                    break;
                }
            }
        }
        enableRewardBtn(tvMultipleDelete);
        enableRewardBtn(tvForward);
    }

    /**
     * The button is dimmed and disabled whenever nothing is selected.
     */
    private void enableRewardBtn(TextView tv) {
        if (forwardList.size() == 0) {
            tv.setTextColor(ResourceUtils.getColorById(R.color.forward_unable));
            tv.setSelected(false);
            tv.setEnabled(false);
        } else {
            tv.setTextColor(ResourceUtils.getColorById(R.color.color_name_group_chat));
            tv.setSelected(true);
            tv.setEnabled(true);
        }
    }

    /**
     * A sent file's content is parsed as a FileBean; a content that fails to parse shows a server
     * error toast.
     */
    private void enterFileDetail(ChatMessage message) {
        try {
            FileDetailActivity.enter(GroupChatActivity.this, new Gson().fromJson(message.getContent(), FileBean.class));
        } catch (Exception e) {
            e.printStackTrace();
            ChatToastUtils.show(R.string.toast_server_error);
        }
    }

    /**
     * Opens details for a file still uploading or just uploaded, taking its path, url and name
     * from the placeholder.
     */
    private void enterFileDetail(LocalFileMessage message) {
        FileBean info = new FileBean();
        info.setFilePath(message.getPath());
        info.setFileUrl(message.getUrl());
        info.setFileName(message.getFileName());
        info.setFileSize(message.getSize());
        info.setFileSuffix(message.getFileName().substring(message.getFileName().lastIndexOf(".") + 1).toLowerCase());
        FileDetailActivity.enter(GroupChatActivity.this, info);
    }

    /**
     * Only an upload still in progress, meaning a placeholder with no url, can be cancelled. A
     * finished one is left alone.
     */
    private void cancelFileUpload(LocalFileMessage message) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof LocalFileMessage) {
                if (((LocalFileMessage) mItems.get(i)).getId() == message.getId()) {
                    if (TextUtils.isEmpty(((LocalFileMessage) mItems.get(i)).getUrl())) {
                        commonViewModel.cancelUploadFile(message.getFileName());
                        mItems.remove(i);
                        mAdapter.notifyItemRemoved(i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Manage menu for a sender's avatar. Removal and mute are offered when the viewer is roleType
     * 1, or roleType 2 and the sender is roleType 3.
     */
    private void showManageMenu(View view, int position, ChatMessage message) {
        Contact contact = DbController.getInstance(MyApplication.getApplication()).queryContactById(message.getFromId());
        GroupChatManageMenuPopup groupChatManageMenuPopup = new GroupChatManageMenuPopup(GroupChatActivity.this, contact == null ? message.getFromName() : contact.getDisplayName(), roleType == 1 || (roleType == 2 && message.getRoleType() == 3), new GroupChatManageMenuPopup.OnMenuClickListener() {
            @Override
            public void clickAt() {
                isLongAt = true;
                AtEntity entity = new AtEntity();
                entity.setUserId(message.getFromId());
                if (contact != null) {
                    entity.setUserName(contact.getDisplayName());
                } else {
                    entity.setUserName(message.getFromName());
                }
                etChat.append("@");
                atTextWatcher.insertTextForAt(etChat, message.getFromName());
                atList.add(entity);
                isLongAt = false;
            }

            @Override
            public void kickOut() {
                // Removal asks for confirmation first, and stores the member id for the delete
                // result observer before sending the request.
                SimpleConfirmDialog confirmDialog = new SimpleConfirmDialog(GroupChatActivity.this);
                confirmDialog.show();
                confirmDialog.setTitle(R.string.title_common_tips);
                confirmDialog.setTip(R.string.tip_kick_out_group_mamber);
                confirmDialog.setOnClickListener(new BaseDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        JSONArray jsonArray = new JSONArray();
                        kickOutUserId = message.getFromId();
                        jsonArray.put(kickOutUserId);
                        groupViewModel.deleteGroupMember(groupId, jsonArray);
                        showLoadingDialog();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onShutUp() {
                // Sends the mute request for the pressed member; the result observer shows success
                // or failure.
                groupViewModel.setMemberSpeakable(groupId, message.getFromId(), 1);
            }
        });
        groupChatManageMenuPopup.showAsDropDown(view);
    }

    /**
     * Loads newer history below, but only in jump mode. The newest loaded msgId is the anchor;
     * with no ChatMessage loaded, load-more ends and is turned off.
     */
    @Override
    public void loadMore() {
        if (jumpId != -1L) {
            long msgId = 0;
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) != null && mItems.get(i) instanceof ChatMessage) {
                    msgId = ((ChatMessage) mItems.get(i)).getMsgId();
                    break;
                }
            }
            if (msgId != 0) {
                viewModel.requestChatHistory(2, msgId);
            } else {
                mRefreshLayout.finishLoadMore(false);
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Pull at the top loads older history anchored on the oldest loaded msgId, and also reloads
     * the pinned list. With nothing loaded there is no anchor, so refresh is turned off.
     */
    @Override
    public void refresh() {
        long msgId = 0;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) != null && mItems.get(i) instanceof ChatMessage) {
                msgId = ((ChatMessage) mItems.get(i)).getMsgId();
                break;
            }
        }
        if (msgId != 0) {
            viewModel.requestChatHistory(msgId);
            groupViewModel.requestTopMsg(groupId);
        } else {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.setEnableRefresh(false);
            ChatToastUtils.showCenter(R.string.toast_no_more_chat_history);
        }
    }


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    public void onResume() {
        super.onResume();
        emotionKeyBroad.onResume();
        isResumed = true;
        // A bound service with a dropped socket gets a new URL. In every other case the service
        // is bound, unless this screen is already bound.
        if (Utils.isServiceRunning(MyApplication.getApplication(), ImService.class)) {
            if (mBinder != null && !mBinder.getService().isWebSocketConnected()) {
                showLoadingDialog(R.string.connecting_chat_server);
                viewModel.requestSocketUrl();
            } else if (mConnection == null) {
                bindService();
            }
        } else {
            showLoadingDialog(R.string.connecting_chat_server);
            viewModel.requestSocketUrl();
        }
        // isResumed was just set, so this read receipt for the newest message is allowed to go
        // out.
        setReadState();
        showToppingMsg();
    }

    /**
     * Makes sure the pinned header exists each time the screen resumes.
     */
    private void showToppingMsg() {
        inflateToppingMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        emotionKeyBroad.onPause();
        // A muted input holds the mute notice instead of user text, so no draft is saved then. An
        // empty input saves null.
        if (!userShutUp && !roomShutUp) {
            MMKVUtils.saveUserDraft(MyApplication.getApplication().getMyId(), 1, groupId, Utils.isEditTextEmpty(etChat) ? null : etChat.getText().toString());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here on new messages no longer send read receipts.
        isResumed = false;
    }

    @OnClick(R.id.tv_photo)
    public void onPickPic() {
        // Gallery picker: up to 9 items with at most 1 video, camera recording up to 20 seconds,
        // and files over 157286400 bytes (150 MiB) filtered out. Results come back with request
        // code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll()).maxSelectNum(9).minSelectNum(0).maxVideoSelectNum(1).isWithVideoImage(true)
                .isCompress(true).isCamera(true).recordVideoSecond(20).filterMaxFileSize(157286400L).showFilterFile(true).imageEngine(GlideEngine.createGlideEngine())
                .isPreviewVideo(true).selectionMode(2).isMaxSelectEnabledMask(true).isUseCustomCamera(true).isOriginalImageControl(true).isDisplayOriginalSize(false).isPreviewImage(true).isPreviewVideo(true).isEditorImage(true).setPictureUIStyle(Utils.picSelectorUiStyle())
                .forResult(188);
    }

    @OnClick(R.id.tv_camera)
    public void onPickCamera() {
        // Camera capture of a photo or a video of up to 20 seconds; the result comes back with
        // request code 909.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll()).isCompress(true).recordVideoSecond(20).isUseCustomCamera(true).imageEngine(GlideEngine.createGlideEngine())
                .forResult(909);
    }

    /**
     * Checks run in this order: mute, empty input, then the 2000 ms throttle; only a send that
     * passes all three updates lastSendTime.
     */
    @OnClick(R.id.tv_send)
    public void sendTextMessage() {
        if (cantSpeak()) {
            return;
        }
        if (Utils.isEditTextEmpty(etChat)) {
            ChatToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }
        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ChatToastUtils.show(R.string.toast_chat_intput_too_frequently);
            return;
        }
        lastSendTime = System.currentTimeMillis();
        // The text is read before the input is cleared, and clearing it resets the send button
        // through the text watcher.
        String msg = etChat.getText().toString();
        etChat.setText("");
        if (!Utils.isEmpty(atList)) {
            // Mention ids and names are joined with a trailing comma: users 12 and 34 give
            // "12,34,". The same strings go to the server and to the local copy.
            StringBuilder atBuilder = new StringBuilder();
            StringBuilder atNamesBuilder = new StringBuilder();
            for (AtEntity id : atList) {
                atBuilder.append(id.getUserId()).append(",");
                atNamesBuilder.append(id.getUserName()).append(",");
            }
            // The local copy and the request share lastSendTime, which is how the later send
            // result finds this row.
            viewModel.sendTextMessage(quoteBean, atBuilder.toString(), atNamesBuilder.toString(), msg, lastSendTime);
            atList.clear();
            createLocalTextMessage(msg, quoteBean, atBuilder.toString(), atNamesBuilder.toString(), lastSendTime);
        } else {
            createLocalTextMessage(msg, quoteBean, null, null, lastSendTime);
            viewModel.sendTextMessage(quoteBean, null, null, msg, lastSendTime);
        }
        Utils.hideView(rlReply, tvSend);
        Utils.showView(ivMore);
        quoteBean = null;
    }

    /**
     * Builds the local copy of a text send as type 10031 with quote fields when quoting, otherwise
     * type 10000. These are the types that newMessage and the send result observer match on.
     */
    private void createLocalTextMessage(String text, QuoteBean quoteBean, String at, String atNames, long sendTime) {
        ChatMessage message = new ChatMessage();
        message.setChatType(1);
        message.setSendTime(sendTime);
        message.setFromId(MyApplication.getApplication().getMyId());
        if (MyApplication.getApplication().getUserInfo() != null) {
            message.setFromName(MyApplication.getApplication().getUserInfo().getNickName());
            message.setFromImg(MyApplication.getApplication().getUserInfo().getPortrait());
            message.setRoleType(roleType);
        }
        message.setToId(groupId);
        message.setToName(groupName);
        message.setContent(text);
        if (quoteBean != null) {
            message.setMsgType(10031);
            message.setQuoteContent(quoteBean.getQuoteContent());
            message.setQuoteMsgType(quoteBean.getQuoteMsgType());
            message.setQuoteNickName(quoteBean.getQuoteNickName());
        } else {
            message.setMsgType(10000);
        }
        message.setAt(at);
        message.setAtNames(atNames);
        insertMessage(message);
    }

    @OnClick(R.id.iv_icon)
    public void onClickIcon() {
        // Opens the group page for a result, so changes made there can be applied here.
        Intent intent = new Intent(this, GroupPageActivity.class);
        intent.putExtra(EXTRA_ID, groupId);
        startActivityForResult(intent, RQ_REFRESH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked item becomes a local image or video placeholder, chosen by its mime type,
        // with an id from the current time. The placeholder is shown first and then uploaded.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                for (LocalMedia media : selectList) {
                    if (media.getMimeType().contains("image/")) {
                        LocalImageMessage imageMessage = new LocalImageMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                        insertMessage(imageMessage);
                        commonViewModel.uploadPics(imageMessage);
                    } else {
                        LocalVideoMessage videoMessage = new LocalVideoMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                        insertMessage(videoMessage);
                        commonViewModel.uploadPics(videoMessage);
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 909) {
            // The camera returns one item, so only the first is used.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                if (media.getMimeType().contains("image/")) {
                    LocalImageMessage imageMessage = new LocalImageMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                    insertMessage(imageMessage);
                    commonViewModel.uploadPics(imageMessage);
                } else {
                    LocalVideoMessage videoMessage = new LocalVideoMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                    insertMessage(videoMessage);
                    commonViewModel.uploadPics(videoMessage);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == RQ_REFRESH) {
            if (data != null) {
                // The group page can ask for several changes at once; each extra is checked in
                // turn.
                if (data.getBooleanExtra(DELETE_GROUP, false)) {
                    finish();
                }
                if (data.getBooleanExtra(CLEAR_RECORD, false)) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(data.getStringExtra(GROUP_NAME))) {
                    groupName = data.getStringExtra(GROUP_NAME);
                    tvTitle.setText(groupName);
                }
                // A missing online extra counts as 1, so the member and online line stays visible.
                if (data.getIntExtra(GROUP_ONLINE, 1) == 1) {
                    tvMemberAndOnline.setVisibility(View.VISIBLE);
                } else {
                    tvMemberAndOnline.setVisibility(View.GONE);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == RQ_AT) {
            if (data != null) {
                // The picker returns the chosen member; it is inserted as a mention and added to
                // atList in text order.
                AtEntity entity = data.getParcelableExtra("extra_at");
                atTextWatcher.insertTextForAt(etChat, entity.getUserName());
                atList.add(entity);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_FILE) {
            if (data == null) {
                return;
            }
            parseFiles(data);
        }
    }

    /**
     * 解析文件
     */
    private void parseFiles(Intent data) {
        if (data.getData() != null) {
            sendFile(data.getData());
        } else {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                Uri[] uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    uris[i] = item.getUri();
                    sendFile(uris[i]);
                }
            }
        }
    }

    /**
     * 发送文件传输至服务器
     */
    private void sendFile(Uri uri) {
        // Resolves the uri to a file path. A path that cannot be resolved, or a file that does not
        // exist, gets a not-found toast.
        String pathStr = null;
        try {
            pathStr = FileUtils.getPath(this, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pathStr == null) {
            ChatToastUtils.show(getString(R.string.file_not_exist));
            return;
        }
        File file = new File(pathStr);
        if (file.exists()) {
            // 1024 * 1024 * 10 * 15 is 157286400 bytes, 150 MiB; the toast receives 15 * 10 = 150
            // as its size argument.
            if (FileUtils.getFileSize(file) > 1024 * 1024 * 10 * 15) {
                ChatToastUtils.showCenter(R.string.toast_file_is_too_large, 15 * 10L);
                return;
            }
            String md5 = "";
            // The md5 is computed over the whole file and stored as lowercase hex. A read error
            // leaves it as an empty string and the upload still goes ahead.
            try (FileInputStream inputStream = new FileInputStream(pathStr)) {
                md5 = new String(Hex.encodeHex(DigestUtils.md5(inputStream)));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The newest placeholder is also kept in a field, so onDestroy can cancel its upload
            // by file name.
            localFileMessage_uploading = new LocalFileMessage(System.currentTimeMillis(), file.getName(), pathStr, FileUtils.getFileSize(file), md5);
            insertMessage(localFileMessage_uploading);
            commonViewModel.uploadFiles(localFileMessage_uploading);
        } else {
            ChatToastUtils.show(getString(R.string.file_not_exist));
        }
    }

    /**
     * Last file placeholder created by sendFile; onDestroy uses it to cancel that upload.
     */
    public LocalFileMessage localFileMessage_uploading;

    @OnClick(R.id.tv_new_message_bottom)
    public void toBottom() {
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
        }
        Utils.hideView(tvNewMessageBottom);
    }

    /**
     * Unread messages are above the loaded history, so the tip scrolls to the top of the list.
     */
    @OnClick(R.id.tv_new_message)
    public void onClickNewMessage() {
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            mRecyclerView.getLayoutManager().scrollToPosition(0);
        }
        Utils.hideView(tvNewMessage);
    }

    /**
     * Releases the view model, the service binding and any playing voice, and cancels the last
     * file upload if one was started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroyed();
        }
        unbindService();
        stopPlayVoice();
        if (localFileMessage_uploading != null) {
            commonViewModel.cancelUploadFile(localFileMessage_uploading.getFileName());
        }
    }

    /**
     * 解绑IM服务
     */
    public void unbindService() {
        if (mBinder != null && messageListener != null) {
            mBinder.getService().removeMessageListener(messageListener);
        }
        if (mConnection != null) {
            unbindService(mConnection);
            mConnection = null;
        }
    }

    public int getGroupId() {
        return groupId;
    }

    @OnClick(R.id.iv_more)
    public void showMoreMenu() {
        if (moreMenu.getVisibility() == View.VISIBLE) {
            Utils.hideView(moreMenu);
        } else {
            Utils.showView(moreMenu);
            // Only the keyboard is hidden here, so the more menu takes its place without the emoji
            // panel opening.
            emotionKeyBroad.hideKeyBroadOnly();
        }
    }

    @OnClick(R.id.iv_cancel_reply)
    public void cancelReply() {
        Utils.hideView(rlReply, tvSend);
        Utils.showView(ivMore);
        quoteBean = null;
    }

    /**
     * Switches between voice and text input. In voice mode a long press asks for microphone
     * permission when needed and then starts recording.
     */
    @OnClick(R.id.iv_voice_or_text)
    public void onClickVoice(View view) {
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            Utils.hideView(moreMenu);
            emotionKeyBroad.hideKeyBroadOnly();
            etChat.setMaxLines(1);
            Utils.showView(tvVoiceState);
            switchVoiceState(false);
            etChat.setEnabled(false);
            tvVoiceState.setOnLongClickListener(v -> {
                if (!AndPermission.hasPermissions(this, new String[]{"android.permission.RECORD_AUDIO"})) {
                    AndPermission.with(this)
                            .runtime()
                            .permission("android.permission.RECORD_AUDIO")
                            .onGranted(permissions -> {
                                showVoiceInput();
                            }).onDenied(permissions -> {
                        ChatToastUtils.show(R.string.toast_no_permission_scan);
                    }).rationale(new CommonRationale()).start();
                } else {
                    showVoiceInput();
                }
                return true;
            });
        } else {
            etChat.setMaxLines(4);
            etChat.setEnabled(true);
            etChat.setSelection(etChat.length());
            Utils.hideView(tvVoiceState);
            emotionKeyBroad.showKeyboard();
            tvVoiceState.setOnLongClickListener(null);
        }
    }

    /**
     * Puts the text input back after voice mode is left from the keyboard or emoji button.
     */
    private void showInput() {
        etChat.setMaxLines(4);
        etChat.setEnabled(true);
        etChat.setSelection(etChat.length());
        Utils.hideView(tvVoiceState);
        tvVoiceState.setOnLongClickListener(null);
    }

    /**
     * Starts recording and then tracks the same touch until release. Y is measured from the button
     * top, so dragging more than 200 px above the button arms cancel.
     */
    private void showVoiceInput() {
        startRecord();
        Utils.showView(llSpeakState, microphone, tvTipCancel);
        Utils.hideView(tvCancelState);
        tvVoiceState.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Within 200 px the normal microphone hint shows, unless the last-seconds
                    // countdown is showing.
                    if (event.getY() >= -200) {
                        if (llCutDown.getVisibility() != View.VISIBLE) {
                            Utils.showView(llSpeakState, microphone, tvTipCancel);
                        }
                        Utils.hideView(tvCancelState);
                    } else {
                        Utils.showView(tvCancelState);
                        Utils.hideView(microphone, tvTipCancel);
                    }
                    break;
                default:
                    tvVoiceState.setOnTouchListener(null);
                    Utils.hideView(llSpeakState, tvCancelState, llCutDown);
                    // On release within range the clip is uploaded only if stopRecord reports over
                    // one second and the file exists; otherwise the too-short tip shows for 2000
                    // ms. Releasing at y -250 cancels instead.
                    if (event.getY() >= -200) {
                        if (stopRecord() && new File(voicePath).exists()) {
                            viewModel.uploadVoice(voicePath);
                        } else {
                            Utils.showView(tvVoiceShort);
                            tvVoiceShort.postDelayed(() -> Utils.hideView(tvVoiceShort), 2000);
                        }
                    } else {
                        cancelRecord();
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * 切换speakState和cancelSpeakState
     */
    private void switchVoiceState(boolean closeOrOpen) {
        if (closeOrOpen) {
            tvVoiceState.setText(R.string.voice_state_send);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_send);
        } else {
            tvVoiceState.setText(R.string.voice_state_speak);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_speak);
        }
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置音频文件的编码
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // 设置录制的音频文件保存路径
            String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.getDefault())) + ".m4a";
            File file = new File(getExternalCacheDir() + "/voice/");

            if (!file.exists()) {
                file.mkdirs();
            }
            voicePath = getExternalCacheDir() + "/voice/" + fileName;
            mMediaRecorder.setOutputFile(voicePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            updateMicStatus();
            // The timer text is computed by the tick listener from System.currentTimeMillis minus
            // this base, so both must use the same clock.
            mVoiceTimer.setBase(System.currentTimeMillis());
            mVoiceTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    long millis = System.currentTimeMillis() - chronometer.getBase();
                    Date date = new Date(millis);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    // Formatting in UTC makes the elapsed millis read as a duration: 61234 ms
                    // shows as 01:01.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    mVoiceTimer.setText(simpleDateFormat.format(date));
                    // Past 60500 ms the recording stops itself and uploads. From 55000 ms the
                    // remaining whole seconds show: at 57300 ms, 60 - 57 = 3.
                    if (millis > 60500) {
                        tvVoiceState.setOnTouchListener(null);
                        Utils.hideView(llSpeakState, tvCancelState, llCutDown);
                        stopRecord();
                        viewModel.uploadVoice(voicePath);
                    } else if (millis >= 55000) {
                        int restSeconds = 60 - (int) (millis / 1000);
                        tvCutDownTip.setText(restSeconds + "");
                        Utils.showView(llCutDown);
                    }
                }
            });
            mVoiceTimer.start();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // A recorder that failed to prepare or start is fully released and nulled, and the
            // method returns before the button switches to its recording look.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        switchVoiceState(true);
    }

    /**
     * 更新话筒状态
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null && microphone != null) {
            int ratio = mMediaRecorder.getMaxAmplitude() / BASE;
            if (ratio > 1) {
                int num = (int) (Math.log10(ratio) * 100);
                if (num > 100) {
                    num = 100;
                }
                microphone.setProgress(num);
            } else {
                microphone.setProgress(10.0F);
            }
            microphone.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * 停止录音
     */
    public boolean stopRecord() {
        switchVoiceState(false);
        microphone.removeCallbacks(mUpdateMicStatusTimer);
        long millis = System.currentTimeMillis() - mVoiceTimer.getBase();
        mVoiceTimer.stop();
        //没有启动MediaRecorder
        if (mMediaRecorder == null)
            return false;
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            boolean result = (millis > 1000);
            if (!result) {
                deleteFile();
            }
            return result;
        } catch (RuntimeException e) {
            e.printStackTrace();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            deleteFile();
            return false;
        }
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        switchVoiceState(false);
        try {
            mVoiceTimer.stop();
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            deleteFile();
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            deleteFile();
        }
    }

    /**
     * 删除音频文件
     */
    private void deleteFile() {
        File file = new File(voicePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Plays one voice message, first stopping any current playback and resetting its row's icon.
     */
    private void playVoice(ChatMessage voice, int index) {
        if (mediaPlayer != null) {
            stopPlayVoice();
            refreshLast();
        }
        mediaPlayer = MediaPlayer.create(this, Utils.getVoiceUri(voice.getContent()));
        // When playback ends, the row's icon is reset and the player released. A message with
        // isDestroy 1 sends its voice read receipt only at this point.
        mediaPlayer.setOnCompletionListener(mp -> {
            voice.setPlaying(false);
            mAdapter.notifyItemChanged(index, "refresh_play_state");
            stopPlayVoice();
            if (voice.getIsDestroy() == 1) {
                setVoiceMessageReadState(groupId, voice.getMsgId());
            }
        });
        mediaPlayer.start();
        voice.setPlaying(true);
        lastVoice = voice.getContent();
        // Someone else's voice is marked read locally as soon as it starts; the payload names
        // which parts of the row to redraw.
        if (voice.getFromId() != MyApplication.getApplication().getMyId()) {
            voice.setReadVoiceStatus(1);
            mAdapter.notifyItemChanged(index, "refresh_play_and_read__state");
        } else {
            mAdapter.notifyItemChanged(index, "refresh_play_state");
        }
        if (voice.getIsDestroy() != 1) {
            setVoiceMessageReadState(groupId, voice.getMsgId());
        }
    }


    /**
     * Resets the play icon of the first voice row whose content matches lastVoice, ignoring case.
     */
    private void refreshLast() {
        if (TextUtils.isEmpty(lastVoice)) {
            return;
        }
        int index = -1;
        for (Object item : mItems) {
            index += 1;
            if (item instanceof ChatMessage) {
                ChatMessage voice = (ChatMessage) item;
                if (voice.getMsgType() == 10027) {
                    if (voice.getContent().equalsIgnoreCase(lastVoice)) {
                        voice.setPlaying(false);
                        mAdapter.notifyItemChanged(index, "refresh_play_state");
                        break;
                    }
                }
            }
        }
    }

    private void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void stopVoice() {
        stopPlayVoice();
        refreshLast();
    }

    /**
     * A new intent for this screen finishes it and starts a fresh one, so every field and observer
     * is set up again for the new group.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    @OnClick(R.id.tv_file)
    public void onPickFile() {
        // Opens any openable file type with the system picker; the result returns through
        // REQUEST_CODE_FILE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    /**
     * Switches between the normal input bar and the multi-select menu. Entering multi-select hides
     * the keyboard and sets noScroll so the resulting layout change does not scroll the list.
     */
    private void showForwardBtn(boolean enable) {
        llMultipleMenu.setVisibility(enable ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(enable ? View.VISIBLE : View.GONE);
        layoutInput.setVisibility(enable ? View.GONE : View.VISIBLE);
        ivBack.setVisibility(enable ? View.GONE : View.VISIBLE);
        Utils.hideView(emotionLayout, moreMenu, rlReply);
        if (enable) {
            noScroll = true;
            KeyboardUtil.hide(this, etChat);
        }
    }

    /**
     * Forwards only message types that Utils.enableForward allows. If some types are not allowed,
     * a dialog confirms forwarding the rest; if none are allowed, only a toast shows.
     */
    @OnClick(R.id.tv_forward)
    public void onForwardClick() {
        ArrayList<ChatMessage> list = new ArrayList<>();
        boolean disable = false;
        for (int i = 0; i < forwardList.size(); i++) {
            if (Utils.enableForward(forwardList.valueAt(i).getMsgType())) {
                list.add(forwardList.valueAt(i));
            } else {
                disable = true;
            }
        }
        if (disable) {
            if (list.size() == 0) {
                ChatToastUtils.show(R.string.toast_forward_limit_tip);
            } else {
                ForwardLimitDialog forwardLimitDialog = new ForwardLimitDialog(this);
                forwardLimitDialog.setOnClickListener(new BaseDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        ForwardActivity.enter(GroupChatActivity.this, list);
                        // Multi-select ends one second after ForwardActivity starts, not at once.
                        new Handler().postDelayed(GroupChatActivity.this::onCancelForwardClick, 1000);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                forwardLimitDialog.show();
            }
        } else {
            ForwardActivity.enter(this, list);
            new Handler().postDelayed(this::onCancelForwardClick, 1000);
        }
    }

    @OnClick(R.id.tv_multiple_delete)
    public void onDeleteMsg() {
        // Sends one delete request for all selected ids, comma-joined with a trailing comma. Rows
        // disappear when the server's 10040 broadcast reaches messageListener.
        showConfirmDelete(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < forwardList.size(); i++) {
                    sb.append(forwardList.valueAt(i).getMessageId()).append(",");
                }
                mBinder.getService().sendOneMessage("{\"code\":10040,\"data\":{\"accessToken\":\"" + MyApplication.getApplication().getToken() + "\",\"chatId\":" + groupId + ",\"msgIds\":\"" + sb.toString() + "\",\"messageType\":1}}");
                showForwardBtn(false);
                showMultiSelect(false, null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelForwardClick() {
        showForwardBtn(false);
        showMultiSelect(false, null);
    }

    /**
     * One dialog is reused for every delete. A second request while it is showing is ignored, so
     * the first listener is kept.
     */
    private void showConfirmDelete(BaseDialog.OnClickListener onClickListener) {
        if (simpleConfirmDialog == null) {
            simpleConfirmDialog = new SimpleConfirmDialog(GroupChatActivity.this);
        } else {
            if (simpleConfirmDialog.isShowing()) {
                return;
            }
        }
        simpleConfirmDialog.setOnClickListener(onClickListener);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(R.string.title_common_tips);
        simpleConfirmDialog.setTip(R.string.confirm_delete_msg);
    }


    /**
     * Sends one read receipt for the newest ChatMessage only, and only while resumed with a
     * non-empty list.
     */
    private void setReadState() {
        if (!isResumed || mItems.size() == 0) {
            return;
        }
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage) {
                ChatMessage message = (ChatMessage) mItems.get(i);
                setMessageReadState(groupId, message.getMsgId());
                return;
            }
        }
    }


    /**
     * On connect, the listener is registered and a 10017 message with msgId Integer.MAX_VALUE
     * (2147483647) is sent for this group.
     */
    private void bindService() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                mBinder = (ImService.IMBinder) iBinder;
                mBinder.getService().addMessageListener(messageListener);
                mBinder.getService().sendMessage("{\"code\":10017,\"data\":{\"fromId\":" + MyApplication.getApplication().getMyId() + ",\"msgId\":" + Integer.MAX_VALUE + ",\"toId\":" + groupId + "}}");
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        bindService(new Intent(this, ImService.class), mConnection, BIND_AUTO_CREATE);
    }

    private boolean isToppingMsg(long msgId) {
        if (Utils.isEmpty(toppingMsgList)) {
            return false;
        }
        boolean isTopping = false;
        for (GroupToppingMsg msg : toppingMsgList) {
            if (msg.getMsgId() == msgId) {
                isTopping = true;
                break;
            }
        }
        return isTopping;
    }

    /**
     * The message is already pinned here, so operation 1 is always sent.
     */
    private void changeToppingStatus(GroupToppingMsg msg) {
        groupViewModel.changeMessageToppingStatus(groupId, 1, msg.getMsgId(), msg.getMsgType());
    }

    /**
     * Sends 1 when the message is in toppingMsgList and 0 when it is not, so one call serves both
     * menu buttons.
     */
    private void changeToppingStatus(ChatMessage chatMessage) {
        int operation = isToppingMsg(chatMessage.getMsgId()) ? 1 : 0;
        groupViewModel.changeMessageToppingStatus(groupId, operation, chatMessage.getMsgId(), chatMessage.getMsgType());
    }

    /**
     * Builds the long-press menu. Message age is in minutes; it defaults to 5 when unknown, which
     * makes it too old for a self-recall.
     */
    private void showMenu(int position, ChatMessage message, View v) {
        long date = 5;
        if (message.getSendTime() != 0) {
            date = (System.currentTimeMillis() - message.getSendTime()) / (1000 * 60);
        } else if (!TextUtils.isEmpty(message.getTime())) {
            date = DateUtils.dateDiff(message.getTime(), DateUtils.getStringDate());
        }
        boolean isSelf = message.getFromId() == MyApplication.getApplication().getMyId();
        // Recall is offered to roleType 1 for any message, to roleType 2 for a roleType-3 sender,
        // and to the sender within 5 minutes: a message sent 3 minutes ago can be recalled by its
        // sender.
        boolean showRecall = roleType == 1 || (roleType == 2 && message.getRoleType() == 3) || (date < 5 && isSelf);
        boolean isAudio = message.getMsgType() == 10027;
        boolean isTopping = isToppingMsg(message.getMsgId());
        menuPopup = new ChatMenuPopup(GroupChatActivity.this, message.getMsgType(), showRecall, isSelf, false, isAudio, roleType == 1 || roleType == 2, isTopping, new ChatMenuPopup.OnMenuClickListener() {
            @Override
            public void onCopy() {
                Utils.copyToClipboard(message.getContent(), GroupChatActivity.this);
                ChatToastUtils.show(getString(R.string.copy_to_clipboard));
            }

            @Override
            public void onForward() {
                ArrayList<ChatMessage> list = new ArrayList<>();
                list.add(message);
                ForwardActivity.enter(GroupChatActivity.this, list);
            }

            @Override
            public void onRecall() {
                recall(message);
            }

            @Override
            public void onDelete() {
                showConfirmDelete(new BaseDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        // A single delete sends that message's msgId; the row is removed when the
                        // 10040 broadcast comes back.
                        mBinder.getService().sendOneMessage("{\"code\":10040,\"data\":{\"accessToken\":\"" + MyApplication.getApplication().getToken() + "\",\"chatId\":" + groupId + ",\"msgIds\":\"" + message.getMsgId() + "\",\"messageType\":1}}");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onDismiss() {
                // Removes any text selection left on the pressed bubble when the menu closes.
                if (v instanceof TextView && ((TextView) v).getText() instanceof Spannable) {
                    Selection.removeSelection((Spannable) ((TextView) v).getText());
                }
            }

            @Override
            public void onReply() {
                // The reply bar shows the sender name on one line and the content below it, or an
                // image label for type 10001. The quote and a mention of the original sender are
                // both added.
                Utils.showView(rlReply);
                StringBuilder sb = new StringBuilder();
                sb.append(message.getDisplayName()).append("\n");
                if (message.getMsgType() == 10001) {
                    sb.append(ResourceUtils.getString(R.string.msg_type_image));
                } else {
                    sb.append(message.getContent());
                }
                tvReply.setText(sb);
                quoteBean = new QuoteBean(message.getFromName(), message.getContent(), message.getMsgType());
                isLongAt = true;
                AtEntity entity = new AtEntity();
                entity.setUserId(message.getFromId());
                entity.setUserName(message.getFromName());
                etChat.append("@");
                atTextWatcher.insertTextForAt(etChat, entity.getUserName());
                atList.add(entity);
                isLongAt = false;
                etChat.requestFocus();
            }

            @Override
            public void onMultiSelect() {
                showForwardBtn(true);
                showMultiSelect(true, message);
            }

            @Override
            public void onClickToppingBtn() {
                // The menu is closed first, and changeToppingStatus decides from toppingMsgList
                // whether this is a pin or an unpin.
                menuPopup.dismiss();
                changeToppingStatus(message);
            }

            @Override
            public void onClickRemoveToppingBtn() {
                menuPopup.dismiss();
                changeToppingStatus(message);
            }
        }, new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
            }

            @Override
            public void onEmojiClick(SpannableString spanString) {
                // Sends the reaction; the server's 10037 event adds it to the row.
                viewModel.emojiReply(message.getMsgId(), spanString.toString());
                menuPopup.dismiss();

            }

            @Override
            public void onSendClick() {

            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The menu shows 56 dp in from the side the bubble is on and 72 dp above the pressed
        // view's top.
        if (message.getFromId() == MyApplication.getApplication().getMyId()) {
            menuPopup.showAtLocation(v, Gravity.TOP | Gravity.END, ResourceUtils.dp2px(56), location[1] - ResourceUtils.dp2px(72));
        } else {
            menuPopup.showAtLocation(v, Gravity.TOP | Gravity.START, ResourceUtils.dp2px(56), location[1] - ResourceUtils.dp2px(72));
        }
    }

    /**
     * Turns selection mode on or off for every ChatMessage and restarts forwardList empty. The
     * selected flags change only when a message is given, and that message is preselected and
     * added.
     */
    private void showMultiSelect(boolean enable, ChatMessage selectedMessage) {
        if (forwardList == null) {
            forwardList = new SparseArray<>();
        } else {
            forwardList.clear();
        }
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof ChatMessage) {
                ((ChatMessage) mItems.get(i)).setShowSelectBtn(enable);
                if (selectedMessage != null) {
                    if (selectedMessage.getMsgId() == ((ChatMessage) mItems.get(i)).getMsgId()) {
                        ((ChatMessage) mItems.get(i)).setSelected(true);
                        forwardList.put((int) ((ChatMessage) mItems.get(i)).getMsgId(), (ChatMessage) mItems.get(i));
                    } else {
                        ((ChatMessage) mItems.get(i)).setSelected(false);
                    }
                }
            }
        }
        // The "payload_selected" payload redraws only the selection part of each row.
        mAdapter.notifyItemRangeChanged(0, mItems.size(), "payload_selected");
        enableRewardBtn(tvMultipleDelete);
    }

    /**
     * Returns true and shows the matching toast while the room or this user is muted. Room mute is
     * checked first.
     */
    public boolean cantSpeak() {
        if (roomShutUp) {
            ChatToastUtils.showCenter(R.string.room_shut_up);
            return true;
        }
        if (userShutUp) {
            ChatToastUtils.showCenter(R.string.user_shut_up);
            return true;
        }
        return false;
    }

    /**
     * Roles 1 and 2, and users who have already seen the notice dialog, recall at once. Everyone
     * else sees the dialog, and the flag is cleared before it opens, so it appears at most once.
     */
    private void recall(ChatMessage message) {
        boolean showDialog = MMKVUtils.getBoolean("key_first_recall_dialog", true);
        if (roleType == 1 || roleType == 2 || !showDialog) {
            showLoadingDialog(R.string.recalling);
            viewModel.recallMessage(message.getMsgId());
        } else {
            MMKVUtils.putBoolean("key_first_recall_dialog", false);
            RecallDialog recallDialog = new RecallDialog(GroupChatActivity.this);
            recallDialog.setOnClickListener(new BaseDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    showLoadingDialog(R.string.recalling);
                    viewModel.recallMessage(message.getMsgId());
                }

                @Override
                public void onCancel() {

                }
            });
            recallDialog.show();
        }
    }

    /**
     * Resets the multi-select bar when the screen closes. Any exception from the reset is ignored
     * so finishing is never interrupted.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            showForwardBtn(false);
            showMultiSelect(false, null);
        } catch (Exception ignore) {

        }
    }

    /**
     * Inflates the pinned header once; later calls return early because toppingMessages is set.
     */
    private void inflateToppingMessages() {
        if (toppingMessages != null) {
            return;
        }
        ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub_topping_messages);
        if (viewStub != null) {
            View view = viewStub.inflate();
            toppingMessages = (StackLayout) view.findViewById(R.id.topping_messages);
            View collapseBtn = view.findViewById(R.id.iv_topping_msg_arrow);
            collapseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toppingMessages.collapse();
                }
            });
            // The adapter is built on toppingMsgList and given the current role, which setInfo
            // updates when it changes.
            groupTopMsgAdapter = new GroupTopMsgAdapter(GroupChatActivity.this, toppingMsgList);
            groupTopMsgAdapter.setRoleType(roleType);
            groupTopMsgAdapter.setClickListener(new GroupTopMsgAdapter.Listener() {
                @Override
                public void onItemClick(int index, GroupToppingMsg item) {
                    // Tapping the type-10023 entry removes it and marks the notice read. Roles 1
                    // and 2 open the notice editor; others open the notice viewer, or just see a
                    // toast and skip the read mark when no notice text is known.
                    if (item.getMsgType() == 10023) {
                        toppingMsgList.remove(index);
                        groupTopMsgAdapter.notifyChanged();
                        if (roleType == 1 || roleType == 2) {
                            Intent intent = new Intent(GroupChatActivity.this, EditGroupNoticeActivity.class);
                            intent.putExtra("extra_notice_hint", item.getContent());
                            intent.putExtra("extra_id", groupId);
                            startActivity(intent);
                        } else {
                            if (TextUtils.isEmpty(groupNotice)) {
                                ChatToastUtils.showCenter(R.string.group_notice_default);
                                return;
                            }
                            GroupNoticeActivity.enter(GroupChatActivity.this, groupId, groupNotice, noticeByImage, noticeByName, noticeByDate, noticeByRole);
                        }
                        groupViewModel.readGroupNotice(groupId);
                    } else {
                        // Tapping another entry jumps to or previews it. Roles 1 and 2 keep it
                        // pinned; for others it is removed from the header and from the server
                        // list.
                        findMsgAndScrollToIt(item.getMsgId(), item.getContent(), item.getMsgType());
                        if (roleType == 1 || roleType == 2) {
                            return;
                        }
                        toppingMsgList.remove(index);
                        groupTopMsgAdapter.notifyChanged();
                        groupViewModel.removeTopMsg(groupId, item.getMsgId());
                    }
                }

                @Override
                public void onClickRemove(int position) {
                    // The remove button always sends an unpin for that entry.
                    changeToppingStatus(toppingMsgList.get(position));
                }
            });
            toppingMessages.setAdapter(groupTopMsgAdapter);
            toppingMessages.addListener(new StackLayout.StackStatusListener() {
                @Override
                public void onStatusChangedProgress(float progress, int delta, int currConsumeSpaceHeight, int maxHeight) {

                }

                @Override
                public void onStatusChangedStart(int currStatus, int newStatus) {
                    // When the stack starts moving to status 1, the collapse arrow hides and any
                    // selected entry is cleared.
                    if (newStatus == 1) {
                        collapseBtn.setVisibility(View.GONE);
                        groupTopMsgAdapter.clearSelectedIndex();
                    }
                }

                @Override
                public void onStatusChangedEnd(int currStatus, int newStatus) {
                    groupTopMsgAdapter.notifyChanged();
                    // The collapse arrow only shows at status 0 and only when there is more than
                    // one entry to collapse.
                    if (toppingMsgList.size() > 1 && newStatus == 0) {
                        collapseBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Applies a pin or unpin broadcast for this group to the header and adds a system tip of type
     * 10013 to the list.
     */
    private void updateToppingMessages(JsonObject data) {
        if (data.get("groupId").getAsInt() != groupId) {
            return;
        }
        inflateToppingMessages();
        ChatMessage message = new ChatMessage();
        message.setMsgType(10013);
        message.setChatType(1);
        // Any isTop value other than 1 is an unpin: the matching entry is removed and the tip
        // names either this user or the acting user.
        if (data.getAsJsonPrimitive("isTop").getAsInt() != 1) {
            GroupToppingMsg topMsg = new Gson().fromJson(data.getAsJsonObject("groupTopMsgRes").toString(), GroupToppingMsg.class);
            int index = -1;
            for (int j = 0; j < toppingMsgList.size(); j++) {
                if (toppingMsgList.get(j).getMsgId() == topMsg.getMsgId()) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                toppingMsgList.remove(index);
            }
            if (MyApplication.getApplication().getMyId() == data.getAsJsonPrimitive("userId").getAsInt()) {
                message.setContent(ResourceUtils.getString(R.string.args_system_remove_topping_msg, ResourceUtils.getString(R.string.me)));
                showTopOperationSuccess(0);
            } else {
                String userName = data.getAsJsonPrimitive("userName").getAsString();
                message.setContent(ResourceUtils.getString(R.string.args_system_remove_topping_msg, userName));
            }
            insertMessage(message);
        } else {
            GroupToppingMsg topMsg = new Gson().fromJson(data.getAsJsonObject("groupTopMsgRes").toString(), GroupToppingMsg.class);
            // A new pin goes right after the type-10023 entry or at the front. Past 5 entries the
            // last is dropped: [n, a, b, c, d] plus e becomes [n, e, a, b, c], with d removed.
            if (toppingMsgList.size() >= 1 && toppingMsgList.get(0).getMsgType() == 10023) {
                toppingMsgList.add(1, topMsg);
            } else {
                toppingMsgList.add(0, topMsg);
            }
            if (toppingMsgList.size() > 5) {
                toppingMsgList.remove(toppingMsgList.size() - 1);
            }
            if (MyApplication.getApplication().getMyId() == data.getAsJsonPrimitive("userId").getAsInt()) {
                message.setContent(ResourceUtils.getString(R.string.args_system_topping_msg, ResourceUtils.getString(R.string.me)));
                showTopOperationSuccess(1);
            } else {
                String userName = data.getAsJsonPrimitive("userName").getAsString();
                message.setContent(ResourceUtils.getString(R.string.args_system_topping_msg, userName));
            }
            insertMessage(message);
        }
        groupTopMsgAdapter.notifyChanged();
    }

    /**
     * Shows a dialog that closes itself after 2000 ms to confirm this user's own pin change; a new
     * one is skipped while one is still showing.
     */
    private void showTopOperationSuccess(int operation) {
        if (autoDismissDialog != null && autoDismissDialog.isShowing()) {
            return;
        }
        autoDismissDialog = new AutoDismissDialog(this, 2000);
        autoDismissDialog.setLoadingIcon(R.mipmap.ic_group_top_operation_success);
        autoDismissDialog.setTitle(operation == 1 ? R.string.topping_success : R.string.remove_topping_success);
        autoDismissDialog.show();
    }

    /**
     * Merges a reaction into its message. A payload that cannot be parsed, or a message that is
     * not loaded, changes nothing.
     */
    private void refreshEmojiReply(JsonObject data) {
        EmojiReply emojiReply = null;
        try {
            emojiReply = new Gson().fromJson(data.toString(), EmojiReply.class);
        } catch (Exception ignore) {

        }
        if (emojiReply == null) {
            return;
        }
        for (int i = mItems.size() - 1; i >= 0; i--) {
            Object item = mItems.get(i);
            if (item instanceof ChatMessage) {
                if (((ChatMessage) item).getMsgId() == emojiReply.getMessageId()) {
                    List<EmojiReply> list = ((ChatMessage) item).getEmojiList();
                    if (Utils.isEmpty(list)) {
                        list = new ArrayList<>();
                        list.add(emojiReply);
                        ((ChatMessage) item).setEmojiList(list);
                        mAdapter.notifyItemChanged(i, "emoji");
                        return;
                    }
                    int index = -1;
                    boolean repeat = false;
                    // Only the sender's first existing reaction is checked. The same emoji,
                    // ignoring case, changes nothing; a different one replaces it, so each sender
                    // keeps one reaction. With no earlier reaction from that sender it is
                    // appended.
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getFromId() != emojiReply.getFromId()) {
                            continue;
                        }
                        if (list.get(j).getEmoji().equalsIgnoreCase(emojiReply.getEmoji())) {
                            repeat = true;
                        }
                        index = j;
                        break;
                    }
                    if (index == -1) {
                        list.add(emojiReply);
                        mAdapter.notifyItemChanged(i, "emoji");
                    } else {
                        if (!repeat) {
                            list.set(index, emojiReply);
                            mAdapter.notifyItemChanged(i, "emoji");
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Scrolls to the row with this msgId, aiming one row above it. After 300 ms the row is redrawn
     * with the "refresh_show_self" payload. Nothing happens if the message is not loaded.
     */
    private void findMsgAndScrollToIt(long msgId) {
        if (Utils.isEmpty(mItems)) {
            return;
        }
        int findIndex = -1;
        int index = -1;
        for (Object item : mItems) {
            index += 1;
            if (item instanceof ChatMessage) {
                if (((ChatMessage) item).getMsgId() == msgId) {
                    findIndex = index;
                    break;
                }
            }
        }
        if (findIndex != -1) {
            mRecyclerView.smoothScrollToPosition(findIndex > 0 ? findIndex - 1 : findIndex);
            int finalFindIndex = findIndex;
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(finalFindIndex, "refresh_show_self");
                }
            }, 300);
        }
    }

    /**
     * Like the single-argument version, but when the message is not loaded it opens the content on
     * its own. Type 10000 opens in the quote dialog, 10001 and 10036 in a one-item viewer, and
     * 10035 in file details. An empty list always uses the quote dialog.
     */
    private void findMsgAndScrollToIt(long msgId, String text, int msgType) {
        if (Utils.isEmpty(mItems)) {
            new FullScreenQuoteDialog(this, text).show();
            return;
        }
        int findIndex = -1;
        int index = -1;
        for (Object item : mItems) {
            index += 1;
            if (item instanceof ChatMessage) {
                if (((ChatMessage) item).getMsgId() == msgId) {
                    findIndex = index;
                    break;
                }
            }
        }
        if (findIndex != -1) {
            mRecyclerView.smoothScrollToPosition(findIndex > 0 ? findIndex - 1 : findIndex);
            int finalFindIndex = findIndex;
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(finalFindIndex, "refresh_show_self");
                }
            }, 300);
        } else {
            if (msgType == 10000) {
                new FullScreenQuoteDialog(this, text).show();
            } else if (msgType == 10001 || msgType == 10036) {
                ArrayList<PreViewMediaMessage> previewList = new ArrayList<>();
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setMsgType(msgType);
                chatMessage.setMsgId(msgId);
                chatMessage.setContent(text);
                previewList.add(chatMessage);
                ImageViewerActivity.enter(this, previewList, 0);
            } else if (msgType == 10035) {
                FileBean fileBean = new Gson().fromJson(text, FileBean.class);
                FileDetailActivity.enter(GroupChatActivity.this, fileBean);
            }
        }
    }

    @Override
    public boolean darkFont() {
        // The header background set in setStatusBarColorInt is light grey, so the status bar uses
        // dark icons.
        return true;
    }
}
