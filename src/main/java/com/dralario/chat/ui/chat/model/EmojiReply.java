/*
 * Plain record of one emoji reaction: the message it belongs to, the sender's id, the emoji text
 * and the sender's nickname, copied field by field by EmojiReplyDao.
 */
package com.dralario.chat.ui.chat.model;

public class EmojiReply {
    /**
     * The column EmojiReplyDao filters on to load all reactions for one chat message.
     */
    public long messageId;
    public int fromId;
    public String emoji;
    public String nickName;

    public long getMessageId() {
        return messageId;
    }

    public int getFromId() {
        return fromId;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getNickName() {
        return nickName;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
