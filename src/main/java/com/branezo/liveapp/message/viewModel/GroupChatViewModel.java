/*
 * Runs a group chat screen. It loads message history, sends text, image, file and voice messages,
 * calls sendFriendMessage, recalls messages and posts emoji replies for the conversation stored in
 * groupId. Each request goes through GroupChatDataSource and is moved to the main thread by
 * transToMain. A MyDisposableSubscriber receives the result, and its callbacks put a
 * BaseResponseBean on a LiveData field that the view observes. connect has to run first, because
 * it sets groupId, which every request without an explicit target reads. The result fields are
 * created lazily by their accessor methods, while the callbacks write to the fields directly, so
 * each accessor has to run before its request is made.
 */
package com.branezo.liveapp.message.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.base.viewmodel.AutomaticMutableLiveData;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.MessageSendFailResult;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketMessage;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.datasource.GroupChatDataSource;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

/**
 * 描述：群聊
 */
public class GroupChatViewModel
        extends BaseChatViewModel<GroupChatDataSource> {
    /**
     * Receives history pages for the view. A page comes from the server, or from the local
     * database when connect starts from a positive message id. The value is set to null when the
     * server request ends in a stream error.
     */
    public AutomaticMutableLiveData<BaseResponseBean<ChatListResponse>> chatHistoryResult;
    /**
     * Carries the outcomes of text sends and of voice sends from sendVoice. Text outcomes always
     * wrap a MessageSendFailResult. A voice send that succeeds has null data.
     */
    public AutomaticMutableLiveData<BaseResponseBean<MessageSendFailResult>> sendTextMessageResult;
    /**
     * Carries the outcomes of image sends and of both sendFileMessage overloads. The data is null
     * on an ok reply and a MessageSendFailResult on a failed one. The whole value is null when the
     * stream errors.
     */
    public AutomaticMutableLiveData<BaseResponseBean<MessageSendFailResult>> sendImageMessageResult;
    /**
     * Created by sendFileMessageResult() and cleared in onDestroyed. The file send callbacks in
     * this class post to sendImageMessageResult, not to this field.
     */
    public AutomaticMutableLiveData<BaseResponseBean<MessageSendFailResult>> sendFileMessageResult;
    /**
     * Receives the unchanged reply of sendFriendMessage, or null when that request's stream
     * errors.
     */
    public MutableLiveData<BaseResponseBean<String>> sendFriendResult;

    /**
     * Id of the current conversation. Both connect overloads set it, and every request that takes
     * no explicit target id reads it.
     */
    public int groupId;

    /**
     * Creates the LiveData on the first call and returns the same instance after that, so
     * observers attached to it keep receiving the values the callbacks set. The other accessors
     * below follow the same pattern.
     */
    public MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendFileMessageResult() {
        if (sendFileMessageResult == null) {
            sendFileMessageResult = new AutomaticMutableLiveData<>();
        }
        return sendFileMessageResult;
    }

    /**
     * uploadVoiceResult is declared in the base class; this only makes sure it exists before the
     * view observes it.
     */
    public MutableLiveData<BaseResponseBean<String>> observeUploadVoiceResult() {
        if (uploadVoiceResult == null) {
            uploadVoiceResult = new MutableLiveData<>();
        }
        return uploadVoiceResult;
    }

    public MutableLiveData<BaseResponseBean<String>> sendFriendMessageResult() {
        if (sendFriendResult == null) {
            sendFriendResult = new MutableLiveData<>();
        }
        return sendFriendResult;
    }

    public MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendImageMessageResult() {
        if (sendImageMessageResult == null) {
            sendImageMessageResult = new AutomaticMutableLiveData<>();
        }
        return sendImageMessageResult;
    }

    public MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendTextMessageResult() {
        if (sendTextMessageResult == null) {
            sendTextMessageResult = new AutomaticMutableLiveData<>();
        }
        return sendTextMessageResult;
    }

    public MutableLiveData<BaseResponseBean<ChatListResponse>> observeChatHistoryResult() {
        if (chatHistoryResult == null) {
            chatHistoryResult = new AutomaticMutableLiveData<>();
        }
        return chatHistoryResult;
    }

    /**
     * Passes 1 as the second argument of the base recall, the same value connect passes to
     * requestDeleteMsg.
     */
    public void recallMessage(long msgId) {
        super.recallMessage(msgId, 1);
    }

    /**
     * Stores groupId before anything else, because requestChatHistory reads it. Then it loads the
     * newest page (msgId 0, control type 1 through requestChatHistory(long)) and calls the base
     * requestDeleteMsg for this group.
     */
    public void connect(int groupId) {
        this.groupId = groupId;
        requestChatHistory(0L);

        requestDeleteMsg(groupId, 1);
    }

    @Override
    public void connect(int targetId, long msgId) {
        if (msgId <= 0) {
            connect(targetId);
        } else {
            this.groupId = targetId;
            // load cached messages from the local database instead of the server
            List<ChatMessage> list
                    = DbController.getInstance(MyApp.getContext())
                    .queryGroupMessageById(targetId, msgId + 4);
            BaseResponseBean<ChatListResponse> bean
                    = new BaseResponseBean<>();
            bean.setCode(200);
            bean.setMessage("");
            ChatListResponse result = new ChatListResponse();
            result.setList(list);
            result.setNotReadCount(0);
            result.setLastMsgId(-1L);
            bean.setData(result);
            // setValue delivers the page synchronously, and LiveData requires it to be called on
            // the main thread.
            chatHistoryResult.setValue(bean);
        }
    }

    /**
     * Success and server failure both pass the bean on unchanged, so observers have to check its
     * code. Any stream error posts null instead.
     */
    public void requestChatHistory(int msgControlType, long msgId) {
        MyDisposableSubscriber<ChatListResponse>
                requestDisposable
                = new MyDisposableSubscriber<ChatListResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<ChatListResponse> bean) {
                chatHistoryResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<ChatListResponse> bean) {
                chatHistoryResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chatHistoryResult.setValue(null);
            }
        };

        getDataSource()
                .requestChatHistory(msgControlType, groupId, msgId)
                .compose(transToMain())
                .subscribe(requestDisposable);

        // Hands the subscriber to the base class's add under a fixed key. sendVoice and emojiReply
        // do the same with their own keys. The text, image, file and sendFriendMessage requests do
        // not.
        add("request_chat_history", requestDisposable);
    }

    /**
     * Always uses control type 1. connect and afterDeleteMsg call it with msgId 0 to fetch the
     * newest page.
     */
    public void requestChatHistory(long msgId) {
        requestChatHistory(1, msgId);
    }


    /**
     * Sends to the current groupId through the six-argument overload.
     */
    public void sendTextMessage(QuoteBean quoteBean,
                                String action, String cmdType,
                                String content, long sendTime) {
        sendTextMessage(quoteBean, action, cmdType, content, groupId, sendTime);
    }

    /**
     * Sends the text with message type 10000 and reports every outcome through
     * sendTextMessageResult. The result is stamped with the caller's sendTime, not the time the
     * reply arrives.
     */
    public void sendTextMessage(QuoteBean quoteBean,
                                String action, String cmdType,
                                String content, int targerId, long sendTime) {
        MyDisposableSubscriber<String>
                requestDisposable = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                // On an ok reply, the result's content is the server's data string, not the text
                // that was typed.
                if (bean.isOk()) {
                    MessageSendFailResult   result
                            = new MessageSendFailResult();
                    result.setTime(sendTime);
                    result.setContent(bean.getData());
                    baseRespone.setData(result);
                } else {
                    MessageSendFailResult
                            result
                            = new MessageSendFailResult();
                    result.setContent(content);
                    // Picks the error text in this order: the reply's data, then its msg, else
                    // null. For example, data "" and msg "blocked" gives "blocked".
                    result.setMsg(TextUtils.isEmpty(bean.getData())
                            ? (TextUtils.isEmpty(bean.getMsg()) ? null : bean.getMsg())
                            : bean.getData());
                    // Marks the failed entry with the same type code that the request used.
                    result.setMsgType(10000);
                    result.setTime(sendTime);
                    baseRespone.setData(result);
                }
                sendTextMessageResult.setValue(baseRespone);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                MessageSendFailResult
                        result
                        = new MessageSendFailResult();
                result.setContent(content);
                result.setMsg(TextUtils.isEmpty(bean.getData())
                        ? (TextUtils.isEmpty(bean.getMsg()) ? null : bean.getMsg())
                        : bean.getData());
                result.setMsgType(10000);
                result.setTime(sendTime);
                baseRespone.setData(result);
                sendTextMessageResult.setValue(baseRespone);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BaseResponseBean<MessageSendFailResult>
                        bean
                        = new BaseResponseBean<>();
                MessageSendFailResult result = new MessageSendFailResult();
                result.setTime(sendTime);
                bean.setMessage(ResourceUtils.getString(R.string.toast_message_send_fail));
                bean.setCode(-9999);
                result.setMsg(ResourceUtils.getString(R.string.toast_message_send_fail));
                result.setState(-1);
                bean.setData(result);
                sendTextMessageResult.setValue(bean);
            }
        };

        // The text travels as content, alongside the optional quote, action and command type.
        getDataSource()
                .sendMessage(targerId, 10000,
                        quoteBean, content, action, cmdType)
                .compose(transToMain())
                .subscribe(requestDisposable);
    }

    /**
     * Sends content to targerId with ids as the list argument and 1 as the second argument. The
     * reply is not remapped before it goes to sendFriendResult.
     */
    public void sendFriendMessage(String content, int targerId, List<Integer> ids) {
        MyDisposableSubscriber<String>
                requestDisposable = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                sendFriendResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                sendFriendResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendFriendResult.setValue(null);
            }
        };

        getDataSource()
                .sendFriendMessage(content, 1, targerId, ids)
                .compose(transToMain())
                .subscribe(requestDisposable);
    }

    /**
     * Posts the image URL with the message's own type code to groupId. An ok reply gives a bean
     * with null data. A failed reply gives a result carrying the URL, the reply's data as its text
     * and the current time. A stream error gives null.
     */
    public void sendImageMessage(LocalImageMessage message) {
        MyDisposableSubscriber<String>
                requestDisposable = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                if (bean.isOk()) {
                    baseRespone.setData(null);
                } else {
                    MessageSendFailResult result
                            = new MessageSendFailResult();
                    result.setContent(message.getUrl());
                    result.setMsg(bean.getData());
                    result.setMsgType(message.getMsgType());
                    // The time is taken when the reply arrives, not when the image was picked.
                    // Text sends, by contrast, keep the caller's sendTime.
                    result.setTime(System.currentTimeMillis());
                    baseRespone.setData(result);
                }
                sendImageMessageResult.setValue(baseRespone);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                MessageSendFailResult result
                        = new MessageSendFailResult();
                result.setContent(message.getUrl());
                result.setMsg(bean.getData());
                result.setMsgType(message.getMsgType());
                result.setTime(System.currentTimeMillis());
                baseRespone.setData(result);
                sendImageMessageResult.setValue(baseRespone);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendImageMessageResult.setValue(null);
            }
        };

        // No quote, action or command type is sent; the URL travels as the content argument.
        getDataSource()
                .sendMessage(groupId,
                        message.getMsgType(),
                        null, message.getUrl(),
                        null, null)
                .compose(transToMain())
                .subscribe(requestDisposable);
    }

    /**
     * Handles replies exactly like sendImageMessage(LocalImageMessage), but sends to the given
     * targerId instead of groupId.
     */
    public void sendImageMessage(int targerId, final LocalImageMessage message) {
        MyDisposableSubscriber<String>
                requestDisposable = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                if (bean.isOk()) {
                    baseRespone.setData(null);
                } else {
                    MessageSendFailResult result
                            = new MessageSendFailResult();
                    result.setContent(message.getUrl());
                    result.setMsg(bean.getData());
                    result.setMsgType(message.getMsgType());
                    result.setTime(System.currentTimeMillis());
                    baseRespone.setData(result);
                }
                sendImageMessageResult.setValue(baseRespone);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                MessageSendFailResult result
                        = new MessageSendFailResult();
                result.setContent(message.getUrl());
                result.setMsg(bean.getData());
                result.setMsgType(message.getMsgType());
                result.setTime(System.currentTimeMillis());
                baseRespone.setData(result);
                sendImageMessageResult.setValue(baseRespone);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendImageMessageResult.setValue(null);
            }
        };

        getDataSource()
                .sendMessage(targerId,
                        message.getMsgType(),
                        null, message.getUrl(),
                        null, null)
                .compose(transToMain())
                .subscribe(requestDisposable);
    }

    /**
     * Creates the data source on first use. Every request in this class goes through this getter,
     * so it is never null when a request is built.
     */
    @Override
    public GroupChatDataSource getDataSource() {
        if (dataSource == null) {
            dataSource = new GroupChatDataSource();
        }
        return dataSource;
    }

    @Override
    public void sendVoice(String content,
                          int duration,
                          int isBurnMsg,
                          int burnTime) {
        MyDisposableSubscriber<String>
                requestDisposable = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                if (bean.isOk()) {
                    baseRespone.setData(null);
                } else {
                    MessageSendFailResult result
                            = new MessageSendFailResult();
                    result.setContent(content);
                    // Keeps the reply code as the result's state. The error path below uses -1.
                    result.setState(bean.getCode());
                    result.setMsg((TextUtils.isEmpty(bean.getData())
                            ? (TextUtils.isEmpty(bean.getMsg()) ? null : bean.getMsg())
                            : bean.getData()));
                    // 10027 is the type code for a failed voice entry, copied the same way in all
                    // three paths.
                    result.setMsgType(10027);
                    result.setTime(System.currentTimeMillis());
                    result.setBurnMsg(isBurnMsg);
                    result.setBurnTime(burnTime);
                    baseRespone.setData(result);
                }
                sendTextMessageResult.setValue(baseRespone);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                MessageSendFailResult result
                        = new MessageSendFailResult();
                result.setState(bean.getCode());
                result.setContent(content);
                result.setMsg((TextUtils.isEmpty(bean.getData())
                        ? (TextUtils.isEmpty(bean.getMsg()) ? null : bean.getMsg())
                        : bean.getData()));
                result.setMsgType(10027);
                result.setTime(System.currentTimeMillis());
                result.setBurnMsg(isBurnMsg);
                result.setBurnTime(burnTime);
                baseRespone.setData(result);
                sendTextMessageResult.setValue(baseRespone);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BaseResponseBean<MessageSendFailResult>
                        bean
                        = new BaseResponseBean<>();
                bean.setMessage(ResourceUtils.getString(R.string.toast_message_send_fail));
                bean.setCode(-9999);
                MessageSendFailResult result
                        = new MessageSendFailResult();
                result.setState(-1);
                result.setContent(content);
                result.setMsg(ResourceUtils.getString(R.string.toast_message_send_fail));
                result.setMsgType(10027);
                result.setTime(System.currentTimeMillis());
                result.setBurnMsg(isBurnMsg);
                result.setBurnTime(burnTime);
                bean.setData(result);
                sendTextMessageResult.setValue(bean);
            }
        };

        getDataSource()
                .sendVoice(groupId, duration, content, null, null)
                .compose(transToMain())
                .subscribe(requestDisposable);

        add("request_send_message", requestDisposable);
    }

    @Override
    public void sendFileMessage(FileBean message) {
        sendFileMessage(groupId, message);
    }

    @Override
    public void sendFileMessage(int targetId, final FileBean message) {
        MyDisposableSubscriber<String>
                requestDisposable = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                if (bean.isOk()) {
                    baseRespone.setData(null);
                } else {
                    MessageSendFailResult result
                            = new MessageSendFailResult();
                    // A new Gson instance serializes the FileBean again here, giving the same JSON
                    // that the request sent.
                    result.setContent(new Gson().toJson(message));
                    result.setMsg(bean.getData());
                    result.setMsgType(10035);
                    result.setTime(System.currentTimeMillis());
                    baseRespone.setData(result);
                }
                sendImageMessageResult.setValue(baseRespone);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                BaseResponseBean<MessageSendFailResult>
                        baseRespone
                        = new BaseResponseBean<>();
                baseRespone.setMessage(bean.getMsg());
                baseRespone.setCode(bean.getCode());
                MessageSendFailResult result
                        = new MessageSendFailResult();
                result.setContent(new Gson().toJson(message));
                result.setMsg(bean.getData());
                result.setMsgType(10035);
                result.setTime(System.currentTimeMillis());
                baseRespone.setData(result);
                sendImageMessageResult.setValue(baseRespone);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendImageMessageResult.setValue(null);
            }
        };

        getDataSource()
                .sendMessage(targetId, 10035, null, new Gson().toJson(message), null, null)
                .compose(transToMain())
                .subscribe(requestDisposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * Calls removeForeverObserver on the four AutomaticMutableLiveData fields. sendFriendResult
     * and uploadVoiceResult are plain MutableLiveData and are not touched.
     */
    public void onDestroyed() {
        chatHistoryResult.removeForeverObserver();
        sendTextMessageResult.removeForeverObserver();
        sendImageMessageResult.removeForeverObserver();
        sendFileMessageResult.removeForeverObserver();
    }

    @Override
    public ChatMessage packingMessage(int type, SocketMessage data) {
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

        message.setRoleType(data.getRoleType());
        return message;
    }

    @Override
    public void afterDeleteMsg() {
        requestChatHistory(0L);
    }

    /*************************** message handle ****************************/

    public void emojiReply(final long msgId, final String remark) {
        MyDisposableSubscriber<Object>
                requestDisposable = new MyDisposableSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
            }

            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
            }
        };

        getDataSource()
                .emojiReply(groupId, msgId, remark)
                .compose(transToMain())
                .subscribe(requestDisposable);

        add("REQUEST_CHAT_EMOJI_REPLY", requestDisposable);
    }

}
