/*
 * Renders an Integer item as a footer row reading 共N个群聊, where N is the integer's value, in the
 * item_footer_contact_count layout. The holder looks up its text view once, when it is created.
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

public class MessageGroupFooterItemViewBinder extends ItemViewBinder<Integer, MessageGroupFooterItemViewBinder.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvTotalCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The layout's text view id is tv_initial, the same id name the initial-header binder
            // uses for its own layout.
            tvTotalCount = itemView.findViewById(R.id.tv_initial);
        }
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_footer_contact_count, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Integer s) {
        // String concatenation prints the Integer's value, for example 5 gives 共5个群聊. A null item
        // is printed as the text "null".
        holder.tvTotalCount.setText("共" + s + "个群聊");
    }
}
