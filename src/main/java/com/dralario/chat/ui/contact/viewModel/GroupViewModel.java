/*
 * Turns group requests into observable results for the screens. Each request method builds a
 * MyDisposableSubscriber, runs the data source's Flowable through transToMain, subscribes, and
 * then registers the subscriber with add under the method's own name. Success and fail beans go
 * unchanged to that request's LiveData; on error the base handler runs first. Each LiveData is
 * created lazily by its accessor, so callers should observe through the accessor rather than the
 * raw field, which stays null until first touched. The overloads at the end fill in default
 * arguments before delegating.
 */
package com.dralario.chat.ui.contact.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.branezo.liveapp.message.datasource.GroupDataSource;
import com.dralario.chat.MyApplication;
import com.dralario.chat.base.datasource.DataSource;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.base.viewmodel.BaseViewModel;
import com.dralario.chat.base.viewmodel.MyDisposableSubscriber;
import com.dralario.chat.ui.chat.model.GroupToppingMsg;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.model.GroupFriendRes;
import com.dralario.chat.ui.contact.model.GroupInfo;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;

import java.util.Map;

import org.json.JSONArray;

/**
 * Group requests of the chat screens (info, members, roles, mute, notice, pinned messages, join,
 * leave, create). Each request has a result LiveData of the same name; the result is the server
 * answer, or null when the request failed. The requests go through the app's group data source
 * (its twin), signed with the chat user's token.
 */
public class GroupViewModel extends BaseViewModel {
    /**
     * Sent as memberCount by the one-argument requestGroupInfo. Changing it changes the value
     * every such call sends.
     */
    public static final int MEMBER_COUNT = 20;

    /**
     * Created once per view model and shared by every request. Because it is a
     * ChatGroupDataSource, any getHeaders call inside the parent class resolves to the overrides
     * at the end of this file.
     */
    public final GroupDataSource dataSource = new ChatGroupDataSource();

    /**
     * Public but null until createGroupResult() first runs. The same holds for every result field
     * below.
     */
    public MutableLiveData<BaseResponseBean<Object>> createGroupResult;

    /**
     * Creates the LiveData on the first call and returns the same instance afterwards. An observer
     * attached before the request and the subscriber's later setValue therefore meet on one
     * object.
     */
    public MutableLiveData<BaseResponseBean<Object>> createGroupResult() {
        if (createGroupResult == null) createGroupResult = new MutableLiveData<>();
        return createGroupResult;
    }

