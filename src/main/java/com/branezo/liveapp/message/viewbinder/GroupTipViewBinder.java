/*
 * Renders a group system tip row in a MultiType list. onCreateViewHolder inflates the tip layout,
 * the holder looks up its text view once, and each bind writes the SystemMessage content into it.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.chat.model.SystemMessage;
import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

public class GroupTipViewBinder extends ItemViewBinder<SystemMessage, GroupTipViewBinder.Holder> {

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_group_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, SystemMessage item) {
        // setText replaces whatever the previous row left, so a reused holder shows no stale tip.
        holder.tvTip.setText(item.getContent());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvTip;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.tv_tip);
        }
    }
}
