/*
 * Runs a match chat room screen: it starts a chat socket service, listens for its broadcasts,
 * shows a fixed room notice, welcome lines and chat lines in one multi-type list, and sends typed
 * text through the HTTP API. Creation reads the match id, open time and sport flag from the
 * arguments. View creation binds views and sets up the refresh layout, keyboard listener, list and
 * emoji input. The first time the fragment becomes visible it starts the socket, loads the room
 * notice and fetches a history page. The notice sets the send interval and close time that gate
 * send(), and socket messages of some types lock the input box.
 */
package com.branezo.liveapp.score.basketball.chat.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.ReportPopup;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.WelComeMessage;
import com.branezo.liveapp.mine.activity.ReportDetailActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.adapter.ChatRoomItemViewBinder;
import com.branezo.liveapp.score.basketball.chat.adapter.ChatRoomNoticeViewBinder;
import com.branezo.liveapp.score.basketball.chat.adapter.ChatRoomWelcomeViewBinder;
import com.branezo.liveapp.score.basketball.chat.adapter.ExpressionPagerAdapter;
import com.branezo.liveapp.score.basketball.chat.entity.ChatBean;
import com.branezo.liveapp.score.basketball.chat.entity.ChatContent;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryRes;
import com.branezo.liveapp.score.basketball.chat.entity.ChatMsg;
import com.branezo.liveapp.score.basketball.chat.entity.ChatRoomNotice;
import com.branezo.liveapp.score.basketball.chat.entity.Msg;
import com.branezo.liveapp.score.basketball.chat.entity.Notice;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.score.basketball.chat.util.ExpressionUtil;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.score.basketball.chat.util.SoftKeyBoardListener;
import com.branezo.liveapp.score.basketball.service.ReportService;
import com.branezo.liveapp.socket.util.ChatRoomSocketReceiver;
import com.branezo.liveapp.socket.util.ChatSocketUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 聊天
 */

public class ChatRoomFragment extends BaseMainFragment implements ChatRoomSocketReceiver.Message {

    /**
     * Root view inflated in onCreateView; every findViewById lookup in this class goes through it,
     * so it must be set before init() runs.
     */
    public View v;
    /**
     * Read from the "EXTRA_TYPE" argument and passed to the welcome and send requests.
     */
    public boolean isFootball;
    @BindView(R.id.delete_emj)
    public ImageView deleteEmj;
    @BindView(R.id.send_emoji_icon)
    public TextView sendEmojiIcon;
    public EditText mEditTextContent;
    /**
     * Looked up with the same id that ButterKnife binds to sendEmojiIcon, so both fields hold the
     * same view; the enable and select logic goes through sendEmojiIcon.
     */
    public TextView send_emoji_icon;
    public Socket socketSend = null;
    /**
     * send() appends the typed text, reads it back and clears it within one call, so between sends
     * it is empty.
     */
    public StringBuilder sb = new StringBuilder();
    /**
     * Bundle key for the match open time in milliseconds, which isCloseChat compares against the
     * current clock.
     */
    public static final String EXTRA_OPEN_TIME = "EXTRA_OPEN_TIME";
    public LinearLayout emoji_group;
    public ImageView emoji;

    public RecyclerView msgRecyclerView;
    public RefreshLayout mRefreshLayout;
    public FrameLayout layout_listView_parent;
    public LinearLayout layout_input;
    public TextView input_TextView;
    public FrameLayout layout_chatRoom;
    public TextView tv_notice;

    public MultiTypeAdapter adapter;
    /**
     * Backing list shared with the adapter through setItems. Index 0 holds the room notice added
     * in initAdapter; live messages and history pages are both appended at the end.
     */
    public List<Object> mItems;
    /**
     * History cursor. It starts at 0, and each non-empty page sets it to the id of that page's
     * first entry, which the next refresh sends back.
     */
    public int id_history;
    public ChatRoomSocketReceiver chatRoomSocketReceiver;
    /**
     * Volatile because the countdown thread in allowSendCountTime writes it while send() reads it
     * on the main thread.
     */
    public volatile boolean allowSend = true;
    /**
     * Seconds counted so far by the countdown thread.
     */
    public int time;
    /**
     * Minimum seconds between sends, taken from the notice response; 0 until the notice loads.
     */
    public int sendFrequency;
    /**
     * Minutes after openTime after which send() refuses to send; 0 turns the check off.
     */
    public int cahtCloseTime;
    public int pageSize = 10;
    public Handler mHandler = new Handler();
    public long openTime;
    /**
     * Request code for the report screen (0x10 = 16); onActivityResult routes on it.
     */
    public int REQUEST_CODE_REPORT = 0x0000010;
    /**
     * Margin stored by setMarginBottom so that initView can apply it if the value arrives before
     * the view exists.
     */
    public int inputLayoutBottomMargin;

