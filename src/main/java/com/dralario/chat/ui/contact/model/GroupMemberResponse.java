/*
 * Member list of a group split in two. manager is a flat GroupMember list. users is a list of
 * GroupMemberList blocks, each pairing a fistLetters string with its own GroupMember entries.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

public class GroupMemberResponse {
    public List<GroupMember> manager;
    public List<GroupMemberResponse.GroupMemberList> users;

    public List<GroupMember> getManager() {
        return manager;
    }

    public List<GroupMemberResponse.GroupMemberList> getUsers() {
        return users;
    }

    public static class GroupMemberList {
        /** The index letter of this block of members. */
        public String fistLetters;
        /**
         * The members filed under this block's fistLetters; it is null when nothing set it.
         */
        public List<GroupMember> list;

        public String getFistLetters() {
            return fistLetters;
        }

        public List<GroupMember> getList() {
            return list;
        }
    }
}
