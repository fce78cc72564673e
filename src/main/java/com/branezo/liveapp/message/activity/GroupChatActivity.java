/*
 * Runs one group conversation screen. It loads pages of history through a view model and gets live
 * frames from a bound chat service through a listener keyed by integer codes. It keeps one mixed
 * list (mItems) of server messages, system tips and local image, video and file placeholders in
 * step with the adapter. Outgoing items are inserted locally first, then replaced or patched when
 * the matching echo or send result arrives; the match uses message id, send time, URL or a local
 * time-based id. Role, mute state, the pinned-message strip, multi-select forwarding and voice
 * recording and playback all live in activity fields that these callbacks read and write.
 */
package com.branezo.liveapp.message.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.service.MessageListener;
import com.dralario.chat.ui.chat.model.AtEntity;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.GroupToppingMsg;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketMessage;
import com.dralario.chat.ui.chat.model.SystemMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.GroupInfo;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.widget.AtTextWatcher;
import com.dralario.chat.widget.RecyclerMarginClickHelper;
import com.dralario.chat.widget.popup.GroupChatManageMenuPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwy.stacklib.view.StackLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmojiEntry;
import com.branezo.keyborad.EmotionKeyBroad;
import com.branezo.keyborad.EmotionKit;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.group.activity.GroupNoticeActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.entity.RoomDetailResponse;
import com.branezo.liveapp.message.listener.ChatClickListener;
import com.branezo.liveapp.message.service.ImService;
import com.branezo.liveapp.message.util.AccountUtil;
import com.branezo.liveapp.message.util.ChatMenuPopup;
import com.branezo.liveapp.message.util.FilePathUtil;
import com.branezo.liveapp.message.util.ForwardLimitDialog;
import com.branezo.liveapp.message.util.Microphone;
import com.branezo.liveapp.message.util.RecallDialog;
import com.branezo.liveapp.message.util.SimpleConfirmDialog;
import com.branezo.liveapp.message.viewModel.CommonViewModel;
import com.branezo.liveapp.message.viewModel.GroupChatViewModel;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.message.viewbinder.BaseMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.FileLocalMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupFileMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupForwardFileMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupForwardImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupForwardTextMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupForwardVideoMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupQuoteMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupSelfFileMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupTextMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupTipViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupTopMsgAdapter;
import com.branezo.liveapp.message.viewbinder.GroupVideoMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupVoiceMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.LocalImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.LocalVideoViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfGroupForwardFileMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfGroupForwardImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfGroupForwardTextMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfGroupForwardVideoMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfGroupImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfGroupQuoteMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfGroupTextMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfGroupVideoMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfGroupVoiceMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SystemTipViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.PermissionUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommonRationale;
import com.branezo.liveapp.widget.FullScreenQuoteDialog;
import com.branezo.liveapp.widget.SpectrumView;
import com.branezo.liveapp.widget.selectableText.SelectEmojiManager;
import com.branezo.liveapp.widget.selectableText.SelectTextEvent;
import com.branezo.liveapp.widget.selectableText.SelectTextGroupMessageEvent;
import com.branezo.liveapp.widget.selectableText.SelectTextHelper;
import com.vise.log.ViseLog;
import com.yanzhenjie.permission.AndPermission;
import com.zzhoujay.richtext.RichText;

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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Relies on the base class for mItems, mAdapter, mRecyclerView, mRefreshLayout, tvTitle, ivBack,
 * isDestroyed and the refresh/loadMore hooks. Every change to mItems in this class is followed by
 * the matching adapter notify call, so the list and the adapter must be changed together.
 */
public class GroupChatActivity extends BaseRecyclerViewActivity {
    /**
     * Read into jumpId by initData. A value other than -1 enables load-more and makes the first
     * history page scroll to that message.
     */
    public static final String EXTRA_JUMP_MSG_ID = "extra_jump_msg_id";
    public static final String EXTRA_JUMP_KEYWORD = "extra_jump_keyword";



    /**
     * Chat input. When the user is muted it also shows the mute notice, which is why draft saving
     * and restoring check the mute flags first.
     */
    @BindView(R.id.edit_chat)
    public EditText etChat;
    @BindView(R.id.iv_emoji)
    public ImageView ivEmoji;



    @BindView(R.id.tv_send)
    public TextView tvSend;



    @BindView(R.id.ll_root)
    public LinearLayout mRoot;



    /**
     * groupName, roomNum, roomState and memberCount are overwritten by setInfo each time group
     * info arrives. groupName is also changed by a rename result from the group page.
     */
    public String groupName;
    public String roomNum;
    /**
     * voicePath holds the file of the current or last recording; deleteFile and the upload both
     * read it. lastVoice is the content of the last voice message played, used by refreshLast to
     * reset its icon.
     */
    public String voicePath;
    public String lastVoice;
    /**
     * Group id from the intent. A value of 0 makes initData close the screen before any view model
     * is created.
     */
    public int id;
    public int roomState;
    public int notReadCount;
    /**
     * Role in this group. Roles 1 and 2 are exempt from the all-member mute and get the manage and
     * recall options; the default 3 counts as an ordinary member until group info arrives.
     */
    public int roleType = 3;
    /**
     * isFirstPage is cleared by the first non-empty history page. mAutoScroll is turned off by an
     * upward drag and back on by a downward one; it decides whether inserted messages scroll to
     * the bottom or show the bottom tip.
     */
    public boolean isFirstPage = true;
    public boolean mAutoScroll = true;
    /**
     * roomShutUp is the group-wide mute as it applies to this user. userShutUp is a mute of this
     * user alone. Either one blocks sending, the keyboard and draft saving.
     */
    public boolean roomShutUp;
    public boolean userShutUp;

    /**
     * Id of the first message of the last page applied. When a page comes back empty and this is
     * non-zero, the "no more history" toast is shown; on the very first load it stays 0, so no
     * toast appears.
     */
    public long lastMsgId;
    /**
     * Also the correlation key for text sends: the same millisecond value is stored as the local
     * message's sendTime and passed to the view model, and sendTextMessageResult finds the row by
     * it.
     */
    public long lastSendTime = 0;
    public static final int LIMIT_SEND_TIME = 2 * 1000;


    /**
     * emoji
     */
    public EmotionKeyBroad emotionKeyBroad;
    /**
     * Created in initData. commonViewModel handles media and file uploads, viewModel handles the
     * socket URL, history, sending and recall, and groupViewModel handles group info, pinned
     * messages and member management.
     */
    public CommonViewModel commonViewModel;
    public GroupChatViewModel viewModel;


    public GroupViewModel groupViewModel;



    /**
     * Replaced by each showConfirmDelete call; it only holds the latest delete confirmation
     * dialog.
     */
    public SimpleConfirmDialog simpleConfirmDialog;
    public GlobalLoadingDialog autoDismissDialog;
    /**
     * Selected messages in multi-select mode, keyed by the message id cast to int. It is null
     * until showMultiSelect runs for the first time, and enableRewardBtn reads its size to enable
     * the delete and forward buttons.
     */
    public SparseArray<ChatMessage> forwardList;

    /**
     * Most recent file placed in the list for upload. onDestroy cancels its upload by file name,
     * so only this last file is cancelled when the screen closes.
     */
    public LocalFileMessage localFileMessage_uploading;
    /**
     * Mention targets in the order they appear in the input. AtTextWatcher.onDelete removes
     * entries by counting separator characters, so this order must match the text.
     */
    public List<AtEntity> atList = new ArrayList<>();

    /**
     * Cached avatar URL for messages sent by this user. It is filled from the user info on the
     * first local send and updated from server echoes that carry a different image.
     */
    public String selfHeadUrl = "";
    public AtTextWatcher atTextWatcher;
    public QuoteBean quoteBean;
    /**
     * Set around code that appends "@" itself, so the AtTextWatcher trigger does not open the
     * member picker for a mention inserted from a long press or a reply.
     */
    public boolean isLongAt = false;




    /**
     * A single Runnable instance, so stopRecord can remove exactly the callback that
     * updateMicStatus posts every SPACE milliseconds.
     */
    public final Runnable mUpdateMicStatusTimer = this::updateMicStatus;
    /**
     * Member chosen in the kick-out dialog. It is kept here because groupMemberDeleteResult only
     * reports success and needs to know whose messages to remove.
     */
    public int kickOutUserId = 0;
    @BindView(R.id.tag_live_state)
    public SpectrumView liveState;

    @BindView(R.id.ll_live_state)
    public ShapeLinearLayout llLiveState;
    public int memberCount;
    /**
     * Set in onResume and cleared in onStop. Read-state frames are only sent while it is true, so
     * messages that arrive in the background are not marked read.
     */
    public boolean isResumed = false;  //是否处于前台


    /**
     * Non-null only between bindService and unbindService; unbindService sets it back to null so a
     * second call does nothing.
     */
    public ServiceConnection mConnection;

    /**
     * One-shot flag that makes the input layout listener skip a single layout change.
     * showForwardBtn sets it when hiding the keyboard for multi-select, so that change does not
     * scroll to the bottom.
     */
    public boolean noScroll = false;



    /**
     * Author, avatar, date and role of the group notice, plus its text, copied from group info so
     * the notice screen can open without another request.
     */
    public String noticeByName;
    public String noticeByImage;
    public long noticeByDate;
    public int noticeByRole = 1;
    public String groupNotice;
    /**
     * The same list instance is handed to GroupTopMsgAdapter, so each change here becomes visible
     * after notifyChanged. A notice entry (type 10023) is kept at index 0 whenever one is present.
     */
    public List<GroupToppingMsg> toppingMsgList = new ArrayList<>();

    /**
     * Message id to scroll to after the first page; -1 means a normal entry, which also keeps
     * load-more disabled.
     */
    public long jumpId = -1;



    /**
     * Set in onServiceConnected and never cleared. onResume and the socket URL observer read it to
     * decide between binding, requesting a URL or reconnecting.
     */
    public ImService.IMBinder mBinder;

    /**
     * Called by the service with a frame code and its JSON data. The body is posted to the UI
     * thread because it touches mItems and views. Only the codes in the Integer array at the end
     * are delivered, so a new branch also needs its code added there.
     */
    public MessageListener messageListener = new MessageListener((key, content) -> runOnUiThread(() -> {
        if (key == 10023) {
            //群公告更新，放到置顶消息第一条
            ChatMessage chatMessage = new Gson().fromJson(content.toString(), ChatMessage.class);
            if (chatMessage != null && !TextUtils.isEmpty(chatMessage.getContent())) {
                newMessage(chatMessage);
                inflateToppingMessages();
                // A notice already at the head of the strip is overwritten in place; otherwise the
                // new notice is inserted at index 0, so there is never more than one notice entry
                // at the head.
                if (toppingMsgList.size() != 0 && toppingMsgList.get(0).getMsgType() == 10023) {
                    toppingMsgList.set(0, new GroupToppingMsg(0L, 10023, 0L, "", chatMessage.getContent()));
                } else {
                    toppingMsgList.add(0, new GroupToppingMsg(0L, 10023, 0L, "", chatMessage.getContent()));
                }
                if (GroupChatActivity.this.groupTopMsgAdapter != null) {
                    GroupChatActivity.this.groupTopMsgAdapter.notifyChanged();
                }
            }
        } else if (key == 10039) {
            //变更置顶/取消置顶信息
            updateToppingMessages(content);

        } else if (key == 10040) {
            //删除一条或多条消息
            if (content.get("messageType") != null && content.get("messageType").getAsInt() == 1) {
                // The frame must name this chat in chatId. msgIds is a comma-separated string such
                // as "12,15", which becomes two ids that are each matched against every row.
                if (content.get("chatId") != null && content.get("chatId").getAsInt() == id && content.get("msgIds") != null) {
                    String msgIdsStr = content.get("msgIds").getAsString();
                    if (TextUtils.isEmpty(msgIdsStr)) {
                        return;
                    }
                    // Each id is parsed with parseSafeStringToInt and compared with every
                    // ChatMessage in mItems, which costs ids times rows comparisons. The rows are
                    // collected first and removed once, with a full notify, so no index shifts
                    // happen during the scan.
                    String[] msgIds = msgIdsStr.split(",");
                    if (Utils.isEmpty(msgIds)) {
                        return;
                    }
                    List<ChatMessage> deleteMessages = new ArrayList<>();
                    for (String msgId : msgIds) {
                        for (Object o : mItems) {
                            if (o instanceof ChatMessage && ((ChatMessage) o).getMsgId() == Utils.parseSafeStringToInt(msgId)) {
                                deleteMessages.add((ChatMessage) o);
                            }
                        }
                    }
                    if (!Utils.isEmpty(deleteMessages)) {
                        mItems.removeAll(deleteMessages);
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

        } else if (key == 90001) {
            //重连
            ViseLog.e("messageListener:===正在连接聊天服务");
            // Asks for a fresh socket URL. The socketEntityResult observer then restarts and binds
            // the service, or reconnects the existing binder.
            viewModel.requestSocketUrl();

        } else if (key >= 10006 && key <= 10012) {
            //群系统消息
            SystemMessage systemMessage = new SystemMessage();
            systemMessage.setCode(key);
            systemMessage.setData(new Gson().fromJson(content.toString(), SystemMessage.Data.class));
            // A frame with empty content or for another group is dropped, so tips and mute changes
            // from other groups never reach this screen.
            if (!TextUtils.isEmpty(systemMessage.getContent()) && systemMessage.getData().getGroupId() == id) {
                //此消息是当前群消息
                systemMessage(systemMessage);
            }

        } else if (key == 10037) {
            //消息表情回应
            refreshEmojiReply(content);

        } else if (key == 10000 || key == 10001 || key == 10013 || key == 10024
                || (key >= 10027 && key <= 10031) || key == 10035 || key == 10036) {
            //聊天消息
            if (content.getAsJsonPrimitive("chatType") != null && content.getAsJsonPrimitive("chatType").getAsInt() == 1) {
                //此消息是群聊消息
                JsonPrimitive jsonPrimitive = content.getAsJsonPrimitive("fromId");
                JsonPrimitive toPrimitive = content.getAsJsonPrimitive("toId");
                // Both fromId and toId must be present, and toId must equal this group's id;
                // private chat frames were already excluded by the chatType check.
                if (jsonPrimitive != null && toPrimitive != null && (toPrimitive.getAsInt() == id || toPrimitive.getAsInt() == id)) {
                    //此消息是当前群消息
                    if (key == 10024) {
                        SocketMessage socketMessage = new Gson().fromJson(content.toString(), SocketMessage.class);
                        if (!TextUtils.isEmpty(socketMessage.getContent())) {
                            //撤回的消息
                            recallMessage(viewModel.packingMessage(key, socketMessage));
                        }
                    } else {
                        ChatMessage chatMessage = new Gson().fromJson(content.toString(), ChatMessage.class);
                        if (chatMessage != null && !TextUtils.isEmpty(chatMessage.getContent())) {
                            newMessage(chatMessage);
                        }
                    }
                }
            }
        }
    }), new Integer[]{10000, 10001, 10027, 10030, 10028, 10029, 10036, 10035, 10013, 10024, 10031,
            10006, 10007, 10008, 10039, 10023, 10009, 10010, 10011, 10012, 10037, 90001, 10040});

    /**
     * Null until inflateToppingMessages inflates the strip, which is why several callers check it
     * before calling notifyChanged.
     */
    public GroupTopMsgAdapter groupTopMsgAdapter;

    @BindView(R.id.ll_speak_state)
    public LinearLayout llSpeakState;
    @BindView(R.id.tv_voice_cut_down_tip)
    public TextView tvCutDownTip;
    @BindView(R.id.ll_voice_cut_down)
    public LinearLayout llCutDown;
    @BindView(R.id.mic_phone)
    public Microphone microphone;
    @BindView(R.id.tv_timer)
    public Chronometer mVoiceTimer;
    @BindView(R.id.tv_state_cancel)
    public TextView tvCancelState;
    @BindView(R.id.voice_too_short)
    public TextView tvVoiceShort;
    @BindView(R.id.tv_tip_cancel)
    public TextView tvTipCancel;
    @BindView(R.id.tv_voice_state)
    public TextView tvVoiceState;

    /**
     * BASE divides the recorder amplitude before the log scale in updateMicStatus. SPACE is the
     * delay in milliseconds between microphone level samples.
     */
    public int BASE = 600;
    public int SPACE = 100;//间隔取样时间
    public MediaRecorder mMediaRecorder;

    @BindView(R.id.layout_input)
    public RelativeLayout layoutInput;
    @BindView(R.id.emotion_chat)
    public EmotionLayout emotionLayout;
    @BindView(R.id.input_layout)
    public LinearLayout inputLayout;


    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.iv_voice)
    public ImageView ivVoiceBtn;
    @BindView(R.id.rl_reply)
    public RelativeLayout rlReply;
    @BindView(R.id.tv_member_count)
    public TextView tvMemberCount;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.more_menu)
    public LinearLayout moreMenu;

    @BindView(R.id.tv_new_message)
    public TextView tvNewMessage;
    @BindView(R.id.tv_new_message_bottom)
    public TextView tvNewMessageBottom;


    @BindView(R.id.tv_reply)
    public TextView tvReply;
    @BindView(R.id.ll_multiple_menu)
    public LinearLayout llMultipleMenu;


    @BindView(R.id.tv_forward)
    public TextView tvForward;
    @BindView(R.id.tv_multiple_delete)
    public TextView tvMultipleDelete;


    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_photo)
    public TextView tvPhoto;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;

