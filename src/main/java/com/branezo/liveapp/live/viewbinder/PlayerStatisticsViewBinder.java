/*
 * Binds one basketball player's box-score line to a row of a MultiType list. onCreateViewHolder
 * inflates item_player_statistics_basket, the Holder pulls its views through ButterKnife, and
 * onBindViewHolder writes the numbers as text. Nine public max_ fields, set through the
 * constructor or setMax, hold the highest value of nine counting stats. A stat equal to its
 * nonzero maximum is drawn in red_ml2, and any other played stat in colorPrimaryTextDark. The
 * maxima are read at bind time, and rows alternate between two background colors by adapter
 * position.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.utils.ResourceUtils;

public class PlayerStatisticsViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.PlayerStatistics, PlayerStatisticsViewBinder.Holder> {
    /**
     * Each maximum defaults to 0, which disables its highlight because isMax rejects a zero
     * maximum. onBindViewHolder pairs them as follows: max_score with points, max_qianLanBan with
     * offensive rebounds, max_houLanBan with defensive rebounds, max_zongLanBan with rebounds,
     * max_zhuGong with assists, max_qiangDuan with steals, max_gaiMao with blocks, max_shiWu with
     * turnovers and max_fanGui with personal fouls.
     */
    public int max_score = 0;
    public int max_qianLanBan = 0;
    public int max_houLanBan = 0;
    public int max_zongLanBan = 0;
    public int max_zhuGong = 0;
    public int max_qiangDuan = 0;
    public int max_gaiMao = 0;
    public int max_shiWu = 0;
    public int max_fanGui = 0;

    /**
     * Leaves all maxima at 0, so no cell is highlighted until setMax supplies nonzero values.
     */
    public PlayerStatisticsViewBinder() {
    }

    public PlayerStatisticsViewBinder(int max_score, int max_qianLanBan, int max_houLanBan, int max_zongLanBan, int max_zhuGong, int max_qiangDuan, int max_gaiMao, int max_shiWu, int max_fanGui) {
        this.max_score = max_score;
        this.max_qianLanBan = max_qianLanBan;
        this.max_houLanBan = max_houLanBan;
        this.max_zongLanBan = max_zongLanBan;
        this.max_zhuGong = max_zhuGong;
        this.max_qiangDuan = max_qiangDuan;
        this.max_gaiMao = max_gaiMao;
        this.max_shiWu = max_shiWu;
        this.max_fanGui = max_fanGui;
    }

    /**
     * Replaces all nine maxima at once, in the same argument order as the constructor. Rows
     * already on screen keep their old colors until they are bound again.
     */
    public void setMax(int max_score, int max_qianLanBan, int max_houLanBan, int max_zongLanBan, int max_zhuGong, int max_qiangDuan, int max_gaiMao, int max_shiWu, int max_fanGui) {
        this.max_score = max_score;
        this.max_qianLanBan = max_qianLanBan;
        this.max_houLanBan = max_houLanBan;
        this.max_zongLanBan = max_zongLanBan;
        this.max_zhuGong = max_zhuGong;
        this.max_qiangDuan = max_qiangDuan;
        this.max_gaiMao = max_gaiMao;
        this.max_shiWu = max_shiWu;
        this.max_fanGui = max_fanGui;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is passed so
        // the root's layout params are resolved against it.
        return new Holder(inflater.inflate(R.layout.item_player_statistics_basket, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBLiveImdlRes.DataBean.PlayerStatistics playerStatistics) {
        toString();
        // A getIsPlay() of 0 puts a fixed label in the time cell and empties every other text
        // cell. This way a reused row shows no numbers from the player it held before.
        if (playerStatistics.getIsPlay() == 0) {
            holder.tvLineUp.setText("");
            holder.tvTime.setText("未出场");
            holder.tvScore.setText("");
            holder.tvFieldGoals.setText("");
            holder.tvThreePoint.setText("");
            holder.tvFreeThrows.setText("");
            holder.tvOffensiveRebounds.setText("");
            holder.tvDefensiveRebounds.setText("");
            holder.tvRebounds.setText("");
            holder.tvAssists.setText("");
            holder.tvSteals.setText("");
            holder.tvBlocks.setText("");
            holder.tvTurnovers.setText("");
            holder.tvFoulCount.setText("");
        } else {
            // A getIsSubstitute() of 0 shows one label with icon_jersey on the left and 4dp of
            // padding. Any other value shows a different label with no drawable.
            if (playerStatistics.getIsSubstitute() == 0) {
                holder.tvLineUp.setText("是");
                holder.tvLineUp.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_jersey), null, null, null);
                holder.tvLineUp.setCompoundDrawablePadding(ResourceUtils.dp2px(4.0F));
            } else {
                holder.tvLineUp.setText("否");
                // Needed because holders are reused. Without it, a row that last showed a player
                // with substitute 0 would keep the jersey icon.
                holder.tvLineUp.setCompoundDrawables(null, null, null, null);
            }
            // The duration is printed with an apostrophe suffix, so 32 becomes "32'". A duration
            // of 0 leaves the cell blank rather than showing "0'".
            if (playerStatistics.getDuration() != 0) {
                holder.tvTime.setText(playerStatistics.getDuration() + "'");
            } else {
                holder.tvTime.setText("");
            }
            holder.tvScore.setText(playerStatistics.getPoints() + "");
            // Shooting cells read scored-total with a fixed "-", so 5 scored out of 12 gives
            // "5-12".
            holder.tvFieldGoals.setText(playerStatistics.getFieldGoalsScored() + "-" + playerStatistics.getFieldGoalsTotal());
            holder.tvThreePoint.setText(playerStatistics.getThreePointsScored() + "-" + playerStatistics.getThreePointsTotal());
            holder.tvFreeThrows.setText(playerStatistics.getFreeThrowsScored() + "-" + playerStatistics.getFreeThrowsTotal());
            holder.tvOffensiveRebounds.setText(playerStatistics.getOffensiveRebounds() + "");
            holder.tvDefensiveRebounds.setText(playerStatistics.getDefensiveRebounds() + "");
            holder.tvRebounds.setText(playerStatistics.getRebounds() + "");
            holder.tvAssists.setText(playerStatistics.getAssists() + "");
            holder.tvSteals.setText(playerStatistics.getSteals() + "");
            holder.tvBlocks.setText(playerStatistics.getBlocks() + "");
            holder.tvTurnovers.setText(playerStatistics.getTurnovers() + "");
            holder.tvFoulCount.setText(playerStatistics.getPersonFoul() + "");
            // Each highlighted stat sets its color in both branches, because a reused view would
            // otherwise keep red from an earlier player. For example, with max_shiWu at 4, a
            // player with 4 turnovers gets red_ml2 and one with 3 gets colorPrimaryTextDark.
            if (isMax(playerStatistics.getTurnovers(), max_shiWu)) {
                holder.tvTurnovers.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            } else {
                holder.tvTurnovers.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }
            if (isMax(playerStatistics.getPersonFoul(), max_fanGui)) {
                holder.tvFoulCount.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            } else {
                holder.tvFoulCount.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }
            if (isMax(playerStatistics.getBlocks(), max_gaiMao)) {
                holder.tvBlocks.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            } else {
                holder.tvBlocks.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }
            if (isMax(playerStatistics.getSteals(), max_qiangDuan)) {
                holder.tvSteals.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            } else {
                holder.tvSteals.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }
            if (isMax(playerStatistics.getAssists(), max_zhuGong)) {
                holder.tvAssists.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            } else {
                holder.tvAssists.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }
            if (isMax(playerStatistics.getRebounds(), max_zongLanBan)) {
                holder.tvRebounds.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            } else {
                holder.tvRebounds.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }
            if (isMax(playerStatistics.getDefensiveRebounds(), max_houLanBan)) {
                holder.tvDefensiveRebounds.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            } else {
                holder.tvDefensiveRebounds.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }
            if (isMax(playerStatistics.getOffensiveRebounds(), max_qianLanBan)) {
                holder.tvOffensiveRebounds.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            } else {
                holder.tvOffensiveRebounds.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }
            if (isMax(playerStatistics.getPoints(), max_score)) {
                holder.tvScore.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            } else {
                holder.tvScore.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }
        }
        // getPosition gives the holder's position in the adapter. Even positions get white and odd
        // ones colorPrimaryBg, so rows 0, 1 and 2 are white, colorPrimaryBg and white. The color
        // goes on itemView and is set for played and unplayed rows alike.
        int position = getPosition(holder);
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }
    }

    /**
     * Returns true only when num equals max and both are nonzero. With max 30, a value of 30 is
     * true and 29 is false. A stat of 0 never turns red, even when the maximum is 0. Every player
     * tied at the maximum is highlighted.
     */
    private boolean isMax(int num, int max) {
        return num != 0 && max != 0 && num == max;
    }


    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_line_up)
        public TextView tvLineUp;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_score)
        public TextView tvScore;
        @BindView(R.id.tv_field_goals)
        public TextView tvFieldGoals;
        @BindView(R.id.tv_three_point)
        public TextView tvThreePoint;
        @BindView(R.id.tv_free_throws)
        public TextView tvFreeThrows;
        @BindView(R.id.tv_offensive_rebounds)
        public TextView tvOffensiveRebounds;
        @BindView(R.id.tv_defensive_rebounds)
        public TextView tvDefensiveRebounds;
        @BindView(R.id.tv_rebounds)
        public TextView tvRebounds;
        @BindView(R.id.tv_assists)
        public TextView tvAssists;
        @BindView(R.id.tv_steals)
        public TextView tvSteals;
        @BindView(R.id.tv_blocks)
        public TextView tvBlocks;
        @BindView(R.id.tv_turnovers)
        public TextView tvTurnovers;
        @BindView(R.id.tv_foulCount)
        public TextView tvFoulCount;
        @BindView(R.id.layout_title)
        public LinearLayout layoutTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
