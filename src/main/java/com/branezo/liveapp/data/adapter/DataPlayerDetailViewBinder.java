/*
 * Fills one row of a player ranking list with the player's name, a numeric value, a player image
 * and a team image. The rank shown comes from the row's position in the adapter, not from any
 * field of the item. onCreateViewHolder inflates the row once and UIViewHolder keeps its views.
 * onBindViewHolder then hands off to initData, which writes the item into those views.
 */
package com.branezo.liveapp.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.DataPlayerDetail;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 球员详情
 */
public class DataPlayerDetailViewBinder extends ItemViewBinder<DataPlayerDetail, DataPlayerDetailViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View root = inflater.inflate(R.layout.item_viewbinder_data_player_detail, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataPlayerDetail item) {
        initData(holder, item);
    }

    @SuppressLint("SetTextI18n")
    private void initData(UIViewHolder holder, DataPlayerDetail item) {
        // The position is read at bind time, so the rank only changes when the row is bound again.
        int position = this.getPosition(holder);
        // The rank is one-based: position 0 shows "1" and position 4 shows "5".
        holder.ranking.setText((position + 1) + "");
        holder.playerName.setText(item.getPlayerName());
        holder.score.setText(item.getNum());

        // Both image loads pass icon_team_default as the default drawable, including the player
        // photo.
        ImageUtils.load(MyApp.getContext(), item.getPlayerLogo(), R.drawable.icon_team_default, holder.playerLogo);
        ImageUtils.load(MyApp.getContext(), item.getTeamLogo(), R.drawable.icon_team_default, holder.teamLogo);
    }

    /**
     * The five views are looked up once per inflated row, so each rebind only sets their content.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public ImageView teamLogo;
        public ImageView playerLogo;
        public TextView score;
        public TextView playerName;
        public TextView ranking;


        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            teamLogo = itemView.findViewById(R.id.teamLogo);
            playerLogo = itemView.findViewById(R.id.playerLogo);
            score = itemView.findViewById(R.id.score);
            playerName = itemView.findViewById(R.id.playerName);
            ranking = itemView.findViewById(R.id.ranking);

        }
    }
}
