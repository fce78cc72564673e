/*
 * Binds each Contact to a single rounded avatar in a grid of forward targets and spaces the icons
 * with a 12dp right margin. Only the last item drops that margin, so there is no gap after the
 * final icon.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class ForwardIconViewBinder extends ItemViewBinder<Contact, ForwardIconViewBinder.Holder> {
    @NotNull
    @Override
    public ForwardIconViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new ForwardIconViewBinder.Holder(layoutInflater.inflate(R.layout.item_forward_icon, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ForwardIconViewBinder.Holder holder, Contact data) {
        ImageUtils.loadImageWithCorner(holder.image, data.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4f));
        // The cast requires the image's layout params to be GridLayoutManager.LayoutParams, which
        // holds when the image is the item root laid out by a GridLayoutManager; anything else
        // throws ClassCastException.
        GridLayoutManager.LayoutParams params= (GridLayoutManager.LayoutParams) holder.image.getLayoutParams();
        // With 3 items, positions 0 and 1 get 12dp and position 2 gets 0; both branches assign a
        // value because recycled holders keep the old margin.
        if (getPosition(holder)!=getAdapter().getItemCount()-1){
            params.rightMargin = ResourceUtils.dp2px(12f);
        }else {
            params.rightMargin = 0;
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
