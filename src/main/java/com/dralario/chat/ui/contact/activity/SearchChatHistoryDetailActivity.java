/*
 * Shows the chat history around one message that a search found, with the search keyword
 * highlighted in text and file rows. initData reads the anchor message from the intent and asks
 * ChatViewModel for the messages around it. The anchor-result observer then appends them and
 * scrolls near the top. Pull-to-refresh and load-more send a further history request with the id
 * of the first or last loaded item. A single shared MediaPlayer plays voice rows, and lastVoice
 * remembers the current clip so its row can be reset. onResume keeps ImService running and bound,
 * or requests a socket URL so the socket observer can reconnect it.
 */
package com.dralario.chat.ui.contact.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.service.ImService;
import com.dralario.chat.ui.chat.ImageViewerActivity;
import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.activity.FileDetailActivity;
import com.dralario.chat.ui.chat.adapter.ChatClickListener;
import com.dralario.chat.ui.chat.adapter.SearchFileMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SearchImageMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SearchTextMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SearchVoiceCallViewBinder;
import com.dralario.chat.ui.chat.adapter.SearchVoiceMessageViewBinder;
import com.dralario.chat.ui.chat.adapter.SystemTipViewBinder;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.dralario.chat.ui.chat.viewModel.ChatViewModel;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.dialog.FullScreenQuoteDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchChatHistoryDetailActivity extends BaseRecyclerViewActivity {

    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_KEYWORD = "extra_keyword";
    public static final String EXTRA_BEAN = "extra_bean";
    public ChatViewModel chatViewModel;
    /**
     * Sent to requestChatHistory: refresh sets it to 1 and loadMore sets it to 2.
     */
    public int pageType = 2;
    /**
     * Starts as the anchor message id from the intent, then refresh and loadMore replace it with
     * the id of the first or last item; when it is non-zero, an empty anchor result shows the
     * no-more-history toast.
     */
    public long lastMsgId;
    /**
     * Set only in onServiceConnected, so it stays null until bindService has connected; the socket
     * observer reconnects through it only when it is non-null.
     */
    public ImService.IMBinder mBinder;
    /**
     * Non-null while a binding made by bindService is held; unbindService clears it so a second
     * unbind does nothing.
     */
    public ServiceConnection mConnection;
    /**
     * Holds at most one player; it is null whenever no voice clip is playing, because
     * stopPlayVoice releases and clears it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Content of the most recently started voice message, which refreshLast uses to find that row
     * again; it is not cleared when playback stops.
     */
    public String lastVoice;
    public UserViewModel userViewModel;
    public int chatType;
    public int userId;
    public ChatMessage chatMessage;
    public static final int RQ_VOICE_CALL = 8768;
    public boolean initTRTCing = false;
    public boolean isCalling = false;
    public SearchTextMessageViewBinder textMessageViewBinder;
    public SearchFileMessageViewBinder fileMessageViewBinder;

    /**
     * initData reads the bean back with getParcelableExtra and calls getMsgId on it right away, so
     * a null chatMessage makes the screen fail on start.
     */
    public static void enter(Context context, int chatType, int userId, ChatMessage chatMessage, String keyword) {
        Intent intent = new Intent(context, SearchChatHistoryDetailActivity.class);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_BEAN, chatMessage);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_see_top_bottom_content);
        SearchVoiceMessageViewBinder.OnVoicePlayListener voicePlayListener = new SearchVoiceMessageViewBinder.OnVoicePlayListener() {
            @Override
            public void onPlay(ChatMessage bean, int position) {
                playVoice(bean, position);
            }

            @Override
            public void onPause(ChatMessage bean, int position) {
                stopVoice();
            }
        };
        ChatClickListener chatClickListener = new ChatClickListener() {
            @Override
            public void clickImage(int position, String url) {
                // An invalid URL is ignored without opening the viewer.
                if (!URLUtil.isValidUrl(url))
                    return;

                // Gathers every loaded message of type 10036 or 10001 in list order.
                // preViewPosition ends as the index of the last one whose URL matches, ignoring
                // case, and stays 0 if none matches. Example: rows [text, A, text, B] with B
                // clicked give images [A, B] and position 1.
                ArrayList<PreViewMediaMessage> images = new ArrayList<>();
                int preViewPosition = 0;
                for (Object object : mItems) {
                    if (object instanceof ChatMessage) {
                        ChatMessage chatMessage = (ChatMessage) object;
                        if (chatMessage.getMsgType() == 10036 || chatMessage.getMsgType() == 10001) {
                            images.add(chatMessage);
                            if (chatMessage.getUrl().equalsIgnoreCase(url)) {
                                preViewPosition = images.size() - 1;
                            }
                        }
                    }
                }

                ImageViewerActivity.enter(SearchChatHistoryDetailActivity.this, images, preViewPosition);
            }

            @Override
            public void onClickVideo(int position, String url) {

            }

            @Override
            public void onClickQuote(String quoteText) {
                FullScreenQuoteDialog dialog = new FullScreenQuoteDialog(SearchChatHistoryDetailActivity.this, quoteText);
                dialog.show();
            }

            @Override
            public void clickFile(int position, ChatMessage forward) {
                enterFileDetail(forward);
            }

            @Override
            public void clickSource(String source) {
                // The source string is parsed to an int and used as the chat to open.
                ChatActivity.enterChat(SearchChatHistoryDetailActivity.this, Utils.parseSafeStringToInt(source), null, null);
            }

            @Override
            public void clickIcon(int position, ChatMessage chatMessage) {

            }

            @Override
            public void longClickImage(View view, int position, ChatMessage chatMessage) {

            }

            @Override
            public void longClickMessage(View view, int position, ChatMessage chatMessage) {

            }

            @Override
            public void longClickVideo(View view, int position, ChatMessage chatMessage) {

            }

            @Override
            public void clickSelected(int position, ChatMessage chatMessage) {

            }
        };
        SystemTipViewBinder systemTipViewBinder = new SystemTipViewBinder();

        textMessageViewBinder = new SearchTextMessageViewBinder();
        SearchImageMessageViewBinder imageMessageViewBinder = new SearchImageMessageViewBinder();
        SearchVoiceMessageViewBinder voiceMessageViewBinder = new SearchVoiceMessageViewBinder(SearchChatHistoryDetailActivity.this, voicePlayListener);
        fileMessageViewBinder = new SearchFileMessageViewBinder();

        textMessageViewBinder.setClickListener(chatClickListener);
        imageMessageViewBinder.setClickListener(chatClickListener);
        voiceMessageViewBinder.setClickListener(chatClickListener);
        fileMessageViewBinder.setClickListener(chatClickListener);


       // All six binders render ChatMessage, and the linker picks one per item by msgType.
       // Example: type 10035 uses the file binder, 10028 uses the voice call binder, and any type
       // not listed falls back to the text binder.
       mAdapter.register(ChatMessage.class)
                .to(fileMessageViewBinder,
                        systemTipViewBinder,
                        textMessageViewBinder,
                        imageMessageViewBinder,
                        voiceMessageViewBinder,
                        new SearchVoiceCallViewBinder(null)
                        )
                .withJavaClassLinker((position, item) -> {
                    if (item.getMsgType() == 10013 || item.getMsgType() == 10022
                            || item.getMsgType() == 10024) {
                        return SystemTipViewBinder.class;
                    } else if (item.getMsgType() == 10035) {
                        return SearchFileMessageViewBinder.class;
                    } else if (item.getMsgType() == 10001) {
                        return SearchImageMessageViewBinder.class;
                    } else if (item.getMsgType() == 10027) {
                        return SearchVoiceMessageViewBinder.class;
                    } else if (item.getMsgType() == 10030 || item.getMsgType() == 10028 || item.getMsgType() == 10029) {
                        return SearchVoiceCallViewBinder.class;
                    } else {
                        return SearchTextMessageViewBinder.class;
                    }
                });
        chatViewModel = new ViewModelProvider(SearchChatHistoryDetailActivity.this).get(ChatViewModel.class);
        // An empty string is ignored. If the service is running and already bound, the socket is
        // reconnected in place. Otherwise the service is started with the value and then bound, so
        // mBinder becomes available for the next reconnect.
        chatViewModel.socketEntityResult().observe(SearchChatHistoryDetailActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String socketEntity) {
                if (!TextUtils.isEmpty(socketEntity)) {
                    if (Utils.isServiceRunning(SearchChatHistoryDetailActivity.this, ImService.class) && mBinder != null) {
                        mBinder.getService().reconnect(socketEntity);
                    } else {
                        Utils.startImService(socketEntity);
                        bindService();
                    }
                }
            }
        });

        // On success with data, the messages are appended and the list is scrolled so that index 2
        // is at the top, but only when more than two rows exist. Example: five rows put the third
        // row at offset 0.
        chatViewModel.observeAnchorMsgResult().observe(this, new Observer<BaseResponseBean<ChatMessage[]>>() {
            @Override
            public void onChanged(BaseResponseBean<ChatMessage[]> chatMessageBean) {
                if (chatMessageBean != null && chatMessageBean.isOk()) {
                    if (!Utils.isEmpty(chatMessageBean.getData())) {
                        mItems.addAll(Arrays.asList(chatMessageBean.getData()));
                        mAdapter.notifyDataSetChanged();
                        if (mItems.size() > 2)
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(2, 0);
                    } else {
                        if (lastMsgId != 0) {
                            ChatToastUtils.showCenter(R.string.toast_no_more_chat_history);
                        }
                    }
                } else {
                    // A server message takes priority; without one, the generic toast appears only
                    // when lastMsgId is non-zero.
                    if (chatMessageBean != null && !TextUtils.isEmpty(chatMessageBean.getMsg()))
                        ChatToastUtils.showCenter(chatMessageBean.getMsg());
                    else if (lastMsgId != 0) {
                        ChatToastUtils.showCenter(R.string.toast_no_more_chat_history);
                    }
                }
                // Runs on every branch so a pending refresh or load-more spinner always ends.
                finishLoading();
            }
        });

        userViewModel = new ViewModelProvider(SearchChatHistoryDetailActivity.this).get(UserViewModel.class);
        userViewModel.chatUserSigResult().observe(this, this::onChatUserSigResult);
    }

    private void onChatUserSigResult(BaseResponseBean<String> chatUserSigResponseBeanBaseResponseBean) {
    }

    /**
     * The message content is expected to be FileBean JSON; Gson maps it before the detail screen
     * opens.
     */
    private void enterFileDetail(ChatMessage forward) {
        FileDetailActivity.enter(SearchChatHistoryDetailActivity.this, new Gson().fromJson(forward.getContent(), FileBean.class));
    }

    private void initCall() {
        if (initTRTCing || MyApplication.getApplication().getMyId() == 0)
            return;
        initTRTCing = true;
        userViewModel.requestChatUserSig();
    }

    /**
     * Stops playback and then clears the playing flag on the row that lastVoice points to.
     */
    private void stopVoice() {
        stopPlayVoice();
        refreshLast();
    }

    /**
     * Does nothing when no player exists, so onDestroy, playVoice and the completion callback can
     * all call it. Nulling the field after release makes the next playVoice create a new player.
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
     * Resets only the first type 10027 row whose content matches lastVoice, ignoring case, and
     * uses the payload for a partial rebind. Nothing happens when lastVoice is empty.
     */
    private void refreshLast() {
        if (TextUtils.isEmpty(lastVoice)) return;
        // Starts at -1 and is incremented before each check, so i is the index of the current
        // item.
        int i = -1;
        for (Object object : mItems) {
            i++;
            if (object instanceof ChatMessage) {
                ChatMessage tempChatMessage = (ChatMessage) object;
                if (tempChatMessage.getMsgType() == 10027 && tempChatMessage.getContent().equalsIgnoreCase(lastVoice)) {
                    ((ChatMessage) object).setPlaying(false);
                    mAdapter.notifyItemChanged(i, "refresh_play_state");
                    break;
                }
            }
        }
    }

    private void playVoice(ChatMessage bean, int position) {
        // Stops any clip already playing and resets its row first, so at most one voice plays at a
        // time.
        if (null != mediaPlayer) {
            stopPlayVoice();
            refreshLast();
        }
        mediaPlayer = MediaPlayer.create(SearchChatHistoryDetailActivity.this, Utils.getVoiceUri(bean.getContent()));
        // MediaPlayer.create returns null when the URI cannot be prepared; the method then returns
        // without marking the row as playing or changing lastVoice.
        if (mediaPlayer == null)
            return;
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                bean.setPlaying(false);
                mAdapter.notifyItemChanged(position, "refresh_play_state");
                stopPlayVoice();
            }
        });
        mediaPlayer.start();
        bean.setPlaying(true);
        lastVoice = bean.getContent();
        // A voice message from someone else is also marked with status 1, and its row is rebound
        // with a payload that refreshes both the play state and the read state; your own messages
        // refresh only the play state.
        if (bean.getFromId() != MyApplication.getApplication().getMyId()) {
            bean.setMessageStatus(1);
            mAdapter.notifyItemChanged(position, "refresh_play_and_read__state");
        } else {
            mAdapter.notifyItemChanged(position, "refresh_play_state");
        }
        // The read state is sent only when getIsDestroy() is not 1.
        if (bean.getIsDestroy() != 1) {
            setVoiceMessageReadState(userId, bean.getMsgId());
        }
    }

    private void setVoiceMessageReadState(int fromId, long msgId) {
        // Sends only while the service is bound and has a service instance.
        if (mBinder != null && mBinder.getService() != null)
            mBinder.getService().sendOneMessage("");
    }

    /**
     * With an empty list, lastMsgId keeps its previous value, which is the anchor id at first. The
     * cast assumes every item is a ChatMessage.
     */
    @Override
    public void loadMore() {
        pageType = 2;
        if (mItems.size() != 0)
            lastMsgId = ((ChatMessage) mItems.get(mItems.size() - 1)).getMsgId();
        chatViewModel.requestChatHistory(pageType, chatType, userId, lastMsgId, 0, null);

    }

    /**
     * Same request as loadMore, but with pageType 1 and the id of the first item.
     */
    @Override
    public void refresh() {
        pageType = 1;
        if (mItems.size() != 0)
            lastMsgId = ((ChatMessage) mItems.get(0)).getMsgId();
        chatViewModel.requestChatHistory(pageType, chatType, userId, lastMsgId, 0, null);

    }

    private void bindService() {
        // Each call creates a new connection; mBinder is filled in only once the connection
        // completes, so it is still null right after this method returns.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                mBinder = (ImService.IMBinder) iBinder;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        Intent intent = new Intent(SearchChatHistoryDetailActivity.this, ImService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Ends whichever of refresh or load-more is active; in any other state it does nothing.
     */
    private void finishLoading() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh();
        else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Needs textMessageViewBinder, fileMessageViewBinder and chatViewModel from initView. The
     * highlight is set before the anchor request so the rows are highlighted when the results
     * arrive.
     */
    @Override
    public void initData() {
        super.initData();
        chatMessage = getIntent().getParcelableExtra(EXTRA_BEAN);
        lastMsgId = chatMessage.getMsgId();
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        String keyWord = getIntent().getStringExtra(EXTRA_KEYWORD);
        textMessageViewBinder.setHighLight(lastMsgId, keyWord);
        fileMessageViewBinder.setHighLight(lastMsgId, keyWord);
        chatViewModel.requestAnchorMsg(chatType, userId, lastMsgId);
    }

    /**
     * Three cases: the service is running but not bound, so it binds; it is bound but the
     * websocket is down, so a socket URL is requested; or the service is not running, so a socket
     * URL is requested. A socket URL result reaches the socketEntity observer, which reconnects or
     * starts and binds the service.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Utils.isServiceRunning(SearchChatHistoryDetailActivity.this, ImService.class)) {
            if (mBinder == null) {
                bindService();
            } else if (!mBinder.getService().isWebSocketConnected()) {
                chatViewModel.requestSocketUrl();
            }
        } else {
            chatViewModel.requestSocketUrl();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player and drops the service binding so neither outlives the activity.
        super.onDestroy();
        stopPlayVoice();
        unbindService();
    }

    public void unbindService() {
        // Guarded by mConnection so that unbinding twice, or unbinding before any bind, is
        // skipped, since Context.unbindService throws for a connection that is not registered.
        if (mConnection != null) {
            unbindService(mConnection);
            mConnection = null;
        }
    }
}
