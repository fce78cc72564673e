// Stand-in for the TRTC voice room module (native SDK, service not rebuilt): the room credentials the back end answers.
package com.tencent.liteav.trtcvoiceroom.ui.base;

public class CreateVoiceRoomBean {

    private String userId;
    private String userSig;
    private String privateMapKey;
    private String roomNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getPrivateMapKey() {
        return privateMapKey;
    }

    public void setPrivateMapKey(String privateMapKey) {
        this.privateMapKey = privateMapKey;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
