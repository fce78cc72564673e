/*
 * Renders one match of a player's record as a list row for a MultiType adapter. onCreateViewHolder
 * inflates the row, and the Holder fills its view fields through ButterKnife. onBindViewHolder
 * then writes the date, the team names, the full-time and half-time scores, the minutes played and
 * the rating into those views. It also colours the row by its position and the score by the result
 * for the player's own team.
 */
package com.branezo.liveapp.data.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FBPlayerMatchStatsModel;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class FBPlayerMatchViewBinder extends ItemViewBinder<FBPlayerMatchStatsModel, FBPlayerMatchViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fb_player_match, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, FBPlayerMatchStatsModel item) {
        // Rows alternate background by adapter position: even rows (0, 2, …) get c_FAFBFA and odd
        // rows get white. Both branches set a colour, so a recycled holder never keeps the stripe
        // of its previous position.
        int position = getPosition(holder);
        if (position % 2 == 0) {
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        } else {
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }

        holder.tvMatchTime.setText(CommonUtils.formatMatchTimeTwo(item.getMatchTime()));
        holder.tvMatchHomeName.setText(item.getHomeTeamName());
        holder.tvMatchAwayName.setText(item.getAwayTeamName());
        // The score is built as home-away, for example home 2 and away 1 shows "2-1", whichever
        // side the player is on.
        holder.tvFullGameScore.setText(item.getHomeScore() + "-" + item.getAwayScore());
        holder.tvHalfGameScore.setText(item.getHomeHalfScore() + "-" + item.getAwayHalfScore());
        // Appending "" turns the value into a String, so setText receives text rather than a
        // number.
        holder.tvPlayerMatchs.setText(item.getMinutesPlayed() + "");

        // A missing rating shows "-" in grey on a transparent background. Otherwise the rating
        // appears in white on the blue gradient. Each branch sets text, colour and background
        // again because holders are reused.
        if (item.getRating() == null) {
            holder.btnPlayerMatchScore.setText("-");
            holder.btnPlayerMatchScore.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            holder.btnPlayerMatchScore.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        } else {
            holder.btnPlayerMatchScore.setText(item.getRating() + "");
            holder.btnPlayerMatchScore.setTextColor(ResourceUtils.getColorById(R.color.white));
            holder.btnPlayerMatchScore.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
        }

        // The result is judged from the player's team. When its id equals the home id, the home
        // score is compared with the away score; otherwise the comparison is reversed. A win is
        // red_mile, a loss green5 and a draw c_4F8EFE. For example, an away player in a 1-3 match
        // has 3 > 1, so the score turns red_mile.
        if (item.getTeamId().equals(item.getHomeTeamId())) {
            if (item.getHomeScore() > item.getAwayScore()) {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else if (item.getHomeScore() < item.getAwayScore()) {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            } else {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            }
        } else {
            if (item.getAwayScore() > item.getHomeScore()) {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else if (item.getAwayScore() < item.getHomeScore()) {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            } else {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            }
        }

    }

    /**
     * View references for one match row, assigned by the generated
     * FBPlayerMatchViewBinder$Holder_ViewBinding when ButterKnife.bind runs.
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
        @BindView(R.id.btn_player_match_score)
        public Button btnPlayerMatchScore;
        @BindView(R.id.cl_root)
        public ConstraintLayout clRoot;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Must run in the constructor so the view fields are set before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
