/*
 * Holds contacts grouped under index letters, as a list of ContactListBean groups, plus a count.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

public class ContactAllListResponse {
    public List<ContactListBean> contactList;
    public int count;

    public List<ContactListBean> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactListBean> contactList) {
        this.contactList = contactList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * One group: a letter and the Contact entries listed under it, both null until filled.
     */
    public static class ContactListBean {
        public String letter;
        public List<Contact> relationList;

        public String getLetter() {
            return letter;
        }

        public List<Contact> getRelationList() {
            return relationList;
        }
    }
}
