/*
 * Renders the footer row at the end of the contact list, showing the number of contacts passed in
 * as an Integer item. The Holder finds its text view once, by the id tv_initial. Each bind writes
 * the count, so an item of 42 reads 共42位联系人.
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

/**
 * MessageContactCountFooterItemViewBinder
 * 联系人列表底部个数
 */
public class MessageContactCountFooterItemViewBinder extends ItemViewBinder<Integer, MessageContactCountFooterItemViewBinder.Holder> {

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_footer_contact_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Integer integer) {
        // String concatenation turns a null item into the text null rather than failing.
        holder.tvTotalCount.setText("共" + integer + "位联系人");
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvTotalCount;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTotalCount = (TextView) itemView.findViewById(R.id.tv_initial);
        }
    }
}
