/*
 * Runs a chat screen where the user sends questions to an AI assistant over HTTP and gets the
 * answer back as streamed socket broadcasts. A successful send appends the question and a
 * "thinking" placeholder bubble to mItems, the list that backs the MultiTypeAdapter. Replies reach
 * onChatReceive through ChatGPTSocketReceiver. Text chunks build up in msgContent until a choice
 * finishes with "stop", and then the whole reply replaces the placeholder. The socket service and
 * receiver start on the first send by a logged-in user, and are stopped by a send while logged out
 * and in onDestroy.
 */
package com.branezo.liveapp.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.InputFilter;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.entity.ChatGPTMessage;
import com.branezo.liveapp.message.entity.ChatGPTSocketMsg;
import com.branezo.liveapp.message.viewbinder.ChatGPTMessageViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.score.basketball.chat.util.SoftKeyBoardListener;
import com.branezo.liveapp.socket.util.ChatGPTSocketReceiver;
import com.branezo.liveapp.socket.util.ChatGPTSocketUtil;
import com.branezo.liveapp.utils.EmojiInputFilter;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 *   AI助手-聊天室
 */
public class ChatGPTRootActivity extends BaseActivity implements ChatGPTSocketReceiver.Message {

    @BindView(R.id.btn_send_message)
    public ShapeTextView mBtnSend;//发送按钮
    @BindView(R.id.edit_text)
    public ShapeEditText mEditText;//输入框
    @BindView(R.id.content_recycler)
    public RecyclerView mContentRecycler;//内容布局
    @BindView(R.id.ll_status_bar_layout)
    public LinearLayout llStatusBar;//透明状态栏

    public int heightDifference;
    public LinearLayout llInputLayout;
    public SoftKeyBoardListener mSoftKeyBoardListener;
    public MultiTypeAdapter adapter;
    public ChatGPTSocketReceiver chatRoomSocketReceiver;
    /**
     * True once the socket service is started and the receiver registered, so later sends do not
     * start them again.
     */
    public boolean chatSocketSuccess = false;
    /**
     * Ensures the welcome bubble is added only once, however many times onResume runs.
     */
    public boolean sendWelcomeMsg = false;
    public List<Object> mItems = new ArrayList<>();
    /**
     * Buffer of streamed reply text for the answer in progress, emptied after each finished reply.
     */
    public String msgContent = "";
    public String welcomeContent = "欢迎关注ChatGPT机器人~\n作为一个AI助手，我可以帮助你完成一些任务！如回答问题、信息查询、各种计算、文案撰写等；既带来便利又能提高工作效率，现在开始咱们的聊天之旅吧！";
    public String waitMessageTip = "请稍等，机器人正在思考中...";
    /**
     * True while the last entry of mItems is the placeholder bubble, so both sendMessage and
     * onChatReceive know to remove it before appending.
     */
    public boolean isWaitMessage = false;//是否等待ChatGPT回复

