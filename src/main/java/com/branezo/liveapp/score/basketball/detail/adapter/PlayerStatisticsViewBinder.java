/*
 * Binds one PlayerStatistics record to a row of a RecyclerView list through the MultiType
 * ItemViewBinder contract. onCreateViewHolder inflates item_player_statistics and UIViewHolder
 * caches its views once, then onBindViewHolder passes each item to initData. A row holds two
 * alternative sections, a per-player values block and a totals block, and the record's isTotal
 * flag picks which one is visible. Per-player rows show either blank cells or formatted counts
 * depending on isPlay, and nine stat cells are each tinted by their own isMax flag. Row
 * backgrounds alternate by position.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;

/**
 * Binder for PlayerStatistics items; it keeps no fields of its own, so one instance can serve
 * every row of the list.
 */
public class PlayerStatisticsViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.PlayerStatistics, PlayerStatisticsViewBinder.UIViewHolder> {


    @NonNull
    @Override
    public PlayerStatisticsViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout's params resolve against it.
        View root = inflater.inflate(R.layout.item_player_statistics, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBLiveImdlRes.DataBean.PlayerStatistics item) {
        // Binding runs again each time a holder is reused for another item, so initData has to set
        // every text, color and visibility it ever changes.
        initData(holder, item);
    }

