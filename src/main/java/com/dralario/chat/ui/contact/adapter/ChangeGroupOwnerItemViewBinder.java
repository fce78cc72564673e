/*
 * Binds group members exactly like its parent, except that each member's role type is set to 3 on
 * the model itself before binding.
 */
package com.dralario.chat.ui.contact.adapter;

import com.dralario.chat.ui.contact.model.GroupMember;

import org.jetbrains.annotations.NotNull;

public class ChangeGroupOwnerItemViewBinder extends GroupMemberItemViewBinder {

    @Override
    public void onBindViewHolder(@NotNull Holder holder, GroupMember item) {
        item.setRoleType(3);
        super.onBindViewHolder(holder, item);
    }

}
