package com.branezo.liveapp.socket.util;

import com.branezo.liveapp.socket.im.ChatRoomOkSocketClientAsyncTask;

/**
 * Starts and stops the match chat-room socket and gives its current token.
 */
public class ChatSocketUtil {

    /**
     * Opens the chat room socket of the match.
     */
    public static void startService(String compId) {
        try {
            ChatRoomOkSocketClientAsyncTask.getInstance(compId).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the chat room socket, if one is open.
     */
    public static void stopService() {
        if (ChatRoomOkSocketClientAsyncTask.okSocketClientAsyncTask != null) {
            ChatRoomOkSocketClientAsyncTask.okSocketClientAsyncTask.cancel();
        }
    }

    /**
     * The token of the open chat room socket, null when none is open.
     */
    public static String getCurToken() {
        ChatRoomOkSocketClientAsyncTask task = ChatRoomOkSocketClientAsyncTask.okSocketClientAsyncTask;
        return task == null ? null : task.getCurToken();
    }
}
