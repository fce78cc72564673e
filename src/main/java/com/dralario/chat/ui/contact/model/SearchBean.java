/*
 * One search result row: a chat id, optional message details (content, date, message id, sender
 * id), the searched keyword, a type int and the head image, nickname and remark to show. Two
 * constructors cover rows with and without message details. All fields are public and have getters
 * only.
 */
package com.dralario.chat.ui.contact.model;

public class SearchBean {
    public String headImg;
    public String remark;
    public String nickName;
    public String content;
    public String date;
    public String keyword;
    public int type;
    public long msgId;
    public int userId;
    public long chatId;

    public SearchBean() {
    }

    /**
     * Sets every field. The parameter order (chatId, content, date, userId, msgId, type, keyword,
     * headImg, nickName, remark) differs from the field order, so check positions when calling.
     */
    public SearchBean(long chatId, String content, String date, int userId, long msgId, int type, String keyword, String headImg, String nickName, String remark) {
        this.chatId = chatId;
        this.content = content;
        this.date = date;
        this.userId = userId;
        this.msgId = msgId;
        this.type = type;
        this.keyword = keyword;
        this.headImg = headImg;
        this.nickName = nickName;
        this.remark = remark;
    }

    /**
     * The int chatId widens to the long field. content, date, userId and msgId keep their
     * defaults, so getContent and getDate return null and getMsgId and getUserId return 0 for such
     * a bean.
     */
    public SearchBean(int chatId, int type, String keyword, String headImg, String nickName, String remark) {
        this.chatId = chatId;
        this.type = type;
        this.keyword = keyword;
        this.headImg = headImg;
        this.nickName = nickName;
        this.remark = remark;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getUserId() {
        return userId;
    }

    public long getChatId() {
        return chatId;
    }
}
