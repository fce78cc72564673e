/*
 * Runs the one-to-one chat screen for the user whose id arrives in EXTRA_USER_ID. The screen pages
 * history through ChatViewModel into the base class's mItems list and renders it through adapter
 * binders chosen per message type and sender. It also listens on a bound ImService socket for
 * pushes, which it merges into mItems by msgId, send time, upload URL or file id. Outgoing text,
 * media and files first appear as local rows. Each local row is then swapped or stamped when the
 * HTTP result or the socket echo returns. isBurnMsg, burnTime and quoteBean apply to the next send
 * only, and forwardList holds the picks while multi-select mode is on.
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
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.service.MessageListener;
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
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.MMKVUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmojiEntry;
import com.branezo.keyborad.EmotionKeyBroad;
import com.branezo.keyborad.EmotionKit;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.keyborad.GifEditText;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.entity.SetReadEvent;
import com.branezo.liveapp.message.listener.ChatClickListener;
import com.branezo.liveapp.message.service.ImService;
import com.branezo.liveapp.message.util.AccountUtil;
import com.branezo.liveapp.message.util.BurnAfterReadingDialog;
import com.branezo.liveapp.message.util.FilePathUtil;
import com.branezo.liveapp.message.util.ForwardLimitDialog;
import com.branezo.liveapp.message.util.RecallDialog;
import com.branezo.liveapp.message.util.SimpleConfirmDialog;
import com.branezo.liveapp.message.viewModel.ChatViewModel;
import com.branezo.liveapp.message.viewModel.CommonViewModel;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.message.viewModel.UserViewModel;
import com.branezo.liveapp.message.viewbinder.BaseMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.FileLocalMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.FileMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.ForwardFileMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.ForwardImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.ForwardTextMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.ForwardVideoMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.ImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.LocalImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.LocalVideoViewBinder;
import com.branezo.liveapp.message.viewbinder.QuoteMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfFileMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfForwardFileMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfForwardImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfForwardTextMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfForwardVideoMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfImageMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfQuoteMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfTextMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfVideoMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfVoiceCallViewBinder;
import com.branezo.liveapp.message.viewbinder.SelfVoiceMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.SystemTipViewBinder;
import com.branezo.liveapp.message.viewbinder.TextMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.VideoMessageViewBinder;
import com.branezo.liveapp.message.viewbinder.VoiceCallViewBinder;
import com.branezo.liveapp.message.viewbinder.VoiceMessageViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.PermissionUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.ChatMenuPopup;
import com.branezo.liveapp.widget.CommonRationale;
import com.branezo.liveapp.widget.FullScreenQuoteDialog;
import com.branezo.liveapp.widget.Microphone;
import com.branezo.liveapp.widget.RecyclerMarginClickHelper;
import com.branezo.liveapp.widget.selectableText.SelectEmojiManager;
import com.branezo.liveapp.widget.selectableText.SelectTextEvent;
import com.branezo.liveapp.widget.selectableText.SelectTextHelper;
import com.branezo.liveapp.widget.selectableText.SelectTextMessageEvent;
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
import java.util.TimeZone;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on mItems, mAdapter, mRecyclerView, mRefreshLayout, tvTitle and ivBack from
 * BaseRecyclerViewActivity. mItems holds ChatMessage rows mixed with LocalImageMessage,
 * LocalVideoMessage and LocalFileMessage placeholders, ordered oldest first.
 */
public class ChatMessageActivity extends BaseRecyclerViewActivity {
    /**
     * Adapter payload for a partial rebind after a row's send state or read state changes, as used
     * by the text-send observer and readStateMessage.
     */
    public static final String REFRESH_READ_STATE = "refresh_read_state";
    /**
     * Boolean extras read from the RQ_REFRESH result in onActivityResult. DELETE_FRIEND closes the
     * screen and CLEAR_RECORD empties the list.
     */
    public static final String CLEAR_RECORD = "clear_record";
    public static final String DELETE_FRIEND = "delete_friend";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    public static final String EXTRA_USER_ICON = "extra_user_icon";
    /**
     * Message id to scroll to once the first history page lands. It is -1 when absent, which also
     * keeps load-more disabled.
     */
    public static final String EXTRA_JUMP_MSG_ID = "extra_jump_msg_id";
    public static final String EXTRA_JUMP_KEYWORD = "extra_jump_keyword";
    /**
     * Parcelable ChatMessage returned with an RQ_VOICE_CALL result and appended to the list as-is.
     */
    public static final String EXTRA_VOICE_CALL_MSG = "extra_voice_call_msg";
    /**
     * Request code for ChatUserInfoActivity, opened from the header icon; its result may carry
     * DELETE_FRIEND or CLEAR_RECORD.
     */
    public static final int RQ_REFRESH = 8765;
    public static final int RQ_VOICE_CALL = 8768;
    /**
     * Minimum gap in milliseconds between two text sends; sendTextMessage rejects a second send
     * inside this window.
     */
    public static final int LIMIT_SEND_TIME = 2000;

    public ChatViewModel chatViewModel;
    public CommonViewModel commonViewModel;
    public ContactViewModel contactViewModel;
    public UserViewModel userViewModel;

    /**
     * Peer id; 0 means the intent carried none, and initData closes the screen.
     */
    public int userId;
    public String name;
    public String icon;
    public long lastSendTime = 0;
    public long jumpMsgId;
    /**
     * Set from each non-empty history page. Once it is non-zero, a later empty or failed page
     * shows the no-more-history toast instead of staying silent.
     */
    public long lastMsgId;
    /**
     * True until the first non-empty history page arrives; that page scrolls to the bottom and
     * then to jumpMsgId if one was given.
     */
    public boolean isFirstPage = true;

