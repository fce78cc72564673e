/*
 * Feeds a ListView with standings rows from StatisticBean, inflating listview_item_points2 for
 * each position. Only the first row shows the column titles. Each row puts the position in front
 * of the team name and gives wins, draws, losses, goals, goal difference and points their own
 * cells. The count and items come straight from the list given to the constructor.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;

import java.util.List;

public class Points02Adapter extends BaseAdapter {
    public Context context;
    /**
     * The list is read by getCount, getItem and getView, so it must be non-null while the adapter
     * is attached.
     */
    public List<PointsRes.DataBean.StatisticBean> list;
    public int type;

    public Points02Adapter(Context context, List<PointsRes.DataBean.StatisticBean> list) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so it changes whenever the rows are reordered.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the visibility changes below never leak into
        // another position.
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_points2, parent,
                false);

        // Position 0 shows titleRow and hides line_item. Other rows hide the titles and leave
        // line_item as the layout defines it.
        if (position == 0) {
            convertView.findViewById(R.id.titleRow).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.line_item).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.titleRow).setVisibility(View.GONE);
        }

        // The position and team name are joined with a dot, so position 3 appears in front of the
        // team name as "3.".
        PointsRes.DataBean.StatisticBean bean = list.get(position);

        ((TextView) convertView.findViewById(R.id.homeName)).setText(bean.getPosition() + "." + bean.getTeamName());
        ((TextView) convertView.findViewById(R.id.comp_lv_p)).setText(bean.getTotal() + "");

        ((TextView) convertView.findViewById(R.id.win)).setText(bean.getWon() + "");
        ((TextView) convertView.findViewById(R.id.ping)).setText(bean.getDraw() + "");
        ((TextView) convertView.findViewById(R.id.lose)).setText(bean.getLoss() + "");

        // Goals are shown as for/against, for example "10/4", and the goal difference from the
        // bean goes into its own cell.
        String jinShi = bean.getGoals() + "/" + bean.getGoalsAgainst();
        ((TextView) convertView.findViewById(R.id.jin_shi)).setText(jinShi);
        ((TextView) convertView.findViewById(R.id.jingSheng)).setText(bean.getGoalDiff() + "");
        ((TextView) convertView.findViewById(R.id.points_lv2)).setText(bean.getPoint() + "");
        // The fresh row is returned; the convertView passed in is never reused.
        return convertView;
    }
}
