/*
 * Shows a fixed placeholder row from item_empty_post_comment for a String item; the String's value
 * is never read.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class PostCommentEmptyViewBinder extends ItemViewBinder<String, PostCommentEmptyViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_empty_post_comment, parent, false);
        return new Holder(view);
    }

    /**
     * Nothing is bound, because the row's content comes entirely from the inflated layout, so
     * every item looks the same.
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
