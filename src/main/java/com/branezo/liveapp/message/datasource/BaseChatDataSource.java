/*
 * Builds chat message requests for a remote service and returns them as RxJava Flowables without
 * subscribing to them. Each method fills a JSONObject with request keys, many named by the PARAMS_
 * constants. It then takes headers and a query map from the inherited getHeaders and getPostQuery,
 * wraps the object through getPostBody and passes all three to one ApiService call. Retract and
 * forward calls go through msgService, bound in the constructor to a host read from MMKV when one
 * is stored; the other calls use the inherited apiService.
 */
package com.branezo.liveapp.message.datasource;

import android.text.TextUtils;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.constant.Constants;
import com.dralario.chat.net.ApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.SocketEntity;
import com.dralario.chat.ui.chat.model.UnReadMsgResponse;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.Utils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for chat data sources; ChatDataSource extends it and reuses its PARAMS_ keys and
 * msgService.
 */
public class BaseChatDataSource extends DataSource {
    public static final String PARAMS_TO_ID = "toId";
    public static final String PARAMS_CHAT_TYPE = "chatType";
    public static final String PARAMS_CONTENT = "content";
    public static final String PARAMS_QUOTE_CONTENT = "quoteContent";
    public static final String PARAMS_QUOTE_MSG_TYPE = "quoteMsgType";
    public static final String PARAMS_QUOTE_NICK = "quoteNickName";
    public static final String PARAMS_MSG_TYPE = "msgType";
    public static final String PARAMS_CHAT_FILE_TYPE = "fileType";
    public static final String PARAMS_MSG_ID = "msgId";
    public static final String PARAMS_PAGE_TYPE = "pageType";
    public static final String PARAMS_PAGE_NUM = "pageNum";
    public static final String PARAMS_SEARCH = "search";
    public static final String PARAMS_VOICE_TIME = "voiceTime";
    public static final String PARAMS_CONTENT_LIST = "contentList";
    /**
     * Service bound to the host chosen in the constructor; kept apart from the inherited
     * apiService, so the two may point at different hosts.
     */
    public ApiService msgService;

    public BaseChatDataSource() {
        // A non-empty dynamic host from MMKVUtils wins over Constants.getBaseMessageUrl(). The
        // choice is made once per instance, so a host saved later only reaches instances built
        // after that.
        String baseUrl = TextUtils.isEmpty(MMKVUtils.getDynamicsHost()) ? Constants.getBaseMessageUrl() : MMKVUtils.getDynamicsHost();
        msgService = RetrofitUtils.getInstance(baseUrl).create(ApiService.class);
    }

    /**
     * 撤回消息
     */
    public Flowable<BaseResponseBean<String>> retractMsg(long msgId, int chatType) {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put rejects null keys and non-finite numbers, and none occur here. If one
        // did, the stack trace would be printed and the request still sent with the keys added so
        // far.
        try {
            jsonObject.put(PARAMS_MSG_ID, msgId);
            jsonObject.put(PARAMS_CHAT_TYPE, chatType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        // Retrofit returns a cold Flowable, so nothing is sent until a caller subscribes.
        return msgService.retractMsg(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 转发消息
     */
    public Flowable<BaseResponseBean<Object>> transpondMsg(JSONArray contentList, JSONArray list) {
        JSONObject jsonObject = new JSONObject();
        try {
            // list and contentList are placed as JSON arrays, not strings. platform is fixed at 3
            // for every forward and send in these sources.
            jsonObject.put("list", list);
            jsonObject.put(PARAMS_CONTENT_LIST, contentList);
            jsonObject.put("platform", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return msgService.transpondMsg(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 转发消息
     */
    public Flowable<BaseResponseBean<Object>> transpondSingleMsg(String content, JSONArray list) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same payload as transpondMsg, except that a single content string takes the place of
            // contentList.
            jsonObject.put("list", list);
            jsonObject.put(PARAMS_CONTENT, content);
            jsonObject.put("platform", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return msgService.transpondSingleMsg(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 上传音频
     */
    public Flowable<BaseResponseBean<String>> uploadVoice(String filePath) {
        // A multipart request takes its query map from getParams, not from getPostQuery as the
        // JSON calls do.
        Map<String, Object> params = getParams();
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);
        File file = new File(filePath);
        // The file name goes into the Content-Disposition header unencoded; a path of /tmp/v1.dat
        // yields filename="v1.dat".
        Headers headers = Headers.of("Content-Disposition", "form-data; name=\"file\";" + "filename=\"" + file.getName() + "\"");
        // The part's media type comes from Utils.getMimeType of the file; the file's bytes are
        // read when OkHttp writes the request body.
        requestBodyBuilder.addPart(headers, RequestBody.create(MediaType.parse(Utils.getMimeType(file)), file)).build();
        return apiService.uploadVoice(getHeaders(), requestBodyBuilder.build(), params);
    }

    /**
     * 获取msgtoken
     */
    public Flowable<BaseResponseBean<SocketEntity>> requestChatToken() {
        // Sends an empty JSON object, so the request carries only what getHeaders and getPostQuery
        // supply.
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.requestChatToken(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 请求msg 详情
     *
     * @param chatType 聊天类型
     * @param msgId    消息id
     */
    public Flowable<BaseResponseBean<ChatMessage>> requestMsgInfo(int chatType, String msgId,long sendTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_CHAT_TYPE, chatType);
            jsonObject.put(PARAMS_MSG_ID, msgId);
            // sendTime travels alongside msgId; here msgId is a String, while retractMsg takes a
            // long.
            jsonObject.put("sendTime", sendTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.requestMsgInfo(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 删除消息
     */
    public Flowable<BaseResponseBean<String>> requestDeleteMsg(int messageType, int chatId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body names the target only by chatId and messageType; no message id is sent.
            jsonObject.put("chatId", chatId);
            jsonObject.put("messageType", messageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.requestDeleteMsg(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 获取未读消息
     */
    public Flowable<BaseResponseBean<UnReadMsgResponse>> requestUnreadMsg(int messageType, int chatId, long currentMaxMsgId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("chatId", chatId);
            jsonObject.put("messageType", messageType);
            jsonObject.put("currentMaxMsgId", currentMaxMsgId);
            // Asks for page 1 with Integer.MAX_VALUE (2147483647) as the page size, so all
            // matching messages are requested in a single page.
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", Integer.MAX_VALUE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.requestUnreadMsg(headersMap, getPostBody(jsonObject), params);
    }
}
