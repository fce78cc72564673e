/*
 * Wraps the contact, friend-request, complaint and do-not-disturb calls of the chat API. Each
 * method builds its parameters and hands them to the inherited apiService, which returns a
 * Flowable of the wrapped response. Map-based calls start from getParams(), which already holds
 * channelId and platform, add their own keys and pass that map along with getHeaders(). JSON-body
 * calls put their fields into a JSONObject, let getPostBody add channelId and platform and
 * serialise it, and pass the empty map from getPostQuery(). The two complaint calls instead send a
 * multipart form. Each call builds fresh maps, so requests share no state.
 */
package com.branezo.liveapp.message.datasource;

import android.text.TextUtils;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.ContactFiendPageResponse;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.ui.contact.model.ContactListResponse;
import com.dralario.chat.ui.contact.model.InitContactResponse;
import com.dralario.chat.ui.contact.model.NewFriendResponse;
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.Utils;
import com.branezo.liveapp.mine.util.StringUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人 数据中心
 */
public class ContactDataSource extends DataSource {

    /**
     * Keys of the request fields. The same key can go into a query map or a JSON body depending on
     * the method: PARAMS_TARGET_ID is used by queryUserInfoById as a map entry and by addFriend as
     * a body field.
     */
    public static final String PARAMS_TARGET_NICK_NAME = "nickName";// 用户昵称
    public static final String PARAMS_TYPE = "type";// 用户type
    public static final String PARAMS_STATE = "state";// 好友申请处理结果
    public static final String PARAMS_PAGE = "page";// 页码
    public static final String PARAMS_PAGE_SIZE = "pageSize";// 每页条数
    public static final String PARAMS_GROUP_ID = "groupId";
    public static final String PARAMS_TARGET_ID = "targetId";// 用户id
    public static final String PARAMS_ID = "id";
    public static final String PARAMS_GROUP_CURRENT_LETTER = "letter";// 联系人首字母
    public static final String PARAMS_MESSAGE_STATUS = "messageStatus";// 好友设置免打扰
    public static final String PARAMS_COMPLAINT_ID = "complaintId";// 被投诉ID
    public static final String PARAMS_COMPLAINT_TYPE = "complaintType";// 投诉类型 1 用户投诉；2 群聊投诉
    public static final String PARAMS_REASON = "reason";// 投诉原因
    public static final String PARAMS_DESCRIPTION = "description";// 描述
    public static final String PARAMS_TO_ID = "toId";// 会话id
    public static final String PARAMS_CHAT_TYPE = "chatType";// 会话类型-0：私聊，1：群聊

    /**
     * 查询用户信息
     *
     * @params targetId - 用户id
     */
    public Flowable<BaseResponseBean<UserInfo>> queryUserInfoById(int targetId) {
        // getParams() returns a new map that already holds channelId and platform, so only the id
        // has to be added here.
        Map<String, Object> params = getParams();
        Map<String, Object> headers = getHeaders();
        params.put(PARAMS_TARGET_ID, targetId);
        return apiService.queryUserInfoById(headers, params);
    }

    /**
     * 查询用户信息
     *
     * @params targetNickName - 用户昵称
     */
    public Flowable<BaseResponseBean<List<SearchUserBean>>> queryUserInfoByNumber(String targetNickName, int type) {
        Map<String, Object> params = getParams();
        Map<String, Object> headers = getHeaders();
        params.put(PARAMS_TARGET_NICK_NAME, targetNickName);
        params.put(PARAMS_TYPE, type);
        return apiService.queryUserInfoByNumber(headers, params);
    }

