/*
 * Fetches a socket token over HTTP and builds from it the socket URL that OnTokenInterface
 * receives. getToken with a group name uses the socket address head and the query key "token". The
 * overload without a group uses the group address head and "groupToken". request builds the URL
 * from the first returned address, and every failure path ends in onFail.
 */
package com.branezo.liveapp.socket.util;

import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.socket.entity.SocketEntityRes;
import com.vise.log.ViseLog;

/**
 * socket 初始化获取token
 */
public class TokenUtil {
    /**
     * This group name also switches request to the prefixed token form.
     */
    public static final String GROUP_CHAT_GPT = "chatGPT";//GPT聊天室 groupName=chatGPT
    public static final String GROUP_FOOTBALL = "football";
    public static final String GROUP_BASKETBALL = "basketball";

    public static void getToken(String groupName,OnTokenInterface oti) {
       request(groupName,HttpConst.ADDRESS_HEAD_SOCKET,"token",oti);
    }

    public static void getToken(OnTokenInterface oti) {//获取组合比分的 token
        request(null,HttpConst.ADDRESS_HEAD_SOCKET_GROUP,"groupToken",oti);
    }

    public static void request(String groupName,String addressHead,String tokenKey, OnTokenInterface onTokenInterface){
        //获取socket链接 token值
        Api.getBBScoreSocketToken(groupName,addressHead, new RequestCallback<SocketEntityRes>() {
            @Override
            public void onSucceed(SocketEntityRes res) {
                try {
                    //拼接socket URL 地址 ： 协议protocol + 主机host + 端口port + token
                    String token = res.getData().getToken();//获取Token
                    // Only the first address entry is used. Null data or an empty address list
                    // throws inside the try, and the catch turns that into onFail.
                    String protocol = res.getData().getLotteryAddress().get(0).getProtocol();//子节点对象 的协议
                    String host = res.getData().getLotteryAddress().get(0).getHost();//子节点对象 的主机地址
                    int port = res.getData().getLotteryAddress().get(0).getPort();//子节点对象 的端口

                    String uri;
                    if(GROUP_CHAT_GPT.equals(groupName)){
                        //GPT聊天室，token = "chat_gtp_" + token
                        uri = protocol + "://" + host + ":" + port + "?"+tokenKey+"=chat_gtp_"+token;
                    }else{
                        uri = protocol + "://" + host + ":" + port + "?"+tokenKey+"=" + token;
                    }

                    //  返回Token，并正式启动socket 连接
                    onTokenInterface.onSuccess(uri, token);
                } catch (Exception e) {
                    ViseLog.e("获取Token失败，开始重新连接...");
                    onTokenInterface.onFail();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ViseLog.e("获取Token失败，开始重新连接...");
                onTokenInterface.onFail();
            }

            @Override
            public void onError() {
                ViseLog.e("获取Token失败，开始重新连接...");
                onTokenInterface.onFail();
            }
        });
    }


    public interface OnTokenInterface {
        //获取Token成功回调
        void onSuccess(String url, String token);
        //连接失败，回调去重新连接
        void onFail();
    }
}
