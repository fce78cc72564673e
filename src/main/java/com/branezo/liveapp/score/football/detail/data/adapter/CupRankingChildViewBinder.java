/*
 * Renders one team's standing, a PointsRes.DataBean.StatisticBean, as a table row in a cup ranking
 * list. onBindViewHolder passes to initData, which shades the row by adapter position. initData
 * then writes the rank and team, the total, win/draw/loss, goals for and against, goal difference
 * and points.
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

@SuppressLint("SetTextI18n")
public class CupRankingChildViewBinder extends ItemViewBinder<PointsRes.DataBean.StatisticBean, CupRankingChildViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_cup_ranking_child, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PointsRes.DataBean.StatisticBean bean) {
        initData(holder, bean);
    }

    /**
     * 数据初始化
     */
    private void initData(UIViewHolder holder, PointsRes.DataBean.StatisticBean bean) {
        // 按行号交替设置背景色
        int position = getPosition(holder);
        // The parity is the reverse of CompetitionChildViewBinder: even positions get white and
        // odd ones gray6.
        if (Utils.isEvenNumber(position)) {
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        }
        // Rank and team share one cell, so position 3 with team Lions shows 3.Lions.
        holder.homeName.setText(bean.getPosition()+"."+bean.getTeamName());
        // Concatenating with an empty string gives setText text, so the CharSequence overload is
        // used rather than setText(int), which expects a resource id.
        holder.compLvP.setText(""+bean.getTotal());
        // The record reads won/draw/loss, so 5, 2 and 1 gives 5/2/1. The next cell shows goals
        // for/against in the same form.
        holder.win.setText(bean.getWon()+"/"+bean.getDraw()+"/"+bean.getLoss());
        holder.jinShi.setText(bean.getGoals()+"/"+bean.getGoalsAgainst());
        holder.jingSheng.setText(""+bean.getGoalDiff());
        holder.pointsLv2.setText(""+bean.getPoint());
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching binding class,
     * and that class's unbind clears them.
     */
    static public class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_parent)
        public TableRow layoutParent;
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
        @BindView(R.id.points_lv2)
        public TextView pointsLv2;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
