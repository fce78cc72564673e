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
        public List<GroupMember> list;

        public List<GroupMember> getList() {
            return list;
        }
    }
}
