/*
 * Feeds a ListView with one standings row per StatisticBean, inflating listview_item_points1 for
 * each position. getView stripes the rows by position and writes the team name, the games played,
 * the won/draw/loss counts, the goals for/against, the points and the position into the row's text
 * cells. getCount, getItem and getItemId all read straight from the list passed to the
 * constructor.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;

import java.util.List;

public class Points01Adapter extends BaseAdapter {
    /**
     * The context is used in getView to obtain the LayoutInflater for every row.
     */
    public Context context;
    /**
     * The list backs the count, getItem and every row. It must be non-null, because getCount calls
     * size() on it directly.
     */
    public List<PointsRes.DataBean.StatisticBean> list;
    public int type;

    public Points01Adapter(Context context, List<PointsRes.DataBean.StatisticBean> list) {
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
        // The id is just the position, so ids are not stable if the list's order changes.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so no text or background from a previous row can
        // carry over.
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_points1, parent,
                false);

        // Even positions get #FFFFFF and odd positions get #F8F9FE. For example, the row at
        // position 1 is tinted and the row at position 0 is plain white.
        if (position % 2 == 0) {
            convertView.findViewById(R.id.item_basic_point_layout).setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            convertView.findViewById(R.id.item_basic_point_layout).setBackgroundColor(Color.parseColor
                    ("#F8F9FE"));
        }

        PointsRes.DataBean.StatisticBean bean = list.get(position);

        ((TextView) convertView.findViewById(R.id.homeName)).setText(bean.getTeamName());
        ((TextView) convertView.findViewById(R.id.comp_lv_p)).setText(bean.getTotal() + "");
        String win = String.valueOf(bean.getWon());
        String ping = String.valueOf(bean.getDraw());
        String lose = String.valueOf(bean.getLoss());
        // The three counts are joined with slashes, so 3 wins, 1 draw and 2 losses are shown as
        // "3/1/2".
        String winPingLose = win + "/" + ping + "/" + lose;
        ((TextView) convertView.findViewById(R.id.tv_win_draw_loss)).setText(winPingLose);
        // Goals for and against are shown as one value, so 10 scored and 4 conceded becomes
        // "10/4".
        String jinShi = bean.getGoals() + "/" + bean.getGoalsAgainst();
        ((TextView) convertView.findViewById(R.id.jin_shi)).setText(jinShi);
        ((TextView) convertView.findViewById(R.id.points_lv1)).setText(bean.getPoint() + "");
        ((TextView) convertView.findViewById(R.id.sorts)).setText(bean.getPosition() + "");

        return convertView;
    }
}
