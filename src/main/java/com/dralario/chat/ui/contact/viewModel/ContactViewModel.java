/*
 * Exposes contact and friend operations to the UI. Each request method builds a
 * MyDisposableSubscriber, runs the matching ContactDataSource call through transToMain(), and
 * registers the subscriber with the base class's add under a fixed key. Results come back through
 * MutableLiveData fields that are created lazily, one per kind of result; deleteFriend and
 * deleteOneSideFriend share deleteFriendResult. The callbacks write to the field directly, so a
 * caller must fetch a result's LiveData through its accessor before starting the request, or the
 * field is still null when the callback runs. Most success and server-failure replies are posted
 * as received, while an exception posts null.
 */
package com.dralario.chat.ui.contact.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.base.viewmodel.BaseViewModel;
import com.dralario.chat.base.viewmodel.MyDisposableSubscriber;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.ui.contact.model.ContactListResponse;
import com.dralario.chat.ui.contact.model.FriendRequest;
import com.dralario.chat.ui.contact.model.InitContactResponse;
import com.dralario.chat.ui.contact.model.NewFriendResponse;
import com.dralario.chat.ui.contact.model.dataSource.ContactDataSource;
import com.dralario.chat.ui.mine.model.UserInfo;

import java.util.List;

public class ContactViewModel extends BaseViewModel {

    /**
     * Tells the server how a friend was found; addFriend sends getValue(), so SEARCH goes out as 1
     * and SCAN as 2.
     */
    public enum AddFriendType {
        SEARCH(1),//搜索添加
        SCAN(2);//扫描添加

        /**
         * The field initializer runs before the constructor body, so each constant ends up with
         * its constructor argument, not this default.
         */
        public int value = 1;

        AddFriendType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 处理，好友邀请请求类型
     */
    public enum DisposeFriendRequest {
        /**
         * ACCEPT is sent as 2 and REFUSE as 3; disposeFriendRequest reads value directly because
         * this enum has no getter.
         */
        ACCEPT(2),//接受
        REFUSE(3);//拒绝

        /**
         * As in AddFriendType, the constructor overwrites this default for each constant.
         */
        public int value = 2;

        DisposeFriendRequest(int value) {
            this.value = value;
        }
    }

    /**
     * Created on first use by getDataSource and then reused by every request; because the field is
     * public, an instance assigned here beforehand is used instead of a new one.
     */
    public ContactDataSource dataSource;
    private ContactDataSource getDataSource(){
        if(dataSource == null){
            dataSource = new ContactDataSource();
        }
        return dataSource;
    }

    /**
     * Written by the callbacks of both queryUserInfoById and queryUserInfoByNumber, so observers
     * see both kinds of lookup on one stream.
     */
    public MutableLiveData<BaseResponseBean<UserInfo>> queryUserInfoResult;
    /**
     * Creates the LiveData on the first call and returns the same instance afterwards; every
     * result accessor below follows this pattern and must be called before its request's callbacks
     * run.
     */
    public MutableLiveData<BaseResponseBean<UserInfo>> queryUserInfoResult(){
        if(queryUserInfoResult == null){
            queryUserInfoResult = new MutableLiveData<>();
        }
        return queryUserInfoResult;
    }

    public MutableLiveData<BaseResponseBean<Integer>> addFriendResult;
    public MutableLiveData<BaseResponseBean<Integer>> addFriendResult(){
        if(addFriendResult == null){
            addFriendResult = new MutableLiveData<>();
        }
        return addFriendResult;
    }

    public MutableLiveData<BaseResponseBean<NewFriendResponse>> inviteListResult;
    public MutableLiveData<BaseResponseBean<NewFriendResponse>> inviteListResult(){
        if(inviteListResult == null){
            inviteListResult = new MutableLiveData<>();
        }
        return inviteListResult;
    }

