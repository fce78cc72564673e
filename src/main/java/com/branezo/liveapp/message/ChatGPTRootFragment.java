/*
 * Runs a chat screen where a logged-in user sends questions through the Api and reads replies that
 * arrive in pieces over a socket broadcast. The send button starts the socket service and
 * registers this fragment as the broadcast listener on first use, then posts the text. On success
 * it appends the question and a "please wait" bubble. onChatReceive appends each streamed delta to
 * msgContent until a choice with finish_reason "stop" arrives, then swaps the wait bubble for the
 * full reply. The flags chatSocketSuccess and isWaitMessage link the send path to the receive
 * path, and keyboard callbacks move the input bar and list margins.
 */
package com.branezo.liveapp.message;

import android.content.IntentFilter;
import android.text.InputFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseFragment;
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

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/***
 * ChatGPT chat robot
 */
public class ChatGPTRootFragment extends BaseFragment  implements ChatGPTSocketReceiver.Message {

    /**
     * View
     */
    @BindView(R.id.ll_status_bar_layout)
    public LinearLayout llStatusBar;

    /**
     * Not bound by annotation; looked up in initViews, so it stays null until initViews has run.
     */
    public LinearLayout llInputLayout;
    public RecyclerView mContentRecycler;

    @BindView(R.id.btn_send_message)
    public ShapeTextView mBtnSend;//发送
    @BindView(R.id.edit_text)
    public ShapeEditText mEditText;//编辑框

    /**
     * Adapter
     */
    public MultiTypeAdapter adapter;

    /**
     * Variable
     */
    public boolean chatSocketSuccess = false;//chat room socket is success?
    /**
     * Created and registered on the first logged-in send, with this fragment as its message
     * listener.
     */
    public ChatGPTSocketReceiver chatRoomSocketReceiver;//Broadcast receiver
    /**
     * Makes onResume add the welcome bubble only once per fragment instance.
     */
    public boolean sendWelcomeMsg = false;

    /**
     * Data
     */
    public List<Object> mItems = new ArrayList<>();
    /**
     * Collects the streamed delta text of the reply in progress; reset to empty when a "stop"
     * choice arrives.
     */
    public String msgContent = "";
    public String welcomeContent = "欢迎关注ChatGPT机器人~\n作为一个AI助手，我可以帮助你完成一些任务！" +
            "如回答问题、信息查询、各种计算、文案撰写等；既带来便利又能提高工作效率，现在开始咱们的聊天之旅吧！";
    public String waitMessageTip = "请稍等，机器人正在思考中...";//wait message
    /**
     * True while the last item in mItems is the wait bubble; both the send-success path and the
     * stop handler remove that last item when it is set.
     */
    public boolean isWaitMessage = false;

    public SoftKeyBoardListener mSoftKeyBoardListener;
    /**
     * Pixels the input bar is lifted: keyboard height minus 55dp while the keyboard shows, 0 when
     * it hides.
     */
    public int heightDifference;


    public static ChatGPTRootFragment getInstance(){
        return new ChatGPTRootFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_gpt_layout;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();
        KeyBoardUtils.hideKeyBoard(getActivity(),mEditText);
    }

