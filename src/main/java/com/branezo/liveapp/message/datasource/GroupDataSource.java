/*
 * Wraps each group-chat server call as an RxJava Flowable of BaseResponseBean. Reads start from
 * the query map that getParams returns, add their keys and pass it with getHeaders. Writes build a
 * JSONObject body, wrap it with getPostBody and send it with getHeaders and getPostQuery. Those
 * helpers and apiService are all inherited from DataSource. Each method only assembles its request
 * and returns what apiService gives back, and the class adds no state of its own beyond the key
 * constants. Two writes fill userId themselves from the login stored in LoginService instead of
 * taking it as a parameter.
 */
package com.branezo.liveapp.message.datasource;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.GroupToppingMsg;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.model.GroupFriendRes;
import com.dralario.chat.ui.contact.model.GroupInfo;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;
import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.mine.login.service.LoginService;

import io.reactivex.Flowable;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public method follows one of two shapes: a query read or a JSON-body write. A new endpoint
 * can copy the matching one.
 */
public class GroupDataSource extends DataSource{
    /**
     * Key names used in JSON bodies and query maps. Renaming one changes the key sent by every
     * method that uses it. PARAMS_USER_ID also carries an applicant's id in updateGroupApplyFor.
     */
    public static final String PARAMS_USER_IDS           = "userIds";
    public static final String PARAMS_CREATE_USER_ID     = "createUserId";
    public static final String PARAMS_GROUP_NAME         = "groupName";
    public static final String PARAMS_GROUP_HEAD_IMG         = "groupHeadImg";
    public static final String PARAMS_USER_ID            = "userId";
    public static final String PARAMS_GROUP_ID           = "groupId";
    public static final String PARAMS_MEMBER_COUNT       = "memberCount";
    public static final String PARAMS_NOTICE             = "notice";
    public static final String PARAMS_MESSAGE_STATUS     = "messageStatus";
    public static final String PARAMS_STATE              = "state";
    public static final String PARAMS_USER_NICKNAME      = "nickName";
    public static final String PARAMS_HAS_CHECK      = "hasCheck";
    public static final String PARAMS_TO_ID      = "toId";
    public static final String PARAMS_CHAT_TYPE      = "chatType";

