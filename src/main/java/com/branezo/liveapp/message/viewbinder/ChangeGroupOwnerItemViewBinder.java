/*
 * Reuses the group member binding but first sets each member's role type to 3, which changes the
 * GroupMember object held in the list itself.
 */
package com.branezo.liveapp.message.viewbinder;

import com.dralario.chat.ui.contact.model.GroupMember;

import org.jetbrains.annotations.NotNull;

public class ChangeGroupOwnerItemViewBinder extends GroupMemberItemViewBinder {

    @Override
    public void onBindViewHolder(@NotNull GroupMemberItemViewBinder.Holder holder, GroupMember groupMember) {
        groupMember.setRoleType(3);

        super.onBindViewHolder(holder, groupMember);
    }


}
