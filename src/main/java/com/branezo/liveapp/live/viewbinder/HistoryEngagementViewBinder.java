/*
 * Binds one past match, a HistoryEntity, into a row showing date, team names, full and half-time
 * scores and the concede and big/small texts. onCreateViewHolder inflates the row, and Holder
 * records the team names' default text colors. onBindViewHolder resets those colors, then tints
 * the name and the score half of whichever side matches the entity's team id. Rows get alternating
 * background colors whose order depends on type.
 */
package com.branezo.liveapp.live.viewbinder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.service.DataService;

/*
 * 历史对战
 * */
public class HistoryEngagementViewBinder extends ItemViewBinder<HistoryEntity, HistoryEngagementViewBinder.Holder> {

    /**
     * Selects the background order: 0 gives even positions #FFFFFF, and any other value gives them
     * #FAFAFA.
     */
    public int type = 0;

    public HistoryEngagementViewBinder() {

    }
    public HistoryEngagementViewBinder(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.item_history_engagement, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull HistoryEntity item) {
        holder.tvMatchTime.setText(item.getDate());
        holder.tvHomeTeam.setText(DataService.formatName(item.getHomeName()));
        holder.tvAwayTeam.setText(DataService.formatName(item.getAwayName()));
        holder.tvConcede.setText(item.getConcedePoints());
        holder.tvBigSmall.setText(item.getBigOrSmall());
        String scoreStr = item.getScore_home_top() + "-" + item.getScore_away_top();
        SpannableStringBuilder spannable = new SpannableStringBuilder(scoreStr);
        // Restoring the layout's default colors first matters because holders are reused: without
        // it, a name tinted for an earlier item would keep that tint.
        holder.tvHomeTeam.setTextColor(holder.homeTeamColors);
        holder.tvAwayTeam.setTextColor(holder.awayTeamColors);
        // The home side is checked first; when the team id matches neither side, no name and no
        // score part is tinted.
        if (item.getTeamId() == item.getHomeTeamId()) {
            holder.tvHomeTeam.setTextColor(DataService.getColor_score(item.getHomeFlag()));
            // The span covers only the home digits: for a score "3-1" it runs from index 0 to 1,
            // the length of "3".
            spannable.setSpan(new ForegroundColorSpan(DataService.getColor_score(item.getHomeFlag())), 0, item.getScore_home_top().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (item.getTeamId() == item.getAwayTeamId()) {
            holder.tvAwayTeam.setTextColor(DataService.getColor_score(item.getAwayFlag()));
            // The span starts one past the home part to skip the dash: for "3-12" it covers
            // indices 2 to 4, which is "12".
            spannable.setSpan(new ForegroundColorSpan(DataService.getColor_score(item.getAwayFlag())), item.getScore_home_top().length() + 1, scoreStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvScore.setText(spannable);
        holder.tvHalfScore.setText(item.getScore_home_bottom() + "-" + item.getScore_away_bottom());
        holder.tvConcede.setTextColor(item.getColor_winOrLose());
        holder.tvBigSmall.setTextColor(item.getColor_bigOrSmall());

        if (type == 0) {
            // getPosition gives the holder's position in the adapter, so with type 0, positions 0,
            // 2 and 4 are #FFFFFF and 1, 3 and 5 are #FAFAFA.
            holder.itemView.setBackgroundColor(getPosition(holder) % 2 == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#FAFAFA"));
        } else {
            holder.itemView.setBackgroundColor(getPosition(holder) % 2 == 0 ? Color.parseColor("#FAFAFA") : Color.parseColor("#FFFFFF"));
        }

    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_match_time)
        public TextView tvMatchTime;
        @BindView(R.id.tv_home_team)
        public TextView tvHomeTeam;
        @BindView(R.id.tv_score)
        public TextView tvScore;
        @BindView(R.id.tv_half_score)
        public TextView tvHalfScore;
        @BindView(R.id.tv_away_team)
        public TextView tvAwayTeam;
        @BindView(R.id.tv_concede)
        public TextView tvConcede;
        @BindView(R.id.tv_big_small)
        public TextView tvBigSmall;
        /**
         * Captured once per holder from the freshly inflated layout, before any bind changes them,
         * so every bind can reset the names to these colors.
         */
        private final ColorStateList homeTeamColors;
        private final ColorStateList awayTeamColors;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            homeTeamColors = tvHomeTeam.getTextColors();
            awayTeamColors = tvAwayTeam.getTextColors();
        }
    }
}
