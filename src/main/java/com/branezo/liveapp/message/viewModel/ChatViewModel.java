/*
 * One-to-one chat view model on top of ChatDataSource. Most requests go through two private
 * helpers: subscribe passes the server's answer straight to a LiveData, and send wraps a send's
 * answer into a MessageSendFailResult. Within this class only connect sets userId, which is 0
 * before that, and the history and send overloads without a target id read it. History and send
 * results use AutomaticMutableLiveData, and onDestroyed removes their forever observers.
 */
package com.branezo.liveapp.message.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.datasource.ChatDataSource;
import com.branezo.liveapp.utils.ResourceUtils;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.base.viewmodel.AutomaticMutableLiveData;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindowResponse;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.MessageSendFailResult;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketMessage;
import com.dralario.chat.ui.contact.model.SearchPhotoResponse;
import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * One-to-one chat: history (server and local), sending text, pictures, files and voice, forward,
 * the conversation list and the media of a chat. Sends report on the send*Result LiveData with a
 * MessageSendFailResult keyed by the send time (text) or the url / file (media).
 */
public class ChatViewModel extends BaseChatViewModel<ChatDataSource> {
    /**
     * Message type codes sent with the request: unquoted text uses MSG_TEXT and files use
     * MSG_FILE, while quotes (10031) and voice (10027) use literal values in the send methods.
     */
    public static final int MSG_TEXT = 10000;
    public static final int MSG_FILE = 10035;

    /** The chat partner; set by connect. */
    public int userId;

    /**
     * These are created by their accessors on first use; onDestroyed removes forever observers
     * from these four only, and only if they were created.
     */
    public AutomaticMutableLiveData<BaseResponseBean<ChatListResponse>> chatHistoryResult;
    public AutomaticMutableLiveData<BaseResponseBean<MessageSendFailResult>> sendTextMessageResult;
    public AutomaticMutableLiveData<BaseResponseBean<MessageSendFailResult>> sendImageMessageResult;
    public AutomaticMutableLiveData<BaseResponseBean<MessageSendFailResult>> sendFileMessageResult;
    /**
     * Plain MutableLiveData results, also created on the first accessor call.
     */
    public MutableLiveData<BaseResponseBean<ChatMessage[]>> anchorMsgResult;
    public MutableLiveData<BaseResponseBean<SearchPhotoResponse>> mediumMsgResult;
    public MutableLiveData<BaseResponseBean<Object>> transpondMsgResult;
    public MutableLiveData<ChatWindowResponse> chatListResult;

    @Override
    public ChatDataSource getDataSource() {
        // Created once on first use and reused for every request; this is not synchronized, so
        // main-thread use is assumed.
        if (dataSource == null) {
            dataSource = new ChatDataSource();
        }
        return dataSource;
    }

    public MutableLiveData<BaseResponseBean<ChatListResponse>> observeChatHistoryResult() {
        if (chatHistoryResult == null) chatHistoryResult = new AutomaticMutableLiveData<>();
        return chatHistoryResult;
    }

    public MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendTextMessageResult() {
        if (sendTextMessageResult == null) sendTextMessageResult = new AutomaticMutableLiveData<>();
        return sendTextMessageResult;
    }

    public MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendImageMessageResult() {
        if (sendImageMessageResult == null) sendImageMessageResult = new AutomaticMutableLiveData<>();
        return sendImageMessageResult;
    }

    public MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendFileMessageResult() {
        if (sendFileMessageResult == null) sendFileMessageResult = new AutomaticMutableLiveData<>();
        return sendFileMessageResult;
    }

    public MutableLiveData<BaseResponseBean<ChatMessage[]>> observeAnchorMsgResult() {
        if (anchorMsgResult == null) anchorMsgResult = new MutableLiveData<>();
        return anchorMsgResult;
    }

    public MutableLiveData<BaseResponseBean<SearchPhotoResponse>> observeMediumMsgResultResult() {
        if (mediumMsgResult == null) mediumMsgResult = new MutableLiveData<>();
        return mediumMsgResult;
    }

    public MutableLiveData<BaseResponseBean<Object>> observerTranspondMsgResult() {
        if (transpondMsgResult == null) transpondMsgResult = new MutableLiveData<>();
        return transpondMsgResult;
    }