    /**
     * Text of the last message sent; when the socket replies "200" it is handed to the welcome
     * request. It is null until the first send.
     */
    public String content;
    public String compId;
    /**
     * Set again in every onCreateView, so initChat runs once for each view, on its first visible
     * moment.
     */
    public boolean isFirstLoad;

    /**
     * Packs the sport flag, match id and open time into arguments that onCreate reads back, so the
     * values survive fragment re-creation.
     */
    public static ChatRoomFragment getInstance(boolean isFootball, long openTime, String id) {
        ChatRoomFragment ChatRoomFragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_TYPE", isFootball);
        bundle.putString("EXTRA_ID", id);
        bundle.putLong(EXTRA_OPEN_TIME, openTime);
        ChatRoomFragment.setArguments(bundle);
        return ChatRoomFragment;
    }


    /**
     * Without arguments compId stays null, openTime stays 0 and isFootball stays false. With
     * openTime at 0, isCloseChat never reports the chat as closed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            openTime = getArguments().getLong(EXTRA_OPEN_TIME);
            isFootball = getArguments().getBoolean("EXTRA_TYPE");
        }
    }

    /**
     * ButterKnife binding must come before init(), because setSendBtn and the click handler use
     * the bound deleteEmj and sendEmojiIcon fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_chatroom, null);
        ButterKnife.bind(this, v);
        isFirstLoad = true;
        init();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //公告轮播滚动
        tv_notice.setSelected(true);
        // The socket, notice and history requests wait until the fragment is first shown, rather
        // than starting when it is created.
        if (isFirstLoad) {
            isFirstLoad = false;
            initChat();
        }
    }

    /**
     * Clearing the selection stops the notice marquee while the page is hidden.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        tv_notice.setSelected(false);
    }

    /**
     * initView must run before initAdapter and initListener, since those use msgRecyclerView and
     * mEditTextContent. The keyboard listener is registered first, but its callbacks only fire
     * later, once layout_input is set.
     */
    private void init() {
        initRefreshLayout();
        setSoftKeyBoardListener();
        initView();
        initAdapter();
        initListener();
    }

    /**
     * A pull-down fetches one more history page through the same call used on first load;
     * load-more at the bottom is turned off.
     */
    private void initRefreshLayout() {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }


