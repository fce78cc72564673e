/*
 * Draws spacer lines between group member sections. Each list item is an Integer that sets the
 * line's height. The colour is fixed for the binder instance when it is constructed.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

public class GroupMemberCutLineItemViewBinder extends ItemViewBinder<Integer, GroupMemberCutLineItemViewBinder.Holder> {

    public int color;

    public GroupMemberCutLineItemViewBinder(int color) {
        this.color = color;
    }

    @NotNull
    @Override
    public GroupMemberCutLineItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_cut_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull GroupMemberCutLineItemViewBinder.Holder holder, Integer height) {
        // The Integer is written straight into the layout params as a pixel height, so it must be
        // a pixel value and not null; for example, 20 gives a 20px line.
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
