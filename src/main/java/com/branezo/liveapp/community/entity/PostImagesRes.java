/*
 * Upload reply holding a status code, a message and one DataBean per uploaded image. Each
 * DataBean's src is that image's address.
 */
package com.branezo.liveapp.community.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** Reply to an image upload: where each uploaded image now lives. */
public class PostImagesRes extends BaseExtBean {
    public int code;
    public String message;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry carries one address string in src. It has a setter so entries can also be built
     * in code.
     */
    public static class DataBean {
        public String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
