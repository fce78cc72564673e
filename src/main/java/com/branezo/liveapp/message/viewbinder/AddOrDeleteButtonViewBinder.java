/*
 * Binds an Integer item to a single image button: 0 shows the add icon and sends taps to onAdd,
 * and any other value shows the remove icon and sends taps to onDelete. The OnButtonClick callback
 * is checked when a row is bound, so setButtonClick must run before binding for the tap listener
 * to be attached.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

public class AddOrDeleteButtonViewBinder extends ItemViewBinder<Integer, AddOrDeleteButtonViewBinder.Holder> {

    public interface OnButtonClick {
        void onAdd();

        void onDelete();
    }

    public OnButtonClick buttonClick;

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_add_or_delete_button, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Integer integer) {
        // The item is unboxed here, so a null Integer throws; only exactly 0 counts as add, so 1,
        // -1 or 7 all show remove.
        if (integer == 0) {
            holder.ivButton.setBackgroundResource(R.drawable.ic_add_contact);
        } else {
            holder.ivButton.setBackgroundResource(R.drawable.ic_remove_contact);
        }

        if (buttonClick != null) {
            // The lambda reads the buttonClick field at tap time, so a later setButtonClick takes
            // effect without rebinding the row.
            holder.ivButton.setOnClickListener(view -> {
                if (integer == 0) {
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
}
