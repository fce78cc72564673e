/*
 * Shows a plain String item as a catalog heading: each string in the list becomes one
 * item_play_catalog row with that string as its text.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

/**
 * Section title row of the replay recommend list (e.g. newest replays, related replays).
 */
public class PlayCatalogViewBinder extends ItemViewBinder<String, PlayCatalogViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_play_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // The item is the heading text itself; no lookup or formatting happens here.
        holder.tvCatalog.setText(item);
    }

    /**
     * Finds tv_catalog once per inflated row, so each rebind only sets its text.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvCatalog;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCatalog = itemView.findViewById(R.id.tv_catalog);
        }
    }
}
