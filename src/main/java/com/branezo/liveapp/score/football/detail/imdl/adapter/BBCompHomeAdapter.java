/*
 * Fills a ListView with the home team's upcoming matches from BBHistoryRes.DataBean, inflating a
 * new listview_item_comp_bb row on each getView call. A row shows a short date from matchTime, the
 * event name, both team names passed through DataService.formatName, and getDay. Only the first
 * row shows the title.
 */
package com.branezo.liveapp.score.football.detail.imdl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.service.DataService;

public class BBCompHomeAdapter extends BaseAdapter {

    /**
     * Given by the caller; its homeFuture list supplies the count and every row and must not be
     * null.
     */
    public BBHistoryRes.DataBean dataBean;

    public Context context;

    public BBCompHomeAdapter(Context context, BBHistoryRes.DataBean dataBean) {
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataBean.getHomeFuture().size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.getHomeFuture().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.listview_item_comp_bb, parent, false);
        // Only row 0 shows the title view, so the title appears once at the top of the list.
        if (position == 0) {
            itemView.findViewById(R.id.title).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.title).setVisibility(View.GONE);
        }
        TeamMatchBean teamMatchBean = dataBean.getHomeFuture().get(position);
        // Characters 5–6, a slash, then the rest from index 8: yyyy-MM-dd gives MM/dd, with any
        // trailing time kept. A matchTime shorter than 8 characters throws.
        String time = teamMatchBean.getMatchTime().substring(5, 7) + "/"
                + teamMatchBean.getMatchTime().substring(8);
        ((TextView) itemView.findViewById(R.id.date)).setText(time);

        ((TextView) itemView.findViewById(R.id.comp_lv)).setText(teamMatchBean.getEventName());
        ((TextView) itemView.findViewById(R.id.homeName)).setText(DataService.formatName(teamMatchBean.getHomeTeamName()));
        ((TextView) itemView.findViewById(R.id.awayName)).setText(DataService.formatName(teamMatchBean.getAwayTeamName()));
        ((TextView) itemView.findViewById(R.id.time)).setText(teamMatchBean.getDay() + "");

        // The red mark follows dataBean's home team id, the team whose future matches these rows
        // list. With no match, the layout colour stays.
        if (teamMatchBean.getAwayTeamId() == dataBean.getHomeTeamId()) {
            ((TextView) itemView.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (teamMatchBean.getHomeTeamId() == dataBean.getHomeTeamId()) {
            ((TextView) itemView.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.red_mile));
        }

        return itemView;
    }
}
