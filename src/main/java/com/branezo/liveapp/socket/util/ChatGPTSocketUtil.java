/*
 * Static entry points for the ChatGPT socket task. startService executes the instance obtained for
 * a URL, and stopService cancels the instance obtained with a null URL.
 */
package com.branezo.liveapp.socket.util;

import com.branezo.liveapp.socket.im.ChatGPTSocketClientAsyncTask;

public class ChatGPTSocketUtil {
    /**
     * 开启服务
     * @param url
     */
    public static void startService(String url) {
        // Startup exceptions are printed and not rethrown.
        try {
            ChatGPTSocketClientAsyncTask.getInstance(url).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 停止服务
     */
    public static void stopService() {
        ChatGPTSocketClientAsyncTask.getInstance(null).cancel();
    }


    public static void send(String data) {
    }


}
