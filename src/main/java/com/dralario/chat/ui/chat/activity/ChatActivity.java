/*
 * Runs a one-to-one chat screen. It loads message history through ChatViewModel, listens to a
 * bound ImService socket for live events, and keeps the shared mItems list and mAdapter in step as
 * rows are added, replaced, marked read or removed. Outgoing text appears at once as a local
 * ChatMessage tied to its send time. Images, videos and files first appear as LocalImageMessage,
 * LocalVideoMessage or LocalFileMessage rows, which are swapped for server rows when upload
 * results or socket echoes arrive. Read reports go out only while the service is bound and the
 * screen is resumed. Voice notes, emoji, reply quotes, burn-after-reading, multi-select forwarding
 * and deletion all work on the same list.
 */
package com.dralario.chat.ui.chat.activity;

import android.Manifest;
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
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.dralario.chat.ui.chat.adapter.FileMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.ForwardFileMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.ForwardImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.ForwardTextMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.ForwardVideoMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.ImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.LocalImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.LocalVideoViewBinder;
import com.dralario.chat.ui.chat.adapter.QuoteMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfFileMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfForwardFileMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfForwardImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfForwardTextMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfForwardVideoMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfQuoteMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfTextMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfVideoMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfVoiceCallViewBinder;
import com.dralario.chat.ui.chat.adapter.SelfVoiceMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SystemTipViewBinder;
import com.dralario.chat.ui.chat.adapter.TextMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.VideoMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.VoiceCallViewBinder;
import com.dralario.chat.ui.chat.adapter.VoiceMessageViewBinder;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.ui.chat.model.MessageSendFailResult;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketMessage;
import com.dralario.chat.ui.chat.model.UnReadMsgResponse;
import com.dralario.chat.ui.chat.viewModel.ChatViewModel;
import com.dralario.chat.ui.contact.activity.ForwardActivity;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.ui.mine.activity.SafeLockActivity;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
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
import com.dralario.chat.widget.CommonRationale;
import com.dralario.chat.widget.Microphone;
import com.dralario.chat.widget.RecyclerMarginClickHelper;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.BurnAfterReadingDialog;
import com.dralario.chat.widget.dialog.ForwardLimitDialog;
import com.dralario.chat.widget.dialog.FullScreenQuoteDialog;
import com.dralario.chat.widget.dialog.RecallDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;
import com.dralario.chat.widget.popup.ChatMenuPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionKit;
import com.branezo.keyborad.EmotionKeyBroad;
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
import java.util.TimeZone;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * mItems can hold ChatMessage, LocalImageMessage (and its LocalVideoMessage subtype, which the
 * pickers assign to a LocalImageMessage variable) and LocalFileMessage rows, so most loops test
 * the type before casting. Loops that look for something just sent walk from the end, because new
 * rows are appended there by insertMessage.
 */
public class ChatActivity extends BaseRecyclerViewActivity {
    /**
     * Posted by updateMicStatus every SPACE milliseconds while recording and removed again in
     * stopRecord. Keeping one Runnable instance in a field is what lets removeCallbacks find the
     * pending post; a fresh lambda each time could not be cancelled.
     */
    public final Runnable mUpdateMicStatusTimer = () -> updateMicStatus();
    /**
     * Minimum gap in milliseconds between two accepted text sends in sendTextMessage. For example,
     * a send 1500 ms after the last accepted one is refused with a toast, and the typed text stays
     * in the box.
     */
    public static final int LIMIT_SEND_TIME = 2000;
    /**
     * Intent extra keys read in initView and initData. EXTRA_JUMP_MSG_ID falls back to -1 when
     * absent, which means there is no jump target and pull-up loading stays off.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_JUMP_MSG_ID = "extra_jump_msg_id";
    public static final String EXTRA_JUMP_KEYWORD = "extra_jump_keyword";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    public static final String EXTRA_USER_ICON = "extra_user_icon";
    public static final String EXTRA_VOICE_CALL_MSG = "extra_voice_call_msg";
    /**
     * Request code for the UserInfoActivity opened from the header icon. Its result may carry
     * DELETE_FRIEND, which closes the chat, or CLEAR_RECORD, which empties the list.
     */
    public static final int RQ_REFRESH = 8765;
    /**
     * Request code whose result carries a ChatMessage under EXTRA_VOICE_CALL_MSG, which
     * onActivityResult appends to the list.
     */
    public static final int RQ_VOICE_CALL = 8768;
    public static final String CLEAR_RECORD = "clear_record";
    public static final String DELETE_FRIEND = "delete_friend";

    /**
     * Adapter payload sent when only a row's read or send state changed, so the binders can
     * refresh that part without a full rebind.
     */
    public static final String REFRESH_READ_STATE = "refresh_read_state";

    /**
     * Time of the last accepted text send in milliseconds, compared with LIMIT_SEND_TIME before
     * each new send.
     */
    public long lastSendTime = 0;

    public int userId;
    /**
     * Message to scroll to after the first history page, or -1. When it is set, pull-up runs
     * loadMore to fetch rows after the newest one shown.
     */
    public long jumpMsgId;
    /**
     * Id recorded from the latest history page: the first row after reversal for a refresh page,
     * or the last row for a load-more page. Once it is non-zero, an empty or failed page shows the
     * no-more-history toast.
     */
    public long lastMsgId;
    public String name;
    public String icon;
    /**
     * True until the first non-empty history page arrives. That page scrolls the list to the
     * bottom, and then to jumpMsgId when one was given.
     */
    public boolean isFirstPage = true;
    /**
     * Quote for the next text send. The reply menu sets it, and sending or cancelReply clears it.
     * While it is non-null, createLocalTextMessage gives the message type 10031.
     */
    public QuoteBean quoteBean;
    public ChatViewModel chatViewModel;
    public UserViewModel userViewModel;
    public ContactViewModel contactViewModel;
    /**
     * Set in onServiceConnected. Most socket sends check it for null and do nothing until the
     * service is bound.
     */
    public ImService.IMBinder mBinder;
    /**
     * Non-null while this screen holds a binding. onResume binds only when it is null, and
     * unbindService clears it.
     */
    public ServiceConnection mConnection;
    public MediaRecorder mMediaRecorder;
    public EmotionKeyBroad emotionKeyBroad;
    /**
     * Read-receipt display setting, captured in initMessageViewBinder. When it is false, incoming
     * 10017 read events are ignored by readStateMessage.
     */
    public boolean showReadState;

    /**
     * Views injected by ButterKnife, using the numeric ids given in the annotations.
     */
    @BindView(2992)
    public EditText etChat;
    @BindView(3012)
    public EmotionLayout emotionLayout;
    @BindView(3098)
    public LinearLayout inputLayout;
    @BindView(3132)
    public ImageView ivEmoji;
    @BindView(3143)
    public ImageView ivIcon;
    @BindView(3152)
    public ImageView ivMore;
    @BindView(3176)
    public ImageView ivVoiceBtn;
    @BindView(3187)
    public RelativeLayout layoutInput;
    @BindView(3227)
    public LinearLayout llCutDown;
    @BindView(3217)
    public LinearLayout llMultipleMenu;
    @BindView(3224)
    public LinearLayout llSpeakState;
    @BindView(3221)
    public LinearLayout mRoot;
    @BindView(3731)
    public Chronometer mVoiceTimer;
    @BindView(3236)
    public Microphone microphone;
    @BindView(3247)
    public GridLayout moreMenu;
    @BindView(3384)
    public RelativeLayout rlReply;
    @BindView(3597)
    public TextView tvBurnMsg;
    @BindView(3598)
    public TextView tvCamera;
    @BindView(3599)
    public TextView tvCancel;
    @BindView(3728)
    public TextView tvCancelState;
    @BindView(3755)
    public TextView tvCutDownTip;
    @BindView(3643)
    public TextView tvForward;
    @BindView(3666)
    public TextView tvMultipleDelete;
    @BindView(3691)
    public TextView tvPhoto;
    @BindView(3704)
    public TextView tvReply;
    @BindView(3717)
    public TextView tvSend;
    @BindView(3733)
    public TextView tvTipCancel;
    @BindView(3816)
    public TextView tvVoiceShort;
    @BindView(3756)
    public TextView tvVoiceState;

    /**
     * Player for the voice message being played. Only one exists at a time; playVoice stops the
     * old one before creating the next, and stopPlayVoice releases it and sets this field to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Divisor applied to the recorder's raw amplitude in updateMicStatus before the log scale is
     * taken.
     */
    public int BASE = 600;
    public int SPACE = 100;// 间隔取样时间
    /**
     * Peer's last online time and online flag, filled from user info or socket code 10026. The
     * title code treats an isOnline of 1 as online and shows onlineTime otherwise.
     */
    public long onlineTime;
    public int isOnline;
    /**
     * True after a typing-started signal (type 1) has been sent, so afterTextChanged sends it only
     * once per stretch of typing; it resets when the box empties or the screen pauses.
     */
    public boolean isInputing = false;
    /**
     * Burn-after-reading choice from BurnAfterReadingDialog. After any send that used it,
     * isBurnMsg goes back to 0 and burnTime to 5, so the mode lasts for one send or one picker
     * batch.
     */
    public int burnTime;
    public int isBurnMsg;
    /**
     * Content of the voice message last started; refreshLast uses it to find that row and reset
     * its play icon.
     */
    public String lastVoice;
    public BurnAfterReadingDialog burnDialog;
    /**
     * Output file of the current recording. startRecord sets it; the upload, size check and
     * deleteFile read it.
     */
    public String voicePath;
    /**
     * File row whose upload is running. It is cleared when the upload result arrives, and
     * onDestroy cancels the upload if it is still set.
     */
    public LocalFileMessage localFileMessage_uploading;
    public CommonViewModel commonViewModel;
    /**
     * Guards initCall so that further taps do not request another call signature while one is
     * pending.
     */
    public boolean initTRTCing = false;
    /**
     * True from onResume until onStop; setReadState sends read reports only while it is true.
     */
    public boolean isResumed = false;
    /**
     * Set by showForwardBtn when it hides the keyboard, so the next input layout change does not
     * scroll the list to the bottom. The layout listener resets it after skipping one pass.
     */
    public boolean noScroll = false;

    /**
     * Opens a chat with userId, except when the lock screen is in front. Any open single or group
     * chat screen is finished first, so only one chat screen is on top. From an Activity,
     * SINGLE_TOP and CLEAR_TOP make an existing ChatActivity receive onNewIntent, which restarts
     * it. From any other Context, Android requires FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void enterChat(Context mContext, int userId, String userName, String userIcon) {
        if (MyApplication.getApplication().getCurrentActivity() != null && MyApplication.getApplication().getCurrentActivity() instanceof SafeLockActivity) {
            return;
        }
        if (MyApplication.getApplication().getCurrentActivity() != null && (MyApplication.getApplication().getCurrentActivity() instanceof GroupChatActivity || MyApplication.getApplication().getCurrentActivity() instanceof ChatActivity)) {
            MyApplication.getApplication().getCurrentActivity().finish();
        }
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_NAME, userName);
        intent.putExtra(EXTRA_USER_ICON, userIcon);
        if (mContext instanceof Activity) {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Same entry path as enterChat, but it passes a message id and search keyword instead of a
     * name and icon. initView then finds no name, so initData queries user info, and jumpMsgId
     * turns on pull-up loading and the scroll to the found message.
     */
    public static void enterChatBySearch(Context mContext, int userId, long msgId, String keyword) {
        if (MyApplication.getApplication().getCurrentActivity() != null && MyApplication.getApplication().getCurrentActivity() instanceof SafeLockActivity) {
            return;
        }
        if (MyApplication.getApplication().getCurrentActivity() != null && (MyApplication.getApplication().getCurrentActivity() instanceof GroupChatActivity || MyApplication.getApplication().getCurrentActivity() instanceof ChatActivity)) {
            MyApplication.getApplication().getCurrentActivity().finish();
        }
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_JUMP_MSG_ID, msgId);
        intent.putExtra(EXTRA_JUMP_KEYWORD, keyword);
        if (mContext instanceof Activity) {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }


