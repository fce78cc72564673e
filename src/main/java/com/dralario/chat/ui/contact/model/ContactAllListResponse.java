package com.dralario.chat.ui.contact.model;

import java.util.List;

public class ContactAllListResponse {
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
