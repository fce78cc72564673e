package com.dralario.chat.ui.contact.model.dataSource;

import com.dralario.chat.MyApplication;
import com.dralario.chat.base.datasource.DataSource;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * Contact requests of the chat library: the app's twin data source (same endpoints), signed with
 * the chat user's token.
 */
public class ContactDataSource extends com.branezo.liveapp.message.datasource.ContactDataSource {

    @Override
    public Map<String, Object> getHeaders() {
        return DataSource.headers(MyApplication.getApplication().getToken());
    }

    @Override
    public Map<String, Object> getHeaders(String token) {
        return DataSource.headers(token);
    }

    /**
     * All friends, by letter, that may be added to the group (chat-group/user/friends).
     */
    public Flowable<BaseResponseBean<List<ContactFiendsResponse.ListBean>>> requestFriendsList(int groupId) {
        return requestForwardFriends(groupId);
    }
}
