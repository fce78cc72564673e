/*
 * Contacts grouped under letters: each ContactListBean pairs a letter with the Contact entries
 * filed under it. The getters return the stored lists themselves, not copies.
 */
package com.branezo.liveapp.message.entity;

import com.dralario.chat.ui.contact.model.Contact;
import java.util.List;

public class ContactAllListBean {
    public List<ContactListBean> contactList;

    public List<ContactListBean> getContactList() {
        return contactList;
    }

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
