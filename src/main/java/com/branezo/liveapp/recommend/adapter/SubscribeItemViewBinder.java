/*
 * Creates rows for a MultiType list of String items: each row is inflated from the item_subscribe
 * layout and wrapped in a Holder that keeps only the inflated view.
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
 * description: 大神 预约 赛事
 */
public class SubscribeItemViewBinder extends ItemViewBinder<String, SubscribeItemViewBinder.Holder> {

    @Override
    public @NonNull
    SubscribeItemViewBinder.Holder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot is false, so the row takes its layout params from parent while the
        // RecyclerView remains the one that attaches it.
        return new SubscribeItemViewBinder.Holder(inflater.inflate(R.layout.item_subscribe, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscribeItemViewBinder.Holder holder, @NonNull String s) {

    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
