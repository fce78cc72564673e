/*
 * Renders an Integer list item as a footer row that shows the total contact count.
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
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class ContactCountFooterItemViewBinder extends ItemViewBinder<Integer, ContactCountFooterItemViewBinder.Holder> {

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_footer_contact_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Integer item) {

        // The Integer fills the format argument of the count string, so a value of 12 shows that
        // string with 12 in it.
        holder.tvTotalCount.setText(ResourceUtils.getString(R.string.args_total_count_contact,item));

    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvTotalCount;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // The count text view is found by the id tv_initial in the footer layout, without
            // Butter Knife.
            tvTotalCount = itemView.findViewById(R.id.tv_initial);

        }
    }

}
