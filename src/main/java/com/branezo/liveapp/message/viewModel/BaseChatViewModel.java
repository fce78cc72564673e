/*
 * Shared request layer for chat screens: each request method builds a MyDisposableSubscriber, runs
 * the data source's Flowable through transToMain and registers the subscriber under a fixed key
 * with add. Results go to LiveData fields that their accessors create on first use, and the
 * callbacks also go through those accessors, so a screen can start observing before or after a
 * request starts. Subclasses supply the data source and the abstract hooks, and requestDeleteMsg
 * calls back into afterDeleteMsg.
 */
package com.branezo.liveapp.message.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.branezo.liveapp.message.datasource.BaseChatDataSource;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.SocketEntity;
import com.dralario.chat.ui.chat.model.SocketMessage;
import com.dralario.chat.ui.chat.model.UnReadMsgResponse;

/**
 * What the one-to-one and the group chat view models share: the IM socket address, recall,
 * re-edit of a recalled message, voice upload, unread and server-deleted messages. Each result
 * LiveData is created by its accessor; a failed request gives null.
 */
public abstract class BaseChatViewModel<D extends BaseChatDataSource> extends BaseViewModel {
    /**
     * The base class never reads this field directly; every request goes through getDataSource(),
     * so the subclass decides when the source is created.
     */
    public D dataSource;

    /**
     * These stay null until their accessor is first called; read them through the accessors,
     * because the callbacks use the accessors and never the raw fields.
     */
    public MutableLiveData<BaseResponseBean<String>> uploadVoiceResult;
    public MutableLiveData<String> socketEntityResult;
    public MutableLiveData<String> reCallMessageHttpResult;
    public MutableLiveData<BaseResponseBean<ChatMessage>> reEditMsgInfoResult;
    public MutableLiveData<BaseResponseBean<UnReadMsgResponse>> unReadMsgResult;

    /**
     * Called for every request below; ChatViewModel's version creates its source once and returns
     * the cached one afterwards.
     */
    public abstract D getDataSource();

    /** Opens the chat with targetId; msgId > 0 opens it at that message. */
    public abstract void connect(int targetId, long msgId);

    /**
     * Builds a ChatMessage from a socket message, with the message type passed separately from
     * data.
     */
    public abstract ChatMessage packingMessage(int type, SocketMessage data);

    /** Called when the server says messages of this chat were deleted. */
    public abstract void afterDeleteMsg();

    /**
     * Sends a recorded voice message; isBurnMsg and burnTime are forwarded as given.
     */
    public abstract void sendVoice(String content, int duration, int isBurnMsg, int burnTime);

    /**
     * Sends a file to the current chat; the two-argument form names the target explicitly.
     */
    public abstract void sendFileMessage(FileBean message);

    public abstract void sendFileMessage(int targetId, FileBean message);

    /**
     * Lazy accessor: the first call creates the LiveData and later calls return the same one. It
     * is not synchronized and relies on main-thread callers, which setValue requires anyway.
     */
    public MutableLiveData<String> socketEntityResult() {
        if (socketEntityResult == null) socketEntityResult = new MutableLiveData<>();
        return socketEntityResult;
    }

    public MutableLiveData<String> observerReCallMessageHttpResult() {
        if (reCallMessageHttpResult == null) reCallMessageHttpResult = new MutableLiveData<>();
        return reCallMessageHttpResult;
    }

    public MutableLiveData<BaseResponseBean<ChatMessage>> observerReEditMsgInfoResult() {
        if (reEditMsgInfoResult == null) reEditMsgInfoResult = new MutableLiveData<>();
        return reEditMsgInfoResult;
    }

    public MutableLiveData<BaseResponseBean<String>> observeUploadVoiceResult() {
        if (uploadVoiceResult == null) uploadVoiceResult = new MutableLiveData<>();
        return uploadVoiceResult;
    }

    public MutableLiveData<BaseResponseBean<UnReadMsgResponse>> observerUnReadMsgResult() {
        if (unReadMsgResult == null) unReadMsgResult = new MutableLiveData<>();
        return unReadMsgResult;
    }

