/*
 * Holds a code and a message like the list response, but data is a plain List of ExpertBean rather
 * than a nested holder. All fields have getters and setters.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** The expert ranking of one tab. */
public class ExpertResponse extends BaseExtBean {
    public int code;
    public String message;
    /**
     * Null until set, and an empty list is a separate case from null.
     */
    public List<ExpertBean> data;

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

    public List<ExpertBean> getData() {
        return data;
    }

    public void setData(List<ExpertBean> data) {
        this.data = data;
    }
}
