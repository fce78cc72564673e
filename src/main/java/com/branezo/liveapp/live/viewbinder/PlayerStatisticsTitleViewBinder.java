/*
 * Inflates a fixed title row for a player statistics list and ignores the string item, because the
 * layout already holds everything the row shows.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class PlayerStatisticsTitleViewBinder extends ItemViewBinder<String, PlayerStatisticsTitleViewBinder.Holder> {
    @NonNull
    @Override
    public PlayerStatisticsTitleViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PlayerStatisticsTitleViewBinder.Holder(inflater.inflate(R.layout.title_player_statis, parent, false));
    }

    /**
     * Left empty because nothing in the row depends on the bound item, so rebinding needs no work.
     */
    @Override
    public void onBindViewHolder(@NonNull PlayerStatisticsTitleViewBinder.Holder holder, @NonNull String item) {

    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