    /**
     * Reads the extras, creates the view models and registers the result observers, then starts
     * the first request. The flow is: a user info query (or a direct connect), then connect, then
     * socket URL and history results handled by the observers below. A userId of 0 toasts and ends
     * the screen at once.
     */
    @Override
    public void initData() {
        // Closes the previous chat screen, or this new one if the lock screen was the last
        // activity.
        finishChat();
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        jumpMsgId = getIntent().getLongExtra(EXTRA_JUMP_MSG_ID, -1);
        // Pull-up loading of newer messages is enabled only when entering at a specific message.
        mRefreshLayout.setEnableLoadMore(jumpMsgId != -1);
        if (userId == 0) {
            ChatToastUtils.showCenter(R.string.toast_user_id_is_error);
            finish();
            return;
        }

        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // A missing call signature ends the screen. initCall requests this result when a call
        // record is tapped.
        userViewModel.chatUserSigResult().observe(this, bean -> {
            if (bean == null || TextUtils.isEmpty(bean.getData())) {
                ChatToastUtils.showCenter(R.string.toast_user_id_is_error);
                finish();
            }
        });

        // Re-edit of a recalled message: the returned content goes back into the input box with
        // the cursor at its end. A failed or empty result only shows a toast, with the server text
        // when there is one.
        chatViewModel.observerReEditMsgInfoResult().observe(this, new Observer<BaseResponseBean<ChatMessage>>() {
            @Override
            public void onChanged(BaseResponseBean<ChatMessage> chatMessageBaseResponseBean) {
                if (chatMessageBaseResponseBean == null || !chatMessageBaseResponseBean.isOk() || chatMessageBaseResponseBean.getData() == null) {
                    if (chatMessageBaseResponseBean != null && !TextUtils.isEmpty(chatMessageBaseResponseBean.getMsg())) {
                        ChatToastUtils.showCenter(chatMessageBaseResponseBean.getMsg());
                    } else {
                        ChatToastUtils.showCenter(R.string.toast_server_error);
                    }
                } else {
                    if (!TextUtils.isEmpty(chatMessageBaseResponseBean.getData().getContent())) {
                        etChat.setText(chatMessageBaseResponseBean.getData().getContent());
                        etChat.setSelection(chatMessageBaseResponseBean.getData().getContent().length());
                    } else {
                        ChatToastUtils.showCenter(R.string.toast_server_error);
                    }
                }
            }
        });
        chatViewModel.observerReCallMessageHttpResult().observe(this, this::recallMessageHttpResult);
        // Socket URL result. If the service runs and is bound, it reconnects through the binder.
        // If it runs but is not bound yet, or does not run at all, the service is started with the
        // URL and bound. An empty URL only toasts. The loading dialog opened by onResume or code
        // 90001 is closed in every case.
        chatViewModel.socketEntityResult().observe(this, sig -> {
            if (!TextUtils.isEmpty(sig)) {
                if (Utils.isServiceRunning(this, ImService.class)) {
                    if (mBinder != null) {
                        mBinder.getService().reconnect(sig);
                    } else {
                        Utils.startImService(sig);
                        bindService();
                    }
                } else {
                    Utils.startImService(sig);
                    bindService();
                }
            } else {
                ChatToastUtils.showCenter(R.string.coonect_fail);
            }
            dismissLoadingDialog();
        });

        // Registered with observeForever, so it is not tied to this screen's lifecycle. An error
        // that carries a message toasts and finishes the screen. An error without a message, or an
        // empty list, is treated as the end of history in the current direction: refresh or
        // load-more finishes and is disabled.
        chatViewModel.observeChatHistoryResult().observeForever(bean -> {
            if (bean == null || !bean.isOk()) {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ChatToastUtils.showCenter(bean.getMsg());
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh(false);
                    } else if (mRefreshLayout.isLoading()) {
                        mRefreshLayout.finishLoadMore(false);
                    }
                    finish();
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
                if (!Utils.isEmpty(bean.getData().getList())) {
                    long lastChatMsgIdOnServer = bean.getData().getLastMsgId();
                    // A refresh page is reversed before going on top. For example, a page arriving
                    // as [30, 29, 28] becomes [28, 29, 30], and lastMsgId is 28. A load-more page
                    // is appended as received, and lastMsgId takes its last id.
                    if (!mRefreshLayout.isLoading()) {
                        Collections.reverse(bean.getData().getList());
                        this.lastMsgId = bean.getData().getList().get(0).getMsgId();
                    } else {
                        this.lastMsgId = bean.getData().getList().get(bean.getData().getList().size() - 1).getMsgId();
                    }
                    // Each row with msgId up to the page's lastMsgId gets status 1, the value
                    // readStateMessage sets for read. With lastMsgId 29, rows 28 and 29 are marked
                    // and row 30 is not.
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        if (bean.getData().getList().get(i).getMsgId() <= lastChatMsgIdOnServer) {
                            bean.getData().getList().get(i).setMessageStatus(1);
                        }
                    }

                    // Load-more pages go to the end of the list and refresh pages to the top. The
                    // inserted range is the page size at that end, so rows already shown keep
                    // their places.
                    if (mRefreshLayout.isLoading()) {
                        mItems.addAll(bean.getData().getList());
                        mAdapter.notifyItemRangeInserted(mItems.size() - bean.getData().getList().size(), bean.getData().getList().size());
                        mRefreshLayout.finishLoadMore(true);
                    } else {
                        mItems.addAll(0, bean.getData().getList());
                        mAdapter.notifyItemRangeInserted(0, bean.getData().getList().size());
                        mRefreshLayout.finishRefresh(true);
                    }
                    // Only the first page scrolls to the newest row, and then to the search target
                    // if there is one.
                    if (isFirstPage) {
                        isFirstPage = false;
                        if (mItems.size() > 0 && null != mRecyclerView && null != mRecyclerView.getLayoutManager()) {
                            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                        if (jumpMsgId != -1) {
                            findMsgAndScrollToIt(jumpMsgId);
                        }
                    }
                    // Reports the newest row as read, then stores the whole page in the local
                    // database.
                    setReadState();
                    DbController.getInstance(MyApplication.getApplication()).saveMessage(bean.getData().getList());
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
            }
        });

        // Unread messages are appended at the end, notified as one range and saved locally.
        chatViewModel.observerUnReadMsgResult().observe(this, new Observer<BaseResponseBean<UnReadMsgResponse>>() {
            @Override
            public void onChanged(BaseResponseBean<UnReadMsgResponse> unReadMsgResponseBaseResponseBean) {
                if (unReadMsgResponseBaseResponseBean != null && unReadMsgResponseBaseResponseBean.getData() != null && !Utils.isEmpty(unReadMsgResponseBaseResponseBean.getData().getList())) {
                    mItems.addAll(unReadMsgResponseBaseResponseBean.getData().getList());
                    mAdapter.notifyItemRangeInserted(mItems.size() - unReadMsgResponseBaseResponseBean.getData().getList().size(), unReadMsgResponseBaseResponseBean.getData().getList().size());
                    //插入收到的离线消息
                    DbController.getInstance(MyApplication.getApplication()).saveMessage(unReadMsgResponseBaseResponseBean.getData().getList());
                }

            }
        });

        // Voice upload result. The uploaded URL is opened only to read its length, and
        // milliseconds become whole seconds by integer division: 7400 ms becomes 7. If
        // MediaPlayer.create returns null, 0 is sent. Burn mode then resets.
        chatViewModel.observeUploadVoiceResult().observe(this, bean -> {
            if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                MediaPlayer player = MediaPlayer.create(ChatActivity.this, Uri.parse(bean.getData()));
                int duration = 0;
                if (player != null) {
                    duration = player.getDuration();
                    player.release();
                }
                chatViewModel.sendVoice(bean.getData(), duration / 1000, isBurnMsg, burnTime);
                if (isBurnMsg == 1) {
                    isBurnMsg = 0;
                    burnTime = 5;
                }
            }
        });

