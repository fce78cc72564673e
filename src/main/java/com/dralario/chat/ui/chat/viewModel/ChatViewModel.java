package com.dralario.chat.ui.chat.viewModel;

import com.branezo.liveapp.message.datasource.ChatDataSource;
import com.dralario.chat.MyApplication;
import com.dralario.chat.base.datasource.DataSource;

import java.util.Map;

/**
 * One-to-one chat of the chat screens: the app's ChatViewModel (its twin), with requests signed
 * with the chat user's token.
 */
public class ChatViewModel extends com.branezo.liveapp.message.viewModel.ChatViewModel {
    @Override
    public ChatDataSource getDataSource() {
        if (dataSource == null) {
            dataSource = new ChatDataSource() {
                @Override
                public Map<String, Object> getHeaders() {
                    return DataSource.headers(MyApplication.getApplication().getToken());
                }
            };
        }
        return dataSource;
    }
}
