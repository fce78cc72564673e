/*
 * Exposes contact and friend operations to the UI as LiveData: user lookup, adding friends,
 * answering friend requests, deleting friends, contact lists, QR codes, complaints, do-not-disturb
 * and clearing chat records. Each request method builds a MyDisposableSubscriber, gets the call
 * from a lazily created ContactDataSource, passes it through transToMain(), subscribes, and
 * registers the subscriber with add under a fixed key. The subscriber writes the response bean
 * into one result field, or writes null when an error is thrown. Result fields start null and only
 * their same-named accessor creates them, so a screen must call that accessor before it starts the
 * request whose callback writes that field.
 */
package com.branezo.liveapp.message.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.ui.contact.model.ContactListResponse;
import com.dralario.chat.ui.contact.model.FriendRequest;
import com.dralario.chat.ui.contact.model.InitContactResponse;
import com.dralario.chat.ui.contact.model.NewFriendResponse;
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.branezo.liveapp.message.datasource.ContactDataSource;

import java.util.List;

/**
 * Holds one MutableLiveData per kind of request. The clear-records and do-not-disturb calls have
 * no field and drop their responses.
 */
public class ContactViewModel extends BaseViewModel {
    /**
     * Stays null until getDataSource first runs. It is public, so a caller may also assign its own
     * instance before any request.
     */
    public ContactDataSource dataSource;

    /**
     * Holds search results for queryUserInfoByNumber. Like every result field here, it stays null
     * until its accessor is called, and the request callbacks call setValue on the field without a
     * null check.
     */
    public MutableLiveData<BaseResponseBean<List<SearchUserBean>>> queryUserInfoResult;
    public MutableLiveData<BaseResponseBean<UserInfo>> userInfoResultById;
    /**
     * Carries the Integer data from addFriend responses unchanged.
     */
    public MutableLiveData<BaseResponseBean<Integer>> addFriendResult;
    public MutableLiveData<BaseResponseBean<NewFriendResponse>> inviteListResult;
    /**
     * This is not the raw server bean: disposeFriendRequest rebuilds a FriendRequest from the form
     * id and the status the server returns.
     */
    public MutableLiveData<BaseResponseBean<FriendRequest>> disposeFriendRequestResult;
    public MutableLiveData<BaseResponseBean<String>> queryQrCodeUrlResult;
    public MutableLiveData<BaseResponseBean<String>> queryGroupQrCodeUrlResult;
    /**
     * Both deleteFriend and deleteOneSideFriend write this field, so an observer cannot tell from
     * the value which of the two calls produced it.
     */
    public MutableLiveData<BaseResponseBean<Boolean>> deleteFriendResult;
    public MutableLiveData<BaseResponseBean<Boolean>> complaintGroupResult;
    public MutableLiveData<BaseResponseBean<Boolean>> complaintUserResult;
    /**
     * Filtered contact list from requestContactList. It is kept separate from contactAllListResult
     * below.
     */
    public MutableLiveData<BaseResponseBean<ContactListResponse>> contactListResult;
    public MutableLiveData<BaseResponseBean<ContactAllListResponse>> contactAllListResult;
    /**
     * Filled by requestFriendsList with the plain list of entries, not a wrapping response object.
     */
    public MutableLiveData<BaseResponseBean<List<ContactFiendsResponse.ListBean>>> requestFriendsListResult;
    /**
     * Filled by initContact, which takes no parameters.
     */
    public MutableLiveData<BaseResponseBean<InitContactResponse>> initContactResult;

    /**
     * Creates the data source on first use and reuses it afterwards. Every request method reaches
     * it only through this method.
     */
    private ContactDataSource getDataSource() {
        if (dataSource == null) {
            dataSource = new ContactDataSource();
        }
        return dataSource;
    }

    /**
     * Lazy accessor: it creates the LiveData on the first call and returns the same instance
     * afterwards, so repeated observe calls share one stream. The accessors below follow the same
     * pattern.
     */
    public MutableLiveData<BaseResponseBean<List<SearchUserBean>>> queryUserInfoResult() {
        if (queryUserInfoResult == null) {
            queryUserInfoResult = new MutableLiveData<>();
        }
        return queryUserInfoResult;
    }

    /**
     * This overloads the request method queryUserInfoById(int). The form with no argument only
     * returns the LiveData; the int form sends the request.
     */
    public MutableLiveData<BaseResponseBean<UserInfo>> queryUserInfoById() {
        if (userInfoResultById == null) {
            userInfoResultById = new MutableLiveData<>();
        }
        return userInfoResultById;
    }