    /**
     * 申请好友
     *
     * @params targetId - 用户id
     */
    public Flowable<BaseResponseBean<Integer>> addFriend(long targetId, int type) {

        // JSONObject stores the long as a JSON number, so ids beyond the int range are sent
        // intact.
        JSONObject params = new JSONObject();
        try {
            params.put(PARAMS_TARGET_ID, targetId);
            params.put(PARAMS_TYPE, type);
        } catch (JSONException e) {
            // A JSONException is only printed. The request still goes out with whatever keys were
            // put before the failure.
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        // getPostBody puts channelId and platform into params itself, so they are not added here.
        // The query map from getPostQuery is empty.
        return apiService.addFriend(headers, getPostBody(params), postParams);
    }

    /**
     * 好友请求 （我的好友列表）
     *
     * @params page - 页码
     */
    public Flowable<BaseResponseBean<NewFriendResponse>> inviteList(int page, int pageSize) {
        Map<String, Object> params = getParams();
        // page and pageSize are sent exactly as given, with no bounds checked here.
        params.put(PARAMS_PAGE, page);
        params.put(PARAMS_PAGE_SIZE, pageSize);
        Map<String, Object> headers = getHeaders();
        return apiService.inviteList(headers, params);
    }

    /**
     * 请求处理（好友）
     *
     * @params state - 好友申请处理结果
     */
    public Flowable<BaseResponseBean<Integer>> disposeFriendRequest(int targetId, int state) {

        // Same JSON-body path as addFriend: targetId and state are set here, and channelId and
        // platform are added by getPostBody.
        JSONObject params = new JSONObject();
        try {
            params.put(PARAMS_TARGET_ID, targetId);
            params.put(PARAMS_STATE, state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return apiService.disposeFriendRequest(headers, getPostBody(params), postParams);
    }

    /**
     * 请求二维码url
     */
    public Flowable<BaseResponseBean<String>> queryQrCodeUrl() {
        // There are no fields of its own. The request carries only the channelId and platform from
        // getParams() plus the headers.
        Map<String, Object> params = getParams();
        Map<String, Object> headers = getHeaders();
        return apiService.queryQrCodeUrl(headers, params);
    }


    /**
     * 删除好友
     *
     * @params targetId - 用户id
     */
    public Flowable<BaseResponseBean<Boolean>> deleteFriend(int targetId) {

        // The body is identical to deleteOneSideFriend's; the two differ only in which apiService
        // method receives it.
        JSONObject params = new JSONObject();
        try {
            params.put(PARAMS_TARGET_ID, targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return apiService.deleteFriend(headers, getPostBody(params), postParams);
    }

    /**
     * 删除好友,单方好友
     *
     * @params targetId - 用户id
     */
    public Flowable<BaseResponseBean<Boolean>> deleteOneSideFriend(int targetId) {

        // Builds the same body as deleteFriend but sends it through
        // apiService.deleteOneSideFriend.
        JSONObject params = new JSONObject();
        try {
            params.put(PARAMS_TARGET_ID, targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return apiService.deleteOneSideFriend(headers, getPostBody(params), postParams);
    }

    /**
     * 请求联系人列表
     *
     * @params currentLetter - 当前请求的字母，为null时不传
     */
    public Flowable<BaseResponseBean<ContactListResponse>> requestContactList(String currentLetter) {
        Map<String, Object> params = getParams();
        // Null leaves the letter out entirely. An empty string is still sent, because only null is
        // tested.
        if (currentLetter != null) {
            params.put(PARAMS_GROUP_CURRENT_LETTER, currentLetter);
        }
        Map<String, Object> headers = getHeaders();
        return apiService.requestContactList(headers, params);
    }

    /**
     * 请求所有联系人列表
     */
    public Flowable<BaseResponseBean<ContactAllListResponse>> requestContactAllList() {
        // Like queryQrCodeUrl, this sends only the base params and headers.
        Map<String, Object> params = getParams();
        Map<String, Object> headers = getHeaders();
        return apiService.requestContactAllList(headers, params);
    }

    /**
     * 请求好友列表
     *
     * @params groupId - 分组id
     */
    public Flowable<BaseResponseBean<ContactFiendPageResponse.ContactData>> requestFriendsList(int groupId, int page, String searchWord) {
        Map<String, Object> params = getParams();
        params.put(PARAMS_GROUP_ID, groupId);
        // Page size is fixed at 100, so page is the only paging input the caller controls.
        params.put(PARAMS_PAGE_SIZE, 100);
        params.put(PARAMS_PAGE, page);
        // searchWord goes under a literal key, and only when StringUtils.isNotNull accepts it.
        // Otherwise the filter is left off.
        if (StringUtils.isNotNull(searchWord)) {
            params.put("searchWord", searchWord);
        }
        Map<String, Object> headers = getHeaders();
        return apiService.requestFriendsList(headers, params);
    }

    /**
     * 请求好友转发列表
     *
     * @params groupId - 分组id
     */
    public Flowable<BaseResponseBean<List<ContactFiendsResponse.ListBean>>> requestForwardFriends(int groupId) {
        // Unlike requestFriendsList, this sends only the group id, with no page, page size or
        // search word.
        Map<String, Object> params = getParams();
        params.put(PARAMS_GROUP_ID, groupId);
        Map<String, Object> headers = getHeaders();
        return apiService.requestForwardFriends(headers, params);
    }


    /**
     * 清空聊天记录
     *
     * @params toId - 会话id
     */
    public Flowable<BaseResponseBean<Boolean>> clearChatRecords(int toId) {
        JSONObject params = new JSONObject();
        try {
            params.put(PARAMS_TO_ID, toId);
            // chatType is always 0 here, which the PARAMS_CHAT_TYPE note gives as the private-chat
            // value.
            params.put(PARAMS_CHAT_TYPE, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return apiService.clearChatRecords(headers, getPostBody(params), postParams);
    }

    /**
     * 聊天举报(投诉群)
     */

    public Flowable<BaseResponseBean<Boolean>> complaintGroup(int complaintId, String reason, String description, List<String> filePaths) {
        // These base params are passed separately from the multipart body. The complaint fields
        // themselves travel only inside the form.
        Map<String, Object> params = getParams();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // 拼装给后台数据
        for (int i = 0; i < filePaths.size(); i++) {
            String filePath = filePaths.get(i);
            // Null or empty paths are skipped, so a list of only empty entries sends the complaint
            // with no file parts.
            if (!TextUtils.isEmpty(filePath)) {
                // Each file becomes its own part named "file", so several images arrive as
                // repeated parts under one name. The filename comes from encodedName and the MIME
                // type from Utils.getMimeType.
                File file = new File(filePath);
                multipartBuilder
                        // 每一张图片已流的方式传输
                        .addPart(Headers.of("Content-Disposition",
                                        //图片名称，和接口对接好
                                        "form-data; name=\"file\";" +
                                                "filename=\"" + encodedName(file) + "\""),
                                //通过图片路径生成RequestBody
                                RequestBody.create(MediaType.parse(Utils.getMimeType(file)), file))
                        .build();
            }
        }
        //添加图片之外的参数，和接口对接
        multipartBuilder.addFormDataPart(PARAMS_COMPLAINT_ID, String.valueOf(complaintId));
        // The text fields are added after the file parts, so they follow the images in the body.
        multipartBuilder.addFormDataPart(PARAMS_COMPLAINT_TYPE, "2");
        multipartBuilder.addFormDataPart(PARAMS_DESCRIPTION, description);
        multipartBuilder.addFormDataPart(PARAMS_REASON, reason);
        Map<String, Object> headers = getHeaders();
        return apiService.complaintGroup(headers, multipartBuilder.build(), params);
    }

    /**
     * 聊天举报(投诉个人)
     */
    public Flowable<BaseResponseBean<Boolean>> complaintUser(int complaintId, String reason) {
        // Uses the same multipart endpoint as complaintGroup but sends no files or description.
        // Only complaintType "1" and the missing parts tell the two apart.
        Map<String, Object> params = getParams();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        //添加图片之外的参数，和接口对接
        multipartBuilder.addFormDataPart(PARAMS_COMPLAINT_ID, String.valueOf(complaintId));
        multipartBuilder.addFormDataPart(PARAMS_COMPLAINT_TYPE, "1");
        multipartBuilder.addFormDataPart(PARAMS_REASON, reason);
        Map<String, Object> headers = getHeaders();
        return apiService.complaintGroup(headers, multipartBuilder.build(), params);
    }

    /**
     * 好友设置免打扰
     *
     * @params messageStatus - 免打扰状态
     */
    public Flowable<BaseResponseBean<Object>> changeUserNoDisturbing(int targetId, int messageStatus) {
        // Same JSON-body path as the other write calls. The response type is Object, so callers
        // get no typed payload.
        JSONObject params = new JSONObject();
        try {
            params.put(PARAMS_TARGET_ID, targetId);
            params.put(PARAMS_MESSAGE_STATUS, messageStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        Map<String, Object> postParams = getPostQuery();
        return apiService.changeUserNoDisturbing(headers, getPostBody(params), postParams);
    }


    /**
     * 初始化联系人列表（IM）
     */
    public Flowable<BaseResponseBean<InitContactResponse>> initContact() {
        Map<String, Object> params = getParams();
        // deviceToken is read from MMKV under "key_push_token" on each call, so a token stored
        // later is picked up by the next call.
        params.put("deviceToken", MMKVUtils.getString("key_push_token"));
        Map<String, Object> headers = getHeaders();
        return apiService.initContact(headers, params);
    }
}
