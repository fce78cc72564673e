/*
 * Shows a fixed placeholder row for the comment list, inflated from item_empty_info_comment, for
 * any String item. Binding does nothing, so the string's value never changes what is shown.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class InfoCommentEmptyViewBinder extends ItemViewBinder<String, InfoCommentEmptyViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_empty_info_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String s) {
    }

    /**
     * Keeps no view references, because nothing in the row is updated after inflation.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
