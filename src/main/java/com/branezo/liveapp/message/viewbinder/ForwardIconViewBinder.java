/*
 * Shows each contact's avatar as a small rounded image in a grid list. Every avatar except the
 * last gets a fixed right margin to space them apart.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class ForwardIconViewBinder extends ItemViewBinder<Contact, ForwardIconViewBinder.Holder> {
    @NotNull
    @Override
    public ForwardIconViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_forward_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact contact) {
        // The corner radius is 4 dp converted to pixels for the current screen density.
        ImageUtils.loadImageWithCorner(holder.image, contact.getHeadImg(), R.drawable.ic_place_holder_user_header,
                ResourceUtils.dp2px(4.0F));
        // The cast holds only while the image is the row's root view inside a grid list, since
        // only then are its layout params GridLayoutManager ones.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.image.getLayoutParams();
        // 最后一项不留右边距
        if (getPosition(holder) != getAdapter().getItemCount() - 1) {
            // Example: with 3 avatars, positions 0 and 1 get 12 dp on the right and position 2
            // gets 0. Setting 0 explicitly also clears a margin left over on a recycled holder.
            layoutParams.rightMargin = ResourceUtils.dp2px(12.0F);
        } else {
            layoutParams.rightMargin = 0;
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ImageView image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