    public MutableLiveData<ChatWindowResponse> chatListResult() {
        if (chatListResult == null) chatListResult = new MutableLiveData<>();
        return chatListResult;
    }

    /**
     * Without a message: the latest page from the server (and the server's deletions). With one
     * (a search hit): the local messages from it on, then the newer ones from the server.
     */
    @Override
    public void connect(int targetId, long msgId) {
        userId = targetId;
        // msgId 0 or below means there is no target message: load the latest page and check
        // deletions, both with chatType 0, the type this class uses for its own chats.
        if (msgId <= 0) {
            // This goes through the three-argument overload, so pageType is 1 and toId is the
            // userId just set above.
            requestChatHistory(0L, 0L, null);
            requestDeleteMsg(targetId, 0);
            return;
        }
        // The local query gets msgId + 1; for example, msgId 500 is passed as 501.
        List<ChatMessage> list = DbController.getInstance(MyApp.getContext()).querySingleChatMessageById(targetId, msgId + 1);
        BaseResponseBean<ChatListResponse> bean = new BaseResponseBean<>();
        // The local list is wrapped to look like a server answer (code 200, empty message,
        // notReadCount 0, lastMsgId -1) so that it reaches the same observer as server pages.
        bean.setCode(200);
        bean.setMessage("");
        ChatListResponse result = new ChatListResponse();
        result.setList(list);
        result.setNotReadCount(0);
        result.setLastMsgId(-1L);
        bean.setData(result);
        // setValue posts synchronously before the unread request starts, so the local page reaches
        // observers ahead of the server's newer messages.
        observeChatHistoryResult().setValue(bean);
        // The newer messages are requested with chatType 0 and msgId as the current maximum.
        requestUnreadMsg(0, targetId, msgId);
    }

    /** A page of this chat's history before msgId (page type 1). */
    public void requestChatHistory(long msgId, long msgType, String search) {
        requestChatHistory(1, msgId, msgType, search);
    }

    public void requestChatHistory(int pageType, long msgId, long msgType, String search) {
        // Fixes chatType at 0 and uses the current userId as the target.
        requestChatHistory(pageType, 0, userId, msgId, msgType, search);
    }

    public void requestChatHistory(int pageType, int chatType, int toId, long msgId, long msgType, String search) {
        // All history overloads share the key request_chat_history and the same LiveData that
        // connect's local page uses.
        subscribe("request_chat_history", getDataSource().requestChatHistory(pageType, chatType, toId, msgId, msgType, search),
                observeChatHistoryResult());
    }

    /** The same search as requestChatHistory, over the messages kept on this device (text only). */
    public void requestChatHistoryFromLocal(int pageType, int chatType, int toId, long msgId, long msgType, String search) {
        List<ChatMessage> list = DbController.getInstance(MyApp.getContext()).queryMessageByCondition(chatType, toId, msgId, search);
        BaseResponseBean<ChatListResponse> bean = new BaseResponseBean<>();
        // Code 200 with no message set; notReadCount and lastMsgId stay at ChatListResponse's
        // defaults, unlike connect's local page.
        bean.setCode(200);
        ChatListResponse result = new ChatListResponse();
        result.setList(list);
        bean.setData(result);
        observeChatHistoryResult().setValue(bean);
    }

    public void requestAnchorMsg(int chatType, int toId, long msgId) {
        // Anchor and media requests pass the server answer through unchanged; chatType comes
        // before toId here but after it in requestMediumMsg.
        subscribe("request_anchor_msg", getDataSource().requestAnchorMsg(chatType, toId, msgId), observeAnchorMsgResult());
    }

    public void requestMediumMsg(int toId, int chatType, int pageNum, int fileType) {
        subscribe("request_medium_msg", getDataSource().requestMediumMsg(toId, chatType, pageNum, fileType), observeMediumMsgResultResult());
    }

    /** The conversation list (imapi/chat/list); null on failure. */
    public void requestChatList() {
        // The no-argument form passes num 0.
        requestChatList(0);
    }

