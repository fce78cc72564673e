/*
 * Renders a String item as a one-line header row in the item_initial_contact layout. The holder
 * looks up its tv_initial text view once, and binding just sets the text.
 */
package com.branezo.liveapp.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

public class MessageInitialItemViewBinder extends ItemViewBinder<String, MessageInitialItemViewBinder.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvInitial;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvInitial = itemView.findViewById(R.id.tv_initial);
        }
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_initial_contact, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, String s) {
        // A null item shows as empty text, because TextView treats null text as an empty string.
        holder.tvInitial.setText(s);
    }
}