    @BindView(R.id.mic_phone)
    public Microphone microphone;
    @BindView(R.id.ll_voice_cut_down)
    public LinearLayout llCutDown;
    @BindView(R.id.tv_voice_cut_down_tip)
    public TextView tvCutDownTip;
    @BindView(R.id.layout_input)
    public RelativeLayout layoutInput;
    @BindView(R.id.emotion_chat)
    public EmotionLayout emotionLayout;
    @BindView(R.id.input_layout)
    public LinearLayout inputLayout;
    @BindView(R.id.edit_chat)
    public EditText etChat;
    public EmotionKeyBroad emotionKeyBroad;
    @BindView(R.id.ll_root)
    public LinearLayout mRoot;
    /**
     * Content of the voice message that was last started, so refreshLast can find that row and
     * clear its playing flag.
     */
    public String lastVoice;
    @BindView(R.id.more_menu)
    public GridLayout moreMenu;
    @BindView(R.id.ll_speak_state)
    public LinearLayout llSpeakState;
    @BindView(R.id.iv_emoji)
    public ImageView ivEmoji;
    @BindView(R.id.tv_voice_state)
    public TextView tvVoiceState;
    @BindView(R.id.tv_timer)
    public Chronometer mVoiceTimer;
    @BindView(R.id.tv_state_cancel)
    public TextView tvCancelState;
    @BindView(R.id.tv_tip_cancel)
    public TextView tvTipCancel;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.rl_reply)
    public RelativeLayout rlReply;
    @BindView(R.id.tv_reply)
    public TextView tvReply;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.iv_voice)
    public ImageView ivVoiceBtn;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.voice_too_short)
    public TextView tvVoiceShort;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;
    @BindView(R.id.tv_photo)
    public TextView tvPhoto;
    @BindView(R.id.tv_burn_msg)
    public TextView tvBurnMsg;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_multiple_delete)
    public TextView tvMultipleDelete;
    @BindView(R.id.tv_forward)
    public TextView tvForward;
    @BindView(R.id.ll_multiple_menu)
    public LinearLayout llMultipleMenu;
    public MediaRecorder mMediaRecorder;
    public MediaPlayer mediaPlayer;
    public String voicePath;
    /**
     * BASE divides the recorder's max amplitude in updateMicStatus, and SPACE is the polling
     * interval in milliseconds between level updates.
     */
    public int BASE = 600;
    public int SPACE = 100;

    /**
     * Set in onServiceConnected and null before the first bind; every socket send checks it first.
     */
    public ImService.IMBinder mBinder;
    /**
     * Set by replyMessage and cleared after a send or by cancelReply. While non-null, the next
     * local text row gets type 10031 and carries the quote fields.
     */
    public QuoteBean quoteBean;
    /**
     * Tracks whether a typing-started state (1) was last sent, so that value goes out once per
     * transition rather than on every keystroke.
     */
    public boolean isInputing = false;

    public BurnAfterReadingDialog burnDialog;
    /**
     * Chosen in the burn dialog. isBurnMsg 1 marks the next text, voice or media send; each of
     * those paths then resets the pair to 0 and 5.
     */
    public int isBurnMsg;
    public int burnTime;

    /**
     * Placeholder most recently handed to uploadFiles. The upload observer clears it when its
     * result arrives, and onDestroy cancels the upload by file name if it is still set.
     */
    public LocalFileMessage localFileMessage_uploading;

    /**
     * Rows picked in multi-select mode, keyed by msgId cast to int; its size drives whether the
     * forward and delete buttons are enabled.
     */
    public SparseArray<ChatMessage> forwardList;

    /**
     * Reposted every SPACE ms by updateMicStatus while recording; stopRecord removes it from the
     * microphone view.
     */
    public final Runnable mUpdateMicStatusTimer = this::updateMicStatus;
    /**
     * Set on the first initCall so repeated taps on call records do not issue further signature
     * requests while it stays true.
     */
    public boolean initTRTCing = false;
    public SimpleConfirmDialog simpleConfirmDialog;
    /**
     * Peer online flag (1 = online) and last-online time from user info; together they build the
     * title's second line, and refreshOnLineState updates only isOnline.
     */
    public int isOnline;
    public long onlineTime;
    /**
     * True between onResume and onStop; setReadState sends nothing while false, so receipts go out
     * only while the screen is in front.
     */
    public boolean isResumed = false;
    /**
     * Non-null while bound. onResume binds only when it is null, and unbindService resets it so a
     * later resume can bind again.
     */
    public ServiceConnection mConnection;


    /**
     * Finishes any chat or group chat screen currently on top before starting this one, so the
     * stack keeps a single chat screen. A non-Activity context must add NEW_TASK to start an
     * activity.
     */
    public static void enterChat(Context context, int userId, String name, String icon) {
        if (MyApp.getContext().getCurrentActivity() != null) {
            if (MyApp.getContext().getCurrentActivity() instanceof GroupChatActivity
                    || MyApp.getContext().getCurrentActivity() instanceof ChatMessageActivity) {
                MyApp.getContext().getCurrentActivity().finish();
            }
        }
        Intent intent = new Intent(context, ChatMessageActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_NAME, name);
        intent.putExtra(EXTRA_USER_ICON, icon);
        if (context instanceof Activity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Same launch path as enterChat, but passes a message id and keyword instead of name and icon.
     * With the name missing, initData always fetches user info before connecting.
     */
    public static void enterChatBySearch(Context context, int userId, long msgId, String keyword) {
        if (MyApp.getContext().getCurrentActivity() != null) {
            if (MyApp.getContext().getCurrentActivity() instanceof GroupChatActivity
                    || MyApp.getContext().getCurrentActivity() instanceof ChatMessageActivity) {
                MyApp.getContext().getCurrentActivity().finish();
            }
        }
        Intent intent = new Intent(context, ChatMessageActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_JUMP_MSG_ID, msgId);
        intent.putExtra(EXTRA_JUMP_KEYWORD, keyword);
        if (context instanceof Activity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Registers every LiveData observer and then starts loading. Either the user-info request or a
     * direct connect runs, and history follows from the connect. Observers added with
     * observeForever are not tied to the lifecycle.
     */
    @Override
    public void initData() {
        // Closes a chat screen left below this one, complementing enterChat, which closes the one
        // on top.
        finishChat();
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        jumpMsgId = getIntent().getLongExtra(EXTRA_JUMP_MSG_ID, -1);
        // Load-more appends newer pages, which only matters when the screen opened at an older
        // message; in normal mode the first page already ends at the newest message.
        mRefreshLayout.setEnableLoadMore(jumpMsgId != -1);
        if (userId == 0) {
            ToastUtils.showCenter(R.string.toast_user_id_is_error);
            finish();
            return;
        }
        // All four view models are scoped to this activity; the observers below are their only
        // consumers here.
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Answer to initCall's signature request; empty data is treated like a bad user id and
        // closes the screen.
        userViewModel.chatUserSigResult().observe(this, bean -> {
            if (bean == null || TextUtils.isEmpty(bean.getData())) {
                ToastUtils.showCenter(R.string.toast_user_id_is_error);
                finish();
            }
        });
        // Result of a re-edit request from a retracted-message tip: the old text is placed in the
        // input with the cursor at its end.
        chatViewModel.observerReEditMsgInfoResult().observe(this, new Observer<BaseResponseBean<ChatMessage>>() {
            @Override
            public void onChanged(BaseResponseBean<ChatMessage> bean) {
                if (bean == null || !bean.isOk() || bean.getData() == null) {
                    if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showCenter(bean.getMsg());
                    } else {
                        ToastUtils.showCenter(R.string.toast_server_error);
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.getData().getContent())) {
                        etChat.setText(bean.getData().getContent());
                        etChat.setSelection(bean.getData().getContent().length());
                    } else {
                        ToastUtils.showCenter(R.string.toast_server_error);
                    }
                }
            }
        });
        chatViewModel.observerReCallMessageHttpResult().observe(this, s -> recallMessageHttpResult(s));

        // A non-empty socket URL either reconnects the bound service or starts the service and
        // binds to it. The loading indicator is dismissed on either outcome.
        chatViewModel.socketEntityResult().observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                if (AppUtil.isServiceRunning(this, ImService.class)) {
                    if (mBinder != null) {
                        mBinder.getService().reconnect(s);
                    } else {
                        AppUtil.startImService(s);
                        bindService();
                    }
                } else {
                    AppUtil.startImService(s);
                    bindService();
                }
            } else {
                ToastUtils.showCenter(R.string.coonect_fail);
            }
            dismissGlobalLoading();
        });
        // History pages from connect, refresh and loadMore. A failure that carries a server
        // message closes the screen. A failure without one, or an empty page, finishes the pending
        // refresh or load and turns that direction off.
        chatViewModel.observeChatHistoryResult().observeForever(bean -> {
            if (bean == null || !bean.isOk()) {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenter(bean.getMsg());
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh(false);
                    } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                        mRefreshLayout.finishLoadMore(false);
                    }
                    finish();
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
            } else if (!Utils.isEmpty(bean.getData().getList())) {
                // Messages up to the page's getLastMsgId get status 1, the same value
                // readStateMessage sets when a read push arrives.
                long lastId = bean.getData().getLastMsgId();
                // Any state other than Loading (pull-down refresh or the initial connect with no
                // gesture) is treated as an older page. It is sorted oldest first, and lastMsgId
                // takes its first and oldest element.
                if (mRefreshLayout.getState() != RefreshState.Loading) {
                    Collections.sort(bean.getData().getList(), (o1, o2) -> {
                        return Long.compare(o1.getSendTime(), o2.getSendTime());
                    });
                    lastMsgId = bean.getData().getList().get(0).getMsgId();
                } else {
                    lastMsgId = bean.getData().getList().get(bean.getData().getList().size() - 1).getMsgId();
                }
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    if (bean.getData().getList().get(i).getMsgId() <= lastId) {
                        bean.getData().getList().get(i).setMessageStatus(1);

                    }
                }
                // The page is added only if neither its first nor its last message is already in
                // mItems. For example, a re-delivered page whose oldest item matches a shown row
                // is dropped whole, and the spinner still finishes.
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    if (notContainsMsg(bean.getData().getList().get(0)) &&
                            notContainsMsg(bean.getData().getList().get(bean.getData().getList().size() - 1), true)) {
                        mItems.addAll(bean.getData().getList());
                        mAdapter.notifyItemRangeInserted(mItems.size() - bean.getData().getList().size(), bean.getData().getList().size());
                    }
                    mRefreshLayout.finishLoadMore(true);

                } else {
                    // Older pages go to index 0. On the initial load mItems is empty, so this
                    // prepend fills the list.
                    if (notContainsMsg(bean.getData().getList().get(0)) &&
                            notContainsMsg(bean.getData().getList().get(bean.getData().getList().size() - 1), true)) {
                        mItems.addAll(0, bean.getData().getList());
                        mAdapter.notifyItemRangeInserted(0, bean.getData().getList().size());
                    }

                    mRefreshLayout.finishRefresh(true);
                }
                // Only the first page scrolls: first to the newest row, then, if a jump target was
                // given, to that message.
                if (isFirstPage) {
                    isFirstPage = false;
                    if (mItems.size() > 0) {
                        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    }
                    if (jumpMsgId != -1) {
                        findMsgAndScrollToIt(jumpMsgId);
                    }
                }
                // Acknowledges the newest row and caches the page in the local database.
                setReadState();
                DbController.getInstance(MyApp.getContext()).saveMessage(bean.getData().getList());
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
        });
        // Unread messages from the server are appended at the bottom and cached, using the same
        // range notification as load-more.
        chatViewModel.observerUnReadMsgResult().observe(this, new Observer<BaseResponseBean<UnReadMsgResponse>>() {
            @Override
            public void onChanged(BaseResponseBean<UnReadMsgResponse> bean) {
                if (bean != null && bean.getData() != null && !Utils.isEmpty(bean.getData().getList())) {
                    mItems.addAll(bean.getData().getList());
                    mAdapter.notifyItemRangeInserted(mItems.size() - bean.getData().getList().size(), bean.getData().getList().size());
                    DbController.getInstance(MyApp.getContext()).saveMessage(bean.getData().getList());
                }
            }
        });
        // The upload result is the voice file's URL. MediaPlayer.create reads its length in
        // milliseconds, which is sent in whole seconds (3450 ms becomes 3). If create returns
        // null, the duration is sent as 0.
        chatViewModel.observeUploadVoiceResult().observe(this, bean -> {
            if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                MediaPlayer temp = MediaPlayer.create(this, Uri.parse(bean.getData()));
                int duration = 0;
                if (temp != null) {
                    duration = temp.getDuration();
                    temp.release();
                }
                chatViewModel.sendVoice(bean.getData(), duration / 1000, isBurnMsg, burnTime);
                if (isBurnMsg == 1) {
                    isBurnMsg = 0;
                    burnTime = 5;
                }
            }
        });
        // Reacts only to failures that carry content. That content parses as a FileBean whose id
        // finds the placeholder, which is then replaced by a failed message row. Successful file
        // sends are matched later by newMessage when the echo arrives.
        chatViewModel.sendFileMessageResult().observeForever(bean -> {
            if (bean != null && !bean.isOk() && bean.getData() != null && bean.getData().getContent() != null) {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalFileMessage) {
                        FileBean fileBean = new Gson().fromJson(bean.getData().getContent(), FileBean.class);
                        if (((LocalFileMessage) mItems.get(i)).getId() == fileBean.getId()) {
                            ChatMessage chatMessage = getFailMessage(bean.getData());
                            mItems.set(i, chatMessage);
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            } else if (bean != null && !bean.isOk() && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenter(bean.getMsg());
            }
        });

        // Any result with data is treated as a send-failure record. It replaces the placeholder
        // whose upload URL equals the record's content, compared case-insensitively.
        chatViewModel.sendImageMessageResult().observeForever(bean -> {
            if (bean == null) {
                ToastUtils.showCenter(R.string.toast_message_send_fail);
            } else if (bean.getData() != null) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setFromId(MyApp.getContext().getMyId());
                MessageSendFailResult messageSendFailResult = bean.getData();
                chatMessage.setSendTime(messageSendFailResult.getTime());
                chatMessage.setContent(messageSendFailResult.getContent());
                chatMessage.setMsgType(messageSendFailResult.getMsgType());
                chatMessage.setMessageStatus(messageSendFailResult.getState());
                chatMessage.setFailMsg(messageSendFailResult.getMsg());
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalImageMessage) {
                        if (messageSendFailResult.getContent().equalsIgnoreCase(((LocalImageMessage) mItems.get(i)).getUrl())) {
                            mItems.set(i, chatMessage);
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            } else if (!bean.isOk() && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenter(bean.getMsg());
            }

        });

        // Finds the local text row by sendTime, since sendTextMessage passes the same timestamp to
        // the local row and to the request. On success the returned content becomes the row's
        // msgId; on failure the row takes the error text and state.
        chatViewModel.sendTextMessageResult().observeForever(bean -> {
            if (bean != null && bean.getData() != null) {
                if (bean.isOk()) {
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof ChatMessage) {
                            ChatMessage item = (ChatMessage) mItems.get(i);
                            if (item.getFromId() == MyApp.getContext().getMyId()
                                    && (item.getMsgType() == 10000
                                    || item.getMsgType() == 10031
                                    || item.getMsgType() == 10025)) {
                                if (item.getSendTime() == bean.getData().getTime()) {
                                    item.setMsgId(Utils.parseSafeStringToLong(bean.getData().getContent()));
                                    mAdapter.notifyItemChanged(i, "empty");
                                    break;
                                }
                            }
                        }
                    }

                } else {
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof ChatMessage) {
                            ChatMessage item = (ChatMessage) mItems.get(i);
                            if (item.getFromId() == MyApp.getContext().getMyId()
                                    && (item.getMsgType() == 10000
                                    || item.getMsgType() == 10031
                                    || item.getMsgType() == 10025)) {
                                if (item.getSendTime() == bean.getData().getTime()) {
                                    item.setFailMsg(bean.getData().getMsg());
                                    item.setMessageStatus(bean.getData().getState());
                                    mAdapter.notifyItemChanged(i, REFRESH_READ_STATE);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Runs for success and failure alike, so the reply bar closes once the server
                // answers.
                cancelReply();
            }
        });

        // Upload result for a picked image or video placeholder. A missing URL marks every
        // matching placeholder with state -1. A URL triggers the send and then swaps in the
        // returned message, so the later send-failure or echo can match on that URL.
        commonViewModel.uploadPicsResult().observe(this, message -> {
            if (message == null || TextUtils.isEmpty(message.getUrl())) {
                if (message != null) {
                    ToastUtils.showCenter(R.string.toast_image_send_fail);
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof LocalImageMessage) {
                            if (((LocalImageMessage) mItems.get(i)).getMessageId() == message.getMessageId()) {
                                ((LocalImageMessage) mItems.get(i)).setState(-1);
                                mItems.set(i, message);
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                } else {
                    ToastUtils.showCenter(R.string.toast_image_send_fail);
                }
            } else {
                sendImageMessage(message);
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalImageMessage) {
                        if (((LocalImageMessage) mItems.get(i)).getMessageId() == message.getMessageId()) {
                            mItems.set(i, message);
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });

        // On a good upload, the row is replaced and a FileBean built from the placeholder is sent.
        // The suffix is the text after the last dot, lowercased: "Notes.PDF" gives "pdf", and a
        // name without a dot gives the whole name. The local path is remembered against id and
        // md5.
        commonViewModel.uploadFilesResult().observe(this, message -> {
            if (message != null) {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalFileMessage) {
                        if (((LocalFileMessage) mItems.get(i)).getId() == message.getId()) {
                            if (message.isOk()) {
                                mItems.set(i, message);
                                mAdapter.notifyItemChanged(i);
                                FileBean fileBean = new FileBean();
                                fileBean.setId(((LocalFileMessage) mItems.get(i)).getId());
                                fileBean.setFileName(((LocalFileMessage) mItems.get(i)).getFileName());
                                fileBean.setFileSize(((LocalFileMessage) mItems.get(i)).getSize());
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
                            // Cleared on both success and failure once the matching placeholder is
                            // found.
                            localFileMessage_uploading = null;
                            break;
                        }
                    }
                }
            } else {
                ToastUtils.showCenter(R.string.toast_file_send_fail);
            }
        });

        // Refreshes name and icon and rebuilds the binders, which receive the peer icon in their
        // constructors. It then updates the cached contact and the online subtitle, and finally
        // connects. Code 10058 removes the local contact before the screen closes.
        contactViewModel.queryUserInfoById().observe(this, contactPeopleBeanBaseResponseBean -> {
            if (contactPeopleBeanBaseResponseBean != null && contactPeopleBeanBaseResponseBean.isOk()) {
                if (contactPeopleBeanBaseResponseBean.getData() != null) {
                    if (!TextUtils.isEmpty(contactPeopleBeanBaseResponseBean.getData().getDisplayName())) {
                        name = contactPeopleBeanBaseResponseBean.getData().getDisplayName();
                    }
                    if (!TextUtils.isEmpty(contactPeopleBeanBaseResponseBean.getData().getPortrait())) {
                        icon = contactPeopleBeanBaseResponseBean.getData().getPortrait();
                    }
                    setNameAndIcon();
                    initMessageViewBinder();
                }
                Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(contactPeopleBeanBaseResponseBean.getData().getId());
                if (contact != null) {
                    contact.setRemark(contactPeopleBeanBaseResponseBean.getData().getRemark());
                    contact.setHeadImg(contactPeopleBeanBaseResponseBean.getData().getPortrait());
                    contact.setNickName(contactPeopleBeanBaseResponseBean.getData().getNickName());
                    contact.setIsOnline(contactPeopleBeanBaseResponseBean.getData().getIsOnline());
                    DbController.getInstance(MyApp.getContext()).updateContactRx(contact);
                }

                if (MMKVUtils.getInt("key_online_setting", 1) == 1) {
                    isOnline = contactPeopleBeanBaseResponseBean.getData().getIsOnline();
                    onlineTime = contactPeopleBeanBaseResponseBean.getData().getOnlineTime();
                    // The subtitle is left alone while the title shows the typing indicator, so
                    // that indicator is not overwritten.
                    if (!tvTitle.getText().toString().contains(getString(R.string.inputting))) {
                        String title = String.format("%s\n%s", name, isOnline == 1 ? getString(R.string.online) : getString(R.string.offline) + " " + DateUtils.getFormatDate(onlineTime, "yyyy/MM/dd HH:mm"));
                        SpannableString sp = new SpannableString(title);
                        // p skips the name and the newline, so the grey, 0.8-size span covers only
                        // the second line. For "Ann\nOnline", p is 4 and the span runs from 4 to
                        // 10.
                        int p = name.length() + 1;
                        int total = title.length();
                        sp.setSpan(new
                                ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), p, total,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new RelativeSizeSpan(0.8f), p, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new StyleSpan(Typeface.NORMAL), p, total,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitle.setText(sp);
                    }
                }


                chatViewModel.connect(userId, jumpMsgId);
            } else {
                ToastUtils.showCenter(R.string.toast_user_id_is_error);
                if (contactPeopleBeanBaseResponseBean != null && contactPeopleBeanBaseResponseBean.getCode() == 10058) {
                    DbController.getInstance(MyApp.getContext()).deleteContactById(userId);
                }
                finish();
            }
        });
        //没有获取过个人信息
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(icon) || MMKVUtils.getInt("key_online_setting", 1) == 1) {
            // The online setting defaults to 1, so user info is fetched unless the setting is off
            // and name and icon both came in the intent. In the fetch case, connect runs from the
            // observer above.
            contactViewModel.queryUserInfoById(userId);
        } else {
            chatViewModel.connect(userId, jumpMsgId);
        }

        // The draft is keyed by own id, chat type 0 and peer id, matching what onPause saves.
        String draft = MMKVUtils.getUserDraft(MyApp.getContext().getMyId(), 0, userId);
        if (!TextUtils.isEmpty(draft)) {
            etChat.setText(draft);
            etChat.setSelection(draft.length());
        }
    }

    /**
     * Only a chat or group chat screen is finished; any other previous activity is left in place.
     */
    private void finishChat() {
        Activity lastActivity = MyApp.getContext().getLastActivity();
        if (lastActivity == null) {
            return;
        }
        if (lastActivity instanceof ChatMessageActivity) {
            lastActivity.finish();
        } else if (lastActivity instanceof GroupChatActivity) {
            lastActivity.finish();
        }
    }

    private void sendFileMessage(FileBean fileBean) {
        chatViewModel.sendFileMessage(fileBean);
    }

    /**
     * Builds an own-message row from a failed send; it has no msgId, and its binder shows the
     * failure state and text.
     */
    private ChatMessage getFailMessage(MessageSendFailResult result) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setFromId(MyApp.getContext().getMyId());
        chatMessage.setToId(userId);
        chatMessage.setSendTime(result.getTime());
        chatMessage.setContent(result.getContent());
        chatMessage.setMsgType(result.getMsgType());
        chatMessage.setMessageStatus(result.getState());
        chatMessage.setFailMsg(result.getMsg());
        return chatMessage;
    }

    private void sendImageMessage(LocalImageMessage imageMessage) {
        chatViewModel.sendImageMessage(imageMessage);
    }

    /**
     * Appends and scrolls to the newest row. The size check always passes once the add has
     * happened.
     */
    private void insertMessage(Object message) {
        mItems.add(message);
        mAdapter.notifyItemInserted(mItems.size() - 1);
        if (mItems.size() > 0) {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * "success" shows nothing, and any other text is shown as the error. The recalled row itself
     * is replaced when the socket's recall push reaches recallMessage.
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
     * Replaces the row with the same msgId by the packed recall message; if the row is not loaded,
     * nothing changes.
     */
    private void recallMessage(ChatMessage message) {
        int pos = -1;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage) {
                if (((ChatMessage) mItems.get(i)).getMsgId() == message.getMsgId()) {
                    pos = i;
                    break;
                }
            }
        }
        if (pos == -1) {
            return;
        }
        mItems.set(pos, message);
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_message;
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
     * Sets up emoji data, the emotion keyboard, input listeners and the binders from the intent's
     * name and icon. initData may later replace the name and icon and rebuild the binders.
     */
    @Override
    public void initView() {
        super.initView();
        // Without auto-login, the screen opens login and finishes itself.
        if (!LoginService.isAutoLogin()) {
            ToastUtils.show(R.string.toast_login_first);
            LoginActivity.enterLogin(this);
            finish();
        }
        RichText.initCacheDir(MyApp.getContext());
        List<EmojiEntry> list = SelectEmojiManager.getEmojiEntries();
        // Global flag that showForwardBtn sets while multi-select is on; reset here so a new
        // screen starts outside that mode.
        AccountUtil.MESSAGE_IS_FORWARD_TYPE = false;
        // Registers for SelectTextMessageEvent from the selectable-text popups; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        for (int i =0;i<list.size(); i++) {
            SelectTextHelper.Companion.putEmojiMap(list.get(i).getName(), String.valueOf(list.get(i).getUnicode()));
        }

        // With no item animator, the frequent payload notifyItemChanged calls redraw rows in
        // place.
        mRecyclerView.setItemAnimator(null);
        etChat.setHorizontallyScrolling(false);
        etChat.setMaxLines(4);
        emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            public boolean controlShowKeyBroad() {
                return false;
            }
        };
        // Stickers skip the upload and the local row and go straight to the image send with their
        // URL. The row appears when the socket echo arrives and newMessage finds no placeholder
        // with that URL.
        EmotionKit.setStickerListener(item -> {
            LocalImageMessage message = new LocalImageMessage();
            message.setUrl(item.getUrl());
            message.setId(System.currentTimeMillis());
            sendImageMessage(message);

        });
        emotionKeyBroad.setRootView(mRoot)
                .setInputLayout(inputLayout)
                .setEmotionLayout(emotionLayout)
                .setEditText(etChat)
                .setSwitchButton(ivEmoji, R.drawable.ic_dialogue_expression,
                        R.drawable.ic_dialogue_keyborad)
                .build(MyApp.getContext());

        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                // Sends a DEL key press so the input deletes exactly as a backspace would,
                // including a whole emoji span.
                etChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString spannableString) {
                // With no cursor (start < 0) the emoji is appended. Otherwise it replaces the
                // selected range, with min and max ordering the ends for a backwards selection.
                int mCursorBegin = etChat.getSelectionStart();
                int mCursorEnd = etChat.getSelectionEnd();//输入框光标的结束位置

                if (mCursorBegin < 0) {//还没设置光标位置
                    etChat.append(spannableString);
                } else {
                    etChat.getText().replace(Math.min(mCursorBegin, mCursorEnd), Math.max(
                            mCursorBegin, mCursorEnd), spannableString, 0, spannableString.length());
                }
            }

            @Override
            public void onSendClick() {
                sendTextMessage();
            }
        });
        // Opening either the keyboard or the emoji panel closes the more menu and, if voice mode
        // is on, returns the input to text mode.
        emotionKeyBroad.setListener(new EmotionKeyBroad.Listener() {
            @Override
            public void onClickBtn() {
                moreMenu.setVisibility(View.GONE);
                if (!ivVoiceBtn.isSelected()) return;
                ivVoiceBtn.setSelected(false);
                showInput();
            }

            @Override
            public void onShowKeyBroad() {
                moreMenu.setVisibility(View.GONE);
                if (!ivVoiceBtn.isSelected()) return;
                ivVoiceBtn.setSelected(false);
                showInput();
            }

            @Override
            public void onHideKeyBroad() {

            }

            @Override
            public void onGetHeight(int height) {
                // The more menu takes the keyboard's height, so switching between them does not
                // resize the screen.
                moreMenu.getLayoutParams().height = height;
            }
        });

        // When the input bar rises, for example oldTop 1800 and top 1100 (dis 700), the list
        // scrolls to the newest row. A drop gives a negative distance, which is clamped to 0, so
        // no scroll happens.
        inputLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Set by showForwardBtn(true) to skip exactly one layout pass: the one caused by
            // hiding the input bar for multi-select.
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
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty input sends typing state 0 on every such change and shows the more button
            // only when no reply bar is open. A non-empty input sends state 1 only on the
            // empty-to-text transition.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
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
        // Name and icon come from the intent; enterChatBySearch and clickSource leave them null.
        name = getIntent().getStringExtra(EXTRA_USER_NAME);
        icon = getIntent().getStringExtra(EXTRA_USER_ICON);
        setNameAndIcon();
        initMessageViewBinder();
        // Any drag or fling of the list closes the keyboard, the emoji panel and the more menu.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    emotionKeyBroad.hideKeyBroad();
                    Utils.hideView(moreMenu);
                    etChat.clearFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // A tap on the list's empty margin closes the same panels as scrolling does.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, (v) -> {
            emotionKeyBroad.hideKeyBroad();
            Utils.hideView(moreMenu);
            etChat.clearFocus();

        });

        // Pull-down refresh loads older history and stays on until a page comes back empty.
        mRefreshLayout.setEnableRefresh(true);
    }

    public boolean noScroll = false;


    /**
     * Only the title is set; the peer icon reaches the UI through the binders built in
     * initMessageViewBinder.
     */
    private void setNameAndIcon() {
        tvTitle.setText(name);
    }

    /**
     * Builds one shared click listener and all binders, then registers them. It runs again after
     * user info arrives, so incoming-message binders pick up the fetched icon. showReadState is
     * read here from settings.
     */
    private void initMessageViewBinder() {
        ChatClickListener mListener = new ChatClickListener() {
            @Override
            public void clickIcon(int position, ChatMessage data) {
                if (MyApp.getContext().getMyId() == data.getFromId()) {
                    UserDetailActivity.enter(ChatMessageActivity.this, MyApp.getContext().getMyId(), "");
                } else {
                    UserDetailActivity.enter(ChatMessageActivity.this, data.getFromId(), "");
                }

            }

            @Override
            public void clickSource(String fromId) {
                // Opens a chat with the original sender of a forwarded message; null name and icon
                // make that screen fetch user info.
                ChatMessageActivity.enterChat(ChatMessageActivity.this, Utils.parseSafeStringToInt(fromId), null, null);
            }

            @Override
            public void clickImage(int position, String url) {
                preView(url);
            }

            @Override
            public void longClickImage(View v, int position, ChatMessage message) {
                showMenu(position, message, v);
            }

            @Override
            public void longClickMessage(View v, int position, ChatMessage message) {
                showMenu(position, message, v);
            }

            @Override
            public void onClickQuote(String msgId) {
                new FullScreenQuoteDialog(ChatMessageActivity.this, msgId).show();
            }

            @Override
            public void onClickVideo(int position, String url) {
                preView(url);
            }

            @Override
            public void longClickVideo(View v, int position, ChatMessage message) {
                showMenu(position, message, v);
            }

            @Override
            public void clickFile(int position, ChatMessage message) {
                enterFileDetail(message);
            }

            @Override
            public void clickSelected(int position, ChatMessage message) {
                changeSelectedState(message);
            }
        };
        showReadState = MMKVUtils.getInt("key_read_setting", 1) == 1;
        BaseMessageViewBinder textMessageViewBinder = new TextMessageViewBinder(icon);
        BaseMessageViewBinder selfMessageViewBinder = new SelfTextMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        BaseMessageViewBinder imageMessageViewBinder = new ImageMessageViewBinder(icon);
        BaseMessageViewBinder selfImageMessageViewBinder = new SelfImageMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        SystemTipViewBinder systemTipViewBinder = new SystemTipViewBinder();
        systemTipViewBinder.setListener(new SystemTipViewBinder.Listener() {
            @Override
            public void onReEdit(ChatMessage item) {
                // Asks for the retracted message's text with chat type 0, the retracted id and the
                // tip's send time; the reply fills the input.
                chatViewModel.requestReEditMsgInfo(0, item.getRetractMsgId() + "", item.getSendTime());
            }
        });
        systemTipViewBinder.setUserName(name);
        textMessageViewBinder.setClickListener(mListener);
        selfMessageViewBinder.setClickListener(mListener);
        imageMessageViewBinder.setClickListener(mListener);
        selfImageMessageViewBinder.setClickListener(mListener);
        LocalImageMessageViewBinder localImageMessageViewBinder = new LocalImageMessageViewBinder(LoginService.getUser().getData().getPortrait());
        // If the placeholder already has an uploaded URL, only the send is retried; otherwise the
        // upload runs again, and its observer then sends.
        localImageMessageViewBinder.setListener(new LocalImageMessageViewBinder.Listener() {
            @Override
            public void onResend(LocalImageMessage messageInList) {
                if (!TextUtils.isEmpty(messageInList.getUrl())) {
                    chatViewModel.sendImageMessage(messageInList);
                } else {
                    commonViewModel.uploadPics(messageInList);
                }
            }

            @Override
            public void onClickLocalImage(LocalImageMessage messageInList) {
                preView(messageInList.getPath());
            }
        });
        BaseMessageViewBinder videoMessageViewBinder = new VideoMessageViewBinder(icon);
        SelfVideoMessageViewBinder selfVideoMessageViewBinder = new SelfVideoMessageViewBinder(LoginService.getUser().getData().getPortrait());
        videoMessageViewBinder.setClickListener(mListener);
        selfVideoMessageViewBinder.setClickListener(mListener);
        selfVideoMessageViewBinder.setShowReadState(showReadState);
        mAdapter.register(LocalImageMessage.class, localImageMessageViewBinder);
        LocalVideoViewBinder localVideoViewBinder = new LocalVideoViewBinder(LoginService.getUser().getData().getPortrait());
        // Same resend rule as local images; LocalVideoMessage goes through the image send because
        // it is a LocalImageMessage subclass.
        localVideoViewBinder.setListener(new LocalVideoViewBinder.Listener() {
            @Override
            public void onResend(LocalVideoMessage messageInList) {
                if (!TextUtils.isEmpty(messageInList.getUrl())) {
                    chatViewModel.sendImageMessage(messageInList);
                } else {
                    commonViewModel.uploadPics(messageInList);
                }

            }

            @Override
            public void onClickVideo(LocalVideoMessage messageInList) {
                preView(messageInList.getPath());
            }
        });
        mAdapter.register(LocalVideoMessage.class, localVideoViewBinder);
        // Shared by incoming and own voice binders; play and pause both route to this activity's
        // single MediaPlayer.
        VoiceMessageViewBinder.OnVoicePlayListener voicePlayListener = new VoiceMessageViewBinder.OnVoicePlayListener() {
            @Override
            public void onPlay(ChatMessage item, int position) {
                playVoice(item, position);
            }

            @Override
            public void onPause(ChatMessage item, int position) {
                stopVoice();
            }
        };
        BaseMessageViewBinder voiceMessageViewBinder = new VoiceMessageViewBinder(this, icon, voicePlayListener);
        BaseMessageViewBinder selfVoiceMessageViewBinder =
                new SelfVoiceMessageViewBinder(this, LoginService.getUser().getData().getPortrait(), voicePlayListener, showReadState);
        voiceMessageViewBinder.setClickListener(mListener);
        selfVoiceMessageViewBinder.setClickListener(mListener);
        BaseMessageViewBinder quoteMessageViewBinder = new QuoteMessageViewBinder(icon, this);
        BaseMessageViewBinder selfQuoteMessageViewBinder = new SelfQuoteMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState, this);
        quoteMessageViewBinder.setClickListener(mListener);
        selfQuoteMessageViewBinder.setClickListener(mListener);
        BaseMessageViewBinder fileMessageViewBinder = new FileMessageViewBinder(icon);
        BaseMessageViewBinder selfFileMessageViewBinder = new SelfFileMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);

        FileLocalMessageViewBinder fileLocalMessageViewBinder = new FileLocalMessageViewBinder(LoginService.getUser().getData().getPortrait());
        fileMessageViewBinder.setClickListener(mListener);
        selfFileMessageViewBinder.setClickListener(mListener);
        // The cancel and open actions of a file still uploading; cancelFileUpload removes the row
        // only while its URL is empty.
        fileLocalMessageViewBinder.setOnFileUploadListener(new FileLocalMessageViewBinder.OnFileUploadListener() {
            @Override
            public void onCancel(LocalFileMessage message) {
                cancelFileUpload(message);
            }

            @Override
            public void onFileClick(LocalFileMessage message) {
                enterFileDetail(message);
            }
        });
        mAdapter.register(LocalImageMessage.class, localImageMessageViewBinder);
        mAdapter.register(LocalFileMessage.class, fileLocalMessageViewBinder);

        BaseMessageViewBinder forwardText = new ForwardTextMessageViewBinder(icon);
        forwardText.setClickListener(mListener);
        BaseMessageViewBinder selfForwardText = new SelfForwardTextMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        selfForwardText.setClickListener(mListener);

        BaseMessageViewBinder forwardFile = new ForwardFileMessageViewBinder(icon);
        forwardFile.setClickListener(mListener);
        BaseMessageViewBinder selfForwardFile = new SelfForwardFileMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        selfForwardFile.setClickListener(mListener);

        BaseMessageViewBinder forwardImage = new ForwardImageMessageViewBinder(icon);
        forwardImage.setClickListener(mListener);
        BaseMessageViewBinder selfForwardImage = new SelfForwardImageMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        selfForwardImage.setClickListener(mListener);

        BaseMessageViewBinder forwardVideo = new ForwardVideoMessageViewBinder(icon);
        forwardVideo.setClickListener(mListener);
        SelfForwardVideoMessageViewBinder selfForwardVideo = new SelfForwardVideoMessageViewBinder(LoginService.getUser().getData().getPortrait());
        selfForwardVideo.setShowReadState(showReadState);
        selfForwardVideo.setClickListener(mListener);

        // Voice-call records (10028-10030); a tap asks for a call signature again.
        VoiceCallViewBinder voiceCall = new VoiceCallViewBinder(icon, v -> initCall());
        SelfVoiceCallViewBinder selfVoiceCall = new SelfVoiceCallViewBinder(LoginService.getUser().getData().getPortrait(), v -> initCall());

        // Every ChatMessage gets exactly one binder. Rows with a non-empty msgSource use forward
        // binders: 10035, 10001 and 10036 have their own, and any other type falls back to forward
        // text. Other rows are routed by type, defaulting to plain text. Own versus peer is
        // decided by fromId against own id.
        mAdapter.register(ChatMessage.class)
                .to(selfMessageViewBinder, textMessageViewBinder, systemTipViewBinder, imageMessageViewBinder, selfImageMessageViewBinder,
                        voiceMessageViewBinder, selfVoiceMessageViewBinder,quoteMessageViewBinder, selfQuoteMessageViewBinder,
                        fileMessageViewBinder,selfFileMessageViewBinder,videoMessageViewBinder,selfVideoMessageViewBinder,
                        forwardText, selfForwardText,
                        forwardFile, selfForwardFile, forwardImage, selfForwardImage,
                        forwardVideo, selfForwardVideo, voiceCall, selfVoiceCall
                ).withJavaClassLinker((index, item) -> {
                    if (!TextUtils.isEmpty(item.getMsgSource())) {
                        if (item.getMsgType() == 10035) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfForwardFileMessageViewBinder.class;
                            } else {
                                return ForwardFileMessageViewBinder.class;
                            }
                        } else if (item.getMsgType() == 10001) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfForwardImageMessageViewBinder.class;
                            } else {
                                return ForwardImageMessageViewBinder.class;
                            }
                        } else if (item.getMsgType() == 10036) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfForwardVideoMessageViewBinder.class;
                            } else {
                                return ForwardVideoMessageViewBinder.class;
                            }
                        }
                        if (item.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfForwardTextMessageViewBinder.class;
                        } else {
                            return ForwardTextMessageViewBinder.class;
                        }
                    } else {
                        // For example, an own row of type 10027 without msgSource passes this
                        // system-tip test, matches the voice branch and gets
                        // SelfVoiceMessageViewBinder.
                        if (item.getMsgType() == 10013
                                || item.getMsgType() == 10022
                                || item.getMsgType() == 10024) {
                            return SystemTipViewBinder.class;
                        } else if (item.getMsgType() == 10001) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfImageMessageViewBinder.class;
                            } else {
                                return ImageMessageViewBinder.class;
                            }
                        } else if (item.getMsgType() == 10027) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfVoiceMessageViewBinder.class;
                            } else {
                                return VoiceMessageViewBinder.class;
                            }
                        } else if (item.getMsgType() == 10030
                                ||item.getMsgType() == 10028
                                ||item.getMsgType() == 10029) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfVoiceCallViewBinder.class;
                            } else {
                                return VoiceCallViewBinder.class;
                            }
                        } else if (item.getMsgType() == 10031) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfQuoteMessageViewBinder.class;
                            } else {
                                return QuoteMessageViewBinder.class;
                            }
                        } else if (item.getMsgType() == 10036) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfVideoMessageViewBinder.class;
                            } else {
                                return VideoMessageViewBinder.class;
                            }
                        } else if (item.getMsgType() == 10035) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfFileMessageViewBinder.class;
                            } else {
                                return FileMessageViewBinder.class;
                            }
                        }
                        if (item.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfTextMessageViewBinder.class;
                        } else {
                            return TextMessageViewBinder.class;
                        }
                    }
                });
    }

    /**
     * Sends typing state (1 started, 0 stopped) as socket code 10005 with the access token. It
     * does nothing before the service is bound; the peer's state arrives back under the same code
     * in inputStateMessage.
     */
    private void setInputState(int userId, int state) {
        if (mBinder != null && mBinder.getService() != null) {
            mBinder.getService().sendOneMessage("{\"code\":" + 10005 + ",\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\",\"targetId\":" + userId + ",\"type\":" + state + "}}");
        }
    }

    /**
     * Collects every image and video row into one gallery in list order: server rows of type 10036
     * or 10001 plus local placeholders. It opens at the entry whose URL or path matches,
     * case-insensitively. If several match, the last wins; if none matches, the index stays 0.
     */
    private void preView(String index) {
        ArrayList<PreViewMediaMessage> previewList = new ArrayList<>();
        int i = 0;
        for (Object item : mItems) {
            if (item instanceof ChatMessage) {
                ChatMessage imageMessage = (ChatMessage) item;
                // A matching ChatMessage is added and then skips the local checks; other
                // ChatMessage rows fall through and match neither local type.
                if (imageMessage.getMsgType() == 10036 || imageMessage.getMsgType() == 10001) {
                    previewList.add(imageMessage);
                    if (imageMessage.getUrl().equalsIgnoreCase(index)) {
                        i = previewList.size() - 1;
                    }
                    continue;
                }
            }
            // LocalVideoMessage is tested first; it would also pass the LocalImageMessage test,
            // and the else-if keeps it from being added twice.
            if (item instanceof LocalVideoMessage) {
                LocalVideoMessage imageMessage = (LocalVideoMessage) item;
                previewList.add(imageMessage);
                if (imageMessage.getPath().equalsIgnoreCase(index)) {
                    i = previewList.size() - 1;
                }
            } else if (item instanceof LocalImageMessage) {
                LocalImageMessage imageMessage = (LocalImageMessage) item;
                previewList.add(imageMessage);
                if (imageMessage.getPath().equalsIgnoreCase(index)) {
                    i = previewList.size() - 1;
                }
            }

        }
        MessageImageViewerActivity.enter(this, previewList, i);
    }

    /**
     * Server file messages hold FileBean JSON in their content; if parsing fails or the detail
     * screen cannot open, a toast is shown instead.
     */
    private void enterFileDetail(ChatMessage message) {

        try {
            FileBean fileBean = new Gson().fromJson(message.getContent(), FileBean.class);
            FileDetailActivity.enter(this, fileBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(R.string.toast_server_error);
        }

    }

    /**
     * Builds the detail bean from the local placeholder, using the same dot-based lowercase suffix
     * rule as the upload observer.
     */
    private void enterFileDetail(LocalFileMessage message) {
        FileBean fileBean = new FileBean();
        fileBean.setFilePath(message.getPath());
        fileBean.setFileUrl(message.getUrl());
        fileBean.setFileName(message.getFileName());
        fileBean.setFileSize(message.getSize());
        fileBean.setFileSuffix(message.getFileName().substring(message.getFileName().lastIndexOf(".") + 1).toLowerCase());
        FileDetailActivity.enter(this, fileBean);
    }

    /**
     * A placeholder is cancelled and removed only while its URL is empty, meaning the upload has
     * not finished; once uploaded, the row stays.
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

    private void stopVoice() {
        stopPlayVoice();
        refreshLast();
    }

    /**
     * Any current playback is stopped and its row's icon cleared before the new clip starts.
     * Playback of a peer's voice marks it listened and repaints both icon and dot; playback of
     * one's own voice repaints only the icon.
     */
    private void playVoice(ChatMessage item, int position) {
        if (mediaPlayer != null) {
            stopPlayVoice();
            refreshLast();
        }
        // Content holds the voice location, which Utils.getVoiceUri turns into a playable URI.
        mediaPlayer = MediaPlayer.create(this, Utils.getVoiceUri(item.getContent()));
        // On completion the player is released. A burn-after-reading voice (isDestroy 1) sends its
        // destroy receipt only now, after being heard in full.
        mediaPlayer.setOnCompletionListener(mp -> {
            item.setPlaying(false);
            mAdapter.notifyItemChanged(position, "refresh_play_state");
            stopPlayVoice();
            if (item.getIsDestroy() == 1) {
                setDestroyVoiceMessageReadState(userId, item.getMsgId());
            }
        });
        mediaPlayer.start();
        item.setPlaying(true);
        lastVoice = item.getContent();
        if (item.getFromId() != MyApp.getContext().getMyId()) {
            item.setReadVoiceStatus(1);
            mAdapter.notifyItemChanged(position, "refresh_play_and_read__state");
        } else {
            mAdapter.notifyItemChanged(position, "refresh_play_state");
        }
        // Ordinary voices send the listened receipt as soon as playback starts.
        if (item.getIsDestroy() != 1) {
            setVoiceMessageReadState(userId, item.getMsgId());
        }
    }

    /**
     * 发送语音已读
     */
    private void setVoiceMessageReadState(int userId, long msgId) {
        // Socket code 10017 with isReadVoice 1; the target id is sent as a quoted string, while
        // msgId is a bare number.
        if (mBinder != null && mBinder.getService() != null) {
            mBinder.getService().sendOneMessage("{\"code\":" + 10017
                    + ",\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\""
                    + ",\"targetId\":\"" + userId + "\""
                    + ",\"msgId\":" + msgId + ",\"isReadVoice\":1,\"chatType\":0}}");
        }
    }

    /**
     * 发送阅后即焚语音已读
     */
    private void setDestroyVoiceMessageReadState(int userId, long msgId) {
        // Same code 10017, but it names msgType 10027 instead of isReadVoice; sent only from the
        // playback-completion callback.
        if (mBinder != null && mBinder.getService() != null) {
            mBinder.getService().sendOneMessage("{\"code\":" + 10017
                    + ",\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\""
                    + ",\"targetId\":\"" + userId + "\""
                    + ",\"msgId\":" + msgId
                    + ",\"msgType\":" + 10027 + ",\"chatType\":0}}");
        }
    }

    /**
     * Clears the playing flag on the first voice row (type 10027) whose content equals lastVoice,
     * then stops searching.
     */
    private void refreshLast() {
        if (TextUtils.isEmpty(lastVoice)) {
            return;
        }
        int index = -1;
        for (Object item : mItems) {
            index++;
            if (!(item instanceof ChatMessage)) {
                continue;
            }
            ChatMessage message = (ChatMessage) item;
            if (message.getMsgType() == 10027 && message.getContent().equalsIgnoreCase(lastVoice)) {
                ((ChatMessage) item).setPlaying(false);
                mAdapter.notifyItemChanged(index, "refresh_play_state");
                break;
            }
        }
    }

    /**
     * Single-message forward; doForward handles the multi-select case.
     */
    private void forwardMessage(ChatMessage item) {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        messages.add(item);
        ForwardActivity.enter(this, messages);
    }

    /**
     * After confirmation, it sends code 10040 with this one msgId. The row disappears only when
     * the server pushes 10040 back to messageListener.
     */
    private void deleteMessage(ChatMessage item) {
        showConfirmDelete(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                if (mBinder == null || mBinder.getService() == null) {
                    return;
                }
                mBinder.getService().sendOneMessage("{\"code\":" + 10040
                        + ",\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\""
                        + ",\"chatId\":" + userId + ""
                        + ",\"msgIds\":\"" + item.getMsgId() + "\""
                        + ",\"messageType\":" + 0
                        + "}}");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Every touch-down asks selectable-text popups to close and still passes the event on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new SelectTextEvent("dismissAllPopDelayed"));
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Event types come from the selectable-text popup; "copyMessage" only shows the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextMessageEvent event) {
        if (event != null && event.getEventType() != null) {
            String eventType = event.getEventType();
            if (eventType.equals("forwardMessage")) {
                forwardMessage(event.getMessage());
            } else if (eventType.equals("replyMessage")) {
                replyMessage(event.getMessage());
            } else if (eventType.equals("deleteMessage")) {
                deleteMessage(event.getMessage());
            } else if (eventType.equals("showMulti")) {
                showForwardBtn(true);
                showMultiSelect(true, event.getMessage());
            } else if (eventType.equals("copyMessage")) {
                ToastUtils.show(ResourceUtils.getString(R.string.copy_to_clipboard));

            }
        }
    }

    /**
     * The reply bar shows the sender's display name and a preview, with images shown as a
     * placeholder string. The quote itself keeps fromName, raw content and type for the next send.
     */
    private void replyMessage(ChatMessage item) {
        Utils.showView(rlReply);
        StringBuilder sb = new StringBuilder();
        sb.append(item.getDisplayName());
        sb.append("\n");
        if (item.getMsgType() == 10001) {
            sb.append(ResourceUtils.getString(R.string.msg_type_image));
        } else {
            sb.append(item.getContent());
        }
        tvReply.setText(sb);
        quoteBean = new QuoteBean(item.getFromName(), item.getContent(), item.getMsgType());
        etChat.requestFocus();
    }

    /**
     * Recall is offered for own messages sent less than 5 minutes ago. With sendTime 3 minutes
     * back, (now - sendTime) / 60000 gives 3, so recall shows; exactly 5 hides it. Rows with
     * neither sendTime nor time string count as 5.
     */
    private void showMenu(int position, ChatMessage item, View v) {

        long durComp = 0;
        if (item.getSendTime() != 0) {
            durComp = (System.currentTimeMillis() - item.getSendTime()) / (1000 * 60);
        } else if (!TextUtils.isEmpty(item.getTime())) {
            durComp = DateUtils.dateDiff(item.getTime(), DateUtils.getStringDate());
        } else {
            durComp = 5;
        }
        boolean canRecall = durComp < 5 && item.getFromId() == MyApp.getContext().getMyId();
        boolean self = item.getFromId() == MyApp.getContext().getMyId();
        boolean instantDestroy = item.getMsgType() == 10025;
        boolean audio = item.getMsgType() == 10027;

        PopupWindow menuPop = new ChatMenuPopup(this, item.getMsgType(), canRecall, self, instantDestroy, audio, false, false, new ChatMenuPopup.OnMenuClickListener() {
            @Override
            public void onCopy() {
                Utils.copyToClipboard(item.getContent(), ChatMessageActivity.this);
                ToastUtils.show(getString(R.string.copy_to_clipboard));
            }

            @Override
            public void onForward() {
                forwardMessage(item);
            }

            @Override
            public void onRecall() {
                recall(item);
            }

            @Override
            public void onDelete() {
                deleteMessage(item);
            }

            @Override
            public void onDismiss() {
                if (v instanceof GifTextView && ((GifTextView) v).getText() instanceof Spannable) {
                    Selection.removeSelection((Spannable) ((GifTextView) v).getText());
                }
            }

            @Override
            public void onReply() {
                replyMessage(item);
            }

            @Override
            public void onMultiSelect() {
                showForwardBtn(true);
                showMultiSelect(true, item);
            }

            @Override
            public void onClickToppingBtn() {

            }

            @Override
            public void onClickRemoveToppingBtn() {

            }
        });
        // The popup opens 144 dp above the row's top, 56 dp in from the right edge for own
        // messages and from the left edge for the peer's.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        if (item.getFromId() == MyApp.getContext().getMyId()) {
            menuPop.showAtLocation(v, Gravity.END | Gravity.TOP, ResourceUtils.dp2px(56), location[1] - ResourceUtils.dp2px(144));
        } else {
            menuPop.showAtLocation(v, Gravity.START | Gravity.TOP, ResourceUtils.dp2px(56), location[1] - ResourceUtils.dp2px(144));
        }
        menuPop.setOnDismissListener(() -> {
            emotionKeyBroad.hideKeyBroad();

        });
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
    }

    /**
     * Title and tip are set after show().
     */
    private void showConfirmDelete(BaseDialog.OnClickListener listener) {
        simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.setOnClickListener(listener);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(R.string.title_common_tips);
        simpleConfirmDialog.setTip(R.string.confirm_delete_msg);
    }

    /**
     * The button is enabled and highlighted only while at least one message is picked.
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
     * Starting or ending multi-select clears the picks. The pressed message is pre-picked only if
     * its type can be forwarded; with a null item (leaving the mode), the rows' selected flags
     * stay as they were. Every row is then repainted with the "payload_selected" payload.
     */
    private void showMultiSelect(boolean show, ChatMessage item) {
        if (forwardList == null) {
            forwardList = new SparseArray<>();
        } else {
            forwardList.clear();
        }
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof ChatMessage) {
                ((ChatMessage) mItems.get(i)).setShowSelectBtn(show);
                if (item != null) {
                    if (item.getMsgId() == ((ChatMessage) mItems.get(i)).getMsgId()
                            && Utils.enableForward(item.getMsgType())) {
                        ((ChatMessage) mItems.get(i)).setSelected(true);
                        forwardList.put((int) ((ChatMessage) mItems.get(i)).getMsgId(),
                                ((ChatMessage) mItems.get(i)));
                    } else {
                        ((ChatMessage) mItems.get(i)).setSelected(false);
                    }
                }
            }
        }
        mAdapter.notifyItemRangeChanged(0, mItems.size(), "payload_selected");
        enableRewardBtn(tvMultipleDelete);
        enableRewardBtn(tvForward);
    }

    /**
     * Toggles the tapped row and mirrors the change into forwardList, keyed by msgId as int.
     */
    private void changeSelectedState(ChatMessage message) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage) {
                if (((ChatMessage) mItems.get(i)).getMsgId() == message.getMsgId()) {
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
        }
        enableRewardBtn(tvMultipleDelete);
        enableRewardBtn(tvForward);
    }

    /**
     * The first recall ever shows an explanatory dialog, and the MMKV flag is flipped before it
     * opens. Later recalls go straight to the request under a loading indicator.
     */
    private void recall(ChatMessage item) {
        if (MMKVUtils.getBoolean("key_first_recall_dialog", true)) {
            MMKVUtils.putBoolean("key_first_recall_dialog", false);
            RecallDialog recallDialog = new RecallDialog(this);
            recallDialog.setOnClickListener(new BaseDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    showGlobalLoading(R.string.recalling);
                    chatViewModel.recallMessage(item.getMsgId());
                }

                @Override
                public void onCancel() {

                }
            });
            recallDialog.show();
        } else {
            showGlobalLoading(R.string.recalling);
            chatViewModel.recallMessage(item.getMsgId());
        }
    }

    /**
     * Notifies from the removed position to the old end. With 10 rows and position 3, rows 3 to 9
     * (7 items) are refreshed.
     */
    private void deleteItem(int position) {
        int num = mItems.size();
        mItems.remove(position);
        mAdapter.notifyItemRangeRemoved(position, num - position);
    }


    /**
     * Not reversed, so index 0 is the oldest row and the bottom of the screen is the newest.
     */
    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Active only in jump mode. It requests the page after the newest loaded row (first argument
     * 2), and the history observer appends it; with no ChatMessage row, load-more is turned off.
     */
    @Override
    public void loadMore() {
        if (jumpMsgId != -1) {
            long msgId = 0;
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) != null && mItems.get(i) instanceof ChatMessage) {
                    msgId = ((ChatMessage) mItems.get(i)).getMsgId();
                    break;
                }
            }
            if (msgId != 0) {
                chatViewModel.requestChatHistory(
                        2, msgId, 0L,
                        null);
            } else {
                mRefreshLayout.finishLoadMore(false);
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Requests history older than the first ChatMessage row, which the observer prepends; without
     * one, refresh is disabled and the end is announced.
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
            chatViewModel.requestChatHistory(msgId, 0L, null);
        } else {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.setEnableRefresh(false);
            ToastUtils.showCenter(R.string.toast_no_more_chat_history);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionUtils.hidePermissionDesc();
        emotionKeyBroad.onResume();
        isResumed = true;
        // With the service running and either no binder yet or a connected socket, the screen only
        // binds, unless it is already bound. Otherwise it asks for a socket URL, and
        // socketEntityResult then reconnects or starts the service.
        if (Utils.isServiceRunning(MyApp.getContext(), ImService.class)) {
            if (mBinder == null || mBinder.getService().isWebSocketConnected()) {
                if (mConnection == null) {
                    bindService();
                }
            } else {
                chatViewModel.requestSocketUrl();
            }
        } else {
            chatViewModel.requestSocketUrl();
        }
        // Sends the read receipt on every resume, provided a binder is already connected.
        setReadState();
    }

    /**
     * Acknowledges only the newest ChatMessage row, since the loop breaks after the first it
     * finds. It needs a bound service, a resumed screen and a non-empty list.
     */
    private void setReadState() {
        if (mBinder == null || mBinder.getService() == null) return;
        if (!isResumed) return;
        if (mItems.size() == 0) return;
        int index = mItems.size() - 1;
        for (int i = index; i >= 0; i--) {
            if (!(mItems.get(i) instanceof ChatMessage)) {
                continue;
            }
            ChatMessage item = (ChatMessage) mItems.get(i);
            // The receipt goes to the server with the access token through sendOneMessage.
            mBinder.getService().sendOneMessage("{\"code\":" + 10017
                    + ",\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\""
                    + ",\"targetId\":\"" + userId + "\""
                    + ",\"msgId\":" + item.getMsgId()+ ",\"chatType\":0}}");
            // A second copy goes through sendMessage with self 1, a shape readStateMessage ignores
            // when it comes back as a push.
            mBinder.getService().sendMessage("{\"code\":" + 10017
                    + ",\"data\":{\"fromId\":" + MyApp.getContext().getMyId()
                    + ",\"msgId\":" + item.getMsgId()
                    + ",\"self\":1"
                    + ",\"toId\":" + userId + "}}");
            break;
        }
        // Other screens learn through SetReadEvent that this peer's conversation was read.
        EventBus.getDefault().post(new SetReadEvent(userId));
    }

    /**
     * Stops the typing indicator and stores the trimmed draft, or null when the input is empty,
     * under the key initData reads.
     */
    @Override
    public void onPause() {
        super.onPause();
        emotionKeyBroad.onPause();
        if (isInputing) {
            isInputing = false;
            setInputState(userId, 0);
        }
        MMKVUtils.saveUserDraft(MyApp.getContext().getMyId(), 0, userId, Utils.isEditTextEmpty(etChat) ? null : etChat.getText().toString().trim());
    }

    /**
     * Any openable file type; the result comes back under REQUEST_CODE_FILE and goes to
     * parseFiles.
     */
    @OnClick(R.id.iv_more_file)
    public void onPickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    /**
     * Android 13 and above need the media read permissions, older versions the storage pair. When
     * granted, the gallery returns under request code 188.
     */
    @OnClick(R.id.iv_more_picture)
    public void onPickPic() {
        String[] PERMISSION_IMAGES;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSION_IMAGES = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            PERMISSION_IMAGES = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // Up to 9 items, at most one of them video; mixed picks are allowed, and files over 150 MB
        // are filtered out.
        if (AndPermission.hasPermissions(this, PERMISSION_IMAGES)) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())
                    .maxSelectNum(9)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .isWithVideoImage(true)
                    .isCompress(true)
                    .isCamera(false)
                    .recordVideoSecond(20)
                    .filterMaxFileSize(150 * 1024 * 1024L)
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
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(PERMISSION_IMAGES)
                    .onGranted(permissions -> {
                        // Once the grant arrives, the method re-enters itself and now reaches the
                        // gallery branch.
                        onPickPic();
                    })
                    .onDenied(permissions -> {
                        // On denial, a dialog offers this app's system settings page.
                        CustomDialog dialog = new CustomDialog(this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消", Dialog::dismiss);
                        dialog.setConfirm("确定", confirmDialog -> {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        });
                        dialog.show();

                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Camera capture, with video up to 20 seconds, returns under request code 909; permission
     * handling mirrors onPickPic.
     */
    @OnClick(R.id.iv_more_camera)
    public void onPickCamera() {
        if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofAll())
                    .isCompress(true)
                    .recordVideoSecond(20)
                    .isUseCustomCamera(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(909);
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(permissions -> {
                        onPickCamera();
                    })
                    .onDenied(permissions -> {
                        CustomDialog dialog = new CustomDialog(this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消", Dialog::dismiss);
                        dialog.setConfirm("确定", confirmDialog -> {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        });
                        dialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Without the microphone permission it asks first and re-enters on grant. Otherwise the voice
     * button toggles between voice mode (input locked to one line and disabled) and text mode.
     */
    @OnClick(R.id.iv_voice)
    public void onClickVoice(View view) {
        if (!AndPermission.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_audio, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .onGranted(permissions -> {
                        onClickVoice(view);
                    })
                    .onDenied(permissions -> {
                        CustomDialog dialog = new CustomDialog(this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage("您需要同意麦克风相关权限才能使用哦");
                        dialog.setCancel("取消", Dialog::dismiss);
                        dialog.setConfirm("确定", confirmDialog -> {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        });
                        dialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();

        } else {
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                moreMenu.setVisibility(View.GONE);
                emotionKeyBroad.hideKeyBroadOnly();
                etChat.setMaxLines(1);
                tvVoiceState.setVisibility(View.VISIBLE);
                switchVoiceState(false);
                etChat.setEnabled(false);
                // In voice mode, a long press on the hold-to-talk bar starts recording.
                tvVoiceState.setOnLongClickListener(v -> {
                    showVoiceInput();
                    return true;
                });
            } else {
                // Leaving voice mode restores the 4-line input, moves the cursor to the end and
                // opens the keyboard.
                etChat.setMaxLines(4);
                etChat.setEnabled(true);
                etChat.setSelection(etChat.length());
                tvVoiceState.setVisibility(View.GONE);
                emotionKeyBroad.showKeyboard();
                tvVoiceState.setOnLongClickListener(null);
            }
        }
    }

    /**
     * Restores text mode like onClickVoice's else branch, but without opening the keyboard; the
     * keyboard listeners call it when the user brings up a panel.
     */
    private void showInput() {
        etChat.setMaxLines(4);
        etChat.setEnabled(true);
        etChat.setSelection(etChat.length());
        tvVoiceState.setVisibility(View.GONE);
        tvVoiceState.setOnLongClickListener(null);
    }

    /**
     * The touch listener is installed during the long press, so the rest of that gesture,
     * including the move and the release, goes to it.
     */
    private void showVoiceInput() {
        startRecord();
        Utils.showView(llSpeakState, microphone, tvTipCancel);
        Utils.hideView(tvCancelState);
        setVoiceTouchListener();
    }

    /**
     * Y is relative to the hold-to-talk bar. A finger more than 200 px above it (y < -200) is in
     * the cancel zone, so a release at y = -250 cancels, while a release at y = -150 sends.
     */
    private void setVoiceTouchListener() {
        tvVoiceState.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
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
                // Any action other than move or down ends the gesture: the listener removes
                // itself, and the recording is cancelled or stopped depending on the final y.
                default:
                    tvVoiceState.setOnTouchListener(null);
                    Utils.hideView(llSpeakState, tvCancelState, llCutDown);
                    if (event.getY() < -200) {
                        cancelRecord();
                    } else {
                        // The clip is uploaded only if it ran longer than one second and the file
                        // exists; otherwise the too-short tip shows for 2 seconds.
                        if (stopRecord() && new File(voicePath).exists()) {
                            chatViewModel.uploadVoice(voicePath);
                        } else {
                            Utils.showView(tvVoiceShort);
                            tvVoiceShort.postDelayed(() -> Utils.hideView(tvVoiceShort), 2000);
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
            }
            return true;
        });
    }

    /**
     * Switches the hold-to-talk bar's text and background between speaking and idle.
     */
    private void switchVoiceState(boolean speaking) {
        if (speaking) {
            tvVoiceState.setText(R.string.voice_state_send);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_send);
        } else {
            tvVoiceState.setText(R.string.voice_state_speak);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_speak);
        }
    }

    /**
     * Passes the peer id as a string; the result is handled under RQ_REFRESH.
     */
    @OnClick(R.id.iv_icon)
    public void onClickIcon() {
        Intent intent = new Intent(this, ChatUserInfoActivity.class);
        intent.putExtra("extra_id", String.valueOf(userId));
        startActivityForResult(intent, RQ_REFRESH);
    }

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
     * The picked burn flag and time are held until the next send, which resets them.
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
     * Empty input and sends within LIMIT_SEND_TIME of the last one are rejected. With a send at t,
     * a tap at t + 1500 is refused and lastSendTime stays at t.
     */
    @OnClick(R.id.tv_send)
    public void sendTextMessage() {
        if (Utils.isEditTextEmpty(etChat)) {
            ToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }
        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ToastUtils.show(R.string.toast_chat_intput_too_frequently);
            return;
        }
        lastSendTime = System.currentTimeMillis();
        String input = etChat.getText().toString().trim();
        etChat.setText("");
        // One timestamp goes to both the local row and the request, so the text-send observer can
        // pair them.
        long sendTime = System.currentTimeMillis();
        createLocalTextMessage(input, quoteBean, isBurnMsg, burnTime, sendTime);
        chatViewModel.sendTextMessage(input, quoteBean, isBurnMsg, burnTime, sendTime);
        if (isBurnMsg == 1) {
            isBurnMsg = 0;
            burnTime = 5;
        }
        Utils.hideView(rlReply, tvSend);
        Utils.showView(ivMore);
        quoteBean = null;
    }

    /**
     * Own avatar URL, filled on first use by createLocalTextMessage and updated from newMessage
     * when an echo carries a different one.
     */
    public String selfHeadUrl = "";

    /**
     * The local row has msgId 0 until the HTTP result or the socket echo supplies one. A quote
     * wins over burn: a quoted burn message gets type 10031, though isDestroy is still set.
     */
    private void createLocalTextMessage(String input, QuoteBean quoteBean, int isDestroy, int destroyTime, long sendTime) {
        ChatMessage message = new ChatMessage();
        message.setChatType(0);
        message.setSendTime(sendTime);
        if (MyApp.getContext().getUserInfo() != null) {
            message.setFromId(MyApp.getContext().getMyId());
            message.setFromName(MyApp.getContext().getUserInfo().getNickName());
            // portraitNew is preferred when present; otherwise portrait is used.
            if (TextUtils.isEmpty(selfHeadUrl)) {
                if (StringUtils.isNotNull(MyApp.getContext().getUserInfo().getPortraitNew())) {
                    selfHeadUrl =MyApp.getContext().getUserInfo().getPortraitNew();
                } else {
                    selfHeadUrl =MyApp.getContext().getUserInfo().getPortrait();
                }
            }
            message.setFromImg(selfHeadUrl);
        }
        message.setToId(userId);
        message.setToImg(icon);
        message.setToName(name);
        message.setContent(input);
        message.setIsDestroy(isDestroy);
        message.setDestroyTime(destroyTime);
        if (quoteBean != null) {
            message.setMsgType(10031);
            message.setQuoteContent(quoteBean.getQuoteContent());
            message.setQuoteMsgType(quoteBean.getQuoteMsgType());
            message.setQuoteNickName(quoteBean.getQuoteNickName());
        } else if (isDestroy == 1) {
            message.setMsgType(10025);
        } else {
            message.setMsgType(10000);
        }
        insertMessage(message);
    }

    @OnClick(2131297391)
    public void cancelReply() {
        Utils.hideView(rlReply, tvSend);
        Utils.showView(ivMore);
        quoteBean = null;
    }


    /**
     * Handles the gallery (188), camera (909), user info (RQ_REFRESH), voice call and file picker
     * results; anything other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each pick becomes a placeholder, LocalImageMessage for image MIME types and
        // LocalVideoMessage otherwise, with the current time as its id. The row is shown at once
        // and then uploaded.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() > 0) {
                for (LocalMedia localMedia : images) {
                    if (localMedia.getMimeType().contains("image/")) {
                        LocalImageMessage imageMessage = new LocalImageMessage(System.currentTimeMillis(),
                                localMedia.getNotEmptyPath());
                        imageMessage.setBurnTime(burnTime);
                        imageMessage.setIsBurnMsg(isBurnMsg);
                        insertMessage(imageMessage);
                        commonViewModel.uploadPics(imageMessage);
                    } else {
                        LocalImageMessage imageMessage = new LocalVideoMessage(System.currentTimeMillis(),
                                localMedia.getNotEmptyPath());
                        imageMessage.setBurnTime(burnTime);
                        imageMessage.setIsBurnMsg(isBurnMsg);
                        insertMessage(imageMessage);
                        commonViewModel.uploadPics(imageMessage);
                    }
                }
                // The burn setting applies to the whole batch and is reset once afterwards.
                if (isBurnMsg == 1) {
                    isBurnMsg = 0;
                    burnTime = 5;
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 909) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() > 0) {
                // Only the first capture is used.
                LocalMedia localMedia = images.get(0);
                if (localMedia.getMimeType().contains("image/")) {
                    LocalImageMessage imageMessage = new LocalImageMessage(System.currentTimeMillis(),
                            localMedia.getNotEmptyPath());
                    imageMessage.setBurnTime(burnTime);
                    imageMessage.setIsBurnMsg(isBurnMsg);
                    insertMessage(imageMessage);
                    commonViewModel.uploadPics(imageMessage);
                } else {
                    LocalImageMessage imageMessage = new LocalVideoMessage(System.currentTimeMillis(),
                            localMedia.getNotEmptyPath());
                    imageMessage.setBurnTime(burnTime);
                    imageMessage.setIsBurnMsg(isBurnMsg);
                    insertMessage(imageMessage);
                    commonViewModel.uploadPics(imageMessage);
                }
                if (isBurnMsg == 1) {
                    isBurnMsg = 0;
                    burnTime = 5;
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == RQ_REFRESH) {
            // DELETE_FRIEND is checked before CLEAR_RECORD, so a result carrying both closes the
            // screen.
            if (data != null) {
                if (data.getBooleanExtra(DELETE_FRIEND, false)) {
                    finish();
                } else if (data.getBooleanExtra(CLEAR_RECORD, false)) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == RQ_VOICE_CALL && resultCode == RESULT_OK && data != null) {
            // The call record returned by the call screen is appended as-is.
            insertMessage((ChatMessage) data.getParcelableExtra(EXTRA_VOICE_CALL_MSG));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_FILE && data != null) {
            // A single pick arrives as the intent's data, several as its ClipData; parseFiles
            // handles both.
            parseFiles(data);
        }
    }

    /**
     * Request code for the system file picker started in onPickFile.
     */
    public int REQUEST_CODE_FILE = 272;

    /**
     * Each Uri goes through sendFile independently, so one unreadable file does not stop the
     * others.
     */
    private void parseFiles(Intent data) {
        if (data.getData() != null) {
            sendFile(data.getData());
        } else {
            ClipData clipData = data.getClipData();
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
     * Resolves the Uri to a path and rejects files over 150 MB (157,286,400 bytes). It then hashes
     * the file to a hex MD5, which stays "" if reading fails. The placeholder is shown before the
     * upload starts.
     */
    private void sendFile(Uri data) {
        String filePath = null;
        try {
            filePath = FileUtils.getPath(this, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (filePath == null) {
            ToastUtils.show(getString(R.string.file_not_exist));
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                if (FileUtils.getFileSize(file) > 150 * 1024 * 1024) {
                    ToastUtils.showCenter(R.string.toast_file_is_too_large, 150L);
                } else {
                    String md5 = "";
                    try (FileInputStream fis = new FileInputStream(filePath)) {
                        md5 = new String(Hex.encodeHex(DigestUtils.md5(fis)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // When several files are picked at once, the field ends up holding the last
                    // placeholder.
                    insertMessage(localFileMessage_uploading = new LocalFileMessage(System.currentTimeMillis(),
                            file.getName(),
                            filePath,
                            FileUtils.getFileSize(file),
                            md5));
                    commonViewModel.uploadFiles(localFileMessage_uploading);
                }
            } else {
                ToastUtils.show(getString(R.string.file_not_exist));
            }
        }
    }

    /**
     * Unregisters from EventBus, detaches from the service, releases the player and cancels a file
     * upload that is still tracked.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
     * Removes the listener before unbinding, and resets mConnection so a later onResume can bind
     * again.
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
     * The player is released and nulled, which playVoice uses to tell whether anything is playing.
     */
    private void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public int getFriendId() {
        return userId;
    }

    /**
     * Removes a burned message from the list. The push must come from the peer or from oneself,
     * and the msgId is compared as an int.
     */
    private void burnMsg(JsonObject message) {
        JsonPrimitive fromId = message.getAsJsonPrimitive("fromId"); //好友ID
        if (fromId == null) {
            return;
        }
        if (fromId.getAsInt() != userId && fromId.getAsInt() != MyApp.getContext().getMyId()) {
            return;
        }
        JsonPrimitive msgId = message.getAsJsonPrimitive("msgId");
        if (msgId == null) {
            return;
        }
        for (int i = mItems.size() - 1; i >= 0; i--) {
            Object item = mItems.get(i);
            if (item instanceof ChatMessage) {
                if (((ChatMessage) item).getMsgId() == msgId.getAsInt()) {
                    mItems.remove(i);
                    mAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * Skipped when the typing setting is off or the sender is not this peer. Type 1 shows "name
     * typing" on one line, with p skipping the name and a space; anything else restores the
     * two-line online subtitle.
     */
    private void inputStateMessage(JsonObject message) {
        if (MMKVUtils.getInt("key_input_setting", 1) != 1) {
            return;
        }
        JsonPrimitive fromId = message.getAsJsonPrimitive("userId"); //好友ID
        if (fromId == null) {
            return;
        }
        if (fromId.getAsInt() != userId) {
            return;
        }
        JsonPrimitive type = message.getAsJsonPrimitive("type"); //1.开始输入
        if (type != null && type.getAsInt() == 1) {
            String title = String.format("%s %s", name, getString(R.string.inputting));
            SpannableString sp = new SpannableString(title);
            int p = name.length() + 1;
            int total = title.length();
            sp.setSpan(new
                    ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), p, total,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new RelativeSizeSpan(0.8f), p, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.NORMAL), p, total,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(sp);
        } else {
            String title = String.format("%s\n%s", name, isOnline == 1 ? getString(R.string.online) : getString(R.string.offline) + " " + DateUtils.getFormatDate(onlineTime, "yyyy/MM/dd HH:mm"));
            SpannableString sp = new SpannableString(title);
            int p = name.length() + 1;
            int total = title.length();
            sp.setSpan(new
                    ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), p, total,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new RelativeSizeSpan(0.8f), p, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.NORMAL), p, total,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(sp);
        }
    }

    /**
     * @param message 已读
     */
    private void readStateMessage(JsonObject message) {
        // Read pushes are ignored while read receipts are hidden, or when sender or receiver is
        // outside this conversation.
        if (!showReadState) {
            return;
        }
        JsonPrimitive fromId = message.getAsJsonPrimitive("fromId"); //好友ID
        if (fromId == null) {
            return;
        }
        if (fromId.getAsInt() != userId && fromId.getAsInt() != MyApp.getContext().getMyId()) {
            return;
        }
        JsonPrimitive toId = message.getAsJsonPrimitive("toId");
        if (toId == null) {
            return;
        }
        if (toId.getAsInt() != userId && toId.getAsInt() != MyApp.getContext().getMyId()) {
            return;
        }
        // Self 1 marks the copies this screen sent itself from setReadState and bindService.
        JsonPrimitive isSelf = message.getAsJsonPrimitive("self");
        if (isSelf != null) {
            if (isSelf.getAsInt() == 1) {
                return;
            }
        }

        long msgId = message.get("msgId").getAsLong();

        // Walking from the newest row, it marks status 0 as 1 on the given message and older ones,
        // and stops at the first older row already at 1. For ids 1 to 5 with statuses 1,0,0,0,0
        // and msgId 4: ids 4, 3 and 2 are marked, count is 3 and endIndex is 3, so rows 1 to 3
        // repaint.
        int endIndex = mItems.size() - 1;
        int count = 0;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            Object item = mItems.get(i);
            if (item instanceof ChatMessage) {
                ChatMessage message1 = (ChatMessage) item;
                if (message1.getMsgId() == msgId) {
                    if (message1.getMessageStatus() == 0) {
                        message1.setMessageStatus(1);
                    }
                    count++;
                    endIndex = i;
                    continue;
                } else {
                    // Rows newer than the pushed id are skipped rather than marked.
                    if (message1.getMessageStatus() == 1 && message1.getMsgId() < msgId) {
                        break;
                    }
                    if (message1.getMsgId() < msgId) {
                        count++;
                        if (message1.getMessageStatus() == 0) {
                            message1.setMessageStatus(1);
                        }
                    }
                }
            }
        }
        // If the exact msgId is not loaded, endIndex stays at the last row and the repaint range
        // ends there.
        if (count > 0) {
            mAdapter.notifyItemRangeChanged(endIndex + 1 - count, count, REFRESH_READ_STATE);
        }
    }

    /**
     * Own text-type echoes first replace the row with the same msgId, then try the stamping rule
     * below, and are otherwise appended. Own image, video and file echoes replace their
     * placeholder, matched by URL or by file id, or are appended. Everything else is appended, and
     * a read receipt follows in all cases.
     */
    private void newMessage(ChatMessage message) {
        boolean isRefresh = false;

        if (message.getMsgType() == 10000
                || message.getMsgType() == 10031
                || message.getMsgType() == 10025) {
            if (message.getFromId() == MyApp.getContext().getMyId()) {
                for (int j = mItems.size() - 1; j >= 0; j--) {
                    Object item = mItems.get(j);
                    if (item instanceof ChatMessage) {
                        ChatMessage imageMessage = (ChatMessage) item;
                        if (imageMessage.getFromId() == MyApp.getContext().getMyId()
                                && (imageMessage.getMsgType() == 10000
                                || imageMessage.getMsgType() == 10031
                                || imageMessage.getMsgType() == 10025)) {
                            if (imageMessage.getMsgId() == message.getMsgId()) {
                                // If the echo carries a different avatar, the cached selfHeadUrl
                                // is updated.
                                if (StringUtils.isNotNull(message.getFromImg()) && !message.getFromImg().equals(selfHeadUrl)) {
                                    selfHeadUrl = message.getFromImg();
                                    imageMessage.setFromImg(selfHeadUrl);
                                }
                                mItems.set(j, message);
                                mAdapter.notifyItemChanged(j);
                                isRefresh = true;
                                break;
                            }
                        }
                    }
                }
                // No row has this id yet, so the echo is taken to belong to the newest row,
                // provided that row is our own text-type message still without a server msgId.
                // That row is stamped with the server msgId instead of being replaced. Otherwise
                // the echo is appended.
                if (!isRefresh && !mItems.isEmpty()) {
                    Object item = mItems.get(mItems.size() - 1);
                    if (item instanceof ChatMessage) {
                        ChatMessage imageMessage = (ChatMessage) item;
                        if (imageMessage.getFromId() == MyApp.getContext().getMyId()
                                && (imageMessage.getMsgType() == 10000
                                || imageMessage.getMsgType() == 10031
                                || imageMessage.getMsgType() == 10025)
                                && imageMessage.getMsgId() == 0) {
                            if (StringUtils.isNotNull(message.getFromImg()) && !message.getFromImg().equals(selfHeadUrl)) {
                                selfHeadUrl = message.getFromImg();
                                imageMessage.setFromImg(selfHeadUrl);
                            }
                            imageMessage.setMsgId(message.getMsgId());
                            mAdapter.notifyItemChanged(mItems.size() - 1, "empty");
                            isRefresh = true;
                        }
                    }
                }
                if (!isRefresh) {
                    insertMessage(message);
                }
            } else {
                insertMessage(message);
            }
        } else if (message.getFromId() == MyApp.getContext().getMyId() &&
                (message.getMsgType() == 10001
                        || message.getMsgType() == 10036
                        || message.getMsgType() == 10035)) {
            // Image and video placeholders match when the echo's content equals their upload URL.
            // File placeholders match when the echo's FileBean JSON has the same id.
            for (int i = mItems.size() - 1; i >= 0; i--) {
                Object item = mItems.get(i);
                if (item instanceof LocalImageMessage
                        && message.getContent().equalsIgnoreCase(((LocalImageMessage) item).getUrl())) {
                    mItems.set(i, message);
                    mAdapter.notifyItemChanged(i);
                    isRefresh = true;
                    break;
                } else if (item instanceof LocalFileMessage && message.getMsgType() == 10035) {
                    FileBean fileBean = new Gson().fromJson(message.getContent(), FileBean.class);
                    if (((LocalFileMessage) item).getId() == fileBean.getId()) {
                        mItems.set(i, message);
                        mAdapter.notifyItemChanged(i);
                        isRefresh = true;
                        break;
                    }
                }
            }
            if (!isRefresh) {
                insertMessage(message);
            }
        } else {
            insertMessage(message);
        }
        setReadState();
    }

    /**
     * Updates only isOnline; the subtitle keeps the onlineTime from user info, and the typing
     * indicator is again left untouched.
     */
    private void refreshOnLineState(JsonObject message) {
        JsonPrimitive friendId = message.getAsJsonPrimitive("userId");
        if (friendId != null) {
            if (userId == friendId.getAsInt()) {
                JsonPrimitive onlineState = message.getAsJsonPrimitive("onlineState");
                if (onlineState != null) {
                    isOnline = onlineState.getAsInt();
                    if (!tvTitle.getText().toString().contains(getString(R.string.inputting))) {
                        String title = String.format("%s\n%s", name, isOnline == 1 ? getString(R.string.online) : getString(R.string.offline) + " " + DateUtils.getFormatDate(onlineTime, "yyyy/MM/dd HH:mm"));
                        SpannableString sp = new SpannableString(title);
                        int p = name.length() + 1;
                        int total = title.length();
                        sp.setSpan(new
                                ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), p, total,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new RelativeSizeSpan(0.8f), p, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new StyleSpan(Typeface.NORMAL), p, total,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitle.setText(sp);
                    }
                }
            }
        }
    }


    /**
     * Receives only the codes listed in the array below, and each handler runs on the UI thread.
     * Chat pushes must have chatType 0, and both fromId and toId must be this peer or oneself.
     */
    public MessageListener messageListener = new MessageListener((code, message) -> ChatMessageActivity.this.runOnUiThread(() -> {
        if (code == 10005) {
            inputStateMessage(message);
        } else if (code == 10017) {
            readStateMessage(message);
        } else if (code == 10040) {
            // A delete push for this one-to-one chat lists comma-separated ids. A trailing comma,
            // as onDeleteMsg sends, is dropped by split, so "5,9," gives 5 and 9.
            if (message.get("messageType") != null && message.get("messageType").getAsInt() == 0
                    && message.get("chatId") != null && message.get("chatId").getAsInt() == userId
                    && message.get("msgIds") != null) {
                String msgIds = message.get("msgIds").getAsString();
                if (TextUtils.isEmpty(msgIds)) {
                    return;
                }
                String[] msgIdArray = msgIds.split(",");
                if (Utils.isEmpty(msgIdArray)) {
                    return;
                }
                List<ChatMessage> deleteList = new ArrayList<>();
                for (String msgId : msgIdArray) {
                    for (Object o : mItems) {
                        if (o instanceof ChatMessage) {
                            ChatMessage chatMessage = (ChatMessage) o;
                            // Ids are compared after parsing as int, and all matches are collected
                            // before a single removal.
                            if (chatMessage.getMsgId() == Utils.parseSafeStringToInt(msgId)) {
                                deleteList.add(chatMessage);
                            }
                        }
                    }
                }
                if (!Utils.isEmpty(deleteList)) {
                    mItems.removeAll(deleteList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (code == 90001) {
            // This code triggers a fresh socket URL request, and the observer then reconnects.
            chatViewModel.requestSocketUrl();
        } else if (code == 10026) {
            refreshOnLineState(message);
        } else if (code == 10025) {
            JsonPrimitive destroyMsgType = message.getAsJsonPrimitive("destroyMsgType");
            if (destroyMsgType != null && destroyMsgType.getAsInt() != 10025) {
                // a destroy message carrying another type is shown as that type
                if (message.getAsJsonPrimitive("chatType") != null
                        && message.getAsJsonPrimitive("chatType").getAsInt() == 0) {
                    JsonPrimitive fromId = message.getAsJsonPrimitive("fromId");
                    JsonPrimitive toId = message.getAsJsonPrimitive("toId");
                    if (fromId != null && toId != null
                            && (fromId.getAsInt() == userId || fromId.getAsInt() == MyApp.getContext().getMyId())
                            && (toId.getAsInt() == userId || toId.getAsInt() == MyApp.getContext().getMyId())) {
                        ChatMessage socketMessage = new Gson().fromJson(message.toString(), ChatMessage.class);
                        socketMessage.setMsgType(destroyMsgType.getAsInt());
                        newMessage(socketMessage);
                    }
                }
            } else {
                // A push whose destroyMsgType is missing or equal to 10025 removes the burned
                // message.
                burnMsg(message);
            }
        } else if (code == 10000 || code == 10001 || code == 10013 || code == 10024 || code == 10027
                || code == 10028 || code == 10029 || code == 10030 || code == 10031
                || code == 10035 || code == 10036) {
            if (message.getAsJsonPrimitive("chatType") != null
                    && message.getAsJsonPrimitive("chatType").getAsInt() == 0) {
                JsonPrimitive fromId = message.getAsJsonPrimitive("fromId");
                JsonPrimitive toId = message.getAsJsonPrimitive("toId");
                if (fromId != null && toId != null
                        && (fromId.getAsInt() == userId || fromId.getAsInt() == MyApp.getContext().getMyId())
                        && (toId.getAsInt() == userId || toId.getAsInt() == MyApp.getContext().getMyId())) {
                    // Quote messages are parsed straight into ChatMessage; other codes are read as
                    // SocketMessage and packed by the view model.
                    if (code == 10031) {
                        ChatMessage chatMessage = new Gson().fromJson(message.toString(), ChatMessage.class);
                        if (chatMessage != null && !TextUtils.isEmpty(chatMessage.getContent())) {
                            newMessage(chatMessage);
                        }
                    } else {
                        SocketMessage socketMessage = new Gson().fromJson(message.toString(), SocketMessage.class);
                        if (socketMessage != null && !TextUtils.isEmpty(socketMessage.getContent())) {
                            // Recalls replace the original row in place. Type 10013 rows are
                            // appended directly, without newMessage's matching and without the
                            // read receipt.
                            if (socketMessage.getMsgType() == 10024) {
                                recallMessage(chatViewModel.packingMessage(code, socketMessage));
                            } else if (socketMessage.getMsgType() == 10013) {
                                insertMessage(chatViewModel.packingMessage(code, socketMessage));
                            } else {
                                newMessage(chatViewModel.packingMessage(code, socketMessage));
                            }
                        }
                    }
                }
            }
        }
    }), new Integer[]{10000, 10001, 10027, 10030, 10028, 10029, 10036, 10035, 10025, 10005, 10017,
            10013, 10024, 10026, 10031, 90001, 10040});


    /**
     * On connect, it stores the binder, attaches the listener and sends a self-marked 10017 whose
     * msgId is Integer.MAX_VALUE (2147483647) instead of a row id.
     */
    private void bindService() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBinder = (ImService.IMBinder) service;
                mBinder.getService().addMessageListener(messageListener);
                mBinder.getService().sendMessage("{\"code\":" + 10017
                        + ",\"data\":{\"fromId\":" + MyApp.getContext().getMyId()
                        + ",\"msgId\":" + Integer.MAX_VALUE
                        + ",\"self\":1"
                        + ",\"toId\":" + userId + "}}");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(this, ImService.class);
        // BIND_AUTO_CREATE creates the service if needed; onServiceDisconnected leaves mBinder as
        // it was.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    /**
     * Read from settings in initMessageViewBinder; gates readStateMessage and is passed to the
     * own-message binders.
     */
    public boolean showReadState;

    /**
     * 语音
     */

    /**
     * 开始录音
     */
    public void startRecord() {
        // Records AAC audio in an MPEG-4 file named from the current time (for example
        // 20240101_093000.m4a) under the app's external cache "voice" folder. voicePath keeps that
        // file for upload or deletion.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOnInfoListener((mr, what, extra) -> {
            });
            CharSequence timeNow = DateFormat.format("yyyyMMdd_HHmmss",
                    Calendar.getInstance(Locale.getDefault()));
            String fileName = timeNow + ".m4a";
            File loc = new File(getExternalCacheDir() + "/voice/");
            if (!loc.exists()) {
                loc.mkdirs();
            }
            voicePath = getExternalCacheDir() + "/voice/" + fileName;
            mMediaRecorder.setOutputFile(voicePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            updateMicStatus();
            // Both the base and every later difference use System.currentTimeMillis, so elapsed
            // time is wall-clock milliseconds.
            mVoiceTimer.setBase(System.currentTimeMillis());
            mVoiceTimer.setOnChronometerTickListener(chronometer -> {
                long time = System.currentTimeMillis() - chronometer.getBase();

                Date date = new Date(time);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss",
                        Locale.getDefault());
                // Formatting elapsed milliseconds as a UTC date yields minutes and seconds: 65000
                // becomes 01:05.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                mVoiceTimer.setText(simpleDateFormat.format(date));

                // After 60.5 seconds the recording stops and uploads on its own, and the touch
                // listener is dropped so the finger's release does nothing more.
                if (time > 60500) {
                    tvVoiceState.setOnTouchListener(null);
                    Utils.hideView(llCutDown, llSpeakState, tvCancelState);
                    if (stopRecord() && new File(voicePath).exists()) {
                        chatViewModel.uploadVoice(voicePath);
                    }
                } else if (time >= 55000) {
                    // From 55 seconds on, the countdown shows 60 minus whole elapsed seconds:
                    // 57300 ms gives 3.
                    int cutDown = (int) (60 - time / 1000);
                    tvCutDownTip.setText(cutDown + "");
                    Utils.showView(llCutDown);
                }
            });
            mVoiceTimer.start();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // If setup fails, the recorder is released and the bar stays in idle state.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        switchVoiceState(true);
    }

    private void updateMicStatus() {
        if (mMediaRecorder != null && microphone != null) {
            // Level is log10(amplitude / 600) × 100, capped at 100. Amplitude 1800 gives ratio 3
            // and level 47; amplitude 6000 or more gives 100; a ratio of 1 or less shows 10.
            int ratio = mMediaRecorder.getMaxAmplitude() / BASE;
            int db = 0;
            if (ratio > 1){
                db = (int) (Math.log10(ratio) * 100);
                if (db > 100) {
                    db = 100;
                }
                microphone.setProgress(db);
            } else {
                microphone.setProgress((float) 10);
            }
            // Keeps polling every SPACE ms until stopRecord removes the callback or the recorder
            // is nulled.
            microphone.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }


    /**
     * 停止录音
     */
    public boolean stopRecord() {
        // Returns true only for a clip longer than one second; shorter clips are deleted.
        // MediaRecorder.stop throws a RuntimeException when no audio was captured, which also
        // deletes the file and returns false.
        switchVoiceState(false);
        microphone.removeCallbacks(mUpdateMicStatusTimer);
        long diff = System.currentTimeMillis() - mVoiceTimer.getBase();
        mVoiceTimer.stop();
        if (mMediaRecorder == null) {
            return false;
        }
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            boolean valid = diff > 1000;
            if (!valid)
                deleteFile();
            return valid;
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
     * 放弃
     */
    public void cancelRecord() {
        // Discards the clip. The file is deleted whether or not stopping the recorder throws.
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

    private void deleteFile() {
        File file = new File(voicePath);
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * A new intent closes this instance and starts a fresh one, so initData runs again for the new
     * peer.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    /**
     * Requests a call signature once while initTRTCing is false, and only when an own id is known.
     */
    private void initCall() {
        if (!initTRTCing && MyApp.getContext().getMyId() != 0) {
            initTRTCing = true;
            userViewModel.requestChatUserSig();
        }
    }

    /**
     * Swaps the input bar for the multi-select bar and closes every panel. noScroll makes the
     * layout listener skip the pass caused by hiding the input.
     */
    private void showForwardBtn(boolean show) {
        AccountUtil.MESSAGE_IS_FORWARD_TYPE = show;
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

    /**
     * Non-forwardable picks are left out. If none remain, a toast ends it; if some were left out,
     * a dialog asks before forwarding the rest.
     */
    private void doForward() {
        ArrayList<ChatMessage> list = new ArrayList<>();
        boolean showDialog = false;
        for (int i = 0; i < forwardList.size(); i++) {
            if (Utils.enableForward(forwardList.valueAt(i).getMsgType())) {
                list.add(forwardList.valueAt(i));
            } else {
                showDialog = true;
            }
        }
        if (showDialog) {
            if (list.size() == 0) {
                ToastUtils.show(R.string.toast_forward_limit_tip);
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

    private void startForward(ArrayList<ChatMessage> list) {
        ForwardActivity.enter(this, list);
        // Multi-select closes one second after the forward screen opens.
        new Handler().postDelayed(this::onCancelForwardClick, 1000);
    }

    @OnClick(R.id.tv_forward)
    public void onForwardClick() {
        doForward();
    }

    @OnClick(R.id.tv_multiple_delete)
    public void onDeleteMsg() {
        showConfirmDelete(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // Joins each pick's getMessageId with a trailing comma, for example "5,9,"; the
                // rows are removed when the 10040 push comes back.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < forwardList.size(); i++) {
                    builder.append(forwardList.valueAt(i).getMessageId()).append(",");
                }
                mBinder.getService().sendOneMessage("{\"code\":" + 10040
                        + ",\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\""
                        + ",\"chatId\":" + userId + ""
                        + ",\"msgIds\":\"" + builder.toString() + "\""
                        + ",\"messageType\":" + 0
                        + "}}");

                showForwardBtn(false);
                showMultiSelect(false, null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Leaves multi-select; the rows' selected flags are not reset by this call.
     */
    @OnClick(R.id.tv_cancel)
    public void onCancelForwardClick() {
        showForwardBtn(false);
        showMultiSelect(false, null);
    }


    /**
     * From here until the next onResume, setReadState sends nothing.
     */
    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    /**
     * Scrolls to one row above the target so it is not pinned at the top edge. After 300 ms the
     * row repaints with the "refresh_show_self" payload.
     */
    private void findMsgAndScrollToIt(long msgId) {
        if (Utils.isEmpty(mItems)) {
            return;
        }
        int pos = -1;
        int index = 0;
        for (Object item : mItems) {
            if (item instanceof ChatMessage) {
                ChatMessage message = (ChatMessage) item;
                if (message.getMsgId() == msgId) {
                    pos = index;
                    break;
                }
            }
            index++;
        }
        if (pos != -1) {
            mRecyclerView.smoothScrollToPosition(pos > 0 ? pos - 1 : pos);
            int finalFindIndex = pos;
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(finalFindIndex, "refresh_show_self");
                }
            }, 300);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }

    /**
     * Checks from the top of the list.
     */
    private boolean notContainsMsg(ChatMessage item) {
        return notContainsMsg(item, false);
    }

    /**
     * Compares getMessageId across all rows; isBottom only changes the direction of the scan,
     * starting from the newest row. An empty list returns true.
     */
    private boolean notContainsMsg(ChatMessage item, boolean isBottom) {
        if (Utils.isEmpty(mItems)) {
            return true;
        }
        int start = 0;
        int end = mItems.size();
        int increment = 1;
        if (isBottom) {
            start = mItems.size() - 1;
            end = 0;
            increment = -1;
        }
        // Counts down to 0 inclusive when scanning from the bottom, and up to size - 1 otherwise.
        for (int i = start; isBottom ? i >= end : i < end; i = i + increment) {
            Object message = mItems.get(i);
            if (message instanceof ChatMessage) {
                if (((ChatMessage) message).getMessageId() == item.getMessageId()) {
                    return false;
                }
            }
        }
        return true;
    }
}
