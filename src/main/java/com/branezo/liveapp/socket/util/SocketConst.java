/*
 * Holds the socket URL and the broadcast action strings that ReceiverUtil sets on outgoing
 * intents. A receiver gets a channel only if it is registered with the matching action string.
 */
package com.branezo.liveapp.socket.util;

public class SocketConst {
    public static final String ws = "ws://192.168.0.103:9900?token=YOUR_SOCKET_TOKEN";

    public static final String RECEIVER_ACTION = "android.receiver.action.SOCKET_MSG";
    public static final String RECEIVER_ACTION_CHAT_GPT = "android.receiver.action.SOCKET_MSG_CHAT_GPT";
    public static final String RECEIVER_ACTION_CHATROOM = "android.receiver.action.SOCKET_MSG_CHATROOM";
    public static final String RECEIVER_ACTION_GROUP = "android.receiver.action.SOCKET_MSG_GROUP";
    public static final String RECEIVER_ACTION_BB = "android.receiver.action.SOCKET_MSG_BB";

    public static final String RECEIVER_ACTION_SEASON_ID = "android.receiver.action.SEASON_ID";

    /**
     * The connection status codes are strings, so compare them with equals rather than as numbers.
     */
    public static final String CODE_CONNECTION_SUCCESS = "200";
    public static final String CODE_CONNECTION_RETRY = "201";
}
