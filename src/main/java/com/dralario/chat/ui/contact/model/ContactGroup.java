/*
 * Pairs a letter with a list of Contact entries, with the same two fields as
 * ContactFiendsResponse.ListBean. It adds setters so code can fill one itself.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

public class ContactGroup {
    public String letter;
    public List<Contact> relationList;

    public String getLetter() {
        return letter;
    }

    public List<Contact> getRelationList() {
        return relationList;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setRelationList(List<Contact> relationList) {
        this.relationList = relationList;
    }
}