    /**
     * At most one player exists at a time. playVoice stops and releases the previous one before
     * creating the next, and stopPlayVoice sets the field back to null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Handles a pin or unpin frame for this group. It updates the local strip list and inserts a
     * type 10013 system tip naming who did it, or "me" with a toast when the current user did it.
     */
    private void updateToppingMessages(JsonObject content) {
        if (content.get("groupId").getAsInt() != id) {
            return;
        }
        // Inflated first so groupTopMsgAdapter exists for the notifyChanged call at the end of
        // this method.
        inflateToppingMessages();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setMsgType(10013);
        chatMessage.setChatType(1);
        if (content.getAsJsonPrimitive("isTop").getAsInt() != 1) {
            //取消置顶
            GroupToppingMsg item = new Gson().fromJson(content.getAsJsonObject("groupTopMsgRes").toString(), GroupToppingMsg.class);
            // Finds the entry by message id, because the frame carries a new GroupToppingMsg
            // object rather than the one stored in the list.
            int foundIndex = -1;
            for (int i = 0; i < toppingMsgList.size(); i++) {
                if (toppingMsgList.get(i).getMsgId() == item.getMsgId()) {
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex != -1) {
                toppingMsgList.remove(foundIndex);
            }
            if (MyApp.getContext().getMyId() == content.getAsJsonPrimitive("userId").getAsInt()) {
                chatMessage.setContent(ResourceUtils.getString(R.string.args_system_remove_topping_msg, ResourceUtils.getString(R.string.me)));
                showTopOperationSuccess(0);
            } else {
                chatMessage.setContent(ResourceUtils.getString(R.string.args_system_remove_topping_msg,
                        content.getAsJsonPrimitive("userName").getAsString()));
            }
            insertMessage(chatMessage);
        } else {
            //置顶，群公告保持在第一条
            GroupToppingMsg item = new Gson().fromJson(content.getAsJsonObject("groupTopMsgRes").toString(), GroupToppingMsg.class);
            // A new pin goes right after a notice at index 0, or to the front when there is no
            // notice.
            if (toppingMsgList.size() >= 1 && toppingMsgList.get(0).getMsgType() == 10023) {
                toppingMsgList.add(1, item);
            } else {
                toppingMsgList.add(0, item);
            }
            // The strip holds at most five entries; the sixth, always the last, is dropped.
            // Example: notice plus four pins, then a new pin at index 1 gives six entries, and the
            // oldest pin at the end is removed.
            if (toppingMsgList.size() > 5) {
                toppingMsgList.remove(toppingMsgList.size() - 1);
            }
            if (MyApp.getContext().getMyId() == content.getAsJsonPrimitive("userId").getAsInt()) {
                chatMessage.setContent(ResourceUtils.getString(R.string.args_system_topping_msg, ResourceUtils.getString(R.string.me)));
                showTopOperationSuccess(1);
            } else {
                chatMessage.setContent(ResourceUtils.getString(R.string.args_system_topping_msg, content.getAsJsonPrimitive("userName").getAsString()));
            }
            insertMessage(chatMessage);
        }
        groupTopMsgAdapter.notifyChanged();
    }

    /**
     * Action 1 shows the pinned toast; any other value shows the unpinned toast.
     */
    private void showTopOperationSuccess(int action) {
        ToastUtils.showCenter(action == 1 ? "已置顶" : "已移除置顶");
    }

    /**
     * @description 刷新回复的emoji
     */
    private void refreshEmojiReply(JsonObject content) {
        // A parse failure is swallowed and leaves emojiReply null, so a malformed frame is ignored
        // rather than crashing the listener.
        EmojiReply emojiReply = null;
        try {
            emojiReply = new Gson().fromJson(content.toString(), EmojiReply.class);
        } catch (Exception e) {

        }

        if (emojiReply == null) {
            return;
        }
        // Scans from the newest row, since reactions most often target recent messages, and stops
        // at the first row with a matching id.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            Object o = mItems.get(i);
            if (o instanceof ChatMessage && ((ChatMessage) o).getMsgId() == emojiReply.getMessageId()) {
                //匹配到刷新的这条消息
                List<EmojiReply> emojiList = ((ChatMessage) o).getEmojiList();
                // A message with no reactions gets a new list holding only this reply; the "emoji"
                // payload asks the binder for a partial rebind.
                if (Utils.isEmpty(emojiList)) {
                    emojiList = new ArrayList<>();
                    emojiList.add(emojiReply);
                    ((ChatMessage) o).setEmojiList(emojiList);
                    mAdapter.notifyItemChanged(i, "emoji");
                    break;
                }

                // Each sender keeps one reaction. -1 means no entry from this sender, -2 means the
                // same emoji is already shown, and any other value is the index to replace.
                // Example: the sender had 👍 and now sends ❤ — the entry is replaced; the same 👍
                // again changes nothing.
                int foundIndex = -1;
                for (int j = 0; j < emojiList.size(); j++) {
                    if (emojiList.get(j).getFromId() != emojiReply.getFromId()) {
                        continue;
                    }
                    if (emojiList.get(j).getEmoji().equalsIgnoreCase(emojiReply.getEmoji())) {
                        foundIndex = -2;
                        break;
                    }
                    foundIndex = j;
                    break;
                }

                if (foundIndex == -1) {
                    emojiList.add(emojiReply);
                    mAdapter.notifyItemChanged(i, "emoji");
                    break;

                } else if (foundIndex != -2) {
                    emojiList.set(foundIndex, emojiReply);
                    mAdapter.notifyItemChanged(i, "emoji");
                    break;
                } else {
                    //已经显示此emoji不用刷新
                    break;
                }
            }
        }
    }

    /**
     * Applies a group system frame to the mute flags, then always adds it as a tip and re-applies
     * the input limits. Codes other than 10006–10009 only add the tip.
     */
    private void systemMessage(SystemMessage systemMessage) {
        if (systemMessage.getCode() == 10006) {
            //全员禁言，群主和管理员除外
            if (roleType == 1 || roleType == 2) {
                roomShutUp = false;
            } else {
                roomShutUp = true;
            }
        } else if (systemMessage.getCode() == 10007) {
            //解除全员禁言
            roomShutUp = false;
        } else if (systemMessage.getCode() == 10008) {
            //禁言
            if (systemMessage.getData().getUserId() != 0 && systemMessage.getData().getUserId() == MyApp.getContext().getMyId()) {
                userShutUp = true;
            } else if (systemMessage.getData().getUserIds() != null && systemMessage.getData().getUserIds().length > 0) {
                for (int id : systemMessage.getData().getUserIds()) {
                    if (id == MyApp.getContext().getMyId()) {
                        userShutUp = true;
                        break;
                    }
                }
            }
        } else if (systemMessage.getCode() == 10009) {
            //解禁
            if (systemMessage.getData().getUserId() != 0 && systemMessage.getData().getUserId() == MyApp.getContext().getMyId()) {
                userShutUp = false;
            } else if (systemMessage.getData().getUserIds() != null && systemMessage.getData().getUserIds().length > 0) {
                for (int id : systemMessage.getData().getUserIds()) {
                    if (id == MyApp.getContext().getMyId()) {
                        userShutUp = false;
                        break;
                    }
                }
            }
        }
        // The tip is inserted before refreshMessageLimit, whose posted work then sets or clears
        // the mute text in the input.
        insertMessage(systemMessage);
        refreshMessageLimit();
    }

