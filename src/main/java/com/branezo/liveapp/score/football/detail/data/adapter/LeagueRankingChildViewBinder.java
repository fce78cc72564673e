/*
 * Binds one team's standings row: team name, matches played, won/draw/loss, goals for and against,
 * goal difference, points and rank. The row's background alternates with its adapter position. The
 * holder's fields are filled through ButterKnife in its constructor, and initData writes the
 * values on each bind.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 联赛排名的子Item比赛信息
 */
@SuppressLint("SetTextI18n")
public class LeagueRankingChildViewBinder extends ItemViewBinder<PointsRes.DataBean.StatisticBean, LeagueRankingChildViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_league_ranking_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PointsRes.DataBean.StatisticBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PointsRes.DataBean.StatisticBean item) {
        // The colour comes from the adapter position through Utils.isEvenNumber, so a row that
        // moves is recoloured on its next bind. Both branches set a colour, so a recycled row
        // never keeps the previous one.
        if(Utils.isEvenNumber(getPosition(holder) )){
            // 偶数
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }else{
            // 奇数
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        }

        holder.homeName.setText(item.getTeamName());
        // Appending an empty string turns the number into text. Passing a bare int to setText
        // would be read as a string resource id.
        holder.compLvP.setText(item.getTotal()+"");
        // The three counts are joined with slashes, e.g. won 10, draw 5 and loss 3 show as
        // "10/5/3".
        holder.win.setText(item.getWon()+"/"+item.getDraw()+"/"+item.getLoss());
        // Goals scored and conceded are shown as a pair, e.g. 30 and 12 give "30/12".
        holder.jinShi.setText(item.getGoals()+"/"+item.getGoalsAgainst());
        holder.jingSheng.setText(item.getGoalDiff()+"");
        holder.pointsLv1.setText(item.getPoint()+"");
        holder.sorts.setText(item.getPosition()+"");
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homeName)
        public TextView homeName;
        @BindView(R.id.comp_lv_p)
        public TextView compLvP;
        @BindView(R.id.win)
        public TextView win;
        @BindView(R.id.jin_shi)
        public TextView jinShi;
        @BindView(R.id.jingSheng)
        public TextView jingSheng;
        @BindView(R.id.points_lv1)
        public TextView pointsLv1;
        @BindView(R.id.sorts)
        public TextView sorts;
        @BindView(R.id.layout_parent)
        public TableRow layoutParent;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field from itemView, and it throws if a
            // required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
