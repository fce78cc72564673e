/*
 * Chat-window requests built on BaseChatDataSource: sending text, quoted and voice messages,
 * paging history, locating a message, listing media, and loading or deleting chat list entries.
 * Sends use JSON bodies through the inherited msgService. The reads pass everything as query
 * parameters from getParams to the inherited apiService, and deleteChat posts a JSON body to
 * apiService. Each method only builds and returns a Flowable.
 */
package com.branezo.liveapp.message.datasource;

import android.text.TextUtils;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindowResponse;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.contact.model.SearchPhotoResponse;

import io.reactivex.Flowable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatDataSource extends BaseChatDataSource {

    /**
     * Body keys for self-destruct: isDestroy carries the destroy argument and destroyTime carries
     * destroySecond, both sent as given.
     */
    public static final String PARAMS_MSG_DESTROY = "isDestroy";
    public static final String PARAMS_MSG_DESTROY_TIME = "destroyTime";

    public ChatDataSource() {
        super();
    }

    /**
     * 发送消息
     */
    public Flowable<BaseResponseBean<String>> sendMessage(int toId,
                                                          int msgType,
                                                          String content,
                                                          QuoteBean quoteBean,
                                                          int destroy,
                                                          int destroySecond) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_TO_ID, toId);
            jsonObject.put(PARAMS_CONTENT, content);
            // A quote overrides msgType: with a QuoteBean, the body's msgType is always 10031 and
            // the quote's content, type and nick name are added. For example, sendMessage(5, 1,
            // "hi", quote, 0, 0) sends msgType 10031, not 1.
            if (quoteBean != null) {
                jsonObject.put(PARAMS_QUOTE_CONTENT, quoteBean.getQuoteContent());
                jsonObject.put(PARAMS_MSG_TYPE, 10031);
                jsonObject.put(PARAMS_QUOTE_MSG_TYPE, quoteBean.getQuoteMsgType());
                jsonObject.put(PARAMS_QUOTE_NICK, quoteBean.getQuoteNickName());
            } else {
                jsonObject.put(PARAMS_MSG_TYPE, msgType);
            }
            jsonObject.put("platform", 3);
            // The destroy flag and time go out on every message, even when destroy is 0.
            jsonObject.put(PARAMS_MSG_DESTROY, destroy);
            jsonObject.put(PARAMS_MSG_DESTROY_TIME, destroySecond);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return msgService.sendMessage(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 发送音频消息
     */
    public Flowable<BaseResponseBean<String>> sendVoice(int toId,
                                                        int voiceTime,
                                                        String content,
                                                        int destroy,
                                                        int destroySecond) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_TO_ID, toId);
            jsonObject.put(PARAMS_CONTENT, content);
            // Voice messages always carry msgType 10027 plus voiceTime, and use the same
            // msgService.sendMessage endpoint as text.
            jsonObject.put(PARAMS_MSG_TYPE, 10027);
            jsonObject.put("platform", 3);
            jsonObject.put(PARAMS_MSG_DESTROY, destroy);
            jsonObject.put(PARAMS_MSG_DESTROY_TIME, destroySecond);
            jsonObject.put(PARAMS_VOICE_TIME, voiceTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return msgService.sendMessage(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 请求用户、群聊历史记录
     */
    public Flowable<BaseResponseBean<ChatListResponse>> requestChatHistory(int pageType, int chatType, int toId, long msgId, long msgType, String search) {
        // History paging uses query parameters, not a JSON body; msgId is always sent, even when
        // it is 0.
        Map<String, Object> params = getParams();
        params.put("toId", toId);

        params.put("pageType", pageType);
        params.put("chatType", chatType);

        params.put("msgId", msgId);
        // A msgType of 0 means no type filter and is left out, and a null or empty search is
        // dropped. So msgType 0 with search "" sends only toId, pageType, chatType and msgId plus
        // the getParams defaults.
        if (msgType != 0) {
            params.put(PARAMS_MSG_TYPE, msgType);
        }
        if (!TextUtils.isEmpty(search)) {
            params.put(PARAMS_SEARCH, search);
        }
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestChatHistory(headersMap, params);
    }

    /**
     * 请求定位消息
     */
    public Flowable<BaseResponseBean<ChatMessage[]>> requestAnchorMsg(int chatType, int toId, long msgId) {
        // Same query layout as requestChatHistory but without pageType or filters; the response is
        // parsed as an array of ChatMessage.
        Map<String, Object> params = getParams();
        params.put("toId", toId);

        params.put("chatType", chatType);
        params.put("msgId", msgId);
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestAnchorMsg(headersMap, params);
    }

    /**
     * Lists one chat's media, paged by pageNum and filtered by fileType, with every value sent as
     * a query parameter.
     */
    public Flowable<BaseResponseBean<SearchPhotoResponse>> requestMediumMsg(int toId, int chatType, int pageNum, int fileType) {
        Map<String, Object> params = getParams();
        params.put("toId", toId);

        params.put("chatType", chatType);
        params.put("fileType", fileType);
        params.put("pageNum", pageNum);
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestMediumMsg(headersMap, params);
    }

    /**
     * 获取聊天列表
     */
    public Flowable<ChatWindowResponse> requestChatList(int type) {
        Map<String, Object> params = getParams();
        Map<String, Object> headersMap = getHeaders();
        // The argument goes out under the key num. Unlike the other calls, the response is a
        // ChatWindowResponse itself, not one wrapped in BaseResponseBean.
        params.put("num", type);
        return apiService.requestChatList(headersMap, params);
    }

    /**
     * 删除聊天
     */
    public Flowable<BaseResponseBean<Object>> deleteChat(int toId, int chatType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Names the chat by toId and chatType, the same pair used when sending, rather than
            // the chatId that requestDeleteMsg uses.
            jsonObject.put(PARAMS_TO_ID, toId);
            jsonObject.put(PARAMS_CHAT_TYPE, chatType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.deleteChat(headersMap, getPostBody(jsonObject), params);
    }
}
