/*
 * Renders one league standings row for each FBLeagueRankingModel.LeagueRankDTO inside a MultiType
 * adapter. onCreateViewHolder inflates R.layout.item_fbl_score, and the Holder constructor binds
 * its views through ButterKnife. onBindViewHolder then fills those views from the DTO and installs
 * a row click handler. Row clicks go to the single OnItemClickListener held in listener. That
 * field is read at click time, so it may be set before or after rows are bound.
 */
package com.branezo.liveapp.data.select.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FBLeagueRankingModel;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class FBLeagueScoreViewBinder extends ItemViewBinder<FBLeagueRankingModel.LeagueRankDTO, FBLeagueScoreViewBinder.Holder> {

    /**
     * When null, row clicks do nothing. setOnItemClickListener replaces it.
     */
    public OnItemClickListener listener;
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fbl_score, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBLeagueRankingModel.LeagueRankDTO leagueRankDTO) {
        // alternate row backgrounds
        if (getPosition(holder) % 2 == 0) {
            holder.clRoot.setBackgroundColor(0xffffffff);
        } else {
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        }
        String color = leagueRankDTO.getColor();
        // A null or empty color sets the strip to transparent (0). Otherwise the string must be in
        // a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or it throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(color)) {
            holder.lineBlockColor.setBackgroundColor(0);
        } else {
            holder.lineBlockColor.setBackgroundColor(Color.parseColor(color));
        }
        // Concatenating with "" turns the value into a String, so setText receives text rather
        // than something it could read as a resource id.
        holder.tvRanking.setText(leagueRankDTO.getRanking() + "");
        ImageUtils.loadCircle(leagueRankDTO.getLogo(), R.drawable.ic_place_holder_user_header, holder.ivTeamLogo);
        holder.tvTeamName.setText(leagueRankDTO.getTeamName());
        holder.tvRoundCount.setText(leagueRankDTO.getTotal() + "");
        // Example: 10 wins, 3 draws and 2 losses show as "10/3/2". On the next line, 30 goals for
        // and 12 against show as "30:12".
        holder.tvWinLose.setText(leagueRankDTO.getWin() + "/" + leagueRankDTO.getDraw() + "/" + leagueRankDTO.getLose());
        holder.tvInGoat.setText(leagueRankDTO.getGoals() + ":" + leagueRankDTO.getGoalsAgainst());
        holder.tvWinClean.setText(leagueRankDTO.getGoalDiff() + "");
        holder.tvTotalScore.setText(leagueRankDTO.getPoint() + "");
        // A new listener is attached on every bind, so a click reports the DTO that this recycled
        // row is showing now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(leagueRankDTO);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(FBLeagueRankingModel.LeagueRankDTO  leagueRankDTO);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_root)
        public ConstraintLayout clRoot;
        @BindView(R.id.line_block_color)
        public View lineBlockColor;
        @BindView(R.id.tv_ranking)
        public TextView tvRanking;
        @BindView(R.id.iv_team_logo)
        public ImageView ivTeamLogo;
        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;
        @BindView(R.id.tv_round_count)
        public TextView tvRoundCount;
        @BindView(R.id.tv_win_lose_he)
        public TextView tvWinLose;
        @BindView(R.id.tv_in_goat)
        public TextView tvInGoat;
        @BindView(R.id.tv_win_clean)
        public TextView tvWinClean;
        @BindView(R.id.tv_total_score)
        public TextView tvTotalScore;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
