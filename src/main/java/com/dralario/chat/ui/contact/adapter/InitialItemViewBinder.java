/*
 * Binds a String item into a header row by setting it as the text of the row's single view. It has
 * no click handling and keeps no state between rows.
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

public class InitialItemViewBinder extends ItemViewBinder<String, InitialItemViewBinder.Holder> {

    @Override
    public @NotNull
    Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_initial_contact, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, String s) {
        // Each rebind replaces the text, so a recycled holder never keeps a previous item's value.
        holder.tvInitial.setText(s);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvInitial;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once here and cached, so binding does no search.
            tvInitial = itemView.findViewById(R.id.tv_initial);
        }
    }
}