    /**
     * Carries a FriendRequest rather than the Integer the server returns; disposeFriendRequest
     * builds it from the reply and the form id it was called with.
     */
    public MutableLiveData<BaseResponseBean<FriendRequest>> disposeFriendRequestResult;
    public MutableLiveData<BaseResponseBean<FriendRequest>> disposeFriendRequestResult(){
        if(disposeFriendRequestResult == null){
            disposeFriendRequestResult = new MutableLiveData<>();
        }
        return disposeFriendRequestResult;
    }

    public MutableLiveData<BaseResponseBean<String>> queryQrCodeUrlResult;
    public MutableLiveData<BaseResponseBean<String>> queryQrCodeUrlResult(){
        if(queryQrCodeUrlResult == null){
            queryQrCodeUrlResult = new MutableLiveData<>();
        }
        return queryQrCodeUrlResult;
    }

    public MutableLiveData<BaseResponseBean<String>> queryGroupQrCodeUrlResult;
    public MutableLiveData<BaseResponseBean<String>> queryGroupQrCodeUrlResult(){
        if(queryGroupQrCodeUrlResult == null){
            queryGroupQrCodeUrlResult = new MutableLiveData<>();
        }
        return queryGroupQrCodeUrlResult;
    }

    /**
     * Receives results from both deleteFriend and deleteOneSideFriend, so this stream alone does
     * not show which one finished.
     */
    public MutableLiveData<BaseResponseBean<Boolean>> deleteFriendResult;
    public MutableLiveData<BaseResponseBean<Boolean>> deleteFriendResult(){
        if(deleteFriendResult == null){
            deleteFriendResult = new MutableLiveData<>();
        }
        return deleteFriendResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> complaintGroupResult;
    public MutableLiveData<BaseResponseBean<Boolean>> complaintGroupResult(){
        if(complaintGroupResult == null){
            complaintGroupResult = new MutableLiveData<>();
        }
        return complaintGroupResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> complaintUserResult;
    public MutableLiveData<BaseResponseBean<Boolean>> complaintUserResult(){
        if(complaintUserResult == null){
            complaintUserResult = new MutableLiveData<>();
        }
        return complaintUserResult;
    }

    public MutableLiveData<BaseResponseBean<ContactListResponse>> contactListResult;
    public MutableLiveData<BaseResponseBean<ContactListResponse>> contactListResult(){
        if(contactListResult == null){
            contactListResult = new MutableLiveData<>();
        }
        return contactListResult;
    }

    public MutableLiveData<BaseResponseBean<ContactAllListResponse>> contactAllListResult;
    public MutableLiveData<BaseResponseBean<ContactAllListResponse>> contactAllListResult(){
        if(contactAllListResult == null){
            contactAllListResult = new MutableLiveData<>();
        }
        return contactAllListResult;
    }

    /**
     * Holds the bare list of ListBean rather than a ContactFiendsResponse wrapper, matching the
     * element type requestFriendsList subscribes to.
     */
    public MutableLiveData<BaseResponseBean<List<ContactFiendsResponse.ListBean>>> requestFriendsListResult;
    public MutableLiveData<BaseResponseBean<List<ContactFiendsResponse.ListBean>>> requestFriendsListResult(){
        if(requestFriendsListResult == null){
            requestFriendsListResult = new MutableLiveData<>();
        }
        return requestFriendsListResult;
    }

    public MutableLiveData<BaseResponseBean<InitContactResponse>> initContactResult;
    public MutableLiveData<BaseResponseBean<InitContactResponse>> initContactResult(){
        if(initContactResult == null){
            initContactResult = new MutableLiveData<>();
        }
        return initContactResult;
    }

    /**
     * 获取用户的详情
     */
    public void queryUserInfoById(int userId) {
        // onSuccess and onFail both forward the bean unchanged, so observers must tell the two
        // apart by the bean's own fields, not by which callback ran.
        MyDisposableSubscriber<UserInfo> observer = new MyDisposableSubscriber<UserInfo>(){
            @Override
            public void onSuccess(BaseResponseBean<UserInfo> data) {
                queryUserInfoResult.setValue(data);
            }
            @Override
            public void onFail(BaseResponseBean<UserInfo> bean) {
                queryUserInfoResult.setValue(bean);
            }
            @Override
            public void onError(Throwable t) {
                // super.onError runs first so the base subscriber's error handling still happens,
                // then null marks an exception, as opposed to a server reply.
                super.onError(t);
                queryUserInfoResult.setValue(null);
            }
        };
        // Every callback posts with setValue, which LiveData only accepts on the main thread; any
        // change to transToMain() or to how this stream is scheduled must keep delivery on that
        // thread.
        getDataSource().queryUserInfoById(userId).compose(transToMain()).subscribe(observer);
        // Registered with the base class after subscribing, under a key unique to this request
        // type.
        add("request_query_user_info_by_id",observer);
    }

    /**
     * 获取用户的详情
     * @param type 哪种方式添加好友的
     */
    public void queryUserInfoByNumber(String userNO, AddFriendType type) {
        // The callbacks mirror queryUserInfoById and post to the same queryUserInfoResult.
        add("request_query_user_info_by_number",new MyDisposableSubscriber<UserInfo>(){
            @Override
            public void onSuccess(BaseResponseBean<UserInfo> data) {
                queryUserInfoResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<UserInfo> bean) {
                queryUserInfoResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                queryUserInfoResult.setValue(null);
            }
        });
    }

    /**
     * 添加好友
     */
    public void addFriend(long userId,AddFriendType type){
        MyDisposableSubscriber<Integer> observer = new MyDisposableSubscriber<Integer>(){
            @Override
            public void onSuccess(BaseResponseBean<Integer> data) {
                addFriendResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<Integer> bean) {
                addFriendResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                addFriendResult.setValue(null);
            }
        };
        // type.getValue() turns the enum into the number the data source expects, 1 for SEARCH or
        // 2 for SCAN.
        getDataSource().addFriend(userId, type.getValue()).compose(transToMain()).subscribe(observer);
        super.add("request_add_friend",observer);
    }

    /**
     * page and pageSize are passed straight through with no range check here; the reply goes to
     * inviteListResult.
     */
    public void inviteList(int page, int pageSize){
        MyDisposableSubscriber<NewFriendResponse> observer = new MyDisposableSubscriber<NewFriendResponse>(){
            @Override
            public void onSuccess(BaseResponseBean<NewFriendResponse> data) {
                inviteListResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<NewFriendResponse> bean) {
                inviteListResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                inviteListResult.setValue(null);
            }
        };
        getDataSource().inviteList(page, pageSize).compose(transToMain()).subscribe(observer);
        super.add("request_invite_list",observer);
    }

    /**
     * formId is final so the anonymous subscriber can capture it and stamp it onto the
     * FriendRequest built from the reply.
     */
    public void disposeFriendRequest(final int formId, DisposeFriendRequest disposeFriendRequest){
        MyDisposableSubscriber<Integer> observer = new MyDisposableSubscriber<Integer>(){
            @Override
            public void onSuccess(BaseResponseBean<Integer> data) {
                // Rebuilds the reply as a FriendRequest: code and message are copied, and a
                // non-null Integer becomes the status next to the captured formId. Example: formId
                // 15 with ACCEPT sends 2, and a reply with data 2 reaches observers as a
                // FriendRequest with form id 15 and status 2.
                BaseResponseBean<FriendRequest> friendRequest = new BaseResponseBean<FriendRequest>();
                if(data!=null){
                    friendRequest.setCode(data.getCode());
                    friendRequest.setMessage(data.getMsg());
                    // When the reply has no data, observers still get the code and message, with
                    // null data rather than a null bean.
                    if(data.getData()!=null){
                        FriendRequest data1 = new FriendRequest();
                        data1.setFormId(formId);
                        data1.setStatus(data.getData());
                        friendRequest.setData(data1);
                    }
                    disposeFriendRequestResult.setValue(friendRequest);

                }else{
                    // A null reply is posted as null, the same signal onError uses.
                    disposeFriendRequestResult.setValue(null);
                }

            }

            @Override
            public void onFail(BaseResponseBean<Integer> bean) {
                // Failure replies keep only code and message. A null bean still yields an empty,
                // non-null result, so a null value here means onError or a null success reply.
                BaseResponseBean<FriendRequest> friendRequest = new BaseResponseBean<FriendRequest>();
                if(bean!=null){
                    friendRequest.setCode(bean.getCode());
                    friendRequest.setMessage(bean.getMsg());
                }
                disposeFriendRequestResult.setValue(friendRequest);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                disposeFriendRequestResult.setValue(null);
            }
        };
        // disposeFriendRequest.value sends 2 to accept or 3 to refuse.
        getDataSource().disposeFriendRequest(formId, disposeFriendRequest.value).compose(transToMain()).subscribe(observer);
        super.add("request_dispose_friend_request",observer);
    }

    public void queryQrCodeUrl(){
        MyDisposableSubscriber<String> observer = new MyDisposableSubscriber<String>(){
            @Override
            public void onSuccess(BaseResponseBean<String> data) {
                queryQrCodeUrlResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                queryQrCodeUrlResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                queryQrCodeUrlResult.setValue(null);
            }
        };
        getDataSource().queryQrCodeUrl().compose(transToMain()).subscribe(observer);
        super.add("request_query_qr_code_url",observer);
    }

    /**
     * Uses the two-sided delete call; its result goes to deleteFriendResult, which it shares with
     * deleteOneSideFriend.
     */
    public void deleteFriend(int friendId){
        MyDisposableSubscriber<Boolean> observer = new MyDisposableSubscriber<Boolean>(){
            @Override
            public void onSuccess(BaseResponseBean<Boolean> data) {
                deleteFriendResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                deleteFriendResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                deleteFriendResult.setValue(null);
            }
        };
        getDataSource().deleteFriend(friendId).compose(transToMain()).subscribe(observer);
        super.add("request_delete_friend",observer);
    }

    /**
     * Differs from deleteFriend only in the data source call and the registration key; results
     * land on the same deleteFriendResult.
     */
    public void deleteOneSideFriend(int friendId){
        MyDisposableSubscriber<Boolean> observer = new MyDisposableSubscriber<Boolean>(){
            @Override
            public void onSuccess(BaseResponseBean<Boolean> data) {
                deleteFriendResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                deleteFriendResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                deleteFriendResult.setValue(null);
            }
        };
        getDataSource().deleteOneSideFriend(friendId).compose(transToMain()).subscribe(observer);
        super.add("request_delete_one_side_friend",observer);
    }

    /**
     * realName is passed unchanged to the data source, and the reply lands on contactListResult.
     */
    public void requestContactList(String realName){
        MyDisposableSubscriber<ContactListResponse> observer = new MyDisposableSubscriber<ContactListResponse>(){
            @Override
            public void onSuccess(BaseResponseBean<ContactListResponse> data) {
                contactListResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<ContactListResponse> bean) {
                contactListResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                contactListResult.setValue(null);
            }
        };
        getDataSource().requestContactList(realName).compose(transToMain()).subscribe(observer);
        super.add("request_request_contact_list",observer);
    }

    /**
     * Takes no filter, and its results go to contactAllListResult, separate from
     * contactListResult.
     */
    public void requestContactAllList(){
        MyDisposableSubscriber<ContactAllListResponse> observer = new MyDisposableSubscriber<ContactAllListResponse>(){
            @Override
            public void onSuccess(BaseResponseBean<ContactAllListResponse> data) {
                contactAllListResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<ContactAllListResponse> bean) {
                contactAllListResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                contactAllListResult.setValue(null);
            }
        };
        getDataSource().requestContactAllList().compose(transToMain()).subscribe(observer);
        super.add("request_request_contact_list_all",observer);
    }

    /**
     * position is passed through to the data source as is.
     */
    public void requestFriendsList(int position){
        MyDisposableSubscriber<List<ContactFiendsResponse.ListBean>> observer = new MyDisposableSubscriber<List<ContactFiendsResponse.ListBean>>(){
            @Override
            public void onSuccess(BaseResponseBean<List<ContactFiendsResponse.ListBean>> data) {
                requestFriendsListResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<List<ContactFiendsResponse.ListBean>> bean) {
                requestFriendsListResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                requestFriendsListResult.setValue(null);
            }
        };
        getDataSource().requestFriendsList(position).compose(transToMain()).subscribe(observer);
        super.add("request_request_friends_list",observer);
    }

    /**
     * 清除聊天记录
     */
    public void clearChatRecords(int targetId){
        // All three callbacks publish nothing, so a caller gets no result for this request; on an
        // exception only super.onError runs.
        MyDisposableSubscriber<Boolean> observer = new MyDisposableSubscriber<Boolean>(){
            @Override
            public void onSuccess(BaseResponseBean<Boolean> data) {

            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }
        };
        getDataSource().clearChatRecords(targetId).compose(transToMain()).subscribe(observer);
        super.add("request_clear_chat_records",observer);
    }

    /**
     * 投诉群聊
     */
    public void complaintGroup(int groupId,
                               String reason,
                               String desc,
                               List<String> pictures){
        // pictures is handed to the data source as given; nothing here checks it for null or
        // empty.
        MyDisposableSubscriber<Boolean> observer = new MyDisposableSubscriber<Boolean>(){
            @Override
            public void onSuccess(BaseResponseBean<Boolean> data) {
                complaintGroupResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                complaintGroupResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                complaintGroupResult.setValue(null);
            }
        };
        getDataSource().complaintGroup(groupId, reason, desc, pictures).compose(transToMain()).subscribe(observer);
        super.add("request_complaint_group",observer);
    }

    /**
     * 投诉用户
     */
    public void complaintUser(int friendId,
                              String reason){
        // friendId and reason are forwarded unchanged, and the outcome goes to
        // complaintUserResult.
        MyDisposableSubscriber<Boolean> observer = new MyDisposableSubscriber<Boolean>(){
            @Override
            public void onSuccess(BaseResponseBean<Boolean> data) {
                complaintUserResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                complaintUserResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                complaintUserResult.setValue(null);
            }
        };
        getDataSource().complaintUser(friendId, reason).compose(transToMain()).subscribe(observer);
        super.add("request_complaint_user",observer);
    }

    /**
     * 更改好友，免打扰状态
     */
    public void changeUserNoDisturbing(int userId, int noDisturbType){
        // Typed as Object because the reply body is not read: as in clearChatRecords, the
        // callbacks post no result.
        MyDisposableSubscriber<Object> observer = new MyDisposableSubscriber<Object>(){
            @Override
            public void onSuccess(BaseResponseBean<Object> data) {

            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }
        };
        // noDisturbType is forwarded unchecked; this view model defines no enum for its values.
        getDataSource().changeUserNoDisturbing(userId, noDisturbType).compose(transToMain()).subscribe(observer);
        super.add("request_change_user_no_disturbing",observer);
    }

    /**
     * Takes no arguments; its reply, whether success or failure, goes to initContactResult, and an
     * exception posts null there.
     */
    public void initContact(){
        MyDisposableSubscriber<InitContactResponse> observer = new MyDisposableSubscriber<InitContactResponse>(){
            @Override
            public void onSuccess(BaseResponseBean<InitContactResponse> data) {
                initContactResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<InitContactResponse> bean) {
                initContactResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                initContactResult.setValue(null);
            }
        };
        getDataSource().initContact().compose(transToMain()).subscribe(observer);
        super.add("request_init_contact",observer);
    }

}