    public void requestChatList(int num) {
        // A plain DisposableSubscriber, because the data source yields ChatWindowResponse directly
        // rather than a BaseResponseBean; there is no code to check, so any delivered response
        // counts as success.
        DisposableSubscriber<ChatWindowResponse> subscriber = new DisposableSubscriber<ChatWindowResponse>() {
            @Override
            public void onNext(ChatWindowResponse response) {
                chatListResult().setValue(response);
            }

            @Override
            public void onError(Throwable t) {
                chatListResult().setValue(null);
            }

            // Nothing to do on completion, because onNext has already posted the value.
            @Override
            public void onComplete() {
            }
        };
        getDataSource().requestChatList(num).compose(transToMain()).subscribe(subscriber);
        add("request_chat_list", subscriber);
    }

    public void transpondMsg(JSONArray contentList, JSONArray toList) {
        // contentList and toList go to the data source as given, and the answer is passed through.
        subscribe("transpond_msg", getDataSource().transpondMsg(contentList, toList), observerTranspondMsgResult());
    }

    /** Removes a conversation from the list (imapi/chat/del); the answer is not shown. */
    public void deleteChat(int toId, int chatType) {
        // The throwaway LiveData only satisfies subscribe's signature; the request is still
        // registered under delete_chat.
        subscribe("delete_chat", getDataSource().deleteChat(toId, chatType), new MutableLiveData<>());
    }

    public void recallMessage(long msgId) {
        // Uses chat type 0, as every call this class makes for its own chats does.
        recallMessage(msgId, 0);
    }

    /** Text (or a quote reply) to the chat partner. */
    public void sendTextMessage(String content, QuoteBean quoteBean, int isBurnMsg, int burnTime, long sendTime) {
        sendTextMessage(content, quoteBean, isBurnMsg, burnTime, userId, sendTime);
    }

    public void sendTextMessage(String content, QuoteBean quoteBean, int isBurnMsg, int burnTime, int toId, long sendTime) {
        // No quote gives MSG_TEXT (10000) and a quote gives 10031; the same type goes to the
        // server and into the reported result.
        int msgType = quoteBean == null ? MSG_TEXT : 10031;
        // dataOnOk is true, so a success reports the server's data with the caller's own sendTime,
        // which lets the screen match the reply to the message it shows.
        send(getDataSource().sendMessage(toId, msgType, content, quoteBean, isBurnMsg, burnTime),
                sendTextMessageResult(), msgType, content, sendTime, true);
    }

    public void sendImageMessage(LocalImageMessage message) {
        sendImageMessage(userId, message);
    }

    public void sendImageMessage(int toId, LocalImageMessage message) {
        // The image's url is the content and there is no quote. sendTime is the current clock and
        // dataOnOk is false, so a success carries no data and only a failure carries the url back.
        send(getDataSource().sendMessage(toId, message.getMsgType(), message.getUrl(), null, message.getIsBurnMsg(), message.getBurnTime()),
                sendImageMessageResult(), message.getMsgType(), message.getUrl(), System.currentTimeMillis(), false);
    }

    @Override
    public void sendFileMessage(FileBean message) {
        sendFileMessage(userId, message);
    }

    @Override
    public void sendFileMessage(int targetId, FileBean message) {
        // The whole FileBean is serialized with Gson into the content string, and that same JSON
        // is what a failure reports back.
        String content = new Gson().toJson(message);
        // Files never burn: isBurnMsg and burnTime are fixed at 0.
        send(getDataSource().sendMessage(targetId, MSG_FILE, content, null, 0, 0),
                sendFileMessageResult(), MSG_FILE, content, System.currentTimeMillis(), false);
    }

    /** A voice message (its uploaded url and length in seconds); reported on sendTextMessageResult. */
    @Override
    public void sendVoice(String content, int duration, int isBurnMsg, int burnTime) {
        // Voice uses type 10027 and reports on the text LiveData with dataOnOk true; the data
        // source takes duration before content.
        send(getDataSource().sendVoice(userId, duration, content, isBurnMsg, burnTime),
                sendTextMessageResult(), 10027, content, System.currentTimeMillis(), true);
    }

