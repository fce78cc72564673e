/*
 * Holds a plan-list response: a status code and message wrapping a data block with a list of
 * RecListBean rows and an int next. Every field is public and also has a getter and setter, so
 * both ways of access read the same value.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** A page of plans. */
public class RecommendMainRes extends BaseExtBean {
    public int code;
    public String message;
    public DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload block; data stays null until setData or direct assignment fills it, so callers check
     * it before reading recList.
     */
    public static class DataBean {
        public List<RecListBean> recList;
        public int next;

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public List<RecListBean> getRecList() {
            return recList;
        }

        public void setRecList(List<RecListBean> recList) {
            this.recList = recList;
        }
    }
}