        // Only failures act here, since an ok result returns at once. A failure with file data is
        // parsed back to its FileBean id. The LocalFileMessage with that id, searched from the
        // newest row, is replaced by the ChatMessage from getFailMessage. Without data, only a
        // toast shows.
        chatViewModel.sendFileMessageResult().observeForever(bean -> {
            if (bean != null && bean.isOk()) {
                return;
            }
            if (bean == null || bean.getData() == null || bean.getData().getContent() == null) {
                if (bean == null || TextUtils.isEmpty(bean.getMsg())) {
                    ChatToastUtils.showCenter(getString(R.string.toast_file_send_fail));
                } else {
                    ChatToastUtils.showCenter(bean.getMsg());
                }
            } else {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalFileMessage) {
                        FileBean fileBean = new Gson().fromJson(bean.getData().getContent(), FileBean.class);
                        if (((LocalFileMessage) mItems.get(i)).getId() == fileBean.getId()) {
                            ChatMessage chatMessage = getFailMessage(bean.getData());
                            mItems.set(i, chatMessage);
                            mAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        });

        // Any result with data becomes my own ChatMessage carrying the returned state and fail
        // text. It replaces the first LocalImageMessage from the end (a video row also matches,
        // being a subtype) whose URL equals the content, ignoring case. A null result toasts; a
        // result without data toasts its message when it is not ok.
        chatViewModel.sendImageMessageResult().observeForever(bean -> {
            if (bean == null) {
                ChatToastUtils.showCenter(R.string.toast_message_send_fail);
            } else if (bean.getData() != null) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setFromId(MyApplication.getApplication().getMyId());
                MessageSendFailResult data = bean.getData();
                chatMessage.setSendTime(data.getTime());
                chatMessage.setContent(data.getContent());
                chatMessage.setMsgType(data.getMsgType());
                chatMessage.setMessageStatus(data.getState());
                chatMessage.setFailMsg(data.getMsg());
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalImageMessage) {
                        LocalImageMessage localImageMessage = (LocalImageMessage) mItems.get(i);
                        if (data.getContent().equalsIgnoreCase(localImageMessage.getUrl())) {
                            mItems.set(i, chatMessage);
                            mAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            } else if (!bean.isOk() && !TextUtils.isEmpty(bean.getMsg())) {
                ChatToastUtils.showCenter(bean.getMsg());
            }
        });

        // Pairs the send result with the local bubble by send time: createLocalTextMessage and
        // chatViewModel.sendTextMessage get the same sendTime, and the result's time is compared
        // with it. On success the content is parsed as the server msgId. On failure the state and
        // fail text are set. Only my own rows of type 10000, 10031 or 10025 are checked, newest
        // first, and only the first match changes.
        chatViewModel.sendTextMessageResult().observeForever(bean -> {
            if (bean == null) {
                return;
            }
            if (bean.getData() != null) {
                if (bean.isOk()) {
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof ChatMessage) {
                            ChatMessage messageLocal = (ChatMessage) mItems.get(i);
                            if (messageLocal.getFromId() == MyApplication.getApplication().getMyId() && (messageLocal.getMsgType() == 10000
                                    || messageLocal.getMsgType() == 10031
                                    || messageLocal.getMsgType() == 10025)) {
                                if (messageLocal.getSendTime() == bean.getData().getTime()) {
                                    messageLocal.setMsgId(Utils.parseSafeStringToLong(bean.getData().getContent()));
                                    mAdapter.notifyItemChanged(i, "empty");
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof ChatMessage) {
                            ChatMessage messageLocal = (ChatMessage) mItems.get(i);
                            if (messageLocal.getFromId() == MyApplication.getApplication().getMyId() && (messageLocal.getMsgType() == 10000
                                    || messageLocal.getMsgType() == 10031
                                    || messageLocal.getMsgType() == 10025)) {
                                if (messageLocal.getSendTime() == bean.getData().getTime()) {
                                    messageLocal.setFailMsg(bean.getData().getMsg());
                                    messageLocal.setMessageStatus(bean.getData().getState());
                                    mAdapter.notifyItemChanged(i, REFRESH_READ_STATE);
                                    break;
                                }
                            }
                        }
                    }
                }
                // The reply bar and quote are cleared after any result that carries data, whether
                // the send succeeded or failed.
                cancelReply();
            }
        });

        // Image or video upload result. With an empty URL, each local row with the same messageId
        // gets state -1 and is replaced by the returned object. With a URL, the image message is
        // sent and the returned object takes the row's place, so the row now holds the uploaded
        // URL.
        commonViewModel.uploadPicsResult().observe(this, message -> {
            if (message == null || TextUtils.isEmpty(message.getUrl())) {
                if (message != null) {
                    ChatToastUtils.showCenter(R.string.toast_image_send_fail);
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof LocalImageMessage) {
                            LocalImageMessage localMessage = ((LocalImageMessage) mItems.get(i));
                            if (localMessage.getMessageId() == message.getMessageId()) {
                                localMessage.setState(-1);
                                mItems.set(i, message);
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                } else {
                    ChatToastUtils.showCenter(R.string.toast_image_send_fail);
                }

                return;
            }
            sendImageMessage(message);
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) instanceof LocalImageMessage) {
                    if (((LocalImageMessage) mItems.get(i)).getMessageId() == message.getMessageId()) {
                        mItems.set(i, message);
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        });

        // File upload result, matched to its LocalFileMessage by id from the newest row. On
        // success the row is replaced by the returned message, a FileBean is built from it and
        // sent, and FilePathUtil stores the path with the id and md5. On failure the row shows the
        // server text or a default text. In both cases the uploading marker clears.
        commonViewModel.uploadFilesResult().observe(this, message -> {
            if (message == null) {
                ChatToastUtils.showCenter(R.string.toast_file_send_fail);
            } else {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalFileMessage && ((LocalFileMessage) mItems.get(i)).getId() == message.getId()) {
                        if (message.isOk()) {
                            mItems.set(i, message);
                            mAdapter.notifyItemChanged(i);

                            FileBean fileBean = new FileBean();
                            fileBean.setId(((LocalFileMessage) mItems.get(i)).getId());
                            fileBean.setFileName(((LocalFileMessage) mItems.get(i)).getFileName());
                            fileBean.setFileSize(((LocalFileMessage) mItems.get(i)).getSize());
                            // Suffix is the text after the last dot, lowercased: "Report.PDF"
                            // gives "pdf". A name with no dot gives the whole name, because
                            // lastIndexOf returns -1 and substring(0) keeps everything.
                            fileBean.setFileSuffix(fileBean.getFileName().substring(fileBean.getFileName().lastIndexOf(".") + 1).toLowerCase());
                            fileBean.setFileUrl(message.getUrl());
                            fileBean.setFilePath(message.getPath());
                            fileBean.setMd5(((LocalFileMessage) mItems.get(i)).getMd5());
                            sendFileMessage(fileBean);

                            FilePathUtil.save(fileBean.getFilePath(), fileBean.getId(), fileBean.getMd5());
                        } else if (!TextUtils.isEmpty(message.getMessage())) {
                            ((LocalFileMessage) mItems.get(i)).setMessage(message.getMessage());
                            mAdapter.notifyItemChanged(i);
                        } else {
                            ((LocalFileMessage) mItems.get(i)).setMessage(ResourceUtils.getString(R.string.toast_file_send_fail));
                            mAdapter.notifyItemChanged(i);
                        }
                        localFileMessage_uploading = null;
                        return;
                    }
                }
            }
        });

        // User info result. A missing name or icon is filled in and the binders are rebuilt, since
        // they receive the icon and name when created. The stored contact is updated. If online
        // display is on, the title shows online or offline with the last online time, unless it
        // currently shows the typing text. Then the chat connects. A failure toasts and finishes;
        // code 10058 also deletes the stored contact.
        contactViewModel.queryUserInfoResult().observe(this, new Observer<BaseResponseBean<UserInfo>>() {
            @Override
            public void onChanged(BaseResponseBean<UserInfo> userInfoBaseResponseBean) {
                if (userInfoBaseResponseBean != null && userInfoBaseResponseBean.isOk()) {
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(icon)) {
                        name = userInfoBaseResponseBean.getData().getNickName();
                        icon = userInfoBaseResponseBean.getData().getPortrait();
                        setNameAndIcon();
                        initMessageViewBinder();
                    }
                    //更新数据库中该好友信息
                    Contact friend = DbController.getInstance(MyApplication.getApplication()).queryContactById(userInfoBaseResponseBean.getData().getId());
                    if (friend != null) {
                        friend.setRemark(userInfoBaseResponseBean.getData().getRemark());
                        friend.setHeadImg(userInfoBaseResponseBean.getData().getPortrait());
                        friend.setNickName(userInfoBaseResponseBean.getData().getNickName());
                        friend.setIsOnline(userInfoBaseResponseBean.getData().getIsOnline());
                        DbController.getInstance(MyApplication.getApplication()).updateContactRx(friend);
                    }

                    if (MMKVUtils.getInt("key_online_setting", 1) == 1) {
                        isOnline = userInfoBaseResponseBean.getData().getIsOnline();
                        onlineTime = userInfoBaseResponseBean.getData().getOnlineTime();
                        //不是输入中才更新状态
                        if (!tvTitle.getText().toString().contains(getString(R.string.inputting))) {
                            // The second line gets a gray span at 0.8 size, starting just after
                            // the newline. For the name "Ann", the tip starts "Ann\n", so the
                            // spans run from index 4 to the end.
                            String tip = name + "\n" + (isOnline == 1 ? getString(R.string.online) : getString(R.string.offline) + " " + DateUtils.getFormatDate(onlineTime, "yyyy/MM/dd HH:mm"));
                            SpannableString spannableString = new SpannableString(tip);
                            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), name.length() + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new RelativeSizeSpan(0.8F), name.length() + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvTitle.setText(spannableString);
                        }
                    }
                    chatViewModel.connect(userId, jumpMsgId);
                } else {
                    ChatToastUtils.showCenter(R.string.toast_user_id_is_error);
                    if (userInfoBaseResponseBean != null && userInfoBaseResponseBean.getCode() == 10058) {
                        DbController.getInstance(MyApplication.getApplication()).deleteContactById(userId);
                    }
                    finish();
                }
            }
        });

        // User info is fetched when the name or icon is unknown or online status display is on;
        // otherwise connect runs at once with the same arguments.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(icon) || MMKVUtils.getInt("key_online_setting", 1) == 1) {
            contactViewModel.queryUserInfoById(userId);
        } else {
            chatViewModel.connect(userId, jumpMsgId);
        }

        // Restores the draft that onPause saved under the same key arguments, placing the cursor
        // at its end.
        String draftMsg = MMKVUtils.getUserDraft(MyApplication.getApplication().getMyId(), 0, userId);
        if (!TextUtils.isEmpty(draftMsg)) {
            etChat.setText(draftMsg);
            etChat.setSelection(draftMsg.length());
        }
    }

    /**
     * Looks at the activity the application reports as last. A chat or group chat screen there is
     * finished, a lock screen ends this screen instead, and when there is none nothing happens.
     */
    private void finishChat() {
        Activity lastActivity = MyApplication.getApplication().getLastActivity();
        if (lastActivity == null) {
            return;
        }
        if (lastActivity instanceof ChatActivity || lastActivity instanceof GroupChatActivity) {
            lastActivity.finish();
        } else if (lastActivity instanceof SafeLockActivity) {
            finish();
        }
    }

    private void sendFileMessage(FileBean fileBean) {
        chatViewModel.sendFileMessage(fileBean);
    }

    /**
     * Builds my own ChatMessage addressed to this peer from a send result. It keeps the returned
     * time, content, type, state and fail text, so the row can show the failure.
     */
    private ChatMessage getFailMessage(MessageSendFailResult data) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setFromId(MyApplication.getApplication().getMyId());
        chatMessage.setToId(userId);
        chatMessage.setSendTime(data.getTime());
        chatMessage.setContent(data.getContent());
        chatMessage.setMsgType(data.getMsgType());
        chatMessage.setMessageStatus(data.getState());
        chatMessage.setFailMsg(data.getMsg());
        return chatMessage;
    }

    private void sendImageMessage(LocalImageMessage bean) {
        chatViewModel.sendImageMessage(bean);
    }

    /**
     * Appends one row, notifies the adapter and scrolls to it. Live messages, local bubbles and
     * pending uploads are added through here.
     */
    private void insertMessage(Object object) {
        String logSend = "insertMessage" + object.toString();
        mItems.add(object);
        mAdapter.notifyItemInserted(mItems.size() - 1);
        if (mItems.size() > 0 && null != mRecyclerView && null != mRecyclerView.getLayoutManager()) {
            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * A null result means the recall request failed. "success" shows nothing, because the row
     * changes when the recall receipt arrives on the socket. Any other text is shown as the error.
     */
    private void recallMessageHttpResult(String result) {
        dismissLoadingDialog();
        if (result == null) {
            ChatToastUtils.showCenter(R.string.toast_message_recall_fail);
        } else if (!result.equals("success")) {
            ChatToastUtils.showCenter(result);
        }
    }

    /**
     * Swaps the recall notice in for the row with the same msgId, searching from the newest. When
     * no row matches, the list stays as it is.
     */
    private void recallMessage(ChatMessage message) {
        int position = -1;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (!(mItems.get(i) instanceof ChatMessage)) {
                continue;
            }
            if (((ChatMessage) mItems.get(i)).getMsgId() == message.getMsgId()) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        mItems.set(position, message);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Sets up the input area, emoji panel, text watcher, list listeners and binders. Name and icon
     * come from the intent here, before initData decides whether to query user info.
     */
    @Override
    public void initView() {
        super.initView();
        // No item animator, so the frequent notifyItemChanged calls for read, play and selection
        // state redraw rows in place without change animations.
        mRecyclerView.setItemAnimator(null);
        // Lets the input text wrap onto as many as 4 lines instead of scrolling sideways.
        etChat.setHorizontallyScrolling(false);
        etChat.setMaxLines(4);
        emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            public boolean controlShowKeyBroad() {
                return false;
            }
        };
        // Stickers already have a URL, so they go straight to sendImageMessage without an upload.
        // The current time serves as their id.
        EmotionKit.setStickerListener(item -> {
            LocalImageMessage bean = new LocalImageMessage();
            bean.setUrl(item.getUrl());
            bean.setId(System.currentTimeMillis());
            sendImageMessage(bean);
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
                // Removing an emoji is a simulated DEL key press, so the edit text deletes just as
                // it would for a typed key.
                etChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString emojiName) {
                // Replaces the current selection with the emoji. When start equals end this is a
                // plain insert at the cursor; with a selection from 2 to 5, those three characters
                // become the emoji. A negative start, meaning no cursor, appends to the end
                // instead.
                int curPosition = etChat.getSelectionStart(); //光标所在的位置
                int editEnd = etChat.getSelectionEnd(); //选区结束的位置
                if (curPosition < 0) {
                    etChat.append(emojiName);
                } else {
                    etChat.getText().replace(Math.min(curPosition, editEnd), Math.max(curPosition, editEnd),
                            emojiName, 0, emojiName.length()); //将表情放在两者之间并替换其位置
                }
            }

            @Override
            public void onSendClick() {
                sendTextMessage();
            }
        });
        // Opening the emoji panel or the keyboard closes the more-menu and, if voice mode is on,
        // leaves it through showInput.
        emotionKeyBroad.setListener(new EmotionKeyBroad.Listener() {
            @Override
            public void onClickBtn() {
                moreMenu.setVisibility(View.GONE);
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
            public void onShowKeyBroad() {
                moreMenu.setVisibility(View.GONE);
                if (!ivVoiceBtn.isSelected()) {
                    return;
                }
                ivVoiceBtn.setSelected(false);
                showInput();
            }

            @Override
            public void onGetHeight(int keyboardSize) {
                // The more-menu takes the keyboard's height, so switching between keyboard and
                // menu keeps the list the same size.
                moreMenu.getLayoutParams().height = keyboardSize;
            }
        });

        // The lambda arguments follow OnLayoutChangeListener, so i1 is the new top and i5 the old
        // top. When the input area moves up, for example from an old top of 1800 to a new top of
        // 1100 (distance 700), the list scrolls to its last row. An old top of 0 on the first
        // layout is skipped, and one pass is skipped after showForwardBtn sets noScroll.
        inputLayout.addOnLayoutChangeListener((view, i, i1, i2, i3, i4, i5, i6, i7) -> {
            if (noScroll) {
                noScroll = false;
                return;
            }
            if (i5 != 0 && i5 != i1) {
                int distance = i5 - i1;
                if ((distance >= 0 ? distance : 0) > 0) {
                    mRecyclerView.scrollToPosition(mItems.size() - 1);
                }
            }
        });

        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // Typing start (type 1) is sent once per stretch of typing, guarded by isInputing;
            // every change that leaves the box empty sends type 0. The send button replaces the
            // more button while there is text. When the box empties, the swap back is skipped
            // while the reply bar is open.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    setInputState(userId, 0);
                    isInputing = false;
                    if (rlReply.getVisibility() == View.GONE) {
                        Utils.hideView(tvSend);
                        Utils.showView(ivMore);
                    }
                } else {
                    if (!isInputing) {
                        isInputing = true;
                        setInputState(userId, 1);
                        Utils.hideView(ivMore);
                        Utils.showView(tvSend);
                    }
                }
            }
        });

        // enterChatBySearch passes neither of these extras, which makes initData query user info.
        name = getIntent().getStringExtra(EXTRA_USER_NAME);
        icon = getIntent().getStringExtra(EXTRA_USER_ICON);
        setNameAndIcon();
        initMessageViewBinder();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            // Any drag of the list hides the keyboard, emotion panel and more-menu, and drops
            // focus from the box.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    emotionKeyBroad.hideKeyBroad();
                    Utils.hideView(moreMenu);
                    etChat.clearFocus();
                }
            }
        });
        // Taps on empty space in the list close the same panels.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, view -> {
            emotionKeyBroad.hideKeyBroad();
            Utils.hideView(moreMenu);
            etChat.clearFocus();
        });
        // Pull-down refresh loads older history. It starts enabled and is turned off when a page
        // comes back empty.
        mRefreshLayout.setEnableRefresh(true);
    }

    /**
     * Sets the plain title, without a status line, and the rounded avatar with a placeholder.
     */
    private void setNameAndIcon() {
        tvTitle.setText(name);
        ImageUtils.loadImageWithCorner(ivIcon, icon, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0F));
    }

    /**
     * Builds one binder per message kind, each given the avatar it shows (the peer icon or my
     * portrait) and the shared click listener, then registers them with the adapter. It runs again
     * after user info arrives, because the peer icon and name are passed in when the binders are
     * built.
     */
    private void initMessageViewBinder() {
        ChatClickListener chatClickListener = new ChatClickListener() {
            @Override
            public void clickIcon(int position, ChatMessage chatMessage) {
                if (MyApplication.getApplication().getMyId() == chatMessage.getFromId()) {
                    UserInfoActivity.enter(ChatActivity.this, MyApplication.getApplication().getMyId() + "");
                } else {
                    UserInfoActivity.enter(ChatActivity.this, String.valueOf(chatMessage.getFromId()));
                }
            }

            @Override
            public void clickSource(String source) {
                enterChat(ChatActivity.this, Utils.parseSafeStringToInt(source), null, null);
            }

            @Override
            public void clickImage(int position, String url) {
                preView(url);
            }

            @Override
            public void longClickImage(View view, int position, ChatMessage chatMessage) {
                showMenu(position, chatMessage, view);
            }

            @Override
            public void longClickMessage(View view, int position, ChatMessage chatMessage) {
                showMenu(position, chatMessage, view);
            }

            @Override
            public void onClickQuote(String s) {
                new FullScreenQuoteDialog(ChatActivity.this, s).show();
            }

            @Override
            public void onClickVideo(int position, String url) {
                preView(url);
            }

            @Override
            public void longClickVideo(View view, int position, ChatMessage chatMessage) {
                showMenu(position, chatMessage, view);
            }

            @Override
            public void clickFile(int position, ChatMessage chatMessage) {
                enterFileDetail(chatMessage);
            }

            @Override
            public void clickSelected(int position, ChatMessage chatMessage) {
                changeSelectedState(chatMessage);
            }
        };
        // Read display setting: 1, the default, shows read state on my bubbles, and the value is
        // handed to each of my binders.
        showReadState = MMKVUtils.getInt("key_read_setting", 1) == 1;
        BaseMessageViewBinder otherBinder = new TextMessageViewBinder(icon);
        BaseMessageViewBinder selfBinder = new SelfTextMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait(), showReadState);
        BaseMessageViewBinder otherImageBinder = new ImageMessageViewBinder(icon);
        BaseMessageViewBinder seImageBinder = new SelfImageMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait(), showReadState);
        SystemTipViewBinder tipBinder = new SystemTipViewBinder();
        // Re-edit on a recall tip asks the server for the recalled content by its retract id and
        // send time; the observer in initData fills the box.
        tipBinder.setListener(new SystemTipViewBinder.Listener() {
            @Override
            public void onReEdit(ChatMessage bean) {
                chatViewModel.requestReEditMsgInfo(0, bean.getRetractMsgId() + "", bean.getSendTime());
            }
        });
        tipBinder.setUserName(name);
        otherBinder.setClickListener(chatClickListener);
        selfBinder.setClickListener(chatClickListener);
        otherImageBinder.setClickListener(chatClickListener);
        seImageBinder.setClickListener(chatClickListener);
        LocalImageMessageViewBinder localImageMessageViewBinder = new LocalImageMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait());
        // Resend uploads again when the row has no URL yet, or only resends the message when the
        // upload had already finished.
        localImageMessageViewBinder.setListener(new LocalImageMessageViewBinder.Listener() {
            @Override
            public void onResend(LocalImageMessage message) {
                if (!TextUtils.isEmpty(message.getUrl())) {
                    chatViewModel.sendImageMessage(message);
                } else {
                    commonViewModel.uploadPics(message);
                }
            }

            @Override
            public void onClickLocalImage(LocalImageMessage message) {
                preView(message.getPath());
            }
        });

        BaseMessageViewBinder videoBinder = new VideoMessageViewBinder(icon);
        SelfVideoMessageViewBinder selfVideoMessageViewBinder = new SelfVideoMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait());
        videoBinder.setClickListener(chatClickListener);
        selfVideoMessageViewBinder.setClickListener(chatClickListener);
        selfVideoMessageViewBinder.setShowReadState(showReadState);

        mAdapter.register(LocalImageMessage.class, localImageMessageViewBinder);
        LocalVideoViewBinder localVideoViewBinder = new LocalVideoViewBinder(MyApplication.getApplication().getUserInfo().getPortrait());
        localVideoViewBinder.setListener(new LocalVideoViewBinder.Listener() {
            @Override
            public void onResend(LocalVideoMessage message) {
                if (!TextUtils.isEmpty(message.getUrl())) {
                    chatViewModel.sendImageMessage(message);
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

        // Play and pause from either voice binder route to playVoice and stopVoice.
        VoiceMessageViewBinder.OnVoicePlayListener listener = new VoiceMessageViewBinder.OnVoicePlayListener() {
            @Override
            public void onPlay(ChatMessage voiceMessage, int position) {
                playVoice(voiceMessage, position);
            }

            @Override
            public void onPause(ChatMessage voiceMessage, int position) {
                stopVoice();
            }
        };
        BaseMessageViewBinder otherVoiceBinder = new VoiceMessageViewBinder(this, icon, listener);
        BaseMessageViewBinder selfVoiceBinder = new SelfVoiceMessageViewBinder(this, MyApplication.getApplication().getUserInfo().getPortrait(), listener, showReadState);
        otherVoiceBinder.setClickListener(chatClickListener);
        selfVoiceBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder otherQuoteBinder = new QuoteMessageViewBinder(icon, this);
        BaseMessageViewBinder selfQuoteBinder = new SelfQuoteMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait(), showReadState, this);
        otherQuoteBinder.setClickListener(chatClickListener);
        selfQuoteBinder.setClickListener(chatClickListener);

        BaseMessageViewBinder otherFileBinder = new FileMessageViewBinder(icon);
        BaseMessageViewBinder selfFileBinder = new SelfFileMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait(), showReadState);
        FileLocalMessageViewBinder fileLocalMessageViewBinder = new FileLocalMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait());
        otherFileBinder.setClickListener(chatClickListener);
        selfFileBinder.setClickListener(chatClickListener);
        // Cancel and tap handlers for file rows that are still uploading.
        fileLocalMessageViewBinder.setOnFileUploadListener(new FileLocalMessageViewBinder.OnFileUploadListener() {
            @Override
            public void onCancel(LocalFileMessage localFileMessage) {
                cancelFileUpload(localFileMessage);
            }

            @Override
            public void onFileClick(LocalFileMessage localFileMessage) {
                enterFileDetail(localFileMessage);
            }
        });
        mAdapter.register(LocalImageMessage.class, localImageMessageViewBinder);
        mAdapter.register(LocalFileMessage.class, fileLocalMessageViewBinder);
        // 转发消息的binder
        BaseMessageViewBinder otherForwardTextMessageViewBinder = new ForwardTextMessageViewBinder(icon);
        otherForwardTextMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder selfForwardTextMessageViewBinder = new SelfForwardTextMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait(), showReadState);
        selfForwardTextMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder otherForwardFileMessageViewBinder = new ForwardFileMessageViewBinder(icon);
        otherForwardFileMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder selfFileMessageViewBinder = new SelfForwardFileMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait(), showReadState);
        selfFileMessageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder otherForwardImageViewBinder = new ForwardImageMessageViewBinder(icon);
        otherForwardImageViewBinder.setClickListener(chatClickListener);
        BaseMessageViewBinder seImageForwardBinder = new SelfForwardImageMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait(), showReadState);
        seImageForwardBinder.setClickListener(chatClickListener);

        BaseMessageViewBinder otherForwardVideoBinder = new ForwardVideoMessageViewBinder(icon);
        otherForwardVideoBinder.setClickListener(chatClickListener);
        SelfForwardVideoMessageViewBinder selfForwardVideoMessageViewBinder = new SelfForwardVideoMessageViewBinder(MyApplication.getApplication().getUserInfo().getPortrait());
        selfForwardVideoMessageViewBinder.setShowReadState(showReadState);
        selfForwardVideoMessageViewBinder.setClickListener(chatClickListener);
        // Voice-call records (10028-10030); a tap asks for a call signature again.
        VoiceCallViewBinder otherVoiceCallBinder = new VoiceCallViewBinder(icon, v -> initCall());
        SelfVoiceCallViewBinder selfVoiceCallBinder = new SelfVoiceCallViewBinder(MyApplication.getApplication().getUserInfo().getPortrait(), v -> initCall());

        // The binder list given to to() must include every class the linker below can return,
        // since the adapter looks up the returned class among them.
        mAdapter.register(ChatMessage.class)
                .to(
                        selfBinder,
                        otherBinder,
                        tipBinder,
                        otherImageBinder,
                        seImageBinder,
                        otherVoiceBinder,
                        selfVoiceBinder,
                        otherQuoteBinder, selfQuoteBinder, otherFileBinder, selfFileBinder, videoBinder, selfVideoMessageViewBinder,
                        otherForwardTextMessageViewBinder,
                        selfForwardTextMessageViewBinder,
                        otherForwardFileMessageViewBinder,
                        selfFileMessageViewBinder,
                        otherForwardImageViewBinder,
                        seImageForwardBinder,
                        otherForwardVideoBinder,
                        selfForwardVideoMessageViewBinder,
                        otherVoiceCallBinder, selfVoiceCallBinder
                ).withJavaClassLinker((position, chatMessage) -> {
                    if (!TextUtils.isEmpty(chatMessage.getMsgSource())) {
                        if (chatMessage.getMsgType() == 10035) {
                            if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfForwardFileMessageViewBinder.class;
                            } else {
                                return ForwardFileMessageViewBinder.class;
                            }
                        } else if (chatMessage.getMsgType() == 10001) {
                            if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfForwardImageMessageViewBinder.class;
                            } else {
                                return ForwardImageMessageViewBinder.class;
                            }
                        } else if (chatMessage.getMsgType() == 10036) {
                            if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                                return SelfForwardVideoMessageViewBinder.class;
                            } else {
                                return ForwardVideoMessageViewBinder.class;
                            }
                        } else if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                            return SelfForwardTextMessageViewBinder.class;
                        } else {
                            return ForwardTextMessageViewBinder.class;
                        }
                    }
                    if (chatMessage.getMsgType() == 10013 || chatMessage.getMsgType() == 10022 || chatMessage.getMsgType() == 10024) {
                        return SystemTipViewBinder.class;
                    } else if (chatMessage.getMsgType() == 10001) {
                        if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                            return SelfImageMessageViewBinder.class;
                        } else {
                            return ImageMessageViewBinder.class;
                        }
                    } else if (chatMessage.getMsgType() == 10027) {
                        if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                            return SelfVoiceMessageViewBinder.class;
                        } else {
                            return VoiceMessageViewBinder.class;
                        }
                    } else if (chatMessage.getMsgType() == 10030 || chatMessage.getMsgType() == 10028 || chatMessage.getMsgType() == 10029) {
                        if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                            return SelfVoiceCallViewBinder.class;
                        } else {
                            return VoiceCallViewBinder.class;
                        }
                    } else if (chatMessage.getMsgType() == 10031) {
                        if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                            return SelfQuoteMessageViewBinder.class;
                        } else {
                            return QuoteMessageViewBinder.class;
                        }
                    } else if (chatMessage.getMsgType() == 10036) {
                        if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                            return SelfVideoMessageViewBinder.class;
                        } else {
                            return VideoMessageViewBinder.class;
                        }
                    } else if (chatMessage.getMsgType() == 10035) {
                        if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                            return SelfFileMessageViewBinder.class;
                        } else {
                            return FileMessageViewBinder.class;
                        }
                    } else if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
                        return SelfTextMessageViewBinder.class;
                    } else {
                        return TextMessageViewBinder.class;
                    }
                });
    }

    //发送输入状态
    private void setInputState(int to, int type) {
        // Sends code 10005 with the token, the target id and type 1 or 0. Nothing is sent while
        // the service is not bound.
        if (mBinder != null && mBinder.getService() != null) {
            mBinder.getService().sendOneMessage("{\"code\":10005,\"data\":{\"accessToken\":\"" + MyApplication.getApplication().getToken() + "\",\"targetId\":" + to + ",\"type\":" + type + "}}");
        }
    }

    /**
     * Collects every image and video row, server or local, in list order and opens the viewer at
     * the row whose URL or local path equals url, ignoring case. If several rows match, the last
     * one wins; if none match, the viewer opens at index 0.
     */
    private void preView(String url) {
        ArrayList<PreViewMediaMessage> medias = new ArrayList<>();
        int index = 0;
        for (Object object : mItems) {
            if (object instanceof ChatMessage && (((ChatMessage) object).getMsgType() == 10036 || ((ChatMessage) object).getMsgType() == 10001)) {
                ChatMessage chatMessage = (ChatMessage) object;
                medias.add(chatMessage);
                if (chatMessage.getUrl().equalsIgnoreCase(url)) {
                    index = medias.size() - 1;
                }
            } else if (object instanceof LocalVideoMessage) {
                LocalVideoMessage videoMessage = (LocalVideoMessage) object;
                medias.add(videoMessage);
                if (videoMessage.getPath().equalsIgnoreCase(url)) {
                    index = medias.size() - 1;
                }
            } else if (object instanceof LocalImageMessage) {
                LocalImageMessage imageMessage = (LocalImageMessage) object;
                medias.add(imageMessage);
                if (imageMessage.getPath().equalsIgnoreCase(url)) {
                    index = medias.size() - 1;
                }
            }
        }
        ImageViewerActivity.enter(this, medias, index);
    }

    /**
     * File details come from the JSON content; content that fails to parse shows a server-error
     * toast instead.
     */
    private void enterFileDetail(ChatMessage chatMessage) {
        try {
            FileDetailActivity.enter(this, new Gson().fromJson(chatMessage.getContent(), FileBean.class));
        } catch (Exception e) {
            e.printStackTrace();
            ChatToastUtils.show(R.string.toast_server_error);
        }
    }

    /**
     * Builds file details from a local upload row, with the suffix derived the same way as in the
     * upload result.
     */
    private void enterFileDetail(LocalFileMessage chatMessage) {
        FileBean fileBean = new FileBean();
        fileBean.setFilePath(chatMessage.getPath());
        fileBean.setFileUrl(chatMessage.getUrl());
        fileBean.setFileName(chatMessage.getFileName());
        fileBean.setFileSize(chatMessage.getSize());
        fileBean.setFileSuffix(chatMessage.getFileName().substring(chatMessage.getFileName().lastIndexOf(".") + 1).toLowerCase());
        FileDetailActivity.enter(this, fileBean);
    }

    /**
     * Only a row with no URL yet, meaning its upload is still running, is cancelled and removed. A
     * finished upload is left alone, and an unknown id does nothing.
     */
    private void cancelFileUpload(LocalFileMessage localFileMessage) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof LocalFileMessage && ((LocalFileMessage) mItems.get(i)).getId() == localFileMessage.getId()) {
                if (!TextUtils.isEmpty(((LocalFileMessage) mItems.get(i)).getUrl())) {
                    return;
                }
                commonViewModel.cancelUploadFile(localFileMessage.getFileName());
                mItems.remove(i);
                mAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Stops playback and resets the last played row's icon.
     */
    private void stopVoice() {
        stopPlayVoice();
        refreshLast();
    }

    /**
     * Stops any current playback first, then creates a player from the content URI. On completion
     * it clears the playing flag and releases itself. Reads are reported at start for a normal
     * voice, or only at completion for a burn voice (isDestroy 1). A peer's voice also gets
     * readVoiceStatus 1, and the payload string tells the binder which state to redraw.
     */
    private void playVoice(ChatMessage voiceMessage, int position) {
        if (mediaPlayer != null) {
            stopPlayVoice();
            refreshLast();
        }
        mediaPlayer = MediaPlayer.create(ChatActivity.this, Utils.getVoiceUri(voiceMessage.getContent()));
        mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
            voiceMessage.setPlaying(false);
            mAdapter.notifyItemChanged(position, "refresh_play_state");
            stopPlayVoice();
            if (voiceMessage.getIsDestroy() == 1) {
                setDestroyVoiceMessageReadState(userId, voiceMessage.getMsgId());
            }
        });
        mediaPlayer.start();
        voiceMessage.setPlaying(true);
        lastVoice = voiceMessage.getContent();
        if (voiceMessage.getFromId() != MyApplication.getApplication().getMyId()) {
            voiceMessage.setReadVoiceStatus(1);
            mAdapter.notifyItemChanged(position, "refresh_play_and_read__state");
        } else {
            mAdapter.notifyItemChanged(position, "refresh_play_state");
        }
        if (voiceMessage.getIsDestroy() != 1) {
            setVoiceMessageReadState(userId, voiceMessage.getMsgId());
        }
    }

    /**
     * Reports a voice message as listened to (isReadVoice 1) over the socket, with chatType 0.
     */
    private void setVoiceMessageReadState(int to, long msgId) {
        if (mBinder != null && mBinder.getService() != null) {
            mBinder.getService().sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" + MyApplication.getApplication().getToken() + "\",\"targetId\":\"" + to + "\",\"msgId\":" + msgId + ",\"isReadVoice\":1,\"chatType\":0}}");
        }
    }

    /**
     * Same code 10017, but carrying msgType 10027 instead of isReadVoice; it is sent when a burn
     * voice finishes playing.
     */
    private void setDestroyVoiceMessageReadState(int to, long msgId) {
        if (mBinder != null && mBinder.getService() != null) {
            mBinder.getService().sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" + MyApplication.getApplication().getToken() + "\",\"targetId\":\"" + to + "\",\"msgId\":" + msgId + ",\"msgType\":10027,\"chatType\":0}}");
        }
    }

    /**
     * Finds the first voice row (10027) whose content matches lastVoice and clears its playing
     * flag. Without a lastVoice it returns at once.
     */
    private void refreshLast() {
        if (TextUtils.isEmpty(lastVoice)) {
            return;
        }
        int index = -1;
        for (Object object : mItems) {
            index++;
            if (!(object instanceof ChatMessage)) {
                continue;
            }
            ChatMessage lastMessage = (ChatMessage) object;
            if (lastMessage.getMsgType() == 10027 && lastMessage.getContent().equalsIgnoreCase(lastVoice)) {
                lastMessage.setPlaying(false);
                mAdapter.notifyItemChanged(index, "refresh_play_state");
                return;
            }
        }
    }

    /**
     * Recall is offered only for my own messages younger than 5 minutes. Age in minutes comes from
     * sendTime, else from the time string, else it defaults to 5, which never allows recall.
     * Example: sent 180000 ms ago gives 3, so recall shows; 300000 ms gives 5, and it does not.
     */
    private void showMenu(int position, ChatMessage chatMessage, View view) {
        long diffTime;
        if (chatMessage.getSendTime() != 0) {
            diffTime = (System.currentTimeMillis() - chatMessage.getSendTime()) / (60 * 1000);
        } else if (!TextUtils.isEmpty(chatMessage.getTime())) {
            diffTime = DateUtils.dateDiff(chatMessage.getTime(), DateUtils.getStringDate());
        } else {
            diffTime = 5;
        }
        boolean canRecall = diffTime < 5 && chatMessage.getFromId() == MyApplication.getApplication().getMyId();
        boolean isSelfMessage = chatMessage.getFromId() == MyApplication.getApplication().getMyId();
        boolean isBurn = chatMessage.getMsgType() == 10025;
        boolean isVoice = chatMessage.getMsgType() == 10027;
        PopupWindow popupWindow = new ChatMenuPopup(this, chatMessage.getMsgType(), canRecall, isSelfMessage, isBurn, isVoice, false, false, new ChatMenuPopup.OnMenuClickListener() {
            @Override
            public void onCopy() {
                Utils.copyToClipboard(chatMessage.getContent(), ChatActivity.this);
                ChatToastUtils.show(getString(R.string.copy_to_clipboard));
            }

            @Override
            public void onRecall() {
                recall(chatMessage);
            }

            @Override
            public void onDelete() {
                // Deleting sends code 10040 with this one msgId. The row is not removed here; it
                // goes when a 10040 event for it reaches messageListener.
                showConfirmDelete(new BaseDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        if (mBinder == null || mBinder.getService() == null) {
                            return;
                        }
                        mBinder.getService().sendOneMessage("{\"code\":10040,\"data\":{\"accessToken\":\"" + MyApplication.getApplication().getToken() + "\",\"chatId\":" + userId + ",\"msgIds\":\"" + chatMessage.getMsgId() + "\",\"messageType\":0}}");
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onDismiss() {
                // Clears any text selection left on the long-pressed bubble when the menu closes.
                if (view instanceof GifTextView && ((GifTextView) view).getText() instanceof Spannable) {
                    Selection.removeSelection((Spannable) ((GifTextView) view).getText());
                }
            }

            // Shows the reply bar with the sender's name and the content (an image label for type
            // 10001) and stores the quote for the next text send.
            @Override
            public void onReply() {
                Utils.showView(rlReply);
                StringBuilder builder = new StringBuilder();
                builder.append(chatMessage.getDisplayName()).append("\n");
                if (chatMessage.getMsgType() == 10001) {
                    builder.append(ResourceUtils.getString(R.string.msg_type_image));
                } else {
                    builder.append(chatMessage.getContent());
                }
                tvReply.setText(builder);
                quoteBean = new QuoteBean(chatMessage.getFromName(), chatMessage.getContent(), chatMessage.getMsgType());
                etChat.requestFocus();
            }

            // Enters multi-select with this message already picked.
            @Override
            public void onMultiSelect() {
                showForwardBtn(true);
                showMultiSelect(true, chatMessage);
            }

            @Override
            public void onForward() {
                ArrayList<ChatMessage> list = new ArrayList<>();
                list.add(chatMessage);
                ForwardActivity.enter(ChatActivity.this, list);
            }

            @Override
            public void onClickToppingBtn() {
            }

            @Override
            public void onClickRemoveToppingBtn() {
            }
        });
        // The popup is anchored 56 dp in from the side and 72 dp above the bubble's top on screen:
        // from the right for my messages, from the left for the peer's.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (chatMessage.getFromId() == MyApplication.getApplication().getMyId()) {
            popupWindow.showAtLocation(view,
                    Gravity.END | Gravity.TOP,
                    ResourceUtils.dp2px(56.0F),
                    location[1] - ResourceUtils.dp2px(72.0F));
        } else {
            popupWindow.showAtLocation(view,
                    Gravity.START | Gravity.TOP,
                    ResourceUtils.dp2px(56.0F),
                    location[1] - ResourceUtils.dp2px(72.0F));
        }
    }

    public SimpleConfirmDialog simpleConfirmDialog;

    /**
     * One dialog instance is reused. A call while it is showing is ignored; otherwise the new
     * listener replaces the old one before the dialog shows.
     */
    private void showConfirmDelete(BaseDialog.OnClickListener onClickListener) {
        if (simpleConfirmDialog == null) {
            simpleConfirmDialog = new SimpleConfirmDialog(this);
        } else if (simpleConfirmDialog.isShowing()) {
            return;
        }
        simpleConfirmDialog.setOnClickListener(onClickListener);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(R.string.title_common_tips);
        simpleConfirmDialog.setTip(R.string.confirm_delete_msg);
    }

    /**
     * Enables the given action button only while at least one message is selected, and grays it
     * out otherwise.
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
     * Messages picked in multi-select, keyed by msgId cast to int; a repeated key overwrites the
     * earlier entry.
     */
    public SparseArray<ChatMessage> forwardList;

    /**
     * Shows or hides the selection boxes on all ChatMessage rows and rebuilds forwardList so that
     * only currSelected is selected, or nothing when it is null. Then every row is redrawn with a
     * selection payload and both action buttons are updated.
     */
    private void showMultiSelect(boolean show, ChatMessage currSelected) {
        if (forwardList == null) {
            forwardList = new SparseArray<>();
        } else {
            forwardList.clear();
        }
        for (int i = 0; i < mItems.size(); i++) {
            if (!(mItems.get(i) instanceof ChatMessage)) {
                continue;
            }
            ((ChatMessage) mItems.get(i)).setShowSelectBtn(show);
            if (currSelected == null) {
                continue;
            }
            if (currSelected.getMsgId() == ((ChatMessage) mItems.get(i)).getMsgId()) {
                ((ChatMessage) mItems.get(i)).setSelected(true);
                forwardList.put((int) ((ChatMessage) mItems.get(i)).getMsgId(), (ChatMessage) mItems.get(i));
            } else {
                ((ChatMessage) mItems.get(i)).setSelected(false);
            }
        }
        mAdapter.notifyItemRangeChanged(0, mItems.size(), "payload_selected");
        enableRewardBtn(tvMultipleDelete);
        enableRewardBtn(tvForward);
    }

    /**
     * Toggles one message's selection, mirrors the change in forwardList, then updates both action
     * buttons.
     */
    private void changeSelectedState(ChatMessage chatMessage) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (!(mItems.get(i) instanceof ChatMessage)) {
                continue;
            }
            if (((ChatMessage) mItems.get(i)).getMsgId() == chatMessage.getMsgId()) {
                //需要修改状态的消息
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
        enableRewardBtn(tvMultipleDelete);
        enableRewardBtn(tvForward);
    }

    /**
     * The explanation dialog appears only on the first recall. The flag is cleared before the
     * dialog is shown, so even cancelling it does not bring it back. Later recalls go straight to
     * the request with a loading dialog.
     */
    private void recall(ChatMessage message) {
        if (MMKVUtils.getBoolean("key_first_recall_dialog", true)) {
            MMKVUtils.putBoolean("key_first_recall_dialog", false);
            RecallDialog recallDialog = new RecallDialog(this);
            recallDialog.setOnClickListener(new BaseDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    showLoadingDialog(R.string.recalling);
                    chatViewModel.recallMessage(message.getMsgId());
                }

                @Override
                public void onCancel() {
                }
            });
            recallDialog.show();
        } else {
            showLoadingDialog(R.string.recalling);
            chatViewModel.recallMessage(message.getMsgId());
        }
    }

    private void deleteItem(int position) {
        int itemCount = mItems.size();
        mItems.remove(position);
        mAdapter.notifyItemRangeRemoved(position, itemCount - position);
    }

    /**
     * Used only in jump mode. It requests history from the newest msgId in the list, found by
     * searching from the end. With no ChatMessage row, load-more finishes and is disabled.
     */
    @Override
    public void loadMore() {
        if (jumpMsgId != -1) {
            long lastMsgId = 0;
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) != null && mItems.get(i) instanceof ChatMessage) {
                    lastMsgId = ((ChatMessage) mItems.get(i)).getMsgId();
                    break;
                }
            }
            if (lastMsgId != 0) {
                chatViewModel.requestChatHistory(2, lastMsgId, 0L, null);
            } else {
                mRefreshLayout.finishLoadMore(false);
                mRefreshLayout.setEnableLoadMore(false);
            }
            return;
        }
    }

    /**
     * Requests history from the oldest msgId, the first ChatMessage row. When there is none,
     * refresh finishes, is disabled and shows the no-more-history toast.
     */
    @Override
    public void refresh() {
        long lastMsgId = 0;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) != null && mItems.get(i) instanceof ChatMessage) {
                lastMsgId = ((ChatMessage) mItems.get(i)).getMsgId();
                break;
            }
        }
        if (lastMsgId != 0) {
            chatViewModel.requestChatHistory(lastMsgId, 0L, null);
        } else {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.setEnableRefresh(false);
            ChatToastUtils.showCenter(R.string.toast_no_more_chat_history);
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onResume() {
        super.onResume();
        emotionKeyBroad.onResume();
        isResumed = true;
        // If the service runs and a binder exists but the socket is down, a new socket URL is
        // requested and socketEntityResult reconnects. If the service runs otherwise, the screen
        // just binds, unless it is already bound. If the service is not running, the URL request
        // ends in startImService and bindService.
        if (Utils.isServiceRunning(MyApplication.getApplication(), ImService.class)) {
            if (mBinder != null && !mBinder.getService().isWebSocketConnected()) {
                showLoadingDialog(R.string.connecting_chat_server);
                chatViewModel.requestSocketUrl();
            } else if (mConnection == null) {
                bindService();
            }
        } else {
            showLoadingDialog(R.string.connecting_chat_server);
            chatViewModel.requestSocketUrl();
        }
        // Reports reads again on every resume, since messages may have arrived while paused;
        // nothing is sent until the binder exists.
        setReadState();
    }

    /**
     * 未读设置已读更新读取状态
     */
    private void setReadState() {
        // Needs the binder and its service, the screen resumed, and at least one row; a list with
        // no ChatMessage row sends nothing.
        if (mBinder == null || mBinder.getService() == null || !isResumed || mItems.size() == 0) {
            return;
        }
        int lastMessageIndex = -1;
        for (int index = mItems.size() - 1; index >= 0; index--) {
            if (mItems.get(index) instanceof ChatMessage) {
                lastMessageIndex = index;
                break;
            }
        }
        // Two 10017 payloads for the newest ChatMessage: one with the token to the server, and one
        // flagged self 1 through sendMessage. readStateMessage drops any 10017 flagged self 1.
        if (lastMessageIndex != -1) {
            ChatMessage lastMessage = ((ChatMessage) mItems.get(lastMessageIndex));
            mBinder.getService().sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" + MyApplication.getApplication().getToken() + "\",\"targetId\":\"" + userId + "\",\"msgId\":" + lastMessage.getMsgId() + ",\"chatType\":0}}");
            mBinder.getService().sendMessage("{\"code\":10017,\"data\":{\"fromId\":" + MyApplication.getApplication().getMyId() + ",\"msgId\":" + lastMessage.getMsgId() + ",\"self\":1,\"toId\":" + userId + "}}");
        }
    }

    /**
     * Sends typing-stopped if it is pending and saves the draft under the key initData reads. An
     * empty box saves null.
     */
    @Override
    public void onPause() {
        super.onPause();
        emotionKeyBroad.onPause();
        if (isInputing) {
            isInputing = false;
            setInputState(userId, 0);
        }
        String draftMsg = !Utils.isEditTextEmpty(etChat) ? etChat.getText().toString() : null;
        MMKVUtils.saveUserDraft(
                MyApplication.getApplication().getMyId(),
                0,
                userId, draftMsg);
    }

    /**
     * Request code for the system file picker, handled in onActivityResult.
     */
    public int REQUEST_CODE_FILE = 0x110;

    /**
     * Opens the system picker for any openable file. Single and multiple results are both handled
     * by parseFiles.
     */
    @OnClick(R.id.iv_file)
    public void onPickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    /**
     * Gallery picker: up to 9 items with at most one video, compressed, with preview and editing,
     * returning under request code 188.
     */
    @OnClick(R.id.iv_pic)
    public void onPickPic() {
        PictureSelector.create(ChatActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(9)
                .minSelectNum(0)
                .maxVideoSelectNum(1)
                .isWithVideoImage(true)
                .isCompress(true)
                .isCamera(true)
                .recordVideoSecond(20)
                .filterMaxFileSize(1024 * 1024 * 150L)
                .showFilterFile(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewVideo(true)
                .selectionMode(2)
                .isMaxSelectEnabledMask(true)
                .isUseCustomCamera(true)
                .isOriginalImageControl(true)
                .isDisplayOriginalSize(false)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEditorImage(true)
                .setPictureUIStyle(Utils.picSelectorUiStyle())
                .forResult(188);
    }

    /**
     * Camera capture of a photo or a video of up to 20 s, returning under request code 909.
     */
    @OnClick(R.id.iv_camera)
    public void onPickCamera() {
        PictureSelector.create(ChatActivity.this)
                .openCamera(PictureMimeType.ofAll())
                .isCompress(true)
                .recordVideoSecond(20)
                .isUseCustomCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(909);
    }

    /**
     * Toggles voice mode. When on, panels close, the box is disabled, and a long press on
     * tvVoiceState starts recording once RECORD_AUDIO is granted, asking at runtime if needed.
     * When off, the box is re-enabled with the cursor at the end, the keyboard opens and the
     * long-press handler is removed.
     */
    @OnClick(R.id.iv_voice)
    public void onClickVoice(View v) {
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            moreMenu.setVisibility(View.GONE);
            emotionKeyBroad.hideKeyBroadOnly();
            etChat.setMaxLines(1);
            tvVoiceState.setVisibility(View.VISIBLE);
            switchVoiceState(false);
            etChat.setEnabled(false);
            tvVoiceState.setOnLongClickListener(listener -> {
                if (!AndPermission.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                    AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .onGranted(permissions -> {
                                showVoiceInput();
                            })
                            .onDenied(permissions -> {
                                ChatToastUtils.show(R.string.toast_no_permission_scan);
                            })
                            .rationale(new CommonRationale())
                            .start();
                } else {
                    showVoiceInput();
                }
                return true;
            });
        } else {
            etChat.setMaxLines(4);
            etChat.setEnabled(true);
            etChat.setSelection(etChat.length());
            tvVoiceState.setVisibility(View.GONE);
            emotionKeyBroad.showKeyboard();
            tvVoiceState.setOnLongClickListener(null);
        }
    }

    /**
     * Leaves voice mode as onClickVoice does, but without opening the keyboard; used when the
     * emoji panel or keyboard is opened.
     */
    private void showInput() {
        etChat.setMaxLines(4);
        etChat.setEnabled(true);
        etChat.setSelection(etChat.length());
        tvVoiceState.setVisibility(View.GONE);
        tvVoiceState.setOnLongClickListener(null);
    }

    /**
     * Recording starts before the touch listener is set, so releasing the same long press stops
     * it.
     */
    private void showVoiceInput() {
        startRecord();
        Utils.showView(llSpeakState, microphone, tvTipCancel);
        Utils.hideView(tvCancelState);
        setVoiceTouchListener();
    }

    /**
     * getY is relative to tvVoiceState, so dragging more than 200 px above its top shows the
     * cancel hint. On release or any other action, the listener removes itself. Below -200 the
     * clip is cancelled; otherwise it is uploaded, unless stopRecord reports a clip that is too
     * short or failed, or the file is missing, which shows the short-voice hint for 2 s.
     */
    private void setVoiceTouchListener() {
        tvVoiceState.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (motionEvent.getY() >= -200) {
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
                    if (motionEvent.getY() < -200) {
                        cancelRecord();
                    } else if (!stopRecord() || !(new File(voicePath)).exists()) {
                        Utils.showView(tvVoiceShort);
                        tvVoiceShort.postDelayed(() -> {
                            Utils.hideView(tvVoiceShort);
                        }, 2000);
                    } else {
                        chatViewModel.uploadVoice(voicePath);
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * true shows the send label while recording; false restores the speak label.
     */
    private void switchVoiceState(boolean show) {
        if (show) {
            tvVoiceState.setText(R.string.voice_state_send);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_send);
        } else {
            tvVoiceState.setText(R.string.voice_state_speak);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_speak);
        }
    }

    /**
     * Opens the peer profile for a result that may close this chat or clear its rows.
     */
    @OnClick(R.id.iv_icon)
    public void onClickIcon() {
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("extra_id", String.valueOf(userId));
        startActivityForResult(intent, RQ_REFRESH);
    }

    /**
     * Toggles the more-menu, hiding the keyboard when the menu opens.
     */
    @OnClick(R.id.iv_more)
    public void showMoreMenu() {
        if (moreMenu.getVisibility() == View.VISIBLE) {
            moreMenu.setVisibility(View.GONE);
        } else {
            moreMenu.setVisibility(View.VISIBLE);
            emotionKeyBroad.hideKeyBroadOnly();
        }
    }

    /**
     * The burn choice and its time are stored only on confirm; cancel leaves the previous
     * settings.
     */
    @OnClick(R.id.tv_burn_msg)
    public void showBurnDialog() {
        burnDialog = new BurnAfterReadingDialog(this, false, 0);
        burnDialog.show();
        burnDialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                isBurnMsg = burnDialog.isSelected();
                burnTime = burnDialog.getSelectTime();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Blank input only toasts. A send within LIMIT_SEND_TIME of the last one is refused, and the
     * text is kept. Otherwise the box is cleared, and a local bubble and the network send share
     * one sendTime so sendTextMessageResult can pair them. Burn mode resets, and the reply bar and
     * quote are cleared.
     */
    @OnClick({R.id.tv_send})
    public void sendTextMessage() {
        if (Utils.isEditTextEmpty(etChat)) {
            ChatToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }
        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ChatToastUtils.show(R.string.toast_chat_intput_too_frequently);
        } else {
            lastSendTime = System.currentTimeMillis();
            String msg = etChat.getText().toString();
            etChat.setText("");
            long sendTime = System.currentTimeMillis();
            createLocalTextMessage(msg, quoteBean, isBurnMsg, burnTime, sendTime);
            chatViewModel.sendTextMessage(msg, quoteBean, isBurnMsg, burnTime, sendTime);
            if (isBurnMsg == 1) {
                isBurnMsg = 0;
                burnTime = 5;
            }

            Utils.hideView(rlReply, tvSend);
            Utils.showView(ivMore);
            quoteBean = null;
        }
    }

    /**
     * @param quoteBean 引用信息  没有就是null
     */
    private void createLocalTextMessage(String msg, QuoteBean quoteBean, int isBurn, int burnTime, long sendTime) {
        // The type is 10031 when a quote is present (even in burn mode), else 10025 for burn, else
        // 10000. msgId stays 0 until a send result or socket echo fills it.
        ChatMessage textMessage = new ChatMessage();
        textMessage.setChatType(0);
        textMessage.setSendTime(sendTime);
        textMessage.setFromId(MyApplication.getApplication().getMyId());
        textMessage.setToId(userId);
        textMessage.setToImg(icon);
        textMessage.setToName(name);
        textMessage.setContent(msg);
        textMessage.setIsDestroy(isBurn);
        textMessage.setDestroyTime(burnTime);
        if (quoteBean != null) {
            textMessage.setMsgType(10031);
            textMessage.setQuoteContent(quoteBean.getQuoteContent());
            textMessage.setQuoteMsgType(quoteBean.getQuoteMsgType());
            textMessage.setQuoteNickName(quoteBean.getQuoteNickName());
        } else {
            if (isBurn == 1) {
                textMessage.setMsgType(10025);
            } else {
                textMessage.setMsgType(10000);
            }
        }

        insertMessage(textMessage);
    }

    /**
     * Hides the reply bar and send button, shows the more button and drops the quote. It also runs
     * after each text send result that carries data.
     */
    @OnClick({R.id.iv_close_replay})
    public void cancelReply() {
        Utils.hideView(rlReply, tvSend);
        Utils.showView(ivMore);
        quoteBean = null;
    }

    // region 图片和文件
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled.
        if (resultCode == RESULT_OK) {
            // Gallery: each picked item becomes a local image row, or a video row when the MIME
            // type lacks "image/", with the current burn settings, and starts uploading. Burn
            // resets once after the whole batch, so all picked items share the setting.
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images.size() > 0) {
                    for (LocalMedia localMedia : images) {
                        if (localMedia.getMimeType().contains("image/")) {
                            LocalImageMessage message = new LocalImageMessage(System.currentTimeMillis(), localMedia.getNotEmptyPath());
                            message.setBurnTime(burnTime);
                            message.setIsBurnMsg(isBurnMsg);
                            insertMessage(message);
                            commonViewModel.uploadPics(message);
                        } else {
                            LocalImageMessage message = new LocalVideoMessage(System.currentTimeMillis(), localMedia.getNotEmptyPath());
                            message.setBurnTime(burnTime);
                            message.setIsBurnMsg(isBurnMsg);
                            insertMessage(message);
                            commonViewModel.uploadPics(message);
                        }
                    }

                    if (isBurnMsg == 1) {
                        isBurnMsg = 0;
                        burnTime = 5;
                    }

                }
            } else if (requestCode == 909) {
                // 拍摄结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Camera: only the first captured item is used, handled like one gallery item.
                if (images.size() > 0) {
                    LocalMedia localMedia = images.get(0);
                    if (localMedia.getMimeType().contains("image/")) {
                        LocalImageMessage message = new LocalImageMessage(System.currentTimeMillis(), localMedia.getNotEmptyPath());
                        message.setBurnTime(burnTime);
                        message.setIsBurnMsg(isBurnMsg);
                        insertMessage(message);
                        commonViewModel.uploadPics(message);
                    } else {
                        LocalImageMessage message = new LocalVideoMessage(System.currentTimeMillis(), localMedia.getNotEmptyPath());
                        message.setBurnTime(burnTime);
                        message.setIsBurnMsg(isBurnMsg);
                        insertMessage(message);
                        commonViewModel.uploadPics(message);
                    }
                    if (isBurnMsg == 1) {
                        isBurnMsg = 0;
                        burnTime = 5;
                    }
                }
            } else if (requestCode == RQ_REFRESH) {
                // DELETE_FRIEND closes the chat; CLEAR_RECORD empties the list and redraws it.
                if (data != null) {
                    if (data.getBooleanExtra(DELETE_FRIEND, false)) {
                        finish();
                    } else if (data.getBooleanExtra(CLEAR_RECORD, false)) {
                        mItems.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == RQ_VOICE_CALL && data != null) {
                // A finished call returns its record message, which is appended here.
                insertMessage((ChatMessage) data.getParcelableExtra(EXTRA_VOICE_CALL_MSG));
            } else if (requestCode == REQUEST_CODE_FILE && data != null) {
                parseFiles(data);
            }

        }
    }

    /**
     * A single pick arrives in getData and a multiple pick in getClipData; each URI is sent on its
     * own.
     */
    private void parseFiles(Intent data) {
        if (data.getData() != null) {
            //单选
            sendFile(data.getData());
        } else {
            //多选
            ClipData clipData = data.getClipData();
            if (null != clipData) {
                Uri[] uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris[i] = clipData.getItemAt(i).getUri();
                    sendFile(uris[i]);
                }
            }
        }
    }

    /**
     * Resolves the URI to a path and refuses missing files and files over 150 MB (157286400
     * bytes). It then computes the content's MD5 as a hex string (empty if reading fails), shows a
     * local row and starts the upload. The row's id is the current time in milliseconds, which
     * later results use to find it.
     */
    private void sendFile(Uri uri) {
        String filePath = null;
        try {
            filePath = FileUtils.getPath(this, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (filePath == null) {
            ChatToastUtils.show(getString(R.string.file_not_exist));
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            if (FileUtils.getFileSize(file) > 1024 * 1024 * 150) {
                ChatToastUtils.showCenter(R.string.toast_file_is_too_large, 150L);
                return;
            }

            String md5 = "";
            try {
                try (FileInputStream inputStream = new FileInputStream(filePath)) {
                    md5 = new String(Hex.encodeHex(DigestUtils.md5(inputStream)));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            localFileMessage_uploading = new LocalFileMessage(System.currentTimeMillis(), file.getName(), filePath, FileUtils.getFileSize(file), md5);
            insertMessage(localFileMessage_uploading);
            commonViewModel.uploadFiles(localFileMessage_uploading);
        } else {
            ChatToastUtils.show(getString(R.string.file_not_exist));
        }
    }

    // endregion

    @Override
    public void onDestroy() {
        // Ends the view model's work, detaches the socket listener, unbinds, stops playback and
        // cancels a file upload that is still running.
        super.onDestroy();
        if (chatViewModel != null) {
            chatViewModel.onDestroyed();
        }
        unbindService();
        stopPlayVoice();
        if (localFileMessage_uploading != null) {
            commonViewModel.cancelUploadFile(localFileMessage_uploading.getFileName());
        }
    }

    /**
     * Removes the listener before unbinding. mConnection is cleared, so a second call does nothing
     * and a later onResume can bind again.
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

    /**
     * Stops, resets and releases in that order, then sets the field to null so the next playVoice
     * creates a fresh player.
     */
    private void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    /**
     * Exposes the peer id to callers outside this class.
     */
    public int getFriendId() {
        return userId;
    }

    //-----------------socket 消息------------------
    public MessageListener messageListener = new MessageListener((code, data) -> runOnUiThread(() -> {
        // Each branch runs inside runOnUiThread because it touches mItems or views. The array
        // passed with the lambda names the same 17 codes the lambda branches on.
        if (code == 10005) {
            //只有单聊  1、输入中  0、恢复从文字
            inputStateMessage(data);
        } else if (code == 10017) {
            //更新读取状态
            readStateMessage(data);
        } else if (code == 10026) {
            //只有单聊 更新在线状态
            refreshOnLineState(data);
        } else if (code == 90001) {
            // Code 90001 asks for a fresh socket URL, the same path onResume takes when the socket
            // is down.
            showLoadingDialog(R.string.connecting_chat_server);
            chatViewModel.requestSocketUrl();
        } else if (code == 10040) {
            // Delete event: acts only for single chat (messageType 0) with this peer. msgIds is a
            // comma list; "101,102," splits to 101 and 102, because split drops trailing empty
            // parts. Every matching row is collected, removed, and the whole list is redrawn.
            if (data.get("messageType") == null || data.get("messageType").getAsInt() != 0) {
                return;
            }
            if (data.get("chatId") == null || data.get("chatId").getAsInt() != userId) {
                return;
            }
            if (data.get("msgIds") == null) {
                return;
            }
            String strings = data.get("msgIds").getAsString();
            if (TextUtils.isEmpty(strings)) {
                return;
            }
            String[] msgIds = strings.split(",");
            if (Utils.isEmpty(msgIds)) {
                return;
            }
            List<ChatMessage> forDeleteList = new ArrayList<>();
            for (String msgId : msgIds) {
                for (Object object : mItems) {
                    if (!(object instanceof ChatMessage)) {
                        continue;
                    }
                    if (((ChatMessage) object).getMsgId() == Utils.parseSafeStringToInt(msgId)) {
                        forDeleteList.add((ChatMessage) object);
                    }
                }
            }

            if (Utils.isEmpty(forDeleteList)) {
                return;
            }
            mItems.removeAll(forDeleteList);
            mAdapter.notifyDataSetChanged();
        } else if (code == 10025) {
            //单聊阅后即焚
            JsonPrimitive destroyMsgType = data.getAsJsonPrimitive("destroyMsgType");
            // No destroyMsgType, or a value of 10025, means a burn message expired, so its row is
            // removed. Otherwise a burn message of another kind arrives; after the same chat
            // filters used below it is parsed, given that type and added through newMessage.
            if (destroyMsgType == null || destroyMsgType.getAsInt() == 10025) {
                burnMsg(data);
                return;
            }
            if (data.getAsJsonPrimitive("chatType") == null || data.getAsJsonPrimitive("chatType").getAsInt() != 0) {
                return;
            }
            JsonPrimitive fromId = data.getAsJsonPrimitive("fromId");
            JsonPrimitive toId = data.getAsJsonPrimitive("toId");
            if (fromId == null || toId == null
                    || !(fromId.getAsInt() == userId || fromId.getAsInt() == MyApplication.getApplication().getMyId())
                    || !(toId.getAsInt() == userId || toId.getAsInt() == MyApplication.getApplication().getMyId())) {
                return;
            }
            ChatMessage message = new Gson().fromJson(data.toString(), ChatMessage.class);
            message.setMsgType(destroyMsgType.getAsInt());
            newMessage(message);
        } else if (code == 10000 || code == 10001 || code == 10013 || code == 10024 || code == 10027
                || code == 10028 || code == 10029 || code == 10030 || code == 10031 || code == 10035 || code == 10036) {
            //只有单聊
            if (data.getAsJsonPrimitive("chatType") == null || data.getAsJsonPrimitive("chatType").getAsInt() != 0) {
                return;
            }
            // Both ends must be this peer or me. With peer 42 and me 7, messages from 7 to 42 and
            // from 42 to 7 pass, while a message from 42 to 99 is dropped.
            JsonPrimitive fromId = data.getAsJsonPrimitive("fromId");
            JsonPrimitive toId = data.getAsJsonPrimitive("toId");
            if (fromId == null || toId == null
                    || !(fromId.getAsInt() == userId || fromId.getAsInt() == MyApplication.getApplication().getMyId())
                    || !(toId.getAsInt() == userId || toId.getAsInt() == MyApplication.getApplication().getMyId())) {
                return;
            }

            // Quotes parse straight into ChatMessage; other codes parse as SocketMessage and are
            // wrapped by packingMessage. A recall receipt (10024) replaces its row, a 10013 tip is
            // appended as is, and the rest go through newMessage. Empty content is skipped.
            if (code == 10031) {
                ChatMessage message = new Gson().fromJson(data.toString(), ChatMessage.class);
                if (message != null && !TextUtils.isEmpty(message.getContent())) {
                    newMessage(message);
                }
            } else {
                SocketMessage socketMessage = new Gson().fromJson(data.toString(), SocketMessage.class);
                if (socketMessage != null && !TextUtils.isEmpty(socketMessage.getContent())) {
                    if (socketMessage.getMsgType() == 10024) {
                        //撤回消息回执
                        recallMessage(chatViewModel.packingMessage(code, socketMessage));
                    } else if (socketMessage.getMsgType() == 10013) {
                        insertMessage(chatViewModel.packingMessage(code, socketMessage));
                    } else {
                        newMessage(chatViewModel.packingMessage(code, socketMessage));
                    }
                }
            }
        }
    }), new Integer[]{10000, 10001, 10027, 10030, 10028, 10029, 10036, 10035, 10025, 10005, 10017,
            10013, 10024, 10026, 10031, 90001, 10040});

    /**
     * Removes the row with the given msgId, searching from the newest, when the sender is this
     * peer or me.
     */
    private void burnMsg(JsonObject data) {
        JsonPrimitive fromId = data.getAsJsonPrimitive("fromId");
        if (fromId == null || fromId.getAsInt() != userId && fromId.getAsInt() != MyApplication.getApplication().getMyId()) {
            return;
        }
        //拿到要删除的 消息id  如果查到了，就删除本地数据
        JsonPrimitive msgId = data.getAsJsonPrimitive("msgId");
        if (msgId == null) {
            return;
        }
        for (int i = mItems.size() - 1; i >= 0; i--) {
            Object object = mItems.get(i);
            if (object instanceof ChatMessage && ((ChatMessage) object).getMsgId() == msgId.getAsInt()) {
                mItems.remove(i);
                mAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Ignored when the typing setting is off. The local userId variable shadows the field, hence
     * ChatActivity.this.userId. Type 1 shows the name followed by the typing text, with the gray
     * smaller span after the space. Any other type, or none, restores the online or offline line.
     */
    private void inputStateMessage(JsonObject data) {
        int state = MMKVUtils.getInt("key_input_setting", 1);
        boolean showInputState = state == 1;
        if (!showInputState) {
            return;
        }
        JsonPrimitive userId = data.getAsJsonPrimitive("userId");
        if (userId == null || userId.getAsInt() != ChatActivity.this.userId) {
            return;
        }
        JsonPrimitive type = data.getAsJsonPrimitive("type");
        if (type == null || type.getAsInt() != 1) {
            String tip = name + "\n" + (isOnline == 1 ? getString(R.string.online) : getString(R.string.offline) + " " + DateUtils.getFormatDate(onlineTime, "yyyy/MM/dd HH:mm"));
            SpannableString spannableString = new SpannableString(tip);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), name.length() + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8F), name.length() + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        } else {
            String tip = name + " " + getString(R.string.inputting);
            SpannableString spannableString = new SpannableString(tip);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), name.length() + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8F), name.length() + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        }
    }

    /**
     * Marks my messages as read when the peer reports reading up to a msgId; events flagged self 1
     * are skipped.
     */
    private void readStateMessage(JsonObject data) {
        if (!showReadState) {
            return;
        }
        //更新读取状态
        JsonPrimitive readId = data.getAsJsonPrimitive("fromId");
        if (readId == null || (readId.getAsInt() != userId && readId.getAsInt() != MyApplication.getApplication().getMyId())) {
            return;
        }
        JsonPrimitive toId = data.getAsJsonPrimitive("toId");
        if (toId == null || (toId.getAsInt() != userId && toId.getAsInt() != MyApplication.getApplication().getMyId())) {
            return;
        }
        JsonPrimitive self = data.getAsJsonPrimitive("self");
        if (self != null && self.getAsInt() == 1) {
            return;
        }
        //对面读了我的消息
        long msgId = data.get("msgId").getAsLong();
        int endIndex = mItems.size() - 1;
        int readCount = 0;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            Object object = mItems.get(i);
            if (!(object instanceof ChatMessage)) {
                continue;
            }
            ChatMessage message = (ChatMessage) object;
            if (message.getMsgId() == msgId) {
                //当前消息节点 设置已读
                if (message.getMessageStatus() == 0) {
                    message.setMessageStatus(1);
                }
                readCount++;
                endIndex = i;
                continue;
            }
            //已经读完了。不需要循环了 但是还是要更新读取状态
            if (message.getMessageStatus() == 1 && message.getMsgId() < msgId) {
                break;
            }
            //小于当前查看的，
            if (message.getMsgId() < msgId) {
                readCount++;
                if (message.getMessageStatus() == 0) {
                    message.setMessageStatus(1);
                }
            }
        }
        //如果有需要读取更新的状态
        if (readCount > 0) {
            mAdapter.notifyItemRangeChanged(endIndex + 1 - readCount, readCount, REFRESH_READ_STATE);
        }
    }

    /**
     * Merges a live message with local rows. My image, video or file echo replaces the local row
     * with the same URL (images and videos) or FileBean id (files). My text, quote or burn echo
     * replaces the row with its msgId, or fills the last pending row. Unmatched messages and all
     * peer messages are appended, then reads are reported.
     */
    private void newMessage(ChatMessage newMessageContent) {
        boolean isReplaceFileOrImage = false;
        if (newMessageContent.getMsgType() != 10000
                && newMessageContent.getMsgType() != 10031
                && newMessageContent.getMsgType() != 10025) {
            if (newMessageContent.getFromId() == MyApplication.getApplication().getMyId() && (newMessageContent.getMsgType() == 10001 || newMessageContent.getMsgType() == 10036
                    || newMessageContent.getMsgType() == 10035)) {
                //我发的图片、视频或文件
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalImageMessage) {
                        if (newMessageContent.getContent().equalsIgnoreCase(((LocalImageMessage) mItems.get(i)).getUrl())) {
                            isReplaceFileOrImage = true;
                            //替换当前本地数据
                            mItems.set(i, newMessageContent);
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    } else if (mItems.get(i) instanceof LocalFileMessage && newMessageContent.getMsgType() == 10035) {
                        FileBean bean = new Gson().fromJson(newMessageContent.getContent(), FileBean.class);
                        if (((LocalFileMessage) mItems.get(i)).getId() == bean.getId()) {
                            isReplaceFileOrImage = true;
                            //替换当前本地数据
                            mItems.set(i, newMessageContent);
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                if (!isReplaceFileOrImage) {
                    insertMessage(newMessageContent);
                }
            } else {
                insertMessage(newMessageContent);
            }
        } else {
            if (newMessageContent.getFromId() == MyApplication.getApplication().getMyId()) {
                boolean isReplaceMsgId = false;
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof ChatMessage) {
                        ChatMessage temp = (ChatMessage) mItems.get(i);
                        if (temp.getFromId() == MyApplication.getApplication().getMyId() && (temp.getMsgType() == 10000
                                || temp.getMsgType() == 10031
                                || temp.getMsgType() == 10025)) {
                            if (temp.getMsgId() == newMessageContent.getMsgId()) {
                                // 替换自己消息
                                mItems.set(i, newMessageContent);
                                mAdapter.notifyItemChanged(i);
                                isReplaceMsgId = true;
                                break;
                            }
                        }
                    }
                }
                if (!isReplaceMsgId && !mItems.isEmpty()) {
                    // No row with the echoed msgId was found, so the server id is copied onto the
                    // last row, provided it is one of my own text, quote or burn messages still
                    // without a server msgId (the bubble inserted by createLocalTextMessage).
                    Object last = mItems.get(mItems.size() - 1);
                    if (last instanceof ChatMessage) {
                        ChatMessage temp = (ChatMessage) last;
                        if (temp.getFromId() == MyApplication.getApplication().getMyId() && (temp.getMsgType() == 10000
                                || temp.getMsgType() == 10031
                                || temp.getMsgType() == 10025) && temp.getMsgId() == 0) {
                            // 替换自己消息
                            ((ChatMessage)last).setMsgId(newMessageContent.getMsgId());
                            mAdapter.notifyItemChanged(mItems.size() - 1, "empty");
                            isReplaceMsgId = true;
                        }
                    }
                }
                if (!isReplaceMsgId) {
                    insertMessage(newMessageContent);
                }
            } else {
                insertMessage(newMessageContent);
            }
        }
        setReadState();
    }

    /**
     * Updates the online flag from code 10026 for this peer and redraws the title unless it shows
     * the typing text. onlineTime keeps its previous value.
     */
    private void refreshOnLineState(JsonObject data) {
        if (data.getAsJsonPrimitive("userId") != null && userId == data.getAsJsonPrimitive("userId").getAsInt()) {
            if (data.getAsJsonPrimitive("onlineState") != null) {
                isOnline = data.getAsJsonPrimitive("onlineState").getAsInt();
                if (!tvTitle.getText().toString().contains(getString(R.string.inputting))) {
                    String tip = name + "\n" + (isOnline == 1 ? getString(R.string.online) : getString(R.string.offline) + " " + DateUtils.getFormatDate(onlineTime, "yyyy/MM/dd HH:mm"));
                    SpannableString spannableString = new SpannableString(tip);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), name.length() + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new RelativeSizeSpan(0.8F), name.length() + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(spannableString);
                }
            }
        }
    }

    /**
     * On connection the binder is kept, the listener added, and a read notice flagged self 1 is
     * sent with msgId Integer.MAX_VALUE rather than a real id. BIND_AUTO_CREATE creates the
     * service if it is not running.
     */
    private void bindService() {
        mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                mBinder = (ImService.IMBinder) service;
                mBinder.getService().addMessageListener(messageListener);
                // 进入聊天页面，发送已读
                mBinder.getService().sendMessage("{\"code\":10017,\"data\":{\"fromId\":" + MyApplication.getApplication().getMyId() + ",\"msgId\":2147483647,\"self\":1,\"toId\":" + userId + "}}");
            }

            public void onServiceDisconnected(ComponentName className) {
            }
        };
        bindService(new Intent(this, ImService.class), mConnection, BIND_AUTO_CREATE);
    }

    // region 录音相关
    // 录音部分
    public void startRecord() {

        // Reuses the recorder or creates one. MediaRecorder requires the source, format and
        // encoder to be set in this order before the output file, prepare and start.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        try {
            // 设置音频录入源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录音的输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            mMediaRecorder.setOnInfoListener((mr, what, extra) -> {


            });
            // 设置音频文件编码
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // The file name follows the pattern yyyyMMdd_HHmmss plus .m4a, inside a voice folder
            // in the external cache, which is created if missing.
            String file = DateFormat.format("yyyyMMdd_HHmmss", Calendar
                    .getInstance(Locale.getDefault())).toString() + ".m4a";
            File folder = new File(getExternalCacheDir() + "/voice/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            voicePath = getExternalCacheDir() + "/voice/" + file;
            mMediaRecorder.setOutputFile(voicePath);

            mMediaRecorder.prepare();
            mMediaRecorder.start();

            //开始更新音量大小
            updateMicStatus();
            //开展计时和读秒
            mVoiceTimer.setBase(System.currentTimeMillis());
            // Each tick shows elapsed time as mm:ss in UTC, so no time zone offset is added; 45000
            // ms shows 00:45. From 55000 ms a countdown shows: 57300 ms gives 60 - 57 = 3. Past
            // 60500 ms the recording stops itself and uploads if the file exists.
            mVoiceTimer.setOnChronometerTickListener(chronometer -> {
                long baseTime = System.currentTimeMillis() - chronometer.getBase();
                Date date = new Date(baseTime);
                String strFormat = "mm:ss";
                SimpleDateFormat dateFormat = new SimpleDateFormat(strFormat, Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                mVoiceTimer.setText(dateFormat.format(date));
                if (baseTime > 60500) {
                    tvVoiceState.setOnTouchListener(null);
                    Utils.hideView(llCutDown, llSpeakState, tvCancelState);
                    if (stopRecord() && (new File(voicePath)).exists()) {
                        chatViewModel.uploadVoice(voicePath);
                    }
                } else if (baseTime >= 55000) {
                    int cutDown = (int) (60 - (baseTime / 1000));
                    tvCutDownTip.setText(cutDown + "");
                    Utils.showView(llCutDown);
                }
            });
            mVoiceTimer.start();

        } catch (IllegalStateException | IOException e) {
            // On failure the recorder is released, and the label stays on speak because
            // switchVoiceState(true) is skipped.
            e.printStackTrace();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        switchVoiceState(true);
    }

    // 更新话筒状态
    private void updateMicStatus() {
        // Reads the peak amplitude, divides it by BASE (600) and maps the ratio to 0 to 100 as
        // log10(ratio) * 100. 1800 gives ratio 3 and about 47; 6000 gives 100; 60000 would give
        // 200 and is capped at 100. A ratio of 1 or less shows 10. It reposts itself every SPACE
        // ms until the recorder is null or the callback is removed.
        if (mMediaRecorder != null && null != microphone) {
            int ratio = mMediaRecorder.getMaxAmplitude() / BASE;
            int db = 0;// 分贝
            if (ratio > 1) {
                db = (int) (Math.log10(ratio) * 100.0);
                if (db > 100) db = 100;
                microphone.setProgress(db);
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
        // Returns true only when a recording longer than 1000 ms stopped cleanly. An 800 ms clip
        // is deleted and returns false, as does a stop failure. The timer and mic polling stop in
        // every case.
        switchVoiceState(false);
        microphone.removeCallbacks(mUpdateMicStatusTimer);
        long time = System.currentTimeMillis() - mVoiceTimer.getBase();
        mVoiceTimer.stop();
        if (mMediaRecorder == null) {
            return false;

        }
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (time > 1000) {
                return true;
            } else {
                deleteFile();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            deleteFile();
        }
        return false;
    }

    /**
     * Stops and deletes the clip; if stopping throws, the recorder is still reset and released,
     * and the file deleted.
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
     * Deletes the file at voicePath when it exists.
     */
    private void deleteFile() {
        File file = new File(voicePath);
        if (file.exists()) {
            file.delete();
        }
    }

    // endregion

    // region 腾讯语音通话
    @Override
    public void onNewIntent(Intent intent) {
        // Because enterChat reuses an existing instance, a new intent recreates the screen so that
        // initData reads the new extras.
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    /**
     * Skipped while a signature request is pending or when there is no own id. The result arrives
     * in the chatUserSigResult observer.
     */
    private void initCall() {
        if (initTRTCing || MyApplication.getApplication().getMyId() == 0) {
            return;
        }
        initTRTCing = true;
        userViewModel.requestChatUserSig();
    }
    // endregion

    private void showForwardBtn(boolean show) {
        // Swaps the input area and back button for the multi-select bar and closes all panels.
        // When showing, noScroll stops the keyboard hide from scrolling the list.
        llMultipleMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        layoutInput.setVisibility(show ? View.GONE : View.VISIBLE);
        ivBack.setVisibility(show ? View.GONE : View.VISIBLE);
        emotionLayout.setVisibility(View.GONE);
        moreMenu.setVisibility(View.GONE);
        rlReply.setVisibility(View.GONE);
        if (show) {
            noScroll = true;
            KeyboardUtil.hide(this, etChat);
        }
    }

    @OnClick({R.id.tv_reward})
    public void onForwardClick() {
        doForward();
    }

    /**
     * Splits the selection with Utils.enableForward. If nothing can be forwarded, only a toast
     * shows. If some items cannot, a dialog asks before forwarding the rest; otherwise forwarding
     * starts at once.
     */
    private void doForward() {
        ArrayList<ChatMessage> list = new ArrayList<>();
        boolean hasLimitMsg = false;
        for (int i = 0; i < forwardList.size(); i++) {
            if (Utils.enableForward(forwardList.valueAt(i).getMsgType())) {
                list.add(forwardList.valueAt(i));
            } else {
                hasLimitMsg = true;
            }
        }
        if (hasLimitMsg) {
            if (list.size() == 0) {
                ChatToastUtils.show(R.string.toast_forward_limit_tip);
                return;
            }
            ForwardLimitDialog dialog = new ForwardLimitDialog(this);
            dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    startForward(list);
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        } else {
            startForward(list);
        }
    }

    /**
     * Opens the forward screen and leaves multi-select 1 s later.
     */
    private void startForward(ArrayList<ChatMessage> list) {
        ForwardActivity.enter(this, list);
        new Handler().postDelayed(this::onCancelForwardClick, 1000);
    }

    /**
     * Sends one 10040 delete for all selected ids as a comma list with a trailing comma, then
     * leaves multi-select. The rows go when the delete event arrives in messageListener.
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
                mBinder.getService().sendOneMessage("{\"code\":10040,\"data\":{\"accessToken\":\"" + MyApplication.getApplication().getToken() + "\",\"chatId\":" + userId + ",\"msgIds\":\"" + msgIds + "\",\"messageType\":0}}");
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
     * Stops read reports until the next onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    // region 搜索 查找聊天记录
    private void findMsgAndScrollToIt(long jumpMsgId) {
        // Finds the first row with the msgId and scrolls to the row above it, or to the row itself
        // at index 0. After 300 ms it redraws that row with the refresh_show_self payload. When no
        // row matches, nothing happens.
        if (Utils.isEmpty(mItems)) {
            return;
        }
        int findIndex = -1;
        int index = 0;
        for (Object object : mItems) {
            if (object instanceof ChatMessage && ((ChatMessage) object).getMsgId() == jumpMsgId) {
                findIndex = index;
                break;
            }
            index++;
        }
        if (findIndex != -1) {
            int finalFindIndex = findIndex;
            mRecyclerView.smoothScrollToPosition(findIndex > 0 ? findIndex - 1 : findIndex);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(finalFindIndex, "refresh_show_self");
                }
            }, 300);

        }
    }
    // endregion
}
