/*
 * Binds one season-summary cell: it inflates the item layout and writes the value and its label
 * into two TextViews found once in Holder. The value falls back to a dash when it is missing.
 */
package com.branezo.liveapp.data.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBPlayerSeasonModel;
import com.drakeet.multitype.ItemViewBinder;

/**
 * One cell of a basketball player's season summary: the figure above its name (得分, 篮板 …).
 */
public class BBPlayerSeasonViewBinder extends ItemViewBinder<BBPlayerSeasonModel, BBPlayerSeasonViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        return new Holder(inflater.inflate(R.layout.item_bb_player_season, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, BBPlayerSeasonModel item) {
        // Both a null value and the literal text "null" show as "-", e.g. a value of "null"
        // becomes "-" and "12.5" stays "12.5"; an empty string is not caught and shows as a blank
        // cell.
        holder.tvSeasonData.setText(item.getData() == null || "null".equals(item.getData()) ? "-" : item.getData());
        // Unlike the value, the label gets no fallback and is set as it stands.
        holder.tvSeasonName.setText(item.getOverName());
    }

    /**
     * Looks both views up once per holder so binding doesn't repeat findViewById.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvSeasonData;
        public TextView tvSeasonName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvSeasonData = itemView.findViewById(R.id.tv_season_data);
            tvSeasonName = itemView.findViewById(R.id.tv_season_name);
        }
    }
}
