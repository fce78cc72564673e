/*
 * Binds one match row of a player's history for a MultiType list. Each row shows the time, both
 * team names, the full and half scores as "home-away", and the player's duration and points. Rows
 * alternate between two backgrounds by position. The full score is colored by the result from the
 * player's team's side: one color for a win, one for a loss and one for a draw.
 */
package com.branezo.liveapp.data.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBPlayerMatchModel;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class BBPlayerMatchViewBinder extends ItemViewBinder<BBPlayerMatchModel, BBPlayerMatchViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_bb_player_match, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, BBPlayerMatchModel model) {
        // Even positions 0, 2, 4 get the tinted color and odd ones get white. Both cases set a
        // color, so a recycled holder never keeps the wrong one.
        if (getPosition(holder) % 2 == 0)
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        else
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));

        holder.tvMatchTime.setText(CommonUtils.formatMatchTimeTwo(model.getMatchTime()));
        holder.tvMatchHomeName.setText(model.getHomeName());
        holder.tvMatchAwayName.setText(model.getAwayName());
        // For example home 98 and away 102 shows "98-102", always home first whichever side the
        // player was on.
        holder.tvFullGameScore.setText(model.getHomeScore() + "-" + model.getAwayScore());
        holder.tvHalfGameScore.setText(model.getHomeHalfScore() + "-" + model.getAwayHalfScore());

        // The team id decides whose score counts as "ours". If it matches the home id, the home
        // score is compared first.
        if (model.getTeamId().equals(model.getHomeId())){
            if (model.getHomeScore() > model.getAwayScore()){
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            }else if (model.getHomeScore() < model.getAwayScore()){
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            }else{
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            }
        }else{
            // Here the player's team is taken as away, so 98-102 is an away win and gets the win
            // color.
            if (model.getAwayScore() > model.getHomeScore()){
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            }else if (model.getAwayScore() < model.getHomeScore()){
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            }else {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            }
        }

        // A match with no stats shows "-" in both player columns instead of numbers.
        if (model.getStats() != null){
            holder.tvPlayerMatchs.setText(model.getStats().getDuration() + "");
            holder.tvPlayerMatchScore.setText(model.getStats().getPoints() + "");
        }else{
            holder.tvPlayerMatchs.setText("-");
            holder.tvPlayerMatchScore.setText("-");
        }

    }

    /**
     * Views are filled in by ButterKnife.bind in the constructor through the generated binding
     * class, so these fields are ready only after construction.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_match_time)
        public TextView tvMatchTime;
        @BindView(R.id.tv_match_home_name)
        public TextView tvMatchHomeName;
        @BindView(R.id.tv_full_game_score)
        public TextView tvFullGameScore;
        @BindView(R.id.tv_half_game_score)
        public TextView tvHalfGameScore;
        @BindView(R.id.tv_match_away_name)
        public TextView tvMatchAwayName;
        @BindView(R.id.tv_player_matchs)
        public TextView tvPlayerMatchs;
        @BindView(R.id.tv_player_match_score)
        public TextView tvPlayerMatchScore;
        @BindView(R.id.cl_root)
        public ConstraintLayout clRoot;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
