package com.dralario.chat.ui.chat.viewModel;

import com.branezo.liveapp.message.datasource.GroupChatDataSource;
import com.dralario.chat.MyApplication;
import com.dralario.chat.base.datasource.DataSource;

import java.util.Map;

/**
 * Group chat of the chat screens: the app's GroupChatViewModel (its twin), with requests signed
 * with the chat user's token.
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
            };
        }
        return dataSource;
    }
}
