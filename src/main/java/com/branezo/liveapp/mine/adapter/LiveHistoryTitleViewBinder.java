/*
 * Supplies the section title row of the live-history list by mapping a String item to a fixed
 * layout. Binding does nothing, so the string's value never appears on screen.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class LiveHistoryTitleViewBinder extends ItemViewBinder<String, LiveHistoryTitleViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.title_item_live_history, viewGroup, false));
    }

    /**
     * The body is empty, so the row only ever shows what the title_item_live_history layout itself
     * contains.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String s) {

    }


    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