    /**
     * Socket payloads arrive here from the broadcast receiver. The literal strings "200" and "201"
     * are handled before any JSON parsing: "200" sends a welcome request with the last sent text,
     * and "201" is dropped. Other payloads are parsed twice, first the outer ChatMsg and then its
     * data string as a ChatBean. A parse error or a missing user is caught below and the message
     * is skipped. Types not listed here fall through and nothing happens.
     */
    @Override
    public void onChatReceive(String message) {
        try {
            if ("200".equals(message)) {
                initWelcome(content);
                return;
            }
            if ("201".equals(message)) {
                return;
            }
            ChatMsg chatMsg = JSON.parseObject(message, ChatMsg.class);
            ChatBean chatBean = JSON.parseObject(chatMsg.getData(), ChatBean.class);
            chatMsg.setBeanData(chatBean);
            // Senders whose nickname ReportService marks as reported are skipped before any type
            // is looked at, so the filter covers welcome lines as well as chat lines.
            if (ReportService.isReport(chatBean.getUser().getNickName())) {
                ViseLog.d("用户已被举报，不展示TA的聊天内容");
                return;
            }
            //欢迎信息
            if (chatMsg.getType().equals("L01") || chatMsg.getType().equals("L02")) {
                // The welcome item is parsed from the same data string as the ChatBean, and the
                // type code is copied onto it before it is appended.
                WelComeMessage welcomeMessage = JSON.parseObject(chatMsg.getData(), WelComeMessage.class);
                ChatUtil.getPhone(chatBean.getUser().getNickName());
                if (welcomeMessage != null) {
                    welcomeMessage.setTextType(chatMsg.getType());
                    mItems.add(welcomeMessage);
                    notifyItemInserted();
                }
                return;
            }
            //聊天信息
            if (chatMsg.getType().equals("M01") || chatMsg.getType().equals("M02") || chatMsg.getType().equals("M03") || chatMsg.getType().equals("H01")) {
                // Each of the four chat types becomes a Msg whose display name comes from
                // ChatUtil.getPhone applied to the nickname.
                String phone = ChatUtil.getPhone(chatBean.getUser().getNickName());
                Msg msg = new Msg(phone, chatBean.getContent(), chatMsg.getType(), chatBean.getUser().getLevel(), chatBean.getUser().getLevelLogo(), chatBean.getUser().getIdentityLevel(), chatBean.getUser().getIdentityLogo());
                msg.setUserType(chatBean.getUser().getUserType());
                mItems.add(msg);
                notifyItemInserted();
                return;
            }
            //禁言消息
            if (chatMsg.getType().equals("B01")) {
                noTalk(true);
                return;
            }
            //关闭聊天室消息
            if (chatMsg.getType().equals("F01")) {
                stopChat(true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes the new item was just appended at the end: it notifies only that last position and
     * scrolls the list down to it.
     */
    private void notifyItemInserted() {
        adapter.notifyItemInserted(mItems.size() - 1);
        msgRecyclerView.scrollToPosition(mItems.size() - 1);
    }

    private void headerRefresh() {
        initChatHistory();
    }

    /**
     * The socket is started first, so live messages can arrive while the notice and history
     * requests are still in flight.
     */
    private void initChat() {
        initChatSocket();
        initNotice();
        initChatHistory();
    }

    private void initChatSocket() {
        ChatSocketUtil.startService(compId);
        initChatBroadcast();
    }

    /**
     * The null check keeps a second call from registering the receiver twice.
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app. The message
     * callback is attached right after registration.
     */
    private void initChatBroadcast() {
        if (chatRoomSocketReceiver != null) {
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.receiver.action.SOCKET_MSG_CHATROOM");
            chatRoomSocketReceiver = new ChatRoomSocketReceiver();
            Objects.requireNonNull(getActivity()).registerReceiver(chatRoomSocketReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            chatRoomSocketReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are swallowed, so calling this when the receiver was never registered, which
     * makes unregisterReceiver throw, does no harm.
     */
    private void deleteChatBroadcast() {
        try {
            if (getActivity() != null && chatRoomSocketReceiver != null) {
                getActivity().unregisterReceiver(chatRoomSocketReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only logged-in users trigger the request, and every outcome is logged or ignored without
     * touching the UI.
     */
    private void initWelcome(String content) {
        if (!LoginService.isAutoLogin()) {
            ViseLog.i("未登录，不发送欢迎指令");
            return;
        }
        Api.requestChatRoomWelcome(isFootball, content, compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                ViseLog.d("欢迎消息请求: " + result);
            }

            @Override
            public void onFailed(int code, String msg) {
                ViseLog.d("欢迎消息请求: " + msg);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Each callback checks isViewDestroyed first, so a reply that arrives after the view is gone
     * never touches views or toasts.
     */
    private void sendMsg(String msg) {
        Api.requestChatRoomSendMsg(isFootball, msg, compId, new RequestCallback<ChatContent>() {
            @Override
            public void onSucceed(ChatContent result) {
                if (isViewDestroyed) return;
                setMsg(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                toastCenter(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }

    /**
     * A reply with code 200 shows nothing; any other code shows the server's message as a centered
     * toast.
     */
    private void setMsg(ChatContent msg) {
        if (msg.getCode() != 200) {
            toastCenter(msg.getMessage());
        }
    }

    /**
     * Uses the current id_history cursor. Either failure path ends the refresh animation with
     * false, so the pull-down header closes.
     */
    private void initChatHistory() {
        Api.requestChatRoomHistory(id_history, pageSize, compId, new RequestCallback<ChatHistoryRes>() {
            @Override
            public void onSucceed(ChatHistoryRes result) {
                if (isViewDestroyed) return;
                setChatHistory(result);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mRefreshLayout.finishRefresh(false);
                toastError();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                mRefreshLayout.finishRefresh(false);
                toastCenter(msg);
            }
        });
    }


    /**
     * Example: mItems holds the notice plus 5 live messages (size 6), and a page of 10 arrives
     * with 2 reported senders. The other 8 are appended, so the notify covers position 14 - 8 = 6
     * for 8 items. The cursor is taken from entry 0 even if that entry is skipped. History rows
     * are always typed "M01" and get no user type. An empty or null page still ends the refresh as
     * a success.
     */
    private void setChatHistory(ChatHistoryRes chatHistoryRes) {
        if (chatHistoryRes.getData() != null && chatHistoryRes.getData().size() != 0) {
            id_history = chatHistoryRes.getData().get(0).getId();
            ArrayList<Msg> list = new ArrayList<>();
            for (int i = 0; i < chatHistoryRes.getData().size(); i++) {
                ChatHistoryRes.DataBean dataBean = chatHistoryRes.getData().get(i);
                if (ReportService.isReport(dataBean.getUserName())) continue;
                Msg msg = new Msg(ChatUtil.getPhone(dataBean.getUserName()),
                        dataBean.getStatementLater(),
                        "M01",
                        dataBean.getLevel(),
                        dataBean.getLevelIcon(),
                        dataBean.getIdentityLevel(),
                        dataBean.getIdentityLogo()
                );
                list.add(msg);
            }
            mItems.addAll(list);
            adapter.notifyItemRangeInserted(mItems.size() - list.size(), list.size());
        }
        mRefreshLayout.finishRefresh(true);
    }

    /**
     * Failures are ignored; the input then keeps its layout state, and sendFrequency and
     * cahtCloseTime stay at 0.
     */
    private void initNotice() {
        Api.requestChatRoomNotice(new RequestCallback<Notice>() {
            @Override
            public void onSucceed(Notice result) {
                setNotice(result);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * The reminder text is written twice with a run of spaces between the two copies. Tapping the
     * notice toggles its selected state, which pauses or resumes the marquee. An allowTalk value
     * other than 1 disables the input and the emoji button.
     */
    private void setNotice(Notice notice) {
        tv_notice.setText(notice.getData().getSysRemindMsg() + "                                    " + notice.getData().getSysRemindMsg());
        tv_notice.setSelected(true);
        //轮播
        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_notice.isSelected()) {
                    tv_notice.setSelected(false);
                } else {
                    tv_notice.setSelected(true);
                }
            }
        });
        //是否允许发言
        if (notice.getData().getAllowTalk() != 1) {
            mEditTextContent.setEnabled(false);
            emoji.setEnabled(false);
        } else {
            mEditTextContent.setEnabled(true);
            emoji.setEnabled(true);
        }
        //未登录时显示登录提示，点击输入区域去登录
        if (!LoginService.isAutoLogin()) {
            mEditTextContent.setVisibility(View.GONE);
            input_TextView.setVisibility(View.VISIBLE);
            layout_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean autoLogin = LoginService.isAutoLogin();
                    if (!autoLogin) toLogin();
                }
            });
        } else {
            mEditTextContent.setVisibility(View.VISIBLE);
            input_TextView.setVisibility(View.GONE);
        }
        // These two values are what send() later uses for the send interval and the close-time
        // checks.
        sendFrequency = notice.getData().getSendFrequency();
        cahtCloseTime = notice.getData().getCahtCloseTime();
    }

    /**
     * Called with true for socket type B01; the hint tells the user why the box is locked.
     */
    private void noTalk(boolean bool) {
        if (bool) {
            layout_input.setEnabled(false);
            setInputEnabled(false);
            mEditTextContent.setHint("禁言中......");
        } else {
            layout_input.setEnabled(true);
            setInputEnabled(true);
            mEditTextContent.setHint("说点有爱的评论~");
        }
    }

    /**
     * Enabling works out the send button state again from the current text. Disabling also closes
     * an open emoji panel and resets the bottom margins to 0.
     */
    private void setInputEnabled(boolean enabled) {
        mEditTextContent.setEnabled(enabled);
        emoji.setEnabled(enabled);
        if (enabled) {
            setSendBtn(mEditTextContent.getText().toString());
        } else {
            sendEmojiIcon.setEnabled(false);
            // An open emoji panel would still type into the box and turn send back on.
            if (emoji_group.getVisibility() == View.VISIBLE) {
                hideEmojiAndKeyBoard();
                heightDifference = 0;
                setEditViewMarginBottom();
            }
        }
    }

    /**
     * Called with true for socket type F01; like noTalk, but with a closed-room hint.
     */
    private void stopChat(boolean bool) {
        if (bool) {
            layout_input.setEnabled(false);
            setInputEnabled(false);
            mEditTextContent.setHint("房间已关闭聊天");
        } else {
            layout_input.setEnabled(true);
            setInputEnabled(true);
            mEditTextContent.setHint("说点有爱的评论~");
        }
    }

    /**
     * Only one countdown thread runs at a time, because allowSend is cleared before the thread
     * starts. Example with sendFrequency 3: time goes 1, 2, 3, 4 with a one-second sleep after
     * each step, and the check 4 > 3 re-enables sending after about 4 seconds. A frequency of 0
     * still blocks sending for about 1 second. An interrupt only cuts one sleep short.
     */
    private void allowSendCountTime() {
        if (allowSend) {
            allowSend = false;
            time = 0;
            new Thread(() -> {
                for (; ; ) {
                    if (time > sendFrequency) {
                        allowSend = true;
                        break;
                    }
                    time = time + 1;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }).start();
        }
    }


    /**
     * Example: cahtCloseTime 90 gives 5,400,000 ms, so sending is refused once the clock passes
     * openTime + 5,400,000. A close time of 0 or an openTime of 0 skips the check.
     */
    private boolean isCloseChat() {
        long time = cahtCloseTime * 60 * 1000;
        if (time != 0 && openTime != 0) {
            if (System.currentTimeMillis() > openTime + time) return true;
        }
        return false;
    }


    /**
     * Tied to fragment destruction rather than view destruction, so the socket and the receiver
     * outlive a view that is torn down and rebuilt.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatSocketUtil.stopService();
        deleteChatBroadcast();
    }

    /**
     * Current bottom offset in pixels, shared by the keyboard listener, the emoji toggle,
     * setInputEnabled and back handling; 0 means nothing is covering the input area.
     */
    public int heightDifference;

    /**
     * 软键盘弹出或收起时，按软键盘高度调整输入框和消息列表的底部边距
     */
    private void setSoftKeyBoardListener() {
        // 创建对象
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(getActivity());
        // 设置软键盘的监听
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {

                // Showing the keyboard hides the emoji panel, so the margin only ever matches one
                // of the two.
                heightDifference = height;
                setEditViewMarginBottom();
                setEmojiLayoutVisibllty(View.GONE);

            }

            @Override
            public void keyBoardHide(int height) {
                heightDifference = 0;
                setEditViewMarginBottom();
            }
        });
    }

    /**
     * The same offset is applied to the input row and the message list. The cast assumes that
     * layout_input sits inside a FrameLayout.
     */
    final void setEditViewMarginBottom() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
        layoutParams.bottomMargin = heightDifference;
        layout_input.setLayoutParams(layoutParams);
        setRecyclerViewMarginBottom();
    }

    /**
     * The list sits inside the SmartRefreshLayout, so its params are cast to that layout's type.
     */
    private void setRecyclerViewMarginBottom() {
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) msgRecyclerView.getLayoutParams();
        layoutParams.bottomMargin = heightDifference;
        msgRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Hides the host activity's action bar if it has one. The margin saved by setMarginBottom is
     * written into the input row's existing params.
     */
    private void initView() {
        layout_chatRoom = v.findViewById(R.id.layout_chatRoom);
        layout_listView_parent = v.findViewById(R.id.layout_listView_parent);
        tv_notice = v.findViewById(R.id.tv_notice);
        mEditTextContent = v.findViewById(R.id.input_text);
        send_emoji_icon = v.findViewById(R.id.send_emoji_icon);
        msgRecyclerView = v.findViewById(R.id.msg_recycle_view);
        input_TextView = v.findViewById(R.id.input_TextView);
        layout_input = v.findViewById(R.id.layout_input);
        ActionBar actionBar = Objects.requireNonNull(getActivity()).getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
        layoutParams.bottomMargin = inputLayoutBottomMargin;
    }

    /**
     * Must be called after onCreateView, because layout_chatRoom is only assigned in initView.
     */
    public void setChatRoomParentHeight(int height) {
        ViewGroup.LayoutParams layoutParams = layout_chatRoom.getLayoutParams();
        layoutParams.height = height;
        layout_chatRoom.setLayoutParams(layoutParams);
    }

    /**
     * Each item class is mapped to its own binder, so mItems can mix notices, welcome lines and
     * chat messages. The notice is inserted at index 0 before any message can arrive.
     */
    private void initAdapter() {
        mItems = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        msgRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MultiTypeAdapter();
        adapter.register(ChatRoomNotice.class, new ChatRoomNoticeViewBinder());
        adapter.register(WelComeMessage.class, new ChatRoomWelcomeViewBinder());
        adapter.register(Msg.class, new ChatRoomItemViewBinder(new ChatRoomItemViewBinder.OnViewClickListener() {
            @Override
            public void onNameClick(View view, int position, String name) {
                nameClick(view, position, name);
            }
        }));
        msgRecyclerView.setAdapter(adapter);
        adapter.setItems(mItems);
        ChatRoomNotice chatRoomNotice = new ChatRoomNotice();
        chatRoomNotice.setType(1);
        chatRoomNotice.setContent(ResourceUtils.getString(R.string.room_notice));
        mItems.add(0, chatRoomNotice);
        adapter.notifyItemInserted(0);
    }

    /**
     * The position is the adapter index at the moment of the click. Blocking a sender records the
     * name in ReportService, so later live and history messages from that name are filtered, and
     * then removes this row. Reporting a sender sends the name and position to the report screen,
     * which hands the position back.
     */
    private void nameClick(View view, int position, final String name) {
        ReportPopup popup = new ReportPopup(getActivity());
        popup.setOnClickListener(new ReportPopup.OnClickListener() {
            @Override
            public void onClickNoSee() {
                popup.dismiss();
                toast("屏蔽成功");
                ReportService.addReport(name, null);
                mItems.remove(position);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onClickReport() {
                popup.dismiss();
                Intent intent = new Intent(getActivity(), ReportDetailActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("position", position);
                startActivityForResult(intent, REQUEST_CODE_REPORT);
            }
        });
        popup.showAsDropDown(view, ResourceUtils.dp2px(32), 0);
    }

    /**
     * When the report screen returns 200, the row at the returned position is removed and the
     * whole list is rebound.
     */
    private void reportResult(Intent data) {
        int reportResult = data.getIntExtra("reportResult", 0);
        int position = data.getIntExtra("position", 0);
        if (reportResult == 200) {
            mItems.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the keyboard through the application context rather than the activity.
     */
    private void hideEmojiAndKeyBoard() {
        setEmojiLayoutVisibllty(View.GONE);
        KeyBoardUtils.hideKeyBoard(MyApp.getContext(), mEditTextContent);
    }


    /**
     * Checks run in order: login, close time, then send interval. The cooldown starts before the
     * text is read. Exceptions are caught, so a failure here never reaches the click handler.
     */
    private void send() {
        try {
            boolean autoLogin = LoginService.isAutoLogin();
            if (!autoLogin) {
                toLogin();
                return;
            }

            if (isCloseChat()) {
                toastCenter("当前赛事禁止聊天!");
                return;
            }
            if (!allowSend) {
                toastCenter("发送消息间隔时间不能少于" + sendFrequency + "秒");
                return;
            }

            allowSendCountTime();
            content = mEditTextContent.getText().toString();
            if (!"".equals(content)) {
                new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date());
                sb.append(content);
                // The sent text is stored in content so that a later "200" socket reply can pass
                // it to the welcome request.
                sendMsg(content = sb.toString());
                sb.delete(0, sb.length());
                mEditTextContent.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result comes back through onActivityResult under REQUEST_CODE_LOGIN.
     */
    private void toLogin() {
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), LoginConst.REQUEST_CODE_LOGIN);
    }

    private void initListener() {
        emoji_group = v.findViewById(R.id.emoji_group);
        emoji = v.findViewById(R.id.expression);

        //输入内容变化时更新发送按钮状态
        setEditTextChangedListener();

        //点击表情按钮切换表情面板和软键盘
        emoji.setOnClickListener((v) -> {

            boolean autoLogin = LoginService.isAutoLogin();
            if (!autoLogin) {
                toLogin();
                return;
            }
            if (emoji_group.getVisibility() == View.GONE) {
                setEmojiLayoutVisibllty(View.VISIBLE);
                KeyBoardUtils.hideKeyBoard(MyApp.getContext(), mEditTextContent);
                emoji_group.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        heightDifference = emoji_group.getHeight();
                        setEditViewMarginBottom();
                    }
                }, 500);

            } else {
                setEmojiLayoutVisibllty(View.GONE);
                KeyBoardUtils.showKeyBoard(MyApp.getContext(), mEditTextContent);
            }

        });

        // 表情vpager
        ViewPager vPager = v.findViewById(R.id.vPager);

        // ExpressionUtil builds the emoji pages bound to the edit box, so tapping an emoji goes
        // straight into the typed text.
        List<View> viewList = ExpressionUtil.getViewList(getActivity(), mEditTextContent);

        vPager.setAdapter(new ExpressionPagerAdapter(viewList));

        //点击soft keyboard，“发送”键 发送信息
        mEditTextContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                }
                // Returning true consumes every editor action, not only IME_ACTION_SEND.
                return true;
            }
        });
    }

    /**
     * 表情部分条目显隐
     */
    private void setEmojiLayoutVisibllty(int bvisible) {
        // The emoji button's selected state follows the panel's visibility, so the button's look
        // always shows whether the panel is open.
        emoji_group.setVisibility(bvisible);
        if (bvisible == View.GONE) {
            emoji.setSelected(false);
        } else {
            emoji.setSelected(true);
        }
    }

    /**
     * 设置输入框监听，输入不为空时，发送按钮可点击
     */
    private void setEditTextChangedListener() {
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String msg = s.toString();
                setSendBtn(msg);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 设置“发送”按钮是否可点
     */
    private void setSendBtn(String msg) {
        // Non-empty text, as judged by StringUtils.isNotNull, enables and selects both the delete
        // and send buttons; empty text turns both off.
        if (StringUtils.isNotNull(msg)) {
            deleteEmj.setSelected(true);
            sendEmojiIcon.setSelected(true);
            deleteEmj.setEnabled(true);
            sendEmojiIcon.setEnabled(true);

        } else {
            deleteEmj.setSelected(false);
            sendEmojiIcon.setSelected(false);
            deleteEmj.setEnabled(false);
            sendEmojiIcon.setEnabled(false);
        }
    }

    /**
     * On success the prompt is swapped for the edit box. The input row's click listener stays in
     * place but does nothing once the user is logged in.
     */
    private void loginResult(Intent data) {
        int loginResult = data.getIntExtra("loginStatus", 0);
        if (loginResult == LoginConst.CODE_SUCCESS) {
            mEditTextContent.setVisibility(View.VISIBLE);
            input_TextView.setVisibility(View.GONE);
        } else {
            toast("登录失败");
        }
    }


    /**
     * Results other than RESULT_OK, and results with no data, are ignored for both request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LoginConst.REQUEST_CODE_LOGIN) {
            if (resultCode != Activity.RESULT_OK) return;
            if (data != null) {
                loginResult(data);
                return;
            }
        } else if (requestCode == REQUEST_CODE_REPORT) {
            if (resultCode != Activity.RESULT_OK) return;
            if (data != null) {
                reportResult(data);
                return;
            }
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        // An open emoji panel uses up the back press: it closes and the margins return to 0 before
        // the default back handling can run.
        if (emoji_group.getVisibility() == View.VISIBLE) {
            hideEmojiAndKeyBoard();
            heightDifference = 0;
            setEditViewMarginBottom();
            return true;
        }
        return super.onBackPressedSupport();

    }

    /**
     * The value goes into bottomMargin, which is in pixels, unchanged. Any later keyboard or emoji
     * change replaces it with heightDifference.
     */
    public void setMarginBottom(int dp) {
        inputLayoutBottomMargin = dp;
        if (layout_input != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
            layoutParams.bottomMargin = inputLayoutBottomMargin;
        }

    }

    @OnClick({R.id.delete_emj, R.id.send_emoji_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_emoji_icon:
                send();
                break;
            case R.id.delete_emj:
                String text = mEditTextContent.getText().toString();
                // Removes one char from the end and moves the cursor to the end; for example "abc"
                // becomes "ab", and an empty box is left alone.
                if (text.length() == 1) {
                    text = "";
                } else if (text.length() == 0) {
                    return;
                } else {
                    text = text.substring(0, text.length() - 1);
                }
                mEditTextContent.setText(text);
                mEditTextContent.setSelection(text.length());
                break;
        }
    }
}