    public MutableLiveData<BaseResponseBean<Integer>> addFriendResult() {
        if (addFriendResult == null) {
            addFriendResult = new MutableLiveData<>();
        }
        return addFriendResult;
    }

    public MutableLiveData<BaseResponseBean<NewFriendResponse>> inviteListResult() {
        if (inviteListResult == null) {
            inviteListResult = new MutableLiveData<>();
        }
        return inviteListResult;
    }

    /**
     * Must be called before disposeFriendRequest's response arrives, because all three of its
     * callbacks write this field directly.
     */
    public MutableLiveData<BaseResponseBean<FriendRequest>> disposeFriendRequestResult() {
        if (disposeFriendRequestResult == null) {
            disposeFriendRequestResult = new MutableLiveData<>();
        }
        return disposeFriendRequestResult;
    }

    public MutableLiveData<BaseResponseBean<String>> queryQrCodeUrlResult() {
        if (queryQrCodeUrlResult == null) {
            queryQrCodeUrlResult = new MutableLiveData<>();
        }
        return queryQrCodeUrlResult;
    }

    public MutableLiveData<BaseResponseBean<String>> queryGroupQrCodeUrlResult() {
        if (queryGroupQrCodeUrlResult == null) {
            queryGroupQrCodeUrlResult = new MutableLiveData<>();
        }
        return queryGroupQrCodeUrlResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> deleteFriendResult() {
        if (deleteFriendResult == null) {
            deleteFriendResult = new MutableLiveData<>();
        }
        return deleteFriendResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> complaintGroupResult() {
        if (complaintGroupResult == null) {
            complaintGroupResult = new MutableLiveData<>();
        }
        return complaintGroupResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> complaintUserResult() {
        if (complaintUserResult == null) {
            complaintUserResult = new MutableLiveData<>();
        }
        return complaintUserResult;
    }

    public MutableLiveData<BaseResponseBean<ContactListResponse>> contactListResult() {
        if (contactListResult == null) {
            contactListResult = new MutableLiveData<>();
        }
        return contactListResult;
    }

    public MutableLiveData<BaseResponseBean<ContactAllListResponse>> contactAllListResult() {
        if (contactAllListResult == null) {
            contactAllListResult = new MutableLiveData<>();
        }
        return contactAllListResult;
    }

    public MutableLiveData<BaseResponseBean<List<ContactFiendsResponse.ListBean>>> requestFriendsListResult() {
        if (requestFriendsListResult == null) {
            requestFriendsListResult = new MutableLiveData<>();
        }
        return requestFriendsListResult;
    }

    public MutableLiveData<BaseResponseBean<InitContactResponse>> initContactResult() {
        if (initContactResult == null) {
            initContactResult = new MutableLiveData<>();
        }
        return initContactResult;
    }

    /**
     * Sends a lookup for one user by numeric id. The result lands in userInfoResultById, which
     * queryUserInfoById() must have created first.
     */
    public void queryUserInfoById(int userId) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<UserInfo> subscriber = new MyDisposableSubscriber<UserInfo>() {
            @Override
            public void onSuccess(BaseResponseBean<UserInfo> bean) {
                userInfoResultById.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<UserInfo> bean) {
                userInfoResultById.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first so the base subscriber still handles the error. Posting
                // null afterwards lets observers tell a thrown error (null) from a server-side
                // failure, which onFail delivers as a non-null bean.
                super.onError(t);
                userInfoResultById.setValue(null);
            }
        };
        // 发送请求
        getDataSource()
                .queryUserInfoById(userId)
                .compose(transToMain())
                .subscribe(subscriber);
        // Registers the subscriber with the BaseViewModel under this key. Each request method uses
        // its own key string.
        add("request_query_user_info_by_id", subscriber);
    }

    /**
     * The enum is turned into its numeric code before the data source call: SEARCH sends 1 and
     * SCAN sends 2. A null addFriendType throws NullPointerException before any request is made.
     */
    public void queryUserInfoByNumber(String number, AddFriendType addFriendType) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<List<SearchUserBean>> subscriber = new MyDisposableSubscriber<List<SearchUserBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<List<SearchUserBean>> bean) {
                queryUserInfoResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<List<SearchUserBean>> bean) {
                queryUserInfoResult.setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Null here means the request failed with an exception. A search that simply found
                // nobody arrives through onSuccess or onFail as a bean.
                queryUserInfoResult.setValue(null);
            }
        };
        // 发送请求
        getDataSource()
                .queryUserInfoByNumber(number, addFriendType.getValue())
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_query_user_info_by_number", subscriber);
    }

    /**
     * Uses the same enum as queryUserInfoByNumber, but reads it through the public value field
     * rather than getValue(). Both give the same number.
     */
    public void addFriend(long friendUserId, AddFriendType addFriendType) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<Integer> subscriber = new MyDisposableSubscriber<Integer>() {
            @Override
            public void onSuccess(BaseResponseBean<Integer> bean) {
                addFriendResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .addFriend(friendUserId, addFriendType.value)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_add_friend", subscriber);
    }

    /**
     * page and pageSize go to the data source unchanged. Each response replaces the previous value
     * in inviteListResult; pages are not appended.
     */
    public void inviteList(int page, int pageSize) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<NewFriendResponse> subscriber = new MyDisposableSubscriber<NewFriendResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<NewFriendResponse> bean) {
                inviteListResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .inviteList(page, pageSize)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_invite_list", subscriber);
    }

    /**
     * The server answers with a bare Integer status, so the callbacks wrap it with the formId
     * captured from this call so observers know which request it belongs to. ACCEPT sends 2 and
     * REFUSE sends 3 through the enum's value field.
     */
    public void disposeFriendRequest(int formId, DisposeFriendRequest disposeFriendRequest) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<Integer> subscriber = new MyDisposableSubscriber<Integer>() {
            @Override
            public void onSuccess(BaseResponseBean<Integer> bean) {
                // A new bean is built because the observed type is BaseResponseBean<FriendRequest>
                // while the server returns BaseResponseBean<Integer>. Code and message are copied
                // across (getMsg into setMessage).
                BaseResponseBean<FriendRequest> tmpBean = new BaseResponseBean<>();
                if (bean != null) {
                    tmpBean.setCode(bean.getCode());
                    tmpBean.setMessage(bean.getMsg());
                    // Example: formId 42 accepted with data 2 posts a bean with the server's code
                    // and message and a FriendRequest whose formId is 42 and status is 2. If data
                    // is null, the bean keeps code and message but carries no FriendRequest.
                    if (bean.getData() != null) {
                        FriendRequest friendRequest = new FriendRequest();
                        friendRequest.setFormId(formId);
                        friendRequest.setStatus(bean.getData());
                        tmpBean.setData(friendRequest);
                    }
                    disposeFriendRequestResult.setValue(tmpBean);
                } else {
                    // A null incoming bean becomes a null value, the same signal onError gives.
                    disposeFriendRequestResult.setValue(null);
                }
            }

            @Override
            public void onFail(BaseResponseBean<Integer> bean) {
                BaseResponseBean<FriendRequest> tmpBean = new BaseResponseBean<>();
                if (bean != null) {
                    tmpBean.setCode(bean.getCode());
                    tmpBean.setMessage(bean.getMsg());
                }
                // Unlike onSuccess, a failure always posts a non-null bean, which is empty when
                // the incoming bean is null, and it never carries FriendRequest data.
                disposeFriendRequestResult.setValue(tmpBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Null here means the request threw. Observers should check for null before
                // reading code or data.
                disposeFriendRequestResult.setValue(null);
            }
        };
        // 发送请求
        getDataSource()
                .disposeFriendRequest(formId, disposeFriendRequest.value)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_dispose_friend_request", subscriber);
    }

    /**
     * Fetches a QR code string and takes no arguments. The response goes unchanged into
     * queryQrCodeUrlResult.
     */
    public void queryQrCodeUrl() {
        // 构建请求完成后的回调
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                queryQrCodeUrlResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .queryQrCodeUrl()
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_query_qr_code_url", subscriber);
    }

    /**
     * deleteFriend and deleteOneSideFriend differ only in the data source call and the add key.
     * Both publish to deleteFriendResult.
     */
    public void deleteFriend(int contactId) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                deleteFriendResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .deleteFriend(contactId)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_delete_friend", subscriber);
    }

    /**
     * Uses a key different from deleteFriend, so both requests can be registered at once while
     * sharing one result field.
     */
    public void deleteOneSideFriend(int contactId) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                deleteFriendResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .deleteOneSideFriend(contactId)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_delete_one_side_friend", subscriber);
    }

    /**
     * searchStr is forwarded as given, and each response overwrites contactListResult.
     */
    public void requestContactList(String searchStr) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<ContactListResponse> subscriber = new MyDisposableSubscriber<ContactListResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<ContactListResponse> bean) {
                contactListResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .requestContactList(searchStr)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_request_contact_list", subscriber);
    }

    /**
     * Writes contactAllListResult under its own key, so it can run alongside requestContactList
     * without either result overwriting the other.
     */
    public void requestContactAllList() {
        // 构建请求完成后的回调
        MyDisposableSubscriber<ContactAllListResponse> subscriber = new MyDisposableSubscriber<ContactAllListResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<ContactAllListResponse> bean) {
                contactAllListResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .requestContactAllList()
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_request_contact_list_all", subscriber);
    }

    /**
     * 好友列表
     */
    public void requestFriendsList(int type) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<List<ContactFiendsResponse.ListBean>> subscriber = new MyDisposableSubscriber<List<ContactFiendsResponse.ListBean>>() {
            // The data comes from the data source's requestForwardFriends call with type passed
            // straight through, and is published in requestFriendsListResult.
            @Override
            public void onSuccess(BaseResponseBean<List<ContactFiendsResponse.ListBean>> bean) {
                requestFriendsListResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .requestForwardFriends(type)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_request_friends_list", subscriber);
    }

    /**
     * 清除聊天记录
     */
    public void clearChatRecords(int contactId) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            // Success and failure are both ignored and no LiveData is set, so callers get no
            // confirmation that the records were cleared.
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {

            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {

            }

            // Only the base error handling runs; nothing is posted anywhere.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };
        // 发送请求
        getDataSource()
                .clearChatRecords(contactId)
                .compose(transToMain())
                .subscribe(subscriber);
        // The subscriber is still registered under its key even though its callbacks do nothing
        // with the result.
        add("request_clear_chat_records", subscriber);
    }

    /**
     * 举报群聊
     */
    public void complaintGroup(int groupId, String content, String telephone, List<String> imageList) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            // Group id, text, phone number and image list all go to the data source untouched;
            // this method does no checking of its own.
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                complaintGroupResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                complaintGroupResult.setValue(bean);
            }

            // As elsewhere, null marks an exception, while a rejected complaint arrives as a bean
            // through onFail.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                complaintGroupResult.setValue(null);
            }
        };
        // 发送请求
        getDataSource()
                .complaintGroup(groupId, content, telephone, imageList)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_complaint_group", subscriber);
    }

    /**
     * 举报用户
     */
    public void complaintUser(int toUserId, String content) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            // Follows the same flow as complaintGroup but writes complaintUserResult, and sends
            // only the target user id and the text.
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                complaintUserResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .complaintUser(toUserId, content)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_complaint_user", subscriber);
    }

    /**
     * 修改用户免打扰
     */
    public void changeUserNoDisturbing(int toUserId, int status) {
        // 构建请求完成后的回调
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            // The response type is Object and both outcomes are ignored, so the new status is sent
            // without feedback and no LiveData records it.
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {

            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };
        // 发送请求
        getDataSource()
                .changeUserNoDisturbing(toUserId, status)
                .compose(transToMain())
                .subscribe(subscriber);
        // Registered like the other requests, so the subscriber goes through the same base
        // handling as those with results.
        add("request_change_user_no_disturbing", subscriber);
    }

    /**
     * Posts to initContactResult, so initContactResult() must have been called before the response
     * arrives.
     */
    public void initContact() {
        // 构建请求完成后的回调
        MyDisposableSubscriber<InitContactResponse> subscriber = new MyDisposableSubscriber<InitContactResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<InitContactResponse> bean) {
                initContactResult.setValue(bean);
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
        // 发送请求
        getDataSource()
                .initContact()
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_init_contact", subscriber);
    }

    /**
     * Numeric codes the server receives for how a user was found, used by both
     * queryUserInfoByNumber and addFriend.
     */
    public enum AddFriendType {
        SEARCH(1), SCAN(2);
        /**
         * The constructor overwrites the initializer 1, so each constant holds the code given in
         * its parentheses.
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
     * Numeric codes for answering a friend request. There is no getter, so callers read the public
     * value field.
     */
    public enum DisposeFriendRequest {
        ACCEPT(2), REFUSE(3);
        /**
         * The constructor argument replaces this initializer: ACCEPT holds 2 and REFUSE holds 3.
         */
        public int value = 2;
        DisposeFriendRequest(int value) {
            this.value = value;
        }
    }
}