    @Override
    public void initViews() {
        ImageView backView = mRootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
        backView.setVisibility(View.GONE);

        llInputLayout = mRootView.findViewById(R.id.ll_input_layout);
        mContentRecycler = mRootView.findViewById(R.id.content_recycler);
        initAdapter();
        setSoftKeyBoardListener();

        // Replaces any filters on the edit text with a single EmojiInputFilter built with a limit
        // of 1000.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new EmojiInputFilter(1000); // 限制长度
        mEditText.setFilters(filters);

        mBtnSend.setOnClickListener(view -> {

            // Login is checked on every click; the flag is set right after starting the service,
            // so later sends neither restart the socket nor register a second receiver.
            if(LoginService.isAutoLogin()){
                if(!chatSocketSuccess){//Start chat room socket...
                    ChatGPTSocketUtil.startService(String.valueOf(LoginService.getUser().getData().getId()));
                    chatSocketSuccess = true;
                    initChatBroadcast();
                }
                sendMessage();
            }else{
                ToastUtils.showCenter("请先登录");
                LoginActivity.enterLogin(getActivity());

                // Logged out: prompt for login and tear down a socket that an earlier logged-in
                // send started.
                if(chatSocketSuccess){//Stop chat room socket...
                    ChatGPTSocketUtil.stopService();
                    chatSocketSuccess = false;
                    deleteChatBroadcast();
                }
            }

        });

        // The input bar grows as text wraps, so the list margin is recomputed from its new
        // measured height.
        mEditText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //edit text layout is change,recycler view bottom margin need change
            setRecyclerViewMarginBottom();
        });
    }

    private void initAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mContentRecycler.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        //register chat room message view binder
        adapter.register(ChatGPTMessage.class, new ChatGPTMessageViewBinder());
        mContentRecycler.setAdapter(adapter);
        // The adapter shares the mItems reference, so later changes to the list show once a notify
        // call is made.
        adapter.setItems(mItems);
    }

    @Override
    public void onResume() {
        super.onResume();

        if(LoginService.isAutoLogin()){
            if(!sendWelcomeMsg){
                sendWelcomeMsg = true;
                ChatGPTMessage message = new ChatGPTMessage();
                message.setContent(welcomeContent);
                // Role 1 is the received side, role 0 the sent side, matching their use in
                // sendMessage.
                message.setRole(1);
                mItems.add(message);
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void onSecondResume() {
       // Catches a logout that happened while the fragment was away, and stops the socket started
       // earlier.
       if(!LoginService.isAutoLogin()){
           if(chatSocketSuccess){//Stop chat room socket...
               ChatGPTSocketUtil.stopService();
               chatSocketSuccess = false;
               deleteChatBroadcast();
           }
       }
    }

    private void setSoftKeyBoardListener() {
        mSoftKeyBoardListener = new SoftKeyBoardListener(getActivity());
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Example: a 900px keyboard at density 3 gives 900 − 165 = 735px of bottom margin.
                heightDifference = height - UIUtil.dip2px(MyApp.getContext(),55.0);
                setEditViewMarginBottom();
            }

            @Override
            public void keyBoardHide(int height) {
                heightDifference = 0;
                setEditViewMarginBottom();
            }
        });
    }

    private void setEditViewMarginBottom() {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llInputLayout.getLayoutParams();
        layoutParams.bottomMargin = heightDifference;
        llInputLayout.setLayoutParams(layoutParams);
        // edit text layout margin bottom change,recycler view layout also need change
        setRecyclerViewMarginBottom();
    }

    private void setRecyclerViewMarginBottom() {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentRecycler.getLayoutParams();
        // Example: heightDifference 735 and an input bar measured at 150px give a 885px bottom
        // margin, so the last message sits above the bar.
        layoutParams.bottomMargin = heightDifference + llInputLayout.getMeasuredHeight();
        layoutParams.topMargin = llStatusBar.getMeasuredHeight();
        mContentRecycler.setLayoutParams(layoutParams);
        // Skips scrolling on an empty list, where the target index would be −1.
        if(mItems.size() > 0){
            mContentRecycler.scrollToPosition(mItems.size()-1);
        }
    }


    private void sendMessage() {
        // The blank check trims, but the 1000-character check below counts the untrimmed text;
        // what gets sent and shown is trimmed.
        if(StringUtils.isNotNull(mEditText.getText().toString().trim())){//input content is not null,can send

            String content = mEditText.getText().toString();
            if(content.length() > 1000){
                ToastUtils.showCenter("输入的文字不能超过1000字");
                return;
            }

            // The question bubble is added only after the server accepts the request, so a failed
            // send leaves the list and the input text unchanged.
            Api.sendChatGPTMessage(content.trim(), new RequestCallback<ResString>() {
                @Override
                public void onSucceed(ResString result) {
                    //send message success
                    ChatGPTMessage message = new ChatGPTMessage();
                    message.setContent(content.trim());
                    message.setRole(0);//Send message
                    // If a reply is still streaming, its wait bubble is dropped before the new
                    // question is appended; text already in msgContent carries over into the next
                    // reply.
                    if(isWaitMessage){
                        if((mItems.size() -1) > -1)
                        mItems.remove(mItems.size() -1);
                    }
                    mItems.add(message);

                    //send success, add wait content
                    message = new ChatGPTMessage();
                    message.setContent(waitMessageTip);
                    message.setRole(1);//received message
                    mItems.add(message);
                    isWaitMessage = true;
                    adapter.notifyDataSetChanged();
                    mEditText.setText("");

                    //scroll to bottom
                    mContentRecycler.scrollToPosition(mItems.size()-1);
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if(StringUtils.isNotNull(errorMsg)){
                        ToastUtils.showCenter(errorMsg);
                    }else{
                        ToastUtils.showCenter("请求错误,请稍后再试");
                    }
                }

                @Override
                public void onError() {
                    ToastUtils.showCenter("请求错误,请稍后再试");
                }
            });
        }else{
            ToastUtils.showCenter("请输入你的问题");
        }
    }

    //init chat broadcast
    private void initChatBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            //Broadcast filter of chat
            intentFilter.addAction("android.receiver.action.SOCKET_MSG_CHAT_GPT");
            chatRoomSocketReceiver = new ChatGPTSocketReceiver();
            getActivity().registerReceiver(chatRoomSocketReceiver, intentFilter);
            chatRoomSocketReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //destroy chat broadcast
    private void deleteChatBroadcast() {
        try {
            if (chatRoomSocketReceiver != null) {
                getActivity().unregisterReceiver(chatRoomSocketReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChatReceive(String message) {

        // These two exact payloads are ignored and never parsed as JSON.
        if("200".equals(message) || "201".equals(message)){
            return;
        }

        ChatGPTSocketMsg chatMsg = JSON.parseObject(message, ChatGPTSocketMsg.class);
        if(chatMsg != null){
            if(chatMsg.getResult() != null){
                ChatGPTSocketMsg.ResultBean resultBean = chatMsg.getResult();
                if(resultBean != null){
                    List<ChatGPTSocketMsg.ChoicesBean> choicesBeans = resultBean.getChoices();
                    if(choicesBeans != null){
                        for(ChatGPTSocketMsg.ChoicesBean choicesBean:choicesBeans){
                            if(choicesBean != null){
                                // A "stop" choice only closes the reply; because of the else-if,
                                // any delta in that same choice is not added to msgContent.
                                if(StringUtils.isNotNull(choicesBean.getFinish_reason()) && choicesBean.getFinish_reason().equals("stop")){
                                    //message send stop
                                    ChatGPTMessage mMessage = new ChatGPTMessage();
                                    mMessage.setContent(msgContent);
                                    mMessage.setRole(1);
                                    // Replaces the wait bubble. The list size stays the same, so
                                    // notifyItemChanged on the last index redraws the reply in
                                    // that slot.
                                    if(isWaitMessage){//remove wait message
                                        mItems.remove(mItems.size() -1);
                                    }
                                    mItems.add(mMessage);
                                    adapter.notifyItemChanged(mItems.size()-1);
                                    msgContent = "";
                                    isWaitMessage = false;
                                    mContentRecycler.scrollToPosition(mItems.size()-1);
                                }else if(choicesBean.getDelta() != null){
                                    ChatGPTSocketMsg.DeltaBean delta = choicesBean.getDelta();
                                    if(StringUtils.isNotNull(delta.getContent())){
                                       msgContent += delta.getContent();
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
    public void onDestroy() {
        super.onDestroy();
        // Runs whether or not a socket was started, stopping the service and unregistering the
        // receiver.
        ChatGPTSocketUtil.stopService();
        deleteChatBroadcast();
    }


}
