/*
 * Public-field record of one request entry: sender id and name, head image, nickname, add and
 * request types, a long time and a status. Only formId and status have setters. The other fields
 * have getters only, though being public they can still be assigned directly.
 */
package com.dralario.chat.ui.contact.model;

public class FriendRequest {
    public int formId;
    public int addType;
    public int id;
    public String headImg;
    public String nickName;
    public int type;
    public long time;
    public String formName;
    public int status;

    public int getAddType() {
        return addType;
    }

    public int getFormId() {
        return formId;
    }

    public int getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public String getFormName() {
        return formName;
    }

    public int getStatus() {
        return status;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