    /**
     * 进入聊天室
     */
    public static void enterActivity(Context activity) {
        Intent intent = new Intent(activity, ChatGPTRootActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (activity instanceof Activity) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_gpt_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users get the welcome bubble; someone who logs in through LoginActivity
        // gets it on returning, because onResume runs again.
        if (LoginService.isAutoLogin()) {
            if (!sendWelcomeMsg) {//未发送欢迎语，自动发送
                sendWelcomeMsg = true;
                ChatGPTMessage msg = new ChatGPTMessage();
                msg.setContent(welcomeContent);
                // In this class role 1 is set on assistant bubbles and role 0 on the user's own
                // messages.
                msg.setRole(1);
                mItems.add(msg);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyBoardUtils.hideKeyBoard(this, mEditText);
    }

    @Override
    public void initView() {
        //返回
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        //输入框布局
        llInputLayout = findViewById(R.id.ll_input_layout);
        //初始化内容布局
        initAdapter();
        //获取键盘的显示状态
        setSoftKeyBoardListener();
        mEditText.setFilters(new InputFilter[]{new EmojiInputFilter(1000)});
        //发送按钮点击
        mBtnSend.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {//登录
                // The first send by a logged-in user starts the socket service with the user's id
                // and registers the receiver before the message is posted.
                if (!chatSocketSuccess) {
                    ChatGPTSocketUtil.startService(String.valueOf(LoginService.getUser().getData().getId()));
                    chatSocketSuccess = true;
                    initChatBroadcast();
                }
                sendMessage();
            } else {
                ToastUtils.showCenter("请先登录");
                LoginActivity.enterLogin(this);
                // A send while logged out tears down any running service and receiver and clears
                // the flag, so the next logged-in send restarts them with the current user's id.
                if (chatSocketSuccess) {
                    ChatGPTSocketUtil.stopService();
                    deleteChatBroadcast();
                    chatSocketSuccess = false;
                }
            }
        });
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mContentRecycler.setLayoutManager(llm);
        adapter = new MultiTypeAdapter();
        adapter.register(ChatGPTMessage.class, new ChatGPTMessageViewBinder());
        mContentRecycler.setAdapter(adapter);
        // Later code changes mItems in place and only calls notify methods, relying on the adapter
        // seeing those changes.
        adapter.setItems(mItems);//设置消息
    }

    /**
     * 设置键盘弹起监听
     */
    private void setSoftKeyBoardListener() {
        mSoftKeyBoardListener = new SoftKeyBoardListener(this);
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {//键盘展示
                // Skips scrolling when the list is empty, which would otherwise target position
                // -1.
                if (!Utils.isEmpty(mItems)) {
                    mContentRecycler.scrollToPosition(mItems.size() - 1);
                }
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        // Blank input is rejected, but the length limit counts the untrimmed text: 998 characters
        // plus 3 trailing spaces makes 1001 and is refused.
        if (StringUtils.isNotNull(mEditText.getText().toString().trim())) {
            String content = mEditText.getText().toString();
            if (content.length() <= 1000) {
                Api.sendChatGPTMessage(content.trim(), new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString response) {
                        ChatGPTMessage msg = new ChatGPTMessage();
                        msg.setContent(content.trim());
                        msg.setRole(0);
                        // If an earlier placeholder is still showing because no reply has
                        // finished, it is dropped first, so at most one placeholder stays in the
                        // list.
                        if (isWaitMessage && mItems.size() - 1 > -1) {
                            mItems.remove(mItems.size() - 1);
                        }
                        mItems.add(msg);
                        //等待ChatGPT返回结果
                        ChatGPTMessage waitMsg = new ChatGPTMessage();
                        waitMsg.setContent(waitMessageTip);
                        waitMsg.setRole(1);
                        mItems.add(waitMsg);
                        isWaitMessage = true;
                        adapter.notifyDataSetChanged();
                        // The input is cleared only on success, so the text stays in the box for a
                        // retry after a failure.
                        mEditText.setText("");
                        mContentRecycler.scrollToPosition(mItems.size() - 1);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (StringUtils.isNotNull(msg)) {
                            ToastUtils.showCenter(msg);
                        } else {
                            ToastUtils.showCenter("请求错误,请稍后再试");
                        }
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter("请求错误,请稍后再试");
                    }
                });
            } else {
                ToastUtils.showCenter("输入的文字不能超过1000字");
            }
        } else {
            ToastUtils.showCenter("请输入你的问题");
        }
    }

    /**
     * 启动接收聊天室消息广播
     */
    private void initChatBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            // Only broadcasts carrying this action reach the receiver.
            intentFilter.addAction("android.receiver.action.SOCKET_MSG_CHAT_GPT");
            chatRoomSocketReceiver = new ChatGPTSocketReceiver();
            registerReceiver(chatRoomSocketReceiver, intentFilter);
            // The activity is handed to the receiver as its Message callback, which is how
            // onChatReceive gets called.
            chatRoomSocketReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除接收聊天消息广播
     */
    private void deleteChatBroadcast() {
        try {
            if (chatRoomSocketReceiver != null) unregisterReceiver(chatRoomSocketReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChatReceive(String msg) {
        //和服务器连接状态信息
        if (!"200".equals(msg) && !"201".equals(msg)) {
            ChatGPTSocketMsg data = JSON.parseObject(msg, ChatGPTSocketMsg.class);
            if (data != null && data.getResult() != null) {
                ChatGPTSocketMsg.ResultBean bean = data.getResult();
                if (bean != null && bean.getChoices() != null) {
                    List<ChatGPTSocketMsg.ChoicesBean> list = bean.getChoices();
                    for (ChatGPTSocketMsg.ChoicesBean child : list) {
                        if (child != null) {
                            // For example, deltas "Hel" and then "lo" make msgContent "Hello". A
                            // later choice whose finish_reason is "stop" turns that buffer into
                            // one assistant bubble in place of the placeholder.
                            if (StringUtils.isNotNull(child.getFinish_reason()) && child.getFinish_reason().equals("stop")) {
                                //移除加载等待
                                ChatGPTMessage message = new ChatGPTMessage();
                                message.setContent(msgContent);
                                message.setRole(1);
                                if (isWaitMessage) {
                                    mItems.remove(mItems.size() - 1);
                                }
                                mItems.add(message);
                                adapter.notifyItemChanged(mItems.size() - 1);
                                // Emptied here so the next reply starts from nothing rather than
                                // adding onto this answer.
                                msgContent = "";
                                isWaitMessage = false;
                                mContentRecycler.scrollToPosition(mItems.size() - 1);
                            } else {
                                if (child.getDelta() != null) {
                                    ChatGPTSocketMsg.DeltaBean delta = child.getDelta();
                                    if (StringUtils.isNotNull(delta.getContent())) {
                                        msgContent = msgContent + delta.getContent();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the socket service and unregisters the receiver along with the screen; the null
        // check in deleteChatBroadcast covers the case where no send ever registered it.
        ChatGPTSocketUtil.stopService();
        deleteChatBroadcast();
    }
}
