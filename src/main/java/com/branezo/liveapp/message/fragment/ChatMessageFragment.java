/*
 * Runs a one-to-one chat screen inside LiveRoomActivity. It pages history into mItems, picks a
 * view binder for each item by message type and sender, and sends text, quotes, images, videos,
 * files and recorded voice. Outgoing items are inserted locally first, then replaced or patched in
 * place when a view-model result or a socket echo arrives, matched by send time, URL, file id or
 * msgId. Socket frames reach messageListener, which keeps only this conversation and inserts,
 * replaces, recalls, deletes or marks items read. Typing state, read receipts and deletes go out
 * as hand-built JSON through the activity's service binder.
 */
package com.branezo.liveapp.message.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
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
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.MMKVUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.FileDetailActivity;
import com.branezo.liveapp.message.activity.ForwardActivity;
import com.branezo.liveapp.message.activity.MessageImageViewerActivity;
import com.branezo.liveapp.message.activity.UserDetailActivity;
import com.branezo.liveapp.message.dao.DbController;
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
 * 消息聊天
 */
public class ChatMessageFragment extends BaseRecyclerViewFragment {

    /**
     * Argument keys written by newInstance. initViews reads them back only when
     * LoginService.isAutoLogin() is true, so a logged-out screen leaves userId at 0 until
     * setChatId or a login result supplies it.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    /**
     * Key of the Parcelable ChatMessage extra read from an RQ_VOICE_CALL result and appended to
     * the list by insertMessage.
     */
    public static final String EXTRA_VOICE_CALL_MSG = "extra_voice_call_msg";
    /**
     * Holds the same text as the payload literal passed to notifyItemChanged and
     * notifyItemRangeChanged when only the read-state part of a bubble has to be redrawn.
     */
    public static final String REFRESH_READ_STATE = "refresh_read_state";

    /**
     * Minimum gap in milliseconds between two text sends. sendTextMessage rejects a send made 1999
     * ms after the last one and accepts one made 2000 ms after it.
     */
    public static final int LIMIT_SEND_TIME = 2000;
    /**
     * Request codes handled in onActivityResult. The picker results use the literal codes 188 for
     * the gallery and 909 for the camera, and files use REQUEST_CODE_FILE.
     */
    public static final int RQ_LOGIN = 80978;
    public static final int RQ_REFRESH = 8765;
    public static final int RQ_VOICE_CALL = 8768;


    /**
     * Root view handed to the emotion keyboard as its root. Its rl_header child is hidden in
     * initViews and shown only while multi-select is active.
     */
    @BindView(R.id.ll_root)
    public LinearLayout mRoot;


    /**
     * Level meter fed by updateMicStatus every SPACE milliseconds while a recording runs.
     */
    @BindView(R.id.mic_phone)
    public Microphone microphone;
    /**
     * Recording overlay shown by showVoiceInput and hidden when the finger is lifted, when the
     * gesture is cancelled, or when the 60-second limit stops the recording.
     */
    @BindView(R.id.ll_speak_state)
    public LinearLayout llSpeakState;
    /**
     * Shown instead of the microphone while the finger is more than 200 px above the hold button,
     * so that a release at that point cancels the recording.
     */
    @BindView(R.id.tv_state_cancel)
    public TextView tvCancelState;
    @BindView(R.id.tv_tip_cancel)
    public TextView tvTipCancel;
    /**
     * Countdown box shown once a recording reaches 55 s; tvCutDownTip shows the whole seconds
     * left.
     */
    @BindView(R.id.ll_voice_cut_down)
    public LinearLayout llCutDown;
    @BindView(R.id.tv_voice_cut_down_tip)
    public TextView tvCutDownTip;
    /**
     * Recording timer. Its base is set from System.currentTimeMillis(), and the tick listener in
     * startRecord writes its own mm:ss text on every tick, so both the display and stopRecord
     * measure against that same clock.
     */
    @BindView(R.id.tv_timer)
    public Chronometer mVoiceTimer;
    /**
     * Too-short notice, shown for 2 s when stopRecord reports a clip of 1000 ms or less, or when
     * the recorded file is missing.
     */
    @BindView(R.id.voice_too_short)
    public TextView tvVoiceShort;
    /**
     * Hold-to-talk button, visible only in voice mode. A long press starts recording and the touch
     * listener then handles the rest of the gesture.
     */
    @BindView(R.id.tv_voice_state)
    public TextView tvVoiceState;

