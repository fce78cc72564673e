// Stand-in for the TRTC voice room module (native SDK, service not rebuilt): holds the signed-in user in memory.
package com.tencent.liteav.basic;

public final class UserModelManager {

    private static final UserModelManager INSTANCE = new UserModelManager();

    private UserModel userModel;

    private UserModelManager() {
    }

    public static UserModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public synchronized UserModel getUserModel() {
        return userModel;
    }
}