    @SuppressLint("SetTextI18n")
    private void initData(UIViewHolder holder, BBLiveImdlRes.DataBean.PlayerStatistics item) {
        try {
            // Position 1, 3, 5 get colorPrimaryBg and position 0, 2, 4 get white; in Java a
            // negative odd value gives -1, which also falls to the white default. Both branches
            // set a color so a recycled holder never keeps the previous row's background.
            switch (getPosition(holder) % 2) {
                case 1:
                    holder.layout_parent.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
                    break;
                default:
                    holder.layout_parent.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                    break;
            }
            // Any isTotal other than 0 selects the totals block; both visibilities are set every
            // time because the holder may last have shown the other kind of row.
            if (item.getIsTotal() == 0) {
                holder.layout_value.setVisibility(View.VISIBLE);
                holder.layout_total.setVisibility(View.GONE);
                // A player with isPlay 0 gets every cell emptied, with only the time cell holding
                // a marker, so no numbers from a recycled row stay on screen.
                if(item.getIsPlay() == 0){//is not play
                    holder.first.setText(new String(""));
                    holder.time.setText(new String("未"));
                    holder.score.setText(new String(""));
                    holder.touLan.setText(new String(""));
                    holder.threeFen.setText(new String(""));
                    holder.faQiu.setText(new String(""));
                    holder.qianLanBan.setText(new String(""));
                    holder.houLanBan.setText(new String(""));
                    holder.zongLanBan.setText(new String(""));
                    holder.zhuGong.setText(new String(""));
                    holder.qiangDuan.setText(new String(""));
                    holder.gaiMao.setText(new String(""));
                    holder.shiWu.setText(new String(""));
                    holder.fanGui.setText(new String(""));
                }
                else {
                    // The first cell shows one marker when isSubstitute is 1 and the other marker
                    // for any other value.
                    if (item.getIsSubstitute() == 1) {
                        holder.first.setText(new String("否"));
                    } else {
                        holder.first.setText(new String("是"));
                    }
                    // A duration of 0 shows nothing; otherwise the minutes get an apostrophe, e.g.
                    // 32 becomes 32'.
                    if (item.getDuration() != 0) {
                        holder.time.setText(item.getDuration() + "'");
                    } else {
                        holder.time.setText(new String(""));
                    }
                    // Appending an empty string turns the int into its decimal text; shooting
                    // cells read scored-total, e.g. 5 made out of 12 gives 5-12.
                    holder.score.setText(item.getPoints() + "");
                    holder.touLan.setText(item.getFieldGoalsScored() + "-" + item.getFieldGoalsTotal());
                    holder.threeFen.setText(item.getThreePointsScored() + "-" + item.getThreePointsTotal());
                    holder.faQiu.setText(item.getFreeThrowsScored() + "-" + item.getFreeThrowsTotal());
                    holder.qianLanBan.setText(item.getOffensiveRebounds() + "");
                    holder.houLanBan.setText(item.getDefensiveRebounds() + "");
                    holder.zongLanBan.setText(item.getRebounds() + "");
                    holder.zhuGong.setText(item.getAssists() + "");
                    holder.qiangDuan.setText(item.getSteals() + "");
                    holder.gaiMao.setText(item.getBlocks() + "");
                    holder.shiWu.setText(item.getTurnovers() + "");
                    holder.fanGui.setText(item.getPersonFoul() + "");
                }
                //最大值标红
                if(item.getIsMax_fanGui() == 1){
                    // Each isMax flag equal to 1 tints its cell red_mile and any other value
                    // resets it to colorPrimaryTextDark; the reset is needed because a reused
                    // holder would otherwise keep a red cell. These tints run for non-playing rows
                    // too, and time and first are never tinted.
                    holder.fanGui.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                else {
                    holder.fanGui.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                if(item.getIsMax_shiWu() == 1){
                    holder.shiWu.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                else {
                    holder.shiWu.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                if(item.getIsMax_gaiMao() == 1){
                    holder.gaiMao.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                else {
                    holder.gaiMao.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                if(item.getIsMax_qiangDuan() == 1){
                    holder.qiangDuan.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                else {
                    holder.qiangDuan.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                if(item.getIsMax_zhuGong() == 1){
                    holder.zhuGong.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                else {
                    holder.zhuGong.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                if(item.getIsMax_zongLanBan() == 1){
                    holder.zongLanBan.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                else {
                    holder.zongLanBan.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                if(item.getIsMax_houLanBan() == 1){
                    holder.houLanBan.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                else {
                    holder.houLanBan.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                if(item.getIsMax_qianLanBan() == 1){
                    holder.qianLanBan.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                else {
                    holder.qianLanBan.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                if(item.getIsMax_score() == 1){
                    holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                else {
                    holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            } else {
                // The totals block fills the same stats into its own _total views, with no time,
                // starter marker or isMax tinting, and leaves the hidden value views untouched.
                holder.layout_value.setVisibility(View.GONE);
                holder.layout_total.setVisibility(View.VISIBLE);

                holder.score_total.setText(item.getPoints() + "");
                holder.touLan_total.setText(item.getFieldGoalsScored() + "-" + item.getFieldGoalsTotal());
                holder.threeFen_total.setText(item.getThreePointsScored() + "-" + item.getThreePointsTotal());
                holder.faQiu_total.setText(item.getFreeThrowsScored() + "-" + item.getFreeThrowsTotal());
                holder.qianLanBan_total.setText(item.getOffensiveRebounds() + "");
                holder.houLanBan_total.setText(item.getDefensiveRebounds() + "");
                holder.zongLanBan_total.setText(item.getRebounds() + "");
                holder.zhuGong_total.setText(item.getAssists() + "");
                holder.qiangDuan_total.setText(item.getSteals() + "");
                holder.gaiMao_total.setText(item.getBlocks() + "");
                holder.shiWu_total.setText(item.getTurnovers() + "");
                holder.fanGui_total.setText(item.getPersonFoul() + "");
            }
        } catch (Exception e) {
            // Any exception, such as a null view when the layout lacks one of the looked-up ids,
            // is printed and the row keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Looks up every cell once when the row is created so each bind only calls setters; the fields
     * are public and read directly by initData.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * value
         */
        public TextView score, touLan, threeFen, faQiu, time, first, houLanBan,
                qianLanBan, zongLanBan, zhuGong, qiangDuan, gaiMao, shiWu, fanGui;
        /**
         * layout_parent takes the alternating background, while layout_value and layout_total are
         * the two sections switched by isTotal.
         */
        public LinearLayout layout_value, layout_total, layout_parent;
        /**
         * total
         */
        public TextView touLan_total, threeFen_total, faQiu_total, qianLanBan_total,
                houLanBan_total, zongLanBan_total, zhuGong_total, qiangDuan_total,
                gaiMao_total, shiWu_total, fanGui_total, score_total;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            /**
             * total
             */
            score_total = itemView.findViewById(R.id.score_total);
            // findViewById returns null for an id missing from the inflated layout, and a null
            // field only fails later inside initData's try block.
            touLan_total = itemView.findViewById(R.id.touLan_total);
            threeFen_total = itemView.findViewById(R.id.threeFen_total);
            faQiu_total = itemView.findViewById(R.id.faQiu_total);
            qianLanBan_total = itemView.findViewById(R.id.qianLanBan_total);
            houLanBan_total = itemView.findViewById(R.id.houLanBan_total);
            zongLanBan_total = itemView.findViewById(R.id.zongLanBan_total);
            zhuGong_total = itemView.findViewById(R.id.zhuGong_total);
            qiangDuan_total = itemView.findViewById(R.id.qiangDuan_total);
            gaiMao_total = itemView.findViewById(R.id.gaiMao_total);
            shiWu_total = itemView.findViewById(R.id.shiWu_total);
            fanGui_total = itemView.findViewById(R.id.fanGui_total);

            layout_parent = itemView.findViewById(R.id.layout_parent);

            layout_value = itemView.findViewById(R.id.layout_value);
            layout_total = itemView.findViewById(R.id.layout_total);

            /**value
             *  */
            first = itemView.findViewById(R.id.first);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            touLan = itemView.findViewById(R.id.touLan);
            threeFen = itemView.findViewById(R.id.threeFen);
            faQiu = itemView.findViewById(R.id.faQiu);
            qianLanBan = itemView.findViewById(R.id.qianLanBan);
            houLanBan = itemView.findViewById(R.id.houLanBan);
            zongLanBan = itemView.findViewById(R.id.zongLanBan);
            zhuGong = itemView.findViewById(R.id.zhuGong);
            qiangDuan = itemView.findViewById(R.id.qiangDuan);
            gaiMao = itemView.findViewById(R.id.gaiMao);
            shiWu = itemView.findViewById(R.id.shiWu);
            fanGui = itemView.findViewById(R.id.fanGui);

        }
    }
}
