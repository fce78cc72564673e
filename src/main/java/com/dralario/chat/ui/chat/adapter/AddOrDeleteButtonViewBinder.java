/*
 * Shows an integer item as a single image button. A value of 0 shows the add-contact drawable and
 * sends clicks to onAdd. Any other value shows the remove drawable and sends clicks to onDelete.
 * The callback lives in a public field set through setButtonClick and is read when a row is bound.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class AddOrDeleteButtonViewBinder extends ItemViewBinder<Integer, AddOrDeleteButtonViewBinder.Holder> {

    public OnButtonClick buttonClick;

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_add_or_delete_button, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Integer type) {
        // Only exactly 0 counts as add, so items of 1 and -1 both take the remove branch.
        if (type == 0) {
            holder.ivButton.setBackgroundResource(R.drawable.ic_add_contact);
        } else {
            holder.ivButton.setBackgroundResource(R.drawable.ic_remove_contact);
        }

        // The click listener is attached only if a callback was set before binding, so setting one
        // later does not reach rows already bound until they are bound again.
        if (buttonClick != null) {
            holder.ivButton.setOnClickListener(v -> {
                if (type == 0) {
                    buttonClick.onAdd();
                } else {
                    buttonClick.onDelete();
                }
            });
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ImageView ivButton;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivButton = itemView.findViewById(R.id.iv_button);
        }
    }

    public void setButtonClick(OnButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public interface OnButtonClick {
        void onAdd();
        void onDelete();
    }

}