    /**
     * Sends the creator id, name, head image and member ids as given. userIds is a JSONArray the
     * caller builds; for example, putting 12 and 34 yields [12,34].
     */
    public void createGroup(int createUserId, String groupName, String headImg, JSONArray userIds) {
        // onSuccess and onFail both forward the bean unchanged, so observers must inspect the bean
        // to tell the two apart. Only onError posts null. Every request below follows this same
        // shape.
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                createGroupResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                createGroupResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first, so whatever the base subscriber does with the error
                // happens before observers see null.
                super.onError(t);
                // setValue must run on the main thread (LiveData asserts this), so these callbacks
                // rely on the transToMain composition for delivery there.
                createGroupResult().setValue(null);
            }
        };
        // compose comes before subscribe so the scheduling change covers every callback. subscribe
        // is what starts the request.
        dataSource.createGroup(createUserId, groupName, headImg, userIds).compose(transToMain()).subscribe(subscriber);
        // The key is the method's name, one key per kind of request. A repeated call registers a
        // new subscriber under the same key.
        add("createGroup", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> transferRoleResult;

    public MutableLiveData<BaseResponseBean<Object>> transferRoleResult() {
        if (transferRoleResult == null) transferRoleResult = new MutableLiveData<>();
        return transferRoleResult;
    }

    /**
     * Hands the group role to userId. The result is typed Object, so observers get the bean but no
     * typed payload.
     */
    public void transferRole(int groupId, int userId) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                transferRoleResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                transferRoleResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                transferRoleResult().setValue(null);
            }
        };
        dataSource.transferRole(groupId, userId).compose(transToMain()).subscribe(subscriber);
        add("transferRole", subscriber);
    }

    /**
     * Holds a Group array rather than a List, so observers work with length and indices.
     */
    public MutableLiveData<BaseResponseBean<Group[]>> myGroupResult;

    public MutableLiveData<BaseResponseBean<Group[]>> myGroupResult() {
        if (myGroupResult == null) myGroupResult = new MutableLiveData<>();
        return myGroupResult;
    }

    /**
     * Takes no arguments and returns an array of Group.
     */
    public void requestMyGroup() {
        MyDisposableSubscriber<Group[]> subscriber = new MyDisposableSubscriber<Group[]>() {
            @Override
            public void onSuccess(BaseResponseBean<Group[]> bean) {
                myGroupResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Group[]> bean) {
                myGroupResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                myGroupResult().setValue(null);
            }
        };
        dataSource.requestMyGroup().compose(transToMain()).subscribe(subscriber);
        add("requestMyGroup", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Group[]>> mutualGroupResult;

    public MutableLiveData<BaseResponseBean<Group[]>> mutualGroupResult() {
        if (mutualGroupResult == null) mutualGroupResult = new MutableLiveData<>();
        return mutualGroupResult;
    }

    /**
     * Same Group array type as requestMyGroup but with its own LiveData, so the two lists can be
     * shown side by side without one result overwriting the other.
     */
    public void requestMutualGroupResult(int friendId) {
        MyDisposableSubscriber<Group[]> subscriber = new MyDisposableSubscriber<Group[]>() {
            @Override
            public void onSuccess(BaseResponseBean<Group[]> bean) {
                mutualGroupResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Group[]> bean) {
                mutualGroupResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mutualGroupResult().setValue(null);
            }
        };
        dataSource.requestMutualGroupResult(friendId).compose(transToMain()).subscribe(subscriber);
        add("requestMutualGroupResult", subscriber);
    }

    public MutableLiveData<BaseResponseBean<GroupInfo>> groupInfoResult;

    public MutableLiveData<BaseResponseBean<GroupInfo>> groupInfoResult() {
        if (groupInfoResult == null) groupInfoResult = new MutableLiveData<>();
        return groupInfoResult;
    }

    /**
     * memberCount is forwarded unchanged; the one-argument overload near the end fills it with
     * MEMBER_COUNT. The members that come back sit in GroupInfo.topFive.
     */
    public void requestGroupInfo(int groupId, int memberCount) {
        MyDisposableSubscriber<GroupInfo> subscriber = new MyDisposableSubscriber<GroupInfo>() {
            @Override
            public void onSuccess(BaseResponseBean<GroupInfo> bean) {
                groupInfoResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<GroupInfo> bean) {
                groupInfoResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupInfoResult().setValue(null);
            }
        };
        dataSource.requestGroupInfo(groupId, memberCount).compose(transToMain()).subscribe(subscriber);
        add("requestGroupInfo", subscriber);
    }

    public MutableLiveData<BaseResponseBean<GroupMemberResponse>> groupMemberResult;

    public MutableLiveData<BaseResponseBean<GroupMemberResponse>> groupMemberResult() {
        if (groupMemberResult == null) groupMemberResult = new MutableLiveData<>();
        return groupMemberResult;
    }

    /**
     * Fetches the member list, which GroupMemberResponse splits into managers and letter blocks.
     * Unlike requestGroupInfo, no count is sent.
     */
    public void requestGroupMember(int groupId) {
        MyDisposableSubscriber<GroupMemberResponse> subscriber = new MyDisposableSubscriber<GroupMemberResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<GroupMemberResponse> bean) {
                groupMemberResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<GroupMemberResponse> bean) {
                groupMemberResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupMemberResult().setValue(null);
            }
        };
        dataSource.requestGroupMember(groupId).compose(transToMain()).subscribe(subscriber);
        add("requestGroupMember", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Integer>> groupMemberSetManagerResult;

    public MutableLiveData<BaseResponseBean<Integer>> groupMemberSetManagerResult() {
        if (groupMemberSetManagerResult == null) groupMemberSetManagerResult = new MutableLiveData<>();
        return groupMemberSetManagerResult;
    }

    /**
     * The result carries an Integer. It does not share a LiveData with setMemberSpeakable, so a
     * role change and a mute change are observed separately.
     */
    public void setMemberManager(int groupId, int userId) {
        MyDisposableSubscriber<Integer> subscriber = new MyDisposableSubscriber<Integer>() {
            @Override
            public void onSuccess(BaseResponseBean<Integer> bean) {
                groupMemberSetManagerResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Integer> bean) {
                groupMemberSetManagerResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupMemberSetManagerResult().setValue(null);
            }
        };
        dataSource.setMemberManager(groupId, userId).compose(transToMain()).subscribe(subscriber);
        add("setMemberManager", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Integer>> groupMemberSetSpeakableResult;

    public MutableLiveData<BaseResponseBean<Integer>> groupMemberSetSpeakableResult() {
        if (groupMemberSetSpeakableResult == null) groupMemberSetSpeakableResult = new MutableLiveData<>();
        return groupMemberSetSpeakableResult;
    }

    /**
     * speakType is sent unchanged. The two-argument overload near the end sends -1 here.
     */
    public void setMemberSpeakable(int groupId, int userId, int speakType) {
        MyDisposableSubscriber<Integer> subscriber = new MyDisposableSubscriber<Integer>() {
            @Override
            public void onSuccess(BaseResponseBean<Integer> bean) {
                groupMemberSetSpeakableResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Integer> bean) {
                groupMemberSetSpeakableResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupMemberSetSpeakableResult().setValue(null);
            }
        };
        dataSource.setMemberSpeakable(groupId, userId, speakType).compose(transToMain()).subscribe(subscriber);
        add("setMemberSpeakable", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Integer>> groupMemberDeleteResult;

    public MutableLiveData<BaseResponseBean<Integer>> groupMemberDeleteResult() {
        if (groupMemberDeleteResult == null) groupMemberDeleteResult = new MutableLiveData<>();
        return groupMemberDeleteResult;
    }

    /**
     * Removes several members in one request. The int overload wraps a single id in a one-element
     * array and calls this, so both forms report on groupMemberDeleteResult.
     */
    public void deleteGroupMember(int groupId, JSONArray userIds) {
        MyDisposableSubscriber<Integer> subscriber = new MyDisposableSubscriber<Integer>() {
            @Override
            public void onSuccess(BaseResponseBean<Integer> bean) {
                groupMemberDeleteResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Integer> bean) {
                groupMemberDeleteResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupMemberDeleteResult().setValue(null);
            }
        };
        // Both deleteGroupMember overloads end at this call, so each removal registers under the
        // key deleteGroupMember whichever form the caller used.
        dataSource.deleteGroupMember(groupId, userIds).compose(transToMain()).subscribe(subscriber);
        add("deleteGroupMember", subscriber);
    }

    /**
     * Typed with String, unlike the Integer result of deletion, so one observer type cannot serve
     * both.
     */
    public MutableLiveData<BaseResponseBean<String>> groupMemberAddResult;

    public MutableLiveData<BaseResponseBean<String>> groupMemberAddResult() {
        if (groupMemberAddResult == null) groupMemberAddResult = new MutableLiveData<>();
        return groupMemberAddResult;
    }

    /**
     * Takes the same JSONArray form as deleteGroupMember but has no single-id overload. To add one
     * user, pass new JSONArray().put(id), since put returns the array.
     */
    public void addGroupMember(int groupId, JSONArray userIds) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                groupMemberAddResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                groupMemberAddResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupMemberAddResult().setValue(null);
            }
        };
        dataSource.addGroupMember(groupId, userIds).compose(transToMain()).subscribe(subscriber);
        add("addGroupMember", subscriber);
    }

    /**
     * Carries a Boolean. A null bean from onError is a different case from a bean that holds
     * false, and observers should check for null first.
     */
    public MutableLiveData<BaseResponseBean<Boolean>> clearChatRecordsResult;

    public MutableLiveData<BaseResponseBean<Boolean>> clearChatRecordsResult() {
        if (clearChatRecordsResult == null) clearChatRecordsResult = new MutableLiveData<>();
        return clearChatRecordsResult;
    }

    public void clearChatRecords(int groupId) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                clearChatRecordsResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                clearChatRecordsResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                clearChatRecordsResult().setValue(null);
            }
        };
        dataSource.clearChatRecords(groupId).compose(transToMain()).subscribe(subscriber);
        add("clearChatRecords", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> deleteGroupResult;

    public MutableLiveData<BaseResponseBean<Object>> deleteGroupResult() {
        if (deleteGroupResult == null) deleteGroupResult = new MutableLiveData<>();
        return deleteGroupResult;
    }

    /**
     * Takes both a group id and a user id. It has its own result apart from leaveGroup, which
     * takes the same two arguments, so a screen can tell which action finished.
     */
    public void deleteGroup(int groupId, int userId) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                deleteGroupResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                deleteGroupResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                deleteGroupResult().setValue(null);
            }
        };
        dataSource.deleteGroup(groupId, userId).compose(transToMain()).subscribe(subscriber);
        add("deleteGroup", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> leaveGroupResult;

    public MutableLiveData<BaseResponseBean<Object>> leaveGroupResult() {
        if (leaveGroupResult == null) leaveGroupResult = new MutableLiveData<>();
        return leaveGroupResult;
    }

    /**
     * Posts to leaveGroupResult only, so an observer of deleteGroupResult is not fired when a
     * member leaves.
     */
    public void leaveGroup(int groupId, int userId) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                leaveGroupResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                leaveGroupResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                leaveGroupResult().setValue(null);
            }
        };
        dataSource.leaveGroup(groupId, userId).compose(transToMain()).subscribe(subscriber);
        add("leaveGroup", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> groupNoDisturbingResult;

    public MutableLiveData<BaseResponseBean<Object>> groupNoDisturbingResult() {
        if (groupNoDisturbingResult == null) groupNoDisturbingResult = new MutableLiveData<>();
        return groupNoDisturbingResult;
    }

    /**
     * messageStatus is sent as given; its name matches the messageStatus flag in
     * GroupInfo.UserBean. No range check happens here.
     */
    public void groupNoDisturbing(int groupId, int messageStatus) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                groupNoDisturbingResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                groupNoDisturbingResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupNoDisturbingResult().setValue(null);
            }
        };
        dataSource.groupNoDisturbing(groupId, messageStatus).compose(transToMain()).subscribe(subscriber);
        add("groupNoDisturbing", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> groupNoSpeakingResult;

    public MutableLiveData<BaseResponseBean<Object>> groupNoSpeakingResult() {
        if (groupNoSpeakingResult == null) groupNoSpeakingResult = new MutableLiveData<>();
        return groupNoSpeakingResult;
    }

    /**
     * Sends only the group id and no on or off value, unlike setMemberSpeakable. What it sets is
     * left to the endpoint.
     */
    public void groupNoSpeaking(int groupId) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                groupNoSpeakingResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                groupNoSpeakingResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupNoSpeakingResult().setValue(null);
            }
        };
        dataSource.groupNoSpeaking(groupId).compose(transToMain()).subscribe(subscriber);
        add("groupNoSpeaking", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> groupNoticeResult;

    public MutableLiveData<BaseResponseBean<Object>> groupNoticeResult() {
        if (groupNoticeResult == null) groupNoticeResult = new MutableLiveData<>();
        return groupNoticeResult;
    }

    /**
     * Sends the notice text exactly as given. There is no trimming or empty check here, so an
     * empty string is passed along as is.
     */
    public void groupNotice(int groupId, String notice) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                groupNoticeResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                groupNoticeResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupNoticeResult().setValue(null);
            }
        };
        dataSource.groupNotice(groupId, notice).compose(transToMain()).subscribe(subscriber);
        add("groupNotice", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> readGroupNoticeResult;

    public MutableLiveData<BaseResponseBean<Object>> readGroupNoticeResult() {
        if (readGroupNoticeResult == null) readGroupNoticeResult = new MutableLiveData<>();
        return readGroupNoticeResult;
    }

    /**
     * Has its own LiveData, separate from groupNotice's, so marking the notice read never fires
     * the observers of posting one.
     */
    public void readGroupNotice(int groupId) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                readGroupNoticeResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                readGroupNoticeResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                readGroupNoticeResult().setValue(null);
            }
        };
        dataSource.readGroupNotice(groupId).compose(transToMain()).subscribe(subscriber);
        add("readGroupNotice", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> updateGroupIconResult;

    public MutableLiveData<BaseResponseBean<Object>> updateGroupIconResult() {
        if (updateGroupIconResult == null) updateGroupIconResult = new MutableLiveData<>();
        return updateGroupIconResult;
    }

    /**
     * Sends only the url string, not image bytes, so the image has to be reachable at that address
     * before this is called.
     */
    public void updateGroupIcon(int groupId, String url) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                updateGroupIconResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                updateGroupIconResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                updateGroupIconResult().setValue(null);
            }
        };
        dataSource.updateGroupIcon(groupId, url).compose(transToMain()).subscribe(subscriber);
        add("updateGroupIcon", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> updateGroupNameResult;

    public MutableLiveData<BaseResponseBean<Object>> updateGroupNameResult() {
        if (updateGroupNameResult == null) updateGroupNameResult = new MutableLiveData<>();
        return updateGroupNameResult;
    }

    /**
     * The name goes out as given, with no length or empty check here; the result is typed Object
     * like the icon update.
     */
    public void updateGroupName(int groupId, String groupName) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                updateGroupNameResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                updateGroupNameResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                updateGroupNameResult().setValue(null);
            }
        };
        dataSource.updateGroupName(groupId, groupName).compose(transToMain()).subscribe(subscriber);
        add("updateGroupName", subscriber);
    }

    public MutableLiveData<BaseResponseBean<String>> scanQrCodeEnterGroupResult;

    public MutableLiveData<BaseResponseBean<String>> scanQrCodeEnterGroupResult() {
        if (scanQrCodeEnterGroupResult == null) scanQrCodeEnterGroupResult = new MutableLiveData<>();
        return scanQrCodeEnterGroupResult;
    }

    /**
     * Sends only the group id, and the result carries a String.
     */
    public void scanQrCodeEnterGroup(int groupId) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                scanQrCodeEnterGroupResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                scanQrCodeEnterGroupResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                scanQrCodeEnterGroupResult().setValue(null);
            }
        };
        dataSource.scanQrCodeEnterGroup(groupId).compose(transToMain()).subscribe(subscriber);
        add("scanQrCodeEnterGroup", subscriber);
    }

    /**
     * Named for the QR flow, but filled by isJoinGroup, whose subscriber key is isJoinGroup rather
     * than this field's name.
     */
    public MutableLiveData<BaseResponseBean<JoinGroupEntity>> scanQrCodeIsJoinGroupResult;

    public MutableLiveData<BaseResponseBean<JoinGroupEntity>> scanQrCodeIsJoinGroupResult() {
        if (scanQrCodeIsJoinGroupResult == null) scanQrCodeIsJoinGroupResult = new MutableLiveData<>();
        return scanQrCodeIsJoinGroupResult;
    }

    /**
     * Sends the group id with the caller's nickname, and the answer arrives as a JoinGroupEntity
     * on scanQrCodeIsJoinGroupResult.
     */
    public void isJoinGroup(int groupId, String userNickName) {
        MyDisposableSubscriber<JoinGroupEntity> subscriber = new MyDisposableSubscriber<JoinGroupEntity>() {
            @Override
            public void onSuccess(BaseResponseBean<JoinGroupEntity> bean) {
                scanQrCodeIsJoinGroupResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<JoinGroupEntity> bean) {
                scanQrCodeIsJoinGroupResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                scanQrCodeIsJoinGroupResult().setValue(null);
            }
        };
        dataSource.isJoinGroup(groupId, userNickName).compose(transToMain()).subscribe(subscriber);
        add("isJoinGroup", subscriber);
    }

    public MutableLiveData<BaseResponseBean<GroupFriendRes>> updateGroupApplyForResult;

    public MutableLiveData<BaseResponseBean<GroupFriendRes>> updateGroupApplyForResult() {
        if (updateGroupApplyForResult == null) updateGroupApplyForResult = new MutableLiveData<>();
        return updateGroupApplyForResult;
    }

    /**
     * groupId, states and applyForId are forwarded unchanged. The answer is a GroupFriendRes
     * carrying a formId and a state.
     */
    public void updateGroupApplyFor(int groupId, int states, int applyForId) {
        MyDisposableSubscriber<GroupFriendRes> subscriber = new MyDisposableSubscriber<GroupFriendRes>() {
            @Override
            public void onSuccess(BaseResponseBean<GroupFriendRes> bean) {
                updateGroupApplyForResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<GroupFriendRes> bean) {
                updateGroupApplyForResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                updateGroupApplyForResult().setValue(null);
            }
        };
        dataSource.updateGroupApplyFor(groupId, states, applyForId).compose(transToMain()).subscribe(subscriber);
        add("updateGroupApplyFor", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> updateGroupHasCheckResult;

    public MutableLiveData<BaseResponseBean<Object>> updateGroupHasCheckResult() {
        if (updateGroupHasCheckResult == null) updateGroupHasCheckResult = new MutableLiveData<>();
        return updateGroupHasCheckResult;
    }

    /**
     * states is forwarded unchanged, and no check of its value happens here.
     */
    public void updateGroupHasCheck(int groupId, int states) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                updateGroupHasCheckResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                updateGroupHasCheckResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                updateGroupHasCheckResult().setValue(null);
            }
        };
        dataSource.updateGroupHasCheck(groupId, states).compose(transToMain()).subscribe(subscriber);
        add("updateGroupHasCheck", subscriber);
    }

    public MutableLiveData<BaseResponseBean<GroupToppingMsg[]>> groupToppingMsgResult;

    public MutableLiveData<BaseResponseBean<GroupToppingMsg[]>> groupToppingMsgResult() {
        if (groupToppingMsgResult == null) groupToppingMsgResult = new MutableLiveData<>();
        return groupToppingMsgResult;
    }

    /**
     * The pinned list arrives as a GroupToppingMsg array. Its own LiveData keeps it apart from the
     * change and remove results below, so a refresh after either can be told apart.
     */
    public void requestTopMsg(int groupId) {
        MyDisposableSubscriber<GroupToppingMsg[]> subscriber = new MyDisposableSubscriber<GroupToppingMsg[]>() {
            @Override
            public void onSuccess(BaseResponseBean<GroupToppingMsg[]> bean) {
                groupToppingMsgResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<GroupToppingMsg[]> bean) {
                groupToppingMsgResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                groupToppingMsgResult().setValue(null);
            }
        };
        dataSource.requestTopMsg(groupId).compose(transToMain()).subscribe(subscriber);
        add("requestTopMsg", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> changeMessageToppingStatusResult;

    public MutableLiveData<BaseResponseBean<Object>> changeMessageToppingStatusResult() {
        if (changeMessageToppingStatusResult == null) changeMessageToppingStatusResult = new MutableLiveData<>();
        return changeMessageToppingStatusResult;
    }

    /**
     * Identifies the message by its long msgId plus msgType and sends state as given.
     * removeTopMsg, by contrast, takes only the group id and msgId.
     */
    public void changeMessageToppingStatus(int groupId, int state, long msgId, int msgType) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                changeMessageToppingStatusResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                changeMessageToppingStatusResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                changeMessageToppingStatusResult().setValue(null);
            }
        };
        dataSource.changeMessageToppingStatus(groupId, state, msgId, msgType).compose(transToMain()).subscribe(subscriber);
        add("changeMessageToppingStatus", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> removeTopMsgResult;

    public MutableLiveData<BaseResponseBean<Object>> removeTopMsgResult() {
        if (removeTopMsgResult == null) removeTopMsgResult = new MutableLiveData<>();
        return removeTopMsgResult;
    }

    /**
     * Needs no message type or state, only the group and the message id.
     */
    public void removeTopMsg(int groupId, long msgId) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                removeTopMsgResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                removeTopMsgResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                removeTopMsgResult().setValue(null);
            }
        };
        dataSource.removeTopMsg(groupId, msgId).compose(transToMain()).subscribe(subscriber);
        add("removeTopMsg", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> showGroupCountInfoResult;

    public MutableLiveData<BaseResponseBean<Object>> showGroupCountInfoResult() {
        if (showGroupCountInfoResult == null) showGroupCountInfoResult = new MutableLiveData<>();
        return showGroupCountInfoResult;
    }

    /**
     * state is sent as an int. The boolean overload near the end maps true to 1 and false to 0.
     */
    public void showGroupCountInfo(int groupId, int state) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                showGroupCountInfoResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                showGroupCountInfoResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showGroupCountInfoResult().setValue(null);
            }
        };
        dataSource.showGroupCountInfo(groupId, state).compose(transToMain()).subscribe(subscriber);
        add("showGroupCountInfo", subscriber);
    }

    /**
     * Group info with the members shown on the group page.
     */
    public void requestGroupInfo(int groupId) {
        // For example, requestGroupInfo(7) sends requestGroupInfo(7, 20) and reports on
        // groupInfoResult.
        requestGroupInfo(groupId, MEMBER_COUNT);
    }

    /**
     * Toggles the member's mute state (the server decides the new state).
     */
    public void setMemberSpeakable(int groupId, int userId) {
        // For example, setMemberSpeakable(7, 42) sends speakType -1 for user 42 in group 7 and
        // reports on groupMemberSetSpeakableResult.
        setMemberSpeakable(groupId, userId, -1);
    }

    /**
     * Wraps one id so that single and bulk removals share one request and one LiveData; for
     * example, userId 42 becomes [42].
     */
    public void deleteGroupMember(int groupId, int userId) {
        JSONArray userIds = new JSONArray();
        userIds.put(userId);
        deleteGroupMember(groupId, userIds);
    }

    public void showGroupCountInfo(int groupId, boolean show) {
        // For example, showGroupCountInfo(7, true) sends state 1 and showGroupCountInfo(7, false)
        // sends 0.
        showGroupCountInfo(groupId, show ? 1 : 0);
    }

    /**
     * The app's group data source, signed with the chat user's token.
     */
    public static class ChatGroupDataSource extends GroupDataSource {
        /**
         * Reads the token from the application on every call, so a token that changes later
         * applies to later requests without rebuilding the data source.
         */
        @Override
        public Map<String, Object> getHeaders() {
            return DataSource.headers(MyApplication.getApplication().getToken());
        }

        /**
         * Lets a caller supply the token explicitly. The same header builder is used; only where
         * the token comes from differs.
         */
        @Override
        public Map<String, Object> getHeaders(String token) {
            return DataSource.headers(token);
        }
    }

}
