/*
 * Builds the group chat requests: sending text, quoted, mass and voice messages, adding emoji
 * replies, fetching history and fetching the chat socket token. Message sends and emoji replies go
 * through msgService, which is created against a separately chosen message host. The token and
 * history calls use the inherited apiService. Bodies are JSON objects assembled here and finished
 * by the inherited getPostBody, which adds channelId and sets platform to the string "3". History
 * is a map-based query.
 */
package com.branezo.liveapp.message.datasource;

import android.text.TextUtils;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.constant.Constants;
import com.dralario.chat.net.ApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketEntity;
import com.dralario.chat.utils.MMKVUtils;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.login.service.LoginService;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群聊 数据中心
 */
public class GroupChatDataSource extends BaseChatDataSource {

    public static final String PARAMS_FROM_ID = "fromId";// 发送者ID
    public static final String PARAMS_AT = "at";// @的用户
    public static final String PARAMS_AT_NAMES = "atNames";// @的昵称
    /**
     * Service for message traffic, built apart from apiService so that it can point at another
     * host.
     */
    public ApiService msgService;

    public GroupChatDataSource() {
        // Uses the dynamic host stored in MMKV when it is non-empty, otherwise
        // Constants.getBaseMessageUrl(). The host is read only here, so a host saved later affects
        // only new instances.
        msgService = RetrofitUtils.getInstance(
                TextUtils.isEmpty(MMKVUtils.getDynamicsHost()) ? Constants.getBaseMessageUrl() : MMKVUtils.getDynamicsHost()).create(ApiService.class);
    }

    /**
     * 请求 Chat 所需的token
     */
    @Override
    public Flowable<BaseResponseBean<SocketEntity>> requestChatToken() {
        // An empty JSONObject is sent, so the body holds only the channelId and platform that
        // getPostBody adds.
        JSONObject params = new JSONObject();
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return apiService.requestChatToken(headers, getPostBody(params), postParams);
    }

    //////////////////////////////////////////////////////////
    // 群消息
    //////////////////////////////////////////////////////////

    /**
     * 发送消息
     *
     * @params toId - 发送到的群id
     */
    public Flowable<BaseResponseBean<String>> sendMessage(int toId, int messageType, QuoteBean quoteBean, String content, String at, String atNames) {
        JSONObject params = new JSONObject();
        try {
            // fromId is read from the app context each time a message is sent.
            params.put(PARAMS_FROM_ID, MyApp.getContext().getMyId());
            params.put("toId", toId);
            // at and atNames are left out when null or empty, so a message with no mentions
            // carries neither key.
            if (!TextUtils.isEmpty(at)) {
                params.put(PARAMS_AT, at);
            }
            if (!TextUtils.isEmpty(atNames)) {
                params.put(PARAMS_AT_NAMES, atNames);
            }
            // A non-null quoteBean overrides messageType: msgType becomes 10031 and the quote
            // fields are added, so the caller's messageType is ignored for quoted sends.
            if (quoteBean != null) {
                params.put("quoteContent", quoteBean.getQuoteContent());
                params.put("msgType", 10031);
                params.put("quoteMsgType", quoteBean.getQuoteMsgType());
                params.put("quoteNickName", quoteBean.getQuoteNickName());
            } else {
                params.put("msgType", messageType);
            }
            params.put("content", content);
            // getPostBody later replaces this integer with the string "3" under the same key.
            params.put("platform", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return msgService.sendGroupMessage(headers, getPostBody(params), postParams);
    }

    /**
     * 发送群发消息
     *
     * @params list - 接收者id列表
     */
    public Flowable<BaseResponseBean<String>> sendFriendMessage(String content, int isMass, int messageType, List<Integer> list) {
        JSONObject params = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Ids are unboxed into a JSON array, so [5, 9] becomes "list":[5,9]. An empty list sends
        // an empty array.
        for (Integer id : list) {
            jsonArray.put(id.intValue());
        }
        try {
            params.put("content", content);
            params.put("isMass", isMass);
            params.put("list", jsonArray);
            params.put("msgType", messageType);
            params.put("platform", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return msgService.sendFriendGroupMessage(headers, getPostBody(params), postParams);
    }

    /**
     * 发送语音消息
     *
     * @params toId - 发送到的群id
     */
    public Flowable<BaseResponseBean<String>> sendVoice(int toId, int voiceTime, String content, String at, String atNames) {
        JSONObject params = new JSONObject();
        try {
            params.put(PARAMS_FROM_ID, MyApp.getContext().getMyId());
            params.put("toId", toId);
            if (!TextUtils.isEmpty(at)) {
                params.put(PARAMS_AT, at);
            }
            if (!TextUtils.isEmpty(atNames)) {
                params.put(PARAMS_AT_NAMES, atNames);
            }
            params.put("content", content);
            // Voice messages use the fixed msgType 10027 and add voiceTime. They have no quote
            // branch.
            params.put("msgType", 10027);
            params.put("platform", 3);
            params.put("voiceTime", voiceTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return msgService.sendGroupMessage(headers, getPostBody(params), postParams);
    }

    /**
     * 获取聊天记录
     *
     * @params pageType - 分页类型
     */
    public Flowable<BaseResponseBean<ChatListResponse>> requestChatHistory(int pageType, int toId, long msgId) {
        Map<String, Object> params = getParams();
        params.put("pageType", pageType);
        params.put("toId", toId);
        // chatType 1 is the group-chat value, against the 0 sent by
        // ContactDataSource.clearChatRecords.
        params.put("chatType", 1);
        // msgId is a long, so message ids beyond the int range are passed through unchanged, as is
        // pageType.
        params.put("msgId", msgId);

        Map<String, Object> headers = getHeaders();
        return apiService.requestChatHistory(headers, params);
    }

    /**
     * 表情回复
     *
     * @params emoji - 回复的表情
     */
    public Flowable<BaseResponseBean<Object>> emojiReply(int toId, long messageId, String emoji) {
        JSONObject params = new JSONObject();
        try {
            params.put("toId", toId);
            params.put("messageId", messageId);
            params.put("emoji", emoji);
            params.put(PARAMS_FROM_ID, MyApp.getContext().getMyId());
            // The nickname comes from the logged-in user when both the user and its data are
            // present. Otherwise a single space is sent, so the key is never missing.
            if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                params.put("nickName", LoginService.getUser().getData().getNickName());
            } else {
                params.put("nickName", " ");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return msgService.emojiReply(headers, getPostBody(params), postParams);
    }
}