    @Override
    public ChatMessage packingMessage(int type, SocketMessage data) {
        // Copies the id, content, time, sender, quote, source and recall fields from the socket
        // message; the type comes from the argument, and everything else stays at ChatMessage's
        // defaults.
        ChatMessage message = new ChatMessage();
        message.setMsgId(data.getId());
        message.setMsgType(type);
        message.setContent(data.getContent());
        message.setSendTime(data.getSendTime());
        message.setFromId(data.getFromId());
        message.setFromName(data.getFromName());
        message.setQuoteMsgType(data.getQuoteMsgType());
        message.setQuoteContent(data.getQuoteContent());
        message.setQuoteNickName(data.getQuoteNickName());
        message.setMsgSource(data.getMsgSource());
        message.setMsgSourceId(data.getMsgSourceId());
        message.setRetractFromId(data.getRetractFromId());
        message.setRetractMsgId(data.getRetractMsgId());
        message.setRetractMsgType(data.getRetractMsgType());
        return message;
    }

    @Override
    public void afterDeleteMsg() {
        // Reloads the latest page exactly as connect does when it is given no message.
        requestChatHistory(0L, 0L, null);
    }

    public void onDestroyed() {
        // Removes the forever observers from the four AutomaticMutableLiveData results; the null
        // checks skip any that were never created.
        if (chatHistoryResult != null) chatHistoryResult.removeForeverObserver();
        if (sendTextMessageResult != null) sendTextMessageResult.removeForeverObserver();
        if (sendImageMessageResult != null) sendImageMessageResult.removeForeverObserver();
        if (sendFileMessageResult != null) sendFileMessageResult.removeForeverObserver();
    }

    /** Passes the answer on as it is (null on error). */
    private <T> void subscribe(String key, Flowable<BaseResponseBean<T>> request, MutableLiveData<BaseResponseBean<T>> result) {
        MyDisposableSubscriber<T> subscriber = new MyDisposableSubscriber<T>() {
            @Override
            public void onSuccess(BaseResponseBean<T> bean) {
                // Success and failure both post the bean as it is, so observers must check its
                // code.
                result.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<T> bean) {
                result.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                result.setValue(null);
            }
        };
        request.compose(transToMain()).subscribe(subscriber);
        add(key, subscriber);
    }

    /**
     * A send: ok gives (for text) the server's message id as content with the send time, or no
     * data (media); a refusal or an error gives a MessageSendFailResult with the content sent.
     */
    private void send(Flowable<BaseResponseBean<String>> request, MutableLiveData<BaseResponseBean<MessageSendFailResult>> result,
                      int msgType, String content, long sendTime, boolean dataOnOk) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                // Every success copies the server's code and message.
                BaseResponseBean<MessageSendFailResult> answer = new BaseResponseBean<>();
                answer.setCode(bean.getCode());
                answer.setMessage(bean.getMsg());
                // Without dataOnOk the answer has null data, so observers of media sends get only
                // the code and message.
                if (dataOnOk) {
                    MessageSendFailResult data = new MessageSendFailResult();
                    data.setTime(sendTime);
                    data.setContent(bean.getData());
                    data.setMsgType(msgType);
                    answer.setData(data);
                }
                result.setValue(answer);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                // The failure text prefers data over msg: data "" with msg "m" gives "m", and data
                // "d" gives "d" whatever msg holds.
                result.setValue(failed(bean.getCode(), TextUtils.isEmpty(bean.getData()) ? bean.getMsg() : bean.getData()));
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error is reported with code -9999 and the app's localized send-failed
                // text rather than null, so observers still get the sent content back.
                result.setValue(failed(-9999, ResourceUtils.getString(R.string.toast_message_send_fail)));
            }

            private BaseResponseBean<MessageSendFailResult> failed(int code, String msg) {
                BaseResponseBean<MessageSendFailResult> answer = new BaseResponseBean<>();
                answer.setCode(code);
                answer.setMessage(msg);
                MessageSendFailResult data = new MessageSendFailResult();
                data.setTime(sendTime);
                data.setContent(content);
                data.setMsgType(msgType);
                data.setMsg(msg);
                // state -1 is set only on this failure path; time, content and type echo the
                // original send so the screen can find the message.
                data.setState(-1);
                answer.setData(data);
                return answer;
            }
        };
        request.compose(transToMain()).subscribe(subscriber);
        // The key carries sendTime, so sends at different times register separately, while two
        // sends with the same sendTime share one key.
        add("request_send_message_" + sendTime, subscriber);
    }
}