    /**
     * Watched by a layout-change listener in initViews that scrolls to the newest message when
     * this layout moves up.
     */
    @BindView(R.id.input_layout)
    public LinearLayout inputLayout;
    /**
     * Text input. Its content drives the typing-state frames and the send/more button swap, and it
     * is saved as a draft in onPause.
     */
    @BindView(R.id.edit_chat)
    public EditText etChat;
    @BindView(R.id.iv_voice)
    public ImageView ivVoiceBtn;
    @BindView(R.id.iv_emoji)
    public ImageView ivEmoji;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.layout_input)
    public RelativeLayout layoutInput;

    /**
     * Batch action bar with delete and forward, shown only in multi-select mode.
     */
    @BindView(R.id.ll_multiple_menu)
    public LinearLayout llMultipleMenu;
    /**
     * Attachment panel. Its height is set to the keyboard height reported by the emotion keyboard,
     * and it is hidden whenever the keyboard, the emoji panel or a scroll takes over.
     */
    @BindView(R.id.more_menu)
    public GridLayout moreMenu;
    @BindView(R.id.emotion_chat)
    public EmotionLayout emotionLayout;


    @BindView(R.id.tv_burn_msg)
    public TextView tvBurnMsg;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;
    @BindView(R.id.tv_photo)
    public TextView tvPhoto;


    /**
     * Reply preview bar. While it is visible, an empty input keeps tvSend showing instead of
     * swapping back to ivMore.
     */
    @BindView(R.id.rl_reply)
    public RelativeLayout rlReply;
    @BindView(R.id.tv_reply)
    public TextView tvReply;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.tv_multiple_delete)
    public TextView tvMultipleDelete;
    @BindView(R.id.tv_forward)
    public TextView tvForward;

    /**
     * Dialog whose confirmed choice is copied into isBurnMsg and burnTime for the next outgoing
     * message.
     */
    public BurnAfterReadingDialog burnDialog;

    /**
     * View models scoped to this fragment through ViewModelProvider(this); their results come back
     * through the observers registered in initViewModel.
     */
    public ContactViewModel contactViewModel;
    public ChatViewModel chatViewModel;
    public CommonViewModel commonViewModel;
    public UserViewModel userViewModel;
    /**
     * The single voice player. playVoice stops and releases any earlier player first, so at most
     * one clip plays at a time.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Created lazily in startRecord and set to null again after a stop, a cancel or a failed
     * start.
     */
    public MediaRecorder mMediaRecorder;
    /**
     * Full path of the current recording under the external cache voice folder. It is read again
     * for upload and by deleteFile.
     */
    public String voicePath;
    /**
     * Content of the voice message played most recently; refreshLast uses it to find that bubble
     * and clear its playing flag.
     */
    public String lastVoice;
    /**
     * Peer presence data, updated from the user-info query only while the key_online_setting
     * preference is 1.
     */
    public long onlineTime;
    /**
     * msgId of the oldest item of the last refresh page, or of the newest item of the last
     * load-more page. A non-zero value means a page has arrived before, so an empty page then
     * shows the no-more-history toast.
     */
    public long lastMsgId;
    /**
     * Time of the last accepted text send, compared against LIMIT_SEND_TIME.
     */
    public long lastSendTime = 0;

    /**
     * Ensures one extra scroll to the bottom after the first history page has been applied.
     */
    public boolean isFirstPage = true;
    /**
     * True once typing state 1 has been sent. It keeps setInputState(userId, 1) to one frame per
     * burst of typing, until the input empties or the fragment pauses.
     */
    public boolean isInputing = false;

    /**
     * Peer user id. A value of 0 makes initData show the empty state instead of loading.
     */
    public int userId;
    public int isOnline;
    /**
     * When isBurnMsg is 1 the next send is burn-after-reading with burnTime. Every send path
     * resets the pair to 0 and 5 afterwards, so the choice covers a single text, a single voice
     * clip, or every item of one picker result.
     */
    public int isBurnMsg;
    public int burnTime;

    /**
     * Peer display name and portrait. Peer-side binders receive this icon field, and the user-info
     * query may overwrite both.
     */
    public String name;
    public String icon;
    /**
     * Own avatar URL, filled on the first local text and updated when an echoed message carries a
     * different fromImg.
     */
    public String selfHeadUrl;

    /**
     * Keeps initMessageViewBinder to a single registration per fragment. It is reset to false only
     * when the user-info fetch fails, so a later call can try again.
     */
    public boolean isRegisteredView;
    /**
     * Pending quote set by replyMessage. While it is non-null the next text becomes type 10031 and
     * carries the quote fields.
     */
    public QuoteBean quoteBean;
    /**
     * Last file handed to uploadFiles. The upload result observer clears it, and onDestroy cancels
     * its upload if it is still set.
     */
    public LocalFileMessage localFileMessage_uploading;

    /**
     * Read from key_read_setting when the binders are built. When false, readStateMessage ignores
     * receipts, and the value is also passed to the self-side binders.
     */
    public boolean showReadState;

    /**
     * Creates the fragment with the peer id and name in its arguments; initViews reads them back.
     */
    public static ChatMessageFragment newInstance(int userId, String userName) {
        ChatMessageFragment fragment = new ChatMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID, userId);
        bundle.putString(EXTRA_USER_NAME, userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept in a field so that stopRecord can remove this exact Runnable with removeCallbacks and
     * end the polling loop.
     */
    public final Runnable mUpdateMicStatusTimer = this::updateMicStatus;


    /**
     * Converts the recorder's peak amplitude into a 10 to 100 meter value and reschedules itself.
     * It stops on its own once the recorder or the meter is null.
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null && microphone != null) {
            // Worked values: an amplitude of 1800 gives 1800/600 = 3 and log10(3)*100 ≈ 47. An
            // amplitude of 6000 gives 10, which maps to 100. Anything below 1200 gives a quotient
            // of 0 or 1 and falls to the floor of 10. Anything above 6000 is capped at 100.
            int vuSize = mMediaRecorder.getMaxAmplitude() / BASE;
            if (vuSize > 1) {
                int db = (int) (Math.log10(vuSize) * 100);
                if (db > 100) {
                    db = 100;
                }
                microphone.setProgress(db);
            } else {
                microphone.setProgress(10f);
            }

            // Reposts on the meter view every SPACE (100) ms. The loop ends when stopRecord
            // removes the callback or when a later run finds the recorder null.
            microphone.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * Pull-to-refresh asks for older history before the msgId of the first ChatMessage in the
     * list, which is the oldest item shown. Local image, video and file items are skipped by the
     * instanceof check.
     */
    @Override
    public void refresh() {
        long id = 0;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) != null && mItems.get(i) instanceof ChatMessage) {
                id = ((ChatMessage) mItems.get(i)).getMsgId();
                break;
            }
        }

        // An id of 0, meaning either no ChatMessage in the list or a first ChatMessage with no
        // server id yet, ends the refresh as failed and disables further pulls.
        if (id != 0) {
            chatViewModel.requestChatHistory(id, 0L, null);
        } else {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.setEnableRefresh(false);
            ToastUtils.showCenter(R.string.toast_no_more_chat_history);
        }
    }

    /**
     * Left empty because initViews disables load-more on the refresh layout.
     */
    @Override
    public void loadMore() {
    }



    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // A plain vertical list that is not reversed. The newest message sits at the end of
        // mItems, so scrolling to getItemCount() - 1 shows it.
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onSecondResume() {

    }

    /**
     * The view models and their observers are created before any view exists, so results that
     * arrive while the views are being built are not lost.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        // EventBus throws when the same subscriber registers twice, so registration is guarded. It
        // feeds handleSelector.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLazyLoad() {


    }


    /**
     * Coordinates the soft keyboard, the emoji panel and the switch button. It is built in
     * initViews and forwarded onResume and onPause.
     */
    public EmotionKeyBroad emotionKeyBroad;
    public boolean initTRTCing = false;
    public boolean isResumed = false;
    /**
     * BASE divides the recorder's amplitude in updateMicStatus, and SPACE is that method's polling
     * interval in milliseconds.
     */
    public int BASE = 600;
    public int SPACE = 100;

    /**
     * Wires the input area, the emoji keyboard, the scroll behaviour and the list. When logged in
     * it also reads the arguments and registers the binders; otherwise it shows a login prompt.
     */
    @Override
    public void initViews() {
        super.initViews();
        // The header holds the multi-select controls, so it starts hidden and only
        // showForwardBtn(true) reveals it.
        Utils.hideView(mRoot.findViewById(R.id.rl_header));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

        // The emoji map is filled from name to unicode string so that selectable message text can
        // resolve emoji names.
        RichText.initCacheDir(MyApp.getContext());
        List<EmojiEntry>mDatas = SelectEmojiManager.getEmojiEntries();

        // Resets the process-wide forward flag so a newly opened chat never starts in multi-select
        // mode.
        AccountUtil.MESSAGE_IS_FORWARD_TYPE = false;
        for (int i = 0; i < mDatas.size(); i++) {
            SelectTextHelper.Companion.putEmojiMap(mDatas.get(i).getName(), String.valueOf(mDatas.get(i).getUnicode()));
        }
        // With no item animator, the in-place swaps of local bubbles for server messages redraw at
        // once, without a change animation.
        mRecyclerView.setItemAnimator(null);

        // The input wraps and grows up to 4 lines; voice mode narrows it to 1 line and showInput
        // restores 4.
        etChat.setHorizontallyScrolling(false);
        etChat.setMaxLines(4);
        emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            public boolean controlShowKeyBroad() {
                return false;
            }
        };
        // A sticker is sent as an image whose URL is already known, so it goes straight to
        // sendImageMessage with no upload and no local bubble. It shows up once the echo reaches
        // newMessage, which finds no matching local image and appends it.
        EmotionKit.setStickerListener(item -> {
            LocalImageMessage localImageMessage = new LocalImageMessage();
            localImageMessage.setUrl(item.getUrl());
            localImageMessage.setId(System.currentTimeMillis());
            sendImageMessage(localImageMessage);
        });
        emotionKeyBroad.setRootView(mRoot)
                .setInputLayout(inputLayout)
                .setEmotionLayout(emotionLayout)
                .setEditText(etChat)
                .setSwitchButton(ivEmoji,R.drawable.ic_dialogue_expression,R.drawable.ic_dialogue_keyborad)
                .build(MyApp.getContext());
        // Emoji panel actions go back into etChat. Backspace is simulated with a DEL key event, so
        // the EditText removes one unit before the cursor exactly as the keyboard would.
        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                etChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString spannableString) {
                // A selection may run backwards when the anchor is after the cursor, so min and
                // max give the span to replace. A negative start means there is no cursor, and
                // then the emoji is appended.
                final int start = etChat.getSelectionStart();
                int end = etChat.getSelectionEnd();

                if (start < 0) {
                    etChat.append(spannableString);
                } else {
                    etChat.getText().replace(Math.min(start, end), Math.max(start, end), spannableString, 0, spannableString.length());
                }
            }

            @Override
            public void onSendClick() {
                sendTextMessage();
            }
        });
        // Showing the keyboard, by either route, closes the attachment panel and, if voice mode is
        // on, leaves it by deselecting the voice toggle and restoring the text input.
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
            public void onShowKeyBroad() {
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
            public void onGetHeight(int h) {
                // The attachment panel takes the measured keyboard height so that swapping between
                // them does not move the input bar.
                moreMenu.getLayoutParams().height = h;
            }
        });
        // Scrolls to the newest message when the input bar moves up. For example, oldTop 1800 and
        // top 1100 give dy = 700 and a scroll, while a downward move is clamped to 0 and ignored.
        // An oldTop of 0 is the first layout. noScroll skips exactly one change, the one caused
        // when showForwardBtn(true) hides the keyboard.
        inputLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (noScroll) {
                noScroll = false;
                return;
            }
            if (oldTop != 0 && oldTop != top) {
                int dy = oldTop - top;
                if (dy < 0) {
                    dy = 0;
                }

                if (dy > 0) {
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

            // Keeps the typing indicator and the button swap in step with the text. An empty input
            // sends state 0 and clears isInputing; the first non-empty change sends state 1 once.
            // tvSend stays visible for an empty input while a reply is pending.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    setInputState(userId, 0);
                    isInputing = false;
                    if (rlReply.getVisibility() == View.GONE) {
                        Utils.hideView(tvSend);
                        Utils.showView(ivMore);
                    }
                } else if (!isInputing) {
                    isInputing = true;
                    setInputState(userId, 1);
                    Utils.hideView(ivMore);
                    Utils.showView(tvSend);
                }
            }
        });
        // Any drag or fling collapses the keyboard, the emoji panel and the attachment panel, and
        // drops focus, so the list gets the full height.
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

        // A tap on the empty margin of the list collapses the input panels the same way a scroll
        // does.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, view -> {
            emotionKeyBroad.hideKeyBroad();
            Utils.hideView(moreMenu);
            etChat.clearFocus();
        });
        // Logged in: load the arguments and register the binders; initData then runs from
        // onResume. Logged out: show an error state whose button starts LoginActivity for
        // RQ_LOGIN, and onActivityResult finishes the setup on success.
        if (LoginService.isAutoLogin()) {
            mStateLayout.showContent(R.id.ll_speak_state, R.id.ll_voice_cut_down, R.id.tv_state_cancel, R.id.voice_too_short);
            userId = getArguments().getInt(EXTRA_USER_ID);
            name = getArguments().getString(EXTRA_USER_NAME);
            initMessageViewBinder();
        }  else  {

            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.icon_fr_message_no_login),
                    "您还未登录账户，无法与好友聊天！",
                    ResourceUtils.getString(R.string.to_login), v -> LoginActivity.enterLoginResult(getActivity(), RQ_LOGIN));

        }
    }

    /**
     * Creates the four view models and registers every result observer. Most use observe(this),
     * but the history and send-result observers use observeForever and are delivered whatever the
     * fragment's lifecycle state.
     */
    private void initViewModel() {
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The signature result is used only to report an error when its data is empty.
        userViewModel.chatUserSigResult().observe(this, result -> {
            if (result == null || TextUtils.isEmpty(result.getData())) {
                ToastUtils.showCenter(R.string.toast_user_id_is_error);
            }
        });

        // The re-edit result for a recalled message puts its text back into the input with the
        // cursor at the end. A failure shows the server's message, or a generic server error if
        // there is none.
        chatViewModel.observerReEditMsgInfoResult().observe(this, new Observer<BaseResponseBean<ChatMessage>>() {
            @Override
            public void onChanged(BaseResponseBean<ChatMessage> result) {
                if (result == null || !result.isOk() || result.getData() == null) {
                    if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.showCenter(result.getMsg());
                    } else {
                        ToastUtils.showCenter(R.string.toast_server_error);
                    }

                    return;
                }
                if (TextUtils.isEmpty(result.getData().getContent())) {
                    ToastUtils.showCenter(R.string.toast_server_error);
                    return;
                }
                etChat.setText(result.getData().getContent());
                etChat.setSelection(result.getData().getContent().length());
            }
        });
        chatViewModel.observerReCallMessageHttpResult().observe(this, this::recallMessageHttpResult);
        // An empty socket URL shows the connect-failed toast. Otherwise a running ImService is
        // told to reconnect, or the service is started and messageListener is bound. The loading
        // dialog is closed in every case.
        chatViewModel.socketEntityResult().observe(this, result -> {
            if (!TextUtils.isEmpty(result)) {
                if (AppUtil.isServiceRunning(getActivity(), ImService.class)) {
                    if (getActivity() != null) {
                        ((LiveRoomActivity) getActivity()).reconnect(result);
                    }

                }
                else {
                    AppUtil.startImService(result);
                    if (getActivity() != null) {
                        ((LiveRoomActivity) getActivity()).bindService(messageListener);
                    }
                }
            } else {
                ToastUtils.showCenter(R.string.coonect_fail);
            }
            dismissLoading();
        });
        // Applies one page of history. A failed or empty page finishes the active refresh or
        // load-more as failed and disables it. A page that does arrive is marked read up to the
        // server's lastMsgId, checked for overlap, then prepended (refresh) or appended (load
        // more), and finally saved to the local database.
        chatViewModel.observeChatHistoryResult().observeForever(result -> {
            if (result == null || !result.isOk()) {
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
                return;
            }

            if (Utils.isEmpty(result.getData().getList())) {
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
                return;
            }
            // Every message with msgId <= read gets status 1; with read = 120, ids 118 and 120 are
            // marked and 121 is not. A refresh page is first sorted oldest-first by sendTime, so
            // element 0 becomes lastMsgId.
            long read = result.getData().getLastMsgId();
            if (mRefreshLayout.getState() != RefreshState.Loading) {
                Collections.sort(result.getData().getList(),(o1, o2) -> Long.compare(o1.getSendTime(),o2.getSendTime()));
                lastMsgId = result.getData().getList().get(0).getMsgId();
            } else {
                lastMsgId = result.getData().getList().get(result.getData().getList().size() - 1).getMsgId();
            }

            for (int i = 0; i < result.getData().getList().size(); i++) {
                if (result.getData().getList().get(i).getMsgId() <= read) {
                    result.getData().getList().get(i).setMessageStatus(1);
                }
            }

            if (mRefreshLayout.getState() == RefreshState.Loading) {
                // Only the first and last messages of the page are checked against mItems by
                // getMessageId. If either one is already present, the whole page is dropped rather
                // than merged.
                if (notContainsMsg(result.getData().getList().get(0)) && notContainsMsg(result.getData().getList().get(result.getData().getList().size() - 1), true)) {
                    mItems.addAll(result.getData().getList());
                    mAdapter.notifyItemRangeInserted(mItems.size() - result.getData().getList().size(), result.getData().getList().size());
                }
                mRefreshLayout.finishLoadMore(true);
                if (mItems.size() > 0 && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                }
            } else {
                if (notContainsMsg(result.getData().getList().get(0)) && notContainsMsg(result.getData().getList().get(result.getData().getList().size() - 1), true)) {
                    // Older history goes to the front of the list, and the range insert keeps
                    // every existing row in place.
                    mItems.addAll(0, result.getData().getList());
                    mAdapter.notifyItemRangeInserted(0, result.getData().getList().size());
                }
                mRefreshLayout.finishRefresh(true);
                if (mItems.size() > 0 && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }

            if (isFirstPage) {
                isFirstPage = false;
                if (mItems.size() > 0 && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
            // After any page the read receipt is resent for the newest message, provided the
            // fragment is resumed and the binder is present.
            setReadState();
            DbController.getInstance(MyApp.getContext()).saveMessage(result.getData().getList());
        });
        // After upload, the clip's length is measured by opening the returned URL with MediaPlayer
        // and is sent in whole seconds, so 4999 ms becomes 4. A player that fails to open gives 0.
        // The one-shot burn settings are reset afterwards.
        chatViewModel.observeUploadVoiceResult().observe(this, result -> {
            if (result == null || TextUtils.isEmpty(result.getData())) {
                return;
            }
            MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(result.getData()));
            int duration = 0;
            if (mediaPlayer != null) {
                duration = mediaPlayer.getDuration();
                mediaPlayer.release();
            }
            chatViewModel.sendVoice(result.getData(), duration / 1000, isBurnMsg, burnTime);
            if (isBurnMsg == 1) {
                isBurnMsg = 0;
                burnTime = 5;
            }
        });

        // Goes past the early return only when the result is not OK but still carries data with
        // content. That content is parsed as file JSON, and the local file bubble with the same id
        // is replaced by a failed ChatMessage built from the result.
        chatViewModel.sendFileMessageResult().observeForever(result -> {
            if (result == null || result.isOk() || result.getData() == null || result.getData().getContent() == null) {
                if (result != null && !result.isOk() && !TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showCenter(result.getMsg());
                }
                return;
            }

            for (int j = mItems.size() - 1; j >= 0; j--) {
                if (mItems.get(j) instanceof LocalFileMessage) {
                    FileBean fileBean = new Gson().fromJson(result.getData().getContent(), FileBean.class);
                    if (((LocalFileMessage) mItems.get(j)).getId() == fileBean.getId()) {
                        ChatMessage item = getFailMessage(result.getData());
                        mItems.set(j, item);
                        mAdapter.notifyItemChanged(j);
                        return;
                    }
                }
            }
        });

        // A result with data is turned into a ChatMessage. It replaces the newest
        // LocalImageMessage whose URL equals the result content, compared without case. A result
        // without data only shows its server message when it is not OK.
        chatViewModel.sendImageMessageResult().observeForever(result -> {
            if (result == null) {
                ToastUtils.showCenter(R.string.toast_message_send_fail);
                return;
            }

            if (result.getData() != null) {
                ChatMessage item = new ChatMessage();
                item.setFromId(MyApp.getContext().getMyId());
                MessageSendFailResult chatMessage = result.getData();
                item.setSendTime(chatMessage.getTime());
                item.setContent(chatMessage.getContent());
                item.setMsgType(chatMessage.getMsgType());
                item.setMessageStatus(chatMessage.getState());
                item.setFailMsg(chatMessage.getMsg());

                for (int j = mItems.size() - 1; j >= 0; j--) {
                    if (mItems.get(j) instanceof LocalImageMessage) {

                        if (chatMessage.getContent().equalsIgnoreCase(((LocalImageMessage) mItems.get(j)).getUrl())) {
                            mItems.set(j, item);
                            mAdapter.notifyItemChanged(j);
                            return;
                        }
                    }
                }
                return;
            } else if (!result.isOk() && !TextUtils.isEmpty(result.getMsg())) {
                ToastUtils.showCenter(result.getMsg());
            }
        });

        // Finds the pending own text, quote or burn bubble by its sendTime, the same millisecond
        // value that sendTextMessage gave to both the local bubble and the request. On success it
        // takes the msgId parsed from the content; on failure it takes the failure message and
        // state. The reply bar is cleared in both cases.
        chatViewModel.sendTextMessageResult().observeForever(result -> {
            if (result == null || result.getData() == null) {
                return;
            }

            if (result.isOk()) {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof ChatMessage &&
                            ((ChatMessage) mItems.get(i)).getFromId() == MyApp.getContext().getMyId() &&
                            (((ChatMessage) mItems.get(i)).getMsgType() == 10000 ||
                                    ((ChatMessage) mItems.get(i)).getMsgType() == 10031 ||
                                    ((ChatMessage) mItems.get(i)).getMsgType() == 10025)
                            &&
                            ((ChatMessage) mItems.get(i)).getSendTime() == result.getData().getTime()) {
                        ((ChatMessage) mItems.get(i)).setMsgId(Utils.parseSafeStringToLong(result.getData().getContent()));
                        mAdapter.notifyItemChanged(i, "empty");
                        break;
                    }
                }
            } else {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof ChatMessage &&
                            ((ChatMessage) mItems.get(i)).getFromId() == MyApp.getContext().getMyId()
                            &&
                            (((ChatMessage) mItems.get(i)).getMsgType() == 10000
                                    || ((ChatMessage) mItems.get(i)).getMsgType() == 10031
                                    || ((ChatMessage) mItems.get(i)).getMsgType() == 10025)
                            &&
                            ((ChatMessage) mItems.get(i)).getSendTime() == result.getData().getTime()) {
                        ((ChatMessage) mItems.get(i)).setFailMsg(result.getData().getMsg());
                        ((ChatMessage) mItems.get(i)).setMessageStatus(result.getData().getState());
                        mAdapter.notifyItemChanged(i, "refresh_read_state");
                        break;
                    }
                }
            }
            cancelReply();
        });

        // The upload result is the same LocalImageMessage type. On failure every matching bubble
        // is marked with state -1, and the loop does not stop at the first match. On success the
        // image message is sent first, then the newest bubble with the same messageId is swapped
        // for the uploaded item.
        commonViewModel.uploadPicsResult().observe(this, result -> {
            if (result == null || TextUtils.isEmpty(result.getUrl())) {

                if (result != null) {
                    ToastUtils.showCenter(R.string.toast_image_send_fail);
                    for (int j = mItems.size() - 1; j >= 0; j--) {
                        if (mItems.get(j) instanceof LocalImageMessage) {

                            if (((LocalImageMessage) mItems.get(j)).getMessageId() == result.getMessageId()) {
                                ((LocalImageMessage) mItems.get(j)).setState(-1);
                                mItems.set(j, result);
                                mAdapter.notifyItemChanged(j);
                            }

                        }
                    }
                } else {
                    ToastUtils.showCenter(R.string.toast_image_send_fail);
                }

                return;
            }

            sendImageMessage(result);

            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) instanceof LocalImageMessage) {

                    if (((LocalImageMessage) mItems.get(i)).getMessageId() == result.getMessageId()) {
                        mItems.set(i, result);
                        mAdapter.notifyItemChanged(i);
                        return;
                    }

                }
            }
        });

        // Matches the local file bubble by id. On success the bubble is replaced, a FileBean is
        // built from it and sent, and the local path is stored against the id and md5. On failure
        // the error text is shown on the bubble. In both cases the upload is no longer tracked.
        commonViewModel.uploadFilesResult().observe(this, result -> {
            if (result == null) {
                ToastUtils.showCenter(R.string.toast_file_send_fail);
                return;
            }
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) instanceof LocalFileMessage) {
                    if (((LocalFileMessage) mItems.get(i)).getId() == result.getId()) {
                        if (result.isOk()) {
                            mItems.set(i, result);
                            mAdapter.notifyItemChanged(i);
                            FileBean fileBean = new FileBean();
                            fileBean.setId(((LocalFileMessage) mItems.get(i)).getId());
                            fileBean.setFileName(((LocalFileMessage) mItems.get(i)).getFileName());
                            fileBean.setFileSize(((LocalFileMessage) mItems.get(i)).getSize());
                            // The suffix is the text after the last dot, in lower case:
                            // "Report.PDF" gives "pdf". With no dot, lastIndexOf returns -1, so
                            // the whole name in lower case is used.
                            fileBean.setFileSuffix(fileBean.getFileName().substring(fileBean.getFileName().lastIndexOf(".") + 1).toLowerCase());
                            fileBean.setFileUrl(result.getUrl());
                            fileBean.setFilePath(result.getPath());
                            fileBean.setMd5(((LocalFileMessage) mItems.get(i)).getMd5());
                            sendFileMessage(fileBean);
                            FilePathUtil.save(fileBean.getFilePath(), fileBean.getId(), fileBean.getMd5());
                        } else if (!TextUtils.isEmpty(result.getMessage())) {
                            ((LocalFileMessage) mItems.get(i)).setMessage(result.getMessage());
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

        // Peer profile result. A failure with code 10058 also deletes the contact from the local
        // database. A success refreshes the name and icon, registers the binders if that has not
        // been done yet, updates the stored contact, reads presence if that setting is on, and
        // finally opens the chat connection.
        contactViewModel.queryUserInfoById().observe(this, result -> {
            if (result == null || !result.isOk()) {
                ToastUtils.showCenter(R.string.toast_user_id_is_error);
                if (result != null && result.getCode() == 10058) {
                    DbController.getInstance(MyApp.getContext()).deleteContactById(userId);
                }
                return;
            }

            if (result.getData() != null) {
                if (!TextUtils.isEmpty(result.getData().getDisplayName())) {
                    name = result.getData().getDisplayName();
                }

                if (!TextUtils.isEmpty(result.getData().getPortrait())) {
                    icon = result.getData().getPortrait();
                }
                initMessageViewBinder();
            }
            Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(result.getData().getId());
            if (contact != null) {
                contact.setRemark(result.getData().getRemark());
                contact.setHeadImg(result.getData().getPortrait());
                contact.setNickName(result.getData().getNickName());
                contact.setIsOnline(result.getData().getIsOnline());
                DbController.getInstance(MyApp.getContext()).updateContactRx(contact);
            }

            if (MMKVUtils.getInt("key_online_setting", 1) == 1) {
                isOnline = result.getData().getIsOnline();
                onlineTime = result.getData().getOnlineTime();
            }


            chatViewModel.connect(userId, 0L);
        });
    }

    /**
     * Loads the conversation for userId: it refreshes the profile or connects straight away,
     * restores the saved draft, then either binds messageListener to the running service or asks
     * for a socket URL. Both profile branches end in chatViewModel.connect(userId, 0L).
     */
    public void initData() {
        if (userId == 0) {
            mStateLayout.showEmpty(R.drawable.icon_sofa_empty_bg, ResourceUtils.getString(R.string.toast_user_id_is_error));
            return;
        }
        mStateLayout.showContent(R.id.ll_speak_state, R.id.ll_voice_cut_down, R.id.tv_state_cancel, R.id.voice_too_short);
        // The profile is queried again when the name or icon is missing, and also whenever
        // presence display is on, so the online state is refreshed on every load.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(icon) || MMKVUtils.getInt("key_online_setting", 1) == 1) {
            contactViewModel.queryUserInfoById(userId);
        } else {
            chatViewModel.connect(userId, 0L);
        }
        // The draft key is own id, chat type 0 and peer id, matching what onPause saves.
        String draft = MMKVUtils.getUserDraft(MyApp.getContext().getMyId(), 0, userId);
        if (!TextUtils.isEmpty(draft)) {
            etChat.setText(draft);
            etChat.setSelection(draft.length());
        }

        // Binds directly when the service is running and the binder is either absent or connected.
        // In every other case a socket URL is requested, and its observer starts the service or
        // reconnects it.
        if (Utils.isServiceRunning(MyApp.getContext(), ImService.class) && (getBinder() == null || getBinder().getService().isWebSocketConnected())) {
            if (getActivity() != null) {
                ((LiveRoomActivity) getActivity()).bindService(messageListener);
            }

        } else if (chatViewModel != null) {
            chatViewModel.requestSocketUrl();
        }


    }

    /**
     * True when no ChatMessage in mItems has the same getMessageId; an empty list counts as not
     * containing it.
     */
    private boolean notContainsMsg(ChatMessage item) {
        return notContainsMsg(item, false);
    }

    /**
     * reserve only changes the scan direction, searching from the end. The answer is the same
     * either way, and starting from the end finds the newest items sooner.
     */
    private boolean notContainsMsg(ChatMessage item, boolean reserve) {
        if (Utils.isEmpty(mItems)) {
            return true;
        }

        if (reserve) {
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) instanceof ChatMessage && ((ChatMessage) mItems.get(i)).getMessageId() == item.getMessageId()) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i) instanceof ChatMessage && ((ChatMessage) mItems.get(i)).getMessageId() == item.getMessageId()) {
                    return false;
                }
            }
        }

        return true;
    }

    private void sendFileMessage(FileBean fileBean) {
        chatViewModel.sendFileMessage(fileBean);
    }

    /**
     * Builds an own outgoing ChatMessage that carries the send failure. Its msgId stays at the
     * default, so later msgId lookups will not match it.
     */
    private ChatMessage getFailMessage(MessageSendFailResult chatMessage) {
        ChatMessage item = new ChatMessage();
        item.setFromId(MyApp.getContext().getMyId());
        item.setToId(userId);
        item.setSendTime(chatMessage.getTime());
        item.setContent(chatMessage.getContent());
        item.setMsgType(chatMessage.getMsgType());
        item.setMessageStatus(chatMessage.getState());
        item.setFailMsg(chatMessage.getMsg());
        return item;
    }

    /**
     * Hands the image to the view model. The result comes back through the sendImageMessageResult
     * observer, or as a socket echo that newMessage matches by URL.
     */
    private void sendImageMessage(LocalImageMessage localImageMessage) {
        chatViewModel.sendImageMessage(localImageMessage);
    }

    /**
     * Appends at the bottom and scrolls there. A ChatMessage from the peer, or one of type 10022,
     * also asks the activity to refresh its unread count.
     */
    private void insertMessage(Object o) {
        mItems.add(o);
        mAdapter.notifyItemInserted(mItems.size() - 1);

        if (mItems.size() > 0 && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
        }

        if (o instanceof ChatMessage &&
                (((ChatMessage) o).getMsgType() == 10022 || ((ChatMessage) o).getFromId() != MyApp.getContext().getMyId())) {
            if (getActivity() == null) {
                return;
            }
            ((LiveRoomActivity) getActivity()).refreshUnread();
        }
    }

    /**
     * Closes the loading dialog from recall. The literal "success" means done, null shows the
     * recall-failed toast, and any other text is shown as it is.
     */
    private void recallMessageHttpResult(String result) {
        dismissLoading();
        if (result == null) {
            ToastUtils.showCenter(R.string.toast_message_recall_fail);
            return;
        }
        if (!result.equals("success")) {
            ToastUtils.showCenter(result);
        }
    }

    /**
     * Replaces the bubble with the same msgId by the packed recall message, which the linker draws
     * with SystemTipViewBinder. If no bubble matches, nothing changes.
     */
    private void recallMessage(ChatMessage item) {
        int pos = -1;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage && ((ChatMessage) mItems.get(i)).getMsgId() == item.getMsgId()) {
                pos = i;
                break;
            }
        }
        if (pos < 0) {
            return;
        }
        mItems.set(pos, item);
        mAdapter.notifyItemChanged(pos);
    }

    /**
     * Registers the binders once per fragment. When no user info or own id is known, it fetches
     * the profile first and builds the binders from the observer; a failed fetch clears the guard
     * so a later call retries.
     */
    private void initMessageViewBinder() {
        if (isRegisteredView || !LoginService.isAutoLogin()) {
            return;
        }
        isRegisteredView = true;

        if (MyApp.getContext().getUserInfo() == null || MyApp.getContext().getMyId() == 0) {
            userViewModel.observeUserInfoResult().observe(this, userBaseResponseBean -> {
                if (userBaseResponseBean == null || !userBaseResponseBean.isOk() || userBaseResponseBean.getData() == null) {
                    MyApp.getContext().setUserInfo(null);
                    isRegisteredView = false;
                    return;
                }
                MyApp.getContext().setUserInfo(userBaseResponseBean.getData());
                LoginService.saveUser(JSON.toJSONString(userBaseResponseBean));
                initViewBinder();
            });
            userViewModel.requestUserInfo(LoginService.getLogin().getToken());
        } else {
            initViewBinder();
        }
    }

    /**
     * Builds the click listener and one binder per message kind, then registers them with a linker
     * that picks a binder for each ChatMessage. The local variable icon shadows the field: icon is
     * the own portrait for self-side binders, and this.icon is the peer's portrait.
     */
    private void initViewBinder() {
        ChatClickListener listener = new ChatClickListener() {

            // Opens the profile of the message's sender; for own messages that id is getMyId().
            @Override
            public void clickIcon(int position, ChatMessage message) {
                if (MyApp.getContext().getMyId() == message.getFromId()) {
                    UserDetailActivity.enter(getActivity(), MyApp.getContext().getMyId(), "");
                } else {
                    UserDetailActivity.enter(getActivity(), message.getFromId(), "");
                }
            }

            @Override
            public void clickSource(String fromId) {
                // Opens a chat with the user named as the source of a forwarded message.
                ChatMessageActivity.enterChat(getActivity(), Utils.parseSafeStringToInt(fromId), null, null);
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
            public void onClickQuote(String quote) {
                FullScreenQuoteDialog dialog = new FullScreenQuoteDialog(getActivity(), quote);
                dialog.show();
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

        String icon = "";
        if (MyApp.getContext().getUserInfo() != null) {
            icon = MyApp.getContext().getUserInfo().getPortrait();
        }

        // Read only here, and the binders are registered once per fragment, so a change to the
        // read-receipt setting takes effect only in a new fragment.
        showReadState = MMKVUtils.getInt("key_read_setting", 1) == 1;

        BaseMessageViewBinder viewBinderText = new TextMessageViewBinder(this.icon);
        BaseMessageViewBinder viewBinderTextSelf = new SelfTextMessageViewBinder(icon, showReadState);
        BaseMessageViewBinder viewBinderImage = new ImageMessageViewBinder(this.icon);
        BaseMessageViewBinder viewBinderImageSelf = new SelfImageMessageViewBinder(icon, showReadState);
        SystemTipViewBinder viewBinderSystemTip = new SystemTipViewBinder();
        // Tapping a recall tip asks for the recalled text by its retractMsgId and send time; the
        // re-edit observer then puts it back into the input.
        viewBinderSystemTip.setListener(temp -> chatViewModel.requestReEditMsgInfo(0, temp.getRetractMsgId() + "", temp.getSendTime()));
        viewBinderSystemTip.setUserName(name);
        viewBinderText.setClickListener(listener);
        viewBinderTextSelf.setClickListener(listener);
        viewBinderImage.setClickListener(listener);
        viewBinderImageSelf.setClickListener(listener);

        // The self-side local binders take the portrait from the saved login user, so that user
        // must already be stored when this runs.
        LocalImageMessageViewBinder viewBinderLocalImage = new LocalImageMessageViewBinder(LoginService.getUser().getData().getPortrait());
        // A local image that already has a URL only needs the message sent again; one without a
        // URL is uploaded again first.
        viewBinderLocalImage.setListener(new LocalImageMessageViewBinder.Listener() {
            @Override
            public void onResend(LocalImageMessage localImage) {
                if (!TextUtils.isEmpty(localImage.getUrl())) {
                    chatViewModel.sendImageMessage(localImage);
                } else {
                    commonViewModel.uploadPics(localImage);
                }
            }

            @Override
            public void onClickLocalImage(LocalImageMessage localImage) {
                preView(localImage.getPath());
            }
        });

        BaseMessageViewBinder viewBinderVideo = new VideoMessageViewBinder(this.icon);
        BaseMessageViewBinder viewBinderVideoSelf = new SelfVideoMessageViewBinder(LoginService.getUser().getData().getPortrait());
        viewBinderVideo.setClickListener(listener);
        viewBinderVideoSelf.setClickListener(listener);
        ((SelfVideoMessageViewBinder) viewBinderVideoSelf).setShowReadState(showReadState);

        mAdapter.register(LocalImageMessage.class, viewBinderLocalImage);

        LocalVideoViewBinder viewBinderLocalVideo = new LocalVideoViewBinder(LoginService.getUser().getData().getPortrait());
        viewBinderLocalVideo.setListener(new LocalVideoViewBinder.Listener() {
            @Override
            public void onResend(LocalVideoMessage data) {
                // Local videos retry through the same image send and upload calls as images.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    chatViewModel.sendImageMessage(data);
                } else {
                    commonViewModel.uploadPics(data);
                }
            }

            @Override
            public void onClickVideo(LocalVideoMessage data) {
                preView(data.getPath());
            }
        });

        mAdapter.register(LocalVideoMessage.class, viewBinderLocalVideo);

        // Voice bubbles report play and pause here, and only one clip plays at a time.
        VoiceMessageViewBinder.OnVoicePlayListener voicePlayListener = new VoiceMessageViewBinder.OnVoicePlayListener() {
            @Override
            public void onPlay(ChatMessage chatMessage, int pos) {
                playVoice(chatMessage, pos);
            }

            @Override
            public void onPause(ChatMessage chatMessage, int pos) {
                stopVoice();
            }
        };
        // The peer voice binder uses the peer icon; the self one uses the login portrait and the
        // read-state flag.
        BaseMessageViewBinder viewBinderVoice = new VoiceMessageViewBinder(getContext(), this.icon, voicePlayListener);
        BaseMessageViewBinder viewBinderVoiceSelf = new SelfVoiceMessageViewBinder(getContext(), LoginService.getUser().getData().getPortrait(), voicePlayListener, showReadState);
        viewBinderVoice.setClickListener(listener);
        viewBinderVoiceSelf.setClickListener(listener);


        BaseMessageViewBinder apple = new QuoteMessageViewBinder(this.icon, getContext());
        BaseMessageViewBinder applSelf = new SelfQuoteMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState, getContext());
        apple.setClickListener(listener);
        applSelf.setClickListener(listener);

        BaseMessageViewBinder fileMessageViewBinder = new FileMessageViewBinder(this.icon);
        BaseMessageViewBinder fileMessageViewBinderSelf = new SelfFileMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        FileLocalMessageViewBinder fileLocalMessageViewBinder = new FileLocalMessageViewBinder(LoginService.getUser().getData().getPortrait());
        fileMessageViewBinder.setClickListener(listener);
        fileMessageViewBinderSelf.setClickListener(listener);
        // The cancel button on an uploading file bubble removes it only while it has no URL; a tap
        // opens the file detail from the local fields.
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

        mAdapter.register(LocalImageMessage.class, viewBinderLocalImage);
        // LocalFileMessage items are drawn only by this binder, with no linker, because one class
        // maps to one binder.
        mAdapter.register(LocalFileMessage.class, fileLocalMessageViewBinder);

        ForwardTextMessageViewBinder forwardTextMessageViewBinder = new ForwardTextMessageViewBinder(this.icon);
        forwardTextMessageViewBinder.setClickListener(listener);
        SelfForwardTextMessageViewBinder selfForwardTextMessageViewBinder = new SelfForwardTextMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        selfForwardTextMessageViewBinder.setClickListener(listener);
        ForwardFileMessageViewBinder forwardFileMessageViewBinder = new ForwardFileMessageViewBinder(this.icon);
        forwardFileMessageViewBinder.setClickListener(listener);
        SelfForwardFileMessageViewBinder selfForwardFileMessageViewBinder = new SelfForwardFileMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        selfForwardFileMessageViewBinder.setClickListener(listener);
        ForwardImageMessageViewBinder forwardImageMessageViewBinder = new ForwardImageMessageViewBinder(this.icon);
        forwardImageMessageViewBinder.setClickListener(listener);
        SelfForwardImageMessageViewBinder selfForwardImageMessageViewBinder = new SelfForwardImageMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        selfForwardImageMessageViewBinder.setClickListener(listener);
        ForwardVideoMessageViewBinder forwardVideoMessageViewBinder = new ForwardVideoMessageViewBinder(this.icon);
        forwardVideoMessageViewBinder.setClickListener(listener);

        SelfForwardVideoMessageViewBinder selfForwardVideoMessageViewBinder = new SelfForwardVideoMessageViewBinder(LoginService.getUser().getData().getPortrait());
        selfForwardVideoMessageViewBinder.setShowReadState(showReadState);
        selfForwardVideoMessageViewBinder.setClickListener(listener);

        // Voice-call records (10028-10030).
        VoiceCallViewBinder voiceCallViewBinder = new VoiceCallViewBinder(this.icon, null);
        // The self-side call binder takes the local icon, the own portrait from user info.
        SelfVoiceCallViewBinder selfVoiceCallViewBinder = new SelfVoiceCallViewBinder(icon, null);

        // One class, many binders. Every class the linker returns must appear in this list. Items
        // are sorted first by whether they are forwarded and then by type, and each branch splits
        // own messages from the peer's by comparing fromId with getMyId().
        mAdapter.register(ChatMessage.class)
                .to(viewBinderTextSelf, viewBinderText, viewBinderSystemTip, viewBinderImage, viewBinderImageSelf,
                        viewBinderVoice, viewBinderVoiceSelf, apple, applSelf, fileMessageViewBinder,
                        fileMessageViewBinderSelf, viewBinderVideo, viewBinderVideoSelf, forwardTextMessageViewBinder,
                        selfForwardTextMessageViewBinder, forwardFileMessageViewBinder, selfForwardFileMessageViewBinder,
                        forwardImageMessageViewBinder, selfForwardImageMessageViewBinder,
                        forwardVideoMessageViewBinder, selfForwardVideoMessageViewBinder,
                        voiceCallViewBinder, selfVoiceCallViewBinder
                )
                .withJavaClassLinker((position, item) -> {
                    // A non-empty msgSource marks a forwarded message. Only types 10035, 10001 and
                    // 10036 have their own forward binders, so a forwarded 10027 or 10031 falls to
                    // the forward text binder.
                    if (!TextUtils.isEmpty(item.getMsgSource())) {
                        if (item.getMsgType() == 10035) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfForwardFileMessageViewBinder.class;
                            }
                            return ForwardFileMessageViewBinder.class;
                        } else if (item.getMsgType() == 10001) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfForwardImageMessageViewBinder.class;
                            }
                            return ForwardImageMessageViewBinder.class;
                        } else if (item.getMsgType() == 10036) {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfForwardVideoMessageViewBinder.class;
                            }
                            return ForwardVideoMessageViewBinder.class;
                        } else {
                            if (item.getFromId() == MyApp.getContext().getMyId()) {
                                return SelfForwardTextMessageViewBinder.class;
                            }
                            return ForwardTextMessageViewBinder.class;
                        }
                    }




                    // Types 10013, 10022 and 10024 are drawn as system tips whoever sent them. Any
                    // type not listed, including 10000 and 10025, ends at the plain text binders
                    // below.
                    if (item.getMsgType() == 10013 || item.getMsgType() == 10022 || item.getMsgType() == 10024) {
                        return SystemTipViewBinder.class;
                    } else if (item.getMsgType() == 10001) {
                        if (item.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfImageMessageViewBinder.class;
                        }
                        return ImageMessageViewBinder.class;
                    } else if (item.getMsgType() == 10027) {
                        if (item.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfVoiceMessageViewBinder.class;
                        }
                        return VoiceMessageViewBinder.class;
                    } else if (item.getMsgType() == 10030 ||
                            item.getMsgType() == 10028 ||
                            item.getMsgType() == 10029
                    ) {
                        if (item.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfVoiceCallViewBinder.class;
                        }
                        return VoiceCallViewBinder.class;
                    } else if (item.getMsgType() == 10031) {
                        if (item.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfQuoteMessageViewBinder.class;
                        }
                        return QuoteMessageViewBinder.class;
                    } else if (item.getMsgType() == 10036) {
                        if (item.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfVideoMessageViewBinder.class;
                        }
                        return VideoMessageViewBinder.class;
                    } else if (item.getMsgType() == 10035) {
                        if (item.getFromId() == MyApp.getContext().getMyId()) {
                            return SelfFileMessageViewBinder.class;
                        }
                        return FileMessageViewBinder.class;
                    }
                    if (item.getFromId() == MyApp.getContext().getMyId()) {
                        return SelfTextMessageViewBinder.class;
                    }
                    return TextMessageViewBinder.class;
                });
    }

    /**
     * Sends a code 10005 frame with the token, the peer id and the state; the callers use 1 for
     * typing and 0 for stopped. With no binder, no service or no activity, the frame is not sent.
     */
    private void setInputState(int userId, int state) {
        if (getBinder() == null || getBinder().getService() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        ((LiveRoomActivity) getActivity()).getServerBinder().getService().sendOneMessage("{\"code\":" + 10005 + ",\"data\":{" +
                "\"accessToken\":\"" + MyApp.getContext().getToken() + "\"," +
                "\"targetId\":" + userId + "," +
                "\"type\":" + state +
                "}}");
    }

    /**
     * Read report for a voice message that is not burn-after-reading, sent as soon as playback
     * starts. It carries isReadVoice 1 and sends targetId as a JSON string.
     */
    private void setVoiceMessageReadState(int userId, long id) {
        if (getBinder() == null || getBinder().getService() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        ((LiveRoomActivity) getActivity()).getServerBinder().getService().sendOneMessage("{\"code\":" + 10017 + ",\"data\":{" +
                "\"accessToken\":\"" + MyApp.getContext().getToken() + "\"," +
                "\"targetId\":\"" + userId + "\"," +
                "\"msgId\":" + id + "," +
                "\"isReadVoice\":" + 1 + "," +
                "\"chatType\":0" +
                "}}");
    }

    /**
     * Sent when a burn-after-reading clip finishes playing. It carries msgType 10027 instead of
     * isReadVoice.
     */
    private void setDestroyVoiceMessageReadState(int userId, long id) {
        if (getBinder() == null || getBinder().getService() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        ((LiveRoomActivity) getActivity()).getServerBinder().getService().sendOneMessage("{\"code\":" + 10017 + ",\"data\":{" +
                "\"accessToken\":\"" + MyApp.getContext().getToken() + "\"," +
                "\"targetId\":\"" + userId + "\"," +
                "\"msgId\":" + id + "," +
                "\"msgType\":" + 10027 + "," +
                "\"chatType\":0" +
                "}}");
    }

    /**
     * Sends read receipts for the newest ChatMessage only, and only while resumed with a live
     * binder. The first frame goes out with the token. The second carries self 1, and
     * readStateMessage ignores frames with self 1, so it changes no bubble if it comes back to
     * this fragment.
     */
    private void setReadState() {
        if (getBinder() == null || getBinder().getService() == null || !isResumed || mItems.size() == 0) {
            return;
        }
        long id = 0;
        // Scans from the end, so local image, video and file items are skipped. An own text still
        // at msgId 0 can be the one reported.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage) {
                id = ((ChatMessage) mItems.get(i)).getMsgId();
                if (getActivity() == null) {
                    return;
                }
                ((LiveRoomActivity) getActivity()).getServerBinder().getService().sendOneMessage("{\"code\":" + 10017 + ",\"data\":{" +
                        "\"accessToken\":\"" + MyApp.getContext().getToken() + "\"," +
                        "\"targetId\":\"" + userId + "\"," +
                        "\"msgId\":" + id + "," +
                        "\"chatType\":0" +
                        "}}");
                ((LiveRoomActivity) getActivity()).getServerBinder().getService().sendMessage("{\"code\":" + 10017 + ",\"data\":{" +
                        "\"fromId\":" + MyApp.getContext().getMyId() + "," +
                        "\"msgId\":" + id + "," +
                        "\"self\":" + 1 + "," +
                        "\"toId\":" + userId +
                        "}}");
                return;
            }
        }
    }


    /**
     * Opens the media viewer over every image and video in list order, both server and local. For
     * example, with [image A, text, video B, image C] and a tap on C, the items are [A, B, C] and
     * pos is 2. If nothing matches, pos stays 0, and the last match wins when there are
     * duplicates.
     */
    private void preView(String url) {
        int pos = 0;
        ArrayList<PreViewMediaMessage> items = new ArrayList<>();
        for (Object o : mItems) {
            if ((o instanceof ChatMessage && (((ChatMessage) o).getMsgType() == 10036 || ((ChatMessage) o).getMsgType() == 10001))
                    || o instanceof LocalVideoMessage
                    || o instanceof LocalImageMessage
            ) {
                if (o instanceof ChatMessage) {
                    items.add((ChatMessage) o);
                    if (((ChatMessage) o).getUrl().equalsIgnoreCase(url)) {
                        pos = items.size() - 1;
                    }
                } else if (o instanceof LocalVideoMessage) {
                    items.add((LocalVideoMessage) o);
                    if (((LocalVideoMessage) o).getPath().equalsIgnoreCase(url)) {
                        pos = items.size() - 1;
                    }
                } else if (o instanceof LocalImageMessage) {
                    items.add((LocalImageMessage) o);
                    if (((LocalImageMessage) o).getPath().equalsIgnoreCase(url)) {
                        pos = items.size() - 1;
                    }
                }
            }

        }
        MessageImageViewerActivity.enter(getActivity(), items, pos);
    }

    /**
     * Server file messages keep the file metadata as JSON in their content; a parse failure shows
     * the server-error toast instead of opening the detail screen.
     */
    private void enterFileDetail(ChatMessage chatMessage) {
        try {
            FileBean fileBean = new Gson().fromJson(chatMessage.getContent(), FileBean.class);
            FileDetailActivity.enter(getActivity(), fileBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(R.string.toast_server_error);
        }
    }

    private void enterFileDetail(LocalFileMessage localFileMessage) {
        FileBean fileBean = new FileBean();
        fileBean.setFilePath(localFileMessage.getPath());
        fileBean.setFileUrl(localFileMessage.getUrl());
        fileBean.setFileName(localFileMessage.getFileName());
        fileBean.setFileSize(localFileMessage.getSize());
        // Uses the same suffix rule as the upload path: the text after the last dot, in lower
        // case.
        fileBean.setFileSuffix(localFileMessage.getFileName().substring(localFileMessage.getFileName().lastIndexOf(".") + 1).toLowerCase());
        FileDetailActivity.enter(getActivity(), fileBean);
    }

    /**
     * Stops at the first bubble with the same id. The upload is cancelled by file name and the
     * bubble removed only while it has no URL; a finished upload is left alone.
     */
    private void cancelFileUpload(LocalFileMessage localFileMessage) {
        for (int i2 = mItems.size() - 1; i2 >= 0; i2--) {
            if (mItems.get(i2) instanceof LocalFileMessage) {
                if (((LocalFileMessage) mItems.get(i2)).getId() == localFileMessage.getId()) {
                    if (TextUtils.isEmpty(((LocalFileMessage) mItems.get(i2)).getUrl())) {
                        commonViewModel.cancelUploadFile(localFileMessage.getFileName());
                        mItems.remove(i2);
                        mAdapter.notifyItemRemoved(i2);
                    }
                    return;
                }
            }
        }

    }

    /**
     * Stops the player and clears the playing flag on the last played bubble.
     */
    private void stopVoice() {
        stopPlayVoice();
        refreshLast();
    }

    /**
     * Stops and clears any earlier clip before creating a new player from the message content. On
     * completion it clears the flag, releases the player and, for a burn-after-reading clip,
     * reports it read.
     */
    private void playVoice(ChatMessage chatMessage, int pos) {
        if (mediaPlayer != null) {
            stopPlayVoice();
            refreshLast();
        }

        mediaPlayer = MediaPlayer.create(getActivity(), Utils.getVoiceUri(chatMessage.getContent()));

        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            chatMessage.setPlaying(false);
            mAdapter.notifyItemChanged(pos, "refresh_play_state");
            stopPlayVoice();

            if (chatMessage.getIsDestroy() == 1) {
                setDestroyVoiceMessageReadState(userId, chatMessage.getMsgId());
            }
        });
        mediaPlayer.start();
        chatMessage.setPlaying(true);
        lastVoice = chatMessage.getContent();
        // A peer's clip is also marked heard locally, with a payload that redraws both the play
        // state and the read dot.
        if (chatMessage.getFromId() != MyApp.getContext().getMyId()) {
            chatMessage.setReadVoiceStatus(1);
            mAdapter.notifyItemChanged(pos, "refresh_play_and_read__state");
        } else {
            mAdapter.notifyItemChanged(pos, "refresh_play_state");
        }
        // 阅后即焚的语音在播放完成时才上报
        if (chatMessage.getIsDestroy() != 1) {
            setVoiceMessageReadState(userId, chatMessage.getMsgId());
        }
    }

    /**
     * pos is incremented before the check, so it equals the index of the first voice bubble (type
     * 10027) whose content matches lastVoice.
     */
    private void refreshLast() {
        if (TextUtils.isEmpty(lastVoice)) {
            return;
        }
        int pos = -1;
        for (Object o : mItems) {
            pos++;
            if (o instanceof ChatMessage && ((ChatMessage) o).getMsgType() == 10027 && ((ChatMessage) o).getContent().equalsIgnoreCase(lastVoice)) {
                ((ChatMessage) o).setPlaying(false);
                mAdapter.notifyItemChanged(pos, "refresh_play_state");
                break;
            }
        }
    }

    /**
     * Wraps the single message in a list, because ForwardActivity takes a batch.
     */
    private void forwardMessage(ChatMessage chatMessage) {
        ArrayList<ChatMessage> chatMessages = new ArrayList<>();
        chatMessages.add(chatMessage);
        ForwardActivity.enter(getActivity(), chatMessages);
    }

    /**
     * After confirmation a code 10040 delete frame is sent with this msgId. The bubble itself is
     * removed only when a 10040 frame for this chat reaches messageListener.
     */
    private void deleteMessage(ChatMessage chatMessage) {
        showConfirmDelete(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                if (getActivity() == null) {
                    return;
                }
                ((LiveRoomActivity) getActivity()).getServerBinder().getService().sendOneMessage("{\"code\":" + 10040 + "," +
                        "\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\"," +
                        "\"chatId\":" + userId + "," +
                        "\"msgIds\":\"" + chatMessage.getMsgId() + "\"," +
                        "\"messageType\":" + 0 +
                        "}}");
            }

            @Override
            public void onCancel() { }
        });
    }

    /**
     * The recall entry appears only for own messages less than 5 whole minutes old: 4 min 59 s
     * gives (299000)/60000 = 4 and shows it, while 5 min gives 5 and hides it. With no sendTime
     * the string time is diffed instead, and with neither the duration stays at 5.
     */
    private void showMenu(int position, ChatMessage item, View v) {
        long duration = 5;
        if (item.getSendTime() != 0) {
            duration = (System.currentTimeMillis() - item.getSendTime()) / (1000 * 60);
        } else if (!TextUtils.isEmpty(item.getTime())) {
            duration = DateUtils.dateDiff(item.getTime(), DateUtils.getStringDate());
        }
        boolean showRecall = (duration < 5 && item.getFromId() == MyApp.getContext().getMyId());
        boolean selfCopy = (item.getFromId() == MyApp.getContext().getMyId());
        boolean showKnown = item.getMsgType() == 10025;
        boolean hasVoice = (item.getMsgType() == 10027);
        PopupWindow mPosWindow = new ChatMenuPopup(getActivity(), item.getMsgType(), showRecall, selfCopy, showKnown, hasVoice, false, false, new ChatMenuPopup.OnMenuClickListener() {
            @Override
            public void onClickRemoveToppingBtn() {

            }

            @Override
            public void onCopy() {
                Utils.copyToClipboard(item.getContent(), getActivity());
                ToastUtils.show(getString(R.string.copy_to_clipboard));
            }

            @Override
            public void onClickToppingBtn() {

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
                // Clears any text selection the long press left on a Spannable TextView.
                if (v instanceof TextView && ((TextView) v).getText() instanceof Spannable) {
                    Selection.removeSelection((Spannable) ((TextView) v).getText());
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
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The popup opens 144 dp above the view's top and 56 dp in from the side the bubble sits
        // on: end for own messages, start for the peer's.
        if (item.getFromId() == MyApp.getContext().getMyId()) {
            mPosWindow.showAtLocation(v, Gravity.TOP | Gravity.END, ResourceUtils.dp2px(56), location[1] - ResourceUtils.dp2px(144));
        } else {
            mPosWindow.showAtLocation(v, Gravity.TOP | Gravity.START, ResourceUtils.dp2px(56), location[1] - ResourceUtils.dp2px(144));
        }
    }

    /**
     * The very first recall shows an explanatory dialog. The flag is cleared before that dialog,
     * so cancelling still counts. Later recalls go straight to the request, and
     * recallMessageHttpResult closes the loading dialog.
     */
    private void recall(final ChatMessage message) {
        boolean isFirstRecall = MMKVUtils.getBoolean("key_first_recall_dialog", true);
        if (!isFirstRecall) {
            showLoading(R.string.recalling);
            chatViewModel.recallMessage(message.getMsgId());
            return;
        }
        MMKVUtils.putBoolean("key_first_recall_dialog", false);
        RecallDialog dialog = new RecallDialog(getActivity());
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                showLoading(R.string.recalling);
                chatViewModel.recallMessage(message.getMsgId());
            }

            @Override
            public void onCancel() { }
        });
        dialog.show();
    }

    /**
     * Shared by the single and batch delete confirmations; each call replaces it with a new
     * dialog.
     */
    public SimpleConfirmDialog simpleConfirmDialog;

    private void showConfirmDelete(BaseDialog.OnClickListener onClickListener) {
        simpleConfirmDialog = new SimpleConfirmDialog(getActivity());
        simpleConfirmDialog.setOnClickListener(onClickListener);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(R.string.title_common_tips);
        simpleConfirmDialog.setTip(R.string.confirm_delete_msg);
    }

    /**
     * Every resume reloads the conversation from scratch, and isResumed is set first so that the
     * read receipt after the reload can go out.
     */
    @Override
    public void onResume() {
        super.onResume();
        PermissionUtils.hidePermissionDesc();
        if (emotionKeyBroad != null) {
            emotionKeyBroad.onResume();
        }
        isResumed = true;

        if (!LoginService.isAutoLogin()) {
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.icon_fr_message_no_login),
                    "您还未登录账户，无法与好友聊天！",
                    ResourceUtils.getString(R.string.to_login), v -> LoginActivity.enterLoginResult(getActivity(), RQ_LOGIN));
        } else {
            whenLoginAndNotRealResume();
        }

    }

    /**
     * Clears the list before reloading, so a page that arrives is never checked against stale
     * rows.
     */
    public void whenLoginAndNotRealResume() {
        initMessageViewBinder();
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    /**
     * Clearing isResumed stops read receipts. An unfinished typing state is closed with state 0,
     * and the draft is saved, or saved as null when the input is empty so nothing is restored.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (emotionKeyBroad != null) {
            emotionKeyBroad.onPause();
        }
        if (isInputing) {
            isInputing = false;
            setInputState(userId, 0);
        }
        if (LoginService.isAutoLogin()){
            MMKVUtils.saveUserDraft(MyApp.getContext().getMyId(),0,userId,Utils.isEditTextEmpty(etChat)?null:etChat.getText().toString().trim());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_message;
    }

    /**
     * Opens the system picker for any openable file; the result arrives as REQUEST_CODE_FILE and
     * goes to parseFiles.
     */
    @OnClick({R.id.tv_file})
    public void onPickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    /**
     * The hex value 0x110 is 272.
     */
    public int REQUEST_CODE_FILE = 0x110;

    /**
     * Android 13 and newer (SDK 33) needs the media read permissions; older versions ask for
     * storage. With permission, the gallery allows up to 9 items with at most 1 video, hides files
     * over 150 MB and returns with code 188. Without it, a grant retries this method and a denial
     * offers the app settings page.
     */
    @OnClick(R.id.tv_photo)
    public void onPickPic() {
        String[] params;
        if (Build.VERSION.SDK_INT >= 33) {
            params = new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            params = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
        if (AndPermission.hasPermissions(this, params)) {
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
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isMaxSelectEnabledMask(true)
                    .isUseCustomCamera(true)
                    .isOriginalImageControl(true)
                    .isDisplayOriginalSize(false)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isEditorImage(true)
                    .setPictureUIStyle(Utils.picSelectorUiStyle())
                    .forResult(188);
            return;
        }
        PermissionUtils.showPermissionDesc(getActivity(), ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
        AndPermission.with(getActivity())
                .runtime()
                .permission(params)
                .onGranted(data -> onPickPic())
                .onDenied(data -> {
                    if (getActivity() == null) {
                        return;
                    }
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setTitle("权限申请");
                    dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                    dialog.setCancel("取消", Dialog::dismiss);
                    dialog.setConfirm("确定", dialog12 -> {
                        dialog12.dismiss();
                        this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", MyApp.getContext().getPackageName(), null)));
                    });
                    dialog.show();
                })
                .rationale(new CommonRationale())
                .start();
    }

    /**
     * Same permission pattern for the camera. The capture returns with code 909.
     */
    @OnClick(R.id.tv_camera)
    public void onPickCamera() {
        if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofAll())
                    .isCompress(true)
                    .recordVideoSecond(20)
                    .isUseCustomCamera(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(909);
            return;
        }
        PermissionUtils.showPermissionDesc(getActivity(), ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(data -> onPickCamera())
                .onDenied(data -> {
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setTitle("权限申请");
                    dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                    dialog.setCancel("取消", Dialog::dismiss);
                    dialog.setConfirm("确定", dialog12 -> {
                        dialog12.dismiss();
                        this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", MyApp.getContext().getPackageName(), null)));
                    });
                    dialog.show();
                })
                .rationale(new CommonRationale())
                .start();
    }

    /**
     * Needs the microphone permission first; a grant calls this method again. Selecting voice mode
     * disables text entry and shows the hold button, whose long press starts recording.
     * Deselecting restores the 4-line input and shows the keyboard.
     */
    @OnClick({R.id.iv_voice})
    public void onClickVoice(View view) {

        if (!AndPermission.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.showPermissionDesc(getActivity(), ResourceUtils.getString(R.string.permission_desc_audio, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .onGranted(data -> onClickVoice(view))
                    .onDenied(data -> {
                        CustomDialog dialog = new CustomDialog(getActivity());
                        dialog.setTitle("权限申请");
                        dialog.setMessage("您需要同意麦克风相关权限才能使用哦");
                        dialog.setCancel("取消", Dialog::dismiss);
                        dialog.setConfirm("确定", dialog12 -> {
                            dialog12.dismiss();
                            this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", MyApp.getContext().getPackageName(), null)));
                        });
                        dialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
            return;
        }
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            moreMenu.setVisibility(View.GONE);
            emotionKeyBroad.hideKeyBroadOnly();
            etChat.setMaxLines(1);
            tvVoiceState.setVisibility(View.VISIBLE);
            switchVoiceState(false);
            etChat.setEnabled(false);
            tvVoiceState.setOnLongClickListener(v -> {
                showVoiceInput();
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
     * Leaves voice mode without opening the keyboard, for use after the keyboard has already
     * opened by itself.
     */
    private void showInput() {
        etChat.setMaxLines(4);
        etChat.setEnabled(true);
        etChat.setSelection(etChat.length());
        tvVoiceState.setVisibility(View.GONE);
        tvVoiceState.setOnLongClickListener(null);
    }





    /**
     * Recording starts on the long press, and the touch listener installed next handles the move
     * and release of that same gesture.
     */
    private void showVoiceInput() {
        startRecord();
        Utils.showView(llSpeakState, microphone, tvTipCancel);
        Utils.hideView(tvCancelState);
        setVoiceTouchListener();
    }

    /**
     * Y is measured relative to the button's top. Moving more than 200 px above it shows the
     * cancel hint. Any action other than down or move, including ACTION_CANCEL, ends the gesture:
     * a release at y = -150 sends the clip, and one at y = -250 cancels it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setVoiceTouchListener() {
        tvVoiceState.setOnTouchListener((v, action) -> {
            switch (action.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (action.getY() >= -200f) {
                        if (llCutDown.getVisibility() != View.VISIBLE) {
                            Utils. showView(llSpeakState, microphone, tvTipCancel);
                        }
                        Utils. hideView(tvCancelState);
                    } else {
                        Utils. showView(tvCancelState);
                        Utils. hideView(microphone, tvTipCancel);
                    }
                    break;
                }
                default: {
                    tvVoiceState.setOnTouchListener(null);
                    Utils. hideView(llSpeakState, tvCancelState, llCutDown);
                    if (action.getY() >= -200f) {
                        // The upload happens only for a clip longer than 1000 ms whose file
                        // exists; anything else shows the too-short notice for 2 s.
                        if (stopRecord() && new File(voicePath).exists()) {
                            chatViewModel.uploadVoice(voicePath);
                        } else {
                            Utils. showView(tvVoiceShort);
                            tvVoiceShort.postDelayed(() -> Utils. hideView(tvVoiceShort), 2000);
                        }
                    } else {
                        cancelRecord();
                    }
                }
            }
            return true;
        });
    }

    /**
     * true shows the release-to-send style used while recording; false restores the hold-to-speak
     * style.
     */
    private void switchVoiceState(boolean isPress) {
        if (isPress) {
            tvVoiceState.setText(R.string.voice_state_send);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_send);
        } else {
            tvVoiceState.setText(R.string.voice_state_speak);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_speak);
        }
    }

    /**
     * Toggles the attachment panel and closes the keyboard and emoji panel when opening it.
     */
    @OnClick({R.id.iv_more})
    public void showMoreMenu() {
        if (moreMenu.getVisibility() == View.VISIBLE) {
            moreMenu.setVisibility(View.GONE);
        } else {
            moreMenu.setVisibility(View.VISIBLE);
            emotionKeyBroad.hideKeyBroadOnly();
        }
    }

    /**
     * The confirmed choice is stored for the next outgoing message only, because every send path
     * resets it.
     */
    @OnClick(R.id.tv_burn_msg)
    public void showBurnDialog() {
        burnDialog = new BurnAfterReadingDialog(getActivity(), false, 0);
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
     * Rejects an empty input, or a send within LIMIT_SEND_TIME of the last. One sendTime is shared
     * by the local bubble and the request so the result observer can match them. Clearing the
     * input fires the text watcher, which sends typing state 0.
     */
    @OnClick({R.id.tv_send})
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

        String message = etChat.getText().toString().trim();
        etChat.setText("");
        long sendTime = System.currentTimeMillis();
        createLocalTextMessage(message, quoteBean, isBurnMsg, burnTime, sendTime);
        chatViewModel.sendTextMessage(message, quoteBean, isBurnMsg, burnTime,sendTime);
        if (isBurnMsg == 1) {
            isBurnMsg = 0;
            burnTime = 5;
        }

        Utils. hideView(rlReply, tvSend);
        Utils. showView(ivMore);
        quoteBean = null;
    }

    /**
     * Builds the local bubble with msgId 0, which the text result or the socket echo fills in
     * later. The type is 10031 when quoting, otherwise 10025 for burn-after-reading, otherwise
     * 10000. The own avatar is cached, preferring portraitNew over portrait.
     */
    private void createLocalTextMessage(String str, QuoteBean quoteBean, int isBurn, int burnTime, long sendTime) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setChatType(0);
        chatMessage.setSendTime(sendTime);
        if (MyApp.getContext().getUserInfo() != null) {
            chatMessage.setFromId(MyApp.getContext().getMyId());
            chatMessage.setFromName(MyApp.getContext().getUserInfo().getNickName());
            if (TextUtils.isEmpty(selfHeadUrl)) {
                if (StringUtils.isNotNull(MyApp.getContext().getUserInfo().getPortraitNew())) {
                    selfHeadUrl = MyApp.getContext().getUserInfo().getPortraitNew();
                }  else {
                    selfHeadUrl = MyApp.getContext().getUserInfo().getPortrait();
                }
            }
            chatMessage.setFromImg(selfHeadUrl);
        }
        chatMessage.setToId(userId);
        chatMessage.setToImg(icon);
        chatMessage.setToName(name);
        chatMessage.setContent(str);
        chatMessage.setIsDestroy(isBurn);
        chatMessage.setDestroyTime(burnTime);
        if (quoteBean != null) {
            chatMessage.setMsgType(10031);
            chatMessage.setQuoteContent(quoteBean.getQuoteContent());
            chatMessage.setQuoteMsgType(quoteBean.getQuoteMsgType());
            chatMessage.setQuoteNickName(quoteBean.getQuoteNickName());
        } else {
            if (isBurn == 1) {
                chatMessage.setMsgType(10025);
            } else {
                chatMessage.setMsgType(10000);
            }
        }
        insertMessage(chatMessage);
    }

    /**
     * Clears the pending quote, hides the reply bar and send button, and shows the more button
     * again. It also runs after every text-send result.
     */
    @OnClick(2131297391)
    public void cancelReply() {
        Utils. hideView(rlReply, tvSend);
        Utils. showView(ivMore);
        quoteBean = null;
    }

    /**
     * The preview shows the display name, a line break, then the image placeholder for type 10001
     * or the content for anything else. The quote keeps fromName, the raw content and the type.
     */
    private void replyMessage(ChatMessage item) {
        Utils. showView(rlReply);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(item.getDisplayName()).append("\n");
        if (item.getMsgType() == 10001) {
            stringBuilder.append(ResourceUtils.getString(R.string.msg_type_image));
        } else {
            stringBuilder.append(item.getContent());
        }
        tvReply.setText(stringBuilder);

        quoteBean = new QuoteBean(item.getFromName(), item.getContent(), item.getMsgType());
        etChat.requestFocus();
    }

    /**
     * Routes every result this fragment starts: gallery (188) and camera (909) media,
     * clear-history from RQ_REFRESH, a returned voice-call record, picked files, and login
     * completion.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                for (LocalMedia media : selectList) {
                    // A MIME type containing "image/" becomes a local image; anything else becomes
                    // a local video. Each item is inserted and uploaded at once, and its id is the
                    // current millisecond.
                    if (media.getMimeType().contains("image/")) {
                        LocalImageMessage localImageMessage = new LocalImageMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                        localImageMessage.setBurnTime(burnTime);
                        localImageMessage.setIsBurnMsg(isBurnMsg);
                        insertMessage(localImageMessage);
                        commonViewModel.uploadPics(localImageMessage);
                    } else {
                        LocalVideoMessage localImageMessage = new LocalVideoMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                        localImageMessage.setBurnTime(burnTime);
                        localImageMessage.setIsBurnMsg(isBurnMsg);
                        insertMessage(localImageMessage);
                        commonViewModel.uploadPics(localImageMessage);
                    }
                }
                // The burn settings apply to every item of one pick and are reset once after the
                // loop.
                if (isBurnMsg == 1) {
                    isBurnMsg = 0;
                    burnTime = 5;
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // The camera returns a single capture, so only the first entry is used.
                LocalMedia media = selectList.get(0);
                if (media.getMimeType().contains("image/")) {
                    LocalImageMessage localImageMessage = new LocalImageMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                    localImageMessage.setBurnTime(burnTime);
                    localImageMessage.setIsBurnMsg(isBurnMsg);
                    insertMessage(localImageMessage);
                    commonViewModel.uploadPics(localImageMessage);

                } else {
                    LocalVideoMessage localImageMessage = new LocalVideoMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                    localImageMessage.setBurnTime(burnTime);
                    localImageMessage.setIsBurnMsg(isBurnMsg);
                    insertMessage(localImageMessage);
                    commonViewModel.uploadPics(localImageMessage);
                }
                if (isBurnMsg == 1) {
                    isBurnMsg = 0;
                    burnTime = 5;
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RQ_REFRESH) {
            if (data == null) {
                return;
            }
            // The list is cleared only when CLEAR_RECORD is set and DELETE_FRIEND is not.
            if (!data.getBooleanExtra(DELETE_FRIEND, false)) {
                if (data.getBooleanExtra(CLEAR_RECORD, false)) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == RQ_VOICE_CALL && resultCode == Activity.RESULT_OK && data != null) {
            ChatMessage chatMessage = data.getParcelableExtra(EXTRA_VOICE_CALL_MSG);
            insertMessage(chatMessage);
        } else  if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILE) {
            if (data != null) {
                parseFiles(data);
            }
        } else if (requestCode == RQ_LOGIN && resultCode == Activity.RESULT_OK) {
            // After a successful login the binders are registered and the conversation loaded.
            initMessageViewBinder();
            initData();
        }
    }

    /**
     * A single pick arrives as getData(); a multiple pick arrives as ClipData, and each of its
     * URIs is sent in turn.
     */
    private void parseFiles(Intent data) {
        if (data.getData() != null) {
            sendFile(data.getData());
        } else {
            ClipData clip = data.getClipData();

            if (clip != null) {
                Uri[] uris = new Uri[clip.getItemCount()];
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris[i] = clip.getItemAt(i).getUri();
                    sendFile(uris[i]);
                }
            }
        }
    }

    /**
     * Resolves the URI to a path, rejects missing files and files over 150 MB (157286400 bytes),
     * then hashes the whole file with MD5 into lowercase hex. If that read fails, the md5 stays
     * empty. The local bubble is inserted before the upload starts.
     */
    private void sendFile(Uri uri) {
        String path = null;
        try {
            path = FileUtils.getPath(getActivity(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (path == null) {
            ToastUtils.show(getString(R.string.file_not_exist));
            return;
        }

        File f = new File(path);
        if (!f.exists()) {
            ToastUtils.show(getString(R.string.file_not_exist));
            return;
        }
        if (FileUtils.getFileSize(f) > 150 * 1024 * 1024) {
            ToastUtils.showCenter(R.string.toast_file_is_too_large, 150L);
            return;
        }

        String md5 = "";
        try (FileInputStream inputStream = new FileInputStream(path)) {
            md5 = new String(Hex.encodeHex(DigestUtils.md5(inputStream)));
        } catch (IOException e) {
            e.printStackTrace();
        }

        localFileMessage_uploading = new LocalFileMessage(System.currentTimeMillis(),
                f.getName(), path, FileUtils.getFileSize(f), md5);

        insertMessage(localFileMessage_uploading);
        commonViewModel.uploadFiles(localFileMessage_uploading);
    }

    /**
     * Reuses or creates the recorder and writes AAC in an MPEG-4 container to
     * externalCache/voice/yyyyMMdd_HHmmss.m4a. It then starts the level meter and the timer. If
     * setup fails, the recorder is released and set to null, and the button keeps its
     * hold-to-speak style.
     */
    public void startRecord() {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // 设置音频录入源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录制音频输出的格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置音频录入的编码格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOnInfoListener((mediaRecorder, what, extra) -> {
            });

            String currentDateTime = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.getDefault())).toString();

            currentDateTime += ".m4a";
            File file = new File(MyApp.getContext().getExternalCacheDir() + "/voice/");
            if (!file.exists()) {
                file.mkdirs();
            }
            voicePath = MyApp.getContext().getExternalCacheDir() + "/voice/" + currentDateTime;
            mMediaRecorder.setOutputFile(voicePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            updateMicStatus();

            mVoiceTimer.setBase(System.currentTimeMillis());
            mVoiceTimer.setOnChronometerTickListener(chronometer -> {
                // Elapsed time is formatted as mm:ss in UTC so no time-zone offset is added; 65000
                // ms shows 01:05.
                long time = System.currentTimeMillis() - chronometer.getBase();
                Date d = new Date(time);
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String t = sdf.format(d);
                mVoiceTimer.setText(t);
                // Ticks come about once a second. The first tick past 60500 ms stops the recording
                // and uploads it if it is long enough. From 55000 ms the countdown shows 60 -
                // time/1000: 55000 shows 5 and 59999 shows 1.
                if (time > 60500) {
                    tvVoiceState.setOnTouchListener(null);
                    Utils. hideView(llCutDown, llSpeakState, tvCancelState);
                    if (stopRecord() && new File(voicePath).exists()) {
                        chatViewModel.uploadVoice(voicePath);
                    }
                } else if (time >= 55000) {
                    int syncTime = (int) (60 - (time / 1000));
                    tvCutDownTip.setText(syncTime + "");
                    Utils. showView(llCutDown);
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
     * Returns true only for a clip longer than 1000 ms; a shorter one is deleted. It stops the
     * meter and the timer before the recorder. A null recorder returns false, and an exception
     * from stop, such as a stop with no recorded data, releases the recorder and deletes the file.
     */
    public boolean stopRecord() {
        switchVoiceState(false);
        microphone.removeCallbacks(mUpdateMicStatusTimer);
        long recordTime = System.currentTimeMillis() - mVoiceTimer.getBase();
        mVoiceTimer.stop();
        if (mMediaRecorder == null) {
            return false;
        }
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (recordTime > 1000) {
                return true;
            } else {
                deleteFile();
            }
            return false;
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
     * Stops and discards the recording. On a runtime exception the recorder is reset, released and
     * the file deleted the same way.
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

    private void deleteFile() {
        File file = new File(voicePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Boolean extras read from an RQ_REFRESH result.
     */
    public static final String DELETE_FRIEND = "delete_friend";
    public static final String CLEAR_RECORD = "clear_record";

    /**
     * Menu actions from the selectable-text popup, delivered on the main thread. Each event type
     * is sent to the same handler the long-press menu uses; copyMessage only shows the toast here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextMessageEvent selectEvent) {
        if (selectEvent == null) {
            return;
        }
        if (selectEvent.getEventType() == null) {
            return;
        }
        String eventType = selectEvent.getEventType();
        if (eventType.equals("forwardMessage")) {
            forwardMessage(selectEvent.getMessage());
        }
        else if (eventType.equals("replyMessage")) {
            replyMessage(selectEvent.getMessage());
        }
        else if (eventType.equals("deleteMessage")) {
            deleteMessage(selectEvent.getMessage());
        }
        else if (eventType.equals("showMulti")) {
            showForwardBtn(true);
            showMultiSelect(true,selectEvent.getMessage());
        }
        else if (eventType.equals("copyMessage")) {
            ToastUtils.show(ResourceUtils.getString(R.string.copy_to_clipboard));
        }
    }

    /**
     * Switches the screen chrome between normal input and multi-select, and sets the process-wide
     * forward flag. Entering multi-select hides the keyboard and sets noScroll, so the layout
     * change that follows does not scroll the list.
     */
    private void showForwardBtn(boolean show) {
        if (show) {
            Utils.showView(mRootView.findViewById(R.id.rl_header));
        } else {
            Utils.hideView(mRootView.findViewById(R.id.rl_header));
        }
        AccountUtil.MESSAGE_IS_FORWARD_TYPE = show;
        llMultipleMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        layoutInput.setVisibility(show ? View.GONE : View.VISIBLE);
        emotionLayout.setVisibility(View.GONE);
        moreMenu.setVisibility(View.GONE);
        rlReply.setVisibility(View.GONE);
        if (show) {
            noScroll = true;
            KeyboardUtil.hide(getActivity(), etChat);
        }
    }

    /**
     * Toggles the first bubble with the same msgId, adds it to or removes it from forwardList
     * under the msgId narrowed to int, and then refreshes both batch buttons.
     */
    private void changeSelectedState(ChatMessage item) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage && ((ChatMessage) mItems.get(i)).getMsgId() == item.getMsgId()) {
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

    public boolean noScroll = false;
    /**
     * Rebuilds forwardList from empty and shows or hides the checkbox on every ChatMessage. With
     * an item, only that message is preselected, and only if Utils.enableForward allows its type.
     * With null, the selected flags are left as they are and only the checkboxes are hidden.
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
                    if (item.getMsgId() == ((ChatMessage) mItems.get(i)).getMsgId()  && Utils.enableForward(item.getMsgType())) {
                        ((ChatMessage) mItems.get(i)).setSelected(true);
                        forwardList.put((int) ((ChatMessage) mItems.get(i)).getMsgId(), ((ChatMessage) mItems.get(i)));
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
     * Both batch buttons are disabled and greyed while forwardList is empty.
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

    public SparseArray<ChatMessage> forwardList;

    /**
     * Splits the selection into forwardable and non-forwardable. If nothing is forwardable, a
     * toast is shown. A mixed selection asks for confirmation through ForwardLimitDialog and
     * forwards only the allowed part. A fully allowed selection is forwarded directly.
     */
    private void doForward() {
        ArrayList<ChatMessage>datas = new ArrayList<>();
        boolean showDialog = false;
        for (int i = 0; i < forwardList.size(); i++) {
            if (Utils.enableForward(forwardList.valueAt(i).getMsgType())) {
                datas.add(forwardList.valueAt(i));
            }else {
                showDialog = true;
            }
        }
        if (showDialog) {
            if (datas.size() == 0){
                ToastUtils.show(R.string.toast_forward_limit_tip);
            } else {
                ForwardLimitDialog limitDialog = new ForwardLimitDialog(getActivity());
                limitDialog.setOnClickListener(new BaseDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        startForward(datas);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                limitDialog.show();
            }
        }else {
            startForward(datas);
        }
    }

    /**
     * Multi-select is closed 1 s after ForwardActivity is launched, through a Handler on the
     * calling thread.
     */
    private void startForward (ArrayList<ChatMessage>datas) {
        ForwardActivity.enter(getActivity(), datas);
        new Handler().postDelayed(() -> {
            onCancelForwardClick();
        },1000);
    }

    @OnClick({R.id.tv_forward})
    public void onForwardClick() {
        doForward();
    }

    /**
     * The ids are joined by getMessageId with a trailing comma, for example "12,15,". Java's
     * split(",") drops the trailing empty piece, so the receiving 10040 handler sees ["12", "15"].
     */
    @OnClick(R.id.tv_multiple_delete)
    public void onDeleteMsg(){
        showConfirmDelete(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < forwardList.size(); i++) {
                    ids.append(forwardList.valueAt(i).getMessageId()).append(",");
                }
                if (getActivity() == null) {
                    return;
                }
                ((LiveRoomActivity) getActivity()).getServerBinder().getService().sendOneMessage("{\"code\":" + 10040 + "," +
                        "\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\"," +
                        "\"chatId\":" + userId + "," +
                        "\"msgIds\":\"" + ids + "\"," +
                        "\"messageType\":" + 0 +
                        "}}");
                showForwardBtn(false);
                showMultiSelect(false, null);
            }

            @Override
            public void onCancel() { }
        });
    }
    @OnClick(R.id.tv_cancel)
    public void onCancelForwardClick() {
        showForwardBtn(false);
        showMultiSelect(false, null);
    }

    /**
     * Stops view-model work, unregisters from EventBus, unbinds messageListener, stops any playing
     * clip and cancels an upload still in progress.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (chatViewModel != null) {
            chatViewModel.onDestroyed();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (getActivity() != null) {
            ((LiveRoomActivity) getActivity()).unbindService(messageListener);
        }
        stopPlayVoice();
        if (localFileMessage_uploading != null) {
            commonViewModel.cancelUploadFile(localFileMessage_uploading.getFileName());
        }
    }

    /**
     * Stops, resets and releases the player and sets the field to null, so playVoice creates a new
     * one each time.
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
     * The activity's service binder, or null when the fragment is detached.
     */
    private ImService.IMBinder getBinder() {
        if (getActivity() == null) {
            return null;
        }
        return ((LiveRoomActivity) getActivity()).getServerBinder();
    }

    /**
     * Switches the conversation to another peer and reloads it when logged in.
     */
    public void setChatId(int userId) {
        this.userId = userId;
        if (LoginService.isAutoLogin()) {
            initData();
        }
    }




    /**
     * Socket callback, moved onto the UI thread. It routes read receipts (10017), deletes (10040),
     * a reconnect request (90001), burn events (10025) and chat messages. Codes 10005 and 10026
     * are subscribed but reach no branch here.
     */
    public final MessageListener messageListener = new MessageListener(((code, data) -> ThreadUtils.runOnUiThread(() -> {
        if (code == 10017) {
            readStateMessage(data);
        } else if (code == 10040) {
            // Handles only messageType 0 for this chat. Each id is compared with getMsgId after
            // parseSafeStringToInt, and all matches are removed together before a full redraw.
            if (data.get("messageType")!=null&& data.get("messageType").getAsInt() == 0){
                if (data.get("chatId") != null && data.get("chatId").getAsInt() == userId) {
                    if (data.get("msgIds") != null) {
                        String idsStr = data.get("msgIds").getAsString();
                        if (TextUtils.isEmpty(idsStr)) {
                            return;
                        }
                        String[] ids = idsStr.split(",");
                        if (Utils.isEmpty(ids)) {
                            return;
                        }
                        List<ChatMessage> result = new ArrayList<>();

                        for (String id : ids) {
                            for (Object o: mItems) {
                                if (o instanceof ChatMessage) {
                                    if (((ChatMessage) o).getMsgId() == Utils.parseSafeStringToInt(id)) {
                                        result.add((ChatMessage) o);
                                    }
                                }
                            }
                        }
                        if (!Utils.isEmpty(result)) {
                            mItems.removeAll(result);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        else if (code == 90001) {
            // Asks for a fresh socket URL; its observer then reconnects or restarts the service.
            if (chatViewModel != null) {
                chatViewModel.requestSocketUrl();
            }
        }
        else if (code == 10025) {
            // 未带销毁消息类型或类型本身为 10025 时，表示删除已焚毁的消息
            if (data.getAsJsonPrimitive("destroyMsgType") == null
                    || data.getAsJsonPrimitive("destroyMsgType").getAsInt() == 10025) {
                burnMsg(data);
                return;
            }

            // A burn event of another type is shown like a normal message, but only for chat type
            // 0 between the two participants. It is parsed straight from the JSON, with its type
            // replaced by destroyMsgType, so a destroyMsgType of 10001 is drawn as an image.
            if (data.getAsJsonPrimitive("chatType") != null) {
                if (data.getAsJsonPrimitive("chatType").getAsInt() != 0) {
                    return;
                }
            } else {
                return;
            }
            JsonPrimitive fromId = data.getAsJsonPrimitive("fromId");
            JsonPrimitive fromToId = data.getAsJsonPrimitive("toId");
            if (fromId == null || fromToId == null) {
                return;
            }
            if (fromId.getAsInt() != userId && fromId.getAsInt() != MyApp.getContext().getMyId()) {
                return;
            }
            else if (fromToId.getAsInt() != userId && fromToId.getAsInt() != MyApp.getContext().getMyId()) {
                return;
            }
            else {
                ChatMessage chatMessage = new Gson().fromJson(data.toString(), ChatMessage.class);
                chatMessage.setMsgType(data.getAsJsonPrimitive("destroyMsgType").getAsInt());
                newMessage(chatMessage);
            }

        }
        else if (code == 10000 || code == 10001 || code == 10013 || code == 10022 || code == 10024
                || code == 10027 || code == 10028 || code == 10029 || code == 10030 || code == 10031
                || code == 10035 || code == 10036) {
            // Only one-to-one frames (chatType 0) between this peer and the user pass. With userId
            // 7 and own id 3, a frame from 3 to 7 passes, while one from 7 to 9 fails the toId
            // check.
            if (data.getAsJsonPrimitive("chatType") != null) {
                if (data.getAsJsonPrimitive("chatType").getAsInt() != 0) {
                    return;
                }
            } else {
                return;
            }
            JsonPrimitive fromId = data.getAsJsonPrimitive("fromId");
            JsonPrimitive fromToId = data.getAsJsonPrimitive("toId");
            if (fromId == null || fromToId == null) {
                return;
            }
            if (fromId.getAsInt() != userId && fromId.getAsInt() != MyApp.getContext().getMyId()) {
                return;
            }
            else if (fromToId.getAsInt() != userId && fromToId.getAsInt() != MyApp.getContext().getMyId()) {
                return;
            }
            else if (code == 10031) {
                // Quote messages are parsed straight into ChatMessage; every other code goes
                // through SocketMessage and packingMessage.
                ChatMessage chatMessage = new Gson().fromJson(data.toString(), ChatMessage.class);
                if (chatMessage == null || TextUtils.isEmpty(chatMessage.getContent())) {
                    return;
                }
                newMessage(chatMessage);
            }
            else {
                SocketMessage socketMessage = new Gson().fromJson(data.toString(), SocketMessage.class);
                if (socketMessage == null || TextUtils.isEmpty(socketMessage.getContent())) {
                    return;
                }

                // A recall (10024) replaces the recalled bubble. A 10013 tip is appended with no
                // duplicate check. Everything else goes through newMessage.
                if (socketMessage.getMsgType() == 10024) {
                    recallMessage(chatViewModel.packingMessage(code, socketMessage));
                } else if (socketMessage.getMsgType() == 10013) {
                    insertMessage(chatViewModel.packingMessage(code, socketMessage));
                } else {
                    newMessage(chatViewModel.packingMessage(code, socketMessage));
                }
            }
        }
    })), new Integer[]{10000, 10001, 10027, 10030, 10028, 10029, 10036, 10035, 10025, 10005,
            10017, 10013, 10022, 10024, 10026, 10031, 90001, 10040});

    /**
     * Merges one incoming message into the list. An own text-like echo replaces the bubble with
     * the same msgId; an own image, video or file echo replaces the local item with the same URL
     * or file id. Anything unmatched, and every peer message, is appended. The read receipt is
     * sent afterwards.
     */
    private void newMessage(ChatMessage messageResult) {

        // Types 10000, 10031 and 10025 are the text-like types that local bubbles are created
        // with.
        if (messageResult.getMsgType() == 10000 || messageResult.getMsgType() == 10031 || messageResult.getMsgType() == 10025) {
            if (messageResult.getFromId() == MyApp.getContext().getMyId()) {
                boolean replace = false;
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof ChatMessage) {

                        if (((ChatMessage) mItems.get(i)).getFromId() == MyApp.getContext().getMyId()
                                &&
                                (
                                        ( ((ChatMessage) mItems.get(i)).getMsgType() == 10000
                                                || ((ChatMessage) mItems.get(i)).getMsgType() == 10031
                                                || ((ChatMessage) mItems.get(i)).getMsgType() == 10025))
                                &&
                                ((ChatMessage) mItems.get(i)).getMsgId() == messageResult.getMsgId()) {
                            // An own echo with a new avatar URL updates the cached selfHeadUrl as
                            // well as the bubble.
                            if (StringUtils.isNotNull(messageResult.getFromImg()) && !(messageResult.getFromImg().equals(selfHeadUrl))) {
                                selfHeadUrl = messageResult.getFromImg();
                                ((ChatMessage) mItems.get(i)).setFromImg(selfHeadUrl);
                            }
                            mItems.set(i, messageResult);
                            mAdapter.notifyItemChanged(i);
                            replace = true;
                            break;
                        }

                    }
                }
                // If no bubble carries the echoed msgId yet, the last item takes it, provided it
                // is one of our text-like messages still without an id. This covers an echo that
                // arrives before the HTTP result has set the id. Otherwise the echo is appended.
                if (!replace) {
                    if (!mItems.isEmpty() && mItems.get(mItems.size() - 1) instanceof ChatMessage
                            &&
                            ((ChatMessage) mItems.get(mItems.size() - 1)).getMsgId() == 0
                            &&
                            ((ChatMessage) mItems.get(mItems.size() - 1)).getFromId() == MyApp.getContext().getMyId()
                            &&
                            (
                                    (((ChatMessage) mItems.get(mItems.size() - 1)).getMsgType() == 10000
                                            || ((ChatMessage) mItems.get(mItems.size() - 1)).getMsgType() == 10031
                                            || ((ChatMessage) mItems.get(mItems.size() - 1)).getMsgType() == 10025))
                    ) {
                        if (StringUtils.isNotNull(messageResult.getFromImg()) && !(messageResult.getFromImg().equals(selfHeadUrl))) {
                            selfHeadUrl = messageResult.getFromImg();
                            ((ChatMessage) mItems.get(mItems.size() - 1)).setFromImg(selfHeadUrl);
                        }
                        ((ChatMessage) mItems.get(mItems.size() - 1)).setMsgId(messageResult.getMsgId());
                        mAdapter.notifyItemChanged(mItems.size() - 1,"empty");
                    } else {
                        insertMessage(messageResult);
                    }
                }
            } else {
                insertMessage(messageResult);
            }
        } else if (messageResult.getFromId() == MyApp.getContext().getMyId()
                &&
                (messageResult.getMsgType() == 10001 || messageResult.getMsgType() == 10036 || messageResult.getMsgType() == 10035 )
        ) {
            // Scans from the newest item. An image or video echo is matched to a local image by
            // its URL; a file echo is matched to a local file by the id in its file JSON.
            boolean replace = false;
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) instanceof LocalImageMessage) {

                    if (messageResult.getContent().equalsIgnoreCase(((LocalImageMessage) mItems.get(i)).getUrl())) {
                        mItems.set(i, messageResult);
                        mAdapter.notifyItemChanged(i);
                        replace = true;
                        break;
                    }
                } else if (mItems.get(i) instanceof LocalFileMessage && messageResult.getMsgType() == 10035) {
                    // A file's content is parsed as file JSON once per LocalFileMessage met in the
                    // loop.
                    FileBean fileBean = new Gson().fromJson(messageResult.getContent(), FileBean.class);

                    if (((LocalFileMessage) mItems.get(i)).getId() == fileBean.getId()) {
                        mItems.set(i, messageResult);
                        mAdapter.notifyItemChanged(i);
                        replace = true;
                        break;
                    }
                }
            }
            if (!replace) {
                insertMessage(messageResult);
            }
        } else {
            insertMessage(messageResult);
        }
        setReadState();
    }

    /**
     * Removes the newest bubble with the burned msgId. The sender must be the peer or the user; no
     * toId check is made.
     */
    private void burnMsg(JsonObject data) {
        JsonPrimitive fromId = data.getAsJsonPrimitive("fromId");
        if (fromId == null) {
            return;
        }
        if (fromId.getAsInt() != userId && fromId.getAsInt() != MyApp.getContext().getMyId()) {
            return;
        }
        JsonPrimitive msgId =  data.getAsJsonPrimitive("msgId");
        if (msgId == null) {
            return;
        }
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage) {
                if (((ChatMessage) mItems.get(i)).getMsgId() == msgId.getAsInt()) {
                    mItems.remove(i);
                    mAdapter.notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    /**
     * Marks own messages read up to the receipt's msgId. Read-state display must be on, both ids
     * must belong to this chat, and frames with self 1 are ignored.
     */
    private void readStateMessage(JsonObject data) {
        if (!showReadState) {
            return;
        }
        JsonPrimitive fromId = data.getAsJsonPrimitive("fromId");
        if (fromId == null) {
            return;
        }
        if (fromId.getAsInt() != userId && fromId.getAsInt() != MyApp.getContext().getMyId()) {
            return;
        }
        JsonPrimitive toId = data.getAsJsonPrimitive("toId");
        if (toId == null) {
            return;
        }
        if (toId.getAsInt() != userId && toId.getAsInt() != MyApp.getContext().getMyId()) {
            return;
        }
        if (data.getAsJsonPrimitive("self") != null && data.getAsJsonPrimitive("self").getAsInt() == 1) {
            return;
        }

        long id = data.get("msgId").getAsLong();
        int count = 0;
        int pos = mItems.size() - 1;
        // Walks from newest to oldest and stops at the first older message already read. With ids
        // [5 read, 6, 7, 8] at positions 0 to 3 and id 7, position 2 matches, position 1 is
        // counted, and position 0 stops the walk: count 2, pos 2 + 1 - 2 = 1, so rows 1 and 2 are
        // redrawn. A local bubble at msgId 0 counts as older and is marked too.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage) {
                if (((ChatMessage) mItems.get(i)).getMsgId() == id) {
                    pos = i;
                    if (((ChatMessage) mItems.get(i)).getMessageStatus() == 0) {
                        ((ChatMessage) mItems.get(i)).setMessageStatus(1);
                    }
                    count++;
                    continue;
                } else if (((ChatMessage) mItems.get(i)).getMessageStatus() == 1 && ((ChatMessage) mItems.get(i)).getMsgId() < id) {
                    break;
                } else if (((ChatMessage) mItems.get(i)).getMsgId() < id) {
                    count++;
                    if (((ChatMessage) mItems.get(i)).getMessageStatus() == 0) {
                        ((ChatMessage) mItems.get(i)).setMessageStatus(1);
                    }
                }

            }
        }
        if (count > 0) {
            pos = pos + 1 - count;
            mAdapter.notifyItemRangeChanged(pos, count,"refresh_read_state");
        }
    }
}
