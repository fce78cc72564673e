/*
 * Creates rows for a MultiType list of String items from the item_viewed layout, each wrapped in a
 * Holder that keeps only the inflated view.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

/**
 * description: 大神  看过   的赛事
 */
public class ViewedItemViewBinder extends ItemViewBinder<String, ViewedItemViewBinder.Holder> {

    @Override
    public @NonNull
    Holder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Inflating against parent without attaching gives the row the parent's layout params, and
        // the RecyclerView attaches it later.
        return new Holder(inflater.inflate(R.layout.item_viewed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String s) {

    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
