/*
 * Supplies a fixed placeholder row for a MultiType list. It inflates item_empty_short_comment and
 * binds nothing, so the String item's value never reaches the view.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class ShortCommentEmptyViewBinder extends ItemViewBinder<String, ShortCommentEmptyViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // here would give the view a parent too early.
        View root = inflater.inflate(R.layout.item_empty_short_comment, parent, false);
        return new Holder(root);
    }

    /**
     * Left empty because the layout is static, so every item routed to this binder looks the same.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {

    }


    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
