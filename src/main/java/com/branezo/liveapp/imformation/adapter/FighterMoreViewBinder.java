/*
 * Draws a "see more" footer row for a String item and sends a tap anywhere on the row to a
 * callback that takes no arguments. The item's value is never read, so the row looks the same
 * whatever string stands in the list.
 */
package com.branezo.liveapp.imformation.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

@SuppressLint("SetTextI18n")
public class FighterMoreViewBinder extends ItemViewBinder<String, FighterMoreViewBinder.UIViewHolder> {

    /**
     * This may be null. It is checked when each tap happens, not when the row binds.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public FighterMoreViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public FighterMoreViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recyclerview_fight_more, parent, false);
        return new FighterMoreViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull String item) {
        // A new click listener is set on every bind, so a recycled footer always calls the current
        // binder's callback.
        holder.itemView.setOnClickListener(v -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick();
            }
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView seeMore; //View All

        public UIViewHolder(View itemView) {
            super(itemView);
            // seeMore is looked up but never written here, so its text comes from the layout.
            seeMore = itemView.findViewById(R.id.seeMore);
        }
    }

    /**
     * Callback fired when the footer row is tapped. It carries no position or data.
     */
    public interface OnViewBinderInterface {
        void onItemClick();
    }
}
