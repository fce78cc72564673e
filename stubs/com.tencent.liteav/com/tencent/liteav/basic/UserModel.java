// Stand-in for the TRTC voice room module (native SDK, service not rebuilt): the signed-in user of a voice room.
package com.tencent.liteav.basic;

public class UserModel {
    public int appId;
    public String userId;
    public String userSig;
    public String privateMapKey;
    public String userName;
    public String userAvatar;
}
