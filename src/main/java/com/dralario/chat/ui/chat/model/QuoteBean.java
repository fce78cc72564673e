/*
 * Holds a quoted message's nickname, content text and message type.
 */
package com.dralario.chat.ui.chat.model;

public class QuoteBean {
    public String quoteContent;
    public int quoteMsgType;
    public String quoteNickName;

    public QuoteBean() {
    }

    /**
     * Takes the nickname first, then content and type; the no-argument constructor leaves both
     * strings null and the type 0.
     */
    public QuoteBean(String quoteNickName, String quoteContent, int quoteMsgType) {
        this.quoteNickName = quoteNickName;
        this.quoteContent = quoteContent;
        this.quoteMsgType = quoteMsgType;
    }

    public String getQuoteContent() {
        return quoteContent;
    }

    public int getQuoteMsgType() {
        return quoteMsgType;
    }

    public String getQuoteNickName() {
        return quoteNickName;
    }
}
