/*
 * Uploads a file of a given type and reports the outcome through one UploadCallback. uploadFile
 * stores the callback in a shared field and starts the upload, and setUploadResult parses the
 * reply. Only for the portrait type does it chain a second request through updatePortrait, whose
 * reply setUpdateResult parses. Every other type reports the uploaded URL at once.
 */
package com.branezo.liveapp.mine.service;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.entity.IconRes;
import com.branezo.liveapp.mine.entity.NickNameRes;
import com.branezo.liveapp.mine.util.FileConst;

import java.util.HashMap;
import java.util.Map;

public class UserService {

    public void uploadFile(String type, String filePath, final UploadCallback uploadCallback) {
        // The callback is stored before the request starts because both asynchronous handlers read
        // it from the field; each later call replaces it.
        this.uploadCallback = uploadCallback;
        HttpUtils.uploadFile(type, HttpConst.ADDRESS_USER_IMAGE, filePath, result -> setUploadResult(type, result));
    }

    private void setUploadResult(String type, String result) {
        try {
            IconRes res = JSON.parseObject(result, IconRes.class);
            if (res.getCode() == 200) {
                // A portrait upload (TYPE_USER) is reported only after the second request saves
                // its URL; type must not be null here.
                if (type.equals(FileConst.TYPE_USER)) {
                    updatePortrait(res.getData().getUrl());
                } else {
                    uploadCallback.onSuccess(res.getData().getUrl());
                }
            } else {
                uploadCallback.onFail(res.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            uploadCallback.onFail(result);
        }
    }

    private void updatePortrait(final String url) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("portraitUrl", url);
        HttpUtils.get(HttpConst.ADDRESS_USER_UPDATE_IMAGE, param, result -> setUpdateResult(result, url));
    }

    private void setUpdateResult(String result, String url) {
        try {
            NickNameRes res = JSON.parseObject(result, NickNameRes.class);
            if (res.getCode() == 200) {
                uploadCallback.onSuccess(url);
            } else {
                uploadCallback.onFail(res.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            uploadCallback.onFail(result);
        }

    }

    public UploadCallback uploadCallback;

    public interface UploadCallback {
        void onSuccess(String url);

        void onFail(String info);
    }

}
