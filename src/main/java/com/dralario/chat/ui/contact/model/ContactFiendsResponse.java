/*
 * ListBean pairs a letter string with a list of Contact entries. Both are public fields that are
 * also read through getters.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

public class ContactFiendsResponse {
    public static class ListBean {
        public List<Contact> relationList;
        public String letter;

        public List<Contact> getRelationList() {
            return relationList;
        }

        public String getLetter() {
            return letter;
        }
    }
}
