/*
 * Plain record for one header row: two int ids, a title, an unread count and a last flag, all kept
 * in public fields.
 */
package com.dralario.chat.ui.contact.model;

public class ContactHeader {
    public int unRead;
    public int backId;
    public int redId;
    public String title;
    public boolean last;

    /**
     * Leaves the ints at 0, title null and last false until the fields are assigned.
     */
    public ContactHeader() {
    }

    /**
     * Delegates to the five-argument constructor with unRead set to 0. A header built this way
     * shows a zero count until setUnRead changes it.
     */
    public ContactHeader(int backId, int redId, String title, boolean last) {
        this(backId, redId, title, 0, last);
    }

    public ContactHeader(int backId, int redId, String title, int unRead, boolean last) {
        this.backId = backId;
        this.redId = redId;
        this.title = title;
        this.unRead = unRead;
        this.last = last;
    }

    public int getBackId() {
        return backId;
    }

    public int getRedId() {
        return redId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLast() {
        return last;
    }

    public int getUnRead() {
        return unRead;
    }

    /**
     * unRead is the only field with a setter, so a count can change after construction while the
     * ids, title and last flag keep their constructor values.
     */
    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
