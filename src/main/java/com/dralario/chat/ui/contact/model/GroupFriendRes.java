/*
 * Carries a formId and a state int, exposed through public fields and getters.
 */
package com.dralario.chat.ui.contact.model;

public class GroupFriendRes {
    public int formId;
    public int state;

    public int getFormId() {
        return formId;
    }

    public int getState() {
        return state;
    }
}
