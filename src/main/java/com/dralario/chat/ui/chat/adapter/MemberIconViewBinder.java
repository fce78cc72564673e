/*
 * Shows each contact's head image as a rounded avatar in a list. The holder finds its single view
 * by id rather than through view-binding annotations.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class MemberIconViewBinder extends ItemViewBinder<Contact, MemberIconViewBinder.Holder> {

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_member_icon, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact contact) {
        // Uses a 4dp corner and the generic user placeholder, matching the avatars in the message
        // binders.
        ImageUtils.loadImageWithCorner(holder.ivIcon, contact.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0F));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // findViewById yields null if the inflated layout lacks iv_icon, and the bind call
            // would then get a null view.
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