    /**
     * The body carries the caller-built member array next to the creator id, name and head image.
     * If a put throws, the trace is printed and the request still goes out with the keys added
     * before it, because the catch does not return. For example, a failure at groupName would send
     * only userIds and createUserId.
     */
    public Flowable<BaseResponseBean<Object>> createGroup(int createUserId, String groupName, String headImg, JSONArray userIds) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(PARAMS_USER_IDS, userIds);
            jsonObject.put(PARAMS_CREATE_USER_ID, createUserId);
            jsonObject.put(PARAMS_GROUP_NAME, groupName);
            jsonObject.put(PARAMS_GROUP_HEAD_IMG, headImg);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.createGroup(headers,getPostBody(jsonObject),postQuery);
    }

    /**
     * Sends groupId and the target userId. The result type is Object, so callers get no typed
     * payload back.
     */
    public Flowable<BaseResponseBean<Object>> transferRole(int groupId, int userId){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(PARAMS_GROUP_ID, groupId);
            jsonObject.put(PARAMS_USER_ID, userId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.transferRole(headers,getPostBody(jsonObject),postQuery);
    }


    /**
     * The query comes only from getParams, with no keys added, and the response is an array of
     * Group.
     */
    public Flowable<BaseResponseBean<Group[]>> requestMyGroup() {
        Map<String, Object> params = getParams();
        Map<String, Object> headers = getHeaders();
        return apiService.requestMyGroup(headers, params);
    }

    /**
     * friendId is put under a literal key rather than one of the shared constants above.
     */
    public Flowable<BaseResponseBean<Group[]>> requestMutualGroupResult(int friendId) {
        Map<String, Object> params = getParams();
        Map<String, Object> headers = getHeaders();
        params.put("friendId", friendId);
        return apiService.requestMutualGroupResult(headers, params);
    }

    /**
     * memberCount goes into the query beside groupId and is passed through unchanged.
     */
    public Flowable<BaseResponseBean<GroupInfo>> requestGroupInfo(int groupId, int memberCount) {
        Map<String, Object> params = getParams();
        params.put(PARAMS_GROUP_ID, groupId);
        params.put(PARAMS_MEMBER_COUNT, memberCount);
        Map<String, Object> headers = getHeaders();
        return apiService.requestGroupInfo(headers, params);
    }


    public Flowable<BaseResponseBean<GroupMemberResponse>> requestGroupMember(int groupId) {
        Map<String, Object> params = getParams();
        params.put(PARAMS_GROUP_ID, groupId);
        Map<String, Object> headers = getHeaders();
        return apiService.requestGroupMember(headers, params);
    }

    /**
     * Uses the same two keys as transferRole, but a different endpoint and an Integer result.
     */
    public Flowable<BaseResponseBean<Integer>> setMemberManager(int groupId, int userId) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_USER_ID, userId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.setMemberManager(headers,getPostBody(temp),postQuery);
    }

    public Flowable<BaseResponseBean<Integer>> setMemberSpeakable(int groupId, int userId, int speakType) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_USER_ID, userId);
            // A speakType of -1 means no value, so the key is left out. For example,
            // setMemberSpeakable(5, 9, -1) sends {groupId:5, userId:9}, while a speakType of 2
            // adds speakType:2.
            if (speakType != -1){
                temp.put("speakType", speakType);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.setMemberSpeakable(headers,getPostBody(temp),postQuery);
    }

    /**
     * userIds is sent whole under the userIds key, the same body shape as addGroupMember. Only the
     * endpoint and the result type (Integer here, String there) differ.
     */
    public Flowable<BaseResponseBean<Integer>> deleteGroupMember(int groupId, JSONArray userIds) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_USER_IDS, userIds);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.deleteGroupMember(headers,getPostBody(temp),postQuery);
    }


    public Flowable<BaseResponseBean<String>> addGroupMember(int groupId, JSONArray userIds) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_USER_IDS, userIds);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.addGroupMember(headers,getPostBody(temp),postQuery);
    }


    /**
     * toId is passed through as given. chatType is not a parameter, so every call sends the same
     * value.
     */
    public Flowable<BaseResponseBean<Boolean>> clearChatRecords(int toId) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_TO_ID, toId);
            // The hard-coded 1 fixes the chat type for every call. Another type would need a
            // parameter or a separate method.
            temp.put(GroupDataSource.PARAMS_CHAT_TYPE, 1);

        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.clearChatRecords(headers,getPostBody(temp),postQuery);
    }

    /**
     * deleteGroup and leaveGroup send identical bodies; only the apiService method called tells
     * them apart.
     */
    public Flowable<BaseResponseBean<Object>> deleteGroup(int groupId, int userId) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_USER_ID, userId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.deleteGroup(headers,getPostBody(temp),postQuery);
    }


    public Flowable<BaseResponseBean<Object>> leaveGroup(int groupId, int userId) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_USER_ID, userId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.leaveGroup(headers,getPostBody(temp),postQuery);
    }

    /**
     * The call goes to changeGroupState, with messageStatus passed through unchanged as the value
     * to set.
     */
    public Flowable<BaseResponseBean<Object>> groupNoDisturbing(int groupId, int messageStatus) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_MESSAGE_STATUS, messageStatus);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.changeGroupState(headers,getPostBody(temp),postQuery);
    }


    /**
     * The user id is not a parameter but is read from the stored login.
     */
    public Flowable<BaseResponseBean<Object>> groupNoSpeaking(int groupId) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            AutoLogin autoLogin = LoginService.getLogin();
            // If there is no stored login, or it has no user id, userId is left out and the body
            // carries groupId alone. The request is still sent.
            if(autoLogin != null && autoLogin.getUserId()!=null){
                temp.put(GroupDataSource.PARAMS_USER_ID, autoLogin.getUserId());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.groupNoSpeaking(headers,getPostBody(temp),postQuery);
    }


    /**
     * Adds the same login-derived userId as groupNoSpeaking. On Android, JSONObject.put with a
     * null value removes the key, so a null notice sends no notice key at all.
     */
    public Flowable<BaseResponseBean<Object>> groupNotice(int groupId, String notice) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_NOTICE, notice);
            AutoLogin autoLogin = LoginService.getLogin();
            if(autoLogin != null && autoLogin.getUserId()!=null){
                temp.put(GroupDataSource.PARAMS_USER_ID, autoLogin.getUserId());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.groupNotice(headers,getPostBody(temp),postQuery);
    }


    /**
     * The body holds only groupId; no user id is added, unlike groupNotice.
     */
    public Flowable<BaseResponseBean<Object>> readGroupNotice(int groupId) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.readGroupNotice(headers,getPostBody(temp),postQuery);
    }


    /**
     * Reuses the groupHeadImg key from createGroup, so the URL travels under the same name as a
     * new group's image.
     */
    public Flowable<BaseResponseBean<Object>> updateGroupIcon(int groupId, String url) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_GROUP_HEAD_IMG, url);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.updateGroupIcon(headers,getPostBody(temp),postQuery);
    }

    /**
     * Reuses the groupName key from createGroup, with the new name put as given.
     */
    public Flowable<BaseResponseBean<Object>> updateGroupName(int groupId, String groupName) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_GROUP_NAME, groupName);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.updateGroupName(headers,getPostBody(temp),postQuery);
    }


    /**
     * The body is an empty JSON object. groupId goes to apiService as a separate argument rather
     * than in the body, unlike every other write here.
     */
    public Flowable<BaseResponseBean<String>> scanQrCodeEnterGroup(int groupId) {
        JSONObject temp = new JSONObject();
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.scanQrCodeEnterGroup(groupId, headers,getPostBody(temp),postQuery);
    }

    /**
     * Both groupId and the nickname go into the query map, not a body.
     */
    public Flowable<BaseResponseBean<JoinGroupEntity>> isJoinGroup(int groupId, String userNickName) {
        Map<String, Object> params = getParams();
        params.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
        params.put(GroupDataSource.PARAMS_USER_NICKNAME, userNickName);
        Map<String, Object> headers = getHeaders();
        return apiService.isJoinGroup(headers, params);
    }

    /**
     * states goes under "state" and applyForId under "userId", so the body names differ from the
     * parameter names. For example, updateGroupApplyFor(5, 1, 42) sends {groupId:5, state:1,
     * userId:42}.
     */
    public Flowable<BaseResponseBean<GroupFriendRes>> updateGroupApplyFor(int groupId, int states, int applyForId) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_STATE, states);
            temp.put(GroupDataSource.PARAMS_USER_ID, applyForId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.updateGroupApplyFor(headers,getPostBody(temp),postQuery);
    }




    /**
     * Here states goes under hasCheck, not under the state key that updateGroupApplyFor uses.
     */
    public Flowable<BaseResponseBean<Object>> updateGroupHasCheck(int groupId, int states) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put(GroupDataSource.PARAMS_HAS_CHECK, states);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.updateGroupHasCheck(headers,getPostBody(temp),postQuery);
    }


    /**
     * A query read keyed only by groupId, returning an array of GroupToppingMsg.
     */
    public Flowable<BaseResponseBean<GroupToppingMsg[]>> requestTopMsg(int groupId) {
        Map<String, Object> params = getParams();
        params.put(PARAMS_GROUP_ID, groupId);
        Map<String, Object> headers = getHeaders();
        return apiService.requestTopMsg(headers, params);
    }

    /**
     * groupId is accepted but never put in the body; only isTop, msgId and msgType are sent.
     */
    public Flowable<BaseResponseBean<Object>> changeMessageToppingStatus(int groupId, int state, long msgId, int msgType) {
        JSONObject temp = new JSONObject();
        try{
            // isTop inverts state: a state of 1 sends isTop 0, and any other value, such as 0 or
            // 2, sends isTop 1.
            temp.put("isTop", state == 1 ? 0 : 1);
            temp.put("msgId", msgId);
            temp.put("msgType", msgType);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.changeMessageToppingStatus(headers,getPostBody(temp),postQuery);
    }


    /**
     * Unlike changeMessageToppingStatus, this body includes groupId next to msgId. msgId stays a
     * long when put.
     */
    public Flowable<BaseResponseBean<Object>> removeTopMsg(int groupId, long msgId) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put("msgId", msgId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.removeTopMsg(headers,getPostBody(temp),postQuery);
    }


    /**
     * state is sent unchanged under the literal key showOnline, which is not among the shared
     * constants.
     */
    public Flowable<BaseResponseBean<Object>> showGroupCountInfo(int groupId, int state) {
        JSONObject temp = new JSONObject();
        try{
            temp.put(GroupDataSource.PARAMS_GROUP_ID, groupId);
            temp.put("showOnline", state);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String,Object> headers=getHeaders();
        Map<String,Object> postQuery=getPostQuery();
        return apiService.showGroupCountInfo(headers,getPostBody(temp),postQuery);
    }

}
