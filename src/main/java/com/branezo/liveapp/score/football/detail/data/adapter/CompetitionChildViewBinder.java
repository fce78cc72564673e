/*
 * Renders one TeamMatchBean as a table row in a MultiType list of past matches. onCreateViewHolder
 * inflates the row, and the holder binds its views. onBindViewHolder hands each bean to initData,
 * which shades the row by its adapter position, fills the date and team names, and colors the team
 * whose id matches the bean's current away team id. The isFootball flag is fixed at construction
 * and picks league name or event name for the date cell.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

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
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class CompetitionChildViewBinder extends ItemViewBinder<TeamMatchBean, CompetitionChildViewBinder.UIViewHolder> {

    /**
     * Chooses the second line of the date cell: the league name when true, the event name
     * otherwise.
     */
    public boolean isFootball;

    public CompetitionChildViewBinder(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_data_competition_child, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull TeamMatchBean bean) {
        initData(holder, bean);
    }

    /**
     * 数据初始化
     */
    private void initData(UIViewHolder holder, TeamMatchBean bean) {
        // 按行号交替设置背景色
        int position = getPosition(holder);
        // Shading follows position parity. Rows the helper reports as even get gray6 and the
        // others white, so adjacent rows alternate.
        if (Utils.isEvenNumber(position)) {
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        // Drops the first two characters of the match time and puts the competition name on a
        // second line. The match time needs at least two characters for substring(2).
        String date = bean.getMatchTime().substring(2) + "\n" + (isFootball ? bean.getLeagueName() : bean.getEventName());
        holder.date.setText(date);
        holder.homeName.setText(DataService.formatName(bean.getHomeTeamName()));
        holder.awayName.setText(DataService.formatName(bean.getAwayTeamName()));
        // String.valueOf makes setText use the text overload rather than setText(int), which would
        // read the value as a resource id.
        holder.time.setText(String.valueOf(bean.getDay()));
        // Every branch sets both name colors, because a recycled holder keeps the colors of the
        // row it showed before.
        if (bean.getAwayTeamId() == bean.getCurAwayTeamId()) {
            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.red_mile3));
            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else if (bean.getHomeTeamId() == bean.getCurAwayTeamId()) {
            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.red_mile3));
            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else {
            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
    }

    static public class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.homeName)
        public TextView homeName;
        @BindView(R.id.comp_lv)
        public TextView compLv;
        @BindView(R.id.awayName)
        public TextView awayName;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.layout_parent)
        public TableRow layoutParent;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