    /**
     * Adds an incoming message, or swaps it in for the local copy this user already inserted, and
     * then reports read state up to its id.
     */
    private void newMessage(ChatMessage chatMessage) {
        // An empty remark is filled from the local contact table, so names follow the user's own
        // contact notes.
        if (chatMessage != null && TextUtils.isEmpty(chatMessage.getRemark())) {
            //没有备注时从联系人中加载备注
            Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(chatMessage.getFromId());
            if (contact != null && !TextUtils.isEmpty(contact.getRemark())) {
                chatMessage.setRemark(contact.getRemark());
            }
        }

        if (chatMessage.getMsgType() == 10000 || chatMessage.getMsgType() == 10031) {
            // An echo of this user's own text or quote message is not inserted again; it replaces
            // or patches the local copy so each message shows once.
            if (chatMessage.getFromId() == MyApp.getContext().getMyId() && !Utils.isEmpty(mItems)) {
                //自己发送的文本或引用消息的回调，替换本地消息
                boolean refreshTarget = false;
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    Object message_item = mItems.get(i);
                    // Matches an own text, quote or type 10025 row with the same msgId. This works
                    // after sendTextMessageResult has copied the server id into the local row.
                    if (message_item instanceof ChatMessage && ((ChatMessage) message_item).getFromId() == MyApp.getContext().getMyId() && (((ChatMessage) message_item).getMsgType() == 10000 || ((ChatMessage) message_item).getMsgType() == 10031 || ((ChatMessage) message_item).getMsgType() == 10025) &&
                            ((ChatMessage) message_item).getMsgId() == chatMessage.getMsgId()) {
                        if (StringUtils.isNotNull(chatMessage.getFromImg()) && !selfHeadUrl.equals(chatMessage.getFromImg())) {
                            selfHeadUrl = chatMessage.getFromImg();
                            ((ChatMessage) message_item).setFromImg(selfHeadUrl);
                        }
                        mItems.set(i, chatMessage);
                        mAdapter.notifyItemChanged(i);
                        refreshTarget = true;
                        break;
                    }
                }
                // When no row has the id yet, the echo is assumed to belong to the newest row.
                // Only that row's avatar and msgId are patched, and only if it is an own text-type
                // message; a partial "empty" notify refreshes it.
                if (!refreshTarget) {
                    //回调信息，更新头像
                    Object message_item = mItems.get(mItems.size() - 1);
                    if (message_item instanceof ChatMessage && ((ChatMessage) message_item).getFromId() == MyApp.getContext().getMyId() && (((ChatMessage) message_item).getMsgType() == 10000 || ((ChatMessage) message_item).getMsgType() == 10031 || ((ChatMessage) message_item).getMsgType() == 10025)) {
                        if (StringUtils.isNotNull(chatMessage.getFromImg()) && !chatMessage.getFromImg().equals(selfHeadUrl)) {
                            selfHeadUrl = chatMessage.getFromImg();
                            ((ChatMessage) message_item).setFromImg(selfHeadUrl);
                        }
                        ((ChatMessage) message_item).setMsgId(chatMessage.getMsgId());
                        mAdapter.notifyItemChanged((mItems.size() - 1), "empty");
                    }
                }
            } else {
                insertMessage(chatMessage);
            }
        } else if (chatMessage.getFromId() == MyApp.getContext().getMyId()
                && (chatMessage.getMsgType() == 10001 || chatMessage.getMsgType() == 10036 || chatMessage.getMsgType() == 10035)) {
            //自己发送的图片、视频、文件的回调，替换本地消息
            boolean refreshTarget = false;
            // Own image echoes find their placeholder by URL. File echoes find it by FileBean id,
            // which equals the LocalFileMessage id set from System.currentTimeMillis in sendFile.
            // Without a match the echo is inserted as a new row.
            for (int i = mItems.size() - 1; i >= 0; i--) {
                Object message_item = mItems.get(i);
                if (message_item instanceof LocalImageMessage && chatMessage.getContent().equalsIgnoreCase(((LocalImageMessage) message_item).getUrl())) {
                    mItems.set(i, chatMessage);
                    mAdapter.notifyItemChanged(i);
                    refreshTarget = true;
                    break;
                }
                if (message_item instanceof LocalFileMessage && chatMessage.getMsgType() == 10035) {
                    FileBean fileBean = new Gson().fromJson(chatMessage.getContent(), FileBean.class);
                    if (((LocalFileMessage) message_item).getId() == fileBean.getId()) {
                        //文件发送成功的回调
                        mItems.set(i, chatMessage);
                        mAdapter.notifyItemChanged(i);
                        refreshTarget = true;
                        break;
                    }
                }
            }
            if (!refreshTarget) {
                insertMessage(chatMessage);
            }
        } else {
            insertMessage(chatMessage);
        }
        // Sent for every incoming message. setMessageReadState does nothing while the screen is in
        // the background or unbound.
        setMessageReadState(id, chatMessage.getMsgId());
    }

    /**
     * Reports that messages up to msgId were read by sending two code 10017 frames: one through
     * sendOneMessage with the access token and target id, and one through sendMessage with from
     * and to ids.
     */
    private void setMessageReadState(int id, long msgId) {
        if (mBinder == null || mBinder.getService() == null) {
            return;
        }
        if (!isResumed) {
            return;
        }
        if (mItems.size() == 0) {
            return;
        }
        mBinder.getService().sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\",\"targetId\":\"" + id + "\",\"msgId\":" + msgId + ",\"chatType\":1}}");
        mBinder.getService().sendMessage("{\"code\":10017,\"data\":{\"fromId\":" + MyApp.getContext().getMyId() + ",\"msgId\":" + msgId + ",\"toId\":" + id + "}}");
    }

    /**
     * Same frame as setMessageReadState with isReadVoice set to 1. It has no isResumed check,
     * because it runs from voice playback started by the user.
     */
    private void setVoiceMessageReadState(int id, long msgId) {
        if (mBinder == null || mBinder.getService() == null) {
            return;
        }
        mBinder.getService().sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\",\"targetId\":\"" + id + "\",\"msgId\":" + msgId + ",\"isReadVoice\":1,\"chatType\":1}}");
    }

    /**
     * Opens a group chat that scrolls to a found message. A chat screen on top is finished first,
     * so only one chat screen is open.
     */
    public static void enterGroupChatBySearch(Context context, int id, long msgId, String keyword) {
        if (MyApp.getContext().getCurrentActivity() != null && (MyApp.getContext().getCurrentActivity() instanceof GroupChatActivity || MyApp.getContext().getCurrentActivity() instanceof ChatMessageActivity)) {
            MyApp.getContext().getCurrentActivity().finish();
        }
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_JUMP_MSG_ID, msgId);
        intent.putExtra(EXTRA_JUMP_KEYWORD, keyword);
        // From an Activity it reuses an existing instance with SINGLE_TOP and CLEAR_TOP; other
        // contexts need NEW_TASK to start an activity.
        if (context instanceof Activity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void enterGroupChat(Context context, int id) {
        if (MyApp.getContext().getCurrentActivity() != null && (MyApp.getContext().getCurrentActivity() instanceof GroupChatActivity || MyApp.getContext().getCurrentActivity() instanceof ChatMessageActivity)) {
            MyApp.getContext().getCurrentActivity().finish();
        }
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra(EXTRA_ID, id);
        if (context instanceof Activity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_layout;
    }

    /**
     * Reads the group id and jump id, registers all view model observers, then starts the socket
     * URL request, group info, pinned messages and history connection. Several observers use
     * observeForever and so are not tied to this activity's lifecycle.
     */
    @Override
    public void initData() {
        finishChat();
        id = getIntent().getIntExtra(EXTRA_ID, 0);
        jumpId = getIntent().getLongExtra(EXTRA_JUMP_MSG_ID, -1);

        // Load-more (pulling up for later messages) is only offered when entering at a specific
        // message; a normal entry already starts at the newest page.
        mRefreshLayout.setEnableLoadMore(jumpId != -1);
        if (id == 0) {
            ToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }

        viewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
        // Fills the input with the text of a recalled message for editing, with the cursor placed
        // at its end.
        viewModel.observerReEditMsgInfoResult().observe(this, new Observer<BaseResponseBean<ChatMessage>>() {
            @Override
            public void onChanged(BaseResponseBean<ChatMessage> result) {
                if (result != null && result.isOk() && result.getData() != null) {
                    if (!TextUtils.isEmpty(result.getData().getContent())) {
                        etChat.setText(result.getData().getContent());
                        etChat.setSelection(result.getData().getContent().length());
                    } else {
                        ToastUtils.showCenter(R.string.toast_server_error);
                    }
                } else {
                    if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.showCenter(result.getMsg());
                    } else {
                        ToastUtils.showCenter(R.string.toast_server_error);
                    }
                }
            }
        });
        viewModel.observerReCallMessageHttpResult().observe(this, result -> recallMessageHttpResult(result));
        // Applies one history page. RefreshState tells which pull started the request: Refreshing
        // means older messages go to the top, Loading means later ones go to the bottom.
        viewModel.observeChatHistoryResult().observeForever(result -> {
            if (result != null && result.isOk()) {
                if (Utils.isEmpty(result.getData().getList())) {
                    if (lastMsgId != 0) {
                        ToastUtils.showCenter(R.string.toast_no_more_chat_history);
                    }
                    // An empty page ends the pull that asked for it and disables that direction,
                    // so the user cannot keep triggering empty requests.
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.setEnableRefresh(false);
                    } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                        mRefreshLayout.finishLoadMore(false);
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Skips a page whose last element has the same id as the first row already
                    // shown, which means the same page came back again.
                    if (mItems.size() != 0 && mItems.get(0) instanceof ChatMessage && ((ChatMessage) mItems.get(0)).getMsgId() == result.getData().getList().get(result.getData().getList().size() - 1).getMsgId()) {
                        //与已加载的第一条消息重复，跳过
                        return;
                    }

                    if (mRefreshLayout.getState() != RefreshState.Loading) {
                        Collections.reverse(result.getData().getList());
                        lastMsgId = result.getData().getList().get(0).getMsgId();
                    } else {
                        lastMsgId = result.getData().getList().get((result.getData().getList().size() - 1)).getMsgId();
                    }

                    if (mRefreshLayout.getState() == RefreshState.Loading) {
                        // Load-more rows go after the existing rows; refresh rows are inserted at
                        // index 0 with a range notify starting at 0.
                        mItems.addAll(result.getData().getList());
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getData().getList().size(), result.getData().getList().size());
                        mRefreshLayout.finishLoadMore(true);
                    } else {
                        mItems.addAll(0, result.getData().getList());
                        mAdapter.notifyItemRangeInserted(0, result.getData().getList().size());
                        mRefreshLayout.finishRefresh(true);
                    }
                    lastMsgId = result.getData().getList().get(0).getMsgId();
                    // Only the first page scrolls to the bottom, shows the unread tip when more
                    // than 10 messages are unread, and runs the search jump. Example: 25 unread
                    // shows the tip with 25.
                    if (isFirstPage) {
                        isFirstPage = false;
                        if (mAutoScroll && mItems.size() > 0) {
                            Objects.requireNonNull(mRecyclerView.getLayoutManager()).scrollToPosition(mItems.size() - 1);
                        }
                        Utils.hideView(tvNewMessageBottom);
                        if (result.getData().getNotReadCount() > 10) {
                            notReadCount = result.getData().getNotReadCount();
                            showNewMessageTip(notReadCount);
                        }
                        if (jumpId != -1) {
                            findMsgAndScrollToIt(jumpId);
                        }
                    } else {
                        // Later pages hide the unread tip once the list holds at least
                        // notReadCount rows, treating the unread messages as loaded.
                        if (mItems.size() >= notReadCount) {
                            Utils.hideView(tvNewMessage);
                            notReadCount = 0;
                        }
                    }
                    setReadState();

                    // Every applied page is also written to the local database.
                    DbController.getInstance(MyApp.getContext()).saveMessage(result.getData().getList());
                }
            } else {
                if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showCenter(result.getMsg());
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh(false);
                    } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                        mRefreshLayout.finishLoadMore(false);
                    }
                } else {
                    if (lastMsgId != 0) {
                        ToastUtils.showCenter(R.string.toast_no_more_chat_history);
                    }
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.setEnableRefresh(false);
                    } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                        mRefreshLayout.finishLoadMore(false);
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
        // A non-empty URL starts and binds the service when it is not running or the screen has no
        // binder; otherwise the running service reconnects to the new URL. The loading dialog is
        // closed in both cases.
        viewModel.socketEntityResult().observe(this, socketUrl -> {
            if (!TextUtils.isEmpty(socketUrl)) {
                //启动service
                if (!AppUtil.isServiceRunning(this, ImService.class) || mBinder == null) {

                    AppUtil.startImService(socketUrl);
                    bindService();
                } else {
                    mBinder.getService().reconnect(socketUrl);
                }
                dismissGlobalLoading();
            } else {
                ToastUtils.showCenter(R.string.coonect_fail);
                dismissGlobalLoading();
            }
        });
        viewModel.sendFileMessageResult().observeForever(result -> {
            if (result == null) {
                ToastUtils.showCenter(getString(R.string.toast_file_send_fail));
            } else {
                if (!result.isOk() && !TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showCenter(result.getMsg());
                }
            }
        });
        // Replaces the local image row whose URL equals the returned content with a ChatMessage
        // built from the send result, including its state and failure text.
        viewModel.sendImageMessageResult().observeForever(result -> {
            if (result == null) {
                ToastUtils.showCenter(R.string.toast_message_send_fail);
            } else if (result.getData() != null) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setToId(id);
                chatMessage.setChatType(1);
                chatMessage.setFromId(MyApp.getContext().getMyId());
                chatMessage.setSendTime(result.getData().getTime());
                chatMessage.setContent(result.getData().getContent());
                chatMessage.setMsgType(result.getData().getMsgType());
                chatMessage.setMessageStatus(result.getData().getState());
                chatMessage.setFailMsg(result.getData().getMsg());

                //用发送结果替换本地图片消息
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalImageMessage && result.getData().getContent().equalsIgnoreCase(((LocalImageMessage) (mItems.get(i))).getUrl())) {
                        mItems.set(i, chatMessage);
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            } else {
                if (!result.isOk() && !TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showCenter(result.getMsg());
                }
            }
        });
        // Finds the local text row by comparing its sendTime with the returned time. Each send
        // uses its own millisecond timestamp, so this picks out one row.
        viewModel.sendTextMessageResult().observeForever(result -> {
            if (result != null && result.getData() != null) {
                if (result.isOk()) {
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        Object message_item = mItems.get(i);
                        if (message_item instanceof ChatMessage && ((ChatMessage) message_item).getFromId() == MyApp.getContext().getMyId() && (((ChatMessage) message_item).getMsgType() == 10000 || ((ChatMessage) message_item).getMsgType() == 10031 || ((ChatMessage) message_item).getMsgType() == 10025) &&
                                ((ChatMessage) message_item).getSendTime() == result.getData().getTime()) {
                            ((ChatMessage) message_item).setMsgId(Utils.parseSafeStringToLong(result.getData().getContent()));
                            mAdapter.notifyItemChanged(i, "empty");
                            break;
                        }
                    }
                } else {
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        Object message_item = mItems.get(i);
                        if (message_item instanceof ChatMessage && ((ChatMessage) message_item).getFromId() == MyApp.getContext().getMyId() && (((ChatMessage) message_item).getMsgType() == 10000 || ((ChatMessage) message_item).getMsgType() == 10031 || ((ChatMessage) message_item).getMsgType() == 10025) &&
                                ((ChatMessage) message_item).getSendTime() == result.getData().getTime()) {
                            //创建消息时间和返回消息时间相同，精准匹配到当前消息
                            ((ChatMessage) message_item).setFailMsg(result.getData().getMsg());
                            ((ChatMessage) message_item).setMessageStatus(result.getData().getState());
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                // Runs after every send result, so the reply bar is closed even when the send
                // failed.
                cancelReply();
            }
        });
        // The uploaded URL's length is read through a temporary MediaPlayer in milliseconds and
        // sent in whole seconds. Example: 4700 ms becomes 4.
        viewModel.observeUploadVoiceResult().observe(this, result -> {
            if (result != null && !TextUtils.isEmpty(result.getData())) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.parse(result.getData()));
                int duration = mediaPlayer.getDuration();
                mediaPlayer.release();
                viewModel.sendVoice(result.getData(), duration / 1000, 0, 0);
            }
        });
        viewModel.requestSocketUrl();

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // A URL means the upload succeeded: the message is sent and its placeholder replaced,
        // matched by messageId. No URL means failure: the placeholder gets state -1.
        commonViewModel.uploadPicsResult().observe(this, localImageMessage -> {
            if (localImageMessage != null && !TextUtils.isEmpty(localImageMessage.getUrl())) { //上传成功
                viewModel.sendImageMessage(localImageMessage);
                //替换本地消息
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalImageMessage && (((LocalImageMessage) mItems.get(i)).getMessageId() == localImageMessage.getMessageId())) {
                        mItems.set(i, localImageMessage);
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            } else if (localImageMessage != null) {
                ToastUtils.showCenter(R.string.toast_image_send_fail);
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalImageMessage && (((LocalImageMessage) mItems.get(i)).getMessageId() == localImageMessage.getMessageId())) {
                        ((LocalImageMessage) mItems.get(i)).setState(-1);
                        mItems.set(i, localImageMessage);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            } else {
                ToastUtils.showCenter(R.string.toast_image_send_fail);
            }
        });


        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);

        groupViewModel.groupInfoResult().observe(this, result -> {
            if (result != null && result.isOk() && result.getData() != null) {
                setInfo(result.getData());
            }
        });
        // On each result, keeps the notice entry, drops every other pin and appends the server
        // list, so the strip matches the server without losing the notice.
        groupViewModel.groupToppingMsgResult().observe(this, new Observer<BaseResponseBean<GroupToppingMsg[]>>() {
            @Override
            public void onChanged(BaseResponseBean<GroupToppingMsg[]> response) {
                if (!Utils.isEmpty(toppingMsgList)) {
                    //保留群公告，移除其余置顶消息
                    List<GroupToppingMsg> removeList = new ArrayList<>();
                    for (int i = 0; i < toppingMsgList.size(); i++) {
                        GroupToppingMsg msg = toppingMsgList.get(i);
                        if (msg.getMsgType() == 10023) {
                            continue;
                        }
                        removeList.add(toppingMsgList.get(i));
                    }
                    if (!Utils.isEmpty(removeList)) {
                        toppingMsgList.removeAll(removeList);
                    }
                }
                if (response != null && !Utils.isEmpty(response.getData())) {
                    Collections.addAll(toppingMsgList, response.getData());
                }
                if (groupTopMsgAdapter != null) {
                    groupTopMsgAdapter.notifyChanged();
                }
            }
        });
        groupViewModel.requestTopMsg(id);
        groupViewModel.groupMemberSetSpeakableResult().observe(this, result -> {
            if (result != null && result.isOk()) {
                ToastUtils.showCenter(R.string.group_member_disable_speak_success);
            } else {
                ToastUtils.showCenter(R.string.toast_operation_fail);
            }
        });

        // Only a data value of 1 counts as a successful kick; the removed member's messages are
        // then deleted from the list.
        groupViewModel.groupMemberDeleteResult().observe(this, result -> {
            if (result != null && result.isOk() && result.getData() == 1) {
                removeSomeOneChatHistory(kickOutUserId);
            } else {
                if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showCenter(result.getMsg());
                } else {
                    ToastUtils.showCenter(R.string.kick_out_form_group_fail);
                }
            }
            dismissGlobalLoading();
        });
        groupViewModel.requestGroupInfo(id, 5);
        viewModel.connect(id, jumpId);

        // Matches the finished upload to its placeholder by id. Success replaces the placeholder
        // and sends a file message; failure writes the server message or a default text onto the
        // row.
        commonViewModel.uploadFilesResult().observe(this, result -> {
            if (result != null) {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalFileMessage && (((LocalFileMessage) mItems.get(i)).getId() == result.getId())) {
                        if (result.isOk()) { //上传成功
                            mItems.set(i, result);
                            mAdapter.notifyItemChanged(i);
                            FileBean fileBean = new FileBean();
                            fileBean.setId(((LocalFileMessage) mItems.get(i)).getId());
                            fileBean.setFileName(((LocalFileMessage) mItems.get(i)).getFileName());
                            fileBean.setFileSize(((LocalFileMessage) mItems.get(i)).getSize());
                            // The suffix is the text after the last dot, in lower case:
                            // "Report.PDF" gives "pdf". A name with no dot gives the whole name.
                            fileBean.setFileSuffix(fileBean.getFileName().substring(fileBean.getFileName().lastIndexOf(".") + 1).toLowerCase());
                            fileBean.setFileUrl(result.getUrl());
                            fileBean.setFilePath(result.getPath());
                            fileBean.setMd5(((LocalFileMessage) mItems.get(i)).getMd5());
                            sendFileMessage(fileBean);
                            // Saves the local path under the file id and MD5, so a later open of
                            // the sent file can find the local copy.
                            FilePathUtil.save(fileBean.getFilePath(), fileBean.getId(), fileBean.getMd5());
                        } else {
                            if (!TextUtils.isEmpty(result.getMessage())) {
                                ((LocalFileMessage) mItems.get(i)).setMessage(result.getMessage());
                                mAdapter.notifyItemChanged(i);
                            } else {
                                ((LocalFileMessage) mItems.get(i)).setMessage(ResourceUtils.getString(R.string.toast_file_send_fail));
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                        return;
                    }
                }
            } else {
                ToastUtils.showCenter(R.string.toast_image_send_fail);
            }
        });

    }

    /**
     * Finishes the previous activity when it is also a chat screen, so opening a group chat does
     * not leave a second chat screen behind.
     */
    private void finishChat() {
        Activity lastActivity = MyApp.getContext().getLastActivity();
        if (lastActivity == null) {
            return;
        }
        if (lastActivity instanceof ChatMessageActivity || lastActivity instanceof GroupChatActivity) {
            lastActivity.finish();
        }
    }

    private void sendFileMessage(FileBean fileBean) {
        viewModel.sendFileMessage(fileBean);
    }

    /**
     * Removes every row sent by the given user after a kick. Rows are collected first and removed
     * in one pass, followed by a full notify.
     */
    private void removeSomeOneChatHistory(int kickOutUserId) {
        List<ChatMessage> deleteMessages = new ArrayList<>();
        for (Object o : mItems) {
            if (o instanceof ChatMessage && ((ChatMessage) o).getFromId() == kickOutUserId) {
                deleteMessages.add((ChatMessage) o);
            }
        }
        if (deleteMessages.size() > 0) {
            mItems.removeAll(deleteMessages);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The result string is "success" on success, an error text to show, or null for a generic
     * failure.
     */
    private void recallMessageHttpResult(String result) {
        dismissGlobalLoading();
        if (result == null) {
            ToastUtils.showCenter(R.string.toast_message_recall_fail);
        } else if (!result.equals("success")) {
            ToastUtils.showCenter(result);
        }
    }

    /**
     * Swaps the original message, found by its retract id, for the recall tip at the same
     * position. The pin is then removed by the tip's msgId.
     */
    private void recallMessage(ChatMessage chatMessage) {
        int oldPosition = -1;
        if (!Utils.isEmpty(mItems)) {
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) instanceof ChatMessage && ((ChatMessage) mItems.get(i)).getMsgId() == chatMessage.getRetractMsgId()) {
                    oldPosition = i;
                    break;
                }
            }
            if (oldPosition != -1) {
                mItems.set(oldPosition, chatMessage);
                mAdapter.notifyItemChanged(oldPosition);
            }
        }
        removeTopMsgWhenExits(chatMessage.getMsgId());
    }

    /**
     * Drops a pinned entry with this id, if there is one, and refreshes the strip.
     */
    private void removeTopMsgWhenExits(long msgId) {
        if (Utils.isEmpty(toppingMsgList)) {
            return;
        }
        int foundIndex = -1;
        for (int i = 0; i < toppingMsgList.size(); i++) {
            if (toppingMsgList.get(i).getMsgId() == msgId) {
                foundIndex = i;
                break;
            }
        }
        if (foundIndex != -1) {
            toppingMsgList.remove(foundIndex);
            groupTopMsgAdapter.notifyChanged();
        }
    }

    private void showNewMessageTip(int notReadCount) {
        tvNewMessage.setText(ResourceUtils.getString(R.string.args_new_message, notReadCount));
        Utils.showView(tvNewMessage);
    }

    /**
     * The work is posted to the input view so it runs after pending view work and after any
     * earlier posts. Muting clears focus, hides the emoji keyboard and makes the input unfocusable
     * so it cannot be typed into.
     */
    private void refreshMessageLimit() {
        etChat.post(() -> {
            if (isDestroyed) {
                return;
            }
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
                // Leaving the muted state clears the mute notice; typed text is kept. setInfo posts
                // its draft restore after this post, so the draft is applied after the clear.
                if (!etChat.isFocusable()) {
                    etChat.setText("");
                }
                etChat.setFocusable(true);
                etChat.setFocusableInTouchMode(true);
            }
        });

    }

    /**
     * A missing user record means the user is no longer a member, so the screen closes. Otherwise
     * it copies group fields, role, notice and mute state, in that order.
     */
    private void setInfo(GroupInfo groupInfo) {
        if (groupInfo.getUser() == null) {
            ToastUtils.showCenter(R.string.toast_you_are_kicked_out);
            finish();
            return;
        }
        roomNum = groupInfo.getRoomNum();
        groupName = groupInfo.getGroupName();
        roomState = groupInfo.getRoomState();
        memberCount = groupInfo.getTotal();
        // The strip adapter is told about the role only when it changes, because it shows
        // different controls for roles 1 and 2.
        boolean roleChanged = (roleType != groupInfo.getUser().getRoleType());
        roleType = groupInfo.getUser().getRoleType();
        setHeaderText();
        if (roleChanged && groupTopMsgAdapter != null) {
            groupTopMsgAdapter.setRoleType(roleType);
            groupTopMsgAdapter.notifyChanged();
        }
        ImageUtils.loadImageWithCorner(ivIcon, groupInfo.getGroupImg(), R.drawable.picture_image_placeholder, ResourceUtils.dp2px(18));

        // An unread notice is put at the front of the strip; once the notice is marked read it is
        // not re-added from group info.
        if (!TextUtils.isEmpty(groupInfo.getNotice()) && groupInfo.getUser().getHasReadNotice() != 1) {
            inflateToppingMessages();
            toppingMsgList.add(0, new GroupToppingMsg(0L, 10023, 0L, "", groupInfo.getNotice()));
            if (groupTopMsgAdapter != null) {
                groupTopMsgAdapter.notifyChanged();
            }
        }

        Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(groupInfo.getNoticeBy());
        noticeByName = contact == null ? groupInfo.getNoticeByName() : contact.getDisplayName();
        noticeByImage = groupInfo.getNoticeByImg();
        noticeByDate = groupInfo.getNoticeDate();
        noticeByRole = groupInfo.getNoticeByRole();
        groupNotice = groupInfo.getNotice();
        // For ordinary members a chatStatus of 0 means the group is muted; roles 1 and 2 are never
        // muted by it.
        if (roleType == 1 || roleType == 2) {
            roomShutUp = false;
        } else {
            roomShutUp = groupInfo.getChatStatus() == 0;
        }
        userShutUp = (groupInfo.getUser().getHasSpeaking() == 0);
        refreshMessageLimit();

        // The saved draft is only restored when the user can speak, so it never overwrites the
        // mute notice.
        if (!roomShutUp && !userShutUp) {
            etChat.post(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed) {
                        return;
                    }
                    String draftContent = MMKVUtils.getUserDraft(MyApp.getContext().getMyId(), 1, id);
                    if (!TextUtils.isEmpty(draftContent)) {
                        etChat.setText(draftContent);
                        etChat.setSelection(draftContent.length());
                    }
                }
            });
        }


    }

    /**
     * Shortens the title so name and member count fit: 10 characters in total with a live room, 13
     * without. Example: a 9-character name and 120 members (3 digits) with a room gives 12 > 10,
     * so the first 7 characters plus "..." are shown.
     */
    private void setHeaderText() {
        tvTitle.setText(groupName);
        tvMemberCount.setText("(" + memberCount + ")");
        if (StringUtils.isNotNull(roomNum)) {
            if (groupName.length() + String.valueOf(memberCount).length() > 10) {
                tvTitle.setText(groupName.substring(0, 10 - String.valueOf(memberCount).length()) + "...");
            }
            llLiveState.setVisibility(View.VISIBLE);
        } else {
            if (groupName.length() + String.valueOf(memberCount).length() > 13) {
                tvTitle.setText(groupName.substring(0, 13 - String.valueOf(memberCount).length()) + "...");
            }
            llLiveState.setVisibility(View.GONE);
        }
        // Room state 1 starts the spectrum animation with 1000; any other state stops it.
        if (roomState == 1) {
            liveState.start(1000);
        } else {
            liveState.cancel();
        }
    }

    /**
     * Appends a row at the end of the list and then either scrolls to it or shows the new-message
     * tip.
     */
    private void insertMessage(Object obj) {
        mItems.add(obj);
        mAdapter.notifyItemInserted(mItems.size() - 1);
        showBottomNewMsgTip();
    }

    /**
     * With auto-scroll on, the list jumps to the last row and the tip hides; with it off, the tip
     * at the bottom is shown instead.
     */
    private void showBottomNewMsgTip() {
        if (mAutoScroll && mItems.size() > 0) {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
            }
            Utils.hideView(tvNewMessageBottom);
        } else if (!mAutoScroll) {
            Utils.showView(tvNewMessageBottom);
        }
    }

    /**
     * Sets up the input, emoji keyboard, scroll and layout listeners, the mention watcher and all
     * view binders. It also registers with EventBus, which onDestroy undoes.
     */
    @Override
    public void initView() {
        super.initView();
        // Without auto-login the screen sends the user to the login screen and finishes.
        if (!LoginService.isAutoLogin()) {
            ToastUtils.show(R.string.toast_login_first);
            LoginActivity.enterLogin(this);
            finish();
        }

        RichText.initCacheDir(MyApp.getContext());

        List<EmojiEntry> emojiEntries = SelectEmojiManager.getEmojiEntries();

        //默认非多选转发模式
        AccountUtil.MESSAGE_IS_FORWARD_TYPE = false;

        EventBus.getDefault().register(this);

        // Fills the shared emoji name-to-unicode map that text selection uses.
        for (int i = 0; i < emojiEntries.size(); i++) {
            SelectTextHelper.Companion.putEmojiMap(emojiEntries.get(i).getName(), String.valueOf(emojiEntries.get(i).getUnicode()));
        }

        // Item animations are off, so in-place swaps such as local-to-server replacements redraw
        // without a change animation.
        mRecyclerView.setItemAnimator(null);

        etChat.setHorizontallyScrolling(false);
        etChat.setMaxLines(4);

        // The keyboard hook returns cantSpeak(), which also shows the mute toast.
        emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            public boolean controlShowKeyBroad() {
                return cantSpeak();
            }
        };

        // A sticker is sent straight away with its existing URL, so no upload or local placeholder
        // is needed. Its id comes from the current time.
        EmotionKit.setStickerListener(item -> {
            LocalImageMessage localImageMessage = new LocalImageMessage();
            localImageMessage.setUrl(item.getUrl());
            localImageMessage.setId(System.currentTimeMillis());
            viewModel.sendImageMessage(localImageMessage);
        });

        emotionKeyBroad.setRootView(mRoot)
                .setInputLayout(inputLayout)
                .setEmotionLayout(emotionLayout)
                .setEditText(etChat)
                .setSwitchButton(ivEmoji, R.drawable.ic_dialogue_expression, R.drawable.ic_dialogue_keyborad)
                .build(MyApp.getContext());
        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {

            @Override
            public void onRemoveEmoji() {
                // Sends a delete key event, so the removal goes through the normal edit path and
                // the mention watcher sees it.
                etChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString span) {
                // Inserts the emoji in place of the current selection, or appends it when there is
                // no cursor (negative start).
                int start = etChat.getSelectionStart();
                int end = etChat.getSelectionEnd();
                if (start < 0) {
                    etChat.append(span);
                } else {
                    etChat.getText().replace(Math.min(start, end), Math.max(start, end), span, 0, span.length());
                }
            }

            @Override
            public void onSendClick() {
                sendTextMessage();
            }
        });
        emotionKeyBroad.setListener(new EmotionKeyBroad.Listener() {
            @Override
            public void onClickBtn() {
                Utils.hideView(moreMenu);
                // Clicking the emoji button or showing the keyboard while in voice mode switches
                // back to text input.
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
                // The more-menu gets the keyboard's height, so switching between them does not
                // move the layout.
                moreMenu.getLayoutParams().height = height;
            }
        });
        llLiveState.setOnClickListener(view -> {
            if (StringUtils.isNotNull(roomNum)) {
                //跳转到此群对应房间
                try {
                    requestRoomDetail(roomNum);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                ToastUtils.showCenter("房间编号异常");
            }

        });

        // When the input area moves up (oldTop greater than top, for example when the keyboard
        // opens), the list scrolls to its last row.
        inputLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (noScroll) {
                noScroll = false;
                return;
            }
            if (oldTop != 0 && oldTop != top) {
                int dis = oldTop - top;
                if (dis < 0) {
                    dis = 0;
                }
                if (dis > 0) {
                    mRecyclerView.scrollToPosition(mItems.size() - 1);
                }
            }
        });

        // Typing "@" opens the member picker, which returns under RQ_AT, unless isLongAt shows the
        // mention is being inserted by code.
        atTextWatcher = new AtTextWatcher(new AtTextWatcher.AtListener() {
            @Override
            public void triggerAt() {
                if (isLongAt) {
                    return;
                }
                startActivityForResult(SelectAtMemberActivity.enter(GroupChatActivity.this, id, groupName, memberCount, roleType), RQ_AT);
            }

            @Override
            public void onDelete(int index, CharSequence s) {
                String content = etChat.getText().toString().trim();
                int realIndex;
                // Deleting at index 0 removes the first mention. Otherwise the number of U+2005
                // separators before the cursor gives the index of the mention to remove.
                if (index == 0 && atList.size() > 0) {
                    atList.remove(0);
                } else if (atList.size() > 0) {
                    String calculateStr = content.substring(0, index);
                    String pattern = String.valueOf('\u2005');
                    // 统计删除位置之前的@数量
                    Pattern r = Pattern.compile(pattern);
                    Matcher m = r.matcher(calculateStr);
                    realIndex = 0;
                    while (m.find()) {
                        realIndex += 1;
                    }
                    if (atList.size() > realIndex) {
                        atList.remove(realIndex);
                    }
                }
            }
        });

        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the send button instead of the more button. Empty text
                // restores the more button only when no reply is pending.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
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
                // Any drag or fling closes the keyboards and the more menu and clears focus, so
                // the list gets the full height.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    emotionKeyBroad.hideKeyBroad();
                    Utils.hideView(moreMenu);
                    etChat.clearFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolls of 50 px or more turn auto-scroll off (upward) or on (downward). Smaller
                // moves leave the flag unchanged.
                if (dy <= -50) {
                    mAutoScroll = false;
                }

                if (dy > 50) {
                    mAutoScroll = true;
                }
                // Reaching the bottom hides the new-message tip, since nothing below is left
                // unseen.
                if (!mRecyclerView.canScrollVertically(1)) {
                    Utils.hideView(tvNewMessageBottom);
                }
            }
        });

        // A tap on the empty area of the list closes the keyboard and menus, just as a scroll
        // does.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, view -> {
            emotionKeyBroad.hideKeyBroad();
            Utils.hideView(moreMenu);
            etChat.clearFocus();
        });

        // One listener is shared by every message binder and routes taps and long presses to
        // preview, menus, file details or selection.
        ChatClickListener listener = new ChatClickListener() {
            @Override
            public void clickIcon(int position, ChatMessage chatMessage) {
                if (MyApp.getContext().getMyId() == chatMessage.getFromId()) {
                    UserDetailActivity.enter(GroupChatActivity.this, MyApp.getContext().getMyId(), "");
                    return;
                }
                // Another member's profile opens only when the message's isVip is 1 or the current
                // user is VIP; otherwise the tap does nothing.
                if (chatMessage.getIsVip() == 1 || MyApp.getContext().getIsVip()) {
                    UserDetailActivity.enter(GroupChatActivity.this, chatMessage.getFromId(), "");
                }
            }

            @Override
            public void clickImage(int position, String url) {
                preView(url);
            }

            @Override
            public void longClickImage(View view, int position, ChatMessage chatMessage) {
                // Long-pressing an avatar gives roles 1 and 2 a manage menu, where a role-2 user
                // only gets it for role-3 members. Everyone else gets an "@" mention of that
                // member in the input.
                if (roleType == 1 || (roleType == 2 && chatMessage.getRoleType() == 3)) {
                    showManageMenu(view, position, chatMessage);
                } else {
                    isLongAt = true;
                    AtEntity atEntity = new AtEntity();
                    atEntity.setUserId(chatMessage.getFromId());
                    atEntity.setUserName(chatMessage.getFromName());
                    etChat.append("@");
                    atTextWatcher.insertTextForAt(etChat, atEntity.getUserName());
                    atList.add(atEntity);
                    isLongAt = false;
                }
            }

            @Override
            public void longClickMessage(View view, int position, ChatMessage chatMessage) {
                showMenu(position, chatMessage, view);
            }

            @Override
            public void onClickQuote(String quote) {
                new FullScreenQuoteDialog(GroupChatActivity.this, quote).show();
            }

            @Override
            public void clickFile(int position, ChatMessage chatMessage) {
                enterFileDetail(chatMessage);
            }

            @Override
            public void clickSource(String chatMessageSource) {

            }

            @Override
            public void clickSelected(int position, ChatMessage chatMessage) {
                changeSelectedState(chatMessage);
            }

            @Override
            public void onClickVideo(int position, String url) {
                preView(url);
            }

            @Override
            public void longClickVideo(View view, int position, ChatMessage chatMessage) {
                showMenu(position, chatMessage, view);
            }
        };

        // Local placeholders show this user's portrait. Resend sends again when a URL exists, or
        // uploads first when the upload never finished.
        LocalImageMessageViewBinder localImageMessageViewBinder = new LocalImageMessageViewBinder(LoginService.getUser().getData().getPortrait());
        localImageMessageViewBinder.setListener(new LocalImageMessageViewBinder.Listener() {
            @Override
            public void onResend(LocalImageMessage message) {
                if (!TextUtils.isEmpty(message.getUrl())) {
                    viewModel.sendImageMessage(message);
                } else {
                    commonViewModel.uploadPics(message);
                }
            }

            @Override
            public void onClickLocalImage(LocalImageMessage message) {
                preView(message.getPath());
            }
        });


        BaseMessageViewBinder groupTextMsg = new GroupTextMessageViewBinder();
        BaseMessageViewBinder groupSelfTextMsg = new SelfGroupTextMessageViewBinder();
        BaseMessageViewBinder groupImageMsg = new GroupImageMessageViewBinder();
        BaseMessageViewBinder groupSelfImageMsg = new SelfGroupImageMessageViewBinder();


        SystemTipViewBinder systemTipViewBinder = new SystemTipViewBinder();
        // Re-editing a recalled message asks the server for its text by the retract id and send
        // time. The reEdit observer in initData fills the input with it.
        systemTipViewBinder.setListener(new SystemTipViewBinder.Listener() {
            @Override
            public void onReEdit(ChatMessage chatMessage) {
                viewModel.requestReEditMsgInfo(1, String.valueOf(chatMessage.getRetractMsgId()), chatMessage.getSendTime());
            }
        });
        groupTextMsg.setClickListener(listener);
        groupSelfTextMsg.setClickListener(listener);
        groupImageMsg.setClickListener(listener);
        groupSelfImageMsg.setClickListener(listener);
        // System frames are kept as SystemMessage objects with their own tip binder, separate from
        // the ChatMessage linker.
        mAdapter.register(SystemMessage.class, new GroupTipViewBinder());


        LocalVideoViewBinder localVideoViewBinder = new LocalVideoViewBinder(LoginService.getUser().getData().getPortrait());
        localVideoViewBinder.setListener(new LocalVideoViewBinder.Listener() {
            @Override
            public void onResend(LocalVideoMessage message) {
                if (!TextUtils.isEmpty(message.getUrl())) {
                    viewModel.sendImageMessage(message);
                } else {
                    commonViewModel.uploadPics(message);
                }
            }

            @Override
            public void onClickVideo(LocalVideoMessage message) {
                preView(message.getPath());
            }
        });
        mAdapter.register(LocalVideoMessage.class, localVideoViewBinder);
        mAdapter.register(LocalImageMessage.class, localImageMessageViewBinder);
        // Play and pause from either voice binder go to playVoice and stopVoice, so only one
        // message plays at a time.
        GroupVoiceMessageViewBinder.OnVoicePlayListener onVoicePlayListener = new GroupVoiceMessageViewBinder.OnVoicePlayListener() {
            @Override
            public void onPlay(ChatMessage messages, int position) {
                playVoice(messages, position);
            }

            @Override
            public void onPause(ChatMessage messages, int position) {
                stopVoice();
            }
        };
        BaseMessageViewBinder groupVoiceMsg = new GroupVoiceMessageViewBinder(this, onVoicePlayListener);
        BaseMessageViewBinder groupSelfVoiceMsg = new SelfGroupVoiceMessageViewBinder(this, onVoicePlayListener);
        groupVoiceMsg.setClickListener(listener);
        groupSelfVoiceMsg.setClickListener(listener);

        BaseMessageViewBinder groupQuoteMsg = new GroupQuoteMessageViewBinder(null, this);
        BaseMessageViewBinder groupSelfQuoteMsg = new SelfGroupQuoteMessageViewBinder(LoginService.getUser().getData().getPortrait(), this);
        groupQuoteMsg.setClickListener(listener);
        groupSelfQuoteMsg.setClickListener(listener);

        BaseMessageViewBinder groupFileMsg = new GroupFileMessageViewBinder(null);
        BaseMessageViewBinder groupSelfFileMsg = new GroupSelfFileMessageViewBinder(LoginService.getUser().getData().getPortrait());
        FileLocalMessageViewBinder groupLocalFileMsg = new FileLocalMessageViewBinder(LoginService.getUser().getData().getPortrait());
        groupFileMsg.setClickListener(listener);
        groupSelfFileMsg.setClickListener(listener);
        groupLocalFileMsg.setOnFileUploadListener(new FileLocalMessageViewBinder.OnFileUploadListener() {
            @Override
            public void onCancel(LocalFileMessage message) {
                cancelFileUpload(message);
            }

            @Override
            public void onFileClick(LocalFileMessage message) {
                enterFileDetail(message);
            }
        });
        mAdapter.register(LocalFileMessage.class, groupLocalFileMsg);

        BaseMessageViewBinder groupSelfVideoMsg = new SelfGroupVideoMessageViewBinder();
        BaseMessageViewBinder groupVideoMsg = new GroupVideoMessageViewBinder();
        groupSelfVideoMsg.setClickListener(listener);
        groupVideoMsg.setClickListener(listener);

        BaseMessageViewBinder groupForwardTextMsg = new GroupForwardTextMessageViewBinder();
        BaseMessageViewBinder groupSelfForwardTextMsg = new SelfGroupForwardTextMessageViewBinder();
        groupForwardTextMsg.setClickListener(listener);
        groupSelfForwardTextMsg.setClickListener(listener);

        BaseMessageViewBinder groupForwardFileMsg = new GroupForwardFileMessageViewBinder(null);
        groupForwardFileMsg.setClickListener(listener);
        BaseMessageViewBinder groupSelfForwardFileMsg = new SelfGroupForwardFileMessageViewBinder(null);
        groupSelfForwardFileMsg.setClickListener(listener);

        BaseMessageViewBinder groupForwardImageMsg = new GroupForwardImageMessageViewBinder();
        groupForwardImageMsg.setClickListener(listener);
        BaseMessageViewBinder groupSelfForwardImageMsg = new SelfGroupForwardImageMessageViewBinder();
        groupSelfForwardImageMsg.setClickListener(listener);

        BaseMessageViewBinder groupForwardVideoMsg = new GroupForwardVideoMessageViewBinder();
        groupForwardVideoMsg.setClickListener(listener);
        BaseMessageViewBinder groupSelfForwardVideoMsg = new SelfGroupForwardVideoMessageViewBinder();
        groupSelfForwardVideoMsg.setClickListener(listener);

        // Every ChatMessage row is sent to one of the binders listed here by the linker below. A
        // new type needs both an entry in this list and a case in the linker.
        mAdapter.register(ChatMessage.class)
                .to(groupSelfTextMsg, groupTextMsg, systemTipViewBinder, groupImageMsg, groupSelfImageMsg,
                        groupVoiceMsg, groupSelfVoiceMsg, groupQuoteMsg, groupSelfQuoteMsg, groupFileMsg, groupSelfFileMsg,
                        groupVideoMsg, groupSelfVideoMsg, groupForwardTextMsg, groupSelfForwardTextMsg, groupForwardFileMsg, groupSelfForwardFileMsg,
                        groupForwardImageMsg, groupSelfForwardImageMsg, groupForwardVideoMsg, groupSelfForwardVideoMsg
                ).withJavaClassLinker((position, chatMessage) -> {
                    // A non-empty msgSource marks a forwarded message. File (10035), image (10001)
                    // and video (10036) get forward binders, any other type uses the forward text
                    // binder, and each is split by whether this user sent it.
                    if (!TextUtils.isEmpty(chatMessage.getMsgSource())) {
                        //转发的消息
                        if (chatMessage.getMsgType() == 10035) {
                            if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfGroupForwardFileMessageViewBinder.class;
                            }
                            return GroupForwardFileMessageViewBinder.class;
                        }
                        if (chatMessage.getMsgType() == 10001) {
                            if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfGroupForwardImageMessageViewBinder.class;
                            }
                            return GroupForwardImageMessageViewBinder.class;
                        }

                        if (chatMessage.getMsgType() == 10036) {
                            if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfGroupForwardVideoMessageViewBinder.class;
                            }
                            return GroupForwardVideoMessageViewBinder.class;
                        }
                        if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfGroupForwardTextMessageViewBinder.class;
                        }
                        return GroupForwardTextMessageViewBinder.class;
                    } else {
                        // Types 10013, 10024 and 10039 are tips. 10001, 10036, 10027, 10031 and
                        // 10035 go to the image, video, voice, quote and file binders, each split
                        // by sender.
                        if (chatMessage.getMsgType() == 10013 || chatMessage.getMsgType() == 10024 || chatMessage.getMsgType() == 10039) {
                            return SystemTipViewBinder.class;
                        } else if (chatMessage.getMsgType() == 10001) {
                            if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfGroupImageMessageViewBinder.class;
                            }
                            return GroupImageMessageViewBinder.class;
                        } else if (chatMessage.getMsgType() == 10036) {
                            if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfGroupVideoMessageViewBinder.class;
                            }
                            return GroupVideoMessageViewBinder.class;
                        } else if (chatMessage.getMsgType() == 10027) {
                            if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfGroupVoiceMessageViewBinder.class;
                            }
                            return GroupVoiceMessageViewBinder.class;
                        } else if (chatMessage.getMsgType() == 10031) {
                            if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfGroupQuoteMessageViewBinder.class;
                            }
                            return GroupQuoteMessageViewBinder.class;
                        } else if (chatMessage.getMsgType() == 10035) {
                            if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                                return GroupSelfFileMessageViewBinder.class;
                            }
                            return GroupFileMessageViewBinder.class;
                        }
                        // Any other type, including 10000, is shown with the text binders.
                        if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfGroupTextMessageViewBinder.class;
                        }
                        return GroupTextMessageViewBinder.class;
                    }
                });
    }

    /**
     * Opens the forward screen for this one message, without entering multi-select.
     */
    private void forwardMessage(ChatMessage chatMessage) {
        ArrayList<ChatMessage> list = new ArrayList<>();
        list.add(chatMessage);
        ForwardActivity.enter(this, list);
    }

    /**
     * Sends a 10040 delete frame after confirmation. The list does not change here; rows go away
     * when a 10040 frame for this chat comes back through messageListener.
     */
    private void deleteMessage(final ChatMessage chatMessage) {
        showConfirmDelete(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                mBinder.getService().sendOneMessage("{\"code\":10040,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\",\"chatId\":" + id + ",\"msgIds\":\"" + chatMessage.getMsgId() + "\",\"messageType\":1}}");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shows the reply bar with the sender and the content, or a placeholder text for images, and
     * keeps a QuoteBean that the next text send will carry.
     */
    private void replyMessage(ChatMessage chatMessage) {
        Utils.showView(rlReply);
        StringBuilder builder = new StringBuilder();
        builder.append(chatMessage.getDisplayName())
                .append("\n");
        if (chatMessage.getMsgType() == 10001) {
            builder.append(ResourceUtils.getString(R.string.msg_type_image));
        } else {
            builder.append(chatMessage.getContent());
        }
        tvReply.setText(builder);
        quoteBean = new QuoteBean(chatMessage.getFromName(), chatMessage.getContent(), chatMessage.getMsgType());


        // The reply also mentions the quoted sender. isLongAt stops the appended "@" from opening
        // the member picker.
        isLongAt = true;
        AtEntity atEntity = new AtEntity();
        atEntity.setUserId(chatMessage.getFromId());
        atEntity.setUserName(chatMessage.getFromName());
        etChat.append("@");
        atTextWatcher.insertTextForAt(etChat, atEntity.getUserName());
        atList.add(atEntity);
        isLongAt = false;

        etChat.requestFocus();
    }

    /**
     * Collects every image, video and local media row in list order and passes the index of the
     * tapped one. Example: rows [img A, text, video B, img C] with url B give the list [A, B, C]
     * and index 1; if several rows match, the last one wins.
     */
    private void preView(String url) {
        ArrayList<PreViewMediaMessage> list = new ArrayList<>();
        int num = 0;
        for (Object object : mItems) {
            if (object instanceof ChatMessage && (((ChatMessage) object).getMsgType() == 10036 || ((ChatMessage) object).getMsgType() == 10001)) {
                list.add((PreViewMediaMessage) object);
                if (((ChatMessage) object).getUrl().equalsIgnoreCase(url)) {
                    num = list.size();
                    num--;
                }
            } else if (object instanceof LocalVideoMessage) {
                list.add((PreViewMediaMessage) object);
                if (((LocalVideoMessage) object).getPath().equalsIgnoreCase(url)) {
                    num = list.size();
                    num--;
                }
            } else if (object instanceof LocalImageMessage) {
                list.add((PreViewMediaMessage) object);
                if (((LocalImageMessage) object).getPath().equalsIgnoreCase(url)) {
                    num = list.size();
                    num--;
                }
            }
        }
        MessageImageViewerActivity.enter(this, list, num);
    }

    /**
     * Toggles one row's selection and adds it to or removes it from forwardList, then updates both
     * multi-select buttons.
     */
    private void changeSelectedState(ChatMessage chatMessage) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage && ((ChatMessage) mItems.get(i)).getMsgId() == chatMessage.getMsgId()) {
                ((ChatMessage) mItems.get(i)).setSelected(!((ChatMessage) mItems.get(i)).isSelected());
                mAdapter.notifyItemChanged(i);
                if (((ChatMessage) mItems.get(i)).isSelected()) {
                    forwardList.put((int) ((ChatMessage) mItems.get(i)).getMsgId(), ((ChatMessage) mItems.get(i)));
                } else {
                    forwardList.remove((int) ((ChatMessage) mItems.get(i)).getMsgId());
                }
                break;
            }
        }
        enableRewardBtn(tvMultipleDelete);
        enableRewardBtn(tvForward);
    }

    /**
     * Each new touch posts an event that closes all text-selection popups.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new SelectTextEvent("dismissAllPopDelayed"));
        }
        return super.dispatchTouchEvent(ev);
    }

    //TextView 监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void textSelector(SelectTextGroupMessageEvent event) {
        //长按弹出菜单事件
        if (event == null || event.getEventType() == null) {
            return;
        }
        switch (event.getEventType()) {
            case "forwardMessage":
                forwardMessage(event.getMessage());
                break;
            case "replyMessage":
                replyMessage(event.getMessage());
                break;
            case "showMulti":
                showForwardBtn(true);
                showMultiSelect(true, event.getMessage());
                break;
            case "deleteMessage":
                deleteMessage(event.getMessage());
                break;
            case "copyMessage":
                ToastUtils.show(ResourceUtils.getString(R.string.copy_to_clipboard));
                break;
            default:
                break;
        }
    }

    /**
     * Enables the button and uses the normal colour only when at least one message is selected.
     */
    private void enableRewardBtn(TextView tvForward) {
        if (forwardList.size() == 0) {
            tvForward.setTextColor(ResourceUtils.getColorById(R.color.forward_unable));
            tvForward.setSelected(false);
            tvForward.setEnabled(false);
        } else {
            tvForward.setTextColor(ResourceUtils.getColorById(R.color.color_name_group_chat));
            tvForward.setSelected(true);
            tvForward.setEnabled(true);
        }
    }

    /**
     * A file message's content is FileBean JSON. A parse failure shows a server-error toast
     * instead of opening the details screen.
     */
    private void enterFileDetail(ChatMessage chatMessage) {
        try {
            FileDetailActivity.enter(this, new Gson().fromJson(chatMessage.getContent(), FileBean.class));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(R.string.toast_server_error);
        }
    }

    /**
     * Builds a FileBean from a local placeholder, so an unsent file can be opened from its path.
     */
    private void enterFileDetail(LocalFileMessage localFileMessage) {
        FileBean fileBean = new FileBean();
        fileBean.setFilePath(localFileMessage.getPath());
        fileBean.setFileUrl(localFileMessage.getUrl());
        fileBean.setFileName(localFileMessage.getFileName());
        fileBean.setFileSize(localFileMessage.getSize());
        fileBean.setFileSuffix(localFileMessage.getFileName().substring(localFileMessage.getFileName().lastIndexOf(".") + 1).toLowerCase());
        FileDetailActivity.enter(this, fileBean);
    }

    /**
     * Cancels and removes a placeholder only while it has no URL. Once the upload is done the tap
     * does nothing.
     */
    private void cancelFileUpload(LocalFileMessage localFileMessage) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof LocalFileMessage && (((LocalFileMessage) mItems.get(i)).getId() == localFileMessage.getId())) {
                if (TextUtils.isEmpty(((LocalFileMessage) mItems.get(i)).getUrl())) {
                    commonViewModel.cancelUploadFile(localFileMessage.getFileName());
                    mItems.remove(i);
                    mAdapter.notifyItemRemoved(i);
                }
                return;
            }
        }
    }

    /**
     * The manage popup is labelled with the contact's display name when the sender is a saved
     * contact. Its third argument is the same role test used for long-pressed avatars.
     */
    private void showManageMenu(View root, int position, ChatMessage chatMessage) {
        Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(chatMessage.getFromId());
        new GroupChatManageMenuPopup(this, contact == null ? chatMessage.getFromName() : contact.getDisplayName(), roleType == 1 || (roleType == 2 && chatMessage.getRoleType() == 3),
                new GroupChatManageMenuPopup.OnMenuClickListener() {
                    @Override
                    public void clickAt() {
                        isLongAt = true;
                        AtEntity atEntity = new AtEntity();
                        atEntity.setUserId(chatMessage.getFromId());
                        if (contact != null) {
                            atEntity.setUserName(contact.getDisplayName());
                        } else {
                            atEntity.setUserName(chatMessage.getFromName());
                        }
                        etChat.append("@");
                        atTextWatcher.insertTextForAt(etChat, chatMessage.getFromName());
                        atList.add(atEntity);
                        isLongAt = false;
                    }

                    @Override
                    public void kickOut() {
                        SimpleConfirmDialog dialog = new SimpleConfirmDialog(GroupChatActivity.this);
                        dialog.show();
                        dialog.setTitle(R.string.title_common_tips);
                        dialog.setTip(R.string.tip_kick_out_group_mamber);
                        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                JSONArray jsonArray = new JSONArray();
                                // The id is stored before the request, so groupMemberDeleteResult
                                // knows whose messages to remove.
                                kickOutUserId = chatMessage.getFromId();
                                jsonArray.put(kickOutUserId);
                                groupViewModel.deleteGroupMember(id, jsonArray);
                                showGlobalLoading();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }

                    @Override
                    public void onShutUp() {
                        groupViewModel.setMemberSpeakable(id, chatMessage.getFromId(), 1);
                    }
                }).showAsDropDown(root);
    }

    /**
     * Stops playback and resets the play icon of the message that was last playing.
     */
    private void stopVoice() {
        stopPlayVoice();
        refreshLast();
    }

    public ChatMenuPopup menuPopup;

    /**
     * Decides recall rights and pin state, then shows the message menu above the pressed row,
     * placed on the right for own messages and on the left for others.
     */
    private void showMenu(int position, ChatMessage chatMessage, View rootView) {
        boolean enableRecall = false;
        long minute = 5;
        // The message age is counted in whole minutes. It defaults to 5 when there is no time,
        // which blocks recall by the sender. Example: sent 4 min 59 s ago gives 4, so the sender
        // can still recall; 5 min gives 5 and only roles 1 or 2 can.
        if (chatMessage.getSendTime() != 0) {
            minute = (System.currentTimeMillis() - chatMessage.getSendTime()) / 60000;
        } else if (!TextUtils.isEmpty(chatMessage.getTime())) {
            minute = DateUtils.dateDiff(chatMessage.getTime(), DateUtils.getTimestamp());
        }
        if ((roleType == 1 || (roleType == 2 && chatMessage.getRoleType() == 3)) || (minute < 5 && chatMessage.getFromId() == MyApp.getContext().getMyId())) {
            enableRecall = true;
        }
        boolean isSelf = false;
        if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
            isSelf = true;
        }
        boolean isVoice = false;
        if (chatMessage.getMsgType() == 10027) {
            isVoice = true;
        }
        // The menu shows a pin or an unpin option depending on whether this id is already in the
        // strip.
        boolean toppingMsg = isToppingMsg(chatMessage.getMsgId());
        menuPopup = new ChatMenuPopup(this, chatMessage.getMsgType(), enableRecall,
                isSelf, false, isVoice, roleType == 1 || roleType == 2, toppingMsg,
                new ChatMenuPopup.OnMenuClickListener() {
                    @Override
                    public void onCopy() {
                        Utils.copyToClipboard(chatMessage.getContent(), GroupChatActivity.this);
                        ToastUtils.show(getString(R.string.copy_to_clipboard));
                    }

                    @Override
                    public void onForward() {
                        forwardMessage(chatMessage);
                    }

                    @Override
                    public void onRecall() {
                        recall(chatMessage);
                    }

                    @Override
                    public void onDelete() {
                        deleteMessage(chatMessage);
                    }

                    @Override
                    public void onReply() {
                        replyMessage(chatMessage);
                    }

                    @Override
                    public void onMultiSelect() {
                        showForwardBtn(true);
                        showMultiSelect(true, chatMessage);
                    }

                    @Override
                    public void onClickToppingBtn() {
                        changeToppingStatus(chatMessage);
                    }

                    @Override
                    public void onClickRemoveToppingBtn() {
                        changeToppingStatus(chatMessage);
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {

            }

            @Override
            public void onEmojiClick(SpannableString span) {
                // Picking an emoji in the menu sends a reaction for this message. The strip on the
                // row updates when the 10037 frame comes back.
                viewModel.emojiReply(chatMessage.getMsgId(), span.toString());
                menuPopup.dismiss();
            }

            @Override
            public void onSendClick() {

            }
        });
        // The popup's y is 144 dp above the row's top on screen and 56 dp in from the side edge.
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
            menuPopup.showAtLocation(rootView, Gravity.END | Gravity.TOP, ResourceUtils.dp2px(56), location[1] - ResourceUtils.dp2px(144));
        } else {
            menuPopup.showAtLocation(rootView, Gravity.START | Gravity.TOP, ResourceUtils.dp2px(56), location[1] - ResourceUtils.dp2px(144));
        }

        // Closing the menu also hides the emoji keyboard, and focus is cleared so the soft
        // keyboard does not reopen.
        menuPopup.setOnDismissListener(() -> emotionKeyBroad.hideKeyBroad());
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
    }

    /**
     * Returns whether any strip entry has this message id. The notice entry has id 0, so it does
     * not match real messages.
     */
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
     * Used by the strip's remove button; it always sends action 1 for the entry's id and type.
     */
    private void changeToppingStatus(GroupToppingMsg value) {
        groupViewModel.changeMessageToppingStatus(id, 1, value.getMsgId(), value.getMsgType());
    }


    /**
     * Sends action 1 when the message is already in the strip and 0 when it is not, so one menu
     * button both pins and unpins.
     */
    private void changeToppingStatus(ChatMessage chatMessage) {
        int action = isToppingMsg(chatMessage.getMsgId()) ? 1 : 0;
        groupViewModel.changeMessageToppingStatus(id, action, chatMessage.getMsgId(), chatMessage.getMsgType());
    }

    /**
     * Turns the select buttons on or off for every ChatMessage row and empties forwardList. When a
     * message is given, only that row is preselected, and only if its type can be forwarded.
     */
    private void showMultiSelect(boolean isCheckAll, ChatMessage chatMessage) {
        if (forwardList == null) {
            forwardList = new SparseArray<>();
        } else {
            forwardList.clear();
        }
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof ChatMessage) {
                ((ChatMessage) mItems.get(i)).setShowSelectBtn(isCheckAll);
                if (chatMessage != null) { //进入多选时选中长按的消息
                    if (chatMessage.getMsgId() == ((ChatMessage) mItems.get(i)).getMsgId() && Utils.enableForward(chatMessage.getMsgType())) {
                        //长按的消息
                        ((ChatMessage) mItems.get(i)).setSelected(true);
                        forwardList.put((int) ((ChatMessage) mItems.get(i)).getMsgId(), ((ChatMessage) mItems.get(i)));
                    } else {
                        ((ChatMessage) mItems.get(i)).setSelected(false);
                    }
                }
            }
        }
        // One range notify with a "payload_selected" payload updates the select state of all rows
        // without a full rebind.
        mAdapter.notifyItemRangeChanged(0, mItems.size(), "payload_selected");
        enableRewardBtn(tvMultipleDelete);

    }

    /**
     * Roles 1 and 2, and users who have seen it before, recall straight away with a loading
     * dialog. Anyone else sees an explanation dialog once; the flag is saved before the dialog, so
     * cancelling still counts as seen.
     */
    private void recall(ChatMessage chatMessage) {
        boolean isFirstShowRecallDialog = MMKVUtils.getBoolean("key_first_recall_dialog", true);
        if (roleType == 1 || roleType == 2 || !isFirstShowRecallDialog) {
            showGlobalLoading(R.string.recalling);
            viewModel.recallMessage(chatMessage.getMsgId());
        } else {
            MMKVUtils.putBoolean("key_first_recall_dialog", false);
            RecallDialog recallDialog = new RecallDialog(this);
            recallDialog.setOnClickListener(new BaseDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    showGlobalLoading(R.string.recalling);
                    viewModel.recallMessage(chatMessage.getMsgId());
                }

                @Override
                public void onCancel() {
                }
            });
            recallDialog.show();
        }
    }

    /**
     * 是否被禁言
     *
     * @return true 表示不能发言
     */
    public boolean cantSpeak() {
        if (roomShutUp) {
            ToastUtils.showCenter(R.string.room_shut_up);
            return true;
        } else if (userShutUp) {
            ToastUtils.showCenter(R.string.user_shut_up);
            return true;
        }
        return false;
    }

    /**
     * Asks for messages after the last ChatMessage in the list (direction argument 2). With no
     * message in the list, load-more is ended and disabled.
     */
    @Override
    public void loadMore() {
        if (jumpId == -1) {
            return;
        }
        long lastId = 0;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) != null && mItems.get(i) instanceof ChatMessage) {
                lastId = ((ChatMessage) mItems.get(i)).getMsgId();
                break;
            }
        }
        if (lastId != 0) {
            viewModel.requestChatHistory(2, lastId);
        } else {
            mRefreshLayout.finishLoadMore(false);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Asks for messages before the first ChatMessage in the list and reloads the pins too. An
     * empty list ends and disables refresh with the "no more history" toast.
     */
    @Override
    public void refresh() {
        long lastId = 0;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) != null && mItems.get(i) instanceof ChatMessage) {
                lastId = ((ChatMessage) mItems.get(i)).getMsgId();
                break;
            }
        }
        if (lastId != 0) {
            viewModel.requestChatHistory(lastId);
            groupViewModel.requestTopMsg(id);
        } else {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.setEnableRefresh(false);
            ToastUtils.showCenter(R.string.toast_no_more_chat_history);
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    /**
     * Marks the screen as in front before setReadState, because read frames are only sent while
     * isResumed is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        PermissionUtils.hidePermissionDesc();
        emotionKeyBroad.onResume();
        isResumed = true;


        if (AppUtil.isServiceRunning(MyApp.getContext(), ImService.class)) {
            // A running service is bound when this screen has no binder. A bound but
            // disconnected socket asks for a new URL.
            if (mBinder == null) {
                bindService();
            } else if (!mBinder.getService().isWebSocketConnected()) {
                viewModel.requestSocketUrl();
            }
        } else {
            viewModel.requestSocketUrl();
        }
        // Reports the newest loaded message as read each time the screen comes back to the front.
        setReadState();

        showToppingMsg();
    }

    private void showToppingMsg() {
        inflateToppingMessages();
    }

    /**
     * The draft is saved when leaving the screen, except while muted, when the input holds the
     * mute notice rather than user text. An empty input saves null.
     */
    @Override
    public void onPause() {
        super.onPause();
        emotionKeyBroad.onPause();
        if (roomShutUp || userShutUp) {
            return;
        }
        MMKVUtils.saveUserDraft(MyApp.getContext().getMyId(), 1, id, (!Utils.isEditTextEmpty(etChat)) ? etChat.getText().toString().trim() : null);
    }

    /**
     * Cleared in onStop rather than onPause, so read state keeps being sent while the screen is
     * still partly visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    /**
     * Android 13 and later ask for the media image and video permissions; earlier versions ask for
     * storage read and write. Once granted, the method calls itself again to open the picker.
     */
    @OnClick({R.id.tv_photo})
    public void onPickPic() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // Up to 9 images and 1 video, each at most 150 MiB, compressed. The result comes back
        // under request code 188.
        if (AndPermission.hasPermissions(this, permissions)) {
            // 图片和视频都可选择
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())
                    .maxSelectNum(9)  //图片的最大选择数量
                    .minSelectNum(0)
                    .maxVideoSelectNum(1) // 设置视频选择数量
                    .isWithVideoImage(true) // 图片和视频是否可以同选
                    .isCompress(true)  //是否压缩
                    .isCamera(false)
                    .recordVideoSecond(20)//录制视频秒数
                    .filterMaxFileSize(150 * 1024 * 1024)// 最大视频或图片大小
                    .showFilterFile(true)
                    .imageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                    .isPreviewVideo(true) //预览视频播放
                    .selectionMode(2) //多选
                    .isMaxSelectEnabledMask(true)
                    .isUseCustomCamera(true)
                    .isOriginalImageControl(true)
                    .isDisplayOriginalSize(false)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isEditorImage(true)
                    .setPictureUIStyle(Utils.picSelectorUiStyle())
                    .forResult(188);
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this).runtime()
                    .permission(permissions)
                    .onGranted(permissions1 -> onPickPic())
                    .onDenied(permissions12 -> {
                        // On denial a dialog offers to open this app's system settings page, where
                        // the permission can be turned on.
                        CustomDialog dialog = new CustomDialog(GroupChatActivity.this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消",
                                Dialog::dismiss);
                        dialog.setConfirm("确定", dialog1 -> {
                            dialog1.dismiss();
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                        });
                        dialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Captures one photo or a video of up to 20 seconds. The result arrives under request code 909
     * and goes through the same placeholder-and-upload path as the gallery.
     */
    @OnClick(R.id.tv_camera)
    public void onPickCamera() {
        if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofAll())
                    .isCompress(true)
                    .recordVideoSecond(20)//录制视频秒数
                    .isUseCustomCamera(true)
                    .imageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                    .forResult(909);
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(list -> onPickCamera())
                    .onDenied(list -> {
                        CustomDialog dialog = new CustomDialog(GroupChatActivity.this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消",
                                Dialog::dismiss);
                        dialog.setConfirm("确定", dialog1 -> {
                            dialog1.dismiss();
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                        });
                        dialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Blocks sending while muted, for empty input, or within LIMIT_SEND_TIME of the last send. It
     * then inserts a local copy and asks the view model to send, both keyed by the same timestamp.
     */
    @OnClick({R.id.tv_send})
    public void sendTextMessage() {
        if (cantSpeak()) {
            return;
        }
        if (Utils.isEditTextEmpty(etChat)) {
            ToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }
        // Example: a send at t and another at t + 1500 ms is refused, because 1500 < 2000; at t +
        // 2000 it goes through.
        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ToastUtils.show(R.string.toast_chat_intput_too_frequently);
            return;
        }
        lastSendTime = System.currentTimeMillis();
        String chat = etChat.getText().toString().trim();
        etChat.setText("");
        // Mentions become comma-joined id and name strings, each with a trailing comma, such as
        // "5,9,". atList is cleared after the strings are built, so the local copy gets the same
        // values.
        if (!Utils.isEmpty(atList)) {
            StringBuilder accountIds = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (AtEntity entity : atList) {
                accountIds.append(entity.getUserId())
                        .append(",");
                names.append(entity.getUserName())
                        .append(",");
            }
            viewModel.sendTextMessage(quoteBean, accountIds.toString(), names.toString(), chat, lastSendTime);
            atList.clear();
            createLocalTextMessage(chat, quoteBean, accountIds.toString(), names.toString(), lastSendTime);
        } else {
            createLocalTextMessage(chat, quoteBean, null, null, lastSendTime);
            viewModel.sendTextMessage(quoteBean, null, null, chat, lastSendTime);
        }
        // The reply bar and quote are cleared here. A later send result also calls cancelReply.
        Utils.hideView(rlReply, tvSend);
        Utils.showView(ivMore);
        quoteBean = null;
    }

    /**
     * Builds the local copy this user sees at once: type 10031 when quoting, otherwise 10000, with
     * this user's name, role and cached avatar. Later it is patched by sendTextMessageResult and
     * newMessage.
     */
    private void createLocalTextMessage(String chat, QuoteBean quoteBean, String accountIds, String names, long lastSendTime) {
        ChatMessage message = new ChatMessage();
        message.setChatType(1);
        message.setSendTime(lastSendTime);
        if (MyApp.getContext().getUserInfo() != null) {
            message.setFromId(MyApp.getContext().getMyId());
            message.setFromName(MyApp.getContext().getUserInfo().getNickName());
            message.setRoleType(roleType);
            if (TextUtils.isEmpty(selfHeadUrl)) {
                if (StringUtils.isNotNull(MyApp.getContext().getUserInfo().getPortraitNew())) {
                    selfHeadUrl = MyApp.getContext().getUserInfo().getPortraitNew();
                } else {
                    selfHeadUrl = MyApp.getContext().getUserInfo().getPortrait();
                }
            }
            message.setFromImg(selfHeadUrl);
        }
        message.setToId(id);
        message.setToName(groupName);
        message.setContent(chat);

        if (quoteBean != null) {
            message.setMsgType(10031);
            message.setQuoteContent(quoteBean.getQuoteContent());
            message.setQuoteMsgType(quoteBean.getQuoteMsgType());
            message.setQuoteNickName(quoteBean.getQuoteNickName());
        } else {
            message.setMsgType(10000);
        }
        message.setAt(accountIds);
        message.setAtNames(names);
        insertMessage(message);
    }

    /**
     * The group page returns under RQ_REFRESH, and its result can close this screen, clear the
     * list or rename the title.
     */
    @OnClick(R.id.iv_icon)
    public void onClickIcon() {
        Intent intent = new Intent(this, GroupPageActivity.class);
        intent.putExtra(EXTRA_ID, id);
        startActivityForResult(intent, RQ_REFRESH);
    }

    /**
     * Each branch needs RESULT_OK and a known request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            if (selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    // Each picked item becomes a local image or video placeholder with a
                    // time-based id, is inserted, and starts uploading. uploadPicsResult later
                    // swaps it.
                    if (localMedia.getMimeType().contains("image/")) {
                        LocalImageMessage localImageMessage = new LocalImageMessage(System.currentTimeMillis(), localMedia.getNotEmptyPath());
                        insertMessage(localImageMessage);
                        commonViewModel.uploadPics(localImageMessage);
                    } else {
                        LocalVideoMessage localVideoMessage = new LocalVideoMessage(System.currentTimeMillis(), localMedia.getNotEmptyPath());
                        insertMessage(localVideoMessage);
                        commonViewModel.uploadPics(localVideoMessage);
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            if (selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                if (localMedia.getMimeType().contains("image/")) {
                    LocalImageMessage localImageMessage = new LocalImageMessage(System.currentTimeMillis(), localMedia.getNotEmptyPath());
                    insertMessage(localImageMessage);
                    commonViewModel.uploadPics(localImageMessage);
                } else {
                    LocalVideoMessage localVideoMessage = new LocalVideoMessage(System.currentTimeMillis(), localMedia.getNotEmptyPath());
                    insertMessage(localVideoMessage);
                    commonViewModel.uploadPics(localVideoMessage);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RQ_REFRESH) {
            if (intent != null) {
                if (intent.getBooleanExtra(DELETE_GROUP, false)) {
                    finish();
                }
                if (intent.getBooleanExtra(CLEAR_RECORD, false)) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(intent.getStringExtra(GROUP_NAME))) {
                    groupName = intent.getStringExtra(GROUP_NAME);
                    setHeaderText();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RQ_AT) {
            if (intent != null) {
                AtEntity entity = intent.getParcelableExtra("extra_at");
                atTextWatcher.insertTextForAt(etChat, entity.getUserName());
                atList.add(entity);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILE && intent != null) {
            parseFiles(intent);
        }
    }

    /**
     * One picked file arrives in getData. Several picked files arrive as ClipData, and each URI is
     * sent separately.
     */
    private void parseFiles(Intent intent) {
        if (intent.getData() != null) {
            sendFile(intent.getData());
        } else {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                Uri[] uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris[i] = clipData.getItemAt(i).getUri();
                    sendFile(uris[i]);
                }
            }
        }
    }

    /**
     * Resolves the URI to a path, rejects missing files and files over 150 MiB, computes the
     * file's MD5, then inserts a placeholder and starts the upload.
     */
    private void sendFile(Uri uri) {
        String path = null;
        try {
            path = FileUtils.getPath(this, uri);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (path == null) {
            ToastUtils.show(getString(R.string.file_not_exist));
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.show(getString(R.string.file_not_exist));
            return;
        }
        // 157286400 bytes = 150 × 1024 × 1024, the same limit the toast shows as 150.
        if (FileUtils.getFileSize(file) > 157286400L) {
            ToastUtils.showCenter(R.string.toast_file_is_too_large, 150L);
            return;
        }

        // If reading the file fails, the MD5 stays an empty string and the upload still goes
        // ahead.
        String md5 = "";
        try (FileInputStream inputStream = new FileInputStream(path)) {
            md5 = new String(Hex.encodeHex(DigestUtils.md5(inputStream)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The id is the current time in milliseconds. uploadFilesResult, cancelFileUpload and the
        // file echo in newMessage all use it to find this placeholder.
        localFileMessage_uploading = new LocalFileMessage(System.currentTimeMillis(), file.getName(), path, FileUtils.getFileSize(file), md5);
        insertMessage(localFileMessage_uploading);
        commonViewModel.uploadFiles(localFileMessage_uploading);
    }

    public static final String EXTRA_ID = "extra_id";
    public static final String GROUP_NAME = "group_name";
    public static final String DELETE_GROUP = "delete_group";
    public static final String CLEAR_RECORD = "clear_record";
    public static final String GROUP_ONLINE = "group_show_online";
    public static final int RQ_AT = 8564;
    public static final int RQ_REFRESH = 8765;

    /**
     * Jumps to the newest row and hides the tip; mAutoScroll is left unchanged.
     */
    @OnClick({R.id.tv_new_message_bottom})
    public void toBottom() {
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
        }
        Utils.hideView(tvNewMessageBottom);
    }


    /**
     * Jumps to the first loaded row, where the unread messages from the first page begin.
     */
    @OnClick(R.id.tv_new_message)
    public void onClickNewMessage() {
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            mRecyclerView.getLayoutManager().scrollToPosition(0);
        }
        Utils.hideView(tvNewMessage);
    }

    /**
     * Removes the EventBus registration and the service listener, unbinds, stops playback and
     * cancels the latest file upload.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
     * Removes the listener before unbinding, so the service stops calling into this screen.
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
        return id;
    }

    /**
     * Opening the more menu hides only the emoji keyboard panel; closing it just hides it again.
     */
    @OnClick(R.id.iv_more)
    public void showMoreMenu() {
        if (moreMenu.getVisibility() == View.VISIBLE) {
            Utils.hideView(moreMenu);
        } else {
            Utils.showView(moreMenu);
            emotionKeyBroad.hideKeyBroadOnly();
        }
    }

    /**
     * Closes the reply bar and drops the pending quote. The send button is hidden even when text
     * is still typed; it reappears with the next edit.
     */
    @OnClick(2131297391)
    public void cancelReply() {
        Utils.hideView(rlReply, tvSend);
        Utils.showView(ivMore);
        quoteBean = null;
    }

    /**
     * Needs the record-audio permission and calls itself again once it is granted. Each call
     * switches between voice mode and text mode.
     */
    @OnClick(R.id.iv_voice)
    public void onClickVoice(View view) {
        if (!AndPermission.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_audio, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this).runtime()
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .onGranted(permissions -> onClickVoice(view))
                    .onDenied(permissions -> ToastUtils.show("没有使用相机权限，无法使用扫描二维码功能"))
                    .rationale(new CommonRationale())
                    .start();
            return;
        }
        // In voice mode the input shrinks to one line and is disabled, and a long press on the
        // voice button starts recording. Text mode removes that long-press listener.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            Utils.hideView(moreMenu);
            emotionKeyBroad.hideKeyBroadOnly();
            etChat.setMaxLines(1);
            Utils.showView(tvVoiceState);
            switchVoiceState(false);
            etChat.setEnabled(false);
            tvVoiceState.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showVoiceInput();
                    return true;
                }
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
     * Same as the text-mode half of onClickVoice, but it does not reopen the keyboard, because the
     * caller is already showing one.
     */
    private void showInput() {
        etChat.setMaxLines(4);
        etChat.setEnabled(true);
        etChat.setSelection(etChat.length());
        Utils.hideView(tvVoiceState);
        tvVoiceState.setOnLongClickListener(null);
    }

    /**
     * Starts recording on the long press and takes over touches on the voice button until the
     * finger lifts.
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
                    // Moving the finger more than 200 px above the button's top switches to cancel
                    // mode; moving back restores the recording view unless the countdown is
                    // showing.
                    if (event.getY() < -200) {
                        Utils.showView(tvCancelState);
                        Utils.hideView(microphone, tvTipCancel);
                    } else {
                        if (llCutDown.getVisibility() != View.VISIBLE) {
                            Utils.showView(llSpeakState, microphone, tvTipCancel);
                        }
                        Utils.hideView(tvCancelState);
                    }
                    break;
                // Any other action, including a cancel, ends recording. A release above −200 px
                // sends the file only if it lasted more than a second and the file exists;
                // otherwise the "too short" label shows for 2 s.
                case MotionEvent.ACTION_UP:
                default:
                    tvVoiceState.setOnTouchListener(null);
                    Utils.hideView(llSpeakState, tvCancelState, llCutDown);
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
     * true shows the send-state text and background while recording; false shows the speak state.
     */
    private void switchVoiceState(boolean isRecording) {
        if (isRecording) {
            tvVoiceState.setText(R.string.voice_state_send);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_send);
        } else {
            tvVoiceState.setText(R.string.voice_state_speak);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_speak);
        }
    }

    /**
     * Reuses or creates a MediaRecorder, writes AAC in MPEG-4 to a per-second file name in the
     * cache voice folder, starts the level loop and the timer, and switches the button state.
     */
    public void startRecord() {

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            //用系统时间命名，避免录音文件重名
            CharSequence timestamp = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.getDefault()));

            String fileName = timestamp + ".m4a";
            File parent = new File(getExternalCacheDir() + "/voice/");
            if (!parent.exists()) {
                parent.mkdirs();
            }
            voicePath = getExternalCacheDir() + "/voice/" + fileName;
            mMediaRecorder.setOutputFile(voicePath);
            //准备、开始
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            //开启定时器
            updateMicStatus();
            mVoiceTimer.setBase(System.currentTimeMillis());

            mVoiceTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // The listener replaces the chronometer's own text with mm:ss computed from
                    // the wall clock minus the base set above, formatted in UTC so the time zone
                    // does not shift it.
                    long time = System.currentTimeMillis() - chronometer.getBase();
                    Date date = new Date(time);
                    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    mVoiceTimer.setText(formatter.format(date));
                    // After 60.5 s recording stops and uploads on its own. From 55 s a countdown
                    // shows: at 57.3 s, 60 − 57 = 3.
                    if (time > (60 * 1000 + 500)) {
                        tvVoiceState.setOnTouchListener(null);
                        Utils.hideView(llSpeakState, tvCancelState, llCutDown);
                        stopRecord();
                        viewModel.uploadVoice(voicePath);
                    } else if (time >= (55 * 1000)) {
                        int sec = (int) (60 - time / 1000);
                        tvCutDownTip.setText(sec + "");
                        Utils.showView(llCutDown);
                    }
                }
            });
            mVoiceTimer.start();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        switchVoiceState(true);
    }

    /**
     * Divides the peak amplitude by BASE and maps it on a log scale to 0–100. Example: amplitude
     * 6000 gives 10, log10 1, so 100; 1800 gives 3 and 47; anything under 1200 shows the floor
     * value 10. It repeats every SPACE ms while a recorder exists.
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null && microphone != null) {
            int maxAmp = mMediaRecorder.getMaxAmplitude() / BASE;
            if (maxAmp > 1) {
                int ratio = (int) (Math.log10(maxAmp) * 100);
                if (ratio > 100) {
                    ratio = 100;
                }
                microphone.setProgress(ratio);
            } else {
                microphone.setProgress(10);
            }

            microphone.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * @return 录音时长是否足够，false 时丢弃录音不发送
     */
    public boolean stopRecord() {
        switchVoiceState(false);
        microphone.removeCallbacks(mUpdateMicStatusTimer);
        long duration = System.currentTimeMillis() - mVoiceTimer.getBase();
        mVoiceTimer.stop();
        if (mMediaRecorder == null) {
            return false;
        }
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            // Recordings of 1000 ms or less are deleted and reported as failures. Example: an 800
            // ms press sends nothing.
            boolean isSuccess = duration > 1000;
            if (!isSuccess) {
                deleteFile();
            }
            return isSuccess;
        } catch (RuntimeException e) {
            e.printStackTrace();
            //重置并释放录音器
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            deleteFile();
            return false;
        }
    }

    /**
     * Stops and releases the recorder and always deletes the file, so a cancelled recording is
     * never uploaded.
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
            //重置并释放录音器
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            deleteFile();
        }
    }

    /**
     * Deletes the file at voicePath when it exists.
     */
    private void deleteFile() {
        File file = new File(voicePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Stops any current clip and resets its icon, plays this one, and marks a message from someone
     * else as read on screen.
     */
    private void playVoice(ChatMessage chatMessage, int position) {
        if (mediaPlayer != null) {
            stopPlayVoice();
            refreshLast();
        }
        mediaPlayer = MediaPlayer.create(this, Utils.getVoiceUri(chatMessage.getContent()));
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                chatMessage.setPlaying(false);
                mAdapter.notifyItemChanged(position, "refresh_play_state");
                stopPlayVoice();

                // When isDestroy is 1, the read frame is sent only after playback finishes;
                // otherwise it is sent when playback starts.
                if (chatMessage.getIsDestroy() == 1) {
                    setVoiceMessageReadState(id, chatMessage.getMsgId());
                }
            }
        });
        mediaPlayer.start();
        chatMessage.setPlaying(true);
        lastVoice = chatMessage.getContent();
        if (chatMessage.getFromId() != MyApp.getContext().getMyId()) {
            chatMessage.setReadVoiceStatus(1);
            mAdapter.notifyItemChanged(position, "refresh_play_and_read__state");
        } else {
            mAdapter.notifyItemChanged(position, "refresh_play_state");
        }

        if (chatMessage.getIsDestroy() != 1) {
            setVoiceMessageReadState(id, chatMessage.getMsgId());
        }
    }


    /**
     * Finds the first voice row whose content equals lastVoice and clears its playing flag with a
     * partial notify.
     */
    private void refreshLast() {
        if (TextUtils.isEmpty(lastVoice)) {
            return;
        }
        int index = -1;
        for (Object o : mItems) {
            index++;
            if (o instanceof ChatMessage && ((ChatMessage) o).getMsgType() == 10027 && ((ChatMessage) o).getContent().equalsIgnoreCase(this.lastVoice)) {
                ((ChatMessage) o).setPlaying(false);
                mAdapter.notifyItemChanged(index, "refresh_play_state");
                break;
            }
        }
    }

    /**
     * Stops, resets and releases the player, then nulls it so the next playVoice creates a new
     * one.
     */
    private void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A new intent replaces the whole screen: this instance finishes and the activity is started
     * again with the new group or jump id.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }


    /**
     * Request code for the system file picker, handled by parseFiles in onActivityResult.
     */
    public int REQUEST_CODE_FILE = 272;

    /**
     * Opens the system picker for any openable file type.
     */
    @OnClick({R.id.tv_choose_file})
    public void onPickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    /**
     * Switches the bottom bar and title between normal and multi-select mode and sets the shared
     * forward flag. Both modes hide the emoji panel, more menu and reply bar.
     */
    private void showForwardBtn(boolean show) {
        AccountUtil.MESSAGE_IS_FORWARD_TYPE = show;
        llMultipleMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        layoutInput.setVisibility(show ? View.GONE : View.VISIBLE);
        ivBack.setVisibility(show ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(show ? View.GONE : View.VISIBLE);
        tvMemberCount.setVisibility(show ? View.GONE : View.VISIBLE);
        Utils.hideView(emotionLayout, moreMenu, rlReply);
        if (show) {
            // Hiding the keyboard changes the input layout, so noScroll makes the layout listener
            // skip that one scroll.
            noScroll = true;
            KeyboardUtil.hide(this, etChat);
        }
    }

    /**
     * Only forwardable messages are sent. If some are not, a dialog asks to go on with the rest,
     * or a toast appears when none are.
     */
    @OnClick({R.id.tv_forward})
    public void onForwardClick() {
        ArrayList<ChatMessage> list = new ArrayList<>();
        boolean haveUnFormat = false;
        for (int i = 0; i < forwardList.size(); i++) {
            if (Utils.enableForward(forwardList.valueAt(i).getMsgType())) {
                list.add(forwardList.valueAt(i));
            } else {
                haveUnFormat = true;
            }
        }

        if (haveUnFormat) {
            if (list.size() == 0) {
                ToastUtils.show(R.string.toast_forward_limit_tip);
            } else {
                ForwardLimitDialog forwardLimitDialog = new ForwardLimitDialog(GroupChatActivity.this);
                forwardLimitDialog.setOnClickListener(new BaseDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        ForwardActivity.enter(GroupChatActivity.this, list);
                        // Multi-select is left 1 s after the forward screen opens, once that
                        // screen has the list.
                        new Handler().postDelayed(GroupChatActivity.this::onCancelForwardClick, 1000);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                forwardLimitDialog.show();
            }
            return;
        }
        ForwardActivity.enter(GroupChatActivity.this, list);
        new Handler().postDelayed(this::onCancelForwardClick, 1000);

    }

    /**
     * Sends one 10040 frame with all selected ids comma-joined, then leaves multi-select. Rows are
     * removed when the server's 10040 frame comes back.
     */
    @OnClick({R.id.tv_multiple_delete})
    public void onDeleteMsg() {
        showConfirmDelete(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                StringBuilder msgIds = new StringBuilder();
                for (int i = 0; i < forwardList.size(); i++) {
                    msgIds.append(forwardList.valueAt(i).getMessageId()).append(",");
                }
                mBinder.getService().sendOneMessage("{\"code\":10040,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\",\"chatId\":" + id + ",\"msgIds\":\"" + msgIds + "\",\"messageType\":1}}");
                showForwardBtn(false);
                showMultiSelect(false, null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Leaves multi-select and clears every selection.
     */
    @OnClick({R.id.tv_cancel})
    public void onCancelForwardClick() {
        showForwardBtn(false);
        showMultiSelect(false, null);
    }

    /**
     * Creates a new confirmation dialog, stores it in the field and sets its title and text after
     * show().
     */
    private void showConfirmDelete(BaseDialog.OnClickListener onClickListener) {
        simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.setOnClickListener(onClickListener);
        SimpleConfirmDialog simpleConfirmDialog = this.simpleConfirmDialog;
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(R.string.title_common_tips);
        simpleConfirmDialog.setTip(R.string.confirm_delete_msg);
    }

    /**
     * Reports the newest ChatMessage in the list as read, skipping tips and local placeholders at
     * the end.
     */
    private void setReadState() {
        if (!isResumed) {
            return;
        }
        if (mItems.size() == 0) {
            return;
        }
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage) {
                ChatMessage chatMessage = (ChatMessage) mItems.get(i);
                setMessageReadState(id, chatMessage.getMsgId());
                break;
            }
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE. On connect it stores the binder, adds messageListener and sends
     * a 10017 frame with msgId Integer.MAX_VALUE for this group.
     */
    private void bindService() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBinder = (ImService.IMBinder) service;
                mBinder.getService().addMessageListener(messageListener);
                mBinder.getService().sendMessage("{\"code\":10017,\"data\":{\"fromId\":" + MyApp.getContext().getMyId() + ",\"msgId\":" + Integer.MAX_VALUE + ",\"toId\":" + id + "}}");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        bindService(new Intent(this, ImService.class), mConnection, BIND_AUTO_CREATE);
    }

    /**
     * Stack view for pinned messages. It stays null until the ViewStub is inflated, and later
     * calls return early once it is set.
     */
    public StackLayout toppingMessages;

    /**
     * Inflates the pinned strip once and creates the adapter over the shared toppingMsgList. If
     * the stub is missing, nothing happens and the adapter stays null.
     */
    private void inflateToppingMessages() {
        if (toppingMessages != null) {
            return;
        }
        ViewStub viewStub = findViewById(R.id.view_stub_topping_messages);
        if (viewStub != null) {
            View inflate = viewStub.inflate();
            toppingMessages = inflate.findViewById(R.id.topping_messages);
            View iv_topping_msg_arrow = inflate.findViewById(R.id.iv_topping_msg_arrow);
            iv_topping_msg_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toppingMessages.collapse();
                }
            });

            groupTopMsgAdapter = new GroupTopMsgAdapter(this, toppingMsgList);
            groupTopMsgAdapter.setRoleType(roleType);
            groupTopMsgAdapter.setClickListener(new GroupTopMsgAdapter.Listener() {
                @Override
                public void onItemClick(int position, GroupToppingMsg item) {
                    // Tapping the notice removes it from the strip locally and marks it read on
                    // the server. Roles 1 and 2 go to the editor with the current text; others see
                    // the notice, or a toast if none is stored.
                    if (item.getMsgType() == 10023) {
                        //群公告
                        toppingMsgList.remove(position);
                        groupTopMsgAdapter.notifyChanged();
                        if (roleType == 1 || roleType == 2) {
                            Intent intent = new Intent(GroupChatActivity.this, EditGroupNoticeActivity.class);
                            intent.putExtra("extra_notice_hint", item.getContent());
                            intent.putExtra(EXTRA_ID, id);
                            startActivity(intent);
                        } else {
                            if (TextUtils.isEmpty(groupNotice)) {
                                ToastUtils.showCenter(R.string.group_notice_default);
                                return;
                            } else {
                                GroupNoticeActivity.enter(GroupChatActivity.this, id, groupNotice, noticeByImage, noticeByName, noticeByDate, noticeByRole);
                            }
                        }
                        groupViewModel.readGroupNotice(id);
                    } else {
                        findMsgAndScrollToIt(item.getMsgId(), item.getContent(), item.getMsgType());
                        // For ordinary members, tapping a pinned message also removes it from
                        // their own strip and tells the server; roles 1 and 2 keep it.
                        if (roleType != 1 && roleType != 2) {
                            toppingMsgList.remove(position);
                            groupTopMsgAdapter.notifyChanged();
                            groupViewModel.removeTopMsg(id, item.getMsgId());
                        }
                    }
                }

                @Override
                public void onClickRemove(int position) {
                    changeToppingStatus(toppingMsgList.get(position));
                }
            });
            toppingMessages.setAdapter(groupTopMsgAdapter);
            toppingMessages.addListener(new StackLayout.StackStatusListener() {

                @Override
                public void onStatusChangedStart(int oldStatus, int newStatus) {
                    //开始展开
                    if (newStatus == 1) {
                        iv_topping_msg_arrow.setVisibility(View.GONE);
                        groupTopMsgAdapter.clearSelectedIndex();
                    }

                }

                @Override
                public void onStatusChangedEnd(int oldStatus, int newStatus) {
                    // Each finished expand or collapse refreshes the adapter. The collapse arrow
                    // comes back only when more than one entry is stacked.
                    groupTopMsgAdapter.notifyChanged();
                    //收起完成
                    if (toppingMsgList.size() > 1 && newStatus == 0) {
                        iv_topping_msg_arrow.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onStatusChangedProgress(float progress, int oldStatus, int newStatus, int stackSelectedIndex) {
                }
            });
        }
    }


    /**
     * Scrolls so the row just above the target is in view, then after 300 ms sends the
     * "refresh_show_self" payload to the target row. Nothing happens when the id is not loaded.
     */
    private void findMsgAndScrollToIt(long msgId) {
        if (Utils.isEmpty(mItems)) {
            return;
        }
        int findIndex = -1;
        for (int i = 0; i < mItems.size(); i++) {
            Object o = mItems.get(i);
            if (o instanceof ChatMessage && ((ChatMessage) o).getMsgId() == msgId) {
                findIndex = i;
                break;
            }
        }
        if (findIndex != -1) {
            mRecyclerView.smoothScrollToPosition(findIndex > 0 ? (findIndex - 1) : findIndex);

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
     * Like the one-argument version, but when the message is not loaded it shows the content
     * directly: text in a full-screen dialog, media in the viewer, files in the file screen.
     */
    private void findMsgAndScrollToIt(long msgId, String content, int msgType) {
        if (Utils.isEmpty(mItems)) {
            new FullScreenQuoteDialog(this, content).show();
            return;
        }
        int findIndex = -1;
        for (int i = 0; i < mItems.size(); i++) {
            Object o = mItems.get(i);
            if (o instanceof ChatMessage && ((ChatMessage) o).getMsgId() == msgId) {
                findIndex = i;
                break;
            }
        }
        if (findIndex != -1) {
            mRecyclerView.smoothScrollToPosition(findIndex > 0 ? (findIndex - 1) : findIndex);
            int finalFindIndex = findIndex;
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(finalFindIndex, "refresh_show_self");
                }
            }, 300);
        } else {
            //列表中没有这条消息，直接展示内容
            if (msgType == 10000) {
                new FullScreenQuoteDialog(this, content).show();
            } else if (msgType == 10001 || msgType == 10036) {
                ArrayList<PreViewMediaMessage> list = new ArrayList<>();
                ChatMessage item = new ChatMessage();
                item.setMsgType(msgType);
                item.setMsgId(msgId);
                item.setContent(content);
                list.add(item);
                MessageImageViewerActivity.enter(this, list, 0);
            } else if (msgType == 10035) {
                FileDetailActivity.enter(this, new Gson().fromJson(content, FileBean.class));
            }
        }
    }

    /**
     * Looks up the room by its number and opens the live room on success; failures show the server
     * message or a network error.
     */
    private void requestRoomDetail(String roomNum) {
        Api.getRoomDetailByNum(roomNum, new RequestCallback<RoomDetailResponse>() {
            @Override
            public void onSucceed(RoomDetailResponse response) {
                if (response != null) {
                    LiveRoomActivity.startActivity(GroupChatActivity.this, response.getRoomId());
                }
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

    /**
     * Leaves multi-select after the finish call so the shared forward flag does not stay set. Any
     * exception there is swallowed so finishing still completes.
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
     * Hides the permission explanation banner once the system permission dialog returns.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }
}