    /** Asks for the IM socket address (imapi/websocket); socketEntityResult gets it, or null. */
    public void requestSocketUrl() {
        MyDisposableSubscriber<SocketEntity> subscriber = new MyDisposableSubscriber<SocketEntity>() {
            @Override
            public void onSuccess(BaseResponseBean<SocketEntity> bean) {
                // A success without data posts null, the same value as a failure, so observers
                // cannot tell the two apart.
                socketEntityResult().setValue(bean.getData() == null ? null : bean.getData().getUrl());
            }

            @Override
            public void onFail(BaseResponseBean<SocketEntity> bean) {
                socketEntityResult().setValue(null);
            }

            @Override
            public void onError(Throwable e) {
                socketEntityResult().setValue(null);
            }
        };
        // The socket address comes from the requestChatToken call, and add runs after subscribe,
        // so the request is already in flight when it is registered.
        getDataSource().requestChatToken().compose(transToMain()).subscribe(subscriber);
        add("request_socket_url", subscriber);
    }

    /** Recalls a sent message; the result is "success", the server's text, or null. */
    public void recallMessage(long msgId, int chatType) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                // Success posts the fixed string "success", and the server's data is ignored.
                observerReCallMessageHttpResult().setValue("success");
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                // An empty failure message becomes null, the same as the error case; for example,
                // msg "" posts null and msg "busy" posts "busy".
                observerReCallMessageHttpResult().setValue(TextUtils.isEmpty(bean.getMsg()) ? null : bean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                observerReCallMessageHttpResult().setValue(null);
            }
        };
        getDataSource().retractMsg(msgId, chatType).compose(transToMain()).subscribe(subscriber);
        add("recall_message", subscriber);
    }

    /** Fetches a recalled message so its text can be edited again. */
    public void requestReEditMsgInfo(int chatType, String msgId, long sendTime) {
        MyDisposableSubscriber<ChatMessage> subscriber = new MyDisposableSubscriber<ChatMessage>() {
            @Override
            public void onSuccess(BaseResponseBean<ChatMessage> bean) {
                // Success and failure both pass the whole bean, so observers must check its code;
                // only a thrown error posts null.
                observerReEditMsgInfoResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<ChatMessage> bean) {
                observerReEditMsgInfoResult().setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                observerReEditMsgInfoResult().setValue(null);
            }
        };
        // msgId is a String here, unlike the long ids used by the other requests.
        getDataSource().requestMsgInfo(chatType, msgId, sendTime).compose(transToMain()).subscribe(subscriber);
        add("request_re_edit_msg", subscriber);
    }

    /** Asks the server which messages of the chat were deleted; if any, afterDeleteMsg() runs. */
    public void requestDeleteMsg(int chatId, int chatType) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                // Non-empty data means deletions exist; null or empty data does nothing, and this
                // request posts to no LiveData.
                if (!TextUtils.isEmpty(bean.getData())) {
                    afterDeleteMsg();
                }
            }

            // Failures are ignored, and onError is not overridden, so errors go to
            // MyDisposableSubscriber's own onError.
            @Override
            public void onFail(BaseResponseBean<String> bean) {
            }
        };
        // The data source takes chatType first while this method takes chatId first, so keep the
        // order straight when calling either.
        getDataSource().requestDeleteMsg(chatType, chatId).compose(transToMain()).subscribe(subscriber);
        add("request_delete_msg", subscriber);
    }

    /** The messages newer than currentMaxMsgId (after opening a chat at an older message). */
    public void requestUnreadMsg(int chatType, int chatId, long currentMaxMsgId) {
        MyDisposableSubscriber<UnReadMsgResponse> subscriber = new MyDisposableSubscriber<UnReadMsgResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<UnReadMsgResponse> bean) {
                // Both outcomes pass the bean on as it is; a null value means the request threw.
                observerUnReadMsgResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<UnReadMsgResponse> bean) {
                observerUnReadMsgResult().setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                observerUnReadMsgResult().setValue(null);
            }
        };
        getDataSource().requestUnreadMsg(chatType, chatId, currentMaxMsgId).compose(transToMain()).subscribe(subscriber);
        add("request_unread_msg", subscriber);
    }

    /** Uploads a recorded voice file; the result holds its url. */
    public void uploadVoice(String filePath) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                // Same pass-through as requestUnreadMsg: a null value means the upload threw.
                observeUploadVoiceResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                observeUploadVoiceResult().setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                observeUploadVoiceResult().setValue(null);
            }
        };
        getDataSource().uploadVoice(filePath).compose(transToMain()).subscribe(subscriber);
        // The fixed key means every upload registers under the same name.
        add("upload_voice", subscriber);
    }
}
