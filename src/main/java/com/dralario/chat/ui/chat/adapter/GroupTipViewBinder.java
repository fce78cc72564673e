/*
 * Shows a system tip as a single text item in a list. onCreateViewHolder inflates item_group_tip,
 * the holder looks up its TextView once, and each bind only copies the message content into it.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.SystemMessage;

import org.jetbrains.annotations.NotNull;

public class GroupTipViewBinder extends ItemViewBinder<SystemMessage, GroupTipViewBinder.Holder> {

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_group_tip, viewGroup, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, SystemMessage message) {
        holder.tvTip.setText(message.getContent());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvTip;
        public Holder(@NonNull View itemView) {
            super(itemView);
            // The tv_tip lookup happens once per holder, so binding a recycled row needs no
            // further findViewById calls.
            tvTip = itemView.findViewById(R.id.tv_tip);
        }
    }
}
