/*
 * Holds one message's content, type, id, send time and sender, with optional quote, source,
 * retraction and role fields. It has getters only, so its fields are filled by direct assignment
 * or by a library that writes public fields.
 */
package com.dralario.chat.ui.chat.model;

public class SocketMessage {
    public String content;
    public int msgType;
    public long id;
    public long sendTime;
    public int fromId;
    public String fromName;
    /**
     * The quote fields mirror QuoteBean's three values; when no quote is set, they stay null and
     * 0.
     */
    public int quoteMsgType;
    public String quoteContent;
    public String quoteNickName;
    public String msgSource;
    public String msgSourceId;
    /**
     * The retract fields name another message by sender id, message id and type; they stay 0 when
     * unset.
     */
    public int retractFromId;
    public long retractMsgId;
    public int retractMsgType;
    public int roleType;

    public String getContent() {
        return content;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getId() {
        return id;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public int getQuoteMsgType() {
        return quoteMsgType;
    }

    public String getQuoteContent() {
        return quoteContent;
    }

    public String getQuoteNickName() {
        return quoteNickName;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public String getMsgSourceId() {
        return msgSourceId;
    }

    public int getRetractFromId() {
        return retractFromId;
    }

    public long getRetractMsgId() {
        return retractMsgId;
    }

    public int getRetractMsgType() {
        return retractMsgType;
    }

    public int getRoleType() {
        return roleType;
    }
}
