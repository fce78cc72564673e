/*
 * Shows a String item as a section title row in the forward list, one TextView per row.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class ForwardTitleViewBinder extends ItemViewBinder<String, ForwardTitleViewBinder.Holder> {
    @NotNull
    @Override
    public ForwardTitleViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_forward_title, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ForwardTitleViewBinder.Holder holder, String data) {
        // The string is shown as given; text from the bound item replaces any text a recycled
        // holder had.
        holder.tv_title.setText(data);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tv_title;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // If the layout has no tv_title, findViewById returns null and the first bind fails on
            // setText.
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
