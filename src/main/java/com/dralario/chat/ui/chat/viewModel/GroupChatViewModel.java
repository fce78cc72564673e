package com.dralario.chat.ui.chat.viewModel;

import com.branezo.liveapp.message.datasource.GroupChatDataSource;
import com.dralario.chat.MyApplication;
import com.dralario.chat.base.datasource.DataSource;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group chat of the chat screens: the app's GroupChatViewModel (its twin), with requests signed
 * with the chat user's token and sent as the chat user.
 */
public class GroupChatViewModel extends com.branezo.liveapp.message.viewModel.GroupChatViewModel {
    @Override
    public GroupChatDataSource getDataSource() {
        if (dataSource == null) {
            dataSource = new GroupChatDataSource() {
                @Override
                public Map<String, Object> getHeaders() {
                    return DataSource.headers(MyApplication.getApplication().getToken());
                }

                @Override
                public RequestBody getPostBody(JSONObject params) {
                    // The sender is the chat user (the app's own user id is not this program's).
                    if (params.has(PARAMS_FROM_ID)) {
                        try {
                            params.put(PARAMS_FROM_ID, MyApplication.getApplication().getMyId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return super.getPostBody(params);
                }
            };
        }
        return dataSource;
    }
}
