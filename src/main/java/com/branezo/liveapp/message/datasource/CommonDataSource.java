/*
 * Requests outside the chat window: image and file uploads, user and notice settings, note
 * categories and notes, push-token registration, badge counts, pinning and expressions. Reads put
 * their arguments into the getParams query map. Writes build a JSONObject or JSONArray body with
 * getPostQuery for the query; offlineTimeDestroySetting and updateToken instead send query
 * parameters only. Every upload builds a multipart form from local paths and posts it to
 * apiService.uploadPics. The two note list calls read their sort order from MMKV keys, so the
 * order saved there shapes the listing without any argument.
 */
package com.branezo.liveapp.message.datasource;

import android.text.TextUtils;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.CountResponse;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.mine.model.CategoryNoteListResponse;
import com.dralario.chat.ui.mine.model.Note;
import com.dralario.chat.ui.mine.model.NoteCategories;
import com.dralario.chat.ui.mine.model.NoteCategoriesResponse;
import com.dralario.chat.ui.mine.model.NoteColor;
import com.dralario.chat.ui.mine.model.NoticeSettings;
import com.dralario.chat.ui.mine.model.UserSettings;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.Utils;

import io.reactivex.Flowable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonDataSource extends DataSource {

    public static final String PARAMS_VERSION = "version";
    public static final String PARAMS_PAGE = "page";
    public static final String PARAMS_ORDER = "order";
    public static final String PARAMS_READ = "readSetting";
    public static final String PARAMS_INPUT = "inputSetting";
    public static final String PARAMS_ADD_FRIEND = "addFriendSetting";
    public static final String PARAMS_ONLINE = "onlineSetting";
    public static final String PARAMS_QMTSETTING = "qmtSetting";
    public static final String PARAMS_QRCODESETTING = "qrcodeSetting";
    public static final String PARAMS_MONTH = "month";
    public static final String PARAMS_CHANNEL_ID = "channelId";

    public CommonDataSource() {
        super();
    }

    /**
     * 上传图片
     */
    public Flowable<BaseResponseBean<String>> uploadPics(List<String> selectPicLists) {
        // Paths that are null or empty are skipped, and each other path becomes a part named file.
        // A list of three paths with one empty therefore yields a form with two parts.
        Map<String, Object> params = getParams();
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);
        for (int i = 0; i < selectPicLists.size(); i++) {
            String filePath = selectPicLists.get(i);
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                // The file name is URL-encoded before it goes into the header, as in the
                // single-image overload below.
                Headers headers = Headers.of("Content-Disposition", "form-data; name=\"file\";" + "filename=\"" + encodedName(file) + "\"");
                // Each part's media type comes from Utils.getMimeType of that file.
                requestBodyBuilder.addPart(headers, RequestBody.create(MediaType.parse(Utils.getMimeType(file)), file)).build();
            }
        }
        // If the list is empty or every path is empty, build() throws IllegalStateException,
        // because OkHttp refuses a multipart body with no parts.
        return apiService.uploadPics(getHeaders(), requestBodyBuilder.build(), params);
    }

    /**
     * 上传图片
     */
    public Flowable<BaseResponseBean<String>> uploadPics(LocalImageMessage localImageMsg) {
        Map<String, Object> params = getParams();
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);
        // The path comes from the LocalImageMessage; RequestBody.create defers reading the file
        // until the request body is written.
        String path = localImageMsg.getPath();
        File file = new File(path);
        // The name is URL-encoded as UTF-8 before it is quoted into the header.
        Headers headers = Headers.of("Content-Disposition", "form-data; name=\"file\";" + "filename=\"" + encodedName(file) + "\"");
        requestBodyBuilder.addPart(headers, RequestBody.create(MediaType.parse(Utils.getMimeType(file)), file)).build();
        // Same endpoint and part layout as the list overload, always with exactly one part.
        return apiService.uploadPics(getHeaders(), requestBodyBuilder.build(), params);
    }

    /**
     * 请求配置信息 添加好友 && 上下线隐身
     */
    public Flowable<BaseResponseBean<UserSettings>> requestUserSettings() {
        Map<String, Object> params = getParams();
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestUserSettings(headersMap, params);
    }

    /**
     * 更新配置信息 添加好友 && 上下线隐身
     */
    public Flowable<BaseResponseBean<Boolean>> updateUserSettings(int addFriendSetting, int inputSetting, int onlineSetting, int readSetting) {
        JSONObject jsonObject = new JSONObject();
        try {
            // All four keys are sent on every call; none is optional.
            jsonObject.put(PARAMS_ADD_FRIEND, addFriendSetting);
            jsonObject.put(PARAMS_INPUT, inputSetting);
            jsonObject.put(PARAMS_ONLINE, onlineSetting);
            jsonObject.put(PARAMS_READ, readSetting);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.updateUserSettings(headersMap, getPostBody(jsonObject), params);
    }

    public Flowable<BaseResponseBean<Boolean>> updateAddMeMethod(int qmtSetting, int qrcodeSetting) {
        // Posts to the same updateUserSettings endpoint as updateUserSettings, but with only the
        // qmtSetting and qrcodeSetting keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_QMTSETTING, qmtSetting);
            jsonObject.put(PARAMS_QRCODESETTING, qrcodeSetting);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.updateUserSettings(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 请求 通知配置
     */
    public Flowable<BaseResponseBean<NoticeSettings>> requestNoticeSettings() {
        Map<String, Object> params = getParams();
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestNoticeSettings(headersMap, params);
    }

    /**
     * 更新通知配置
     */
    public Flowable<BaseResponseBean<Object>> updateNoticeSettings(int msgNotice, int msgDetailNotice) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both notice flags are sent as given in one JSON body.
            jsonObject.put("msgNotice", msgNotice);
            jsonObject.put("msgDetailNotice", msgDetailNotice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.updateNoticeSettings(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 设置离线时间
     */
    public Flowable<BaseResponseBean<Integer>> offlineTimeDestroySetting(Integer month) {
        Map<String, Object> params = getParams();
        // A null month is left out of the query. offlineTimeDestroySetting(null) sends only the
        // getParams defaults, while 3 adds month=3.
        if (month != null) {
            params.put(PARAMS_MONTH, month);
        }
        Map<String, Object> headersMap = getHeaders();
        return apiService.offlineTimeDestroySetting(headersMap, params);
    }

    /**
     * 请求便签颜色
     */
    public Flowable<BaseResponseBean<NoteColor[]>> requestNoteColor() {
        Map<String, Object> params = getParams();
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestNoteColor(headersMap, params);
    }

    /**
     * 请求便签分类列表
     */
    public Flowable<BaseResponseBean<NoteCategoriesResponse>> requestNoteCateList(int page, String keyword) {
        Map<String, Object> params = getParams();
        params.put(PARAMS_PAGE, page);
        // The sort order is read from the MMKV key key_note_cate_order and defaults to 0 when
        // unset. A non-empty keyword is added as kw.
        params.put(PARAMS_ORDER, MMKVUtils.getInt("key_note_cate_order", 0));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("kw", keyword);
        }
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestNoteCateList(headersMap, params);
    }

    /**
     * 添加分类
     */
    public Flowable<BaseResponseBean<NoteCategories>> addNoteCate(String categoryStr, NoteColor colorId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category", categoryStr);
            // Only colorId.getId() goes into the body, so a null colorId throws
            // NullPointerException here, outside the JSONException catch.
            jsonObject.put("colorId", colorId.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.addNoteCate(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 删除分类
     */
    public Flowable<BaseResponseBean<Object>> deleteNoteCate(JSONArray jsonArray) {
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();

        // The array's JSON text is posted directly as application/json, bypassing getPostBody; its
        // elements are whatever the caller put in.
        return apiService.deleteNoteCate(headersMap, RequestBody.create(MediaType.parse("application/json"), jsonArray.toString()), params);
    }

    /**
     * 修改便签分类
     */
    public Flowable<BaseResponseBean<NoteCategories>> editCate(NoteCategories noteCategories) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Reuses the addNoteCate endpoint; the id and version keys, which adding does not
            // send, come from the edited NoteCategories.
            jsonObject.put("category", noteCategories.getCategory());
            jsonObject.put("colorId", noteCategories.getColorId());
            jsonObject.put("id", noteCategories.getId());
            jsonObject.put(PARAMS_VERSION, noteCategories.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.addNoteCate(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 请求分类下便签列表
     */
    public Flowable<BaseResponseBean<CategoryNoteListResponse>> requestCateNoteList(int page, int categoryId, String keyword) {
        Map<String, Object> params = getParams();
        params.put(PARAMS_PAGE, page);
        params.put("categoryId", categoryId);
        // Notes use their own order key, key_note_order, separate from the category order; page,
        // categoryId and an optional kw go with it.
        params.put(PARAMS_ORDER, MMKVUtils.getInt("key_note_order", 0));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("kw", keyword);
        }
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestCateNoteList(headersMap, params);
    }

    /**
     * 添加便签
     */
    public Flowable<BaseResponseBean<Note>> addNote(NoteCategories noteCategories, String title, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The new note takes its category's id and version from noteCategories, which must be
            // non-null.
            jsonObject.put("categoryId", noteCategories.getId());
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put(PARAMS_VERSION, noteCategories.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.addOrEditNote(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 编辑便签
     */
    public Flowable<BaseResponseBean<Note>> editNote(Note note) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("categoryId", note.getCategoryId());
            jsonObject.put("title", note.getTitle());
            jsonObject.put("content", note.getContent());
            // Same endpoint as addNote; this body adds the note's own id and takes version from
            // the note rather than from its category.
            jsonObject.put("id", note.getId());
            jsonObject.put(PARAMS_VERSION, note.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.addOrEditNote(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 删除便签
     */
    public Flowable<BaseResponseBean<Object>> deleteNoteContent(JSONArray jsonArray) {
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        // Like deleteNoteCate, the array's JSON text is posted as application/json without
        // getPostBody.
        return apiService.deleteNoteContent(headersMap, RequestBody.create(MediaType.parse("application/json"), jsonArray.toString()), params);
    }

    /**
     * 上报token
     */
    public Flowable<BaseResponseBean<Object>> updateToken() {
        Map<String, Object> params = getParams();
        // Reports only the token under key_push_token, with pushType 1, as query parameters.
        // postPushToken sends the same token together with the getTPNSToken one in a JSON body.
        params.put("deviceToken", MMKVUtils.getString("key_push_token"));
        params.put("pushType", 1);
        Map<String, Object> headersMap = getHeaders();
        return apiService.updateToken(headersMap, params);
    }

    /**
     * 获取角标
     */
    public Flowable<BaseResponseBean<CountResponse>> requestCount(int isInvite) {
        Map<String, Object> params = getParams();
        // isInvite is passed through unchanged as a query parameter.
        params.put("isInvite", isInvite);
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestCount(headersMap, params);
    }

    /**
     * 上传文件
     */
    public Flowable<BaseResponseBean<String>> uploadFiles(LocalFileMessage localFileMessage) {
        Map<String, Object> params = getParams();
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);
        String path = localFileMessage.getPath();
        File file = new File(path);
        // Files go as application/octet-stream whatever their type, unlike the image uploads,
        // which look up a MIME type.
        MediaType mediaType = MediaType.parse("application/octet-stream");
        RequestBody fileBody = RequestBody.create(mediaType, file);
        try {
            // The form part is named file and its file name is URL-encoded as UTF-8, so "my
            // doc.pdf" becomes "my+doc.pdf".
            String encode = URLEncoder.encode(file.getName(), "UTF-8");
            requestBodyBuilder.addFormDataPart("file", encode, fileBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reuses the uploadPics endpoint for generic files.
        return apiService.uploadPics(getHeaders(), requestBodyBuilder.build(), params);
    }

    /**
     * 置顶
     */
    public Flowable<BaseResponseBean<String>> top(int chatId, int chatType, int isTop) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The chat is named by chatId and chatType, and isTop is sent as given.
            jsonObject.put("chatId", chatId);
            jsonObject.put("chatType", chatType);
            jsonObject.put("isTop", isTop);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        return apiService.top(headersMap, getPostBody(jsonObject), params);
    }

    /**
     * 请求表情
     */
    public Flowable<BaseResponseBean<String[]>> requestExpression() {
        Map<String, Object> params = getParams();
        Map<String, Object> headersMap = getHeaders();
        return apiService.requestExpression(headersMap, params);
    }

    public Flowable<BaseResponseBean<Object>> postPushToken() {
        // Collects zero, one or two token entries, leaving out any token that is null or empty.
        // With neither token set, the posted array is empty.
        JSONArray array = new JSONArray();
        try {
            String tpnsToken = MMKVUtils.getTPNSToken();
            if (!TextUtils.isEmpty(tpnsToken)) {
                JSONObject jsonObject = new JSONObject();
                // pushType 2 marks the token from MMKVUtils.getTPNSToken, and pushType 1 the one
                // under key_push_token, matching updateToken.
                jsonObject.put("pushType", 2);
                jsonObject.put("deviceToken", tpnsToken);
                array.put(jsonObject);
            }
            String fcmToken = MMKVUtils.getString("key_push_token");
            if (!TextUtils.isEmpty(fcmToken)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pushType", 1);
                jsonObject.put("deviceToken", fcmToken);
                array.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headersMap = getHeaders();
        Map<String, Object> params = getPostQuery();
        // Here getPostBody is given the JSONArray, so the body is a list rather than an object.
        return apiService.postPushToken(headersMap, getPostBody(array), params);
    }

}
