/*
 * Draws a coloured spacer row whose item value is its height. This lets a list of members be split
 * into sections by inserting Integer values among them. The colour is fixed per binder instance,
 * while each item sets its own height.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class GroupMemberCutLineItemViewBinder extends ItemViewBinder<Integer, GroupMemberCutLineItemViewBinder.Holder> {

    public int color;

    public GroupMemberCutLineItemViewBinder(int color) {
        this.color = color;
    }

    @Override
    public @NotNull
    Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_cut_line, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Integer height) {
        // Layout params height is in pixels, so an item of 20 yields a 20 px strip whatever the
        // screen density.
        holder.cutLine.getLayoutParams().height = height;
        holder.cutLine.setBackgroundColor(color);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public View cutLine;
        public Holder(@NonNull View itemView) {
            super(itemView);
            cutLine = itemView.findViewById(R.id.cut_line);
        }
    }
}
